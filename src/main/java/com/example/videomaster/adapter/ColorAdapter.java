/*
 * Draws a palette of colour swatches from a layout the caller chooses and keeps one swatch
 * selected. The selection lives in the static CreateQuoteActivity.selectedWMColorPos, which is
 * shared with that activity. Binding the selected row shows a tick, black at position 1 and white
 * elsewhere, and pushes that row's colour to the activity through setWMFontColor. A tap stores the
 * new position and redraws the whole list, so the old tick clears and the rebind applies the new
 * colour. The host activity must be a CreateQuoteActivity.
 */
package com.example.videomaster.adapter;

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

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    private ArrayList<ModelColorList> colors;
    /**
     * layoutId is inflated as a ColorPaletteItemBaseBinding, so any layout passed in must produce
     * that binding type.
     */
    private int layoutId;
    private Activity activity;
    public ColorAdapter(ArrayList<ModelColorList> colors,int layoutId,Activity activity) {
        this.colors = colors;
        this.layoutId = layoutId;
        this.activity = activity;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ColorPaletteItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, parent, false);
        return new ColorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {

        ColorPaletteItemBaseBinding b=holder.binding;
        b.paletteImage.setBackgroundColor(colors.get(position).getColor());
        // Because the selection is static, it survives this adapter being recreated and is shared
        // by every ColorAdapter instance.
        if (CreateQuoteActivity.selectedWMColorPos == position) {
            b.selectedIndicator.setVisibility(View.VISIBLE);
            if(position==1)
                b.selectedIndicator.setImageResource(R.drawable.ic_right_black);
            else
                b.selectedIndicator.setImageResource(R.drawable.ic_right_white);
            ((CreateQuoteActivity)activity).setWMFontColor(colors.get(holder.getAdapterPosition()).getColor());
        } else
            b.selectedIndicator.setVisibility(View.GONE);
        b.colorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                playSound(R.raw.button_tap);
                CreateQuoteActivity.selectedWMColorPos = pos;
                // notifyDataSetChanged rebinds every row, which both moves the tick and makes the
                // newly selected row call setWMFontColor.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder{
        ColorPaletteItemBaseBinding binding;

        ColorViewHolder(ColorPaletteItemBaseBinding binding) {
            super(binding.getRoot());this.binding = binding;}
    }
    /**
     * Plays a one-shot sound only when the sound preference is on, using a new MediaPlayer for
     * each call that is released on completion.
     */
    private void playSound(int audioResource) {
        if (AppPreferences.getIsSoundOn(activity)) {
            // MediaPlayer.create returns null when it fails, and the NullPointerException that
            // follows is caught below and only printed.
            MediaPlayer mp = MediaPlayer.create(activity, audioResource);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(activity, audioResource);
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
}
