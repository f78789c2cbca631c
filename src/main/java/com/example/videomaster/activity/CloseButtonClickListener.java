/*
 * Close button of the back-to-home dialog on the preview screen. It logs its analytics event,
 * plays the tap sound and dismisses the dialog, with no navigation or cancelling.
 */
package com.example.videomaster.activity;

import android.app.Dialog;
import android.view.View;

import com.example.videomaster.globals.Globals;

import bellaren.videostatus.boo.R;

class CloseButtonClickListener implements View.OnClickListener {
    final Dialog dialog;
    final VideoPreviewActivity owner;

    CloseButtonClickListener(VideoPreviewActivity activity, Dialog dialog) {
        owner = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Globals.logFirebaseEvent(owner.activity, "share_screen_backhomedialog_close_click");
        Globals.playSound(owner.activity, R.raw.button_tap);
        dialog.dismiss();
    }
}
