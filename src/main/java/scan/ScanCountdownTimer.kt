package scan

import android.os.CountDownTimer
import app.ads.NativeAdManager
import com.calnelin.fastspeed.servers.R
import com.calnelin.fastspeed.servers.view.ScanActivity

/**
 * Runs for 20 s in 1 s ticks, like ConnectCountdownTimer: from 6 s on, onRetry runs once the
 * "ttokSeek" ad is ready, and onFinish runs at the end unless the timer is cancelled first.
 */
class ScanCountdownTimer(
    private val activity: ScanActivity,
    private val onFinish: () -> Unit,
    private val onRetry: () -> Unit,
) : CountDownTimer(20000L, 1000L) {

    // Elapsed time is counted per tick into the activity, which sets it back to 0 before start.
    override fun onTick(millisUntilFinished: Long) {
        activity.startTime += 1000
        val elapsed = activity.startTime
        if (elapsed < 6000) return
        when (elapsed) {
            8000L -> "95"
            10000L -> "96"
            12000L -> "97"
            15000L -> "98"
            18000L -> "99"
            else -> null
        }?.let { activity.binding.scanText.text = activity.getString(R.string.scan_text, it) }
        if (NativeAdManager.isReady("ttokSeek")) onRetry()
    }

    override fun onFinish() = onFinish.invoke()
}
