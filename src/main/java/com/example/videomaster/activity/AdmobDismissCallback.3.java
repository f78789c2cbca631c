package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.j_2;

/**
 * On dismissal, clears the full-screen flag and resumes the pending navigation of the screen that
 * loaded the ad.
 */
class AdmobDismissCallback extends j_2 {
    AdmobDismissCallback(AdmobLoadCallback admobLoadCallback) {
        loadCallback = admobLoadCallback;
    }

    final AdmobLoadCallback loadCallback;

    @Override
    public void b() {
        super.b();
        AppOpenManager.isFullScreenAdShowing = false;
        loadCallback.activity.openNextScreen();
    }
}
