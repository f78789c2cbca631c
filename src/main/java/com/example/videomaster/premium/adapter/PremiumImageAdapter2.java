/*
 * Binds a list of premium images into a RecyclerView, either as full-width rows or as two-column
 * cards, and lets the user star an image or open a crop dialog for it. onCreateViewHolder picks
 * the holder class from useListLayout. onBindViewHolder sizes each item from the image's own width
 * and height, loads its thumbnail with Glide and wires the tap handlers. A tap on the item opens a
 * dialog whose options pass the image's main URL to cropImage, which starts a UCrop screen on the
 * hosting activity with the chosen aspect ratio. Star taps are persisted through saveStarredState,
 * and when the activity's tabPos is 1 an unstarred item is also removed from the list. The
 * activity passed in must be a PremiumCategoryActivity, because binding casts it to read tabPos.
 */
package com.example.videomaster.premium.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.createquote.activity.PremiumCategoryActivity;
import com.example.videomaster.createquote.model.ModelPremiumImageList;
import com.example.videomaster.databinding.ImageGridBinding;
import com.example.videomaster.databinding.ImageRowBinding;
import com.example.videomaster.databinding.ThumbCardBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppPreferences;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import bellaren.videostatus.boo.R;

public class PremiumImageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Card background palette of 17 colours. The bind switch only reaches indices 0 to 15, so the
     * last entry, white, is never picked there.
     */
    private static final List<Integer> STAR_COLORS = Arrays.asList(
            0xFF2E7D32,
            0xFF1565C0,
            0xFF4E342E,
            0xFF9E9D24,
            0xFF558B2F,
            0xFF37474F,
            0xFF0277BD,
            0xFFBF360C,
            0xFF4527A0,
            0xFF00838F,
            0xFF6A1B9A,
            0xFFAD1457,
            0xFF283593,
            0xFFC62828,
            0xFF00695C,
            0xFF000000,
            0xFFFFFFFF
    );

    /**
     * Width in pixels of one grid card, computed once in the constructor from the screen width;
     * grid card heights are scaled from it.
     */
    private int gridItemWidth = 0;
    /**
     * Backing list held by reference as passed in, not copied; unstarring while tabPos is 1
     * removes entries from it directly.
     */
    private ArrayList<ModelPremiumImageList> items;
    private Activity activity;
    private String androidId;
    /**
     * Id of the item whose crop dialog was opened last, set on each item tap; it is public, so
     * code outside the adapter can read it.
     */
    public int selectedId;
    /**
     * Read only in onCreateViewHolder, so a change affects only holders created afterwards.
     * getItemViewType is not overridden, so recycled holders of the old layout can come back, and
     * onBindViewHolder binds them by their own class.
     */
    public boolean useListLayout = true;
    private SharedPreferences prefs;
    private boolean starChanged = false;

    /**
     * Screen width is read once here, so gridItemWidth does not follow later changes in display
     * width.
     */
    @SuppressLint("HardwareIds")
    public PremiumImageAdapter2(ArrayList<ModelPremiumImageList> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Half the screen width less 45 px; for example, a 1080 px screen gives 1080 / 2 - 45 =
        // 495 px per card.
        gridItemWidth = screenWidth / 2 - 45;
        prefs = activity.getSharedPreferences("MP", Context.MODE_PRIVATE);
        androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Writes the crop output to a new file in the app cache directory and configures UCrop from
     * forResultKey. The key is "free" for freestyle or "1:1", "4:5" or "9:16" for a fixed ratio;
     * all options then get the same colours and 1 px frame and grid strokes.
     */
    private void cropImage(Uri uri, String forResultKey) {
        // Appending the current Date text gives names that differ from one second to the next, so
        // a later crop does not reuse an earlier file name.
        String fileName = "PremiumSample" + new Date(System.currentTimeMillis());
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(this.activity.getCacheDir(), fileName)));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(100);
        // Keys are compared ignoring case, so the dialog's "Free" lands here. Any key outside the
        // four cases sets no ratio and leaves UCrop's own defaults.
        if (forResultKey.equalsIgnoreCase("free")) {
            options.setFreeStyleCropEnabled(true);
        } else if (forResultKey.equalsIgnoreCase("1:1")) {
            options.setFreeStyleCropEnabled(false);
            options.withAspectRatio(1.0f, 1.0f);
            // Makes this ratio the single, preselected choice on the crop screen, so the user
            // cannot switch to another.
            options.setAspectRatioOptions(0, new AspectRatio("1:1", 1.0f, 1.0f));
        } else if (forResultKey.equalsIgnoreCase("4:5")) {
            options.setFreeStyleCropEnabled(false);
            options.withAspectRatio(4.0f, 5.0f);
            options.setAspectRatioOptions(0, new AspectRatio("4:5", 4.0f, 5.0f));
        } else if (forResultKey.equalsIgnoreCase("9:16")) {
            options.setFreeStyleCropEnabled(false);
            options.withAspectRatio(9.0f, 16.0f);
            options.setAspectRatioOptions(0, new AspectRatio("9:16", 9.0f, 16.0f));
        }
        options.setToolbarColor(Color.WHITE);
        options.setActiveWidgetColor(Color.parseColor("#D74C24"));
        options.setToolbarWidgetColor(Color.parseColor("#AAAAAA"));
        options.setCropFrameStrokeWidth(1);
        options.setCropGridStrokeWidth(1);
        uCrop.withOptions(options);
        // Started from the activity rather than a fragment, so the crop result comes back to that
        // activity's onActivityResult, not to this adapter.
        uCrop.start(this.activity);
    }


    /**
     * Plays a raw sound only when AppPreferences reports sound on. Each call builds its own
     * MediaPlayer, which the completion listener releases once the clip ends. If
     * MediaPlayer.create fails, it returns null, and the exception that follows is caught and
     * printed, so the calling click handler carries on.
     */
    private void playSound(int soundId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mp = MediaPlayer.create(activity, soundId);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(activity, soundId);
                }
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Any value other than 1 counts as unstarred and removes the id from the starred set.
     */
    private void saveStarredState(int id, int starred) {
        if (starred == 1) {
            AppPreferences.addStarredImage(activity, id);
        } else {
            AppPreferences.removeStarredImage(activity, id);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Branches on the holder's class rather than on position, so each holder is bound in the
     * layout it was created with.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof ImageGridViewHolder) {

            // Integer scaling keeps the image's aspect ratio: a 495 px card with a 600 x 800 image
            // gives 495 * 800 / 600 = 660 px. An item width of 0 throws ArithmeticException here.
            int height = gridItemWidth * this.items.get(i).getHeight() / this.items.get(i).getWidth();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height
            );
            params.setMargins(15, 0, 15, 30);
            ((ImageGridViewHolder) holder).binding.outerCard.setLayoutParams(params);

            ((ImageGridViewHolder) holder).binding.outerCard.setContentPadding(2,2,2,2);

            // Cycle the card background through the palette
            switch (i % 16) {
                // Position 0 takes the first colour, and positions 1 to 15 walk the palette
                // backwards from index 15. For example, position 17 gives 17 % 16 = 1, which is
                // index 15, black.
                case 0 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(0));
                case 1 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(15));
                case 2 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(14));
                case 3 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(13));
                case 4 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(12));
                case 5 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(11));
                case 6 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(10));
                case 7 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(9));
                case 8 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(8));
                case 9 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(7));
                case 10 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(6));
                case 11 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(5));
                case 12 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(4));
                case 13 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(3));
                case 14 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(2));
                case 15 -> ((ImageGridViewHolder)holder).binding.thumbCard.setCardBackgroundColor(STAR_COLORS.get(1));
            }

            // The memory cache is skipped, so repeat loads are served from Glide's disk cache or
            // the network; corners are rounded by 10 px.
            Glide.with(this.activity).load(this.items.get(i).getThumb300()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).transform(new RoundedCorners(10)).into(((ImageGridViewHolder) holder).binding.thumbImage);

            // The used overlay appears only when both hold: the item's used value is 1 and the
            // activity's tabPos is 1. Otherwise it is removed from layout with GONE.
            if (((Integer) this.items.get(i).getUsed()).intValue() == 1 && ((PremiumCategoryActivity)activity).tabPos == 1) {
                ((ImageGridViewHolder) holder).binding.overlayIcon.setVisibility(View.VISIBLE);
            } else {
                ((ImageGridViewHolder) holder).binding.overlayIcon.setVisibility(View.GONE);
            }

            // The icon comes from the persisted starred set through Globals, not from the item's
            // own starred field.
            if (Globals.isImageStarred(this.activity, this.items.get(i).getId())) {
                ((ImageGridViewHolder) holder).binding.playImage.setImageResource(R.drawable.ic_star_yellow);
            } else {
                ((ImageGridViewHolder) holder).binding.playImage.setImageResource(R.drawable.ic_star_border);
            }

            ((ImageGridViewHolder) holder).binding.outerCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    playSound(R.raw.button_tap);

                    // Handlers read holder.getAdapterPosition() instead of the bound index i,
                    // because removals can shift this item after binding while the listener stays
                    // attached.
                    selectedId = items.get(holder.getAdapterPosition()).getId();
                    // A fresh binding and dialog are built on every tap; nothing is reused between
                    // taps.
                    final ImageGridBinding imageGridBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_crop_premium_image, null, false);
                    final Dialog dialog = new Dialog(activity, R.style.MY_DIALOG_Feedback);
                    dialog.setContentView(imageGridBinding.getRoot());
                    dialog.setCancelable(true);
                    dialog.show();

                    // All four preview slots show the same thumbnail; the crop itself later uses
                    // the item's main URL instead.
                    Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageGridBinding.fifthImage);
                    Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageGridBinding.firstImage);
                    Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageGridBinding.secondImage);
                    Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageGridBinding.fourthImage);

                    // A tap on the surrounding container closes the dialog without cropping.
                    imageGridBinding.frameContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // Clearing the listener makes a tap on this option do nothing.
                    imageGridBinding.firstLayout.setOnClickListener(null);
                    imageGridBinding.thirdImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playSound(R.raw.button_tap);

                            dialog.dismiss();
                        }
                    });
                    imageGridBinding.secondLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playSound(R.raw.button_tap);

                            // The dialog is dismissed before UCrop's screen starts; "Free" turns
                            // on freestyle cropping with no fixed ratio.
                            dialog.dismiss();
                            cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "Free");
                        }
                    });
                    imageGridBinding.thirdLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playSound(R.raw.button_tap);

                            dialog.dismiss();
                            cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "4:5");
                        }
                    });
                    imageGridBinding.fourthLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playSound(R.raw.button_tap);

                            dialog.dismiss();
                            cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "1:1");
                        }
                    });
                    imageGridBinding.fifthLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playSound(R.raw.button_tap);

                            dialog.dismiss();
                            cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "9:16");
                        }
                    });
                }
            });
            ((ImageGridViewHolder) holder).binding.playImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle follows the persisted state: a starred item is unstarred with no
                    // sound, and an unstarred one is starred with a sound and a toast.
                    if (Globals.isImageStarred(activity, items.get(holder.getAdapterPosition()).getId())) {
                        ((ImageGridViewHolder) holder).binding.playImage.setImageResource(R.drawable.ic_star_border);
                        saveStarredState(items.get(holder.getAdapterPosition()).getId(), 0);
                        (items.get(holder.getAdapterPosition())).setStarred(0);
                        // When tabPos is 1, an unstarred item leaves this list at once, and the
                        // activity is asked to refresh.
                        if (((PremiumCategoryActivity)activity).tabPos == 1) {
                            // The list entry is removed before notifying, because after
                            // notifyItemRemoved the holder's adapter position no longer points at
                            // this item.
                            items.remove(holder.getAdapterPosition());
                            notifyItemRemoved(holder.getAdapterPosition());
                            ((PremiumCategoryActivity) activity).refreshStared();
                        }
                        if (!starChanged) {
                            starChanged = true;
                            return;
                        }
                        return;
                    }
                    playSound(R.raw.water);

                    ((ImageGridViewHolder) holder).binding.playImage.setImageResource(R.drawable.ic_star_yellow);
                    // Both the persisted starred set and the item's own starred field are updated,
                    // so later reads through either agree.
                    saveStarredState(items.get(holder.getAdapterPosition()).getId(), 1);
                    (items.get(holder.getAdapterPosition())).setStarred(1);

                    if (!starChanged) {
                        starChanged = true;
                    }
                    Toast.makeText(activity, "Starred!", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (holder instanceof QuoteRowViewHolder) {

            // Rows span the full screen width; for example, a 1080 px screen with a 1000 x 500
            // image gives 1080 * 500 / 1000 = 540 px.
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int height = screenWidth * this.items.get(i).getHeight() / this.items.get(i).getWidth();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height
            );
            ((QuoteRowViewHolder) holder).binding.container.setLayoutParams(params);

            // Rows load the item's thumbUrl image, while grid cards use the thumb300 one.
            Glide.with(activity).load(items.get(i).getThumbUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(((QuoteRowViewHolder) holder).binding.leftImage);
            if (Globals.isImageStarred(activity, items.get(i).getId())) {
                ((QuoteRowViewHolder) holder).binding.centerImage.setImageResource(R.drawable.ic_star_yellow);
            } else {
                ((QuoteRowViewHolder) holder).binding.centerImage.setImageResource(R.drawable.ic_star_border);
            }
            // The same rule as the grid overlay applies: the icon shows only for used == 1 while
            // tabPos is 1.
            if (items.get(i).getUsed() == 1 && ((PremiumCategoryActivity) activity).tabPos == 1) {
                ((QuoteRowViewHolder) holder).binding.rightImage.setVisibility(View.VISIBLE);
            } else {
                ((QuoteRowViewHolder) holder).binding.rightImage.setVisibility(View.GONE);
            }
            ((QuoteRowViewHolder) holder).binding.centerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the same toggle as the grid star, including removal from the list
                    // when tabPos is 1.
                    if (Globals.isImageStarred(activity, items.get(holder.getAdapterPosition()).getId())) {
                        ((QuoteRowViewHolder) holder).binding.centerImage.setImageResource(R.drawable.ic_star_border);
                        saveStarredState(items.get(holder.getAdapterPosition()).getId(), 0);
                        (items.get(holder.getAdapterPosition())).setStarred(0);
                        if (((PremiumCategoryActivity) activity).tabPos == 1) {
                            items.remove(holder.getAdapterPosition());
                            notifyItemRemoved(holder.getAdapterPosition());
                            ((PremiumCategoryActivity) activity).refreshStared();
                        }
                        if (!starChanged) {
                            starChanged = true;
                            return;
                        }
                        return;
                    }
                    playSound(R.raw.water);
                    ((QuoteRowViewHolder) holder).binding.centerImage.setImageResource(R.drawable.ic_star_yellow);
                    saveStarredState(items.get(holder.getAdapterPosition()).getId(), 1);
                    if (!starChanged) {
                        starChanged = true;
                    }
                    (items.get(holder.getAdapterPosition())).setStarred(1);
                    Toast.makeText(activity.getApplicationContext(), "Starred!", Toast.LENGTH_SHORT).show();
                }
            });

            ((QuoteRowViewHolder) holder).binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playSound(R.raw.button_tap);

                    selectedId = items.get(holder.getAdapterPosition()).getId();
                    // Opens the same crop dialog as a grid card tap, with the same mapping from
                    // option to ratio.
                    final ImageGridBinding imageGridBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_crop_premium_image, null, false);
                    final Dialog dialog = new Dialog(activity, R.style.MY_DIALOG_Feedback);
                    dialog.setContentView(imageGridBinding.getRoot());
                    dialog.setCancelable(true);
                    dialog.show();

                    Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageGridBinding.fifthImage);
                    Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageGridBinding.firstImage);
                    Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageGridBinding.secondImage);
                    Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageGridBinding.fourthImage);

                    imageGridBinding.frameContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    imageGridBinding.firstLayout.setOnClickListener(null);
                    imageGridBinding.thirdImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playSound(R.raw.button_tap);

                            dialog.dismiss();
                        }
                    });
                    imageGridBinding.secondLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playSound(R.raw.button_tap);

                            dialog.dismiss();
                            cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "Free");
                        }
                    });
                    imageGridBinding.thirdLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playSound(R.raw.button_tap);

                            dialog.dismiss();
                            cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "4:5");
                        }
                    });
                    imageGridBinding.fourthLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playSound(R.raw.button_tap);

                            dialog.dismiss();
                            cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "1:1");
                        }
                    });
                    imageGridBinding.fifthLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playSound(R.raw.button_tap);

                            dialog.dismiss();
                            cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "9:16");
                        }
                    });
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Every holder created while this flag is set uses the row layout; otherwise the grid card
        // layout is used.
        if (useListLayout) {
            ImageRowBinding imageRowBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_image_list_quotes, parent, false);
            return new QuoteRowViewHolder(imageRowBinding);
        }
        ThumbCardBinding thumbCardBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_image_grid, parent, false);
        return new ImageGridViewHolder(thumbCardBinding);
    }

    /**
     * Wraps a grid card binding so bind code can reach every card view without findViewById.
     */
    class ImageGridViewHolder extends RecyclerView.ViewHolder {
        ThumbCardBinding binding;

        ImageGridViewHolder(ThumbCardBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Wraps a list row binding; the row's container, images and star icon are all reached through
     * it.
     */
    class QuoteRowViewHolder extends RecyclerView.ViewHolder {
        ImageRowBinding binding;

        QuoteRowViewHolder(ImageRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
