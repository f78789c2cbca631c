/*
 * Binds a mixed list of quotes, AdMob native ads and Facebook native ads into a RecyclerView,
 * picking the row layout from the runtime type of each list element. Quote rows get click handlers
 * that cycle the card background, toggle a liked flag in QuotesDatabase, copy, save, edit or share
 * the quote, or open its category list. The chosen background is written back onto the Quotes
 * object, so a later edit or share carries it along. The background counters live in the adapter
 * rather than in each row, so taps on different quotes continue one shared sequence. Every sixth
 * quote row can also show an inline AdMob ad supplied by a hosting QuotesListActivity.
 */
package com.example.videomaster.quotes.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.ListFbAdBinding;
import com.example.videomaster.databinding.NativeAdBinding5;
import com.example.videomaster.databinding.QuoteItemAdBindingBase;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.quotes.activity.QuotesListActivity;
import com.example.videomaster.quotes.activity.QuotesMainActivity;
import com.example.videomaster.quotes.fragments.LikedQuotesFragment;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.createquote.settings.QuoteColors;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.quotes.utils.GradientBackgroundDrawable;
import com.example.videomaster.quotes.utils.QuoteImageSaver;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

/**
 * Items are plain Objects. Each element's class decides its view type, so quotes and ads can share
 * one list in any order.
 */
public class QuotesAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only ever used through instanceof checks. It decides whether unliked rows are removed and
     * which host receives text and image shares, so any fragment, or null, is accepted.
     */
    Fragment fragment;
    private Activity activity;
    /**
     * Kept by reference from the constructor, not copied. toggleLike removes entries from it
     * directly, so the caller's list shrinks as well.
     */
    private ArrayList<Object> items ;

    //====set bg code
    private ArrayList<Integer> backgroundColors = new ArrayList<>() ;
    /**
     * backgroundPhase alternates between 0 (next tap shows an image) and 1 (next tap shows a
     * colour or a gradient). The indices start at 1, so the first image shown is img2,
     * drawables[1].
     */
    private int backgroundPhase =0,imageIndex = 1,colorIndex = 1,gradientIndex = 1;
    /**
     * Within phase 1 this alternates colour and gradient. Taps therefore run image, colour, image,
     * gradient, image, colour, and so on.
     */
    private boolean colorDone = false;

    /**
     * Passed to ActivityCompat.requestPermissions so the activity's onRequestPermissionsResult can
     * recognise the storage request.
     */
    private int permissionRequestCode = 700;
    /**
     * The three view-type codes returned by getItemViewType and compared in onCreateViewHolder. A
     * type that matches neither ad code gets the quote layout.
     */
    private int quoteViewType = 5;
    private int googleAdViewType = 4;
    private int facebookAdViewType = 3;

    /**
     * Adapter rows map one-to-one onto items; the activity is used for resources, intents, sounds
     * and host-specific calls.
     */
    public QuotesAdapter2(ArrayList<Object> items, Activity activity, Fragment fragment) {
        this.items = items;
        this.activity = activity;
        this.fragment = fragment;
        // addAll copies the palette entries into this adapter's own list, so later changes to that
        // list do not touch QuoteColors.colors.
        backgroundColors.addAll(QuoteColors.colors);
    }

    /**
     * Returns true below API 23, when context or permissions is null, or when the array is empty.
     * Otherwise it returns false at the first permission that is not granted.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Each tap advances the shared cycle and restyles the tapped card. From a fresh adapter: tap 1
     * shows img2 and sets phase 1; tap 2 shows palette index 1 and sets colorDone; tap 3 shows
     * img3; tap 4 shows gradient index 1 and clears colorDone.
     */
    private void changeBackground(QuoteViewHolder holder, Quotes quotes, View view) {
        playSound(R.raw.all);
        int imageRes;
        if (backgroundPhase == 0) {
            int[] drawables = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img10,
                    R.drawable.img11, R.drawable.img12, R.drawable.img13, R.drawable.img14, R.drawable.img15, R.drawable.img16, R.drawable.img17, R.drawable.img18, R.drawable.img19, R.drawable.img20,
                    R.drawable.img21, R.drawable.img22, R.drawable.img23, R.drawable.img24, R.drawable.img25, R.drawable.img26, R.drawable.img27, R.drawable.img28, R.drawable.img29, R.drawable.img30,
                    R.drawable.img31};

            // The modulo keeps the index inside the 31-entry array. After imageIndex reaches 31,
            // index 0 (img1) comes up, then img2 again.
            int index = imageIndex % 31;
            holder.binding.quoteContainer.setBackgroundResource(drawables[index]);
            // The Quotes model records the drawable resource id in viewCount and the kind of
            // background in fileName. editQuote later serialises these fields with Gson.
            quotes.setViewCount(drawables[index]);
            quotes.setFileName("image");
            // The same integer is saved in fontSize and then applied as the MULTIPLY colour filter
            // over the image just set.
            quotes.setFontSize(-11184811);
            quotes.setBackgroundColor(Color.WHITE);
            // getBackground returns the drawable set by setBackgroundResource above, so the filter
            // tints that image.
            holder.binding.quoteContainer.getBackground().setColorFilter((-11184811), PorterDuff.Mode.MULTIPLY);
            holder.binding.tvQuote.setTextColor(Color.WHITE);
            // The vector quote marker is replaced only on Lollipop and later; on older versions
            // the previous marker stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.binding.tvQuote.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote,null));
            }
            holder.binding.tvWatermark.setTextColor(Color.WHITE);

            imageIndex++;
            // The next tap, on any row, goes to the colour-or-gradient branch.
            backgroundPhase = 1;
        } else {
            if (!colorDone) {
                // Here imageRes is a palette index, not a resource id. With 20 colours and
                // colorIndex 21, it is index 1.
                imageRes = colorIndex % backgroundColors.size();
                holder.binding.quoteContainer.setBackgroundColor(backgroundColors.get(imageRes));
                quotes.setViewCount(backgroundColors.get(imageRes));
                quotes.setFileName("color");
                quotes.setFontSize(0);
                // The listed indices run from 16 to 1002, each 17 apart. For those palette slots,
                // the quote text and watermark turn dark and the dark marker drawable is used.
                // Every other slot gets white text. Indices beyond the palette's last entry can
                // never match.
                if ( imageRes == 16 || imageRes == 33 || imageRes == 50 || imageRes == 67 || imageRes == 84 || imageRes == 101 || imageRes == 118
                        || imageRes == 135 || imageRes == 152 || imageRes == 169 || imageRes == 186 || imageRes == 203 || imageRes == 220 || imageRes == 237
                        || imageRes == 254 || imageRes == 271 || imageRes == 288 || imageRes == 305 || imageRes == 322 || imageRes == 339 || imageRes == 356
                        || imageRes == 373 || imageRes == 390 || imageRes == 407 || imageRes == 424 || imageRes == 441 || imageRes == 458 || imageRes == 475
                        || imageRes == 492 || imageRes == 509 || imageRes == 526 || imageRes == 543 || imageRes == 560 || imageRes == 577 || imageRes == 594
                        || imageRes == 611 || imageRes == 628 || imageRes == 645 || imageRes == 662 || imageRes == 679 || imageRes == 696 || imageRes == 713
                        || imageRes == 730 || imageRes == 747 || imageRes == 764 || imageRes == 781 || imageRes == 798 || imageRes == 815 || imageRes == 832
                        || imageRes == 849 || imageRes == 866 || imageRes == 883 || imageRes == 900 || imageRes == 917 || imageRes == 934 || imageRes == 951
                        || imageRes == 968 || imageRes == 985 || imageRes == 1002){
                    holder.binding.tvQuote.setTextColor(Color.parseColor("#333333"));
                    // In this branch backgroundColor holds the same value as the text colour just
                    // applied to tvQuote.
                    quotes.setBackgroundColor(Color.parseColor("#333333"));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.binding.tvQuote.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_quote_dark,null));
                    }
                    holder.binding.tvWatermark.setTextColor(Color.BLACK);
                }else{
                    holder.binding.tvQuote.setTextColor(Color.WHITE);
                    quotes.setBackgroundColor(Color.WHITE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.binding.tvQuote.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote,null));
                    }
                    holder.binding.tvWatermark.setTextColor(Color.WHITE);
                }
                colorIndex++;
                // The next phase-1 tap shows a gradient instead of a colour.
                colorDone = true;
            } else {
                // The gradient is taken from StyleConfig.gradientColorList at gradientIndex modulo
                // the list size. That list must be non-empty for the same reason as the colour
                // palette.
                GradientBackgroundDrawable drawable =
                        new GradientBackgroundDrawable(StyleConfig.gradientColorList.get(gradientIndex % StyleConfig.gradientColorList.size()));
                holder.binding.quoteContainer.setBackground(drawable);
                imageRes = gradientIndex % StyleConfig.gradientColorList.size();
                // Gradient backgrounds store their index in likeCount, while images and colours
                // store theirs in viewCount.
                quotes.likeCount = imageRes;
                quotes.setFileName("gradient");
                quotes.setBackgroundColor(Color.WHITE);
                quotes.setFontSize(0);
                holder.binding.tvQuote.setTextColor(Color.WHITE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.binding.tvQuote.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote,null));
                }
                holder.binding.tvWatermark.setTextColor(Color.WHITE);
                gradientIndex++;
                colorDone = false;
            }

            // Reached after either a colour or a gradient, so every second tap is an image.
            backgroundPhase = 0;
        }
        // Any background change resets the save button to "Save", even when a file for this quote
        // id exists. onBindViewHolder re-checks the file on the next bind.
        holder.binding.ivSave.setImageResource(R.drawable.ic_file_download);
        holder.binding.tvSave.setText("Save");
    }

    /**
     * categoryId serves as the liked flag. Only 0 counts as unliked, so 0 becomes 1 and any other
     * value, such as 1 or 5, becomes 0. The database is updated before the in-memory model.
     */
    private void toggleLike(Quotes quotes, QuoteViewHolder holder, View view) {
        int isliked = quotes.getCategoryId() == 0 ? 1 : 0; // Toggle like state
        if (isliked == 1){
            // The water sound plays only when the quote becomes liked.
            playSound(R.raw.water);
        }
        holder.binding.ivLike.setImageResource(isliked == 0 ? R.drawable.ic_favorite_border : R.drawable.ic_favorite_red);
        holder.binding.tvLike.setText(isliked == 0 ? "Like" : "Liked");
        new QuotesDatabase(activity).updateLiked(quotes.getQuoteId(), isliked);
        quotes.setCategoryId(isliked);

        // Inside LikedQuotesFragment the row is removed on every toggle, whichever direction, and
        // the fragment refreshes its empty view.
        if (fragment instanceof LikedQuotesFragment) {
            // ArrayList.remove(Object) drops the first element equal to this quote.
            // getAdapterPosition still reports the old slot here because notifyItemRemoved has not
            // run yet.
            items.remove(quotes);
            notifyItemRemoved(holder.getAdapterPosition());
            ((LikedQuotesFragment) fragment).updateEmptyState();
        }
    }

    /**
     * Copies getImageUrl, the same string bound into tvQuote, as plain text labelled "quote".
     */
    private void copyQuote(Quotes quotes, View view) {
        playSound(R.raw.water);
        // Sets the shared StyleConfig.isReady flag, as the save, edit and both share actions also
        // do.
        StyleConfig.isReady = true;
        Globals.logFirebaseEvent(activity, "boo_quotes_copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("quote", quotes.getImageUrl());
        // getSystemService may return null; in that case nothing is copied, but the toast still
        // appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Renders quoteContainer to "<quoteId>.jpg", the same name that onBindViewHolder checks with
     * isImageSaved.
     */
    private void saveQuoteImage(QuoteViewHolder holder, Quotes quotes, View view) {
        playSound(R.raw.water);
        StyleConfig.isReady = true;
        Globals.logFirebaseEvent(activity, "boo_quotes_save");
        if (hasPermissions(activity, AppUtils.getStoragePermissions())) {
            String framStr = quotes.getQuoteId()+ ".jpg";
            // The watermark is made visible only for the capture. It is hidden again only when
            // saving succeeds; after a failure it stays visible.
            holder.binding.tvWatermark.setVisibility(View.VISIBLE);
            if (QuoteImageSaver.saveViewAsImage(this.activity,  holder.binding.quoteContainer, framStr)) {
                holder.binding.ivSave.setImageResource(R.drawable.ic_check_true);
                holder.binding.tvSave.setText("Saved");
                holder.binding.tvWatermark.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without permission, only the request is made; the user must tap Save again after
            // granting.
            ActivityCompat.requestPermissions(this.activity, AppUtils.getStoragePermissions(), permissionRequestCode);
        }
    }

    private void editQuote(Quotes seelctedquote, View view) {
        playSound(R.raw.water);
        StyleConfig.isReady = true;
        Globals.logFirebaseEvent(activity, "boo_quotes_edit");
        // QuotesListActivity gets the quote and a "quote" marker and handles the interstitial
        // itself. Any other host opens CreateQuoteActivity directly, with the whole quote,
        // background fields included, as JSON in the "quote" extra.
        if (this.activity instanceof QuotesListActivity) {
            ((QuotesListActivity) this.activity).strClickButton = "quote";
            ((QuotesListActivity) this.activity).seelctedquote = seelctedquote;
            ((QuotesListActivity) this.activity).showInterstitialAd();
        } else {
            Intent intent = new Intent(this.activity, CreateQuoteActivity.class);
            String json = new Gson().toJson(seelctedquote);
            intent.putExtra("quote", json);
            this.activity.startActivity(intent);
        }
    }

    /**
     * Item ids 1 and 2 match the entries added in showShareMenu. Any other id does nothing.
     */
    private boolean onShareMenuItemClick(Quotes quotes, QuoteViewHolder holder, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 1:
                StyleConfig.isReady = true;
                // Hosts are tried in this order: QuotesListActivity, then LikedQuotesFragment,
                // then QuotesMainActivity. If none matches, nothing is shared. The "" +
                // concatenation turns a null text into "null".
                if (this.activity instanceof QuotesListActivity) {
                    ((QuotesListActivity) this.activity).shareQuote("" + quotes.getImageUrl());
                } else if (this.fragment instanceof LikedQuotesFragment) {
                    ((LikedQuotesFragment) this.fragment).shareText("" + quotes.getImageUrl());
                } else if (this.activity instanceof QuotesMainActivity) {
                    ((QuotesMainActivity) this.activity).shareQuote("" + quotes.getImageUrl());
                }
                break;
            case 2:
                StyleConfig.isReady = true;
                if (hasPermissions(this.activity, AppUtils.getStoragePermissions())) {
                    // The watermark is visible only while the host method runs, so it appears in
                    // the shared image only if the host captures the view during that call.
                    holder.binding.tvWatermark.setVisibility(View.VISIBLE);
                    if (this.activity instanceof QuotesListActivity) {
                        ((QuotesListActivity) this.activity).shareImageFromView(holder.binding.quoteContainer);

                    } else if (this.fragment instanceof LikedQuotesFragment) {
                        ((LikedQuotesFragment) this.fragment).shareAsImage( holder.binding.quoteContainer);

                    } else if (this.activity instanceof QuotesMainActivity) {
                        ((QuotesMainActivity) this.activity).shareImageFromView( holder.binding.quoteContainer);

                    }
                    holder.binding.tvWatermark.setVisibility(View.INVISIBLE);
                    // After an image share the save button shows "Saved", whether or not a file
                    // was written under this quote's name.
                    holder.binding.ivSave.setImageResource(R.drawable.ic_check_true);
                    holder.binding.tvSave.setText("Saved");
                } else {
                    ActivityCompat.requestPermissions(this.activity, AppUtils.getStoragePermissions(), permissionRequestCode);
                }


                break;
            default:

                break;
        }
        // Always returns false, whichever item was chosen.
        return false;
    }

    private void showShareMenu(QuoteViewHolder holder, Quotes quotes, View view) {
        playSound(R.raw.water);
        Globals.logFirebaseEvent(activity, "boo_quotes_share");
        // The menu is anchored to the share button. Group 1, ids 1 and 2, with order setting their
        // position.
        PopupMenu popupMenu = new PopupMenu(this.activity, holder.binding.llShare);
        popupMenu.getMenu().add(1, 1, 1, "As Text");
        popupMenu.getMenu().add(1, 2, 2, "As Image");
        popupMenu.setOnMenuItemClickListener(menuItem -> onShareMenuItemClick(quotes, holder, menuItem));
        popupMenu.show();
    }

    /**
     * Passes the quote's author as "CatID" and its text as "CatName". FLAG_ACTIVITY_CLEAR_TOP
     * reuses an existing QuotesListActivity in the task and clears the activities above it.
     */
    private void openCategory(Quotes quotes, View view) {
        playSound(R.raw.button_tap);
        Intent intent = new Intent(this.activity, QuotesListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CatID", quotes.getAuthor());
        intent.putExtra("CatName", quotes.getText());
        this.activity.startActivity(intent);
    }

    /**
     * adChoicesContainer is the binding's adContainer; populateFacebookAdView searches it for the
     * ad views by id.
     */
    class NativeFbViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        LinearLayout adChoicesContainer;
        ListFbAdBinding binding;

        NativeFbViewHolder(ListFbAdBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.adChoicesContainer = itemView.adContainer;
            this.cardView = itemView.cardView;
        }
    }

    /**
     * Wraps the data-bound quote row. Its binding also carries the inline AdMob views used on
     * every sixth row.
     */
    class QuoteViewHolder extends RecyclerView.ViewHolder {
        QuoteItemAdBindingBase binding;

        QuoteViewHolder(QuoteItemAdBindingBase itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * The AdMob NativeAd is checked first because it shares its simple name with the imported
     * Facebook class. Null and unknown elements fall through to the Google type, which
     * onBindViewHolder shows as an empty placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        if (item instanceof com.google.android.gms.ads.nativead.NativeAd) {
            return this.googleAdViewType;
        }
        if (item instanceof NativeAd) {
            return this.facebookAdViewType;
        }
        return item instanceof Quotes ? this.quoteViewType : googleAdViewType;
    }

    /**
     * The quote and Google branches fill the three locals and fall through to
     * populateGoogleAdView. Every other path returns early, which keeps the locals definitely
     * assigned at the final call.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd;
        NativeAdView nativeAdView;
        RatingBar ratingBar;

        // A QuoteViewHolder whose item is not a Quotes object fails this test and, being no ad
        // holder, reaches the final else and stays unbound.
        if ((holder instanceof QuoteViewHolder ) && this.items.get(position) instanceof Quotes) {
            QuoteViewHolder quoteViewHolder = (QuoteViewHolder) holder;
            Quotes quotes = (Quotes) this.items.get(position);
            // Marks the card as having transient state. RecyclerView's default
            // onFailedToRecycleView returns false, so such holders are not put back in the
            // recycled pool.
            quoteViewHolder.binding.quoteContainer.setHasTransientState(true);
            quoteViewHolder.binding.tvQuote.setText(quotes.getImageUrl());
            quoteViewHolder.binding.tvCategory.setText(quotes.getText());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                quoteViewHolder.binding.tvQuote.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote,null));
            }
            // Every bind resets the stored background fields to the black colour default with
            // white text, replacing any earlier tap choice on this object. The container view
            // itself is not restyled here.
            quotes.setViewCount(this.activity.getResources().getColor(R.color.black));
            quotes.setFileName("color");
            quotes.setFontSize(0);
            quotes.setBackgroundColor(Color.WHITE);
            // The category header is hidden when the host is QuotesListActivity.
            if (this.activity instanceof QuotesListActivity) {
                quoteViewHolder.binding.categoryLayout.setVisibility(View.GONE);
            }


            // Builds a resource name such as "drawable/category7" from author 7; getIdentifier
            // returns 0 when no such drawable exists. Glide loads it with the disk and memory
            // caches bypassed.
            int resID = this.activity.getResources().getIdentifier(this.activity.getPackageName() + ":drawable/category" + quotes.getAuthor(), null, null);
            RequestBuilder<Drawable> cropOptionsM = Glide.with(this.activity).load(resID).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            cropOptionsM.into(quoteViewHolder.binding.ivCategory);
            // Only a value of exactly 1 shows "Liked". Because toggleLike treats only 0 as
            // unliked, a row stored as 2 shows "Like", yet the next tap sets it to 0.
            if (quotes.getCategoryId() != 1) {
                quoteViewHolder.binding.ivLike.setImageResource(R.drawable.ic_favorite_border);
                quoteViewHolder.binding.tvLike.setText("Like");
            } else {
                quoteViewHolder.binding.ivLike.setImageResource(R.drawable.ic_favorite_red);
                quoteViewHolder.binding.tvLike.setText("Liked");
            }
            String framStr = quotes.getQuoteId()+ ".jpg";

            // Uses the same "<quoteId>.jpg" name as saveQuoteImage, so a quote saved earlier shows
            // "Saved" after rebinding.
            if (QuoteImageSaver.isImageSaved(activity,framStr)){
                quoteViewHolder.binding.ivSave.setImageResource(R.drawable.ic_check_true);
                quoteViewHolder.binding.tvSave.setText("Saved");
            }else{
                quoteViewHolder.binding.tvSave.setText("Save");
                quoteViewHolder.binding.ivSave.setImageResource(R.drawable.ic_file_download);
            }

            // Listeners are replaced on each bind. They capture this position's quote and holder,
            // so a tap acts on the quote bound last.
            quoteViewHolder.binding.quoteContainer.setOnClickListener(v -> {
                changeBackground(quoteViewHolder, quotes, v);
            });
            quoteViewHolder.binding.llLike.setOnClickListener(v -> {
                toggleLike(quotes, quoteViewHolder, v);
            });
            quoteViewHolder.binding.llCopy.setOnClickListener(v -> {
                copyQuote(quotes, v);
            });
            quoteViewHolder.binding.llSave.setOnClickListener(v -> {
                saveQuoteImage(quoteViewHolder, quotes, v);
            });
            quoteViewHolder.binding.llEdit.setOnClickListener(v -> {
                editQuote(quotes, v);
            });
            quoteViewHolder.binding.llShare.setOnClickListener(v -> {
                showShareMenu(quoteViewHolder, quotes, v);
            });
            quoteViewHolder.binding.ivCategory.setOnClickListener(v -> {
                openCategory(quotes, v);
            });
            // Tapping the category name behaves like tapping its icon and opens the same list.
            quoteViewHolder.binding.tvCategory.setOnClickListener(v -> {
                quoteViewHolder.binding.ivCategory.performClick();
            });
            // The ad slot shows on 0-based positions 5, 11, 17 and so on, because (5 + 1) % 6 ==
            // 0. Positions count every list element, ad items included.
            if ((position + 1) % 6 != 0) {
                quoteViewHolder.binding.adContainer.setVisibility(View.GONE);
                return;
            }
            quoteViewHolder.binding.adContainer.setVisibility(View.VISIBLE);
            // For other hosts the ad container stays visible, but nothing is bound into it here.
            if (!(this.activity instanceof QuotesListActivity)) {
                return;
            }
            // Without a loaded ad from the activity, the placeholder replaces the ad layout.
            if (((QuotesListActivity) this.activity).listNativeAd == null) {
                quoteViewHolder.binding.noAdView.setVisibility(View.VISIBLE);
                quoteViewHolder.binding.adLayout.setVisibility(View.GONE);
                return;
            }
            quoteViewHolder.binding.adLayout.setVisibility(View.VISIBLE);
            quoteViewHolder.binding.noAdView.setVisibility(View.GONE);
            // This row's NativeAdView is not wired in its holder's constructor, so its asset views
            // are assigned on each ad bind before populating.
            NativeAdView nativeAdView2 = quoteViewHolder.binding.nativeAdView;
            nativeAdView2.setMediaView(quoteViewHolder.binding.adMedia);
            nativeAdView2.setHeadlineView(quoteViewHolder.binding.adHeadline);
            nativeAdView2.setBodyView(quoteViewHolder.binding.adBody);
            nativeAdView2.setCallToActionView(quoteViewHolder.binding.adCallToAction);
            nativeAdView2.setIconView(quoteViewHolder.binding.adAppIcon);
            nativeAdView2.setPriceView(quoteViewHolder.binding.adPrice);
            nativeAdView2.setStarRatingView(quoteViewHolder.binding.adStars);
            nativeAdView2.setStoreView(quoteViewHolder.binding.adStore);
            nativeAdView2.setAdvertiserView(quoteViewHolder.binding.adAdvertiser);
            // The same single ad object from the activity fills every sixth quote row.
            unifiedNativeAd = ((QuotesListActivity) this.activity).listNativeAd;
            nativeAdView = nativeAdView2;
            ratingBar = quoteViewHolder.binding.adStars;

        }else if (holder instanceof NativeGoogleViewHolder) {
            NativeGoogleViewHolder googleViewHolder = (NativeGoogleViewHolder) holder;
            LinearLayout.LayoutParams layoutParams ;
            // A null or non-AdMob element gets a 280dp placeholder, and populateGoogleAdView is
            // skipped.
            if (this.items.get(position) == null || !(this.items.get(position) instanceof com.google.android.gms.ads.nativead.NativeAd)) {
                layoutParams= new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,  // Width
                        Globals.dpToPx(280.0)       // Height
                );
                googleViewHolder.noAdView.setLayoutParams(layoutParams);
                googleViewHolder.adLayout.setVisibility(View.GONE);
                googleViewHolder.noAdView.setVisibility(View.VISIBLE);
                return;
            } else {
                googleViewHolder.adLayout.setVisibility(View.VISIBLE);
                googleViewHolder.noAdView.setVisibility(View.GONE);
                // The element itself is the ad; its holder's views were already wired in the
                // NativeGoogleViewHolder constructor.
                unifiedNativeAd = (com.google.android.gms.ads.nativead.NativeAd) this.items.get(position);
                nativeAdView = googleViewHolder.adView;
                ratingBar = googleViewHolder.adStars;

            }
        } else if (holder instanceof NativeFbViewHolder) {
            NativeFbViewHolder nativeFbViewHolder = (NativeFbViewHolder) holder;
            // The view type guarantees this element is a Facebook NativeAd, so the cast holds.
            populateFacebookAdView((NativeAd) this.items.get(position), nativeFbViewHolder.adChoicesContainer, nativeFbViewHolder.binding);
            // The card is forced to full width, 280dp high, with 10dp margins on every side, each
            // time it is bound.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,  // Width
                    Globals.dpToPx(280.0)       // Height
            );
            layoutParams.setMargins( Globals.dpToPx(10.0),  Globals.dpToPx(10.0),  Globals.dpToPx(10.0),  Globals.dpToPx(10.0) );
            nativeFbViewHolder.cardView.setLayoutParams(layoutParams);
            return;
        } else {
            return;
        }
        populateGoogleAdView(unifiedNativeAd, nativeAdView, ratingBar);
    }

    /**
     * Facebook and Google types get their ad layouts. Any other code, quoteViewType included, gets
     * the quote row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.facebookAdViewType) {
            ListFbAdBinding nativeFbAdBinding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.row_quote_list_native_fb, parent, false);
            return new NativeFbViewHolder(nativeFbAdBinding);
        } else if (viewType == this.googleAdViewType) {
            NativeAdBinding5 rowQuoteListNativeGoogleBinding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.row_quote_list_native_google, parent, false);
            // Only the root view is handed over; the holder looks up the ad views by id itself.
            return new NativeGoogleViewHolder(rowQuoteListNativeGoogleBinding.getRoot());
        } else {
            QuoteItemAdBindingBase itemQuotesBinding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.row_layout_quotes, parent, false);
            return new QuoteViewHolder(itemQuotesBinding);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The id is the position, so an id follows the slot rather than the item; removing a row
     * shifts the ids of all rows after it.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Wires every asset view into the NativeAdView once at creation; populateGoogleAdView later
     * reads them back through the getters.
     */
    public class NativeGoogleViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        RelativeLayout adLayout;
        CardView thumbCard;
        RelativeLayout noAdView;
        RatingBar adStars;

        NativeGoogleViewHolder(View itemView) {
            super(itemView);
            this.adView = (NativeAdView) itemView.findViewById(R.id.adView);
            this.noAdView = (RelativeLayout) itemView.findViewById(R.id.rlNoadView);
            this.thumbCard = (CardView) itemView.findViewById(R.id.cv_video_thumb);
            this.adLayout = (RelativeLayout) itemView.findViewById(R.id.rladView);
            this.adStars = (RatingBar) itemView. findViewById(R.id.ad_stars);
            this.adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) itemView.findViewById(R.id.ad_media));
            this.adView.setHeadlineView(itemView.findViewById(R.id.ad_headline));
            this.adView.setBodyView(itemView.findViewById(R.id.ad_body));
            this.adView.setCallToActionView(itemView.findViewById(R.id.ad_call_to_action));
            this.adView.setIconView(itemView.findViewById(R.id.ad_app_icon));
            this.adView.setPriceView(itemView.findViewById(R.id.ad_price));
            this.adView.setStarRatingView(itemView.findViewById(R.id.ad_stars));
            this.adView.setStoreView(itemView.findViewById(R.id.ad_store));
            this.adView.setAdvertiserView(itemView.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Plays only when the sound preference is on, using a new player per call that releases itself
     * on completion. If MediaPlayer.create returns null, the NullPointerException is caught and
     * printed, and no sound plays.
     */
    private void playSound(int soundResId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer player = MediaPlayer.create(activity, soundResId);
            try {
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                    player = MediaPlayer.create(activity, soundResId);
                }
                player.start();
                player.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The headline and call to action are always set. Each optional asset is hidden when the ad
     * lacks it, and setNativeAd comes last, after every view is filled.
     */
    private void populateGoogleAdView(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd, NativeAdView adView, RatingBar adStars) {
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((Button) adView.getCallToActionView())
                .setText(unifiedNativeAd.getCallToAction());


        if (unifiedNativeAd.getBody() != null) {
            TextView bodyTextView = (TextView) adView.getBodyView();
            // The body goes through setEllipsizedText, which clips it to two lines after layout.
            setEllipsizedText(bodyTextView, unifiedNativeAd.getBody());
            adView.getBodyView().setVisibility(View.GONE);
            adView.getBodyView().setVisibility(View.VISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }


        com.google.android.gms.ads.nativead.NativeAd.Image icon = unifiedNativeAd.getIcon();
        // Media content is passed on only when present; otherwise the media view keeps whatever it
        // showed before.
        if (unifiedNativeAd.getMediaContent() != null)
            adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        if (unifiedNativeAd.getStarRating() == null) {
            adStars.setVisibility(View.GONE);
        } else {
            // The star rating is converted to float through its string form, so 4.5 becomes "4.5"
            // and then 4.5f.
            adStars.setRating(Float.parseFloat(unifiedNativeAd.getStarRating() + ""));
            adStars.setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(unifiedNativeAd);
    }
    /**
     * Sets the full text at once, then after layout trims anything beyond two lines and appends a
     * styled " ..." suffix.
     */
    private void setEllipsizedText(final TextView textView, final String str) {
        textView.setText(str);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.black_light));

        // post runs after the pending layout pass, when getLineCount and getLayout reflect the new
        // text.
        textView.post(new Runnable() {
            @Override
            public void run() {
                SpannableStringBuilder builder = new SpannableStringBuilder(" ...");
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black_light)), 0, builder.length(), 0);
                builder.setSpan(new StyleSpan(3), 0, builder.length(), 33);
                if (textView.getLineCount() > 2) {
                    int end = textView.getLayout().getLineEnd(1);
                    // The cut is at the end of the second line. If that end offset is 80, the
                    // first 76 characters are kept and " ..." follows; offsets of 5 or less are
                    // kept whole.
                    int i = end > 5 ? end - 4 : end;
                    SpannableStringBuilder builder2 = new SpannableStringBuilder();
                    builder2.append(new SpannableString(textView.getText().toString().substring(0, i)));
                    builder2.append(builder);
                    textView.setText(builder2, TextView.BufferType.SPANNABLE);
                    return;
                }
                textView.getLineCount();
                // At two lines or fewer, the original full text is set back.
                textView.setText(str);
                textView.setText(str);
            }
        });
    }


    /**
     * Unregisters the ad before registering it with this row's views, so the ad can be bound again
     * when the row is rebound.
     */
    private void populateFacebookAdView(NativeAd nativeAd2, LinearLayout LLAddChoicesContainer, ListFbAdBinding binding) {
        nativeAd2.unregisterView();
        LinearLayout nativeAdLayout = (LinearLayout) LLAddChoicesContainer.findViewById(R.id.native_ad_unit);
        LinearLayout linearLayout = (LinearLayout) LLAddChoicesContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd2, binding.nativeAdLayout);
        // Clearing first stops another AdOptionsView from stacking up on each rebind.
        linearLayout.removeAllViews();
        linearLayout.addView(adOptionsView, 0);
        MediaView nativeAdIcon = (MediaView) LLAddChoicesContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) LLAddChoicesContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) LLAddChoicesContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) LLAddChoicesContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) LLAddChoicesContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) LLAddChoicesContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) LLAddChoicesContainer.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText( nativeAd2.getAdvertiserName());
        nativeAdBody.setText( nativeAd2.getAdBodyText());
        nativeAdSocialContext.setText( nativeAd2.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility( nativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText( nativeAd2.getAdCallToAction());
        sponsoredLabel.setText( nativeAd2.getSponsoredTranslation());


        // Only the title and the call-to-action views from the binding respond to clicks; the
        // media and icon views are passed separately.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add( binding.titleText);
        clickableViews.add( binding.callToAction);
        nativeAd2.registerViewForInteraction(
                LLAddChoicesContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        // The ad unit is shown only after registration has finished.
        nativeAdLayout.setVisibility(View.VISIBLE);
    }
}
