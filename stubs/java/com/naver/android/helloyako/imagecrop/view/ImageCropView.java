// Stand-in for ImageCropView (naver helloyako imagecropview): a plain ImageView, since the callers
// only hold it as a binding field.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {
    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
