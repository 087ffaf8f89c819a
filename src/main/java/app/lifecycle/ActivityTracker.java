/*
 * Registered as activity lifecycle callbacks, it keeps two counters in static fields: activities
 * started but not yet stopped, and non-splash activities created but not yet destroyed. When the
 * started count reaches zero the app counts as backgrounded, and the next start launches
 * OpeningActivity in front of it. The created count drives isOpeningAllowed, and pause and resume
 * events are passed to the Adjust SDK.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.google.android.gms.ads.AdActivity;
import com.calnelin.fastspeed.servers.TunnelApplication;
import com.calnelin.fastspeed.servers.view.OpeningActivity;

/**
 * Tracks foreground/background transitions and launches OpeningActivity
 * when the app comes back to the foreground.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityTracker instance = new ActivityTracker();
    /**
     * The platform starts the next activity before stopping the previous one, so switching screens
     * keeps this count at one or more and is not seen as going to the background.
     */
    public static int startedActivityCount = 0;
    public static int createdActivityCount = 0;
    /**
     * Starts true, so the first activity start after process launch is treated as a return to the
     * foreground and may also launch OpeningActivity.
     */
    public static boolean inBackground = true;
    public static long sessionStartTime = 0;
    public static boolean startupDone = false;
    public static boolean openingLaunched = false;
    public static boolean isOpeningAllowed = true;

    @Override
    public final void onActivityStarted(Activity activity) {
        if (inBackground) {
            sessionStartTime = 0;
            inBackground = false;

            // App is coming to foreground — open OpeningActivity unless the flag is set or
            // we're already showing OpeningActivity/AdActivity.
            if (!TunnelApplication.processMatched
                    && !(activity instanceof OpeningActivity)
                    && !(activity instanceof AdActivity)) {
                openingLaunched = true;
                Intent intent = new Intent(activity, OpeningActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }

        startedActivityCount++;
        // Example: with one non-splash activity alive (created count 1), any start clears
        // isOpeningAllowed. It only turns true again when a destroy brings the created count to
        // zero or below.
        if (createdActivityCount >= 1) {
            isOpeningAllowed = false;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // OpeningActivity and AdActivity are kept out of the created count, so splash and ad
        // screens never keep isOpeningAllowed false.
        boolean isSplash = activity instanceof OpeningActivity || activity instanceof AdActivity;
        if (!isSplash) {
            createdActivityCount++;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        boolean isSplash = activity instanceof OpeningActivity || activity instanceof AdActivity;
        if (!isSplash) {
            createdActivityCount--;
        }
        if (createdActivityCount <= 0) {
            isOpeningAllowed = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivityCount--;
        if (startedActivityCount <= 0) {
            inBackground = true;
        }
    }
}
