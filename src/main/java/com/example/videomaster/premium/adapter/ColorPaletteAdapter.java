/*
 * Lets the user pick a stroke color for the quote text from a row of swatches. The chosen index is
 * kept in this adapter. A tap updates it and redraws every row. While the selected row is rebound,
 * it pushes its color into CreateQuoteActivity's dfFontStroke and marks strokeChanged. The hosting
 * Activity must therefore be a CreateQuoteActivity.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.model.ModelColorList;
import com.example.videomaster.databinding.ColorPaletteItemBaseBinding;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class ColorPaletteAdapter extends RecyclerView.Adapter<ColorPaletteAdapter.ColorPaletteViewHolder> {
    private ArrayList<ModelColorList> colors;
    private Activity activity;
    /**
     * -1 matches no row, so nothing is marked and no stroke color is applied until the first tap.
     */
    private int selectedPosition = -1; // Initially no selection

    public ColorPaletteAdapter(ArrayList<ModelColorList> colors, Activity activity) {
        this.colors = colors;
        this.activity = activity;
    }

    @Override
    public ColorPaletteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ColorPaletteItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.row_layout_color_palates, parent, false);
        return new ColorPaletteViewHolder(binding);
    }


    /**
     * Plays the tap sound only when sound is enabled; a failed create or a playback error is
     * printed and otherwise ignored.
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
    public void onBindViewHolder(ColorPaletteViewHolder holder, final int position) {
        holder.binding.paletteImage.setBackgroundColor(colors.get(position).getColor());

        // Binding the selected row is what applies the stroke. The color is written to
        // dfFontStroke and strokeChanged is set each time that row is rebound, including when it
        // scrolls back into view, not only on the tap. Row 1 shows the black check mark, every
        // other row the white one.
        if (selectedPosition == position) {
            holder.binding.selectedIndicator.setVisibility(View.VISIBLE);
            if (position == 1) {
                holder.binding.selectedIndicator.setImageResource(R.drawable.ic_right_black);
            } else {
                holder.binding.selectedIndicator.setImageResource(R.drawable.ic_right_white);
            }
            ((CreateQuoteActivity) activity).dfFontStroke.setStrokeColor(colors.get(holder.getAdapterPosition()).getColor());
            ((CreateQuoteActivity) activity).dfFontStroke.strokeChanged = true;
        } else {
            holder.binding.selectedIndicator.setVisibility(View.GONE);
        }

        holder.binding.colorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A holder already removed from the adapter reports NO_POSITION; such taps are
                // ignored before any sound or state change.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                playSound(R.raw.button_tap);

                selectedPosition = pos; // Update selected position
                // Every row is refreshed because the old selection is overwritten, not kept, and
                // each row must re-check whether its indicator shows.
                notifyDataSetChanged(); // Notify adapter of changes
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    class ColorPaletteViewHolder extends RecyclerView.ViewHolder {
        ColorPaletteItemBaseBinding binding;

        ColorPaletteViewHolder(ColorPaletteItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
