/*
 * Feeds a grid that mixes picked media with native ads. items holds AlbumFile entries, Google
 * NativeAdView objects and Facebook NativeAdLayout objects, and the class of each item picks the
 * row type and holder. Image rows load the file with Glide and, on tap, open CropImageActivity
 * with the sizes chosen in GalleryAlbumActivity. When showDuration is false, the first two rows
 * become a camera tile and a gallery-picker tile instead. Ad rows show a placeholder card until
 * the ad view itself sits in items, then move that view into the row. The adapter keeps the
 * caller's Vector and activity references.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.example.videomaster.activity.CropImageActivity;
import com.example.videomaster.activity.GalleryAlbumActivity;
import com.example.videomaster.databinding.GalleryImageRowBinding;
import com.example.videomaster.databinding.GalleryNativeAdRowBaseBinding;
import com.example.videomaster.databinding.NativeAdRowBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.AlbumFile;
import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.Vector;

import bellaren.videostatus.boo.R;

public class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Vector<Object> items;
    Activity activity;
    /**
     * When true, image rows show each file's duration and rows 0 and 1 are ordinary files. When
     * false, those two rows become the camera and gallery tiles and no duration is shown.
     */
    boolean showDuration;

    int thumbWidth = 540;
    int thumbHeight = 300;

    /**
     * These are the row type codes returned by getItemViewType. onCreateViewHolder checks only
     * viewTypeAlbumFile and viewTypeAdLayout and treats every other code, viewTypeAd included, as
     * a NativeAdView row.
     */
    public int viewTypeAd = 4;
    public int viewTypeAdLayout = 3;
    public int viewTypeAlbumFile = 5;

    public MediaGridAdapter(Vector<Object> items, boolean showDuration, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.showDuration = showDuration;
    }

    /**
     * The cache key joins the absolute path and the last-modified time, so a file rewritten in
     * place gets a new key. For a missing file, File.lastModified returns 0, so the key is the
     * path followed by 0.
     */
    private ObjectKey createFileSignature(String path) {
        return new ObjectKey(new File(path).getAbsolutePath()
                + new File(path).lastModified());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is none of these three classes also maps to viewTypeAd, so it gets an ad
        // row that stays in its loading state.
        if (items.get(position) instanceof NativeAdView) {
            return viewTypeAd;
        } else if (items.get(position) instanceof NativeAdLayout) {
            return viewTypeAdLayout;
        }
        else if (items.get(position) instanceof AlbumFile) {
            return viewTypeAlbumFile;
        } else {
            return viewTypeAd;
        }
    }

    private void openCropActivity(RecyclerView.ViewHolder holder, AlbumFile item, View view) {
        // Ignores taps on a holder that is no longer bound to a row, such as one being removed.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            Globals.playSound(activity, R.raw.button_tap);
            Intent intent1 = new Intent(activity, CropImageActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.putExtra("ImagePath", item.getPath());
            // The crop screen is started only from GalleryAlbumActivity, and its selectedHeight
            // and selectedWidth are passed along; any other host gets the sound but no screen. The
            // result comes back to the activity's onActivityResult with request code 101.
            if (activity instanceof GalleryAlbumActivity) {
                intent1.putExtra("ImageHeight", ((GalleryAlbumActivity) activity).selectedHeight);
                intent1.putExtra("ImageWidth", ((GalleryAlbumActivity) activity).selectedWidth);
                activity.startActivityForResult(intent1, 101);
            }
        }
    }

    private String formatDuration(long duration) {
        StringBuffer buf = new StringBuffer();
        // Splits milliseconds by whole division. For 3725000 ms: 1 h, leaving 125000 ms, which
        // gives 2 min, leaving 5000 ms, which gives 5 s, printed "01:02:05". Hours above 99 print
        // with more than two digits.
        int hours = (int) (duration / (1000 * 60 * 60));
        int minutes = (int) ((duration % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((duration % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        buf.append(String.format("%02d", hours))
                .append(":")
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));
        return buf.toString();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            GalleryImageRowBinding binding = ((ImageViewHolder) holder).binding;

            // Rows 0 and 1 are fixed tiles only when durations are hidden. The items at those
            // positions must still be AlbumFile entries, since only that type produces an
            // ImageViewHolder, but their data is never read.
            if (position == 0 && !showDuration) {
                // No load is started for a finishing activity, and any error from the load is
                // ignored.
                if (!activity.isFinishing()) {
                    try {

                        Glide.with(activity)
                                .load(R.drawable.img_camera_light)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(binding.ivThumbnail);

                    } catch (Exception ignored) {

                    }
                }

                binding.ivThumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The static start-ad flag in AppOpenManager is cleared before the camera
                        // opens, as it is again before the gallery chooser.
                        AppOpenManager.isStartAdEnabled=false;
                        com.github.dhaval2404.imagepicker.ImagePicker.Companion.with(activity).cameraOnly()
                                .galleryMimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg", "image/webp", "image/bmp"}).start();
                    }
                });
            } else if (position == 1 && !showDuration) {

                try {

                    Glide.with(activity)
                            .load(R.drawable.img_gallery_light)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(binding.ivThumbnail);
                    binding.ivThumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppOpenManager.isStartAdEnabled=false;
                            String[] mimeTypes = new String[]{
                                    "image/jpeg", "image/png", "image/jpg", "image/webp", "image/bmp"};
                            // ACTION_GET_CONTENT with a generic image type, narrowed by
                            // EXTRA_MIME_TYPES to the listed formats. The picked file returns to
                            // the activity's onActivityResult with request code 999.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            AppOpenManager.isStartAdEnabled=false;
                            activity.startActivityForResult(Intent.createChooser(intent, "Choose from Gallery"), 999);
                        }
                    });

                } catch (Exception ignored) {

                }

            } else {
                // From row 2 on, or on every row when durations are shown, the item is cast to
                // AlbumFile; getItemViewType has already ensured it is one.
                AlbumFile item = (AlbumFile) items.get(position);

                try {

                    // RGB_565 decoding uses two bytes per pixel instead of four, which halves each
                    // thumbnail's memory. Both caches are skipped, so every bind decodes the file
                    // again.
                    Glide.with(activity)
                            .load(item.getPath())
                            .format(DecodeFormat.PREFER_RGB_565)
                            .signature(createFileSignature(item.getPath()))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.ivThumbnail);

                    // Visibility is set in both branches because a recycled holder keeps the
                    // previous row's state. The duration is in milliseconds.
                    if (showDuration) {
                        binding.tvTitle.setVisibility(View.VISIBLE);
                        binding.tvTitle.setText(formatDuration(item.getDuration()));
                    } else {
                        binding.tvTitle.setVisibility(View.GONE);
                    }

                } catch (Exception ignored) {

                }

                // The holder, not the bound position, is passed on, so the tap checks the holder's
                // current adapter position.
                binding.ivThumbnail.setOnClickListener(view -> openCropActivity(holder, item, view));
            }


        } else if (holder instanceof NativeAdViewHolder) {

            // An ad row shows its loading card until the item at its position is the ad view
            // itself.
            if (items.get(position) instanceof NativeAdView) {

                ((NativeAdViewHolder) holder).cardVideo.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    NativeAdView unifiedNativeAdView = (NativeAdView) items.get(position);
                                    // An Android view can have only one parent, and addView throws
                                    // if it already has one, so the ad is first detached from the
                                    // row that last showed it.
                                    if (unifiedNativeAdView.getParent() != null) {
                                        ((ViewGroup) unifiedNativeAdView.getParent()).removeView(unifiedNativeAdView);
                                    }
                                    ((NativeAdViewHolder) holder).cardVideo.removeAllViews();
                                    ((NativeAdViewHolder) holder).cardVideo.addView(unifiedNativeAdView);
                                    ((NativeAdViewHolder) holder).cardLoading.setVisibility(View.GONE);
                                    ((NativeAdViewHolder) holder).cardVideo.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });

            } else {

                ((NativeAdViewHolder) holder).cardLoading.setVisibility(View.VISIBLE);
                ((NativeAdViewHolder) holder).cardVideo.setVisibility(View.GONE);

            }

        } else if (holder instanceof FacebookAdViewHolder) {
            GalleryNativeAdRowBaseBinding binding = ((FacebookAdViewHolder) holder).binding;

            // Same flow for a Facebook NativeAdLayout: cvSecond receives the layout and replaces
            // the cvFirst placeholder once it is in place; failures are swallowed.
            if (items.get(position) instanceof NativeAdLayout) {

                binding.cvSecond.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    NativeAdLayout adLayout = (NativeAdLayout) items.get(position);
                                    if (adLayout.getParent() != null) {
                                        ((ViewGroup) adLayout.getParent()).removeView(adLayout);
                                    }
                                    binding.cvSecond.removeAllViews();
                                    binding.cvSecond.addView(adLayout);

                                    binding.cvFirst.setVisibility(View.GONE);
                                    binding.cvSecond.setVisibility(View.VISIBLE);

                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                });

            } else {

                // Until the layout arrives, the cvFirst card is shown. Setting both visibilities
                // also resets a recycled row.
                binding.cvFirst.setVisibility(View.VISIBLE);
                binding.cvSecond.setVisibility(View.GONE);

            }

        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == viewTypeAlbumFile) {
            GalleryImageRowBinding binding = GalleryImageRowBinding.inflate(LayoutInflater.from(activity));
            return new ImageViewHolder(binding);
        } else if (viewType == viewTypeAdLayout) {
            GalleryNativeAdRowBaseBinding binding = GalleryNativeAdRowBaseBinding.inflate(LayoutInflater.from(activity));

            return new FacebookAdViewHolder(binding);
        } else {
            NativeAdRowBinding binding = NativeAdRowBinding.inflate(LayoutInflater.from(activity));

            // Only the root view is kept; NativeAdViewHolder finds its two cards by id.
            return new NativeAdViewHolder(binding.getRoot());
        }

    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        GalleryImageRowBinding binding;

        ImageViewHolder(GalleryImageRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * cardVideo holds the placed ad view and cardLoading is the placeholder; onBindViewHolder
     * shows exactly one of them.
     */
    class NativeAdViewHolder extends RecyclerView.ViewHolder {
        CardView cardVideo;
        CardView cardLoading;

        NativeAdViewHolder(View view) {
            super(view);
            this.cardVideo = view.findViewById(R.id.cv_video_thumb);
            this.cardLoading = view.findViewById(R.id.cvLoadingAd);

        }
    }

    /**
     * cardAd and cardVideo are aliases for the binding's cvFirst and cvSecond; onBindViewHolder
     * works through the binding directly.
     */
    class FacebookAdViewHolder extends RecyclerView.ViewHolder {
        CardView cardVideo;
        CardView cardAd;
        GalleryNativeAdRowBaseBinding binding;

        FacebookAdViewHolder(GalleryNativeAdRowBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.cardVideo = binding.cvSecond;
            this.cardAd = binding.cvFirst;
        }
    }
}
