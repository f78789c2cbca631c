/*
 * Winner cards are filled from the caller's live list. Each holder looks up its three views once
 * and binds fill them. A tap plays the button sound and starts the winner screen with that winner
 * serialized. Besides the list and the activity, no state is kept.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.videomaster.activity.WinnerActivity;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.WinnerData;
import com.google.gson.Gson;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

/**
 * Cards of the winner list: photo, name and amount won. A tap opens the winner's card
 * (WinnerActivity, the winner as Gson JSON in "winner_object").
 */
public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.WinnerViewHolder> {

    /**
     * Kept by reference, and getItemCount follows it, so the owner's additions show once it
     * notifies the adapter.
     */
    private final ArrayList<WinnerData> winners;
    private final Activity activity;

    public WinnerListAdapter(ArrayList<WinnerData> winners, Activity activity) {
        this.winners = winners;
        this.activity = activity;
    }

    @Override
    public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Plain inflation without data binding, so the holder finds its views by id instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_winner_list, parent, false);
        return new WinnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WinnerViewHolder holder, int position) {
        WinnerData winner = winners.get(position);
        Glide.with(activity).load(winner.getImageUrl()).into(holder.ivWinner);
        holder.tvName.setText(winner.getName());
        // The amount comes after the localized label and a space, with a fixed suffix after it:
        // amount 50 gives the label, a space, 50, then the suffix.
        holder.tvAmount.setText(activity.getString(R.string.won_amount) + " " + winner.getAmount() + " Paytm Cash!");
        // The tap uses the winner captured at this bind.
        holder.itemView.setOnClickListener(view -> onWinnerClick(winner));
    }

    private void onWinnerClick(WinnerData winner) {
        Globals.playSound(activity, R.raw.button_tap);
        Intent intent = new Intent(activity, WinnerActivity.class);
        // The winner travels as a JSON string under winner_object, and the receiving screen must
        // parse it back into WinnerData.
        intent.putExtra("winner_object", new Gson().toJson(winner));
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    static class WinnerViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivWinner;
        final TextView tvName;
        final TextView tvAmount;

        WinnerViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so each bind reuses them; these ids must exist in
            // row_winner_list or the fields stay null.
            ivWinner = itemView.findViewById(R.id.iv_winner);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
