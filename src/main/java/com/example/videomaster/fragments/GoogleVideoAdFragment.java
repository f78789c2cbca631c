/*
 * Displays the Google Mobile Ads NativeAd of a ModelVideoList in a full-size NativeAdView, or a
 * no-ad layout when the model or its ad is null. onCreateView inflates the binding and calls
 * bindModel. bindModel assigns the asset views and then lets bindNativeAd fill them, hide missing
 * assets and attach the ad last. The body text is cut to two lines with a " ..." suffix once
 * layout has measured it. bindModel uses the binding, so it can run only after onCreateView.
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
import androidx.fragment.app.Fragment;

import com.example.videomaster.databinding.GoogleAdFullBinding;
import com.example.videomaster.model.ModelVideoList;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import bellaren.videostatus.boo.R;

public class GoogleVideoAdFragment extends Fragment {
    private GoogleAdFullBinding binding;
    ModelVideoList model;
    Context context = getContext();

    public GoogleVideoAdFragment() {
    }

    /**
     * Keeps the model until onCreateView performs the first bind.
     */
    public GoogleVideoAdFragment(ModelVideoList model) {
        this.model = model;
    }

    /**
     * Replaces the model; with no model or no native ad, rlNoAdView is shown and rlAdView hidden.
     */
    public void bindModel(ModelVideoList newModel) {
        this.model = newModel;
        if (model == null || model.getNativeAd() == null) {
            binding.rlAdView.setVisibility(View.GONE);
            binding.rlNoAdView.setVisibility(View.VISIBLE);
        } else {
            // Each asset view is registered on the NativeAdView before the ad is attached, which
            // tells the SDK where every asset appears.
            binding.adView.setMediaView(binding.adMedia);
            binding.adView.setHeadlineView(binding.adHeadline);
            binding.adView.setBodyView(binding.adBody);
            binding.adView.setCallToActionView(binding.adCallToAction);
            binding.adView.setIconView(binding.adIcon);
            binding.adView.setPriceView(binding.adPrice);
            binding.adView.setStarRatingView(binding.adStars);
            binding.adView.setStoreView(binding.adStore);
            binding.adView.setAdvertiserView(binding.adAdvertiser);

            NativeAd nativeAd = model.getNativeAd();
            binding.rlAdView.setVisibility(View.VISIBLE);
            binding.rlNoAdView.setVisibility(View.GONE);
            bindNativeAd(nativeAd, binding.adView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = GoogleAdFullBinding.inflate(inflater);
        bindModel(model);
        return binding.getRoot();
    }


    // Cuts the text after its second line and appends a white " ..."
    private void setTruncatedText(TextView descText, String nativeAdText) {
        // Sets the full text so layout can measure how many lines it takes.
        descText.setText(nativeAdText);
        // Posting waits for the layout pass; running immediately could see a null layout and a
        // line count of zero.
        descText.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The white, bold-italic " ..." suffix appended when the text is cut.
                    SpannableStringBuilder ssbOptional = new SpannableStringBuilder(" ...");
                    ssbOptional.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                            R.color.white)), 0, ssbOptional.length(), 0);
                    ssbOptional.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, ssbOptional.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (descText.getLineCount() > 2) {
                        // Offset just after the second visual line ends.
                        int lineEndIndex = descText.getLayout().getLineEnd(1);
                        // Backs off 4 characters so the 4-character suffix fits. A line end of 60
                        // keeps 56 characters, giving 60 again. Values of 5 or less are left
                        // alone.
                        int lineEndIndexTemp = lineEndIndex > 5 ? lineEndIndex - 4 : lineEndIndex;

                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        // Rebuilt from the plain string, so only the suffix carries styling.
                        ssb.append(new SpannableString(descText.getText().toString().substring(0, lineEndIndexTemp)));
                        ssb.append(ssbOptional);

                        descText.setText(ssb, TextView.BufferType.SPANNABLE);
                    } else {
                        // For two lines or fewer the original text is set again in every branch.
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
     * Copies headline, call to action and body into their views. Each optional asset is shown or
     * set to GONE by whether the ad has it, and the ad is attached at the end. Any exception
     * inside the try stops the remaining steps, so the ad may be left unattached.
     */
    private void bindNativeAd(NativeAd nativeAd2, NativeAdView adView) {
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd2.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd2.getCallToAction());
            // Both the body text and a registered body view are required; otherwise the body view
            // keeps its previous content.
            if (nativeAd2.getBody() != null && adView.getBodyView() != null) {
                setTruncatedText(
                        ((TextView) adView.getBodyView()), nativeAd2.getBody()
                );
            }

            NativeAd.Image icon = nativeAd2.getIcon();

            // Media content is passed on only when the ad carries some.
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

            // The boxed rating is turned into a float through its string form, for example 3.0
            // gives "3.0" and then 3.0f.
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

            // Runs after all views are filled so the ad binds to the finished layout.
            adView.setNativeAd(nativeAd2);
        } catch (Exception e) {
        }
    }
}
