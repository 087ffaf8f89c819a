// Stand-in for the Google Mobile Ads SDK: an interstitial. A unit id that is not blank loads, on the main
// looper; show reports shown, an impression with its paid value, then dismissed. Each
// request goes to the log under the tag "Ads".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    /** What the stand-in reports an impression paid: 1500 micros, estimated. */
    public static final AdValue PAID = new AdValue(1, 1500);
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        handler.post(() -> {
            Log.i("Ads", "load " + adUnitId);
            if (adUnitId.trim().isEmpty()) callback.onAdFailedToLoad(new LoadAdError("no unit id"));
            else callback.onAdLoaded(new InterstitialAd());
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void show(Activity activity) {
        handler.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(PAID);
            callback.onAdDismissedFullScreenContent();
        });
    }
}
