/*
 * Shows the signed-in Instagram profile kept in AppPreferences and lets the user log out. initUI
 * renders the username, full name and picture from preferences. When no username is stored, initUI
 * calls getInstaLoginUserDetail, which fetches the user info with the saved user id and cookies
 * (Retrofit on Lollipop and later, Volley below that), writes the fields back to preferences and
 * calls initUI again to render them. Logging out clears the stored session, broadcasts the change
 * and closes the screen.
 */
package com.example.videomaster.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.databinding.ActivityInstaProfileBinding;
import com.example.videomaster.databinding.DialogLayoutBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.User;
import com.example.videomaster.model.UserMain;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.utils.AppPreferences;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bellaren.videostatus.boo.R;

public class InstaProfileActivity extends AppCompatActivity {

    Context context;
    /**
     * Sent as the user agent with the Retrofit profile request; the Volley branch sends only the
     * Cookie header.
     */
    public String USERAGENT = "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+";
    ActivityInstaProfileBinding binding;
    /**
     * Kept so that a new profile request can cancel the one still in flight.
     */
    private Call<UserMain> userCall;
    /**
     * Created lazily the first time the Volley branch runs, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityInstaProfileBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // initUI either renders the stored profile or starts a fetch for it.
        initUI();
    }
    //Start Update User Detail
    public void getInstaLoginUserDetail() {
        // Without a network no request is made, so the stored profile fields stay as they are.
        if (Globals.isNetworkAvailable(context)) {

            // Lollipop and later use the Retrofit interface; older devices build the request URL
            // by hand and send it through Volley.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                RetrofitInterfaces retrofitInterfaces = RetrofitClient.getClient().create(RetrofitInterfaces.class);

                // Cancelling the earlier call means only the latest request can write to
                // preferences, because a cancelled Retrofit call reports to onFailure, which does
                // nothing.
                if (userCall != null) {
                    userCall.cancel();
                }

                String userId = AppPreferences.getInstaUserId(context);
                String cookies = AppPreferences.getInstaCookies(context);

                userCall = retrofitInterfaces.getUserInfo(userId, cookies, USERAGENT);//add Instagram user id
                //on below line calling a method to add a call to a queue.
                userCall.enqueue(new Callback<UserMain>() {
                    @Override
                    public void onFailure(Call<UserMain> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(final Call<UserMain> call, final Response<UserMain> response) {
                        // The preference writes and initUI are kept on the main thread because
                        // initUI touches views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //on below line we are checking if the response is successful or not.

                                if (response.body() != null && response.body().getStatus().equals("ok")
                                ) {

                                    // Only a body whose status is exactly "ok" is read here, which
                                    // is case-sensitive, unlike the Volley branch.
                                    User user = response.body().getUser();

                                    if (user != null) {
                                        AppPreferences.setInstaLoginUsername(context, user.getUsername());
                                        AppPreferences.setInstaProfilePic(context, user.getProfilePicUrl());
                                        AppPreferences.setInstaFullName(context, user.getFullName());
                                        // Calling initUI again finds the username just stored and
                                        // renders the fetched profile, as long as that username is
                                        // not empty.
                                        initUI();
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                String arg = AppPreferences.getInstaUserId(context);
                // The URL is built from the stored user id; for example, id 123 gives
                // .../users/123/info.
                String url = "https://i.instagram.com/api/v1/users/" + arg + "/info";
                StringRequest request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any JSON or parsing exception is caught and leaves the stored
                                // profile unchanged.
                                try {
                                    if (result != null) {
                                        JSONObject jsonObject = new JSONObject(result);
                                        // The status field must be present and equal "ok" (case
                                        // ignored) before the body is mapped with Gson.
                                        if (jsonObject.has("status")) {
                                            String status = jsonObject.getString("status");
                                            if (status.equalsIgnoreCase("ok")) {
                                                Gson gson = new Gson();
                                                // The response body is mapped onto UserMain, so
                                                // the user fields are read from its nested user
                                                // object.
                                                User user = gson.fromJson(result, UserMain.class).getUser();
                                                if (user != null) {
                                                    AppPreferences.setInstaLoginUsername(context, user.getUsername());
                                                    AppPreferences.setInstaProfilePic(context, user.getProfilePicUrl());
                                                    AppPreferences.setInstaFullName(context, user.getFullName());
                                                    initUI();
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
                    @Override
                    protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {

                        return super.parseNetworkResponse(response);
                    }

                    // Sends the saved Instagram session cookies with the request
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<>();
                        // The Cookie header is left out when no cookies are stored, so the request
                        // then goes out without a session.
                        if (!AppPreferences.getInstaCookies(context).isEmpty()) {
                            params.put("Cookie", AppPreferences.getInstaCookies(context));
                        }
                        return params;
                    }
                };
                // One queue is reused across calls instead of creating a new one for each fetch.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getApplicationContext());
                }
                requestQueue.add(request);
            }
        }
    }
    //End Update User Detail
    public void initUI() {
        // initUI can run more than once (again after a fetch succeeds), so the toolbar and
        // listeners are set each time, replacing the previous ones.
        setSupportActionBar(binding.toolbar);
        binding.backButton.setOnClickListener(this::onBackClick);
        // A non-empty stored username is the sign that the profile is already known.
        if (!AppPreferences.getInstaLoginUsername(context).isEmpty()) {
            binding.usernameText.setText("@" + AppPreferences.getInstaLoginUsername(context));
            binding.usernameTitle.setText("@" + AppPreferences.getInstaLoginUsername(context));
            binding.fullNameText.setText(AppPreferences.getInstaFullName(context));
            // The memory and disk caches are both skipped, so the picture is loaded fresh from the
            // stored URL each time; RGB_565 decoding uses two bytes per pixel. Any exception from
            // the load is swallowed.
            try {
                Glide.with(context).load(AppPreferences.getInstaProfilePic(context))
                        .format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true)
                        .placeholder(R.drawable.ic_person).error(R.drawable.ic_person)
                        .circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.profileImage);
            } catch (Exception e) {
            }
        } else {
            // No stored profile yet, so it is fetched; the success path calls initUI again.
            getInstaLoginUserDetail();
        }

        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A shared dialog layout is reused, and its title, message and button texts are
                // replaced for logout.
                DialogLayoutBinding dialogLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_layout_download_fb, null, false);
                final Dialog mDialogPleaseWait = new Dialog(context, R.style.MyAlertDialog);
                mDialogPleaseWait.setContentView(dialogLayoutBinding.getRoot());
                mDialogPleaseWait.setCancelable(true);
                dialogLayoutBinding.titleText.setText("Logout");
                dialogLayoutBinding.messageText.setText("Logout from instagram?");
                dialogLayoutBinding.negativeText.setText("No");
                dialogLayoutBinding.positiveText.setText("Yes");
                mDialogPleaseWait.show();
                // Setting even a null listener makes the card clickable, so taps on the card are
                // consumed and only taps on the surrounding root dismiss the dialog.
                dialogLayoutBinding.dialogCard.setOnClickListener(null);
                dialogLayoutBinding.dialogRoot.setOnClickListener(view1 -> mDialogPleaseWait.dismiss());
                dialogLayoutBinding.negativeButton.setOnClickListener(view12 -> onNoClick(mDialogPleaseWait, view12));
                dialogLayoutBinding.positiveButton.setOnClickListener(view12 -> onLogoutConfirm(mDialogPleaseWait, view12));
            }

            private void onNoClick(Dialog mDialogPleaseWait, View view) {
                Globals.playSound(context, R.raw.button_tap);
                mDialogPleaseWait.dismiss();
            }

            private void onLogoutConfirm(Dialog mDialogPleaseWait, View view) {
                Globals.playSound(context, R.raw.button_tap);
                mDialogPleaseWait.dismiss();
                // Clearing all five stored fields, including the cookies, removes the session that
                // the profile requests rely on.
                AppPreferences.setInstaUserId(context, "");
                AppPreferences.setInstaFullName(context, "");
                AppPreferences.setInstaLoginUsername(context, "");
                AppPreferences.setInstaCookies(context, "");
                AppPreferences.setInstaProfilePic(context, "");
                Toast.makeText(context, "Successfully Loggedout from Instagram", Toast.LENGTH_SHORT).show();
                // The broadcast with isLogin set to false tells registered receivers that the
                // Instagram login has ended.
                Intent intent = new Intent("com.example.videomaster.BR_INSTA_LOGIN");
                intent.putExtra("isLogin", false);
                sendBroadcast(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads when the screen goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void onBackClick(View view) {
        // Plays the tap sound before the normal back handling.
        Globals.playSound(context, R.raw.button_tap);
        onBackPressed();
    }
    
}
