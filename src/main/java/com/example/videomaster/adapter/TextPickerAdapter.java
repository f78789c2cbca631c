/*
 * Turns a JSON array of field descriptions into editable rows: each object's "type" chooses a
 * text, number or date binding, and the JSON objects also hold what the user picks. Date rows open
 * a dialog whose confirm writes day, month, year and optionally hour and minutes into the
 * JSONObject at the row's adapter position, and whose clear action writes zeros. Text rows accept
 * only letters, spaces, dots and hyphens through createNameInputFilter. A missing key makes that
 * bind or dialog step stop silently at the point of the failed lookup.
 */
package com.example.videomaster.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.databinding.DateTimePickerBinding;
import com.example.videomaster.databinding.TextInputBaseBinding;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bellaren.videostatus.boo.R;

public class TextPickerAdapter extends RecyclerView.Adapter<TextPickerAdapter.FieldViewHolder> {
    private Activity activity;
    /**
     * Held by reference, so values written by the date dialog are visible to anyone holding the
     * same array.
     */
    private JSONArray items;

    public TextPickerAdapter(JSONArray items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Returns null, which keeps the input as typed, when every character in source[start, end) is
     * allowed. Otherwise it returns only the allowed characters, copying spans when the source is
     * Spanned. Example: typing "Ann3e" yields "Anne".
     */
    public static InputFilter createNameInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart, int dEnd) {
                SpannableString result = null;
                boolean invalid = false;
                StringBuilder filtered = new StringBuilder(end - start);
                for (int i = start; i < end; i++) {
                    char character = source.charAt(i);
                    if (!isAllowed(character)) {
                        invalid = true;
                    } else {
                        filtered.append(character);
                    }
                }
                if (!invalid) {
                    return null;
                }

                if (source instanceof Spanned) {
                    result = new SpannableString(filtered);
                    TextUtils.copySpansFrom((Spanned) source, start, filtered.length(), null, result, 0);
                    return result;
                }

                return filtered;
            }

            // Tests one character against space, ASCII letters, '.' and '-'; the pattern is
            // compiled on each call.
            private boolean isAllowed(char character) {
                String regex = "^[ A-Za-z.-]*$";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(String.valueOf(character));
                return matcher.matches();
            }
        };
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        try {
            JSONObject object = items.getJSONObject(position);
            // An unknown type binds nothing, and a JSONException, such as a missing "type", is
            // ignored.
            switch (object.getString("type")) {
                case "text": {
                    holder.bindTextField(object);
                    break;
                }
                case "counter": {
                    holder.bindNumberField(object);
                    break;
                }
                case "date": {
                    holder.bindDateField(object);
                    break;
                }
            }
        } catch (JSONException ignored) {

        }

    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        TextInputBaseBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_text_picker, parent, false);
        return new FieldViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return items.length();
    }

    /**
     * Inner (non-static) class so it can reach items and activity from the adapter.
     */
    class FieldViewHolder extends RecyclerView.ViewHolder {
        TextInputBaseBinding binding;
        /**
         * Set when the dialog moves from the date stage to the time stage.
         */
        boolean timeMode = false;

        FieldViewHolder(TextInputBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Empties the field, closes the dialog and zeroes date, month and year. Because
         * showDatePicker restores a date only when "date" is non-zero, the next dialog opens on
         * the picker's default.
         */
        private void onClearDate(Dialog dialog, View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                binding.etInput.setText("");
                dialog.dismiss();
                try {
                    items.getJSONObject(getAdapterPosition()).put("date", 0);
                    items.getJSONObject(getAdapterPosition()).put("month", 0);
                    items.getJSONObject(getAdapterPosition()).put("year", 0);
                } catch (JSONException ignored) {
                }
            }
        }

        /**
         * With is_time true, the first confirm, while the date picker is visible, only swaps to
         * the time picker; the next confirm formats and stores. With is_time false, one confirm
         * does everything.
         */
        private void onDateConfirmed(DateTimePickerBinding b, JSONObject object, Dialog dialog, View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                int date, month, year, hour, minutes;
                try {
                    if (b.datePicker.getVisibility() == View.VISIBLE && object.getBoolean("is_time")) {
                        timeMode = true;
                        b.datePicker.setVisibility(View.GONE);
                        b.timePicker.setVisibility(View.VISIBLE);
                    } else {
                        Calendar calendar1 = Calendar.getInstance();
                        if (object.getBoolean("is_time")) {
                            // Below API 23 the older getCurrentHour/getCurrentMinute getters are
                            // used; from API 23 getHour/getMinute.
                            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                year = b.datePicker.getYear();
                                month = b.datePicker.getMonth();
                                date = b.datePicker.getDayOfMonth();
                                hour = b.timePicker.getCurrentHour();
                                minutes = b.timePicker.getCurrentMinute();
                            } else {
                                year = b.datePicker.getYear();
                                month = b.datePicker.getMonth();
                                date = b.datePicker.getDayOfMonth();
                                hour = b.timePicker.getHour();
                                minutes = b.timePicker.getMinute();
                            }
                            // DatePicker months are zero-based like Calendar's, so no offset is
                            // applied; e.g. March is 2.
                            calendar1.set(year, month, date, hour, minutes);
                        } else {
                            calendar1.set(b.datePicker.getYear(), b.datePicker.getMonth(), b.datePicker.getDayOfMonth());
                        }

                        // "format" is a SimpleDateFormat pattern applied in the device locale;
                        // e.g. pattern dd-MM gives 05-03 for the fifth of March.
                        SimpleDateFormat sdf1 = new SimpleDateFormat(object.getString("format"), Locale.getDefault());
                        binding.etInput.setText(sdf1.format(calendar1.getTime()));
                        // Month is stored zero-based, as the picker returns it, which is what
                        // updateDate expects when the dialog reopens.
                        items.getJSONObject(getAdapterPosition()).put("date", b.datePicker.getDayOfMonth());
                        items.getJSONObject(getAdapterPosition()).put("month", b.datePicker.getMonth());
                        items.getJSONObject(getAdapterPosition()).put("year", b.datePicker.getYear());
                        if (object.getBoolean("is_time")) {
                            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                items.getJSONObject(getAdapterPosition()).put("hour", b.timePicker.getCurrentHour());
                                items.getJSONObject(getAdapterPosition()).put("minutes", b.timePicker.getCurrentMinute());
                            } else {
                                items.getJSONObject(getAdapterPosition()).put("hour", b.timePicker.getHour());
                                items.getJSONObject(getAdapterPosition()).put("minutes", b.timePicker.getMinute());
                            }
                        }
                        // Dismissed only after every write succeeds; an exception earlier leaves
                        // the dialog open.
                        dialog.dismiss();
                    }
                } catch (Exception ignored) {

                }
            }
        }

        private void showDatePicker(JSONObject object, View v) {
            try {
                DateTimePickerBinding b = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_custom_date_picker, null, false);
                Dialog mBottomSheetDialog = new Dialog(activity, R.style.MyAlertDialog);
                mBottomSheetDialog.setCancelable(true);
                mBottomSheetDialog.setContentView(b.getRoot());
                mBottomSheetDialog.show();
                try {
                    // A zero "date" means nothing is stored, as written by onClearDate, so the
                    // picker keeps its default.
                    if (object.getInt("date") != 0) {
                        int date = object.getInt("date");
                        int month = object.getInt("month");
                        int year = object.getInt("year");
                        b.datePicker.updateDate(year, month, date);
                    }
                    // The time is restored only when stored minutes are above zero; e.g. a stored
                    // 14:00 is not restored and the picker keeps its default time.
                    if (object.getBoolean("is_time") && object.getInt("minutes") > 0) {
                        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            b.timePicker.setCurrentHour(object.getInt("hour"));
                            b.timePicker.setCurrentMinute(object.getInt("minutes"));
                        } else {
                            b.timePicker.setHour(object.getInt("hour"));
                            b.timePicker.setMinute(object.getInt("minutes"));
                        }
                    }
                } catch (JSONException ignored) {

                }

                // Setting even a null listener makes the card clickable, so the card itself
                // consumes taps.
                b.cvMain.setOnClickListener(null);
                b.frame.setOnClickListener(view -> mBottomSheetDialog.dismiss());
                b.tvCancel.setOnClickListener(view -> mBottomSheetDialog.dismiss());
                // The view bound as tvConfirm clears the date, while tvTitle below confirms the
                // picked value.
                b.tvConfirm.setOnClickListener(view -> onClearDate(mBottomSheetDialog, view));

                b.tvTitle.setOnClickListener(view -> onDateConfirmed(b, object, mBottomSheetDialog, view));
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        /**
         * Number keyboard. replaced_value prefills the field only when non-empty. Only adapter
         * position 0 requests focus.
         */
        void bindNumberField(JSONObject object) {
            binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Click listener and touch focus are reset because a recycled holder may have been a
            // date row, which changes both.
            binding.etInput.setOnClickListener(null);
            binding.etInput.setFocusableInTouchMode(true);
            try {
                binding.tilInput.setHint(object.getString("label"));
                binding.tilInput.setTypeface(ResourcesCompat.getFont(activity, R.font.raleway_bold));
                // getString throws when "replaced_value" is missing, which ends the bind here.
                if (!object.getString("replaced_value").isEmpty())
                    binding.etInput.setText(object.getString("replaced_value"));

                if (getAdapterPosition() == 0)
                    binding.etInput.requestFocus();
            } catch (JSONException ignored) {

            }

        }

        /**
         * Touch focus is turned off so a tap opens the picker dialog instead of the keyboard.
         */
        @SuppressLint("SetTextI18n")
        void bindDateField(JSONObject object) {
            binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
            try {
                binding.tilInput.setHint(object.getString("label"));
                binding.tilInput.setTypeface(ResourcesCompat.getFont(activity, R.font.raleway_bold));
                if (!object.getString("replaced_value").isEmpty())
                    binding.etInput.setText(object.getString("replaced_value"));

                binding.etInput.setFocusableInTouchMode(false);
                binding.etInput.setOnClickListener(v -> showDatePicker(object, v));
            } catch (JSONException ignored) {

            }
        }

        void bindTextField(JSONObject object) {
            binding.etInput.setOnClickListener(null);
            binding.etInput.setFocusableInTouchMode(true);
            try {
                if (getAdapterPosition() == 0)
                    binding.etInput.requestFocus();

                binding.tilInput.setTypeface(ResourcesCompat.getFont(activity, R.font.raleway_bold));
                binding.tilInput.setHint(object.getString("label"));
                if (!object.getString("replaced_value").isEmpty())
                    binding.etInput.setText(object.getString("replaced_value").toLowerCase());
                // Filters are set after the prefill, so they apply to typing and later setText
                // calls but not to the text already placed.
                binding.etInput.setFilters(new InputFilter[]{createNameInputFilter()});
            } catch (JSONException ignored) {

            }
        }
    }
}
