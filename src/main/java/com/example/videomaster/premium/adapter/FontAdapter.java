/*
 * Lists font choices, drawing each row's name in its own typeface, loaded from the assets fonts
 * folder by file name. The row at the static selectedPosition is shaded. The adapter sets no click
 * handling; selectedPosition is public and static, so other code can change it and then refresh
 * the list.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.model.Model_Font_Style;
import com.example.videomaster.databinding.SimpleTextBinding;

import java.util.ArrayList;

public class FontAdapter  extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    ArrayList<Model_Font_Style> fonts;
    int layoutRes;
    Typeface typeface;
    Activity activity;
    /**
     * Shared by all instances and starts at index 13, so a list of 13 or fewer fonts shows no
     * highlight until this value is changed.
     */
    public static int selectedPosition = 13;

    public FontAdapter(ArrayList<Model_Font_Style> fonts, int layoutRes, Activity activity) {
        this.fonts = fonts;
        this.layoutRes = layoutRes;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder fontViewHolder, int i) {

        // A typeface is created from assets on every bind, e.g. file name "a.ttf" reads
        // "fonts/a.ttf". The field holds only the most recent one.
        typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fonts/" + fonts.get(i).getFileName());
        fontViewHolder.binding.titleText.setText(fonts.get(i).getName());
        fontViewHolder.binding.titleText.setTypeface(typeface);
        // Both branches set a color because a recycled row keeps its previous background: #AAAAAA
        // for the selected row, white for all others.
        fontViewHolder.binding.mainLayout.setBackgroundColor( (selectedPosition == i) ? Color.parseColor("#AAAAAA") : Color.WHITE);

    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SimpleTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutRes, viewGroup, false);
        return new FontViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    class FontViewHolder extends RecyclerView.ViewHolder {

        SimpleTextBinding binding;

        public FontViewHolder( @NonNull SimpleTextBinding textBinding) {
            super(textBinding.getRoot());
            this.binding = textBinding;
        }
    }

}
