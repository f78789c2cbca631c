/*
 * Lets the user edit a quote's text and sends the result back by broadcast. The text starts from
 * the "Quote" intent extra and can be replaced by a random database quote or by a broadcast
 * carrying a "SampleQuote" extra; buttons also open the sample and recent quote screens. Done
 * sends the text under quoteTextAction and closes, while Cancel closes without sending. The
 * receiver is registered in onCreate and unregistered in onDestroy, so it updates the field only
 * while this activity exists.
 */
package com.example.videomaster.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.databinding.QuoteChangeBinding;
import com.example.videomaster.utils.AppPreferences;

import bellaren.videostatus.boo.R;

public class EditQuoteTextActivity extends AppCompatActivity {
    QuoteChangeBinding binding;
    Activity activity;
    BroadcastReceiver quoteReceiver;
    String quoteText = "";
    /**
     * Action this activity listens for; any intent sent on it must carry a "SampleQuote" extra.
     */
    String quoteAction = "com.emergingcoders.quotescreator.BROADCAST_QUOTE";
    /**
     * Action used to send the edited text back, with the text in the "Quote" extra.
     */
    String quoteTextAction = "com.emergingcoders.quotescreator.BROADCAST_QUOTE_TEXT";

    /**
     * Plays a raw sound resource only when sound is on in AppPreferences; each tap gets its own
     * MediaPlayer, which releases itself on completion.
     */
    private void playTapSound(int tapSound) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer player = MediaPlayer.create(activity, tapSound);
            // MediaPlayer.create returns null when it cannot prepare the sound; the
            // NullPointerException that follows is caught here and only printed.
            try {
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                    player = MediaPlayer.create(activity, tapSound);
                }
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_quote_text);
        activity = this;

        // The launching intent must carry a non-null "Quote" extra; an empty string leaves the
        // field blank.
        quoteText = getIntent().getStringExtra("Quote");
        if (!quoteText.equalsIgnoreCase(""))
            binding.etQuoteText.setText(quoteText);

        // One clear icon marks an empty field and the other marks any text; the watcher below
        // keeps the icon in step with later edits.
        if (binding.etQuoteText.getText().toString().equalsIgnoreCase(""))
            binding.ivClearQuoteChange.setImageResource(R.drawable.ic_clear_text);
        else
            binding.ivClearQuoteChange.setImageResource(R.drawable.ic_clear_text_2);

        binding.etQuoteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etQuoteText.getText().toString().equalsIgnoreCase(""))
                    binding.ivClearQuoteChange.setImageResource(R.drawable.ic_clear_text);
                else
                    binding.ivClearQuoteChange.setImageResource(R.drawable.ic_clear_text_2);
            }
        });

        binding.ivCancelQuoteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playTapSound(R.raw.button_tap);
                onBackPressed();
            }
        });

        binding.ivClearQuoteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playTapSound(R.raw.button_tap);
                // Setting empty text fires afterTextChanged, which switches the icon back to the
                // empty-field one.
                binding.etQuoteText.setText("");
                quoteText = "";
            }
        });

        binding.ivDoneQuoteChange.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                playTapSound(R.raw.button_tap);
                // Sends whatever is in the field, including an empty string, and then closes.
                quoteText = binding.etQuoteText.getText().toString();
                Intent intent = new Intent(quoteTextAction);
                intent.putExtra("Quote", quoteText);
                sendBroadcast(intent);
                onBackPressed();
            }
        });

        quoteReceiver = new BroadcastReceiver() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onReceive(Context context, Intent intent) {
                // Replaces the whole field with the trimmed sample quote; the broadcast must
                // include "SampleQuote".
                binding.etQuoteText.setText(intent.getStringExtra("SampleQuote").trim() + "");
            }
        };
        // From API 33 the receiver is registered as not exported, so other apps cannot send to it;
        // older versions use plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(quoteReceiver, new IntentFilter(quoteAction), Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(quoteReceiver, new IntentFilter(quoteAction));
        binding.etQuoteText.requestFocus();

        binding.ivSampleQuotesGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playTapSound(R.raw.button_tap);
                Intent i1 = new Intent(activity, SampleQuotesActivity.class);
                // CLEAR_TOP closes any activities above an existing SampleQuotesActivity in the
                // task instead of stacking another copy.
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i1.putExtra("QuoteCategory", "All");
                startActivity(i1);
            }
        });

        binding.ivSampleQuotesRandom.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                playTapSound(R.raw.button_tap);
                QuotesDatabase database = new QuotesDatabase(activity);
                // Each tap reads a random quote from QuotesDatabase and replaces the field's text
                // with it, trimmed.
                binding.etQuoteText.setText(database.getRandomQuoteText().trim() + "");
            }
        });

        binding.ivSampleQuotesRecently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playTapSound(R.raw.button_tap);
                Intent i1 = new Intent(activity, RecentQuotesActivity.class);
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering inside try keeps a failure here from crashing teardown.
            unregisterReceiver(quoteReceiver);
        } catch (Exception e) {
        }
    }
}
