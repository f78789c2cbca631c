package com.example.videomaster.activity;

import android.util.Log;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a Paytm cash claim. The success screen is already showing when it arrives, so the
 * outcome is only logged.
 */
class PaytmCashSubmitCallback implements Callback<ResponseBody> {
    final PaytmCashActivity activity;

    PaytmCashSubmitCallback(PaytmCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Log.e("PaytmCash", "claim refused: HTTP " + response.code());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("PaytmCash", "claim not sent", t);
    }
}
