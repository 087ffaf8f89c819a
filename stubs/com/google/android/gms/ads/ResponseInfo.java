// Stand-in for the Google Mobile Ads SDK: which ad source filled a request.
package com.google.android.gms.ads;

public class ResponseInfo {
    public static class AdapterResponseInfo {
        public String getAdSourceName() {
            return "stand-in";
        }
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return new AdapterResponseInfo();
    }
}
