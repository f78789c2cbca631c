package androidx.databinding;

/**
 * The component interface the data-binding compiler generates into an app. No binding adapter of
 * this app needs a component, so it has no members.
 */
public interface DataBindingComponent {
}
