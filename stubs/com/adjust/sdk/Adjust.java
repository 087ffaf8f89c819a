// Stand-in for the Adjust SDK: resume and pause go to the log under the tag "Adjust".
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    public static void onResume() {
        Log.i("Adjust", "onResume");
    }

    public static void onPause() {
        Log.i("Adjust", "onPause");
    }
}
