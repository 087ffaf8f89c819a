// Stand-in for the Google Mobile Ads SDK: told what an impression paid.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
