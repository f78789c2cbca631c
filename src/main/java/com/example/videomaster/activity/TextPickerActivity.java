/*
 * Edits the text fields of a template. It receives a JSON array in the "TextJSON" extra, shows one
 * row per entry, and on confirm writes each visible row's input back into that entry's
 * "replaced_value", applying its "text_transform". The whole array is broadcast only when some
 * input differs from what was prefilled, and the screen closes either way.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.videomaster.adapter.TextPickerAdapter;
import com.example.videomaster.databinding.CardListBinding;
import com.example.videomaster.globals.Globals;

import org.json.JSONArray;
import org.json.JSONException;

import bellaren.videostatus.boo.R;

public class TextPickerActivity extends AppCompatActivity {
    private Activity activity;
    private CardListBinding binding;
    private JSONArray textValues;
    private TextPickerAdapter adapter;
    /**
     * Once set, it stays true for the rest of this screen's life.
     */
    private boolean valuesChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // On API 26 the orientation is left unlocked; elsewhere the second call decides, giving
        // sensor portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.dialog_text_picker);
        activity = this;
        // Null listeners still make these views clickable, so taps there are absorbed, while taps
        // on the empty area count as cancel.
        binding.headerLayout.setOnClickListener(null);
        binding.footerLayout.setOnClickListener(null);
        binding.emptyLayout.setOnClickListener(this::onCancelClicked);
        Intent intent = getIntent();
        String text = intent.getStringExtra("TextJSON");
        // If the JSON does not parse, no adapter or confirm listener is set, so only cancel works.
        try {
            textValues = new JSONArray(text);
            adapter = new TextPickerAdapter(textValues, activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.cardView.setOnClickListener(view -> onConfirmClicked(layoutManager, view));
        } catch (JSONException e) {
        }
    }

    private void onCancelClicked(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * Only rows that are laid out have views; entries scrolled off-screen keep their old values.
     * Empty input stores "". A transform is applied only to "text" entries, and unknown transform
     * names leave the input as typed. A row that throws, for example one with a missing key, is
     * skipped.
     */
    private void onConfirmClicked(LinearLayoutManager manager, View view) {
        Globals.playSound(activity, R.raw.button_tap);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            try {
                LinearLayout holderView = (LinearLayout) manager.findViewByPosition(i);
                EditText replaceEditText = null;
                if (holderView != null) {
                    replaceEditText = holderView.findViewById(R.id.et_name);
                }
                if (replaceEditText != null) {
                    String oldVal = textValues.getJSONObject(i).getString("replaced_value");
                    if (!replaceEditText.getText().toString().isEmpty()) {
                        String value = replaceEditText.getText().toString();
                        if (textValues.getJSONObject(i).getString("type").equals("text")) {
                            String textTransform = textValues.getJSONObject(i).getString("text_transform");
                            switch (textTransform) {
                                case "capitalize":
                                    value = Globals.toTitleCase(value);
                                    break;
                                case "uppercase":
                                    value = value.toUpperCase();
                                    break;
                                case "lowercase":
                                    value = value.toLowerCase();
                                    break;
                            }
                        }
                        textValues.getJSONObject(i).put("replaced_value", value);
                    } else {
                        textValues.getJSONObject(i).put("replaced_value", "");
                    }
                    // Compares the raw input with what the field was prefilled with (text entries
                    // show the stored value lowercased), so a change in case alone is counted. For
                    // example, a stored "Hello" shown as "hello" and typed "HELLO" flags a change.
                    String shown = textValues.getJSONObject(i).getString("type").equals("text") ? oldVal.toLowerCase() : oldVal;
                    if (!replaceEditText.getText().toString().equals(shown)) {
                        valuesChanged = true;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // The receiver gets the full array, edited and unedited entries alike.
        Intent responseIntent = new Intent("com.example.videomaster.BR_NEW_IMAGE_CHANGE");
        responseIntent.putExtra("IsTextPicker", true);
        responseIntent.putExtra("TextValues", textValues.toString());
        if (valuesChanged) {
            sendBroadcast(responseIntent);
        }
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
