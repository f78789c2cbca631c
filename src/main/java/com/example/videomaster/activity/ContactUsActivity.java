/*
 * Collects a name, email, optional WhatsApp number and message, checks them in a fixed order, and
 * posts them to a contact endpoint along with app details, the stored in-app JSON and the
 * remove-ads flag. Requests go through Retrofit on Lollipop and newer and through a Volley POST
 * otherwise. On both paths a failure shows a toast, and success clears the form and closes the
 * screen through onMessageSent.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.videomaster.databinding.InputFormBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bellaren.videostatus.boo.R;
import bellaren.videostatus.boo.Secrets;

public class ContactUsActivity extends AppCompatActivity {

    private InputFormBinding binding;
    private Activity activity;

    private void onBackClicked(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * The binding fields hold different inputs than their names suggest: tagInput is the name,
     * titleInput the email, linkInput the WhatsApp number and descriptionInput the message.
     */
    private void onSubmitClicked(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        String name = Objects.requireNonNull(binding.tagInput.getText()).toString();
        String email = Objects.requireNonNull(binding.titleInput.getText()).toString();
        String whatsapp_no = Objects.requireNonNull(binding.linkInput.getText()).toString();
        String message = Objects.requireNonNull(binding.descriptionInput.getText()).toString();

        // Checks stop at the first problem. Each failure shows an error on one layout, moves focus
        // there and disables the error on the other two checked layouts, so only one error is
        // visible at a time. The WhatsApp number is never checked and may be empty.
        if (TextUtils.isEmpty(name)) {
            binding.tagLayout.setError("Please enter your name!");
            binding.tagInput.requestFocus();
            binding.tagLayout.setErrorEnabled(true);
            binding.descriptionLayout.setErrorEnabled(false);
            binding.titleLayout.setErrorEnabled(false);
            return;
        }

        if (TextUtils.isEmpty(email)) {
            binding.titleLayout.setError("Please enter email address!");
            binding.titleInput.requestFocus();
            binding.tagLayout.setErrorEnabled(false);
            binding.descriptionLayout.setErrorEnabled(false);
            binding.titleLayout.setErrorEnabled(true);
            return;
        } else {
            // A non-empty address still has to match the email pattern, and a mismatch gets its
            // own message.
            if (!isValidEmail(email)) {
                binding.titleLayout.setError("Please enter valid email address!");
                binding.titleInput.requestFocus();
                binding.tagLayout.setErrorEnabled(false);
                binding.descriptionLayout.setErrorEnabled(false);
                binding.titleLayout.setErrorEnabled(true);
                return;
            }
        }

        if (TextUtils.isEmpty(message)) {
            binding.descriptionLayout.setError("Please enter message!");
            binding.descriptionInput.requestFocus();
            binding.tagLayout.setErrorEnabled(false);
            binding.descriptionLayout.setErrorEnabled(true);
            binding.titleLayout.setErrorEnabled(false);
            return;
        }

        sendMessage(name, email, message, whatsapp_no);
    }

    private void sendMessage(String name, String email, String message, String whatsapp_no) {
        // Without a connection nothing is sent and only a toast is shown, leaving the form filled
        // for another try.
        if (Globals.isNetworkAvailable(activity)) {
            // Older devices send the form through Volley instead of Retrofit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RetrofitInterfaces requestInterface = RetrofitClient.getApiClient(activity).create(RetrofitInterfaces.class);
                // The request carries the four form values, fixed app name and version strings,
                // the stored in-app JSON, the remove-ads flag turned into a string and a bearer
                // value looked up by package name.
                Call<Void> complimentCall = requestInterface.contactUs(name, email, whatsapp_no, message, "boo", "9.2", AppPreferences.getInAppJson(activity), "" + AppPreferences.getRemoveAds(activity), new Secrets().getbearer(getPackageName()));
                // The confirmation is shown only once the server accepts the request.
                complimentCall.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Any non-2xx reply counts as failure, and the form stays filled.
                        if (response.isSuccessful())
                            onMessageSent();
                        else
                            Toast.makeText(activity, "Message could not be sent. Please try again!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // Reached when no reply arrives at all, for example on a network or
                        // conversion error. It shows the same message as a rejected request.
                        Toast.makeText(activity, "Message could not be sent. Please try again!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // Method code 1 is Volley's POST, and the URL is the base URL from Secrets plus a
                // fixed path. Any successful response counts as sent, whatever its body.
                StringRequest contactUs = new StringRequest(1, new Secrets().getbaseUrl(getPackageName()) + "/api/sechs/" + "contact-us",
                        response -> onMessageSent(),
                        error -> Toast.makeText(activity, "Message could not be sent. Please try again!", Toast.LENGTH_SHORT).show()) {

                    @Override
                    protected Map<String, String> getParams() {
                        // Sends the same values as the Retrofit branch as form parameters, with
                        // the remove-ads flag under the key preference_json.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("name", name);
                        hashMap.put("email", email);
                        hashMap.put("whatsapp_no", whatsapp_no);
                        hashMap.put("message", message);
                        hashMap.put("app_name", "boo");
                        hashMap.put("app_version", "9.2");
                        hashMap.put("in_app_json", AppPreferences.getInAppJson(activity));
                        hashMap.put("preference_json", AppPreferences.getRemoveAds(activity) + "");
                        return hashMap;
                    }

                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> hashMap2 = new HashMap<>();
                        // The bearer value travels as an Authorization header, as in the Retrofit
                        // call.
                        hashMap2.put("Authorization", new Secrets().getbearer(getPackageName()));
                        return hashMap2;
                    }
                };
                Volley.newRequestQueue(activity).add(contactUs);
            }
        } else
            Toast.makeText(activity, "No internet connection!", Toast.LENGTH_SHORT).show();

    }

    private void onMessageSent() {
        // On both branches, once the server accepts the request, the confirmation is shown, every
        // field is cleared and the screen closes.
        Toast.makeText(activity, "Message sent. Our staff will respond you soon!", Toast.LENGTH_LONG).show();
        binding.tagInput.setText("");
        binding.titleInput.setText("");
        binding.descriptionInput.setText("");
        binding.linkInput.setText("");
        onBackPressed();
    }

    private static boolean isValidEmail(CharSequence target) {
        // A null target is rejected before matching. The pattern must match the whole text, and it
        // needs at least one dot in the part after the @.
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        activity = this;
        // The shared header layout is reused with a screen-specific title, and its back button
        // plays the tap sound before normal back handling.
        binding.adBinding.titleText.setText("Contact Us");
        binding.adBinding.backButton.setOnClickListener(view -> onBackClicked(view));
        // Focus starts on the name field, the first one checked on submit.
        binding.tagInput.requestFocus();
        binding.cardView.setOnClickListener(view -> onSubmitClicked(view));
    }
}
