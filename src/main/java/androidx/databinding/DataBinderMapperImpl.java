package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name. The data-binding compiler generates it into an app;
 * here it hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.videomaster.DataBinderMapperImpl());
  }
}
