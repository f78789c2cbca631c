/*
 * A five-star rating dialog. Each star tap changes rating (0 to 5), and updateUi redraws the
 * emoji, texts and submit button from that value. Submit dismisses the dialog and logs a Firebase
 * Analytics event named after the rating. It then opens the store page for 5 stars or shows a
 * thank-you toast for lower ratings. The views are looked up in onCreate, which runs on first
 * show, so onClick and updateUi rely on show having been called. updateUi swallows any exception,
 * including those from views that are still null.
 */
package com.example.videomaster.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.rateView.rateView.StarCheckView;
import com.google.firebase.analytics.FirebaseAnalytics;

import bellaren.videostatus.boo.R;

public class RateDialog extends Dialog implements View.OnClickListener {
    AppCompatTextView tipText;
    ImageView emojiView;
    LinearLayout buttonContainer;
    TextView resultTitle;
    TextView buttonText;
    TextView resultTip;
    public Activity activity;
    /**
     * 0 means no star is selected. At 0 the submit button is disabled and faded.
     */
    public int rating = 0;
    /**
     * Each star's view id is one of the switch cases in onClick.
     */
    public StarCheckView star1,star2,star3,star4,star5;


    public RateDialog(Activity activity) {
        super(activity, R.style.mydialog);
        this.activity = activity;
    }

    private void openMarket() {
        Globals.rateApp(activity);
    }

    /**
     * Works in two passes. The first toggles the button state and switches between the tip and
     * result texts on zero versus nonzero. The second picks the emoji and texts for the exact
     * value: 1 to 3 share the "oh no" and feedback texts, 4 uses the "like you" texts, and 5 also
     * swaps the button label to the market text.
     */
    public void updateUi() {
        try {
            if (rating==0){
                buttonContainer.setEnabled(false);
                buttonText.setAlpha(.5f);
                buttonContainer.setAlpha(.5f);
                tipText.setVisibility(View.VISIBLE);
                resultTitle.setVisibility(View.GONE);
                resultTip.setVisibility(View.GONE);
            } else {
                buttonContainer.setEnabled(true);
                buttonText.setAlpha(1);
                buttonContainer.setAlpha(1);
                tipText.setVisibility(View.GONE);
                resultTitle.setVisibility(View.VISIBLE);
                resultTip.setVisibility(View.VISIBLE);
            }

            if (rating==1){
                emojiView.setImageResource(R.drawable.lib_rate_emoji_star_1);
                buttonText.setText(R.string.lib_rate_btn_rate);
                resultTitle.setText(R.string.lib_rate_oh_no);
                resultTip.setText(R.string.lib_rate_leave_feedback);
            }else if (rating==2){
                emojiView.setImageResource(R.drawable.lib_rate_emoji_star_2);
                buttonText.setText(R.string.lib_rate_btn_rate);
                resultTitle.setText(R.string.lib_rate_oh_no);
                resultTip.setText(R.string.lib_rate_leave_feedback);
            }else if (rating==3){
                emojiView.setImageResource(R.drawable.lib_rate_emoji_star_3);
                buttonText.setText(R.string.lib_rate_btn_rate);
                resultTitle.setText(R.string.lib_rate_oh_no);
                resultTip.setText(R.string.lib_rate_leave_feedback);
            }else if (rating==4){
                emojiView.setImageResource(R.drawable.lib_rate_emoji_star_4);
                buttonText.setText(R.string.lib_rate_btn_rate);
                resultTitle.setText(R.string.lib_rate_like_you);
                resultTip.setText(R.string.lib_rate_thanks_feedback);
            }else if (rating==5){
                emojiView.setImageResource(R.drawable.lib_rate_emoji_star_5);
                buttonText.setText(R.string.lib_rate_btn_go_market);
                resultTitle.setText(R.string.lib_rate_like_you);
                resultTip.setText(R.string.lib_rate_thanks_feedback);
            }
        }catch (Exception e){}
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The tap sound plays before the id check, so it also plays for ids that hit the default
        // case.
        Globals.playSound(activity, R.raw.button_tap);
        switch (v.getId()) {
            case R.id.rate_star_1:
                if (rating==1){
                    rating = 0;
                    star1.setCheck(false);
                } else {
                    rating = 1;
                    star1.setCheck(true);
                    star2.setCheck(false);
                    star3.setCheck(false);
                    star4.setCheck(false);
                    star5.setCheck(false);
                }
                break;
            case R.id.rate_star_2:
                if (rating==2){
                    rating = 1;
                    star2.setCheck(false);
                } else {
                    rating = 2;
                    star1.setCheck(true);
                    star2.setCheck(true);
                    star3.setCheck(false);
                    star4.setCheck(false);
                    star5.setCheck(false);
                }
                break;
            case R.id.rate_star_3:
                if (rating==3){
                    rating = 2;
                    star3.setCheck(false);
                } else {
                    rating = 3;
                    star1.setCheck(true);
                    star2.setCheck(true);
                    star3.setCheck(true);
                    star4.setCheck(false);
                    star5.setCheck(false);
                }
                break;
            case R.id.rate_star_4:
                if (rating==4){
                    rating = 3;
                    star4.setCheck(false);
                } else {
                    rating = 4;
                    star1.setCheck(true);
                    star2.setCheck(true);
                    star3.setCheck(true);
                    star4.setCheck(true);
                    star5.setCheck(false);
                }
                break;
            case R.id.rate_star_5:
                if (rating==5){
                    rating = 4;
                    star5.setCheck(false);
                } else {
                    rating = 5;
                    star1.setCheck(true);
                    star2.setCheck(true);
                    star3.setCheck(true);
                    star4.setCheck(true);
                    star5.setCheck(true);
                }
                break;
            default:
                // Unknown ids leave rating and the UI unchanged.
                return;
        }
        updateUi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);


        // findViewById below only works after the layout is set here.
        setContentView(R.layout.lib_rate_dialog);

        emojiView = (ImageView) findViewById(R.id.rate_emoji);
        buttonContainer = (LinearLayout) findViewById(R.id.lib_rate_button_bg);
        buttonText = (TextView) findViewById(R.id.lib_rate_button);
        resultTitle = (TextView) findViewById(R.id.rate_result_title);
        tipText = (AppCompatTextView)findViewById(R.id.rate_tip);
        resultTip = (TextView) findViewById(R.id.rate_result_tip);

        star1 = (StarCheckView) findViewById(R.id.rate_star_1);
        star2 = (StarCheckView) findViewById(R.id.rate_star_2);
        star3 = (StarCheckView) findViewById(R.id.rate_star_3);
        star4 = (StarCheckView) findViewById(R.id.rate_star_4);
        star5 = (StarCheckView) findViewById(R.id.rate_star_5);



        // The opening state matches updateUi's rating-0 branch. It also shows the 0-star emoji,
        // and it hides the result texts as INVISIBLE, which keeps their space in the layout,
        // rather than GONE.
        emojiView.setImageResource(R.drawable.lib_rate_emoji_star_0);
        tipText.setVisibility(View.VISIBLE);
        resultTitle.setVisibility(View.INVISIBLE);
        resultTip.setVisibility(View.INVISIBLE);

        buttonContainer.setEnabled(false);
        buttonText.setAlpha(.5f);
        buttonContainer.setAlpha(.5f);
        // Only this opening label is upper-cased. updateUi later sets the resource text as it is.
        buttonText.setText(activity.getResources().getString(R.string.lib_rate_btn_rate).toUpperCase());

        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        // Submit is reachable only once rating is at least 1, because the button is disabled at 0.
        buttonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog is dismissed before the sound, logging and navigation run, so it
                    // closes even if one of them throws.
                    RateDialog.this.dismiss();
                    Globals.playSound(activity, R.raw.button_tap);
                    if (rating >= 5) {
                        Bundle data = new Bundle();
                        // The event name, parameter key and value are the same string. For
                        // example, rating 4 gives "boo_rating_4" for all three.
                        data.putString("boo_rating_"+rating, "boo_rating_"+rating);
                        FirebaseAnalytics.getInstance(activity).logEvent("boo_rating_"+rating, data);
                        openMarket();
                    } else {
                        Bundle data = new Bundle();
                        data.putString("boo_rating_"+rating, "boo_rating_"+rating);
                        FirebaseAnalytics.getInstance(activity).logEvent("boo_rating_"+rating, data);
                        Toast.makeText(activity, "Thanks for your rating!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });


    }

}
