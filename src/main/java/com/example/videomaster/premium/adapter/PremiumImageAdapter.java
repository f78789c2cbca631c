/*
 * Feeds a RecyclerView with premium images from a shared model list. Each image is drawn either as
 * a full-width quote row or as a coloured half-width grid card, chosen by the useQuoteLayout flag
 * when holders are created. Binding sizes each view from the image's stored width and height,
 * loads thumbnails with Glide, and sets star and lock icons. Tapping an item records
 * selectedImageId and opens a dialog of crop shapes, each of which calls cropImage to launch UCrop
 * on the image's main URL. Tapping a star toggles the stored starred state. The activity must be a
 * PremiumCategoryActivity, since binding casts it to read tabPos.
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

/**
 * Holders are told apart by class in onBindViewHolder, not by view type. getItemViewType is not
 * overridden, so every item reports the default type.
 */
public class PremiumImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Background colours for the grid cards
    private final List<Integer> cardColors = Arrays.asList(
            -13730510, -15374912, -11652050, -6382300, -11171025,
            -13154481, -16615491, -4246004, -12245088, -16743537, -9823334, -5434281, -14142061, -3790808, -16750244,
            Color.BLACK, Color.WHITE
    );

    /**
     * Pixel width of one grid column: half the screen width less 45. For a 1080-pixel screen, 1080
     * / 2 - 45 = 495. It is computed once, in the constructor.
     */
    private int columnWidth = 0;

    /**
     * The caller's list is kept by reference, not copied, so removals made by star taps on tab 1
     * change the caller's list too.
     */
    private ArrayList<ModelPremiumImageList> items;
    private Activity activity;
    private SharedPreferences prefs;
    private String androidId;

    /**
     * Id of the last tapped item, written just before the crop dialog opens. It is public, so code
     * holding the adapter can tell which image a crop was started for.
     */
    public int selectedImageId;

    /**
     * Read only in onCreateViewHolder. Holders created earlier keep their layout, and
     * onBindViewHolder dispatches on holder class, so each kind still binds with its own logic.
     */
    public boolean useQuoteLayout=true;
    /**
     * Set to true on the first star or unstar tap and never reset here. It records that some star
     * change happened since the adapter was built.
     */
    public boolean starChanged=false;

    /**
     * Caches the column width and opens the "MP" preferences file. The activity is kept for
     * inflating views, Glide requests, sounds, dialogs and the UCrop launch.
     */
    @SuppressLint("HardwareIds")
    public PremiumImageAdapter(ArrayList<ModelPremiumImageList> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.columnWidth = (activity.getResources().getDisplayMetrics().widthPixels / 2) - 45;
        this.prefs = activity.getSharedPreferences("MP", Context.MODE_PRIVATE);
        this.androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Keeps the grid card's binding so binding code reaches its views without lookups.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {

        ThumbCardBinding binding;

        GridViewHolder(ThumbCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    /**
     * Keeps the quote row's binding, the counterpart of GridViewHolder.
     */
    class QuoteViewHolder extends RecyclerView.ViewHolder {

        ImageRowBinding binding;

        QuoteViewHolder(ImageRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag is read at creation time, not per position, so all holders created while it
        // holds one value share that layout.
        if(useQuoteLayout){
            ImageRowBinding quoteBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.row_layout_image_list_quotes,parent,false);
            return new QuoteViewHolder(quoteBinding);
        }else{
            ThumbCardBinding gridBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.row_layout_image_grid,parent,false);
            return new GridViewHolder(gridBinding);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
      // Grid branch: size, background colour, thumbnail, lock and star state, then the item and
      // star tap handlers.
      if(holder instanceof GridViewHolder){
        // Set height and width
        int height = (this.columnWidth * items.get(position).getHeight()) / items.get(position).getWidth();
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        // Margins are raw pixels, not dp: 15 on each side and 30 below, which spaces the cards
        // vertically.
        param.setMargins(15, 0, 15, 30);
                ((GridViewHolder) holder).binding.outerCard.setLayoutParams(param);
        ((GridViewHolder) holder).binding.outerCard.setContentPadding(2,2,2,2);

        // Position 0 of each group of 16 takes colour 0, and positions 1 to 15 walk the list
        // backwards from index 15 to index 1. For example, position 17 gives 17 % 16 = 1, so the
        // card gets colour 15.
        switch (position % 16) {
            case 0:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(0));
                break;
            case 1:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(15));
                break;
            case 2:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(14));
                break;
            case 3:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(13));
                break;
            case 4:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(12));
                break;
            case 5:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(11));
                break;
            case 6:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(10));
                break;
            case 7:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(9));
                break;
            case 8:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(8));
                break;
            case 9:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(7));
                break;
            case 10:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(6));
                break;
            case 11:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(5));
                break;
            case 12:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(4));
                break;
            case 13:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(3));
                break;
            case 14:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(2));
                break;
            case 15:
                ((GridViewHolder) holder).binding.thumbCard.setCardBackgroundColor(cardColors.get(1));
                break;
        }
        // Set image to - imageView
        Glide.with(activity)
                .load(items.get(position).getThumb300())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .transform(new RoundedCorners(10))
                .into(((GridViewHolder) holder).binding.thumbImage);

        //Set lock view
        if(items.get(position).getUsed()==1){
            // A used item shows the lock overlay when tabPos is 0 or 1, and an unused item hides
            // it. The cast throws if the adapter was built with another activity type.
            if(((PremiumCategoryActivity)activity).tabPos==0 || ((PremiumCategoryActivity)activity).tabPos==1){
                ((GridViewHolder) holder).binding.overlayIcon.setVisibility(View.VISIBLE);
            }
        }else{
            ((GridViewHolder) holder).binding.overlayIcon.setVisibility(View.GONE);
        }

        //Set star image
        if (Globals.isImageStarred(activity,items.get(position).getId())) {
            ((GridViewHolder) holder).binding.playImage.setImageResource(R.drawable.ic_star_yellow);
        }else{
            ((GridViewHolder) holder).binding.playImage.setImageResource(R.drawable.ic_star_border);
        }

        //Layout click
        ((GridViewHolder) holder).binding.outerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playTapSound(R.raw.button_tap);

                // The position is read from the holder at tap time, not taken from the bound
                // position parameter. This keeps the right item after inserts or removals above
                // it.
                selectedImageId=(items.get(holder.getAdapterPosition()).getId());

                ImageGridBinding dialogBinding;
                // The dialog layout is inflated with no parent. setContentView on the dialog
                // attaches it to the dialog's own window.
                dialogBinding= DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.dialog_crop_premium_image,null,false);

                final Dialog dialog = new Dialog(activity, R.style.MY_DIALOG_Feedback);
                dialog.setContentView(dialogBinding.getRoot());
                dialog.setCancelable(true);
                dialog.show();

                // All four preview images show the same getThumb300 image. The memory cache is
                // skipped, while DiskCacheStrategy.ALL keeps both the source and the resized
                // result on disk.
                Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(dialogBinding.fifthImage);
                Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(dialogBinding.firstImage);
                Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(dialogBinding.secondImage);
                Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(dialogBinding.fourthImage);

                // A tap on the outer container closes the dialog without starting a crop.
                dialogBinding.frameContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Android's setOnClickListener marks the view clickable even when given null. Taps
                // on firstLayout are therefore consumed and do nothing.
                dialogBinding.firstLayout.setOnClickListener(null);

                // thirdImage works as a close button: it plays the tap sound and dismisses.
                dialogBinding.thirdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playTapSound(R.raw.button_tap);
                        dialog.dismiss();
                    }
                });

                // Free-form crop. The dialog is dismissed before cropImage so it is gone when the
                // crop screen opens. The full main URL, not the thumbnail, is the crop source.
                dialogBinding.secondLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playTapSound(R.raw.button_tap);
                        dialog.dismiss();
                        cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "Free");
                    }
                });

                // Crop locked to 4 wide by 5 high.
                dialogBinding.thirdLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playTapSound(R.raw.button_tap);
                        dialog.dismiss();
                        cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "4:5");
                    }
                });

                // Crop locked to a square.
                dialogBinding.fourthLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playTapSound(R.raw.button_tap);
                        dialog.dismiss();
                        cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "1:1");
                    }
                });

                // Crop locked to 9 wide by 16 high.
                dialogBinding.fifthLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playTapSound(R.raw.button_tap);
                        dialog.dismiss();
                        cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "9:16");
                    }
                });
            }
        });

        //Set star icon click event
        ((GridViewHolder) holder).binding.playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is re-read from Globals at tap time, so the toggle follows the stored
                // star list. The icon drawn at bind time is not consulted.
                if (Globals.isImageStarred(activity,items.get(holder.getAdapterPosition()).getId())) {
                    ((GridViewHolder) holder).binding.playImage.setImageResource(R.drawable.ic_star_border);
                    // The preference store is updated first and the model's starred field second,
                    // so both agree before the list may change.
                    updateStarPref(items.get(holder.getAdapterPosition()).getId(),0);
                    items.get(holder.getAdapterPosition()).setStarred(0);
                    // On tab 1, the unstarred item is taken out of the shared list and its removal
                    // is animated. The activity's refreshStared is then called.
                    if(((PremiumCategoryActivity)activity).tabPos==1){
                        items.remove(holder.getAdapterPosition());
                        PremiumImageAdapter.this.notifyItemRemoved(holder.getAdapterPosition());
                        ((PremiumCategoryActivity)activity).refreshStared();
                    }
                    // A guarded set: the flag only ever moves from false to true.
                    if(!starChanged){
                        starChanged=true;
                    }
                }else {
                    // Starring plays the water sound and shows a toast, while unstarring plays no
                    // sound.
                    playTapSound(R.raw.water);
                    ((GridViewHolder) holder).binding.playImage.setImageResource(R.drawable.ic_star_yellow);
                    updateStarPref(items.get(holder.getAdapterPosition()).getId(),1);
                    items.get(holder.getAdapterPosition()).setStarred(1);
                    if(!starChanged){
                        starChanged=true;
                    }
                    Toast.makeText(activity, "Starred!", Toast.LENGTH_SHORT).show();
                }
            }
        });
      }else if(holder instanceof QuoteViewHolder){
          // Set height and width
          int height = (this.activity.getResources().getDisplayMetrics().widthPixels * items.get(position).getHeight()) / items.get(position).getWidth();
          // Quote rows span the full screen width, so the height uses widthPixels rather than
          // columnWidth. On a 1080-pixel screen, a 600 by 800 image gets 1080 * 800 / 600 = 1440.
          // No margins are set, unlike on the grid card.
          FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
          ((QuoteViewHolder) holder).binding.container.setLayoutParams(param);

          // Set quotes image
          Glide.with(activity)
                  .load(items.get(position).getThumbUrl())
                  .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                  .skipMemoryCache(true)
                  .into(((QuoteViewHolder) holder).binding.leftImage);

          //Set star image
          if (Globals.isImageStarred(activity,items.get(position).getId())) {
              ((QuoteViewHolder) holder).binding.centerImage.setImageResource(R.drawable.ic_star_yellow);
          }else{
              ((QuoteViewHolder) holder).binding.centerImage.setImageResource(R.drawable.ic_star_border);
          }

          //Set lock view
          if(items.get(position).getUsed()==1){
              // Same lock rule as the grid, shown on rightImage: visible for used items on tabs 0
              // and 1, hidden for unused ones.
              if(((PremiumCategoryActivity)activity).tabPos==0 || ((PremiumCategoryActivity)activity).tabPos==1){
                  ((QuoteViewHolder) holder).binding.rightImage.setVisibility(View.VISIBLE);
              }
          }else{
              ((QuoteViewHolder) holder).binding.rightImage.setVisibility(View.GONE);
          }

          //Set star icon click event
          ((QuoteViewHolder) holder).binding.centerImage.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Same toggle as the grid star: it checks the stored state, updates
                  // AppPreferences, then the model, and on tab 1 removes the row.
                  if (Globals.isImageStarred(activity,items.get(holder.getAdapterPosition()).getId())) {
                      ((QuoteViewHolder) holder).binding.centerImage.setImageResource(R.drawable.ic_star_border);
                      updateStarPref(items.get(holder.getAdapterPosition()).getId(),0);
                      items.get(holder.getAdapterPosition()).setStarred(0);
                      if(((PremiumCategoryActivity)activity).tabPos==1){
                          items.remove(holder.getAdapterPosition());
                          PremiumImageAdapter.this.notifyItemRemoved(holder.getAdapterPosition());
                          ((PremiumCategoryActivity)activity).refreshStared();
                      }
                      if(!starChanged){
                          starChanged=true;
                      }
                  }else {
                      playTapSound(R.raw.water);
                      ((QuoteViewHolder) holder).binding.centerImage.setImageResource(R.drawable.ic_star_yellow);
                      updateStarPref(items.get(holder.getAdapterPosition()).getId(),1);
                      if(!starChanged){
                          starChanged=true;
                      }
                      items.get(holder.getAdapterPosition()).setStarred(1);
                      // The toast uses the application context, whereas the grid branch passes the
                      // activity.
                      Toast.makeText(activity.getApplicationContext(), "Starred!", Toast.LENGTH_SHORT).show();
                  }
              }
          });

          //Item click
          ((QuoteViewHolder) holder).binding.container.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  playTapSound(R.raw.button_tap);

                  // Read at tap time from the holder's current position, as in the grid branch.
                  selectedImageId=(items.get(holder.getAdapterPosition()).getId());

                  ImageGridBinding dialogBinding;
                  dialogBinding= DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.dialog_crop_premium_image,null,false);

                  final Dialog dialog = new Dialog(activity, R.style.MY_DIALOG_Feedback);
                  dialog.setContentView(dialogBinding.getRoot());
                  dialog.setCancelable(true);
                  dialog.show();

                  // The quote branch also previews the getThumb300 image, not the getThumbUrl
                  // image shown in its row.
                  Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(dialogBinding.fifthImage);
                  Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(dialogBinding.firstImage);
                  Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(dialogBinding.secondImage);
                  Glide.with(activity).load(items.get(holder.getAdapterPosition()).getThumb300()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(dialogBinding.fourthImage);

                  dialogBinding.frameContainer.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          dialog.dismiss();
                      }
                  });

                  dialogBinding.firstLayout.setOnClickListener(null);

                  dialogBinding.thirdImage.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          playTapSound(R.raw.button_tap);
                          dialog.dismiss();
                      }
                  });

                  dialogBinding.secondLayout.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          playTapSound(R.raw.button_tap);
                          dialog.dismiss();
                          // The quote branch offers the same four crop shapes from the same dialog
                          // layout as the grid branch.
                          cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "Free");

                      }
                  });

                  dialogBinding.thirdLayout.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          playTapSound(R.raw.button_tap);
                          dialog.dismiss();
                          cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "4:5");

                      }
                  });

                  dialogBinding.fourthLayout.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          playTapSound(R.raw.button_tap);
                          dialog.dismiss();
                          cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "1:1");

                      }
                  });

                  dialogBinding.fifthLayout.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          playTapSound(R.raw.button_tap);
                          dialog.dismiss();
                          cropImage(Uri.parse(items.get(holder.getAdapterPosition()).getMainUrl()), "9:16");

                      }
                  });
              }
          });
      }
    }

    /**
     * Builds a UCrop request for one of the four shape names and starts it from the activity.
     * UCrop delivers its result to that activity's onActivityResult, not to this adapter.
     */
    private void cropImage(Uri sourceUri, String ratio) {

        String destinationFileName;
        // Date.toString renders the current time to the second, so crops started in different
        // seconds get different cache file names.
        destinationFileName = "Premium" +"Samp" + new Date(System.currentTimeMillis());

        // Output is written to the app's cache directory as a file URI.
        Uri destinationUri=Uri.fromFile(new File(activity.getCacheDir(),destinationFileName));

        UCrop uCrop=UCrop.of(sourceUri,destinationUri);

        UCrop.Options options=new UCrop.Options();

        // 100 is the top compression quality UCrop accepts for the saved crop.
        options.setCompressionQuality(100);

        boolean freeStyleCropEnabled=false;

        // Names are matched ignoring case. "Free" turns on free-style cropping with UCrop's
        // default ratio choices. Each fixed ratio makes itself the only aspect option. Any other
        // name adds no ratio settings at all.
        if(ratio.equalsIgnoreCase("Free")){

            freeStyleCropEnabled=true;
            options.setFreeStyleCropEnabled(freeStyleCropEnabled);

        }else if(ratio.equalsIgnoreCase("1:1")){

            freeStyleCropEnabled=false;
            options.setFreeStyleCropEnabled(freeStyleCropEnabled);
            options.withAspectRatio(1,1);
            // With one ratio in the options and index 0 selected, the crop screen offers only 1:1.
            options.setAspectRatioOptions(0,new AspectRatio("1:1",1,1));

        }else if(ratio.equalsIgnoreCase("4:5")){

            // freeStyleCropEnabled still holds its initial false here, so the 4:5 and 9:16 crops
            // also keep a locked frame.
            options.setFreeStyleCropEnabled(freeStyleCropEnabled);
            options.withAspectRatio(4,5);
            options.setAspectRatioOptions(0,new AspectRatio("4:5",4,5));

        }else if(ratio.equalsIgnoreCase("9:16")){

            options.setFreeStyleCropEnabled(freeStyleCropEnabled);
            options.withAspectRatio(9,16);
            options.setAspectRatioOptions(0,new AspectRatio("9:16",9,16));

        }

        // Crop screen styling: black status bar, white toolbar with black widgets, and a fixed
        // accent for active controls.
        options.setStatusBarColor(Color.BLACK);
        options.setToolbarColor(Color.WHITE);
        options.setActiveWidgetColor(Color.parseColor("#D74C24"));
        options.setToolbarWidgetColor(Color.parseColor("#000000"));
        // One-pixel crop frame and grid lines.
        options.setCropFrameStrokeWidth(1);
        options.setCropGridStrokeWidth(1);


        // The options must be attached before start, since start builds the launch intent from the
        // request as it stands.
        uCrop.withOptions(options);

        // UCrop starts its own crop activity for a result from this activity, using
        // UCrop.REQUEST_CROP as the request code.
        uCrop.start(activity);

    }

    /**
     * Plays a raw sound resource once, only when AppPreferences reports sound is on. Each call
     * makes its own MediaPlayer, so rapid taps can overlap rather than cut each other off.
     */
    private void playTapSound(int id){
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mp = MediaPlayer.create(activity, id);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(activity, id);
                }
                mp.start();
                // Releasing on completion frees each player's native resources as soon as its
                // sound ends.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            } catch (Exception e) {
                // MediaPlayer.create returns null when it cannot build a player. The resulting
                // exception lands here and is only printed, so a sound failure never blocks the
                // tap's action.
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the status flag to the stored star set: 1 adds the id, and any other value removes it.
     */
    private void updateStarPref(int id, int status){
        if(status==1){
            AppPreferences.addStarredImage(activity,id);
        }else{
            AppPreferences.removeStarredImage(activity,id);
        }

    }
}
