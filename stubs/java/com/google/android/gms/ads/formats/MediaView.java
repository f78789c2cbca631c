// Stand-in for Google Mobile Ads' formats.MediaView: a plain FrameLayout showing nothing. It is a
// nativead.MediaView too, so one ad layout serves the screens of both API generations.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

public class MediaView extends com.google.android.gms.ads.nativead.MediaView {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
