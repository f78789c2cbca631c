package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;

/**
 * The export progress layout's own binding type. Its views are the progress indicator fields, so
 * the layouts that include it can hold it as a ProgressIndicatorBinding.
 */
public abstract class LayoutExportVideoBinding extends ProgressIndicatorBinding {

    protected LayoutExportVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleProgressBar circleProgress, LinearLayout ll, LinearLayout progressIndicator,
            TextView textView16) {
        super(_bindingComponent, _root, _localFieldCount, circleProgress, ll, progressIndicator,
                textView16);
    }
}
