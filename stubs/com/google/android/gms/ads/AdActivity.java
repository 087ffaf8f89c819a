// Stand-in for the Google Mobile Ads SDK: the screen type a full-screen ad shows in.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
