/*
 * Lists the available fonts, each row showing the font's name drawn in that font. The highlighted
 * row is the one matching the static selectedIndex, which every instance shares and nothing in
 * this class changes. Whoever changes it must notify the adapter for the rows to repaint.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.model.Model_Font_Style;
import com.example.videomaster.databinding.TextItemBinding;

import java.util.ArrayList;

public class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.FontStyleViewHolder> {
    // Position of the highlighted font
    public static int selectedIndex = 13;
    private Activity activity;
    private ArrayList<Model_Font_Style> fonts;
    private int layoutId;

    public FontStyleAdapter(ArrayList<Model_Font_Style> fonts, int layoutId, Activity activity) {
        this.fonts = fonts;
        this.layoutId = layoutId;
        this.activity = activity;
    }

    @Override
    public FontStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, parent, false);
        return new FontStyleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FontStyleViewHolder holder, int position) {
        // The typeface is loaded from the assets fonts folder on every bind using the model's file
        // name; a name with no matching asset makes Typeface.createFromAsset throw.
        Typeface tp = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fonts/" + fonts.get(position).getFileName());
        holder.binding.titleText.setText(fonts.get(position).getName());
        holder.binding.titleText.setTypeface(tp);
        // Grey #AAAAAA marks the row equal to selectedIndex, initially 13. All others are reset to
        // white, so recycled rows lose an old highlight.
        holder.binding.rootLayout.setBackgroundColor(selectedIndex == position ? Color.parseColor("#AAAAAA") : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    class FontStyleViewHolder extends RecyclerView.ViewHolder {
        TextItemBinding binding;

        FontStyleViewHolder(TextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
