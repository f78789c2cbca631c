/*
 * Shows saved recent quotes in a RecyclerView using a row layout supplied by the caller, and lets
 * the user reuse or delete one. A tap sends the quote and its author in a broadcast and then
 * leaves the screen with onBackPressed, so a receiver registered for that action gets them. A long
 * press opens a confirm dialog whose delete option removes the quote from QuotesDatabase and asks
 * RecentQuotesActivity to refresh. Deletion therefore needs the activity passed in to be that
 * class.
 */
package com.example.videomaster.premium.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.activity.RecentQuotesActivity;
import com.example.videomaster.createquote.model.Model_Recent_Quotes;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.databinding.VideoCardItemBinding;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class RecentQuotesAdapter extends RecyclerView.Adapter<RecentQuotesAdapter.RecentQuoteViewHolder> {
    /**
     * Action string of the tap broadcast; only receivers registered for this exact action get the
     * chosen quote.
     */
    private String broadcastAction = "com.emergingcoders.quotescreator.BROADCAST_QUOTE";
    /**
     * Row layout chosen by the caller; it must contain tv_recent_quote_text, tv_recent_quote_by
     * and cv_recent_quote, which the holder looks up.
     */
    private int layoutResId;
    private Activity activity;
    private ArrayList<Model_Recent_Quotes> items;

    public RecentQuotesAdapter(ArrayList<Model_Recent_Quotes> items, int layoutResId, Activity activity) {
        this.items = items;
        this.layoutResId = layoutResId;
        this.activity = activity;
    }

    /**
     * Plays the sound only when AppPreferences reports sound on, with a new MediaPlayer per call
     * that releases itself when the clip ends.
     */
    private void playSound(int soundId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mp = MediaPlayer.create(activity, soundId);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(activity, soundId);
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

    class RecentQuoteViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView author;
        LinearLayout container;

        RecentQuoteViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_recent_quote_text);
            author = itemView.findViewById(R.id.tv_recent_quote_by);
            container = itemView.findViewById(R.id.cv_recent_quote);
        }
    }

    @Override
    public RecentQuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(layoutResId, parent, false);
        return new RecentQuoteViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecentQuoteViewHolder holder, final int position) {
        holder.title.setText(
                items.get(position).getQuote().trim()
        );

        // A non-empty author gets a leading dash, so " Unknown " shows as "- Unknown". The check
        // runs before trimming, so an author made only of spaces still shows a bare "- ".
        if (!items.get(position).getQuoteBy().equalsIgnoreCase("")) {
            holder.author.setText(
                    "- " +
                            items.get(position).getQuoteBy().trim()
            );
        } else {
            holder.author.setText(
                    "" +
                            items.get(position).getQuoteBy().trim()
            );

        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);

                // The quote travels as the extras SampleQuote and SampleQuoteBy, and isFrom
                // "Recent" marks its source for the receiver.
                Intent intent = new Intent(broadcastAction);
                intent.putExtra("SampleQuote", (items.get(holder.getAdapterPosition())).getQuote());
                intent.putExtra("SampleQuoteBy", (items.get(holder.getAdapterPosition())).getQuoteBy());
                intent.putExtra("isFrom", "Recent");
                activity.sendBroadcast(intent);
                // Closes the screen right after broadcasting, so picking a quote also leaves the
                // list.
                activity.onBackPressed();

            }
        });
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final VideoCardItemBinding videoCardItemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_delete_r_q, null, false);
                final Dialog dialog = new Dialog(activity, R.style.ConfirmDialog);
                dialog.setContentView(videoCardItemBinding.getRoot());
                // Not cancelable, so only the two option cards close this dialog.
                dialog.setCancelable(false);
                dialog.show();
                videoCardItemBinding.card1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playSound(R.raw.button_tap);

                        dialog.dismiss();
                    }
                });
                videoCardItemBinding.card2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playSound(R.raw.button_tap);

                        dialog.dismiss();
                        // Deletes by the quote's database id. The adapter's list is not changed
                        // here; the activity's refreshRecentQuotes gets the position instead.
                        new QuotesDatabase(activity).deleteRecentQuote((items.get(holder.getAdapterPosition())).getId());
                        ((RecentQuotesActivity) activity).refreshRecentQuotes(holder.getAdapterPosition());
                    }
                });
                // Returning true consumes the long press, so the click handler does not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
