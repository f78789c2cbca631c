/*
 * Shows one com.facebook.ads NativeAd held by a ModelSD, or a no-ad placeholder when there is no
 * ad. onCreateView inflates the layout, wires the back button and calls bindModel. bindModel picks
 * the ad container or the placeholder and passes the ad to bindAdView, which fills the text views
 * and registers the click targets. The model comes from the one-argument constructor or from a
 * later bindModel call. bindModel reads the binding, so it works only once onCreateView has run.
 */
package com.example.videomaster.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.example.videomaster.databinding.FacebookAdBinding2;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import bellaren.videostatus.boo.R;

public class FbAdFragment extends Fragment {
    private FacebookAdBinding2 binding;
    ModelSD model;
    Context context = getContext();

    public FbAdFragment() {
    }

    public FbAdFragment(ModelSD model) {
        this.model = model;
    }

    /**
     * Replaces the model and switches between ad container and placeholder. A null model and a
     * model without a Facebook ad both show the placeholder.
     */
    public void bindModel(ModelSD newModel) {
        this.model = newModel;
        if (model == null || model.getFacebookAd() == null) {
            binding.adContainer.setVisibility(View.GONE);
            binding.noAdLayout.setVisibility(View.VISIBLE);
        } else {
            binding.adContainer.setVisibility(View.VISIBLE);
            binding.noAdLayout.setVisibility(View.GONE);
            NativeAd nativeAd = model.getFacebookAd();
            bindAdView(nativeAd, binding);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fb_ad, container, false);
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        // Binds whatever model the constructor stored, so a fragment built with the no-argument
        // constructor starts on the placeholder.
        bindModel(model);
        return binding.getRoot();
    }


    /**
     * Plays the tap sound, then hands control to the host activity's back handling. Any exception,
     * such as having no attached activity, is only printed.
     */
    private void onBackClick(View view) {
        try {
            Globals.playSound(getContext(), R.raw.button_tap);
            getActivity().onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAdView(NativeAd nativeAd, FacebookAdBinding2 adBinding) {
        // Detaches the ad from views it was registered with before, so rebinding the same ad
        // starts clean.
        nativeAd.unregisterView();
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeAd, adBinding.nativeAdLayout);
        // Clearing the container first keeps repeated binds from stacking several options views.
        adBinding.adChoicesContainer.removeAllViews();
        adBinding.adChoicesContainer.addView(adOptionsView, 0);
        adBinding.adTitle.setText(nativeAd.getAdvertiserName());
        adBinding.adBody.setText(nativeAd.getAdBodyText());
        adBinding.adSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        adBinding.adCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adBinding.adCallToAction.setText(nativeAd.getAdCallToAction());
        adBinding.adSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are passed as tap targets; the other text
        // views only display.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adBinding.adTitle);
        clickableViews.add(adBinding.adCallToAction);

        nativeAd.registerViewForInteraction(
                adBinding.adView,
                adBinding.adMedia,
                adBinding.adIcon,
                clickableViews);

        adBinding.adView.setVisibility(View.VISIBLE);
    }
}
