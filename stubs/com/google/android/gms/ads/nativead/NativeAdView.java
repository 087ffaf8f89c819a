// Stand-in for the Google Mobile Ads SDK: the view a native ad is shown in. Showing an ad reports,
// on the main looper, its impression and then its paid value; a tap on the call to action is a click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) {
    }

    public void setIconView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setNativeAd(NativeAd ad) {
        if (callToActionView != null) callToActionView.setOnClickListener(v -> ad.listener.onAdClicked());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.destroyed) return;
            ad.listener.onAdImpression();
            if (ad.onPaidEventListener != null) ad.onPaidEventListener.onPaidEvent(InterstitialAd.PAID);
        });
    }
}
