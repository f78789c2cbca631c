/*
 * Abstract holder for a ViewPager2 slider screen with an ad area made of zones, a banner
 * container, a native template and a placeholder. The protected constructor stores each view
 * passed by a subclass in a public final field; nothing here observes data or rebinds.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.videomaster.nativeAdTemplates.TemplateView;

public abstract class SliderBinding extends ViewDataBinding {

    public final LinearLayout adZone;
    public final LinearLayout bannerContainer;
    public final LinearLayout lladzone;
    public final TemplateView nativeTemplate;
    public final RelativeLayout rlPlaceHolder;
    public final LinearLayout separator;
    public final ViewPager2 viewPager;

    /**
     * VideoSliderBinding fills these positionally from mapped slots, so the four
     * LinearLayout-typed parameters must stay in this order.
     */
    protected SliderBinding(Object bindingComponent, View root, int localFieldCount,
                            LinearLayout adZone, LinearLayout bannerContainer,
                            LinearLayout lladzone, TemplateView nativeTemplate,
                            RelativeLayout rlPlaceHolder, LinearLayout separator,
                            ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.adZone = adZone;
        this.bannerContainer = bannerContainer;
        this.lladzone = lladzone;
        this.nativeTemplate = nativeTemplate;
        this.rlPlaceHolder = rlPlaceHolder;
        this.separator = separator;
        this.viewPager = viewPager;
    }

}
