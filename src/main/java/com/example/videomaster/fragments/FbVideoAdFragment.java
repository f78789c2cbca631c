/*
 * Renders the com.facebook.ads NativeAd carried by a ModelVideoList in a full-size layout, or a
 * no-ad placeholder when the model or its ad is null. onCreateView inflates the binding and calls
 * bindModel, which chooses between the two containers. bindModel then passes the ad to bindAdView
 * for its text, options icon and click registration. bindModel reads the binding, so callers may
 * use it only after onCreateView.
 */
package com.example.videomaster.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.videomaster.databinding.FbAdFullBinding;
import com.example.videomaster.model.ModelVideoList;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class FbVideoAdFragment extends Fragment {
    private FbAdFullBinding binding;
    ModelVideoList model;
    Context context = getContext();

    public FbVideoAdFragment() {
    }

    /**
     * Only stores the model; the view does not exist yet, so the first bind happens in
     * onCreateView.
     */
    public FbVideoAdFragment(ModelVideoList model) {
        this.model = model;
    }

    /**
     * Swaps in a new model and shows either the ad container or the placeholder; the placeholder
     * covers both a null model and a missing ad.
     */
    public void bindModel(ModelVideoList newModel) {
        this.model = newModel;
        if (model == null || model.getNativeAdFb() == null) {
            binding.adContainer.setVisibility(View.GONE);
            binding.noAdLayout.setVisibility(View.VISIBLE);
        } else {
            binding.adContainer.setVisibility(View.VISIBLE);
            binding.noAdLayout.setVisibility(View.GONE);
            NativeAd nativeAd = model.getNativeAdFb();
            bindAdView(nativeAd, binding);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FbAdFullBinding.inflate(inflater);
        bindModel(model);
        return binding.getRoot();
    }

    private void bindAdView(NativeAd nativeAd, FbAdFullBinding adBinding) {
        // Unregistering first frees views from an earlier bind before the ad is registered again.
        nativeAd.unregisterView();
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeAd, adBinding.nativeAdLayout);
        // Emptied before adding, so only one options view is ever in the container.
        adBinding.adChoicesContainer.removeAllViews();
        adBinding.adChoicesContainer.addView(adOptionsView, 0);

        adBinding.adTitle.setText(nativeAd.getAdvertiserName());
        adBinding.adBody.setText(nativeAd.getAdBodyText());
        adBinding.adSocialContext.setText(nativeAd.getAdSocialContext());
        // Hidden but still taking up space when there is no call to action, which keeps the layout
        // fixed.
        adBinding.adCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adBinding.adCallToAction.setText(nativeAd.getAdCallToAction());
        adBinding.adSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // The headline and button are the extra click targets; media and icon are passed
        // separately below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adBinding.adTitle);
        clickableViews.add(adBinding.adCallToAction);

        nativeAd.registerViewForInteraction(
                adBinding.adView,
                adBinding.adMedia,
                adBinding.adIcon,
                clickableViews);

        // The ad view is made visible only after every field is filled and registered.
        adBinding.adView.setVisibility(View.VISIBLE);
    }

}
