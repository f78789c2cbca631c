/*
 * Renders color swatches whose selection lives in static fields of ColorPaletteFragment rather
 * than in this adapter. A tap stores the tapped index in ColorPaletteFragment.selectedColorIndex,
 * redraws every row and raises ColorPickerDialog.colorSelected. During that redraw the selected
 * row writes its color into ColorPaletteFragment.selectedColor. The caller supplies the row
 * layout, which must provide the paletteImage, selectedIndicator and colorCard views of the shared
 * binding.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.model.ModelColorList;
import com.example.videomaster.databinding.ColorPaletteItemBaseBinding;
import com.example.videomaster.createquote.dialog.ColorPaletteFragment;
import com.example.videomaster.createquote.dialog.ColorPickerDialog;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorListViewHolder> {
    private Activity activity;
    private ArrayList<ModelColorList> colors;
    private int layoutId;


    public ColorListAdapter(ArrayList<ModelColorList> colors, int layoutId, Activity activity) {
        this.colors = colors;
        this.layoutId = layoutId;
        this.activity = activity;
    }

    @Override
    public ColorListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ColorPaletteItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, parent, false);
        return new ColorListViewHolder(binding);
    }

    /**
     * Same tap sound as the other lists: it plays only when the sound preference is on and
     * releases itself on completion, and failures are printed and ignored.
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
    public void onBindViewHolder(ColorListViewHolder holder, final int position) {
        holder.binding.paletteImage.setBackgroundColor(colors.get(position).getColor());
        // The selected color is published only while its row is being bound. So selectedColor
        // changes when notifyDataSetChanged rebinds the visible rows, not at the moment of the
        // tap.
        if (ColorPaletteFragment.selectedColorIndex == position) {
            holder.binding.selectedIndicator.setVisibility(View.VISIBLE);
            // Row 1 gets the black check mark and every other selected row the white one.
            if (position == 1) {
                holder.binding.selectedIndicator.setImageResource(R.drawable.ic_right_black);
            } else {
                holder.binding.selectedIndicator.setImageResource(R.drawable.ic_right_white);
            }
            ColorPaletteFragment.selectedColor = colors.get(holder.getAdapterPosition()).getColor();
        } else {
            holder.binding.selectedIndicator.setVisibility(View.GONE);
        }

        holder.binding.colorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A holder already removed from the adapter reports NO_POSITION; such taps are
                // dropped before any sound or state change.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                playSound(R.raw.button_tap);
                ColorPaletteFragment.selectedColorIndex=pos;
                // Rebinding all rows both hides the old indicator and shows the new one, since the
                // previous index is overwritten and not kept.
                notifyDataSetChanged();
                ColorPickerDialog.colorSelected = true;
            }
        });
    }


    @Override
    public int getItemCount() {
        return colors.size();
    }

    class ColorListViewHolder extends RecyclerView.ViewHolder {
        ColorPaletteItemBaseBinding binding;

        ColorListViewHolder(ColorPaletteItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
