/*
 * Shows gradient swatches, each built from an array of colors, and marks the one at the static
 * GradientFragment.selectedIndex. A tap records the pick in shared static state: it sets
 * ColorPickerDialog.gradientSelected and the selected index, and stores the colors in StyleConfig
 * with orientation and shape reset. It then rebinds the whole list. Binding the selected row also
 * stores that row's drawable as GradientFragment.defaultGradient.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.dialog.ColorPickerDialog;
import com.example.videomaster.createquote.dialog.GradientFragment;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.quotes.utils.GradientBackgroundDrawable;
import com.example.videomaster.databinding.ColorPaletteItemBaseBinding;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientViewHolder> {


    /**
     * Each entry is the color array for one gradient and is passed as is to
     * GradientBackgroundDrawable and to StyleConfig.
     */
    private ArrayList<int[]> gradients;
    private Activity activity;
    private int layoutRes;

    /**
     * Public so callers can change how the swatches are drawn. It affects only the previews built
     * in onBindViewHolder; a tap still stores LEFT_RIGHT in StyleConfig.
     */
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

    public GradientAdapter(ArrayList<int[]> gradients, int layout, Activity activity) {
        this.gradients = gradients;
        this.layoutRes = layout;
        this.activity = activity;

    }

    // Plays the given raw sound when sounds are enabled in the preferences
    private void playSound(int sound){
        if(AppPreferences.getIsSoundOn(activity)){
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, sound);
            try {
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, sound);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(mp -> mp.release());
            }catch (Exception e){e.printStackTrace();}
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GradientViewHolder holder, int i) {

        // A new drawable is built on each bind using the adapter's current orientation.
        GradientBackgroundDrawable gradientDrawable = new GradientBackgroundDrawable(0, gradients.get(i), orientation);

        holder.binding.paletteImage.setImageDrawable(gradientDrawable);

        if (GradientFragment.selectedIndex == i){
            holder.binding.selectedIndicator.setVisibility(View.VISIBLE);
            // defaultGradient ends up holding the drawable from the latest bind of the selected
            // row, so it follows the current orientation.
            GradientFragment.defaultGradient = gradientDrawable;
        }else {
            holder.binding.selectedIndicator.setVisibility(View.GONE);
        }

        holder.binding.colorCard.setOnClickListener(view -> {

            int position = holder.getAdapterPosition();
            // A holder being removed reports NO_POSITION; returning early keeps -1 from being used
            // as a list index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Set on every tap, including a repeat tap on the swatch that is already selected.
            ColorPickerDialog.gradientSelected = true;

            playSound(R.raw.button_tap);

            GradientFragment.selectedIndex = position;

            // The same int[] object is stored, so StyleConfig and this list refer to one array.
            StyleConfig.backgroundGradientColors = gradients.get(position);
            // Orientation and shape are reset on each pick, discarding any earlier rotation.
            StyleConfig.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
            StyleConfig.gradientShape = GradientDrawable.RECTANGLE;

            // A full refresh moves the indicator to the tapped row and re-stores defaultGradient
            // when that row binds.
            notifyDataSetChanged();

        });
    }

    @NonNull
    @Override
    public GradientViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        ColorPaletteItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutRes, viewGroup, false);

        return new GradientViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return gradients.size();
    }

    class GradientViewHolder extends RecyclerView.ViewHolder {

        ColorPaletteItemBaseBinding binding;

        GradientViewHolder(@NonNull ColorPaletteItemBaseBinding itemBaseBinding) {
            super(itemBaseBinding.getRoot());
            this.binding = itemBaseBinding;
        }
    }
}
