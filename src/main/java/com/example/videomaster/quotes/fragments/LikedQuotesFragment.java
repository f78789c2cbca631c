/*
 * Shows the quotes the user has liked in a vertical list, read once from QuotesDatabase when the
 * view is created. It also lets the user share a quote as plain text or as a PNG snapshot of a
 * view. When there are no liked quotes, no adapter is created and a title text is shown in place
 * of the list. The fragment passes itself to QuotesAdapter2 and exposes public methods for sharing
 * and for the empty state.
 */
package com.example.videomaster.quotes.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.databinding.FabListBinding;
import com.example.videomaster.quotes.adapter.QuotesAdapter2;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.quotes.utils.QuoteImageSaver;
import com.example.videomaster.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class LikedQuotesFragment extends Fragment {
    FabListBinding binding;
    Activity activity;
    QuotesAdapter2 adapter;
    ArrayList<Object> likedQuotes = new ArrayList<>();
    String lastQuoteIds = "0";
    String searchQuery = "";
    boolean isSearching = false;
    int pageCount = 0;

    public LikedQuotesFragment() {
    }

    private void scrollToTop(View view) {
        playButtonSound(R.raw.button_tap);
        binding.recyclerView.smoothScrollToPosition(0);
    }

    private void playButtonSound(int buttonTap) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, buttonTap);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, buttonTap); // Recreate MediaPlayer
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(MediaPlayer::release); // Release MediaPlayer after playback
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap sized to the view's current width and height. A
     * view with zero width or height makes Bitmap.createBitmap throw, and the catch in
     * shareAsImage absorbs that exception.
     */
    private static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only switches to the empty layout and never shows the list again, so it fits calls made
     * after items have been removed.
     */
    public void updateEmptyState() {
        //If adapter is empty, load empty layout
        if (adapter.getItemCount() == 0) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the snapshot as a PNG into the FacebookSdk cache directory, naming it by the current
     * time in milliseconds. It then shares the file through a content URI from the app's
     * ".provider" FileProvider authority and copies it to the gallery. Any exception stops the
     * remaining steps and is only printed.
     */
    public void shareAsImage(View view) {
        try {
            Bitmap b = captureView(view);
            File newPath = new File(com.facebook.FacebookSdk.getCacheDir(), System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(newPath);
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            newPath.setReadable(true, false);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri fileUri = FileProvider.getUriForFile(
                    activity,
                    activity.getApplicationContext().getPackageName() + ".provider",
                    newPath);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_quote));
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.app_name)), 100);
            QuoteImageSaver.saveToGallery(activity, newPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the quote text, with the app name as the subject, through a system chooser.
     */
    public void shareText(String quote) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, quote);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.app_name)), 100);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_liked_quotes, container, false);
        activity = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        QuotesDatabase quotesDatabase = new QuotesDatabase(activity);
        // The list field outlives the view, so it is cleared first; otherwise a recreated view
        // would show each liked quote twice.
        likedQuotes.clear();
        likedQuotes.addAll(quotesDatabase.getLikedQuotes());
        // An adapter is created only when there is something to show; otherwise the title text
        // takes the list's place.
        if (likedQuotes.size() > 0) {
            adapter = new QuotesAdapter2(likedQuotes, activity, this);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button shows once the first visible row is past index 5. For example, row 6
                // at the top shows it, and scrolling back to row 5 hides it.
                int totalScroll = layoutManager.findFirstVisibleItemPosition();
                if (totalScroll > 5)
                    binding.floatingButton.show();
                else
                    binding.floatingButton.hide();

            }
        });
        binding.floatingButton.setOnClickListener(this::scrollToTop);

        return binding.getRoot();
    }

}
