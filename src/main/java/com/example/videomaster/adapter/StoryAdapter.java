/*
 * Keeps the caller's story list and user by reference. onCreateViewHolder inflates a data-bound
 * cell, and onBindViewHolder fills the cell's image and sets its tap. onStoryClick turns the
 * tapped story and the shared user into JSON for the preview intent.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.videomaster.activity.PreviewActivity;
import com.example.videomaster.databinding.ItemImageFrameBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.graph.StoryDetails.Item;
import com.example.videomaster.graph.StoryDetails.User;
import com.google.gson.Gson;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

/**
 * Grid cells of one user's stories: the story's image (a video story shows its cover image). A tap
 * opens the story in PreviewActivity ("Item" and "User" as Gson JSON), where it is saved, shared
 * or reposted.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount reads the current size and the owner must
     * notify the adapter after changing the list.
     */
    private final ArrayList<Item> stories;
    private final Activity activity;
    /**
     * Owner of every story in this grid; each tap sends this same user beside the tapped story.
     */
    private final User user;

    public StoryAdapter(ArrayList<Item> stories, Activity activity, User user) {
        this.stories = stories;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the binding, so binds reach the image view without searching the view
        // tree.
        ItemImageFrameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_statusdownloader, parent, false);
        return new StoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        Item story = stories.get(position);
        // Each link is checked because a story may lack image versions or have an empty candidate
        // list, and then no image load starts for this cell. Only the first candidate is used:
        // with three sizes listed, index 0 is loaded.
        if (story.getImageVersions() != null && story.getImageVersions().getCandidates() != null
                && story.getImageVersions().getCandidates().size() > 0) {
            Glide.with(activity).load(story.getImageVersions().getCandidates().get(0).getUrl()).into(holder.binding.ivProfilePic);
        }
        // The listener captures this bind's story, so a recycled holder opens whatever story it
        // was last bound to.
        holder.itemView.setOnClickListener(view -> onStoryClick(story));
    }

    private void onStoryClick(Item story) {
        Globals.playSound(activity, R.raw.button_tap);
        Intent intent = new Intent(activity, PreviewActivity.class);
        // Both extras are JSON strings, so the receiver must parse them back as Item and User; a
        // new Gson is built for each extra.
        intent.putExtra("Item", new Gson().toJson(story));
        intent.putExtra("User", new Gson().toJson(user));
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    static class StoryViewHolder extends RecyclerView.ViewHolder {
        final ItemImageFrameBinding binding;

        StoryViewHolder(ItemImageFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
