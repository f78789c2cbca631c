/*
 * Shows a Google Mobile Ads NativeAd from a ModelSD inside a NativeAdView, or a no-ad placeholder.
 * onCreateView inflates the layout, wires the back button and calls bindModel. bindModel assigns
 * each asset view to the NativeAdView, then bindNativeAd fills those views, hides the ones whose
 * asset is absent and finally attaches the ad. Body text goes through setTruncatedText, which
 * rewrites it after layout to at most two lines ending in " ...". bindModel needs the binding, so
 * it may run only after onCreateView.
 */
package com.example.videomaster.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.example.videomaster.databinding.NativeAdBaseBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import bellaren.videostatus.boo.R;

public class GoogleAdFragment extends Fragment {
    private NativeAdBaseBinding binding;
    ModelSD model;
    Context context = getContext();

    public GoogleAdFragment() {
    }

    public GoogleAdFragment(ModelSD model) {
        this.model = model;
    }

    /**
     * Stores the new model; a null model or one without an AdMob ad shows the placeholder instead
     * of the ad.
     */
    public void bindModel(ModelSD newModel) {
        this.model = newModel;
        if (model == null || model.getAdMobAd() == null) {
            binding.adContainer.setVisibility(View.GONE);
            binding.noAdLayout.setVisibility(View.VISIBLE);
        } else {
            // The asset views are assigned before setNativeAd runs, so the SDK knows which view
            // shows each asset and where to track clicks.
            binding.nativeAdView.setMediaView(binding.adMedia);
            binding.nativeAdView.setHeadlineView(binding.adHeadline);
            binding.nativeAdView.setBodyView(binding.adBody);
            binding.nativeAdView.setCallToActionView(binding.adCallToAction);
            binding.nativeAdView.setIconView(binding.adIcon);
            binding.nativeAdView.setPriceView(binding.adPrice);
            binding.nativeAdView.setStarRatingView(binding.adStars);
            binding.nativeAdView.setStoreView(binding.adStore);
            binding.nativeAdView.setAdvertiserView(binding.adAdvertiser);

            NativeAd nativeAd = model.getAdMobAd();
            binding.adContainer.setVisibility(View.VISIBLE);
            binding.noAdLayout.setVisibility(View.GONE);
            bindNativeAd(nativeAd, binding.nativeAdView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_google_ad, container, false);
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        // Uses the constructor's model; with the no-argument constructor this shows the
        // placeholder.
        bindModel(model);
        return binding.getRoot();
    }

    /**
     * Plays the tap sound and then runs the activity's back handling; a failure such as a detached
     * fragment is only printed.
     */
    private void onBackClick(View view) {
        try {
            Globals.playSound(getContext(), R.raw.button_tap);
            getActivity().onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Cuts the text after its second line and appends a white " ..."
    private void setTruncatedText(TextView descText, String nativeAdText) {
        // The full text is set first so the TextView lays it out and its line count can be
        // measured.
        descText.setText(nativeAdText);
        // Deferred until after the pending layout pass; before it runs, getLayout can be null and
        // getLineCount can be zero.
        descText.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Builds the suffix once per run: " ..." in white, bold italic.
                    SpannableStringBuilder ssbOptional = new SpannableStringBuilder(" ...");
                    ssbOptional.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                            R.color.white)), 0, ssbOptional.length(), 0);
                    ssbOptional.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, ssbOptional.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (descText.getLineCount() > 2) {
                        // getLineEnd(1) is the character offset just past the second line.
                        int lineEndIndex = descText.getLayout().getLineEnd(1);
                        // Cuts 4 characters to make room for the 4-character suffix. For example,
                        // a line end of 90 keeps 86 characters plus " ...", so 90 again. At 5 or
                        // less nothing is cut.
                        int lineEndIndexTemp = lineEndIndex > 5 ? lineEndIndex - 4 : lineEndIndex;

                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        // Takes the plain string from the view, so any spans in the shown text are
                        // dropped before the suffix is added.
                        ssb.append(new SpannableString(descText.getText().toString().substring(0, lineEndIndexTemp)));
                        ssb.append(ssbOptional);

                        descText.setText(ssb, TextView.BufferType.SPANNABLE);
                    } else {
                        // With two lines or fewer, every branch sets the untruncated text again.
                        if (descText.getLineCount() < 2) {
                            descText.setText(nativeAdText);
                        } else {
                            descText.setText(nativeAdText);
                        }
                        descText.setText(nativeAdText);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fills each registered view from the ad. Icon, price, store, rating and advertiser are shown
     * only when present and set to GONE otherwise. The whole body is in one try, so an exception
     * at any step (a failed cast or a null view) skips the remaining steps, including setNativeAd.
     */
    private void bindNativeAd(NativeAd nativeAd2, NativeAdView adView) {
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd2.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd2.getCallToAction());
            // Skipped when the ad has no body or no body view is registered; the body view then
            // keeps whatever text it had.
            if (nativeAd2.getBody() != null && adView.getBodyView() != null) {
                setTruncatedText(
                        ((TextView) adView.getBodyView()), nativeAd2.getBody()
                );
            }

            NativeAd.Image icon = nativeAd2.getIcon();

            // Media content is set only when the ad provides it.
            if (nativeAd2.getMediaContent() != null)
                adView.getMediaView().setMediaContent(nativeAd2.getMediaContent());

            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd2.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd2.getPrice());
            }

            if (nativeAd2.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd2.getStore());
            }

            // The rating is converted from the ad's boxed number to float through a string, for
            // example 4.5 becomes "4.5" and then 4.5f.
            if (nativeAd2.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(Float.parseFloat(nativeAd2.getStarRating() + ""));
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd2.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd2.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Attached last, after the views are populated, which registers the ad with this view.
            adView.setNativeAd(nativeAd2);
        } catch (Exception e) {
        }
    }

}
