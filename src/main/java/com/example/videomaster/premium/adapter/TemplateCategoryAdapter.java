/*
 * Feeds a list of template categories to an AdapterView, showing each category's name in a
 * recycled row. getView inflates a row only when no recycled view is supplied and caches its
 * TextView in a holder stored as the view's tag. Later binds just set the text.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.videomaster.createquote.model.ModelTemplateCategory;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class TemplateCategoryAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<ModelTemplateCategory> categories;

    public TemplateCategoryAdapter(ArrayList<ModelTemplateCategory> categories, Activity activity) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The category's own id is used as the item id, so item ids are distinct only if the
        // models' ids are.
        return categories.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;

        if (convertView == null) {
            holder = new CategoryViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_sample_quotes_category, parent, false);
            holder.categoryText = convertView.findViewById(R.id.tv_sample_quotes_category);
            convertView.setTag(holder);
        } else {
            // Recycled views always carry the holder set at inflation, since every inflated row is
            // tagged before it is returned.
            holder = (CategoryViewHolder) convertView.getTag();
        }

        holder.categoryText.setText(categories.get(position).getName());
        return convertView;
    }

    class CategoryViewHolder {
        TextView categoryText;
    }
}
