/*
 * Binds a video suggestion row by direct view lookup rather than through the data binding runtime.
 * inflate creates the row layout, attaches it on request, and hands the root to bind. bind finds
 * each required child by ID and throws an exception naming the first one it cannot find. The
 * resulting object exposes the children as public final fields and returns the root card through
 * getRoot.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import bellaren.videostatus.boo.R;

public final class RowVideoSuggestionBinding {
    /**
     * This is the same object as cardView, because both come from the single root cast in bind.
     */
    private final CardView rootCard;
    public final ConstraintLayout clThumb;
    public final CardView cardView;
    public final ImageView ivFavourite;
    public final LottieAnimationView ivPremium;
    public final ImageView ivThumb;
    public final RelativeLayout rlTitle;
    public final TextView tvNewHot;
    public final TextView tvVideoName;

    private RowVideoSuggestionBinding(CardView rootCard, ConstraintLayout clThumb, CardView cardView, ImageView ivFavourite, LottieAnimationView ivPremium, ImageView ivThumb, RelativeLayout rlTitle, TextView tvNewHot, TextView tvVideoName) {
        this.rootCard = rootCard;
        this.clThumb = clThumb;
        this.cardView = cardView;
        this.ivFavourite = ivFavourite;
        this.ivPremium = ivPremium;
        this.ivThumb = ivThumb;
        this.rlTitle = rlTitle;
        this.tvNewHot = tvNewHot;
        this.tvVideoName = tvVideoName;
    }

    public CardView getRoot() {
        return this.rootCard;
    }

    public static RowVideoSuggestionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached and only added afterwards if requested, so
        // viewGroup may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.row_video_suggetion_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static RowVideoSuggestionBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so on failure the exception names the
        // view that was missing. If ivThumb is absent, for example, id is R.id.ivThumb when the
        // lookups stop.
        int id = R.id.clThumb;
        ConstraintLayout constraintLayout = rootView.findViewById(R.id.clThumb);
        if (constraintLayout != null) {
            // The root must itself be a CardView; the cast happens only after clThumb has been
            // found.
            CardView cardView = (CardView) rootView;
            id = R.id.ivFavourite;
            ImageView imageView = rootView.findViewById(R.id.ivFavourite);
            if (imageView != null) {
                id = R.id.ivPremium;
                LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.ivPremium);
                if (lottieAnimationView != null) {
                    id = R.id.ivThumb;
                    ImageView imageView2 = rootView.findViewById(R.id.ivThumb);
                    if (imageView2 != null) {
                        id = R.id.rlTitle;
                        RelativeLayout relativeLayout = rootView.findViewById(R.id.rlTitle);
                        if (relativeLayout != null) {
                            id = R.id.tvNewHot;
                            TextView textView = rootView.findViewById(R.id.tvNewHot);
                            if (textView != null) {
                                id = R.id.tv_video_name;
                                TextView textView2 = rootView.findViewById(R.id.tv_video_name);
                                if (textView2 != null) {
                                    // The root card is passed twice, once as the private root and
                                    // once as the public cardView field.
                                    return new RowVideoSuggestionBinding(cardView, constraintLayout, cardView, imageView, lottieAnimationView, imageView2, relativeLayout, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the saved ID into its resource name for the message. The exception
        // is thrown only when one of the seven lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
