/*
 * Shows the host activity's font list in a dialog and applies a tapped font at once. A tap loads
 * the typeface from the app's assets under fonts/ and sets it on the activity's tvAddWM view. It
 * records the position in FontStyleAdapter.selectedIndex and in AppPreferences along with the
 * asset path, then refreshes the shared adapter so the selection mark moves. fontChanged remembers
 * that a font was picked, and only then does onDismiss ask the activity to deploy changes. The
 * host must be a CreateQuoteActivity, which owns both the adapter and the font list.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.utils.RecyclerItemClickListener;
import com.example.videomaster.databinding.FontTypeBinding;
import com.example.videomaster.premium.adapter.FontStyleAdapter;
import com.example.videomaster.utils.AppPreferences;

public class FontDialog extends DialogFragment {
    Activity activity;
    FontTypeBinding binding;
    Typeface font;
    /**
     * Stays false when the dialog closes without a tap, so closing without a choice deploys
     * nothing.
     */
    boolean fontChanged = false;

    /**
     * Plays only with sound on, and releases each player when it completes; failures are printed
     * and ignored.
     */
    private void playSound( int i) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, i);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, i);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mediaPlayer.release();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
        // deployChanges runs only after at least one font tap in this dialog.
        if (fontChanged) {
            ((CreateQuoteActivity) activity).deployChanges(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, bellaren.videostatus.boo.R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // The back key cancels the dialog, which also leads to onDismiss.
        getDialog().setCancelable(true);
        binding = DataBindingUtil.inflate(layoutInflater, bellaren.videostatus.boo.R.layout.dialog_layout_wm_fonts, viewGroup, false);
        activity = getActivity();
        // Tapping the outer layout closes the dialog.
        binding.firstLayout.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                  dismiss();
                                               }
                                               }
        );

        LinearLayoutManager linearLayoutManager_font = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(linearLayoutManager_font);
        // The adapter belongs to the activity, so it outlives this dialog and keeps its rows
        // between openings.
        binding.recyclerView.setAdapter(((CreateQuoteActivity) getActivity()).adapterWmFontFamily);
        binding.recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        playSound(bellaren.videostatus.boo.R.raw.button_tap);
                        // Position i indexes fontStyleArrayList directly, so the list and the
                        // adapter rows must be in the same order; the same i is saved as the font
                        // ID.
                        String str = ((CreateQuoteActivity) activity).fontStyleArrayList.get(i).getFileName();
                        AssetManager assets = getActivity().getApplicationContext().getAssets();
                        StringBuilder sb = new StringBuilder();
                        sb.append("fonts/");
                        sb.append(str);
                        // Example: a file name "serif.ttf" gives the asset path "fonts/serif.ttf";
                        // the same path is built again below for the preference.
                        font = Typeface.createFromAsset(assets, sb.toString());

                        ((CreateQuoteActivity) activity).tvAddWM.setTypeface(font);
                        // Static, so the adapter picks up the new selection when
                        // notifyDataSetChanged below redraws its rows.
                        FontStyleAdapter.selectedIndex = i;
                        fontChanged = true;

                        AppPreferences.setWMFontID(activity, i);

                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("fonts/");
                        sb2.append(str);
                        AppPreferences.setWMFonts(activity, sb2.toString());
                        ((CreateQuoteActivity) activity).adapterWmFontFamily.notifyDataSetChanged();
                    }
                })
        );
        return binding.getRoot();
    }
}
