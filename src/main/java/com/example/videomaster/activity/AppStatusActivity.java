/*
 * Shows a single card that, when tapped, plays a tap sound and opens the link passed in the
 * "AppLink" intent extra in whatever app handles ACTION_VIEW. Back presses use a two-step exit:
 * the first arms a two-second window and shows a toast, and a second press inside that window
 * sends the user to the home screen and ends the process.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.videomaster.databinding.AdCardBinding;
import com.example.videomaster.globals.Globals;

import bellaren.videostatus.boo.R;

public class AppStatusActivity extends AppCompatActivity {

    Activity activity;
    AdCardBinding binding;
    boolean exitPressed = false;
    Handler handler;

    private void openLink(String link) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        startActivity(i);
    }

    private void resetExitPressed() {
        exitPressed = false;
    }

    private void onLinkClicked(String link, View view) {
        Globals.playSound(activity, R.raw.button_tap);
        openLink(link);
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the first finds the flag still set; after 2000 ms
        // resetExitPressed clears it and the next press starts over.
        if (exitPressed) {
            handler = null;
            Intent a = new Intent(Intent.ACTION_MAIN);
            a.addCategory(Intent.CATEGORY_HOME);
            a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(a);
            System.exit(0);
        }
        exitPressed = true;
        Toast.makeText(this, "Please press again to exit", Toast.LENGTH_SHORT).show();
        handler = new Handler();
        handler.postDelayed(this::resetExitPressed, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_status);
        String link = getIntent().getStringExtra("AppLink");
        binding.cardView.setOnClickListener(view -> onLinkClicked(link, view));
    }
}
