/*
 * Lists audio tracks grouped into albums, lets the user search and preview them, and lets the user
 * pick a fixed-length clip from one track, which is then broadcast for use elsewhere. onCreate
 * wires the song and album adapters, starts AlbumLoadTask in the background, and loads a banner ad
 * unless ads were removed. The task's result fills an "ALL" album plus one entry per album and
 * shows every song. A single MediaPlayer serves both list previews and the trim dialog. In the
 * dialog, loopRunnable and seekRunnable pass control between two Handlers so playback keeps
 * jumping back to rangeStart. The searchOpen, albumPanelOpen and editDialogOpen flags decide which
 * panels are shown and whether that loop is armed.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.adapter.AlbumAdapter;
import com.example.videomaster.adapter.SongListAdapter;
import com.example.videomaster.databinding.RangeSeekBarBaseBinding;
import com.example.videomaster.databinding.SearchBarBinding2;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSongAlbum;
import com.example.videomaster.model.ModelSongList;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.SongUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.Vector;

import bellaren.videostatus.boo.R;

public class SongListActivity extends AppCompatActivity {

    /**
     * Same object as this, kept as a Context for lambdas and anonymous listeners.
     */
    private Activity activity;
    private SearchBarBinding2 songListBinding;

    /**
     * Created once in onCreate and reused for every track through reset() in playSong. It is
     * released by sendCutBroadcast and onDestroy, and later calls on it only fail inside the try
     * blocks that swallow them.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Both Handlers are created in onCreate on the main thread. playbackHandler queues
     * loopRunnable and delayHandler queues seekRunnable, so each runnable can be cancelled on its
     * own.
     */
    private Handler playbackHandler;
    private Vector<ModelSongList> songs = new Vector<>();
    private Vector<ModelSongAlbum> albums = new Vector<>();
    private SongListAdapter songAdapter;
    private AlbumAdapter albumAdapter;

    /**
     * True only while the trim dialog is up; playSong arms the loop timer only when this is set.
     */
    private boolean editDialogOpen = false;
    /**
     * Set when the search field expands; onBackPressed then returns to the list instead of leaving
     * the screen.
     */
    private boolean searchOpen = false;
    /**
     * Kept through a search so showSongListView can bring the album panel back afterwards.
     */
    private boolean albumPanelOpen = false;

    /**
     * Selected clip bounds in milliseconds, read by seekRunnable and sent by sendCutBroadcast.
     */
    private long rangeStart = 0, rangeEnd = 0;
    private Handler delayHandler;

    /**
     * Clip length in seconds, taken from the "audio_gap" extra; every timer multiplies it by 1000.
     */
    private long audioGap = 0;
    private String searchTerm = "";

    private AdView bannerAdView;

    /**
     * Fires once a clip length has played and queues seekRunnable one second later. Removing any
     * pending copy first keeps at most one seek queued. With audioGap 15, the audio plays 16 s
     * from rangeStart before jumping back.
     */
    Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                delayHandler.removeCallbacks(seekRunnable);
                delayHandler.postDelayed(seekRunnable, 1000);
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Jumps back to the clip start and re-arms loopRunnable, which closes the loop. Failures, such
     * as a player that has already been released, are ignored.
     */
    Runnable seekRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                mediaPlayer.seekTo((int) rangeStart);
                playbackHandler.removeCallbacks(loopRunnable);
                playbackHandler.postDelayed(loopRunnable, audioGap * 1000);
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Restores the normal list after a search: stops any preview and shows either the album panel
     * or the song list, depending on albumPanelOpen.
     */
    private void showSongListView() {
        searchOpen = false;
        stopPlayer();
        songAdapter.resetSearch();
        if (albumPanelOpen) {
            songListBinding.leftLayout.setVisibility(View.VISIBLE);
            songListBinding.recyclerList.setVisibility(View.GONE);
        } else {
            songListBinding.leftLayout.setVisibility(View.GONE);
            songListBinding.recyclerList.setVisibility(View.VISIBLE);
        }

        songListBinding.rightLayout.setVisibility(View.GONE);
        // centerLayout is the empty-state view, shown only when no albums were loaded.
        if (albums.size() > 0) {
            songListBinding.centerLayout.setVisibility(View.GONE);
        } else {
            songListBinding.rightLayout.setVisibility(View.GONE);
            songListBinding.centerLayout.setVisibility(View.VISIBLE);
        }
        // Collapses the search field back to its icon.
        songListBinding.searchView.setIconified(true);
        songListBinding.searchView.setIconified(true);
    }

    /**
     * Opens the trim dialog for one track. The selection defaults to the first audioGap seconds,
     * the range bar spans the full duration, and playback starts with the loop armed. Moving the
     * thumbs commits a new start through onRangeSelected, and Done hands the result to
     * sendCutBroadcast.
     */
    private void showEditDialog(String title, String path) {
        editDialogOpen = true;
        rangeStart = 0;
        // Example: with audioGap 10, the initial selection is 0 to 10000 ms.
        rangeEnd = audioGap * 1000;
        RangeSeekBarBaseBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_edit_music, null, false);
        Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setContentView(dialogBinding.getRoot());
        // Back cannot dismiss the dialog, so only the cancel, close and done handlers leave it,
        // and each of them resets the player and the flag.
        dialog.setCancelable(false);
        if (!dialog.isShowing()) dialog.show();

        try {
            Glide.with(activity).load(R.drawable.music_visualizer).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(dialogBinding.visualizerImage);
        } catch (Exception ignored) {
        }

        dialogBinding.visualizerImage.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
        dialogBinding.cancelView.setOnClickListener(v -> onDialogCancelClicked(dialog, v));

        dialogBinding.closeButton.setOnClickListener(v -> onDialogCloseClicked(dialog, v));

        // The bar works in milliseconds from 0 to the track duration. The fixed gap keeps the two
        // thumbs exactly audioGap*1000 apart.
        dialogBinding.rangeSeekbar.setMinValue(0f)
                .setMaxValue(getAudioDuration(activity, path))
                .setFixGap(audioGap * 1000)
                .setLeftThumbDrawable(R.drawable.ic_left_thumb_music)
                .setLeftThumbHighlightDrawable(R.drawable.ic_left_thumb_music)
                .setRightThumbDrawable(R.drawable.ic_right_thumb_music)
                .setRightThumbHighlightDrawable(R.drawable.ic_right_thumb_music)
                .setDataType(2)
                .apply();

        // editDialogOpen is already true here, so playSong also starts the loop timer.
        playSong(path);

        dialogBinding.startTimeText.setText(Globals.formatDuration(0));
        dialogBinding.endTimeText.setText(Globals.formatDuration(getAudioDuration(activity, path)));
        dialogBinding.selectedStartText.setText(Globals.formatDuration(0));
        dialogBinding.selectedEndText.setText(Globals.formatDuration(audioGap * 1000));

        // Fires while the user drags and only updates the labels; playback moves only when the
        // final-value listener fires.
        dialogBinding.rangeSeekbar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            dialogBinding.selectedStartText.setText(Globals.formatDuration(minValue.longValue()));
            dialogBinding.selectedEndText.setText(Globals.formatDuration(maxValue.longValue()));
        });

        dialogBinding.rangeSeekbar.setOnRangeSeekbarFinalValueListener((minValue, maxValue) -> onRangeSelected(minValue, maxValue));

        dialogBinding.doneButton.setOnClickListener(v -> sendCutBroadcast(title, path, dialog, v));
    }


    /**
     * Returns the duration in milliseconds read from the file's metadata. A file without that key
     * makes parseInt throw, and editSong relies on that throw. The retriever is released in every
     * case.
     */
    private int getAudioDuration(Activity activity, String audioPath) {
        Uri uri = Uri.parse(audioPath);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity, uri);
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Work runs in AlbumLoadTask; its results are appended to albums rather than replacing them.
     */
    private void loadAlbums() {
        AlbumLoadTask task = new AlbumLoadTask(this);
        task.execute();
    }

    /**
     * Dismisses the dialog and stops the preview, but the player is kept for later list previews.
     */
    private void onDialogCancelClicked(Dialog dialog, View v) {
        editDialogOpen = false;
        dialog.dismiss();
        stopPlayer();
        songAdapter.resetSearch();
    }

    /**
     * Same as cancel, plus the tap sound.
     */
    private void onDialogCloseClicked(Dialog dialog, View v) {
        Globals.playSound(activity, R.raw.button_tap);
        editDialogOpen = false;
        dialog.dismiss();
        stopPlayer();
        songAdapter.resetSearch();
    }

    /**
     * Commits a new clip start, resumes playback if it was paused, and restarts the loop timer so
     * that a full clip plays from the new start before the next jump back.
     */
    private void onRangeSelected(Number minValue, Number maxValue) {
        try {
            // Values are read through Number, so any numeric type the seek bar reports is
            // accepted.
            rangeStart = minValue.longValue();
            rangeEnd = maxValue.longValue();
            if (!mediaPlayer.isPlaying()) mediaPlayer.start();
            mediaPlayer.seekTo((int) rangeStart);
            playbackHandler.removeCallbacks(loopRunnable);
            playbackHandler.postDelayed(loopRunnable, audioGap * 1000);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Finishes a trim. The player is released before leaving because this screen will not preview
     * again. All positions are in milliseconds, and audio_cut_value is the start formatted as
     * text.
     */
    private void sendCutBroadcast(String title, String path, Dialog dialog, View v) {
        Globals.playSound(activity, R.raw.button_tap);
        playbackHandler.removeCallbacks(loopRunnable);
        releasePlayer();
        Intent intentAudioVal = new Intent("com.emergingcoders.videomaster.activity.BROADCAST_AUDIO_FILE");
        intentAudioVal.putExtra("audio_title", title);
        intentAudioVal.putExtra("audio_path", path);
        intentAudioVal.putExtra("seek_pos", rangeStart);
        intentAudioVal.putExtra("gap_end_value", rangeEnd);
        intentAudioVal.putExtra("audio_cut_value", Globals.formatMillisWithMillis(rangeStart));

        dialog.dismiss();
        sendBroadcast(intentAudioVal);
        // Cleared first so that onBackPressed closes the screen rather than returning to the list.
        searchOpen = false;
        onBackPressed();
    }

    private void onBackClicked(View v) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * Does nothing until albums are loaded. It opens the album panel, scrolled to the top, with an
     * up arrow, or closes it through hideAlbums.
     */
    private void onAlbumToggleClicked(View v) {
        if (albums.size() > 0) {
            Globals.playSound(activity, R.raw.button_tap);
            if (songListBinding.leftLayout.getVisibility() == View.GONE) {
                albumPanelOpen = true;
                stopPlayer();
                songAdapter.resetSearch();
                songListBinding.recyclerTop.smoothScrollToPosition(0);
                songListBinding.leftLayout.setVisibility(View.VISIBLE);
                songListBinding.recyclerList.setVisibility(View.GONE);
                songListBinding.imageLeft.setImageResource(R.drawable.ic_up_arrow);
            } else {
                hideAlbums();
            }
        }
    }

    /**
     * Styles the native template and fills it with the loaded ad.
     */
    private void bindNativeAd(NativeAd nativeAd) {
        TemplateStyles templateStyles = new TemplateStyles.StylesHolder().getStyles();
        songListBinding.templateAd.setStyles(templateStyles);
        songListBinding.templateAd.setNativeAd(nativeAd);
    }


    /**
     * Leaves albumPanelOpen unchanged on purpose, so the panel can be restored when the search
     * ends through Back.
     */
    private void onSearchOpened(View view) {
        stopPlayer();
        songAdapter.resetSearch();
        songListBinding.recyclerList.setVisibility(View.VISIBLE);
        songListBinding.leftLayout.setVisibility(View.GONE);
        searchOpen = true;
    }

    /**
     * Returning false lets SearchView go on with its own close handling after this clears the
     * state.
     */
    private boolean onSearchClosed() {
        if (!TextUtils.isEmpty(searchTerm)) searchTerm = "";
        stopPlayer();
        songAdapter.resetSearch();
        if (songs.size() > 0) {
            songListBinding.rightLayout.setVisibility(View.GONE);
            songListBinding.centerLayout.setVisibility(View.GONE);
        } else {
            songListBinding.rightLayout.setVisibility(View.GONE);
            songListBinding.centerLayout.setVisibility(View.VISIBLE);
        }
        searchOpen = false;
        return false;
    }

    /**
     * While a search is open, Back restores the list; otherwise the screen closes normally.
     */
    @Override
    public void onBackPressed() {
        if (searchOpen) {
            showSongListView();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Last step of the ad fallback chain, and the first step when the preference selects this
     * network. The container is shown only once an ad loads; errors leave it as it was.
     */
    private void loadFacebookBanner() {

        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, getString(R.string.fb_banner1_common), AdSize.BANNER_HEIGHT_50);
        AdListener bannerAdListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                songListBinding.contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        songListBinding.contentLayout.addView(adView);
        com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(bannerAdListener).build();
        adView.loadAd(loadAdConfig);
    }

    /**
     * Reached when the AdMob banner fails; a native failure then falls through to the Facebook
     * banner.
     */
    private void loadAdmobNative() {
        songListBinding.templateAd.setTemplateType(this);

        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.native_song_list_banner));
        builder.forNativeAd(nativeAd -> bindNativeAd(nativeAd));
        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                songListBinding.templateAd.setVisibility(View.GONE);
                loadFacebookBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                songListBinding.templateAd.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
            }
        }).build();

        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    /**
     * Holds the activity only weakly, so a task that is still running does not keep a closed
     * screen alive. If the activity is gone, the task returns an empty vector.
     */
    private static class AlbumLoadTask extends AsyncTask<Void, Void, Vector<ModelSongAlbum>> {

        WeakReference<SongListActivity> activityRef;
        Vector<ModelSongAlbum> albums = new Vector<>();

        AlbumLoadTask(SongListActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Vector<ModelSongAlbum> doInBackground(Void... voids) {
            SongListActivity activity = activityRef.get();
            if (activity != null) {
                // Runs off the main thread; audioGap is passed to the loader.
                albums = SongUtils.loadAlbums(activity, activity.audioGap);
            }
            return albums;

        }

        @Override
        protected void onPostExecute(Vector<ModelSongAlbum> results) {
            super.onPostExecute(results);
            SongListActivity activity = activityRef.get();
            if (activity != null) {
                activity.setLoading(false);
                if (results.size() == 0) {
                    activity.songListBinding.centerLayout.setVisibility(View.VISIBLE);
                    activity.songListBinding.rightLayout.setVisibility(View.GONE);
                } else {
                    activity.songListBinding.centerLayout.setVisibility(View.GONE);
                    activity.songListBinding.rightLayout.setVisibility(View.GONE);
                }
                Vector<ModelSongList> songLists = new Vector<>();
                for (ModelSongAlbum album : results) {
                    songLists.addAll(album.getSongs());
                }
                activity.setSongAlbum(songLists, "ALL");
                activity.albums.add(new ModelSongAlbum("ALL", songLists));
                activity.albums.addAll(results);
                activity.albumAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Limits the field to the screen width minus 56 dp and tints its text and close button.
     * Filtering happens only when the query is submitted; typing alone does nothing.
     */
    private void setupSearchView() {
        songListBinding.searchView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - Globals.dpToPx(56.0));
        AutoCompleteTextView autoCompleteTextView = songListBinding.searchView.findViewById(R.id.search_src_text);
        try {
            autoCompleteTextView.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
        } catch (Exception ignored) {
        }
        ImageView mCloseButton = songListBinding.searchView.findViewById(R.id.search_close_btn);
        mCloseButton.setColorFilter(ContextCompat.getColor(activity, R.color.black_light), PorterDuff.Mode.SRC_ATOP);

        songListBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                stopPlayer();
                filterSongs(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        songListBinding.searchView.setOnSearchClickListener(this::onSearchOpened);

        songListBinding.searchView.setOnCloseListener(this::onSearchClosed);
    }

    private void loadAdsIfNeeded() {
        if (!AppPreferences.getRemoveAds(activity)) {
            loadBanner();
        }
    }

    /**
     * Releases the player and banner. At most one native ad is destroyed, and the Google one takes
     * precedence when both are set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mediaPlayer != null) releasePlayer();
            if (bannerAdView != null) bannerAdView.destroy();
            if (songAdapter.googleNativeAd != null) {
                songAdapter.googleNativeAd.destroy();
                songAdapter.googleNativeAd = null;
            } else if (songAdapter.nativeAd != null) {
                songAdapter.nativeAd.destroy();
                songAdapter.nativeAd = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        songListBinding = DataBindingUtil.setContentView(this, R.layout.activity_song_list);
        songListBinding.subtitleText.setText(getString(R.string.music_list));
        songListBinding.imageRight.setOnClickListener(this::onBackClicked);
        playbackHandler = new Handler();
        delayHandler = new Handler();
        mediaPlayer = new MediaPlayer();
        Intent intent = getIntent();
        // A missing extra gives 0, which makes the loop seek back about once a second.
        audioGap = intent.getLongExtra("audio_gap", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        songAdapter = new SongListAdapter(songs, activity, audioGap);
        albumAdapter = new AlbumAdapter(albums, activity);
        songListBinding.recyclerList.setLayoutManager(layoutManager);
        songListBinding.recyclerList.setAdapter(songAdapter);
        songListBinding.recyclerTop.setLayoutManager(new LinearLayoutManager(activity));
        songListBinding.recyclerTop.setAdapter(albumAdapter);
        // A null listener still marks the view clickable, so taps on the album panel stop there
        // and do not reach the views beneath it.
        songListBinding.leftLayout.setOnClickListener(null);
        songListBinding.bottomLayout.setOnClickListener(this::onAlbumToggleClicked);
        setupSearchView();
        // The spinner stays until AlbumLoadTask posts its result.
        setLoading(true);
        loadAdsIfNeeded();
        loadAlbums();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any preview stops when the screen goes to the background.
        if (songAdapter != null) {
            songAdapter.resetSearch();
            stopPlayer();
        }

        if (bannerAdView != null) bannerAdView.pause();


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAdView != null) bannerAdView.resume();
    }

    /**
     * Closes the album panel, shows the song list and sets the down arrow.
     */
    public void hideAlbums() {
        albumPanelOpen = false;
        songListBinding.leftLayout.setVisibility(View.GONE);
        songListBinding.recyclerList.setVisibility(View.VISIBLE);
        songListBinding.imageLeft.setImageResource(R.drawable.ic_down_arrow);
    }

    private void setLoading(boolean isLoading) {
        songListBinding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the shown songs with v under the given title and marks every eighth song for an ad.
     * The list is then scrolled to the top.
     */
    public void setSongAlbum(Vector<ModelSongList> v, String title) {
        songListBinding.subtitleText.setText(title);
        songs.clear();
        if (v.size() > 0) {
            songListBinding.centerLayout.setVisibility(View.GONE);
        } else {
            songListBinding.centerLayout.setVisibility(View.VISIBLE);
        }
        songListBinding.rightLayout.setVisibility(View.GONE);
        songAdapter.updateList(v, "");
        // flag every eighth song
        for (int i = 0; i < v.size(); i++) {
            if ((i + 1) % 8 == 0) v.get(i).setShowAd(true);
            else v.get(i).setShowAd(false);
        }
        songs.addAll(v);
        songListBinding.recyclerList.scrollToPosition(0);
    }

    /**
     * Keeps the songs of the current list whose names contain the query, ignoring case. Ad flags
     * are recomputed by position in the filtered list. The flags are set on the same objects held
     * in songs, so they now follow filtered positions. With no match, a message quoting the query
     * is shown.
     */
    private void filterSongs(String text) {
        Vector<ModelSongList> filteredList = new Vector<>();
        for (ModelSongList song : songs) {
            String name = song.getName();
            if (name.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(song);
            }
        }

        if (filteredList.size() == 0) {
            // The query is HTML-escaped so that any markup in it is shown as text.
            String response = "<html><body><p>No result found for term <span style=\"color:#00C56A\"><b>"
                    + TextUtils.htmlEncode(text) + "</b></span> please try again with different search term.</p></body></html>";
            songListBinding.rightLayout.setVisibility(View.VISIBLE);
            songListBinding.centerLayout.setVisibility(View.GONE);
            // The mode flag exists only from API 24; older devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                songListBinding.titleText.setText(Html.fromHtml(response, Html.FROM_HTML_MODE_COMPACT));
            } else {
                songListBinding.titleText.setText(Html.fromHtml(response));
            }
        } else {
            songListBinding.rightLayout.setVisibility(View.GONE);
            songListBinding.centerLayout.setVisibility(View.GONE);
        }
        // flag every eighth song
        int i = 0;
        while (i < filteredList.size()) {
            int index = i + 1;
            int val = index % 8;
            ModelSongList modal = filteredList.get(i);
            if (val == 0) modal.setShowAd(true);
            else modal.setShowAd(false);
            i = index;

        }
        if (filteredList.size() > 0) {
            songListBinding.centerLayout.setVisibility(View.GONE);
            songListBinding.rightLayout.setVisibility(View.GONE);
        } else {
            songListBinding.centerLayout.setVisibility(View.GONE);
            songListBinding.rightLayout.setVisibility(View.VISIBLE);
        }
        songAdapter.updateList(filteredList, text);
    }

    /**
     * The duration probe acts as a validity check: an unreadable file, or any failure while the
     * dialog is built, shows a toast instead.
     */
    public void editSong(String title, String path) {
        try {
            getAudioDuration(activity, path);
            showEditDialog(title, path);
        } catch (Exception e) {
            Globals.showToast(activity, "Sorry, this music file is corrupted!");
        }
    }

    /**
     * reset() lets the player take a new source whatever state it was in. prepare() runs
     * synchronously on the calling thread. Errors are ignored, which leaves the player silent.
     */
    public void playSong(String path) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (editDialogOpen) {
                playbackHandler.removeCallbacks(loopRunnable);
                playbackHandler.postDelayed(loopRunnable, audioGap * 1000);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stopping a player that is idle or released throws; the exception is swallowed.
     */
    public void stopPlayer() {
        try {
            mediaPlayer.stop();
            playbackHandler.removeCallbacks(loopRunnable);
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike stopPlayer, this does not catch errors.
     */
    public void releasePlayer() {
        mediaPlayer.release();
        playbackHandler.removeCallbacks(loopRunnable);
    }

    /**
     * The ad container is sized to the larger of the smart-banner height and 50 dp. The preference
     * picks the Facebook banner; otherwise an AdMob banner is tried, whose failure leads to the
     * native ad and then to the Facebook banner.
     */
    private void loadBanner() {
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        int newHeight = adSize.getHeightInPixels(this);
        int newHeight2 = (int) AppUtils.dpToPx(50, this);
        newHeight = Math.max(newHeight, newHeight2);
        songListBinding.overlayLayout.getLayoutParams().height = newHeight;
        if (AppPreferences.getBannerAdNetworkFB(activity)) {
            loadFacebookBanner();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView = new AdView(activity);
            bannerAdView.setAdUnitId(getString(R.string.gl_change_music_banner));
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    songListBinding.mainLayout.removeAllViews();
                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                    loadAdmobNative();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    songListBinding.mainLayout.removeAllViews();
                    songListBinding.mainLayout.addView(bannerAdView);
                }
            });
        }
    }
}
