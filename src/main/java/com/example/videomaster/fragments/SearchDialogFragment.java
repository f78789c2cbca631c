/*
 * Full-screen search dialog that lists trending categories passed in as JSON and filters
 * MainActivity's searchArrayList into suggestions as the user types. Typing hides the categories
 * and shows the clear button and filtered suggestions; emptying the box brings the categories
 * back. The keyboard search action with non-empty text dismisses the dialog and writes the query
 * into MainActivity's fields before calling showInterstitialAd. The host activity must be
 * MainActivity, and getArguments must be non-null.
 */
package com.example.videomaster.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.activity.MainActivity;
import com.example.videomaster.adapter.SearchSuggestionAdapter;
import com.example.videomaster.adapter.TrendingSearchAdapter;
import com.example.videomaster.databinding.ViewSearchBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoCat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import bellaren.videostatus.boo.R;

public class SearchDialogFragment extends DialogFragment {
    private TrendingSearchAdapter categoryAdapter;
    private SearchSuggestionAdapter searchAdapter;
    private Activity activity;
    private ViewSearchBinding binding;
    /**
     * Filled once from the "CategoryObject" argument in onCreateView and shared with the category
     * adapter.
     */
    private ArrayList<ModelVideoCat> categories = new ArrayList<>();

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate because the dialog is created from this style after onCreate and before
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.SearchDialog);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setStatusBarColor exists from API 21, and the flag lets the window draw the status bar
        // in that colour.
        if (Build.VERSION.SDK_INT >= 21 && getDialog() != null) {
            final Window window = getDialog().getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.WHITE);
            }
        }

        // Opens the keyboard with the dialog. Throws NullPointerException if the fragment has no
        // dialog or window.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow())
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_search_category, container, false);

        activity = getActivity();
        // Passing a null listener still marks the layout clickable, so it takes taps without doing
        // anything.
        binding.categoryLayout.setOnClickListener(null);
        binding.searchEditText.requestFocus();

        Gson gson = new Gson();
        // A missing key leaves the category list empty; null arguments would throw here.
        String strObjvideos = getArguments().getString("CategoryObject");
        if (strObjvideos != null) {
            // The TypeToken keeps the generic element type, so Gson builds ModelVideoCat objects
            // rather than maps.
            Type typeDestInfo = new TypeToken<ArrayList<ModelVideoCat>>() {
            }.getType();
            categories.addAll(gson.fromJson(strObjvideos, typeDestInfo));
        }

        categoryAdapter = new TrendingSearchAdapter(categories, activity);
        // Casts the host to MainActivity and starts suggestions on its full searchArrayList.
        searchAdapter = new SearchSuggestionAdapter(((MainActivity) activity).searchArrayList, activity);

        RecyclerView.LayoutManager layoutManagerCat = new LinearLayoutManager(activity);
        RecyclerView.LayoutManager layoutManagerSearch = new LinearLayoutManager(activity);
        binding.categoryRecyclerView.setLayoutManager(layoutManagerCat);
        binding.searchRecyclerView.setLayoutManager(layoutManagerSearch);

        binding.categoryRecyclerView.setAdapter(categoryAdapter);
        binding.searchRecyclerView.setAdapter(searchAdapter);

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text switches to suggestion mode and refilters on every change. An
                // empty box only restores the category layout and leaves the last suggestions in
                // place.
                if (editable.length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    binding.categoryLayout.setVisibility(View.GONE);
                    filterSearch(editable.toString());
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                    binding.categoryLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.searchEditText.setOnEditorActionListener((view, actionId, event) ->
                handleSearchAction(view, actionId, event));

        binding.clearButton.setOnClickListener(view -> {
            onClearClick(view);
        });
        binding.backButton.setOnClickListener(view -> {
            onClearAndBackClick(view);
        });
        return binding.getRoot();
    }

    /**
     * Consumes the search action even when the text is empty, so the keyboard stays open. Other
     * actions return false and get default handling.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!binding.searchEditText.getText().toString().equals("")) {
                if (activity instanceof MainActivity) {
                    // Dismissed before the query is handed over; the stored activity reference
                    // stays usable after dismissal.
                    dismiss();
                    ((MainActivity) activity).strClickButton = "SearchVid";
                    ((MainActivity) activity).strSearch = binding.searchEditText.getText().toString();
                    ((MainActivity) activity).showInterstitialAd();
                }
            }
            return true;
        }
        return false;
    }

    private void onClearClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.searchEditText.setText("");
    }

    private void onClearAndBackClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        // Clearing triggers afterTextChanged, which restores the categories before the dialog
        // closes.
        binding.searchEditText.setText("");
        dismiss();
    }

    /**
     * Case-insensitive substring match over MainActivity's list, skipping null entries. For
     * example, "ove" matches "Love Status". The typed text goes to the adapter along with the
     * matches.
     */
    private void filterSearch(String text) {
        ArrayList<String> filteredSearchList = new ArrayList<>();
        for (String s : ((MainActivity) activity).searchArrayList) {
            if (s != null && s.toLowerCase().contains(text.toLowerCase())) {
                filteredSearchList.add(s);
            }
        }
        searchAdapter.updateSuggestions(filteredSearchList, text);
    }
}
