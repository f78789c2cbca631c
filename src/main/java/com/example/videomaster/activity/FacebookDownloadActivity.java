/*
 * Hosts a two-tab pager for downloading Facebook videos, with tab 0 holding a PasteLinkFragment
 * and tab 1 a FacebookFragment, both served by DashPagerAdapter. onCreate inflates the binding,
 * then setupListeners builds the pager and wires the refresh and open-Facebook buttons. Activity
 * and permission results are forwarded to whichever fragment the pager currently shows, found by
 * fixed index and cast. goNextScreen reads two public string flags that other code sets, and
 * either finishes the activity or opens VideoSliderActivity.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.videomaster.adapter.DashPagerAdapter;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.databinding.ActivityFacebookDownloadBinding;
import com.example.videomaster.fragment.PasteLinkFragment;
import com.example.videomaster.fragment.FacebookFragment;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.utils.AppOpenManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class FacebookDownloadActivity extends AppCompatActivity {
    public ActivityFacebookDownloadBinding mBinding;
    Activity activity;
    /* Button */
    public String mClickButton = "";
    /**
     * When set to "OpenFile", the next goNextScreen call clears it and opens the slider at
     * clickPosition.
     */
    public String strClickButton = "";
    public DashPagerAdapter adapterDashFragments;
    public int clickPosition;
    public String clickPath;
    /**
     * Static, so one count is shared by every instance of this activity.
     */
    public static int selectedCount = 0;
    public ArrayList<ModelSD> selectedArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mBinding = ActivityFacebookDownloadBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Must run after setContentView because it reads the binding's views.
        setupListeners();

    }

    private void setupListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.backButton.setOnClickListener(this::onBackButtonClick);
        // Runs before the button listeners are attached, so adapterDashFragments is already set
        // when the refresh click casts fragment 1.
        setVpFbDownload();
        mBinding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the Facebook tab. Reloading the web view's own current URL refreshes
                // whatever page it is showing.
                FacebookFragment facebookFragment = (FacebookFragment) adapterDashFragments.getFragment(1);
                facebookFragment.binding.webView.loadUrl(facebookFragment.binding.webView.getUrl());
            }
        });
        mBinding.openFacebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the full Facebook app first, then the Lite app, and otherwise opens the
                // site in a browser. The toast shows only if the browser intent also throws.
                if(isPackageInstalled("com.facebook.katana")){
                    try {
                        AppOpenManager.isStartAdEnabled = false;
                        // If this launch throws, the catch below falls back to the browser.
                        final Intent i = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                        startActivity(i);
                    } catch (Exception e) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/")));
                        } catch (Exception e2) {
                            Globals.showToast(activity, "Facebook Not Installed");
                        }
                    }
                } else if(isPackageInstalled("com.facebook.lite")){
                    try {
                        AppOpenManager.isStartAdEnabled = false;
                        final Intent i = getPackageManager().getLaunchIntentForPackage("com.facebook.lite");
                        startActivity(i);
                    } catch (Exception e) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/")));
                        } catch (Exception e2) {
                            Globals.showToast(activity, "Facebook Not Installed");
                        }
                    }
                } else {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/")));
                    } catch (Exception e2) {
                        Globals.showToast(activity, "Facebook Not Installed");
                    }
                }
            }
        });
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, so
     * reaching the return means the package exists.
     */
    private boolean isPackageInstalled(String packageName){
        try {
            activity.getPackageManager().getApplicationInfo(packageName,0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void onBackButtonClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        // The tap sound is played before the normal back handling.
        onBackPressed();
    }

    public void goNextScreen() {
        // Checked before strClickButton, so if both flags are set only the back action runs, and
        // "OpenFile" stays set for a later call. Both comparisons ignore case.
        if (mClickButton.equalsIgnoreCase("back")) {
            mClickButton = "";
            activity.finish();
        } else if (strClickButton.equalsIgnoreCase("OpenFile")) {
            strClickButton = "";
            Intent intent = new Intent(activity, VideoSliderActivity.class);
            // If a VideoSliderActivity is already on the back stack, the activities above it are
            // cleared and it receives this intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Position", clickPosition);
            intent.putExtra("isDownloadScreen", true);
            intent.putExtra("Position", clickPosition);
            // The video object is attached only while the paste-link tab is showing. From the
            // Facebook tab, the slider gets only the position and the download-screen flag.
            if (mBinding.viewPager.getCurrentItem() == 0) {
                PasteLinkFragment pasteLinkFragment = (PasteLinkFragment) adapterDashFragments.getFragment(0);
                intent.putExtra("VideoObject", pasteLinkFragment.videoObject);
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when tab 0 is showing. On tab 1 they go no further than the
        // superclass call.
        if (mBinding.viewPager.getCurrentItem() == 0) {
            PasteLinkFragment hostFragment = (PasteLinkFragment) adapterDashFragments.getFragment(0);
            hostFragment.handleActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1234 goes to the fragment of the current tab. Any other code is ignored
            // here.
            case 1234:
                if (mBinding.viewPager.getCurrentItem() == 0) {
                    PasteLinkFragment hostFragment = (PasteLinkFragment) adapterDashFragments.getFragment(0);
                    hostFragment.handlePermissionsResult(requestCode, permissions, grantResults);
                } else {
                    FacebookFragment facebookFragment = (FacebookFragment) adapterDashFragments.getFragment(1);
                    facebookFragment.handlePermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            default:
                break;
        }
    }

    public void setVpFbDownload() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("Paste link");
        titles.add("Facebook");

        adapterDashFragments = new DashPagerAdapter(getSupportFragmentManager(), titles);
        mBinding.viewPager.setAdapter(adapterDashFragments);
        // With only two tabs, a limit of 2 keeps both pages alive, so the index-based casts
        // elsewhere find created fragments.
        mBinding.viewPager.setOffscreenPageLimit(2); /* should be equal to total tabs */
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // The page listener is added only after this call, so onPageSelected does not fire for
        // this first selection. The refresh button's starting visibility therefore comes from the
        // layout.
        mBinding.viewPager.setCurrentItem(0);
        if (mBinding.tabLayout != null) {
            for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabCategory = mBinding.tabLayout.getTabAt(i);
                if (tabCategory != null) {
                    // Each tab gets a custom view with index 0 labelled "Paste link" and every
                    // other index "Facebook", matching the titles list passed to the adapter.
                    View view = LayoutInflater.from(activity).inflate(R.layout.facebbok_tab_category_items, mBinding.tabContainer, false);
                    TextView tvOtherTitle = (TextView) view.findViewById(R.id.tvThemeName);
                    if (i == 0) {
                        tvOtherTitle.setText("Paste link");
                    } else {
                        tvOtherTitle.setText("Facebook");
                    }
                    tabCategory.setCustomView(view);
                }
            }
        }
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // The refresh button only applies to the Facebook tab
                switch (i) {
                    case 0:
                        mBinding.refreshButton.setVisibility(View.GONE);
                        break;
                    case 1:
                        mBinding.refreshButton.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }
}
