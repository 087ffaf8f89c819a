/*
 * Drives the connect screen over a 20-second window. Each one-second tick adds 1000 ms to the
 * activity's shared elapsedTime counter, and past set points it steps the subtitle through fixed
 * percentages. From six seconds on, each tick also checks whether the "ttokConnect" native ad is
 * ready and invokes onReady if so. onTimeout runs when the whole window runs out without the timer
 * being cancelled.
 */
package app.navigation;

import android.os.CountDownTimer;

import com.calnelin.fastspeed.servers.view.ConnectActivity;

import java.util.concurrent.TimeUnit;

import app.ads.NativeAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectCountdownTimer extends CountDownTimer {
    /**
     * The activity owns elapsedTime and the subtitle; this timer only reads and changes them.
     */
    public final ConnectActivity connectActivity;
    public final Function0<Unit> onReady;
    public final Function0<Unit> onTimeout;

    public ConnectCountdownTimer(ConnectActivity connectActivity, Function0<Unit> config, Function0<Unit> onTimeout) {
        // 20000 ms total with a 1000 ms interval, so ticks arrive about once a second until
        // onFinish at 20 s.
        super(20000L, 1000L);
        this.connectActivity = connectActivity;
        this.onReady = config;
        this.onTimeout = onTimeout;
    }

    @Override
    public final void onFinish() {
        this.onTimeout.invoke();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ConnectActivity connectActivity = this.connectActivity;
        // The counter is not reset here, so its value at start decides when the thresholds are
        // met; from 0, the eighth tick gives 8000 and shows "95".
        long elapsed = connectActivity.elapsedTime + 1000;
        connectActivity.elapsedTime = elapsed;
        if (elapsed >= TimeUnit.SECONDS.toMillis(6L)) {
            long current = this.connectActivity.elapsedTime;
            // Exact equality is used, so a counter that starts off a multiple of 1000 never
            // matches any subtitle step.
            if (current == 8000) {
                this.connectActivity.updateSubtitle("95");
            }
            if (this.connectActivity.elapsedTime == 10000) {
                this.connectActivity.updateSubtitle("96");
            }
            if (this.connectActivity.elapsedTime == 12000) {
                this.connectActivity.updateSubtitle("97");
            }
            if (this.connectActivity.elapsedTime == 15000) {
                this.connectActivity.updateSubtitle("98");
            }
            if (this.connectActivity.elapsedTime == 18000) {
                this.connectActivity.updateSubtitle("99");
            }
            // Checked on every tick past 6000 ms, so onReady runs again on each tick while the ad
            // stays ready.
            if (NativeAdManager.INSTANCE.isReady("ttokConnect")) {
                this.onReady.invoke();
            }
        }
    }
}
