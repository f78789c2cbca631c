/*
 * Shows the user's saved quote images as a list or a two-column staggered grid, newest first, with
 * native ad entries mixed in. Background tasks read the quotes folder, after a one-time copy from
 * the old folder, and append entries to the shared quotes list that the adapter draws. An ad entry
 * is added each time the list size reaches a multiple of 7. Ads load at the same time as the
 * quotes: an ad entry either gets an already loaded ad, or stays a placeholder whose index is
 * queued in pendingPositions until the AdMob or Facebook callback fills it. An edit broadcast
 * clears everything and reloads both quotes and ads.
 */
package com.example.videomaster.createquote.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.model.ModelDownloadedQuotes;
import com.example.videomaster.databinding.CreatedQuotesBinding2;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.premium.adapter.QuotesAdapter;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import bellaren.videostatus.boo.R;

public class CreatedQuotesFragment extends Fragment {
    /**
     * Built in onCreateView over the quotes list itself, so every change to quotes must be
     * followed by a notify call on this adapter.
     */
    public QuotesAdapter adapter;
    //Properties
    public ArrayList<ModelDownloadedQuotes> quotes = new ArrayList();
    CreatedQuotesBinding2 binding;
    Activity activity;
    AdLoader adLoader;
    LinearLayoutManager linearLayoutManager;
    StaggeredGridLayoutManager staggeredLayoutManager;
    RecyclerView.OnScrollListener scrollListener;
    /**
     * Set when AdMob fails to load, so later ad entries get the Facebook type even when the
     * preference picks AdMob; resetCursors clears it.
     */
    boolean useFacebookAds = false;
    // Receiver
    private BroadcastReceiver receiver;
    private boolean quotesEdited = false;
    private boolean quotesLoaded = false;
    // Admob
    List<Integer> pendingPositions = new ArrayList<>();
    /**
     * Rotating cursor used by addItem when an ad is already loaded; pendingPositions above holds
     * the list indices of placeholders still waiting for an ad.
     */
    int adIndex = 0;
    List<NativeAd> admobAds = new ArrayList<>();
    /**
     * Cursors used only when filling queued placeholders; each wraps to 0 after the last loaded ad
     * of its network.
     */
    int admobIndex = 0;
    // Facebook
    List<com.facebook.ads.NativeAd> fbAds = new ArrayList<>();
    int fbIndex = 0;

    /**
     * Facebook is used only when the preference picks it and the Facebook app is installed; every
     * other case goes to AdMob, which switches to Facebook if it fails.
     */
    private void loadNativeAds() {
        if (AppPreferences.getNativeAdNetworkFB(activity) && Globals.isFacebookInstalled(activity)) {
            loadFacebookAds();
        } else {
            loadAdmobAds();
        }

    }

    /**
     * Appends one ad entry at the end of quotes, and position must be the index that entry will
     * take, which is quotes.size() before the add. If ads are already loaded, the entry gets one
     * at once and nothing is queued. Otherwise it is added with a null ad and its position is
     * queued for fillAdmobSlots or fillFacebookSlots.
     */
    private void addItem(Integer position) {
        ModelDownloadedQuotes item;
        if ((AppPreferences.getNativeAdNetworkFB(activity) && Globals.isFacebookInstalled(activity)) || useFacebookAds) {
            item = new ModelDownloadedQuotes();
            item.setType(Globals.nativeAdFbKey);

            if (!fbAds.isEmpty()) {
                item.setFacebookAd(nextFacebookAd());
                quotes.add(item);
                return;
            }
            item.setFacebookAd(null);
        } else {
            // add admob placeholder
            item = new ModelDownloadedQuotes();
            item.setType(Globals.nativeAdKey);

            // An AdMob ad is handed out only after the loader has finished its batch; while it is
            // still loading, the entry becomes a placeholder.
            if (!admobAds.isEmpty() && !adLoader.isLoading()) {
                item.setAdmobAd(nextAdmobAd());
                quotes.add(item);

                return;
            }
            item.setAdmobAd(null);
        }

        //set temporary placeholder
        quotes.add(item);
        // Position of ad
        pendingPositions.add(position);
    }

    /**
     * applyDimension multiplies by the screen density and the cast truncates: at density 2.0,
     * 7.5dp gives 15px, and at 2.75 it gives 20 (20.625 truncated).
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    /**
     * Replaces each queued placeholder with a new AdMob entry, cycling through the loaded ads: 3
     * ads and 5 queued slots get ads 0, 1, 2, 0, 1. A failure on one slot, such as get on an empty
     * list, is recorded and the loop moves on. The queue is cleared afterwards either way.
     */
    private void fillAdmobSlots() {
        for (int position : pendingPositions) {
            try {
                ModelDownloadedQuotes item = new ModelDownloadedQuotes();
                item.setType(Globals.nativeAdKey);
                item.setAdmobAd(admobAds.get(admobIndex));
                quotes.set(position, item);

                if (admobIndex < (admobAds.size() - 1))
                    admobIndex++;
                else
                    admobIndex = 0;

                adapter.notifyItemChanged(position);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
        pendingPositions.clear();
    }

    /**
     * Works like fillAdmobSlots with fbIndex as the cursor, and runs once the manager reports its
     * ads loaded.
     */
    private void fillFacebookSlots() {
        for (int position : pendingPositions) {
            try {
                ModelDownloadedQuotes item = new ModelDownloadedQuotes();
                item.setType(Globals.nativeAdFbKey);
                item.setFacebookAd(fbAds.get(fbIndex));
                quotes.set(position, item);

                if (fbIndex < (fbAds.size() - 1))
                    fbIndex++;
                else
                    fbIndex = 0;

                adapter.notifyItemChanged(position);

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        pendingPositions.clear();
    }

    /**
     * The copy runs only until the preference marks it done; CopyQuotesTask starts LoadQuotesTask
     * itself, so both paths end in the same load.
     */
    private void loadQuotes() {
        // Check whether the old quotes were already moved
        if (!AppPreferences.getOldQuotesGoted(activity)) {
            new CopyQuotesTask().execute();
        } else {
            // load old from new place
            new LoadQuotesTask().execute();
        }
    }

    private NativeAd nextAdmobAd() {
        NativeAd ad = admobAds.get(adIndex);
        // With 3 ads, successive calls return ads 0, 1, 2, 0 and so on.
        adIndex = adIndex < (admobAds.size() - 1) ? ++adIndex : 0;
        return ad;
    }

    private com.facebook.ads.NativeAd nextFacebookAd() {
        // adIndex is shared with nextAdmobAd, so it is first wrapped to 0 when it is past the end
        // of the Facebook list.
        if (adIndex >= fbAds.size()) adIndex = 0;
        com.facebook.ads.NativeAd ad = fbAds.get(adIndex);

        adIndex = adIndex < (fbAds.size() - 1) ? ++adIndex : 0;
        return ad;
    }

    /**
     * The AdLoader calls this once per ad; slots are filled only when isLoading has turned false,
     * after the last ad of the batch has arrived.
     */
    private void addAdmobAd(NativeAd admobAd) {
        admobAds.add(admobAd);
        if (!adLoader.isLoading())
            fillAdmobSlots();
    }

    /**
     * Each tap creates its own MediaPlayer, which the completion listener releases when the sound
     * ends; nothing plays when sound is off in the preferences.
     */
    private void playSound(int soundId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, soundId);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, soundId);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(mp -> mp.release());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cursors and the pending queue are reset before any new placeholder is added, so indices
     * queued for the old list are dropped before the new list is built. The empty layout is hidden
     * here, and LoadQuotesTask shows it again only if the reload finds no files.
     */
    private void reloadQuotes() {
        resetCursors();
        // Ads
        loadNativeAds();
        // Quotes
        quotes.clear();
        adapter.notifyDataSetChanged();
        // Stop empty layout from showing
        binding.layoutEmpty.setVisibility(View.GONE);
        // Quotes
        loadQuotes();
    }

    private void resetCursors() {
        admobIndex = 0;
        fbIndex = 0;
        adIndex = 0;
        pendingPositions.clear();
        useFacebookAds = false;
    }

    private void showProgress(boolean shouldShow) {
        binding.progressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the scroll-to-top button once the first visible item is past position 5 in the linear
     * layout, or past 10 in the first grid column, and hides it otherwise. adapter.isGridLayout is
     * true for the linear layout, as onCreateView sets it.
     */
    private void setupScrollListener() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean showScrollTop;
                if (adapter.isGridLayout) {
                    showScrollTop = linearLayoutManager.findFirstVisibleItemPosition() > 5;
                } else {
                    // Returns one first-visible position per span, and only the first of the two
                    // columns is checked.
                    int[] firstVisibleItems = staggeredLayoutManager.findFirstVisibleItemPositions(null);
                    showScrollTop = firstVisibleItems[0] > 10;
                }
                if (showScrollTop) {
                    binding.btnScrollTop.show();
                } else {
                    binding.btnScrollTop.hide();
                }
            }
        };
        binding.rvQuotes.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered with this activity; that
        // case is ignored.
        try {
            // Unregister since the activity is about to be closed.
            activity.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Destroys and drops the previous AdMob ads, then requests a batch of 3, and each ad that
     * arrives goes through addAdmobAd. On a load failure it sets useFacebookAds and switches to
     * Facebook.
     */
    public void loadAdmobAds() {
        // Destroying old Ads in Recycler View
        try {
            for (NativeAd ad : admobAds) {
                ad.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        admobAds.clear();
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setRequestCustomMuteThisAd(true)
                .build();
        adLoader = new AdLoader.Builder(activity, getResources().getString(R.string.gl_quote_list_native))
                .forNativeAd(nativeAd -> addAdmobAd(nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        useFacebookAds = true;
                        loadFacebookAds();
                    }
                })
                .withNativeAdOptions(adOptions)
                .build();

        // Start loading ads here...
        adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    /**
     * Destroys and drops the previous Facebook ads, then asks the manager for 3. When they arrive,
     * each unique ad is copied into fbAds and the queued placeholders are filled.
     */
    public void loadFacebookAds() {
        // Destroying old Ads in Recycler View
        try {
            for (com.facebook.ads.NativeAd ad : fbAds) {
                ad.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fbAds.clear();

        // Initiate a request to load three native ads.
        NativeAdsManager manager = new NativeAdsManager(activity, activity.getResources().getString(R.string.fb_video_list_native), 3);
        manager.loadAds();

        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // When the ads have loaded, retrieve ads from the manager using nextNativeAd()
                for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
                    fbAds.add(manager.nextNativeAd());
                }
                fillFacebookSlots();
            }

            @Override
            public void onAdError(AdError adError) {


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Grid mode uses 7.5dp side margins and 13dp top padding, matching the grid branch of
     * onCreateView, while setLinearLayout removes the margins and uses 5dp padding.
     */
    public void setGridLayout() {
        binding.rvQuotes.setLayoutManager(staggeredLayoutManager);
        binding.rvQuotes.setAdapter(adapter);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = dpToPx(7.5f);
        params.leftMargin = dpToPx(7.5f);
        binding.rvQuotes.setLayoutParams(params);
        binding.rvQuotes.setPadding(0, dpToPx(13), 0, 0);
    }

    public void setLinearLayout() {
        binding.rvQuotes.setLayoutManager(linearLayoutManager);
        binding.rvQuotes.setAdapter(adapter);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 0;
        params.leftMargin = 0;
        binding.rvQuotes.setLayoutParams(params);
        binding.rvQuotes.setPadding(0, dpToPx(5), 0, 0);
    }

    /**
     * Builds both layout managers so the layout can be switched later, picks one from the saved
     * preference, registers the edit receiver at most once per fragment instance, then starts
     * loading quotes and ads. Placeholders added before any ad arrives are filled later by the ad
     * callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_created_quotes, container, false);
        activity = getActivity();
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(activity);
        adapter = new QuotesAdapter(quotes, activity, 1);

        if (AppPreferences.getIsListViewMyQuotes(activity)) {
            // list layout
            binding.rvQuotes.setLayoutManager(linearLayoutManager);
            adapter.isGridLayout = true;
        } else {
            // grid layout
            binding.rvQuotes.setLayoutManager(staggeredLayoutManager);
            adapter.isGridLayout = false;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = dpToPx(7.5f);
            params.leftMargin = dpToPx(7.5f);
            binding.rvQuotes.setLayoutParams(params);
            binding.rvQuotes.setPadding(0, dpToPx(13), 0, 0);
        }
        binding.rvQuotes.setAdapter(adapter);
        setupScrollListener();

        // Receive broadcasts
        if (receiver == null) {
            // An edit broadcast rebuilds the whole list, and LoadQuotesTask hides the progress bar
            // again when it finishes.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    quotesEdited = true;
                    showProgress(true);
                    reloadQuotes();
                }
            };
            // From Android 13 on, the receiver is registered with RECEIVER_NOT_EXPORTED so that
            // only broadcasts from this app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.registerReceiver(receiver, new IntentFilter("com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE"), Context.RECEIVER_NOT_EXPORTED);
            else activity.registerReceiver(receiver, new IntentFilter("com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE"));
        }

        //image to scroll top
        binding.btnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                binding.rvQuotes.smoothScrollToPosition(0);
            }
        });

        // open the quote editor
        binding.btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                Intent intent = new Intent(activity, CreateQuoteActivity.class);
                intent.putExtra("isFromHome", true);
                startActivity(intent);
            }
        });
        loadQuotes();
        loadNativeAds();
        return binding.getRoot();
    }

    /**
     * Copies on a background thread, then on the main thread marks the copy done in the
     * preferences and only after that starts the load.
     */
    private class CopyQuotesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // copy the quotes from the old folder to the new storage
            Globals.copyFolder(activity, new File(Globals.getOldQuotesFolder(activity)), Globals.getQuotesFolder(activity));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // mark as moved
            AppPreferences.markOldQuotesGoted(activity);
            // load images from new storage
            new LoadQuotesTask().execute();
        }
    }

    /**
     * Reads the quotes folder on a background thread; onPostExecute then adds one entry per file,
     * newest first, with ads interleaved. The adapter is notified only in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    class LoadQuotesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Filled on the background thread and read only in onPostExecute, so the shared quotes
         * list is changed only on the main thread.
         */
        private final ArrayList<ModelDownloadedQuotes> loaded = new ArrayList<>();
        @Override
        protected Void doInBackground(Void... voids) {
            File appTempFolder = new File(Globals.getQuotesFolder(activity));
            ModelDownloadedQuotes quotes1;
            if (appTempFolder.exists()) {
                // Get the list of files in folder
                File[] listsort = appTempFolder.listFiles();
                if (listsort != null) {
                    // Sort files according to modified date
                    Arrays.sort(listsort, new Comparator<File>() {
                        @Override
                        public int compare(File object1, File object2) {
                            // Sorts by last-modified time in descending order, so the newest file
                            // comes first.
                            if (object1.lastModified() > object2.lastModified()) {
                                return -1;
                            } else if (object1.lastModified() < object2.lastModified()) {
                                return +1;
                            } else {
                                return 0;
                            }
                        }
                    });
                }
                if (listsort != null) {
                    for (File f : listsort) {
                        // Get the height and width of the image
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Bounds-only decoding reads the image size without loading pixels; a file
                        // that cannot be decoded reports -1 for both values.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(f.getAbsolutePath(), options);
                        final int imageHeight = options.outHeight;
                        final int imageWidth = options.outWidth;

                        quotes1 = new ModelDownloadedQuotes(f.getAbsolutePath(), imageHeight, imageWidth);
                        quotes1.setType("quotes");
                        loaded.add(quotes1);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            for (ModelDownloadedQuotes quote : loaded) {
                quotes.add(quote);
                // Add an ad after every 7th item
                if ((quotes.size() > 0 && (quotes.size() % 7) == 0)) {
                    addItem(quotes.size());
                }
            }
            adapter.notifyDataSetChanged();
            showProgress(false);
            quotesLoaded = true;
            // With no files the empty layout is shown; otherwise the list scrolls to the top,
            // where the newest quote is.
            if (quotes.size() == 0) {
                binding.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.rvQuotes.smoothScrollToPosition(0);
            }
        }
    }
}
