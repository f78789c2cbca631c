package com.example.videomaster.activity;

import com.google.android.gms.ads.j_2;

class AppOpenContentCallback extends j_2
{
    final AppOpenLoadCallback parent; AppOpenContentCallback(AppOpenLoadCallback p) { super(); this.parent=p; }
    /**
     * Hands dismissal to the UI thread, since it closes the dialog.
     */
    @Override public void b() { super.b(); parent.activity.runOnUiThread(new AppOpenDismissRunnable(this)); }
}
