/*
 * Shows quote categories from the local QuotesDatabase in a two-column grid and filters them as
 * the user types in a search box. onCreateView creates the adapter over the categories list, fills
 * the list through loadCategories and then wires the search listeners. Every later change clears
 * or refills that same list in place and then notifies the adapter. Typing calls searchCategories,
 * and emptying the box calls resetCategories. A floating button appears once the grid has scrolled
 * past its first items and scrolls back to the top when tapped.
 */
package com.example.videomaster.quotes.fragments;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.databinding.SearchListBinding;
import com.example.videomaster.quotes.adapter.CategoriesAdapter;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.quotes.model.Categories;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class CategoriesFragment extends Fragment {
    SearchListBinding binding;
    /**
     * Set from getActivity in onCreateView. Every database query, sound and keyboard call below
     * uses it, so none of the helpers can run before the view has been created.
     */
    Activity activity;
    CategoriesAdapter adapter;
    /**
     * The backing list passed to the adapter. The methods below change it in place and then notify
     * the adapter, rather than handing it a new list.
     */
    ArrayList<Categories> categories = new ArrayList<>();

    public CategoriesFragment() {

    }

    /**
     * Appends every category from the database without clearing first. Callers that reload must
     * empty the list beforehand, as resetCategories does.
     */
    private void loadCategories() {
        QuotesDatabase quotesDatabase = new QuotesDatabase(activity);
        categories.addAll(quotesDatabase.getCategories());
        adapter.notifyDataSetChanged();
    }

    private void setupListeners() {
        binding.imageView.setOnClickListener(view -> clearSearch(view));

        binding.editText.setOnTouchListener((view, motionEvent) -> handleSearchTouch(view, motionEvent));
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strips the listed punctuation characters before the text reaches the database
                // search. The visibility choice below still looks at the length of the raw text.
                String query = editable.toString().replaceAll("[~#^|$%&*!']", "");
                if (editable.length() > 0) {
                    binding.imageView.setVisibility(View.VISIBLE);
                    searchCategories(query);
                } else {
                    binding.imageView.setVisibility(View.GONE);
                    resetCategories();
                }
            }
        });
    }

    private void clearSearch(View view) {
        playButtonSound(R.raw.button_tap);
        View view1 = activity.getCurrentFocus();
        if (view1 != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view1.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
        // Setting empty text fires afterTextChanged, which hides this clear icon and restores the
        // full category list through resetCategories.
        binding.editText.setText("");
        binding.editText.setCursorVisible(false);
    }

    /**
     * Consumes the touch only while the box is empty: it focuses the box, shows the cursor and
     * asks for the keyboard. Once the box holds text it returns false, so the EditText handles the
     * touch itself, for example by moving the cursor.
     */
    private boolean handleSearchTouch(View view, MotionEvent motionEvent) {
        // Check if the search field is empty
        if (binding.editText.getText().length() == 0) {
            // Give focus back to the EditText
            binding.editText.requestFocus();
            binding.editText.setCursorVisible(true);

            // Show the keyboard for EditText
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
            }

            // Set focusable to true
            binding.editText.setFocusable(true);
            binding.editText.performClick();
            return true; // Prevent further handling
        }
        return false; // Allow default behavior for non-empty fields
    }

    private void scrollToTop(View view) {
        playButtonSound(R.raw.button_tap);
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Plays the given raw sound only when the sound preference is on. The player is released by
     * the completion listener once playback ends.
     */
    private void playButtonSound(int buttonTap) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, buttonTap);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, buttonTap); // Recreate MediaPlayer
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(MediaPlayer::release); // Release MediaPlayer after playback
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Clears the visible list first, then fills it with the database's matches for the query,
     * notifying the adapter after each step.
     */
    private void searchCategories(String query) {
        categories.clear();
        adapter.notifyDataSetChanged();
        QuotesDatabase quotesDatabase = new QuotesDatabase(activity);
        ArrayList<Categories> lists = new ArrayList<>(quotesDatabase.searchCategories(query));
        categories.addAll(lists);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears before reloading because loadCategories only appends. Without this clear, every reset
     * would show each category twice.
     */
    public void resetCategories() {
        categories.clear();
        adapter.notifyDataSetChanged();
        loadCategories();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories, container, false);
        FragmentActivity fragmentActivity = getActivity();
        activity = fragmentActivity;
        adapter = new CategoriesAdapter(categories, fragmentActivity, "big", binding.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button appears when the last visible grid position passes 10. For example,
                // position 11 shows it and position 10 hides it.
                int totalScroll = layoutManager.findLastVisibleItemPosition();
                if (totalScroll > 10)
                    binding.floatingButton.show();
                else
                    binding.floatingButton.hide();

            }
        });
        binding.floatingButton.setOnClickListener(this::scrollToTop);

        // Must run after the adapter exists, because loadCategories notifies it.
        loadCategories();
        setupListeners();

        return binding.getRoot();
    }
}
