/*
 * Runs a share-to-win screen where the user must send a bundled video with an invite text to
 * WhatsApp three times, once per group button, before the name and number form can be submitted.
 * Each group button stores its key in selectedGroup and launches the share, and onActivityResult
 * reads that key to tick the matching group and set its flag. A valid submit opens
 * PaytmSuccessActivity, deletes the copied video, resets the form and flags, marks the reward as
 * redeemed and posts the details through Retrofit. Remote Config is fetched at start and decides
 * which ad network's interstitial may play before the winner list opens.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.example.videomaster.databinding.PaytmCashBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.TimeZone;

import bellaren.videostatus.boo.R;

public class PaytmCashActivity extends AppCompatActivity {

    private Activity activity;
    PaytmCashBinding binding;
    /**
     * androidId is read once in onCreate. userName and phoneNumber are copied from the form on
     * submit and keep their values after resetForm clears the inputs, so the request in
     * submitRedeem still sends them.
     */
    private String androidId, userName, phoneNumber;
    private String videoPath;
    /**
     * Holds the key of the button that started the latest share, or is empty when none is pending.
     * onActivityResult maps it to a group and clears it after a successful send.
     */
    private String selectedGroup = "";
    /**
     * All three must be true before submit goes on. Each flag is set only by a RESULT_OK share
     * result for its own group and is cleared by resetForm.
     */
    private boolean group1Shared = false, group2Shared = false, group3Shared = false;

    /**
     * Points at videoPath. Its existence is checked before each share because submitRedeem and a
     * failed copy both delete the file.
     */
    private File videoFile;

    private FirebaseRemoteConfig remoteConfig;
    /**
     * At most one of the two interstitials is created, by loadInterstitialAd after a successful
     * config fetch. Both stay null if the fetch fails, so the winner button then opens the list
     * with no ad.
     */
    com.google.android.gms.ads.InterstitialAd googleInterstitial;
    InterstitialAd fbInterstitial;

    @Override
    @SuppressLint("HardwareIds")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        activity = this;

        // On API 19 the status bar is made translucent, so a 24 dp view in the primary colour is
        // laid over the top of the decor view to colour it. statusBarSpace is shown below so the
        // content does not slide under it.
        if (Build.VERSION.SDK_INT == 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int statusBarHeight = Globals.dpToPx(24.0);
            View statusView = new View(this);
            statusView.setLayoutParams(new

                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            statusView.getLayoutParams().height = statusBarHeight;
            ((ViewGroup) window.getDecorView()).addView(statusView);
            statusView.setBackgroundColor(getResources().

                    getColor(R.color.colorPrimary));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_paytm_cash);

        if (activity != null)
            androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (Build.VERSION.SDK_INT == 19)
            binding.statusBarSpace.setVisibility(View.VISIBLE);

        binding.tvTitle.setText(getString(R.string.share_and_win));

        binding.btnBack.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            onBackPressed();
        });

        // Preview keeps a 720:400 aspect ratio
        int videoWidth = Resources.getSystem().getDisplayMetrics().widthPixels - Globals.dpToPx(40.0);
        // This is integer arithmetic. On a 1080 px wide screen where dpToPx(40.0) gives 120, the
        // width is 960 and the height is 960 * 400 / 720 = 533, with the fraction dropped.
        int videoHeight = videoWidth * 400 / 720; //720 400

        FrameLayout.LayoutParams paramsExampleFile = new FrameLayout.LayoutParams(videoWidth, videoHeight);
        binding.videoContainer.setLayoutParams(paramsExampleFile);

        binding.btnWinnerList.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            showInterstitialThenWinners();
        });

        binding.btnGroup1.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            // Each group button only records its key before sharing. The tick is applied later in
            // onActivityResult, once the share returns.
            selectedGroup = "group1";
            shareWithWhatsapp();
        });

        binding.btnGroup2.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            selectedGroup = "group2";
            shareWithWhatsapp();
        });

        binding.btnGroup3.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            selectedGroup = "group3";
            shareWithWhatsapp();
        });

        binding.btnSubmit.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            // Checks run in this order: network, all three shares, a non-empty name, a non-empty
            // number, then a number of at least ten characters. The first failure shows its
            // message and stops, so "98765" gets Invalid number; only the length is checked, so
            // any ten or more characters pass.
            if (Globals.isNetworkAvailable(activity)) {
                if (group1Shared && group2Shared && group3Shared) {
                    setLayoutFocusable(false);
                    userName = Objects.requireNonNull(binding.etName.getText()).toString();
                    phoneNumber = Objects.requireNonNull(binding.etNumber.getText()).toString();
                    if (userName.isEmpty()) {
                        binding.etName.setError("Name required!");
                        return;
                    }
                    if (phoneNumber.isEmpty()) {
                        binding.etNumber.setError("Number required!");
                        return;
                    }
                    if (phoneNumber.length() < 10) {
                        binding.etNumber.setError("Invalid number!");
                        return;
                    }
                    submitRedeem();
                } else Globals.showToast(activity, "Please share the app on 3 Whatsapp Group!");
            } else Globals.showToast(activity, "No internet connection!");
        });

        // File Path
        videoPath = getStorageDirectory(activity) + getString(R.string.paytm_share_video);
        videoFile = new File(videoPath);

        // FileProvider can only share a real file, so the raw video is copied out when missing.
        // submitRedeem deletes it, so the next share copies it again.
        if (!videoFile.exists())
            copyShareVideo();

        // Remote Config gets default settings and the defaults from R.xml.remote_config, so
        // getString returns those defaults until a fetched set is activated.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {
        // Values cached within the last 3600 seconds are reused instead of a server round trip.
        // Ads load only when the fetch succeeds, so a failed fetch leaves both interstitial fields
        // null and sends no banner request.
        remoteConfig.fetch(3600L) // fetch every 60 minutes
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        remoteConfig.activate();
                        loadInterstitialAd();
                        loadBannerAd();
                    }
                });
    }

    /**
     * Builds the zip_directory folder inside filesDir and returns it with a trailing separator, so
     * a file name can be appended directly. mkdir creates only that last level, which is enough
     * because filesDir itself is provided by the platform.
     */
    private String getStorageDirectory(Context context) {
        String cacheDir = context.getFilesDir().getAbsolutePath();
        File directory = new File(cacheDir + File.separator + context.getResources().getString(R.string.zip_directory));
        if (!directory.exists()) directory.mkdir();
        return directory.getAbsolutePath() + File.separator;
    }

    /**
     * Toggles both focusable flags of layoutForm together. Submit turns them off and resetForm
     * turns them back on.
     */
    private void setLayoutFocusable(boolean isFocusable) {
        binding.layoutForm.setFocusable(isFocusable);
        binding.layoutForm.setFocusableInTouchMode(isFocusable);
    }

    /**
     * Streams the raw resource to videoPath in 1024-byte chunks until read returns -1. On any
     * failure the partial file is deleted, so the next exists() check copies it again, and a toast
     * reports the error.
     */
    private void copyShareVideo() {
        try (InputStream in = getResources().openRawResource(R.raw.paytm_share_video);
             FileOutputStream out = new FileOutputStream(new File(videoPath))) {
            byte[] buff = new byte[1024];
            int read;
            while ((read = in.read(buff, 0, buff.length)) != -1)
                out.write(buff, 0, read);
            in.close();
            out.close();
        } catch (Exception e) {
            videoFile.delete();
            Globals.showToast(activity, "Unable to prepare the video!");
        }
    }

    /**
     * Returns false only when getApplicationInfo throws NameNotFoundException for the Facebook app
     * package.
     */
    private boolean isFacebookInstalled() {
        boolean installed;
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Copies the video first if it is missing, and returns without sharing if the copy still
     * failed, since copyShareVideo has already shown a toast.
     */
    private void shareWithWhatsapp() {
        if (!videoFile.exists())
            copyShareVideo();
        if (!videoFile.exists())
            return;

        String text = "Your Friend invited you to win ₹200 Paytm Cash\uD83D\uDCB5\uD83D\uDCB0\n" +
                "\uD83D\uDE0D\uD83D\uDE0DInstall BOO app and Get it for Free!\n" +
                "\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\n" + getResources().getString(R.string.app_playstore_path);

        // ACTION_SEND is limited to the WhatsApp package and wrapped in a chooser. Request code
        // 111 is what onActivityResult matches to count the share.
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("video/*");
        whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The authority packageName + ".provider" must match a FileProvider declared in the
        // manifest that exposes this folder, otherwise getUriForFile throws.
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, getPackageName() + ".provider", videoFile));
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
        whatsappIntent.setPackage("com.whatsapp");
        activity.startActivityForResult(Intent.createChooser(whatsappIntent, activity.getResources().getString(R.string.app_name)), 111);
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);

        // Only results from the share request 111 with RESULT_OK (-1) count. A cancelled share
        // leaves selectedGroup set, and the next button press overwrites it.
        if (i == 111) {

            if (j == -1) {

                int groupNo = -1;
                // Maps the stored key to 0, 1 or 2. An empty or unknown key keeps -1, and the
                // default branch then returns before selectedGroup is cleared.
                switch (selectedGroup) {
                    case "group1":
                        groupNo = 0;
                        break;

                    case "group2":
                        groupNo = 1;
                        break;

                    case "group3":
                        groupNo = 2;
                        break;
                }

                // Each case hides the pending marker, shows the done marker and sets that group's
                // flag. Sharing the same group again just repeats the same steps.
                switch (groupNo) {

                    case 0:
                        binding.pendingGroup1.setVisibility(View.GONE);
                        binding.doneGroup1.setVisibility(View.VISIBLE);
                        group1Shared = true;
                        break;

                    case 1:
                        binding.pendingGroup2.setVisibility(View.GONE);
                        binding.doneGroup2.setVisibility(View.VISIBLE);
                        group2Shared = true;
                        break;

                    case 2:
                        binding.pendingGroup3.setVisibility(View.GONE);
                        binding.doneGroup3.setVisibility(View.VISIBLE);
                        group3Shared = true;
                        break;

                    default:
                        return;
                }

                selectedGroup = "";
            }

        }

    }

    /**
     * Returns the screen to its first state after a submit: focus restored, keyboard hidden,
     * inputs emptied and all three groups pending with flags false. Another round therefore needs
     * three new shares.
     */
    private void resetForm() {

        setLayoutFocusable(true);

        hideKeyboard();

        // Clear form fields
        selectedGroup = "";
        binding.etName.setText("");
        binding.etNumber.setText("");
        binding.etName.clearFocus();
        binding.etNumber.clearFocus();

        // Reset Group 1
        binding.pendingGroup1.setVisibility(View.VISIBLE);
        binding.doneGroup1.setVisibility(View.GONE);
        group1Shared = false;

        // Reset Group 2
        binding.pendingGroup2.setVisibility(View.VISIBLE);
        binding.doneGroup2.setVisibility(View.GONE);
        group2Shared = false;

        // Reset Group 3
        binding.pendingGroup3.setVisibility(View.VISIBLE);
        binding.doneGroup3.setVisibility(View.GONE);
        group3Shared = false;

    }

    /**
     * Hides the soft keyboard through the focused view's window token. When nothing has focus, a
     * new detached View is used so there is still a view to ask for a token.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View v = activity.getCurrentFocus();
        if (v == null)
            v = new View(activity);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        binding.adView.setAdListener(new PaytmCashBannerAdListener(this));
    }

    private void loadInterstitialAd() {
        // Facebook is used only when the KEY_AD_NETWORK value equals "facebook", ignoring case,
        // and the Facebook app is installed; otherwise the Google interstitial loads. Any
        // exception from the Facebook SDK is swallowed, which leaves fbInterstitial null or
        // unloaded, so showInterstitialThenWinners falls through to openWinnerList.
        if (remoteConfig.getString(Globals.KEY_AD_NETWORK).equalsIgnoreCase("facebook") && isFacebookInstalled()) {
            try {
                fbInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_paytm_cash_inter));
                fbInterstitial.loadAd();
                fbInterstitial.setAdListener(new PaytmCashFbInterstitialListener(this));

            } catch (Exception ignored) {
            }
        } else {
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            googleInterstitial.setAdUnitId(getString(R.string.gl_paytm_cash_inter));
            googleInterstitial.loadAd(new AdRequest.Builder().build());
            googleInterstitial.setAdListener(new PaytmCashInterstitialAdListener(this));
        }
    }

    /**
     * Uses the same network choice as loadInterstitialAd. The ad shows only if
     * KEY_SHOW_INTERSTITIAL is exactly "true", more milliseconds than KEY_INTERSTITIAL_INTERVAL
     * have passed since the last ad, and the ad is loaded; otherwise the winner list opens at
     * once. For example, an interval of 60000 with the last ad 30000 ms ago skips the ad. The
     * interval must parse as a long or parseLong throws.
     */
    private void showInterstitialThenWinners() {

        if (remoteConfig.getString(Globals.KEY_AD_NETWORK).equalsIgnoreCase("facebook") && isFacebookInstalled()) {
            if (remoteConfig.getString(Globals.KEY_SHOW_INTERSTITIAL).equals("true")
                    && (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity) > Long.parseLong(remoteConfig.getString(Globals.KEY_INTERSTITIAL_INTERVAL)))
                    && fbInterstitial != null && fbInterstitial.isAdLoaded()) {

                // Showing the ad does not open the winner list here. The time is stored so the
                // next ad waits a full interval.
                fbInterstitial.show();
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());

            } else openWinnerList();

        } else {

            if (remoteConfig.getString(Globals.KEY_SHOW_INTERSTITIAL).equals("true")
                    && (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity) > Long.parseLong(remoteConfig.getString(Globals.KEY_INTERSTITIAL_INTERVAL)))
                    && googleInterstitial != null && googleInterstitial.isLoaded()) {

                googleInterstitial.show();
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());

            } else openWinnerList();
        }
    }

    /**
     * This method is package-visible, so other classes in this package, such as the ad listeners
     * given this activity, can call it. CLEAR_TOP reuses a winner list already in the task by
     * closing the activities above it.
     */
    final void openWinnerList() {
        Intent intent = new Intent(activity, PaytmWinnerListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Submit
    private void submitRedeem() {

        // Go to Success Page
        Intent intent = new Intent(activity, PaytmSuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // "paytm_cash" is the source value PaytmSuccessActivity checks, so its back button opens
        // MainActivity instead of returning to this form.
        intent.putExtra("isFrom", "paytm_cash");
        startActivity(intent);

        // These steps run after the success screen starts. The video is deleted and the form
        // reset, but userName and phoneNumber were captured before resetForm cleared the inputs,
        // so the request below still sends them.
        videoFile.delete();
        resetForm();

        // Mark as redeemed
        AppPreferences.setPaytmRedeemed(activity, true);

        // Insert Data
        RetrofitInterfaces apiInterface = RetrofitClient.getClient().create(RetrofitInterfaces.class);

        // Sends the device ID, name, number, the default time zone ID in lower case (Asia/Kolkata
        // becomes asia/kolkata) and the literal "boo". The call is asynchronous and its outcome
        // goes to PaytmCashSubmitCallback, after the success screen has already opened.
        apiInterface.submitPaytmCash(androidId, userName, phoneNumber, TimeZone.getDefault().getID().toLowerCase(), "boo")
                .enqueue(new PaytmCashSubmitCallback(this));
    }

}
