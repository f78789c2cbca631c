/*
 * Shows a centred dialog that lists the host activity's font family adapter in a vertical list and
 * lets the user pick a font. Tapping a row plays a tap sound and loads the matching typeface from
 * the assets "fonts/" folder into StyleConfig and the quote text. It then stores the asset path
 * and row index in the "MP" preferences, copies the index into FontAdapter and StyleConfig,
 * refreshes the adapter and calls deployChanges(true). Tapping the outer container dismisses the
 * dialog, and dismissal clears the activity's isShowingDialog flag. Every path casts getActivity()
 * to CreateQuoteActivity, so the dialog must be hosted by that activity.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.utils.RecyclerItemClickListener;
import com.example.videomaster.databinding.RecyclerBaseBinding;
import com.example.videomaster.premium.adapter.FontAdapter;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.utils.AppPreferences;

import bellaren.videostatus.boo.R;

public class FontFamilyDialog extends DialogFragment {

    RecyclerBaseBinding binding;
    SharedPreferences prefs;
    /**
     * Assigned in onCreateView, and the click handlers read it, so clicks are only handled after
     * the view has been created.
     */
    Activity activity;

    /**
     * Plays only when AppPreferences.getIsSoundOn is true. The fresh player releases itself when done, and
     * failures are printed and swallowed so font selection still proceeds.
     */
    private void playClickSound(int soundResId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, soundResId);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, soundResId);
                }
                mediaPlayer.start();
                // The listener is attached after start(), and it frees the player that each tap
                // creates once its sound ends.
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
    public void onDismiss(@NonNull DialogInterface dialog) {
        // This cast requires the host to be CreateQuoteActivity whenever the dialog is dismissed.
        super.onDismiss(dialog);
        // Reset flags and selections
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set in onCreate, before the framework builds the Dialog, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // getDialog() is non-null here only because the fragment is shown as a dialog; calling
        // this for a plain embedded fragment would fail.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_layout_font_family, viewGroup, false);
        this.activity = getActivity();

        if (activity != null)
            prefs = activity.getSharedPreferences("MP", Context.MODE_PRIVATE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter belongs to the activity, so the notifyDataSetChanged in the click handler
        // refreshes the same list this dialog shows.
        binding.recyclerView.setAdapter(((CreateQuoteActivity) this.activity).adapterFontFamily);

        // The click position indexes fontStyleArrayList directly, so that list must match
        // adapterFontFamily's rows in order and length.
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this.activity, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                playClickSound(R.raw.button_tap);
                // The asset path is "fonts/" plus the row's file name, so a row with file name
                // a.ttf loads fonts/a.ttf.
                String quoteText = ((CreateQuoteActivity) FontFamilyDialog.this.activity).fontStyleArrayList.get(i).getFileName();
                Activity activity = FontFamilyDialog.this.activity;
                StringBuilder sb = new StringBuilder();
                sb.append("fonts/");
                sb.append(quoteText);
                StyleConfig.typeface = Typeface.createFromAsset(activity.getAssets(), sb.toString());
                ((CreateQuoteActivity) FontFamilyDialog.this.activity).tvQuote.setTypeface(StyleConfig.typeface);
                // This is the same "MP" file. apply() writes in the background, and "FontID" keeps
                // the row index.
                Editor editor = FontFamilyDialog.this.getActivity().getSharedPreferences("MP", Context.MODE_PRIVATE).edit();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("fonts/");
                sb2.append(quoteText);
                // "Fonts" stores the full asset path including the "fonts/" prefix, not the bare
                // file name.
                editor.putString("Fonts", sb2.toString());
                editor.putInt("FontID", i);
                editor.apply();
                // The row index is also kept in FontAdapter.selectedPosition and
                // StyleConfig.fontIndex.
                FontAdapter.selectedPosition = i;
                StyleConfig.fontIndex = i;
                ((CreateQuoteActivity) FontFamilyDialog.this.getActivity()).adapterFontFamily.notifyDataSetChanged();
                ((CreateQuoteActivity) FontFamilyDialog.this.getActivity()).deployChanges(true);
            }
        }));
        binding.flContainer.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
        // Setting even a null listener makes the inner container clickable, so taps inside it are
        // consumed and do not reach flContainer's dismiss handler.
        binding.rlContainer.setOnClickListener(null);
        return binding.getRoot();
    }
}
