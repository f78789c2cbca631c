/*
 * Binds a mixed list of quotes, native ad objects and a leading category header into a
 * RecyclerView, choosing each row layout from the item's class and from position 0. Each quote
 * card wires its controls to private handlers that play an optional sound, log an analytics event,
 * write the like flag to QuotesDatabase, copy or share the text, capture the card as an image, or
 * pass control to the hosting activity or fragment. Tapping any card steps one adapter-wide cycle
 * of image, color and gradient backgrounds and records the chosen style on that Quotes object, so
 * all cards share the same counters. Google and Facebook native ads are filled by two populate
 * helpers, and quote rows at every sixth position also embed the QuotesFragment's Google ad.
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
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Spannable;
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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.settings.QuoteColors;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.databinding.ListFbAdBinding;
import com.example.videomaster.databinding.NativeAdBinding5;
import com.example.videomaster.databinding.QuoteItemAdBindingBase;
import com.example.videomaster.databinding.RecyclerTextBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.quotes.activity.QuotesCategoriesActivity;
import com.example.videomaster.quotes.activity.QuotesListActivity;
import com.example.videomaster.quotes.activity.QuotesMainActivity;
import com.example.videomaster.quotes.fragments.LikedQuotesFragment;
import com.example.videomaster.quotes.fragments.QuotesFragment;
import com.example.videomaster.quotes.model.Categories;
import com.example.videomaster.quotes.model.Quotes;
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
 * The items list is held by reference, so removals made in toggleLike change the same list object
 * the caller passed in.
 */
public class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements may be Quotes, Google NativeAd, Facebook NativeAd or any other object; index 0 is
     * always rendered as the header whatever it holds.
     */
    private ArrayList<Object> items;
    private Activity activity;
    /**
     * Own copy of QuoteColors.colors, filled in the constructor; cycleBackground indexes it modulo
     * its size, so it must not be empty.
     */
    private ArrayList<Integer> colors = new ArrayList<>();
    /**
     * phase and the three index counters below, plus gradientTurn, form one cycle shared by every
     * card rather than per row. phase 0 means the next tap shows an image; otherwise gradientTurn
     * picks a color (false) or a gradient (true).
     */
    private int phase = 0;
    /**
     * Indexes start at 1, so the first image step shows img2 and the first color step shows
     * palette entry 1.
     */
    private int imageIndex = 1;
    private int colorIndex = 1;
    private int gradientIndex = 1;
    private boolean gradientTurn = false;
    /**
     * Request code sent with the storage permission request from saving and from sharing as an
     * image.
     */
    private int permissionRequestCode = 700;
    /**
     * Codes returned by getItemViewType and matched in onCreateViewHolder; any code other than
     * quote, Facebook ad or Google ad builds the header row.
     */
    private int headerType = 2, quoteType = 5, googleAdType = 4, fbAdType = 3;
    /**
     * Shared by every header bind, which clears and refills it from the database each time.
     */
    ArrayList<Categories> categories = new ArrayList<>();
    /**
     * Checked with instanceof to route like removal, sharing and the inline ad; it can be a type
     * that none of those checks match.
     */
    Fragment fragment;

    /**
     * Only the palette is copied; items, activity and fragment are stored as passed.
     */
    public QuotesAdapter(ArrayList<Object> items, Activity activity, Fragment fragment) {
        this.items = items;
        this.activity = activity;
        this.fragment = fragment;
        this.colors.addAll(QuoteColors.colors);
    }

    /**
     * Returns true below API 23, for a null context or null array, and for an empty array;
     * otherwise it returns false at the first permission that is not granted.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Steps the shared cycle. Because an image runs whenever phase is 0 and the other two kinds
     * alternate on the remaining taps, the order is image, color, image, gradient, then repeats.
     * Each step paints the container, sets the text, quote-mark and watermark colors, and records
     * the style on the Quotes object through setViewCount, setFileName, setFontSize,
     * setBackgroundColor or likeCount, the same object editQuote later passes on.
     */
    private void cycleBackground(QuoteViewHolder holder, Quotes quotes, View v) {
        playSound(R.raw.all);

        if (phase == 0) {
            int[] imageOptions = {
                    R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5,
                    R.drawable.img6, R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img10,
                    R.drawable.img11, R.drawable.img12, R.drawable.img13, R.drawable.img14, R.drawable.img15,
                    R.drawable.img16, R.drawable.img17, R.drawable.img18, R.drawable.img19, R.drawable.img20,
                    R.drawable.img21, R.drawable.img22, R.drawable.img23, R.drawable.img24, R.drawable.img25,
                    R.drawable.img26, R.drawable.img27, R.drawable.img28, R.drawable.img29, R.drawable.img30,
                    R.drawable.img31
            };
            // Wraps over the 31 images: imageIndex 1 gives img2, and imageIndex 31 gives index 0,
            // which is img1.
            int currentIdx = imageIndex % imageOptions.length;
            holder.binding.quoteContainer.setBackgroundResource(imageOptions[currentIdx]);
            // The drawable resource id is stored through setViewCount and the tint through
            // setFontSize, so these setters carry style data here rather than counts or sizes.
            quotes.setViewCount(imageOptions[currentIdx]);
            quotes.setFileName("image");
            int overlayColor = 0xFF555555;
            quotes.setFontSize(overlayColor);
            // In every branch of this method setBackgroundColor receives the same value as the
            // quote text color.
            quotes.setBackgroundColor(Color.WHITE);
            // Multiplies the image just set by the gray, darkening it under the white text;
            // getBackground returns the drawable set on the line above.
            holder.binding.quoteContainer.getBackground().setColorFilter(overlayColor, PorterDuff.Mode.MULTIPLY);
            holder.binding.tvQuote.setTextColor(Color.WHITE);
            // The quote-mark drawable is swapped only on API 21 and above; on older versions the
            // previous mark stays.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                holder.binding.tvQuote.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote, null));
            }
            holder.binding.tvWatermark.setTextColor(Color.WHITE);
            // Advanced only after use, so the next image step shows the following picture.
            imageIndex++;
            phase = 1;
        } else {
            if (!gradientTurn) {
                // Wraps on the palette size; e.g. with 1003 colors, colorIndex 1003 returns to
                // entry 0.
                int idx = colorIndex % colors.size();
                holder.binding.quoteContainer.setBackgroundColor(colors.get(idx));
                quotes.setViewCount(colors.get(idx));
                quotes.setFileName("color");
                quotes.setFontSize(0);
                // The listed indexes are 16 + 17k for k from 0 to 58, i.e. 16, 33, 50 up to 1002;
                // only these palette positions get dark text, the dark quote mark and a black
                // watermark.
                boolean isDark =
                        idx == 16 || idx == 33 || idx == 50 || idx == 67 || idx == 84 || idx == 101 ||
                                idx == 118 || idx == 135 || idx == 152 || idx == 169 || idx == 186 || idx == 203 ||
                                idx == 220 || idx == 237 || idx == 254 || idx == 271 || idx == 288 || idx == 305 ||
                                idx == 322 || idx == 339 || idx == 356 || idx == 373 || idx == 390 || idx == 407 ||
                                idx == 424 || idx == 441 || idx == 458 || idx == 475 || idx == 492 || idx == 509 ||
                                idx == 526 || idx == 543 || idx == 560 || idx == 577 || idx == 594 || idx == 611 ||
                                idx == 628 || idx == 645 || idx == 662 || idx == 679 || idx == 696 || idx == 713 ||
                                idx == 730 || idx == 747 || idx == 764 || idx == 781 || idx == 798 || idx == 815 ||
                                idx == 832 || idx == 849 || idx == 866 || idx == 883 || idx == 900 || idx == 917 ||
                                idx == 934 || idx == 951 || idx == 968 || idx == 985 || idx == 1002;

                if (isDark) {
                    holder.binding.tvQuote.setTextColor(Color.parseColor("#333333"));
                    quotes.setBackgroundColor(Color.parseColor("#333333"));
                    if (android.os.Build.VERSION.SDK_INT >= 21) {
                        holder.binding.tvQuote.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_quote_dark, null));
                    }
                    holder.binding.tvWatermark.setTextColor(Color.BLACK);
                } else {
                    holder.binding.tvQuote.setTextColor(Color.WHITE);
                    quotes.setBackgroundColor(Color.WHITE);
                    if (android.os.Build.VERSION.SDK_INT >= 21) {
                        holder.binding.tvQuote.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote, null));
                    }
                    holder.binding.tvWatermark.setTextColor(Color.WHITE);
                }
                // Moved on after use and the next non-image step is handed to the gradient branch.
                colorIndex++;
                gradientTurn = true;
            } else {
                // Wraps over StyleConfig.gradientColorList, which must be non-empty; the chosen
                // index is kept in the public likeCount field of the model.
                int gradIdx = gradientIndex % StyleConfig.gradientColorList.size();
                GradientBackgroundDrawable bg = new GradientBackgroundDrawable(StyleConfig.gradientColorList.get(gradIdx));
                holder.binding.quoteContainer.setBackground(bg);
                quotes.setFileName("gradient");
                quotes.setBackgroundColor(Color.WHITE);
                quotes.setFontSize(0);
                quotes.likeCount = gradIdx;

                holder.binding.tvQuote.setTextColor(Color.WHITE);
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    holder.binding.tvQuote.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote, null));
                }
                holder.binding.tvWatermark.setTextColor(Color.WHITE);
                gradientIndex++;
                gradientTurn = false;
            }
            // Every non-image step sets phase back to 0, so the following tap shows an image
            // again.
            phase = 0;
        }

        // Reset button states after background change
        @DrawableRes int iconRes = R.drawable.ic_file_download;
        // The card shows the unsaved state after any background change, even if a file for this
        // quote already exists; the next bind checks the file again and may show Saved.
        holder.binding.ivSave.setImageResource(iconRes);
        holder.binding.tvSave.setText("Save");
    }

    /**
     * The liked flag lives in categoryId here: 0 becomes 1 and any other value becomes 0. The icon
     * and label change first, then the database is written, then the model, so a later bind shows
     * the same state.
     */
    private void toggleLike(Quotes quotes, QuoteViewHolder holder, View v) {
        int newLiked = (quotes.getCategoryId() == 0) ? 1 : 0;
        if (newLiked == 1) playSound(R.raw.water);
        @DrawableRes int iconId = (newLiked == 0) ? R.drawable.ic_favorite_border : R.drawable.ic_favorite_red;
        holder.binding.ivLike.setImageResource(iconId);
        holder.binding.tvLike.setText(newLiked == 0 ? "Like" : "Liked");

        // A new QuotesDatabase is built on each tap and the row is matched by quote id.
        QuotesDatabase db = new QuotesDatabase(activity);
        db.updateLiked(quotes.getQuoteId(), newLiked);
        quotes.setCategoryId(newLiked);

        // In the liked list, any toggle removes the row: the object is removed by equality,
        // notifyItemRemoved gets the holder's current position, and updateEmptyState runs after
        // both.
        if (fragment instanceof LikedQuotesFragment) {
            items.remove(quotes);
            notifyItemRemoved(holder.getAdapterPosition());
            ((LikedQuotesFragment) fragment).updateEmptyState();
        }
    }

    /**
     * The quote text is read from getImageUrl, the same getter bind uses for tvQuote; the toast
     * appears even when the clipboard service is null and nothing was copied.
     */
    private void copyQuote(Quotes quotes, View v) {
        playSound(R.raw.water);
        // Static flag set to true by copy, save, edit and both share options before they do their
        // work.
        StyleConfig.isReady = true;
        Globals.logFirebaseEvent(activity, "boo_quotes_copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("quote", quotes.getImageUrl());
        if (clipboard != null) clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Saving happens only when the host is QuotesMainActivity; other hosts get just the sound,
     * flag and event. Without storage permission this tap only sends the request with code 700 and
     * saves nothing.
     */
    private void saveQuoteImage(QuoteViewHolder holder, Quotes quotes, View v) {
        playSound(R.raw.water);
        StyleConfig.isReady = true;
        Globals.logFirebaseEvent(activity, "boo_quotes_save");
        if (activity instanceof QuotesMainActivity) {
            if (!hasPermissions(activity, AppUtils.getStoragePermissions())) {
                ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), this.permissionRequestCode);
            } else {
                // The watermark is made visible before the container is captured so it is part of
                // the image; it is hidden again only when saving succeeds, otherwise it stays on
                // screen.
                holder.binding.tvWatermark.setVisibility(View.VISIBLE);
                // The file name is the quote id plus .jpg, the same name onBindViewHolder passes
                // to isImageSaved to decide between Save and Saved.
                String imageName = quotes.getQuoteId() + ".jpg";
                boolean saved = QuoteImageSaver.saveViewAsImage(activity, holder.binding.quoteContainer, imageName);
                if (saved) {
                    @DrawableRes int iconRes = R.drawable.ic_check_true;
                    holder.binding.ivSave.setImageResource(iconRes);
                    holder.binding.tvSave.setText("Saved");
                    holder.binding.tvWatermark.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * In QuotesMainActivity the quote is stored on the activity with strClickButton set to quote
     * before showInterstitialAd is called; other hosts start CreateQuoteActivity directly with the
     * quote, including any style set by cycleBackground, as Gson JSON under the key quote.
     */
    private void editQuote(Quotes seelctedquote, View v) {
        playSound(R.raw.water);
        StyleConfig.isReady = true;
        Globals.logFirebaseEvent(activity, "boo_quotes_edit");
        if (activity instanceof QuotesMainActivity) {

            ((QuotesMainActivity) activity).strClickButton = "quote";
            ((QuotesMainActivity) activity).seelctedquote = seelctedquote;
            ((QuotesMainActivity) activity).showInterstitialAd();
        } else {
            Intent intent = new Intent(activity, CreateQuoteActivity.class);
            intent.putExtra("quote", new Gson().toJson(seelctedquote));
            activity.startActivity(intent);
        }
    }

    /**
     * Anchored to the share control, with item ids 1 (text) and 2 (image) that onShareMenuItem
     * matches; the quote and holder captured now are the ones used when an item is picked.
     */
    private void showShareMenu(QuoteViewHolder holder, Quotes quotes, View v) {
        playSound(R.raw.water);
        Globals.logFirebaseEvent(activity, "boo_quotes_share");
        PopupMenu popup = new PopupMenu(activity, holder.binding.llShare);
        popup.getMenu().add(1, 1, 1, "As Text");
        popup.getMenu().add(1, 2, 2, "As Image");
        popup.setOnMenuItemClickListener(item -> onShareMenuItem(quotes, holder, item));
        popup.show();
    }

    /**
     * Picks the share target by host in this order: QuotesListActivity, LikedQuotesFragment,
     * QuotesMainActivity; if none matches, nothing is shared. Returning false reports the click as
     * not consumed.
     */
    private boolean onShareMenuItem(Quotes quotes, QuoteViewHolder holder, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 1) {
            StyleConfig.isReady = true;
            if (activity instanceof QuotesListActivity) {
                ((QuotesListActivity) activity).shareQuote("" + quotes.getImageUrl());
            } else if (fragment instanceof LikedQuotesFragment) {
                ((LikedQuotesFragment) fragment).shareText("" + quotes.getImageUrl());
            } else if (activity instanceof QuotesMainActivity) {
                ((QuotesMainActivity) activity).shareQuote("" + quotes.getImageUrl());
            }
        } else if (itemId == 2) {
            StyleConfig.isReady = true;

            // Image sharing needs storage permission; without it only the request is sent and
            // nothing is shared on this tap.
            if (!hasPermissions(activity, AppUtils.getStoragePermissions())) {
                ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), this.permissionRequestCode);
            } else {
                // The watermark is shown while the host captures the container and hidden straight
                // after, whatever the outcome of the share.
                holder.binding.tvWatermark.setVisibility(View.VISIBLE);
                if (activity instanceof QuotesListActivity) {
                    ((QuotesListActivity) activity).shareImageFromView(holder.binding.quoteContainer);
                } else if (fragment instanceof LikedQuotesFragment) {
                    ((LikedQuotesFragment) fragment).shareAsImage(holder.binding.quoteContainer);
                } else if (activity instanceof QuotesMainActivity) {
                    ((QuotesMainActivity) activity).shareImageFromView(holder.binding.quoteContainer);
                }
                holder.binding.tvWatermark.setVisibility(View.INVISIBLE);

                // Update save icon/text after share
                @DrawableRes int iconRes = R.drawable.ic_check_true;
                // The card is marked Saved after image sharing without any check that a file was
                // written.
                holder.binding.ivSave.setImageResource(iconRes);
                holder.binding.tvSave.setText("Saved");
            }
        }
        return false;
    }

    /**
     * getAuthor is used as the category id and getText as its name, matching the
     * drawable/category<author> icon built in bind. QuotesMainActivity gets them as fields before
     * showInterstitialAd; other hosts open QuotesListActivity with CLEAR_TOP, which reuses an
     * instance already in the task and closes the activities above it.
     */
    private void openCategory(Quotes quotes, View v) {
        playSound(R.raw.button_tap);
        if (activity instanceof QuotesMainActivity) {

            ((QuotesMainActivity) activity).strClickButton = "quotecategory";
            ((QuotesMainActivity) activity).CatID = (quotes.getAuthor());
            ((QuotesMainActivity) activity).CatName = quotes.getText();
            ((QuotesMainActivity) activity).showInterstitialAd();
        } else {
            Intent intent = new Intent(activity, QuotesListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("CatID", quotes.getAuthor());
            intent.putExtra("CatName", quotes.getText());
            activity.startActivity(intent);
        }
    }

    /**
     * Sets the full text first, then posts a runnable so line count and layout are read after the
     * view has been laid out. Text longer than two lines is cut at the end of line two, four more
     * characters are dropped when that end is past 5, and a bold-italic " ..." is appended.
     * Example: line two ends at index 90, so 86 characters are kept plus the four-character
     * suffix.
     */
    private void setTextWithEllipsis(TextView textView, String fullText) {
        textView.setText(fullText);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
        textView.post(new Runnable() {
            @Override
            public void run() {
                SpannableStringBuilder ellipsisBuilder = new SpannableStringBuilder(" ...");
                ellipsisBuilder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black_light)),
                        0, ellipsisBuilder.length(), 0);
                ellipsisBuilder.setSpan(
                        new StyleSpan(Typeface.BOLD_ITALIC),
                        0, ellipsisBuilder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // getLayout is used only on this branch, where the line count shows a layout has
                // been built.
                if (textView.getLineCount() > 2) {
                    int endIdx = textView.getLayout().getLineEnd(1);
                    // Dropping four characters makes room for the four-character suffix so it fits
                    // on line two; an end of 5 or less is kept as is.
                    if (endIdx > 5) endIdx = endIdx - 4;
                    SpannableStringBuilder updatedBuilder = new SpannableStringBuilder();
                    SpannableString firstLines = new SpannableString(textView.getText().toString().substring(0, endIdx));
                    updatedBuilder.append(firstLines);
                    updatedBuilder.append(ellipsisBuilder);
                    textView.setText(updatedBuilder, TextView.BufferType.SPANNABLE);
                } else {
                    // Texts of two lines or fewer keep the full text unchanged.
                    textView.getLineCount();
                    textView.setText(fullText);
                    textView.setText(fullText);
                }
            }
        });
    }

    /**
     * Plays only when the sound preference is on. Each call creates its own MediaPlayer; any
     * exception while starting, including a null player from create, is printed and swallowed.
     */
    private void playSound(int resId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mp = MediaPlayer.create(activity, resId);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(activity, resId);
                }
                mp.start();
                // The completion listener releases the player once playback ends, so each short
                // sound frees itself.
                mp.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every element, header and ads included.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when toggleLike removes a row.
        return position;
    }

    /**
     * Position 0 is always the header, whatever item it holds. At other positions a Google ad,
     * Facebook ad or Quotes gets its own type, and any other object falls back to the Google ad
     * type, whose holder shows a placeholder for non-ad items.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);
        if (position == 0) {
            return headerType;
        } else if (obj instanceof com.google.android.gms.ads.nativead.NativeAd) {
            return googleAdType;
        } else if (obj instanceof NativeAd) {
            return fbAdType;
        } else if (obj instanceof Quotes) {
            return quoteType;
        } else {
            return googleAdType;
        }
    }

    /**
     * Dispatches on the holder's class; a QuoteViewHolder whose item is not a Quotes is left as it
     * was.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder catHolder = (CategoryViewHolder) holder;
            // Every header bind queries the database again and gives the row a new horizontal
            // QuotesCategoriesAdapter over the shared categories list.
            QuotesDatabase databaseOperations = new QuotesDatabase(activity);
            categories.clear();
            categories.addAll(databaseOperations.getCategories());
            catHolder.binding.recyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            QuotesCategoriesAdapter categoriesAdapter = new QuotesCategoriesAdapter(categories, activity, "small", catHolder.binding.recyclerView);
            catHolder.binding.recyclerView.setLayoutManager(mLayoutManager);
            catHolder.binding.recyclerView.setAdapter(categoriesAdapter);
            // emptyText acts as the see-all control: QuotesMainActivity gets strClickButton seeall
            // before its interstitial, other hosts open QuotesCategoriesActivity directly.
            catHolder.binding.emptyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Globals.playSound(activity, R.raw.button_tap);
                    if (activity instanceof QuotesMainActivity) {

                        ((QuotesMainActivity) activity).strClickButton = "seeall";
                        ((QuotesMainActivity) activity).showInterstitialAd();
                    } else {
                        Intent i = new Intent(activity, QuotesCategoriesActivity.class);
                        activity.startActivity(i);
                    }
                }
            });
        } else if (holder instanceof QuoteViewHolder && items.get(position) instanceof Quotes) {
            QuoteViewHolder quoteHolder = (QuoteViewHolder) holder;
            Quotes quotes = (Quotes) items.get(position);
            // Marks the card container as having transient state, which RecyclerView takes into
            // account when deciding whether to recycle the row.
            quoteHolder.binding.quoteContainer.setHasTransientState(true);

            // The quote text is read from getImageUrl and the category name from getText.
            quoteHolder.binding.tvQuote.setText(quotes.getImageUrl());
            quoteHolder.binding.tvCategory.setText(quotes.getText());

            if (android.os.Build.VERSION.SDK_INT >= 21) {
                quoteHolder.binding.tvQuote.setBackgroundDrawable(
                        VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote, null));
            }
            // Each bind writes the default style to the model: color mode, black, no tint and
            // white text, replacing any style a tap recorded earlier; the container background is
            // not repainted here.
            int black = activity.getResources().getColor(R.color.black);
            quotes.setViewCount(black);
            quotes.setFileName("color");
            quotes.setFontSize(0);
            quotes.setBackgroundColor(Color.WHITE);

            // The category chip is hidden when the host is QuotesListActivity.
            if (activity instanceof QuotesListActivity) {
                quoteHolder.binding.categoryLayout.setVisibility(View.GONE);
            }

            // Builds the name category<author>, e.g. author 7 looks up drawable/category7;
            // getIdentifier returns 0 when no such drawable exists.
            int imageResId = activity
                    .getResources()
                    .getIdentifier(activity.getPackageName()
                            + ":drawable/category" + quotes.getAuthor(), null, null);
            // Memory and disk caches are both off, so the icon is loaded again on every bind.
            Glide.with(activity)
                    .load(imageResId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(quoteHolder.binding.ivCategory);

            @DrawableRes int likeIcon;
            String likeTextStr;
            // Only a category id of exactly 1 counts as liked, the same value toggleLike writes.
            if (quotes.getCategoryId() == 1) {
                likeIcon = R.drawable.ic_favorite_red;
                likeTextStr = "Liked";
            } else {
                likeIcon = R.drawable.ic_favorite_border;
                likeTextStr = "Like";
            }
            quoteHolder.binding.ivLike.setImageResource(likeIcon);
            quoteHolder.binding.tvLike.setText(likeTextStr);

            String quotesFileName = quotes.getQuoteId() + ".jpg";
            // The saved state comes from this file check, not from anything kept on the model.
            boolean isSaved = QuoteImageSaver.isImageSaved(activity, quotesFileName);

            if (isSaved) {
                quoteHolder.binding.ivSave.setImageResource(R.drawable.ic_check_true);
                quoteHolder.binding.tvSave.setText("Saved");
            } else {
                quoteHolder.binding.tvSave.setText("Save");
                quoteHolder.binding.ivSave.setImageResource(R.drawable.ic_file_download);
            }

            // Listeners are replaced on every bind and capture this position's quote and holder,
            // so a recycled holder acts on its new quote.
            quoteHolder.binding.quoteContainer.setOnClickListener(v -> cycleBackground(quoteHolder, quotes, v));
            quoteHolder.binding.llLike.setOnClickListener(v -> toggleLike(quotes, quoteHolder, v));
            quoteHolder.binding.llCopy.setOnClickListener(v -> copyQuote(quotes, v));
            quoteHolder.binding.llSave.setOnClickListener(v -> saveQuoteImage(quoteHolder, quotes, v));
            quoteHolder.binding.llEdit.setOnClickListener(v -> editQuote(quotes, v));
            quoteHolder.binding.llShare.setOnClickListener(v -> showShareMenu(quoteHolder, quotes, v));
            quoteHolder.binding.ivCategory.setOnClickListener(v -> openCategory(quotes, v));
            // Tapping the category name forwards to the icon's listener, so both open the same
            // category.
            quoteHolder.binding.tvCategory.setOnClickListener(v -> quoteHolder.binding.ivCategory.performClick());
            // Quote rows at positions 5, 11, 17 and so on, where (position + 1) % 6 is 0, also
            // show an inline ad slot.
            int mod = (position + 1) % 6;
            if (mod == 0) {
                quoteHolder.binding.adContainer.setVisibility(View.VISIBLE);
                // Only QuotesFragment supplies the ad, showing the placeholder while none is
                // loaded; with other fragments the slot is shown and its inner views keep whatever
                // visibility they had.
                if (fragment instanceof QuotesFragment) {
                    if (((QuotesFragment) fragment).nativeAd == null) {
                        quoteHolder.binding.noAdView.setVisibility(View.VISIBLE);
                        quoteHolder.binding.adLayout.setVisibility(View.GONE);
                    } else {
                        quoteHolder.binding.adLayout.setVisibility(View.VISIBLE);
                        quoteHolder.binding.noAdView.setVisibility(View.GONE);
                        // Asset views are registered on every bind before populateNativeAdView,
                        // which reads them back through the getters.
                        NativeAdView nativeAdView = quoteHolder.binding.nativeAdView;
                        nativeAdView.setMediaView(quoteHolder.binding.adMedia);
                        nativeAdView.setHeadlineView(quoteHolder.binding.adHeadline);
                        nativeAdView.setBodyView(quoteHolder.binding.adBody);
                        nativeAdView.setCallToActionView(quoteHolder.binding.adCallToAction);
                        nativeAdView.setIconView(quoteHolder.binding.adAppIcon);
                        nativeAdView.setPriceView(quoteHolder.binding.adPrice);
                        nativeAdView.setStarRatingView(quoteHolder.binding.adStars);
                        nativeAdView.setStoreView(quoteHolder.binding.adStore);
                        nativeAdView.setAdvertiserView(quoteHolder.binding.adAdvertiser);
                        populateNativeAdView(((QuotesFragment) fragment).nativeAd, nativeAdView, quoteHolder.binding.adStars);
                    }
                }
            } else {
                quoteHolder.binding.adContainer.setVisibility(View.GONE);
            }
        } else if (holder instanceof GoogleAdViewHolder) {
            GoogleAdViewHolder adViewHolder = (GoogleAdViewHolder) holder;

            // A Google ad item fills the card; any other item hides the ad container and shows a
            // placeholder 280 dp high.
            if (items.get(position) != null && items.get(position) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                adViewHolder.adContainer.setVisibility(View.VISIBLE);
                adViewHolder.noAdView.setVisibility(View.GONE);
                com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) items.get(position);
                NativeAdView nativeAdView = adViewHolder.adView;
                populateNativeAdView(nativeAd, nativeAdView, adViewHolder.ratingBar);
            } else {
                LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Globals.dpToPx(280.0));
                adViewHolder.noAdView.setLayoutParams(rl);
                adViewHolder.adContainer.setVisibility(View.GONE);
                adViewHolder.noAdView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FbAdViewHolder) {
            FbAdViewHolder fbAdViewHolder = (FbAdViewHolder) holder;
            // The cast holds because fbAdType is returned only for Facebook NativeAd items, and
            // never at position 0.
            populateFbAd((NativeAd) items.get(position), fbAdViewHolder.adChoicesContainer, fbAdViewHolder.binding);
            // The card is full width and 280 dp high, with 10 dp margins on every side, converted
            // with Globals.dpToPx.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Globals.dpToPx(280.0));
            layoutParams.setMargins(Globals.dpToPx(10.0), Globals.dpToPx(10.0), Globals.dpToPx(10.0), Globals.dpToPx(10.0));
            fbAdViewHolder.cardView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fills each registered asset view from the ad, hiding views whose asset is null, and calls
     * setNativeAd last so the ad is attached after every view is filled. Headline and
     * call-to-action are cast and set without null checks, so those views must be registered
     * first.
     */
    private void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView, RatingBar ratingBar) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The body is set only when the ad supplies one; otherwise the view is hidden.
        if (nativeAd.getBody() != null) {
            // The body goes through setTextWithEllipsis, which trims it to two lines.
            setTextWithEllipsis((TextView) adView.getBodyView(), nativeAd.getBody());
            adView.getBodyView().setVisibility(View.GONE);
            adView.getBodyView().setVisibility(View.VISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }
        com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();
        // Media content is set only when present; otherwise the media view keeps what it had.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            ratingBar.setVisibility(View.GONE);
        } else {
            // The Double rating is converted through its string form, e.g. 4.5 becomes "4.5" and
            // then 4.5f.
            ratingBar.setRating((Float.parseFloat("" + nativeAd.getStarRating())));
            ratingBar.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);

        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Detaches the ad from any earlier registration, since holders are reused between ads, then
     * rebuilds the options view, fills the texts and registers the container for clicks. Text
     * views are looked up inside adChoicesContainer by id.
     */
    private void populateFbAd(final NativeAd ad, LinearLayout adChoicesContainer, ListFbAdBinding listFbAdBinding) {
        ad.unregisterView();
        LinearLayout adView = (LinearLayout) adChoicesContainer.findViewById(R.id.native_ad_unit);
        LinearLayout lin_main = (LinearLayout) adChoicesContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, listFbAdBinding.nativeAdLayout);
        // Clearing first keeps a single options view in the slot across rebinds.
        lin_main.removeAllViews();
        lin_main.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adChoicesContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adChoicesContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adChoicesContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adChoicesContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adChoicesContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adChoicesContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adChoicesContainer.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // A missing call to action makes the button INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the binding's callToAction and titleText are registered as clickable; media and
        // icon views are passed separately.
        clickableViews.add(listFbAdBinding.callToAction);
        clickableViews.add(listFbAdBinding.titleText);
        ad.registerViewForInteraction(adChoicesContainer, nativeAdMedia, nativeAdIcon, clickableViews);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates each layout with data binding; the Google ad holder gets only the root view and
     * finds its children by id itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == quoteType) {
            QuoteItemAdBindingBase itemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_quotes, parent, false);
            return new QuoteViewHolder(itemBinding);
        } else {
            if (viewType == fbAdType) {
                ListFbAdBinding listFbAdBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_quote_list_native_fb, parent, false);
                return new FbAdViewHolder(listFbAdBinding);
            } else if (viewType == googleAdType) {
                NativeAdBinding5 nativeAdBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_quote_list_native_google, parent, false);
                return new GoogleAdViewHolder(nativeAdBinding.getRoot());
            } else {
                RecyclerTextBinding listHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_layout_quotes_cat, parent, false);
                return new CategoryViewHolder(listHeaderBinding);
            }
        }
    }

    /**
     * Holds the card binding so each handler can reach every control of the card.
     */
    class QuoteViewHolder extends RecyclerView.ViewHolder {
        QuoteItemAdBindingBase binding;

        QuoteViewHolder(QuoteItemAdBindingBase v) {
            super(v.getRoot());
            this.binding = v;
        }
    }

    /**
     * Finds its views and registers them with the NativeAdView once in the constructor, so a bind
     * only has to populate them.
     */
    public class GoogleAdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        RelativeLayout noAdView;
        CardView cardThumb;
        RelativeLayout adContainer;
        RatingBar ratingBar;

        GoogleAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.adView);
            noAdView = view.findViewById(R.id.rlNoadView);
            cardThumb = view.findViewById(R.id.cv_video_thumb);
            adContainer = view.findViewById(R.id.rladView);
            ratingBar = view.findViewById(R.id.ad_stars);
            adView.setMediaView(view.findViewById(R.id.ad_media));
            adView.setHeadlineView(view.findViewById(R.id.ad_headline));
            adView.setBodyView(view.findViewById(R.id.ad_body));
            adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
            adView.setIconView(view.findViewById(R.id.ad_app_icon));
            adView.setPriceView(view.findViewById(R.id.ad_price));
            adView.setStarRatingView(view.findViewById(R.id.ad_stars));
            adView.setStoreView(view.findViewById(R.id.ad_store));
            adView.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Keeps the binding plus shortcuts to the container passed to populateFbAd and the card
     * resized on each bind.
     */
    class FbAdViewHolder extends RecyclerView.ViewHolder {
        ListFbAdBinding binding;
        LinearLayout adChoicesContainer;
        CardView cardView;

        FbAdViewHolder(ListFbAdBinding v) {
            super(v.getRoot());
            this.binding = v;
            adChoicesContainer = this.binding.adChoicesContainer;
            cardView = this.binding.cardView;
        }
    }

    /**
     * Holds the header binding whose horizontal list and see-all control are set up on bind.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        RecyclerTextBinding binding;

        CategoryViewHolder(RecyclerTextBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }
}
