/*
 * Each row is filled from the user inside its TrayModel. The bind step reads that user once and
 * hands the same object to the tap handler, which plays the tap sound before starting the story
 * screen. The list belongs to the caller and getItemCount reads it live.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.videomaster.activity.InstaUserStoryActivity;
import com.example.videomaster.databinding.ItemCardBinding2;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.graph.StoryDetails.User;
import com.example.videomaster.graph.TrayModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

/**
 * Rows of the story tray: each user who has stories, with picture, full name and username. A tap
 * opens that user's stories (InstaUserStoryActivity, the user as Gson JSON in "UserData").
 */
public class TrayAdapter extends RecyclerView.Adapter<TrayAdapter.TrayViewHolder> {

    /**
     * Not copied, so rows follow the caller's list once the caller notifies the adapter of a
     * change.
     */
    private final ArrayList<TrayModel> trayList;
    private final Activity activity;

    public TrayAdapter(ArrayList<TrayModel> trayList, Activity activity) {
        this.trayList = trayList;
        this.activity = activity;
    }

    @Override
    public TrayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps this typed binding, so later binds need no view lookups.
        ItemCardBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_main_story_detail, parent, false);
        return new TrayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TrayViewHolder holder, int position) {
        User user = trayList.get(position).getUser();
        holder.binding.textPrimary.setText(user.getFullName());
        // The handle gets a leading at sign, so a username abc shows as @abc.
        holder.binding.textSecondary.setText("@" + user.getUsername());
        // The default avatar stands in while the picture loads.
        Glide.with(activity).load(user.getProfilePicUrl()).placeholder(R.drawable.default_avatar_ad).into(holder.binding.imageView);
        // The click handler gets the user captured at this bind, and rebinding the holder replaces
        // the listener.
        holder.itemView.setOnClickListener(view -> onUserClick(user));
    }

    private void onUserClick(User user) {
        Globals.playSound(activity, R.raw.button_tap);
        Intent intent = new Intent(activity, InstaUserStoryActivity.class);
        // The user goes as a JSON string, so the receiver must parse it back into User under the
        // key UserData.
        intent.putExtra("UserData", new Gson().toJson(user));
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return trayList.size();
    }

    static class TrayViewHolder extends RecyclerView.ViewHolder {
        final ItemCardBinding2 binding;

        TrayViewHolder(ItemCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
