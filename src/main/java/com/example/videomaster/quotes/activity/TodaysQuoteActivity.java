/*
 * Shows one quote on a card whose background the user cycles through images, solid colors and
 * gradients, and lets the user copy, save, share or edit it. onCreate picks or reloads the quote,
 * applies a background passed from a previous screen, wires the buttons and starts the ad timer. A
 * TimerTask polls every 500 ms and, near the end of the ad interval, loads a today interstitial
 * from Facebook or AdMob. Back and edit store a pendingAction and call showInterstitialAd, which
 * either shows that ad (the dismiss callbacks then run handlePendingAction) or runs
 * handlePendingAction at once. interstitialPending, paused, todayInterstitial and pendingAction
 * are shared with the timer thread and the callback classes in this package.
 */
package com.example.videomaster.quotes.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.activity.MainActivity;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.NativeTemplateBaseBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.createquote.settings.QuoteColors;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.quotes.utils.GradientBackgroundDrawable;
import com.example.videomaster.quotes.utils.QuoteImageSaver;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class TodaysQuoteActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Within the non-image taps of onBackgroundClicked, false means the next one shows a solid
     * color and true means a gradient.
     */
    private boolean gradientNext = false;
    /**
     * Read by the home interstitial dismiss paths to decide whether to open MainActivity before
     * finishing.
     */
    boolean returnToMain = false;
    /**
     * Set to this in onCreate and used as the Context by this class and by the callback classes.
     */
    Activity activity;
    NativeTemplateBaseBinding binding;
    private AdView bannerAd;
    private NativeAd nativeAd;
    QuotesDatabase quoteRepository;
    /**
     * The quote on screen. Its file name, font size, background color, view count and likeCount
     * are rewritten to describe the current background, and handlePendingAction hands the whole
     * object to CreateQuoteActivity as JSON.
     */
    Quotes quote;
    private ArrayList<Integer> colorList = new ArrayList<>();
    /**
     * 0 means the next background tap shows an image; any other value means it shows a color or
     * gradient.
     */
    private int toggleState = 0;
    /**
     * The three indexes start at 1 and are wrapped by modulo before use. The first image tap
     * therefore shows img2, and the first color tap shows colorList entry 1.
     */
    private int imageIndex = 1;
    private int colorIndex = 1;
    private int gradientIndex = 1;
    private Timer adTimer;
    private int permissionRequestCode = 700;
    /**
     * Set by the AdMob load callbacks and read when showing. null means no ad is ready.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd homeInterstitial, todayInterstitial;
    /**
     * What to do once an interstitial closes or is skipped. handlePendingAction acts only on
     * "back" and "quote"; other values, such as the share and save markers, leave it doing
     * nothing.
     */
    String pendingAction = "";
    /**
     * volatile because the timer thread reads and sets it while the main thread and ad callbacks
     * clear it.
     */
    volatile boolean interstitialPending = false;
    /**
     * Set in onPause and cleared in onResume, so both the timer task and showInterstitialAd skip
     * ads while the screen is in the background.
     */
    private volatile boolean paused = false;
    /**
     * Runs on the Timer's own thread, never on the main thread, so the ad load it triggers is
     * posted back through runOnUiThread in prepareTodayInterstitial.
     */
    private TimerTask adCheckTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.getAdShow(TodaysQuoteActivity.this)) {
                // Milliseconds since an interstitial was last shown, as recorded by
                // showInterstitialAd.
                long future = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
                long delay = AppPreferences.getAdDuration(TodaysQuoteActivity.this);
                // Loading starts 9500 ms before the interval ends. With a duration of 60000 ms, a
                // load begins once 50500 ms have passed; showInterstitialAd uses the same
                // threshold to decide when to show.
                if (future > delay - 9500L) {
                    // interstitialPending keeps the ticks from starting a new load every 500 ms.
                    // It is cleared when an interstitial is shown or a load fails. paused keeps
                    // loads from starting while the screen is in the background.
                    if (!interstitialPending && !paused) {
                        // Set before the load is requested, so the next tick 500 ms later sees it
                        // and does not start a second load.
                        interstitialPending = true;
                        prepareTodayInterstitial();
                    }
                }
            }
        }
    };
    private InterstitialAd fbHomeInterstitial;
    private InterstitialAd fbTodayInterstitial;

    /**
     * Returns true when the package manager knows the package, and false on NameNotFoundException.
     * requestHomeInterstitial uses it to choose Facebook only when the Facebook app is present.
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            getPackageManager().getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_todays_quote);
        activity = this;

        Globals.logFirebaseEvent(this, "boo_quote_notification_clicked");

        // The "data" extra can only set returnToMain to true; it never clears it.
        Bundle extras = getIntent().getExtras();
        String value = extras != null ? extras.getString("data") : null;
        if (value != null) returnToMain = true;

        // Set whatever the extras held, so the home ad dismiss paths open MainActivity whenever
        // this activity is the task root.
        returnToMain = true;

        quoteRepository = new QuotesDatabase(activity);
        colorList.addAll(QuoteColors.colors);

        binding.includedFooter.backButton.setOnClickListener(this::onBackClicked);

        // On a new day, a random featured quote is chosen, and its id and the day of month are
        // saved. Later launches on the same day reload that quote by its stored id.
        if (AppPreferences.isDateChanged(activity)) {
            quote = quoteRepository.getRandomFeaturedQuote();
            //Save value to shared prefs
            AppPreferences.setQuoteID(activity, quote.getQuoteId());
            AppPreferences.setTodayDate(activity, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            quote = quoteRepository.getQuoteById(AppPreferences.getQuoteID(activity));
        }
        // Default appearance when no quote is passed in: "color" mode with black in the view
        // count, font size 0 and a white background color.
        quote.setViewCount(activity.getResources().getColor(R.color.black));
        quote.setFileName("color");
        quote.setFontSize(0);
        quote.setBackgroundColor(Color.WHITE);

        if (getIntent().hasExtra("header_title")) {
            binding.includedFooter.titleText.setText(getIntent().getStringExtra("header_title"));
        }
        // A quote passed as JSON from a previous screen carries its background over. In "color"
        // mode its view count is the color applied to the layout. Otherwise its font name is
        // fetched as a URL by DrawableLoadTask, and the font size gets the same fixed value
        // onBackgroundClicked uses for image backgrounds.
        if (getIntent().hasExtra("quote")) {
            Quotes previousQuote = new Gson().fromJson(getIntent().getStringExtra("quote"), Quotes.class);
            if (previousQuote != null) {
                quote.setFileName(previousQuote.getFileName());
                if (previousQuote.getFileName().equalsIgnoreCase("color")) {
                    quote.setFontSize(0);
                    quote.setViewCount(previousQuote.getViewCount());

                    binding.squareLayout.setBackgroundColor(previousQuote.getViewCount());
                } else {
                    new DrawableLoadTask(previousQuote.getFontName(), "backimg").execute();
                    quote.setFontName(previousQuote.getFontName());
                    quote.setFontSize(-11184811);
                }
                quote.setBackgroundColor(Color.WHITE);
                // The passed quote's image URL replaces this one only when it is non-null and
                // non-empty.
                if (previousQuote.getImageUrl() != null && !previousQuote.getImageUrl().isEmpty()) {
                    quote.setImageUrl(previousQuote.getImageUrl());
                }
            }
        }

        // The drawable is looked up by name: an author value X resolves to the resource
        // "categoryX" in this package. Glide skips both the disk and memory caches for it.
        int resID = activity.getResources().getIdentifier(activity.getPackageName() + ":drawable/category" + quote.getAuthor(), null, null);
        Glide.with(activity).load(resID).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.ivPreview);


        // tvThree shows getImageUrl, and that same value is what the copy action and the text
        // share put out.
        binding.tvThree.setText(quote.getImageUrl());
        binding.tvOne.setText(quote.getText());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.tvThree.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote, null));
        }
        binding.ivPreview.setOnClickListener(this::onCategoryClicked);
        binding.tvOne.setOnClickListener(this::onTitleClicked);
        // Marking the card as having transient state asks the framework to keep this view instance
        // rather than recycle it.
        binding.squareLayout.setHasTransientState(true);
        binding.squareLayout.setOnClickListener(this::onBackgroundClicked);
        binding.llFour.setOnClickListener(this);
        binding.llOne.setOnClickListener(this);
        binding.llThree.setOnClickListener(this);
        binding.llFive.setOnClickListener(this);
        binding.llTwo.setOnClickListener(this::onEditClicked);

        // The ad timer starts only after quote and binding are set up, because its loads and the
        // banner load use them.
        startAdTimer();

    }

    /**
     * Dispatches the copy, save and share buttons by view id. The nested negations mean copy is
     * handled in the outer else branch and save in the inner else branch.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.ll_copy_quote) {
            if (id != R.id.ll_quote_save) {
                if (id == R.id.ll_quote_share) {
                    // The share marker is not one that handlePendingAction acts on.
                    pendingAction = "ll_quote_share";
                    Globals.logFirebaseEvent(activity, "boo_quotes_share");
                    PopupMenu popupMenu = new PopupMenu(activity,
                                binding.llFive);
                    popupMenu.getMenu().add(1, 1, 1, "As Text");
                    popupMenu.getMenu().add(1, 2, 2, "As Image");
                    popupMenu.setOnMenuItemClickListener(this::onShareMenuItemSelected);
                    popupMenu.show();
                }
            } else {
                pendingAction = "ll_quote_save";
                Globals.logFirebaseEvent(activity, "boo_quotes_save");
                playSound(R.raw.water);
                // StyleConfig.isReady is set true before every copy, save, share and edit.
                StyleConfig.isReady = true;
                // If storage permission is granted, the card is saved as "<quoteId>.jpg", and on
                // success the button switches to a check icon and "Saved". pendingAction is
                // cleared whether or not the save succeeded. When permission is requested instead,
                // it stays "ll_quote_save".
                if (hasPermissions(activity, AppUtils.getStoragePermissions())) {
                    // tvFour is made visible while the save runs and hidden again only when the
                    // save succeeds.
                    binding.tvFour.setVisibility(View.VISIBLE);
                    if (QuoteImageSaver.saveViewAsImage(activity, binding.squareLayout, quote.getQuoteId() + ".jpg")) {
                        binding.ivThree.setImageResource(R.drawable.ic_check_true);
                        binding.tvSix.setText("Saved");
                        binding.tvFour.setVisibility(View.INVISIBLE);
                    }
                    pendingAction = "";
                } else
                    ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), permissionRequestCode);
            }

        } else {
            Globals.logFirebaseEvent(activity, "boo_quotes_copy");
            playSound(R.raw.water);
            StyleConfig.isReady = true;
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("quote", quote.getImageUrl());
            // getSystemService may return null, in which case the copy is skipped, yet the toast
            // still shows.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(activity, "Copy to clip board", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true below API 23 or when context or permissions is null. Otherwise it returns false
     * at the first permission not granted, so an empty array also gives true.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * super.onBackPressed is not called. The screen closes only through handlePendingAction, after
     * or instead of the interstitial.
     */
    @Override
    public void onBackPressed() {
        Globals.playSound(activity, R.raw.button_tap);
        pendingAction = "back";
        showInterstitialAd();
    }

    /**
     * Item 1 shares the quote text and item 2 shares a picture of the card. Returning false
     * reports the click as not consumed.
     */
    private boolean onShareMenuItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == 1) {
            StyleConfig.isReady = true;
            shareQuote(quote.getImageUrl());
        } else if (id == 2) {
            StyleConfig.isReady = true;
            // tvFour is shown and then hidden within this same call, around the share or the
            // permission request.
            binding.tvFour.setVisibility(View.VISIBLE);
            if (hasPermissions(activity, AppUtils.getStoragePermissions())) {
                // Only on this granted path is pendingAction cleared and the save button marked
                // "Saved", since shareImageFromView also writes the image to the gallery.
                shareImageFromView(binding.squareLayout);
                pendingAction = "";
                binding.ivThree.setImageResource(R.drawable.ic_check_true);
                binding.tvSix.setText("Saved");
            }else
                ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), permissionRequestCode);
            binding.tvFour.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * The footer back button takes the same path as the system back key.
     */
    private void onBackClicked(View ignored) {
        playSound(R.raw.button_tap);
        pendingAction = "back";
        showInterstitialAd();
    }

    /**
     * Opens QuotesListActivity for the quote's author as CatID and its text as CatName. CLEAR_TOP
     * reuses an existing instance in the task if there is one.
     */
    private void onCategoryClicked(View ignored) {
        playSound(R.raw.button_tap);
        Intent intent = new Intent(activity, QuotesListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CatID", quote.getAuthor());
        intent.putExtra("CatName", quote.getText());
        activity.startActivity(intent);
    }

    /**
     * A tap on the title is forwarded to the preview image's click handler.
     */
    private void onTitleClicked(View ignored) {
        binding.ivPreview.performClick();
    }

    // Cycles the quote background: image, then solid color, then gradient.
    private void onBackgroundClicked(View ignored) {
        playSound(R.raw.all);
        final int[] backgroundImages = new int[]{
                R.drawable.img1, R.drawable.img2, R.drawable.img3,
                R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7,
                R.drawable.img8, R.drawable.img9, R.drawable.img10, R.drawable.img11,
                R.drawable.img12, R.drawable.img13, R.drawable.img14,
                R.drawable.img15, R.drawable.img16, R.drawable.img17,
                R.drawable.img18, R.drawable.img19, R.drawable.img20,
                R.drawable.img21, R.drawable.img22, R.drawable.img23,
                R.drawable.img24, R.drawable.img25, R.drawable.img26,
                R.drawable.img27, R.drawable.img28, R.drawable.img29,
                R.drawable.img30, R.drawable.img31
        };
        // toggleState alternates image taps with color-or-gradient taps, and gradientNext
        // alternates color with gradient. Six taps therefore give image, color, image, gradient,
        // image, color.
        if (toggleState == 0) {
            // Wraps the index over the 31 images: index 31 becomes 0, so img1 follows img31.
            imageIndex = imageIndex % backgroundImages.length;
            binding.squareLayout.setBackgroundResource(backgroundImages[imageIndex]);
            // A fixed color filter is multiplied over the image, and the text and quote drawable
            // are set to white.
            binding.squareLayout.getBackground().setColorFilter(-12501185, PorterDuff.Mode.MULTIPLY);
            // For image backgrounds, the view count holds the drawable resource id and the file
            // name is "image".
            quote.setViewCount(backgroundImages[imageIndex]);
            quote.setFileName("image");

            quote.setFontSize(-11184811);
            quote.setBackgroundColor(Color.WHITE);

            binding.tvThree.setTextColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                binding.tvThree.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(),
                        R.drawable.white_quote, null));
            binding.tvFour.setTextColor(Color.WHITE);
            imageIndex++;
            toggleState = 1;
        } else {
            if (!gradientNext) {
                // Wraps the color index by the list size, so an empty colorList would make the
                // modulo throw ArithmeticException.
                colorIndex = colorIndex % colorList.size();
                binding.squareLayout.setBackgroundColor(colorList.get(colorIndex));
                quote.setViewCount(colorList.get(colorIndex));
                quote.setFileName("color");
                quote.setFontSize(0);

                // Light colors at these positions get dark text.
                if (colorIndex == 16 || colorIndex == 33 || colorIndex == 50 || colorIndex == 67
                        || colorIndex == 84 || colorIndex == 101 || colorIndex == 118 || colorIndex == 135
                        || colorIndex == 152 || colorIndex == 169 || colorIndex == 186 || colorIndex == 203
                        || colorIndex == 220 || colorIndex == 237 || colorIndex == 254 || colorIndex == 271
                        || colorIndex == 288 || colorIndex == 305 || colorIndex == 322 || colorIndex == 339
                        || colorIndex == 356 || colorIndex == 373 || colorIndex == 390 || colorIndex == 407
                        || colorIndex == 424 || colorIndex == 441 || colorIndex == 458 || colorIndex == 475
                        || colorIndex == 492 || colorIndex == 509 || colorIndex == 526 || colorIndex == 543
                        || colorIndex == 560 || colorIndex == 577 || colorIndex == 594 || colorIndex == 611
                        || colorIndex == 628 || colorIndex == 645 || colorIndex == 662 || colorIndex == 679
                        || colorIndex == 696 || colorIndex == 713 || colorIndex == 730 || colorIndex == 747
                        || colorIndex == 764 || colorIndex == 781 || colorIndex == 798 || colorIndex == 815
                        || colorIndex == 832 || colorIndex == 849 || colorIndex == 866 || colorIndex == 883
                        || colorIndex == 900 || colorIndex == 917 || colorIndex == 934 || colorIndex == 951
                        || colorIndex == 968 || colorIndex == 985 || colorIndex == 1002) {
                    // The listed positions run from 16 to 1002 in steps of 17. Index 33 therefore
                    // gets dark text and the dark quote drawable, while index 34 gets white.
                    binding.tvThree.setTextColor(Color.parseColor("#333333"));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        binding.tvThree.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(),
                                R.drawable.ic_quote_dark, null));
                    }
                    // The quote's background color field follows the text color chosen here:
                    // #333333 on light entries and white otherwise.
                    quote.setBackgroundColor(Color.parseColor("#333333"));
                    binding.tvFour.setTextColor(Color.BLACK);
                } else {
                    binding.tvThree.setTextColor(Color.WHITE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        binding.tvThree.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(),
                                R.drawable.white_quote, null));
                    }

                    binding.tvFour.setTextColor(Color.WHITE);
                    quote.setBackgroundColor(Color.WHITE);
                }
                colorIndex++;
                gradientNext = true;
            } else {
                // The gradient's position in StyleConfig.gradientColorList is stored in likeCount,
                // with "gradient" as the file name.
                gradientIndex = gradientIndex % StyleConfig.gradientColorList.size();
                GradientBackgroundDrawable gradientBackgroundDrawable = new GradientBackgroundDrawable(StyleConfig.gradientColorList.get(gradientIndex));
                binding.squareLayout.setBackground(gradientBackgroundDrawable);
                binding.tvThree.setTextColor(Color.WHITE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    binding.tvThree.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(),
                            R.drawable.white_quote, null));
                }

                binding.tvFour.setTextColor(Color.WHITE);
                quote.likeCount = gradientIndex;
                quote.setFileName("gradient");

                quote.setBackgroundColor(Color.WHITE);

                quote.setFontSize(0);
                gradientIndex++;
                gradientNext = false;
            }
            // Whether a color or a gradient was shown, the next tap goes back to images.
            toggleState = 0;
        }
        // Any background change resets the save button to "Save", because an earlier saved image
        // no longer matches the card.
        binding.ivThree.setImageResource(R.drawable.ic_file_download);
        binding.tvSix.setText("Save");
    }

    /**
     * Sets "quote", so that after the interstitial closes, or at once if none is shown,
     * handlePendingAction opens CreateQuoteActivity with this quote.
     */
    private void onEditClicked(View ignored) {
        playSound(R.raw.water);
        StyleConfig.isReady = true;
        Globals.logFirebaseEvent(activity, "boo_quotes_edit");
        pendingAction = "quote";
        showInterstitialAd();
    }

    /**
     * Downloads an image from a URL on a background thread, decodes it into a Drawable, and
     * applies it with a fixed color filter as the card's background.
     */
    class DrawableLoadTask extends AsyncTask<String, Void, Drawable> {
        private String srcName;
        private String url;

        /**
         * The first argument is the URL to fetch and the second is the source name given to
         * Drawable.createFromStream.
         */
        public DrawableLoadTask(String previousURL, String backimg) {
            this.url = previousURL;
            srcName = backimg;
        }

        private Object fetchStream(String url) throws IOException {
            return new URL(url).getContent();
        }

        @Override
        protected Drawable doInBackground(String... urls) {
            // try-with-resources closes the stream. A malformed URL or an I/O error returns null
            // instead of throwing.
            try (InputStream in = (InputStream) fetchStream(url)) {
                return Drawable.createFromStream(in, srcName);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e2) {
                e2.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(final Drawable bitmap) {
            super.onPostExecute(bitmap);
            try {
                // The result is handed to runOnUiThread, whose runnable posts a second runnable to
                // the card's message queue, so the background is set on a later pass of the main
                // thread.
                runOnUiThread(new DrawableLoadRunnable(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        class DrawableLoadRunnable implements Runnable {
            final Drawable drawable;

            DrawableLoadRunnable(Drawable drawable) {
                this.drawable = drawable;
            }

            @Override
            public void run() {
                binding.squareLayout.post(new DrawableApplyRunnable());
            }

            class DrawableApplyRunnable implements Runnable {
                DrawableApplyRunnable() {
                }

                @Override
                public void run() {
                    // A null drawable leaves the current background in place, but the color filter
                    // is still applied to whatever background exists.
                    if (drawable != null) {
                        binding.squareLayout.setBackgroundDrawable(drawable);
                    }
                    if (binding.squareLayout.getBackground() != null) {
                        binding.squareLayout.getBackground().setColorFilter(-11184811,
                                PorterDuff.Mode.MULTIPLY);
                    }
                }
            }
        }
    }

    /**
     * Keeps the ad in the nativeAd field and gives the template view default styles before binding
     * the ad.
     */
    private void populateNativeAd(final NativeAd nativeAd2) {
        TemplateStyles styles;
        this.nativeAd = nativeAd2;
        TemplateStyles.StylesHolder stylesHolder = new TemplateStyles.StylesHolder();
        styles = stylesHolder.getStyles();

        binding.templateView.setStyles(styles);
        binding.templateView.setNativeAd(nativeAd);
    }

    /**
     * Uses Facebook when the FB interstitial preference is on and the Facebook app is installed,
     * and AdMob otherwise. An exception while building the Facebook ad is only printed; it does
     * not fall back to AdMob.
     */
    public void requestHomeInterstitial() {
        boolean fbActive = AppPreferences.getInterAdNetworkFB(activity);
        if (fbActive && isPackageInstalled("com.facebook.katana")) {
            try {
                fbHomeInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_home_screen_inter));
                InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = fbHomeInterstitial.buildLoadAdConfig();
                InterstitialAdListener admobCallback = new AbstractAdListener() {

                    @Override
                    public void onAdLoaded(Ad ad) {
                        super.onAdLoaded(ad);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        super.onError(ad, adError);
                    }

                    // Mirrors HomeInterstitialDismissCallback: open MainActivity when returnToMain
                    // is set and this is the task root, then finish.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        if (returnToMain && isTaskRoot()) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);
                    }

                };
                loadAdConfig.withAdListener(admobCallback);
                fbHomeInterstitial.loadAd(loadAdConfig.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // The AdMob load is posted to the main thread.
            runOnUiThread(() -> loadHomeInterstitial(adRequest));
        }
    }

    private void loadHomeInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.gl_home_screen_inter), adRequest, new HomeInterstitialLoadCallback(this));
    }

    /**
     * Does nothing when ads are removed. Otherwise it tries a loaded Facebook home ad, then the
     * AdMob home ad, and with neither it leaves directly, through MainActivity when returnToMain
     * is set and this is the task root.
     */
    public void showInterstitialBackPress() {
        if (!AppPreferences.getRemoveAds(activity)) {
            if (fbHomeInterstitial != null && fbHomeInterstitial.isAdLoaded()) {
                fbHomeInterstitial.show();
            } else {
                if (homeInterstitial != null) {
                    homeInterstitial.show(activity);
                } else {
                    if (returnToMain && isTaskRoot()) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        }
    }

    /**
     * Runs the stored action and clears it first, so a second call does nothing. For "back" at the
     * task root, it starts MainActivity and finishAffinity closes this task's activities; finish
     * then closes this one in every case.
     */
    void handlePendingAction() {
        if (pendingAction.equalsIgnoreCase("back")) {
            pendingAction = "";
            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
            }
            finish();
        } else if (pendingAction.equalsIgnoreCase("quote")) {
            pendingAction = "";
            Intent intent = new Intent(activity, CreateQuoteActivity.class);
            intent.putExtra("quote", new Gson().toJson(quote));
            activity.startActivity(intent);
        }

    }

    /**
     * Loads fbTodayInterstitial, which prepareTodayInterstitial must have constructed first, with
     * the listener that runs the pending action on dismissal.
     */
    private void loadFbHomeInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = fbTodayInterstitial.buildLoadAdConfig();
        InterstitialAdListener admobCallback = new FbInterstitialDismissListener(this);
        loadAdConfig.withAdListener(admobCallback);
        fbTodayInterstitial.loadAd(loadAdConfig.build());

    }

    /**
     * Returns at once when sound is off. Otherwise it creates a new player for each call and
     * releases it when playback completes; any exception is only printed.
     */
    private void playSound(int id) {
        if (!AppPreferences.getIsSoundOn(activity)) {
            return;
        }
        MediaPlayer mPlayer = MediaPlayer.create(activity, id);
        try {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = MediaPlayer.create(activity, id);
            } else {
                mPlayer.start();
            }
            mPlayer.setOnCompletionListener(MediaPlayer::release);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The AdMob today load reports to TodayInterstitialLoadCallback, which stores the ad in
     * todayInterstitial or clears interstitialPending on failure.
     */
    private void loadTodayInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.gl_today_quote_inter), adRequest, new TodayInterstitialLoadCallback(this));
    }

    /**
     * Adds a Facebook banner to llBottom and makes llBottom visible only after the ad loads.
     * Errors, clicks and impressions are ignored.
     */
    private void loadFbBanner() {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, getString(R.string.fb_banner13_quotes_common), AdSize.BANNER_HEIGHT_50);
        binding.llBottom.addView(adView);
        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                binding.llBottom.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Called from the timer thread. The Facebook ad object is built here, but both networks' load
     * calls are posted to the main thread. Unlike requestHomeInterstitial, this does not check
     * whether the Facebook app is installed.
     */
    private void prepareTodayInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            fbTodayInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_today_quote_inter));
            runOnUiThread(() -> {
                loadFbHomeInterstitial();
            });
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            runOnUiThread(() -> loadTodayInterstitial(adRequest));
        }
    }

    /**
     * The second step of the banner fallback: if this native ad fails, the template is hidden and
     * a Facebook banner is loaded instead.
     */
    private void loadAdmobNative() {
        binding.templateView.setTemplateType(this);
        AdLoader.Builder builder = new AdLoader.Builder(activity,
                activity.getString(R.string.gl_native_banner_todayquote));
        builder.forNativeAd(this::populateNativeAd).withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        binding.templateView.setVisibility(View.GONE);
                        loadFbBanner();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        binding.templateView.setVisibility(View.VISIBLE);
                        Globals.logFirebaseEvent(activity, "backed_banner_displayed");
                    }
                }).build()
                .loadAd(new AdRequest.Builder()
                        .build());
    }

    /**
     * An ad is shown only when ads are not removed, the interval threshold has passed and the
     * screen is not paused. Example: with a duration of 30000 ms and 25000 ms since the last ad,
     * 25000 > 20500, so a loaded ad is shown.
     */
    public void showInterstitialAd() {
        long future = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        long delay = AppPreferences.getAdDuration(this);
        if (!AppPreferences.getRemoveAds(activity) && future > delay - 9500L && !paused) {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                // A Facebook ad that exists but has not finished loading falls through to
                // handlePendingAction.
                if (fbTodayInterstitial != null && fbTodayInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    fbTodayInterstitial.show();
                    interstitialPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    // After a show, the method returns, and the pending action waits for the
                    // dismiss callback. The last-shown time is reset, which restarts the interval
                    // for the timer task.
                    return;
                }
            } else {
                if (todayInterstitial != null) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    todayInterstitial.show(activity);
                    // An AdMob interstitial is shown only once, so the reference is dropped and
                    // the timer task can load a fresh one.
                    todayInterstitial = null;
                    interstitialPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    return;
                }
            }
        }

        handlePendingAction();
    }

    /**
     * Reserves the larger of the smart banner height and 50 dp for the ad area. The first step of
     * the fallback chain is an AdMob banner, or the Facebook banner when that network is chosen.
     */
    private void loadBanner() {
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        int max = Math.max(adSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50.0F, this));
        binding.rlAd.getLayoutParams().height = max;
        boolean fbActive = AppPreferences.getBannerAdNetworkFB(activity);
        if (fbActive) {
            loadFbBanner();
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            bannerAd = new AdView(activity);
            bannerAd.setAdUnitId(getString(R.string.gl_quote_main_banner));
            bannerAd.setAdSize(adSize);
            bannerAd.loadAd(adRequest);
            bannerAd.setBackgroundColor(Color.parseColor("#CCCCCC"));
            bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // llTop is emptied on both outcomes, so at most the one loaded banner is shown
                    // in it.
                    binding.llTop.removeAllViews();
                    loadAdmobNative();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.llTop.removeAllViews();
                    binding.llTop.addView(bannerAd);
                }
            });
        }

    }

    /**
     * Draws the card to a bitmap, writes it as a PNG named by the current time in the cache dir,
     * and shares it through the FileProvider authority "<package>.provider". It then also saves
     * the file to the gallery; any exception is only printed.
     */
    public void shareImageFromView(View view) {
        try {
            Bitmap op = captureView(view);

            File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
            FileOutputStream io = new FileOutputStream(file);
            op.compress(Bitmap.CompressFormat.PNG, 100, io);
            io.flush();
            io.close();


            file.setReadable(true, false);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                    activity.getApplicationContext().getPackageName() + ".provider",
                    file));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_quote));
            shareIntent.setType("image/*");
            startActivityForResult(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)), 100);
            QuoteImageSaver.saveToGallery(activity, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareQuote(String string) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, string);
        // Request code 100 is also used for the image share. onActivityResult only passes the
        // result to super.
        startActivityForResult(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)), 100);
    }

    /**
     * The view must already be laid out, since Bitmap.createBitmap throws IllegalArgumentException
     * for a zero width or height.
     */
    private static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Runs only when ads are enabled and not removed, polling every 500 ms after a 500 ms delay
     * and loading the banner. adCheckTask is a single instance, and a TimerTask can be scheduled
     * only once, so this must run at most once per activity.
     */
    private void startAdTimer() {
        if (AppPreferences.getAdShow(activity) && !AppPreferences.getRemoveAds(activity)) {
            adTimer = new Timer("MainActivity");
            adTimer.schedule(adCheckTask, 500L, 500L);
            loadBanner();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        // adTimer is null when startAdTimer skipped scheduling. Cancelling stops further ticks
        // from loading ads for a destroyed screen.
        if (adTimer != null) {
            adTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
