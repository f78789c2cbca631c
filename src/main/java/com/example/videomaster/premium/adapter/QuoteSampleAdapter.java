/*
 * Lists sample quotes and hands the tapped one back to another screen through a broadcast. Each
 * row shows the quote text. A tap plays the tap sound and sends an intent carrying the quote, an
 * empty author and a source marker of Sample. The current activity is then closed with
 * onBackPressed. Delivery depends on a receiver registered for the same action string.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class QuoteSampleAdapter extends RecyclerView.Adapter<QuoteSampleAdapter.QuoteViewHolder> {
    private Activity activity;
    private ArrayList<Quotes> quotes;
    private int layoutId;
    /**
     * Action the receiving screen must filter on; it is fixed here rather than passed in.
     */
    private String broadcastAction = "com.emergingcoders.quotescreator.BROADCAST_QUOTE";

    public QuoteSampleAdapter(ArrayList<Quotes> quotes, int layoutId, Activity activity) {
        this.quotes = quotes;
        this.layoutId = layoutId;
        this.activity = activity;
    }


    @Override
    public QuoteSampleAdapter.QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(layoutId, parent, false);
        return new QuoteViewHolder(view);
    }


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
    public void onBindViewHolder(QuoteViewHolder holder, final int position) {

        // The quote text comes from the model's getImageUrl value and is trimmed for display only.
        holder.quoteText.setText(quotes.get(position).getImageUrl().trim());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                Intent intent = new Intent(broadcastAction);
                // The untrimmed value is sent, so leading or trailing whitespace reaches the
                // receiver; the position is re-read from the holder at click time.
                intent.putExtra("SampleQuote", quotes.get(holder.getAdapterPosition()).getImageUrl());
                intent.putExtra("SampleQuoteBy", "");
                intent.putExtra("isFrom", "Sample");
                activity.sendBroadcast(intent);
                activity.onBackPressed();
            }
        });
    }


    @Override
    public int getItemCount() {
        return quotes.size();
    }

    class QuoteViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView quoteText;

        QuoteViewHolder(View view) {
            super(view);
            // The layout must contain cv_sample_quotes as a LinearLayout and tv_sample_quotes as a
            // TextView, or the assignments fail with a ClassCastException.
            container =  view.findViewById(R.id.cv_sample_quotes);
            quoteText =  view.findViewById(R.id.tv_sample_quotes);


        }
    }
}
