/*
 * Shows a palette of color swatches and marks the one whose index equals the static
 * CreateQuoteActivity.selectedColorPosition. The selection lives in that static field, not in the
 * adapter. A tap writes the new index and calls notifyDataSetChanged, and rebinding the selected
 * row sends its color and the current StyleConfig stroke color to the quote text. The hosting
 * activity must be a CreateQuoteActivity for those casts to work.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.model.ModelColorList;
import com.example.videomaster.databinding.ColorPaletteItemBaseBinding;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {


    private ArrayList<ModelColorList> colors;
    private Activity activity;
    private int layoutRes;

    public ColorAdapter(ArrayList<ModelColorList> colorList, int layoutRes, Activity activity) {
        this.colors = colorList;
        this.layoutRes = layoutRes;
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
    public void onBindViewHolder(@NonNull final ColorViewHolder holder, int i) {

        holder.binding.paletteImage.setBackgroundColor(colors.get(i).getColor());


        // Binding, not the click, applies the color, so every rebind of the selected row re-sends
        // the color to the activity, including a rebind caused by scrolling.
        if (CreateQuoteActivity.selectedColorPosition == i){
            holder.binding.selectedIndicator.setVisibility(View.VISIBLE);
            // Index 1 gets the black check mark and every other selected index gets the white one;
            // e.g. selecting index 4 shows ic_right_white.
            if (i == 1){
                holder.binding.selectedIndicator.setImageResource(R.drawable.ic_right_black);
            }else {
                holder.binding.selectedIndicator.setImageResource(R.drawable.ic_right_white);
            }

            ((CreateQuoteActivity)activity).setSelectedFontColor(colors.get(holder.getAdapterPosition()).getColor());
            ((CreateQuoteActivity)activity).tvQuote.setStrokeColor(StyleConfig.strokeColor);

        }else {
            holder.binding.selectedIndicator.setVisibility(View.GONE);
        }

        holder.binding.colorCard.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the holder is being removed or its data is waiting on layout;
            // returning early keeps -1 from being used as a list index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            playSound(R.raw.button_tap);
            CreateQuoteActivity.selectedColorPosition = position;
            // A full refresh lets the old row hide its indicator while the new row shows its
            // indicator and pushes its color to the activity.
            notifyDataSetChanged();

        });
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ColorPaletteItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutRes, viewGroup, false);
        return new ColorViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {

        ColorPaletteItemBaseBinding binding;

        ColorViewHolder(@NonNull ColorPaletteItemBaseBinding paletteItemBaseBinding) {
            super(paletteItemBaseBinding.getRoot());
            this.binding = paletteItemBaseBinding;
        }
    }
}
