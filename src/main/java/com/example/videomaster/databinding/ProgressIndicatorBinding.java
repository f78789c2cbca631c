/*
 * Holds a progress indicator's CircleProgressBar, two LinearLayouts and a TextView as public final
 * fields set once by the protected constructor; PlayerScreenBinding exposes one as ubIndicator.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;

public abstract class ProgressIndicatorBinding extends ViewDataBinding {
  public final CircleProgressBar circleProgress;

  public final LinearLayout ll;

  public final LinearLayout progressIndicator;

  public final TextView textView16;

  /**
   * The two LinearLayout parameters, ll and progressIndicator, can be swapped without a compile
   * error.
   */
  protected ProgressIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressBar circleProgress, LinearLayout ll, LinearLayout progressIndicator,
      TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.ll = ll;
    this.progressIndicator = progressIndicator;
    this.textView16 = textView16;
  }
}
