/*
 * Loads the premium categories from the server and shows them in a two-column grid. On API 21 and
 * above the load uses Retrofit, and below that it sends a Volley POST. Both paths end the same
 * way: a category adapter on success, or the hidden progress bar and the retry layout
 * (includedLayout.contentLayout) on failure. Tapping the retry card hides that layout and loads
 * again. A floating button scrolls back to the top and appears only once the list has scrolled
 * down. Taps play a short sound when the app's sound preference is on.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.videomaster.createquote.model.Model_Status_Category;
import com.example.videomaster.databinding.NewStatusBaseBinding;
import com.example.videomaster.premium.adapter.CategoryAdapter;
import com.example.videomaster.globals.Globals;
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
import bellaren.videostatus.boo.Secrets;

public class PremiumCategoryFragment extends Fragment {

    NewStatusBaseBinding binding;
    private Activity activity;
    /**
     * Used only by the Volley path below Lollipop, and stopped and cleared in onDestroy.
     */
    private RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_category,container,false);
      activity = getActivity();
        GridLayoutManager layoutManager = new GridLayoutManager(activity,2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button shows once the first visible item is past position 5, that is, from
                // position 6 onward, and hides again nearer the top.
                if (layoutManager.findFirstVisibleItemPosition() > 5) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }
            }
        });



        // This is the retry action: it hides the error layout, shows the progress bar and runs the
        // same load as at start-up.
        binding.includedLayout.card.setOnClickListener(v -> {

            playButtonSound(R.raw.button_tap);
            binding.includedLayout.contentLayout.setVisibility(View.GONE);
            setLoading(true);

            loadPremiumCategories();
        });


        binding.fab.setOnClickListener(v -> {
            playButtonSound(R.raw.button_tap);
            binding.recyclerView.smoothScrollToPosition(0);

        });

        // The first load starts as soon as the view is built.
        loadPremiumCategories();
        return binding.getRoot();
    }

    private void loadPremiumCategories() {
        // Without a network connection, no request is sent and the retry layout is shown straight
        // away.
        if (Globals.isNetworkAvailable(activity)) {

            // The API level decides which HTTP stack is used. Both stacks produce the same
            // Model_Status_Category data for the same CategoryAdapter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RetrofitInterfaces apiService = RetrofitClient.getQuoteClient(activity)
                        .create(RetrofitInterfaces.class);
                Call<Model_Status_Category> call = apiService.getPremiumCategories();

                call.enqueue(new Callback<Model_Status_Category>() {
                    @Override
                    public void onResponse(Call<Model_Status_Category> call, Response<Model_Status_Category> response) {
                        // The load counts as failed when the body is missing or when its result is
                        // anything other than "success", ignoring case.
                        if (response.body() == null || !response.body().getResult().equalsIgnoreCase("success")) {
                            setLoading(false);
                            binding.includedLayout.contentLayout.setVisibility(View.VISIBLE);

                        } else {

                            CategoryAdapter adapter = new CategoryAdapter(response.body().getData(), R.layout.row_layout_premium_category, activity);
                            binding.recyclerView.setAdapter(adapter);
                            setLoading(false);

                        }
                    }

                    @Override
                    public void onFailure(Call<Model_Status_Category> call, Throwable t) {
                        setLoading(false);
                        binding.includedLayout.contentLayout.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // The endpoint is the quote base URL for this package name with
                // "premium-categories" added.
                String url = new Secrets().getquoteBaseUrl(activity.getPackageName()) + "premium-categories";

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The JSON is first checked for a "success" result. Only then is
                                // the whole response mapped with Gson into the same model the
                                // Retrofit path uses.
                                if (jsonObject.has("result") && jsonObject.getString("result").equalsIgnoreCase("success")) {

                                    Gson gson = new Gson();
                                    Model_Status_Category categoryModel = gson.fromJson(response, Model_Status_Category.class);

                                    // A mapped response with no data list is treated as a failure.
                                    if (categoryModel != null && categoryModel.getData()!=null) {
                                        CategoryAdapter adapter = new CategoryAdapter(categoryModel.getData(), R.layout.row_layout_premium_category, activity);
                                        binding.recyclerView.setAdapter(adapter);
                                        setLoading(false);

                                    }else {
                                        setLoading(false);
                                        binding.includedLayout.contentLayout.setVisibility(View.VISIBLE);

                                    }

                                } else {
                                    setLoading(false);
                                    binding.includedLayout.contentLayout.setVisibility(View.VISIBLE);

                                }
                            } catch (Exception e) {
                                setLoading(false);
                                binding.includedLayout.contentLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle error response
                        setLoading(false);
                        binding.includedLayout.contentLayout.setVisibility(View.VISIBLE);

                    }
                }) {
                    @Override
                    protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                        // Defers to Volley's default string parsing.
                        return super.parseNetworkResponse(networkResponse);
                    }

                    @Override
                    public Map<String, String> getParams() {

                        // The POST sends no form fields.
                        return new HashMap<>();
                    }
                };
                // All loads share one request queue, built on first use.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(activity);
                }
                requestQueue.add(stringRequest);
            }
        } else {
            // Handle no network case
            setLoading(false);
            binding.includedLayout.contentLayout.setVisibility(View.VISIBLE);

        }

    }
    @Override
    public void onDestroy() {
        // The queue is stopped and set to null, so a later load builds a new one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    private void playButtonSound(int resource) {
        // Nothing plays when the user has turned sounds off.
        if (AppPreferences.getIsSoundOn(activity)) {

            // A new player is created for each tap. If create returns null, the
            // NullPointerException that follows is caught below, and no sound plays.
            MediaPlayer mMediaPlayer = MediaPlayer.create(activity, resource);
            try {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = MediaPlayer.create(activity, resource);
                }
                mMediaPlayer.start();

                // Each player releases itself when playback ends, so players are not left holding
                // resources after each tap.
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    private void setLoading(boolean isLoading) {
        // GONE, not INVISIBLE, so a hidden progress bar takes up no space in the layout.
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);

    }
}
