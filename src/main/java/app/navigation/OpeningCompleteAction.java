/*
 * Completes the opening screen's progress display. It stops the countdown timer and progress
 * animator, then pins the bar at 100 and the label at "100%". It then launches
 * OpeningTimerCoroutine to show the loading ad and leave. OpeningProgressAction does the same but
 * launches OpeningScanCoroutine.
 */
package app.navigation;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;

import com.calnelin.fastspeed.servers.view.OpeningActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OpeningCompleteAction extends Lambda implements Function0 {
    public final OpeningActivity activity;

    public OpeningCompleteAction(OpeningActivity openingActivity) {
        super(0);
        this.activity = openingActivity;
    }

    @Override
    public final Object invoke() {
        // Either field may be null if it was never started, hence the checks; cancelling first
        // means no later tick or animator update runs after the bar is set to 100.
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ValueAnimator valueAnimator = this.activity.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Set after both cancels, so the final state shown is always full.
        this.activity.getBinding().progressBar.setProgress(100);
        this.activity.getBinding().openingText.setText("100%");
        // Launched in lifecycleScope, so it is dropped if the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpeningTimerCoroutine(this.activity, null));
        return Unit.INSTANCE;
    }
}
