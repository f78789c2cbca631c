/*
 * Shows a strip of background thumbnails in CreateQuoteActivity and turns each tap into one of
 * four actions, chosen only by position. Each row loads an image resource through Glide. The click
 * handler plays a tap sound when sound is on, reads the holder's current position, and then does
 * one of four things: applies a sample to the activity, opens its gradient picker, starts
 * PremiumCategoryActivity, or opens a gallery chooser. The chooser's result comes back to the
 * activity under the request code held here. The hosting Activity must be a CreateQuoteActivity,
 * since two branches cast it.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.activity.PremiumCategoryActivity;
import com.example.videomaster.databinding.SampleBackgroundBaseBinding;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class BackgroundSampleAdapter extends RecyclerView.Adapter<BackgroundSampleAdapter.BackgroundViewHolder> {
    private Activity activity;
    private ArrayList<Integer> backgrounds;
    /**
     * Request code passed to startActivityForResult; the activity's result handler receives the
     * picked image under this same value.
     */
    private final int galleryRequestCode = 999;

    public BackgroundSampleAdapter(ArrayList<Integer> backgrounds, Activity activity) {
        this.backgrounds = backgrounds;
        this.activity = activity;
    }


    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SampleBackgroundBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.row_layout_sample_backgound, parent, false);
        return new BackgroundViewHolder(binding);
    }


    /**
     * Plays a short raw sound once, and only when the sound preference is on; the player releases
     * itself on completion. If MediaPlayer.create fails it returns null, the resulting exception
     * is caught and printed, and the tap goes on silently.
     */
    private void playSound(int raw) {

        if (AppPreferences.getIsSoundOn(activity)){
        MediaPlayer mediaPlayer;
        mediaPlayer = MediaPlayer.create(activity, raw);
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(activity, raw);
            }
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, final int position) {
    // Both Glide caches are bypassed, so every bind reloads the resource rather than reusing a
    // cached thumbnail.
    Glide.with(activity)
            .load(backgrounds.get(position))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(holder.binding.sampleImage);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
        // First item opens the gradient picker, the second-last the premium screen, the last the gallery
        @Override
        public void onClick(View view) {
            playSound(R.raw.button_tap);
            // Positions 1 through size minus 3 are ordinary samples. With 10 entries, 1 to 7 apply
            // a background, 8 opens the premium screen and 9 the gallery. The position is read at
            // click time rather than taken from bind, so routing follows the row's current place.
            if (holder.getAdapterPosition() > 0 && holder.getAdapterPosition() < backgrounds.size() - 2) {
                holder.binding.sampleImage.setColorFilter(null);
                ((CreateQuoteActivity) activity).selectedSampleImage = backgrounds.get(holder.getAdapterPosition());
                ((CreateQuoteActivity) activity).setFullSizeSection(backgrounds.get(holder.getAdapterPosition()));
            } else if (holder.getAdapterPosition() == 0) {
                ((CreateQuoteActivity) activity).openGradientPicker();
            } else if (holder.getAdapterPosition() == backgrounds.size() - 2) {
                // The premium screen opens only on Lollipop (API 21) or newer; older devices get a
                // toast instead.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent i = new Intent(activity, PremiumCategoryActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i);
                }
                else {
                    Toast.makeText(activity, "Your device not support this feature", Toast.LENGTH_SHORT).show();
                }

            } else if (holder.getAdapterPosition() == backgrounds.size() - 1) {
                String[] mimeTypes = {"image/jpeg", "image/png"};
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                // The static ad flag is switched off before the chooser is launched.
                AppOpenManager.isStartAdEnabled = false;
                if (Build.VERSION.SDK_INT >= 19) {
                    intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                }
                activity.startActivityForResult(Intent.createChooser(intent, "Choose from Gallery"), galleryRequestCode);
            }
        }
    });
}


    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    class BackgroundViewHolder extends RecyclerView.ViewHolder {
        SampleBackgroundBaseBinding binding;

        BackgroundViewHolder(SampleBackgroundBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
