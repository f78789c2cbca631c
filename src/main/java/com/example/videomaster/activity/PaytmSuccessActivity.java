/*
 * Shows the confirmation screen after a cash claim, with a button to the winner list. The caller
 * passes an "isFrom" extra: "main_screen" makes back behave normally, while "paytm_cash", sent by
 * PaytmCashActivity, makes back open MainActivity with CLEAR_TOP instead of returning to the form.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.videomaster.databinding.PaytmSuccessBinding;
import com.example.videomaster.globals.Globals;

import bellaren.videostatus.boo.R;

public class PaytmSuccessActivity extends AppCompatActivity {

    private Activity activity;

    private PaytmSuccessBinding binding;

    private String source = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        activity = this;

        // API 19 fakes a coloured status bar with a 24 dp view over the translucent bar, plus
        // statusBarSpace. API 21 and above set the colour directly, which needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. API 20 gets neither.
        if (Build.VERSION.SDK_INT == 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int statusBarHeight = Globals.dpToPx(24.0);
            View statusView = new View(this);
            statusView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            statusView.getLayoutParams().height = statusBarHeight;
            ((ViewGroup) window.getDecorView()).addView(statusView);
            statusView.setBackgroundColor(getResources().getColor(R.color.black_light));
        } else if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black_light));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_paytm_success);

        if (Build.VERSION.SDK_INT == 19)
            binding.statusBarSpace.setVisibility(View.VISIBLE);

        binding.btnBack.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            onBackPressed();
        });

        binding.btnWinnerList.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            // Winner list
            Intent intent = new Intent(activity, PaytmWinnerListActivity.class);
            // CLEAR_TOP brings back a winner list already in the task rather than stacking a
            // second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        source = getIntent().getStringExtra("isFrom");
    }


    @Override
    public void onBackPressed() {
        // Any other isFrom value matches neither branch, so back then does nothing.
        if (source.equalsIgnoreCase("main_screen")) {
            super.onBackPressed();
        } else if (source.equalsIgnoreCase("paytm_cash")) {
            // Main
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
