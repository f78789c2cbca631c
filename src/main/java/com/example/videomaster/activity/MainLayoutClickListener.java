/*
 * Tap on the main layout of the back-to-home dialog. It logs its own analytics event, plays the
 * tap sound and dismisses the dialog, the same steps as the close and no buttons under a different
 * event name.
 */
package com.example.videomaster.activity;

import android.app.Dialog;
import android.view.View;

import com.example.videomaster.globals.Globals;

import bellaren.videostatus.boo.R;

class MainLayoutClickListener implements View.OnClickListener {
    final Dialog dialog;
    final VideoPreviewActivity owner;

    MainLayoutClickListener(VideoPreviewActivity activity, Dialog dialog) {
        owner = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Globals.logFirebaseEvent(owner.activity, "share_screen_backhomedialog_mainlayout_click");
        Globals.playSound(owner.activity, R.raw.button_tap);
        dialog.dismiss();
    }
}
