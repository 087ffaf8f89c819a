/*
 * Shows a scan screen that binds to the connection service through ServiceConnector and mirrors
 * each reported service state into TunnelRepository.stateLive and
 * TunnelApplication.lifecycleReady. On every resume it loads native ads into binding.frame, then
 * either starts the rotation, progress and countdown at once or launches the VPN prepare contract
 * and defers the scan. The fired flag carries that deferral from onResume to handleVpnState, which
 * starts the scan on the next Connected state. onStop cancels the timer and animators and may stop
 * the connection.
 */
package com.calnelin.fastspeed.servers.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.calnelin.fastspeed.servers.R
import com.calnelin.fastspeed.servers.TunnelApplication
import app.connection.ConnectionController
import app.navigation.NoOpBackHandler
import app.navigation.ProgressUpdateListener
import connection.ConnectionService
import connection.ServiceConnector
import contract.VpnPrepareContract
import kotlinx.coroutines.CoroutineScope
import model.TestResult
import permission.VpnPermissionCallback
import app.ui.binding.ScanBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads.NativeAdManager
import app.ads.TunnelRepository
import state.ConnectState
import scan.ScanCountdownTimer
import service.ServiceState
import app.lifecycle.ActivityTracker


/**
 * Scan screen that runs the scan animation once the tunnel is ready, and keeps TunnelRepository's
 * connection state in step with the service states reported through ServiceConnector.
 */
class ScanActivity : BaseActivity<ScanBinding>(), ServiceConnector.Callback {

    /**
     * Reset to 0 each time startScanAnimation runs.
     */
    var startTime = 0L
    private var rotateAnimator: ObjectAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    private var scanTimer: ScanCountdownTimer? = null
    /**
     * Starts true, so a Connected state that arrives before any prepare launch does not start a
     * second scan.
     */
    private var fired = true // false while the scan animation waits for the service to connect
    /**
     * Bound in initView, rebound in onBinderDied and released in onDestroy; its update interval is
     * 500 from onStart and 0 from onStop.
     */
    private val speedMonitor =
        ServiceConnector(
            false
        )
    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * registerForActivityResult requires.
     */
    private val preparePermissionLauncher =
        registerForActivityResult(
            VpnPrepareContract(),
            VpnPermissionCallback(this))

    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    override fun initView() {
        speedMonitor.connect(this, this)
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, NoOpBackHandler())
    }

    override fun onResume() {
        super.onResume()
        // launch returns at once, so the scan decision below does not wait for the ad work or the
        // one second delay.
        lifecycleScope.launch {
            NativeAdManager.preload("ttokSeek", this@ScanActivity)

            NativeAdManager.load("ttokSeekNative", this@ScanActivity, layout = binding.frame)

            if (NativeAdManager.isReady("ttokSeekNative")) lifecycleScope.launchWhenStarted {
                NativeAdManager.renderAd(
                    this@ScanActivity,
                    "ttokSeekNative",
                    binding.frame,
                    R.layout.layout_native_big
                )
            } else {
                // The listener replaces whatever callback NativeAdManager already holds, and
                // clears it only after rendering; if onFinished runs while the ad is not ready,
                // the listener stays registered.
                val listener = object : NativeAdManager.Callback {
                    override fun onFinished() {
                        if (NativeAdManager.isReady("ttokSeekNative")) {

                            lifecycleScope.launchWhenStarted {

                                NativeAdManager.renderAd(
                                    this@ScanActivity,
                                    "ttokSeekNative",
                                    binding.frame,
                                    R.layout.layout_native_big
                                )

                                // Stop further callbacks
                                NativeAdManager.callback = null

                            }
                        }
                    }
                }

                // Register once
                NativeAdManager.callback = listener
            }
            // Wait a second before preloading the connect screen ads
            delay(1000)

            NativeAdManager.preload("ttokConnect", this@ScanActivity)
            NativeAdManager.load("ttokOpNative", this@ScanActivity)

        }
        // Start scanning right away when the service is ready, otherwise launch the prepare
        // contract and start scanning once the service reports the connected state.
        if (!ActivityTracker.openingLaunched) {
            // When openingLaunched or processMatched is true, nothing below runs and no scan
            // starts on this resume.
            if (!TunnelApplication.processMatched) {
                // For example, with processCounter 11 and startupDone false, vpnReady is true and
                // the scan starts; with any other counter, readiness comes from
                // TunnelRepository.isOpened().
                val vpnReady =
                    if (TunnelApplication.processCounter == 11) !ActivityTracker.startupDone
                    else TunnelRepository.isOpened()
                if (vpnReady) {
                    startScanAnimation()
                } else {
                    // Cleared before the launch so the Connected state that follows is what starts
                    // the scan.
                    fired = false
                    preparePermissionLauncher.launch(null)
                }
            }
        }
    }

    private fun startScanAnimation() {
        // The ?: keeps one animator per activity, so later resumes restart the same object instead
        // of building a new one.
        rotateAnimator = rotateAnimator ?: ObjectAnimator.ofFloat(binding.scanRotate, "rotation", 0f, 360f)
        rotateAnimator?.duration = 1000
        rotateAnimator?.repeatCount = ValueAnimator.INFINITE
        rotateAnimator?.start()

        // The animator stops at 94; the value 100 is written only by the timer's onFinish and
        // onRetry callbacks.
        progressAnimator = progressAnimator ?: ValueAnimator.ofInt(0, 94)
        progressAnimator?.apply {
            duration = 6000  // 6000ms for 94%
            // Clearing listeners first keeps a reused animator from carrying one
            // ProgressUpdateListener per earlier start.
            removeAllUpdateListeners()
            addUpdateListener(ProgressUpdateListener(this@ScanActivity))
            start()
        }

        startTime = 0L
        // Built once; both callbacks cancel the timer and progress and show 100, and differ only
        // in the task they launch.
        scanTimer = scanTimer ?: ScanCountdownTimer(
            this,
            onFinish = {
                scanTimer?.cancel()
                progressAnimator?.cancel()
                binding.scanText.text = getString(R.string.scan_text, "100")
                lifecycleScope.launchWhenStarted(ScanTimerTask(this@ScanActivity, null) as suspend CoroutineScope.() -> Unit)
            },
            onRetry = {
                scanTimer?.cancel()
                progressAnimator?.cancel()
                binding.scanText.text = getString(R.string.scan_text, "100")
                lifecycleScope.launchWhenStarted(ScanRetryTask(this@ScanActivity, null) as suspend CoroutineScope.() -> Unit)
            }
        )
        scanTimer?.start()
    }

    override fun onServiceConnected(
        service: ConnectionService?,
    ) {
        val vpnState = try {
            // A null service throws inside the try, and an index outside ServiceState.values() does too;
            // both fall back to Stopped, so handleVpnState always gets a value.
            ServiceState.values()[service!!.state]
        } catch (e: Exception) {
            ServiceState.Stopped
        }
        handleVpnState(vpnState)
    }

    private fun handleVpnState(
        vpnState: ServiceState,
    ) {
        when (vpnState) {
            ServiceState.Connected -> {
                // Clearing startupDone here changes the processCounter 11 branch in onResume,
                // which then treats the tunnel as ready.
                TunnelApplication.lifecycleReady = true
                ActivityTracker.startupDone = false
                TunnelRepository.stateLive.value =
                    ConnectState.OPENED
                // fired is false only after the prepare contract was launched, so the first
                // Connected starts the scan once and later Connected events leave it alone.
                if (!fired) {
                    startScanAnimation()
                    fired = true
                }
            }

            // Any state other than Connected or Stopped leaves the flags and stateLive untouched.
            ServiceState.Stopped -> {
                TunnelApplication.lifecycleReady = false
                TunnelRepository.stateLive.value =
                    ConnectState.CLOSED
            }

            else -> {
            }
        }
    }

    override fun onStatsUpdated(stats: TestResult) {

    }

    /**
     * Disconnecting before reconnecting leaves a single binding to the new service.
     */
    override fun onBinderDied() {
        speedMonitor.disconnect(this)
        speedMonitor.connect(this, this)
    }

    override fun onStatsSaved() {
    }

    override fun onStop() {
        // Set to 0 before super.onStop, undoing the 500 set in onStart.
        speedMonitor.setUpdateInterval(0)
        super.onStop()
        scanTimer?.cancel()
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
        // The connection is stopped only when processCounter is not 11 and ActivityTracker reports
        // the app in the background.
        if (TunnelApplication.processCounter != 11 && ActivityTracker.inBackground) {
            ConnectionController.stopConnection()
        }
    }

    override fun onServiceDisconnected() {
        // A lost binding is handled as Stopped, so stateLive becomes CLOSED.
        handleVpnState(ServiceState.Stopped)
    }

    override fun onDestroy() {
        speedMonitor.disconnect(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The ad view is removed and released on every pause; onResume loads and renders it again.
        binding.frame.removeAllViews()
        NativeAdManager.release("ttokSeekNative")
    }

    override fun onStart() {
        super.onStart()
        speedMonitor.setUpdateInterval(500)
    }

    override fun onStateChanged(
        state: ServiceState,
        message: String?,
    ) {

        // An empty or null message shows nothing, but the state is still handled below.
        if(!message.isNullOrEmpty()) {
            showMessage(message)
        }

        handleVpnState(state)

    }

    companion object {
        const val NO_RESULT_CODE = 0
    }

}
