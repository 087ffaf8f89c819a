/*
 * Drives the connect, disconnect or test progress screen, choosing its texts and outcome from the
 * mode in TunnelApplication.processCounter (11, 12 or any other value). It binds a
 * ServiceConnector that reports service state back through the callback methods, and those reports
 * update the shared flags in TunnelApplication, ActivityTracker and TunnelRepository. onResume
 * either starts the progress run at once or first launches the VPN permission contract, and then
 * the next Connected report starts the run. Each run pairs a rotation and a 0 to 94 progress
 * animation with a countdown timer, whose timeout and finish callbacks decide the next step.
 * onStop cancels all of these, and onStart and onStop turn the monitor's update interval on and
 * off.
 */
package com.calnelin.fastspeed.servers.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ads.NativeAdManager
import app.ads.TunnelRepository
import app.lifecycle.ActivityTracker
import app.connection.ConnectionController
import app.navigation.ConnectCountdownTimer
import app.navigation.NoOpBackHandler
import app.navigation.ProgressUpdateListener
import app.ui.binding.ConnectTitleBinding
import base.BaseActivity
import com.calnelin.fastspeed.servers.R
import com.calnelin.fastspeed.servers.TunnelApplication
import connection.ConnectionService
import connection.ServiceConnector
import contract.VpnPrepareContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.TestResult
import permission.VpnPermissionCallback
import state.ConnectState
import service.ServiceState

class ConnectActivity :
    BaseActivity<ConnectTitleBinding>(),
    ServiceConnector.Callback {
    // ===== UI Animation =====
    var progressAnimator: ValueAnimator? = null
    /**
     * Spins connectRotate through a full turn every 1000 ms and repeats without end until onStop
     * cancels it.
     */
    var rotationAnimator: ObjectAnimator? = null

    // ===== Countdown =====
    var connectTimer: ConnectCountdownTimer? = null

    // ===== VPN State =====
    val vpnStateMonitor = ServiceConnector(false)

    @JvmField var elapsedTime = 0L
    /**
     * While true, a Connected report leaves the animation alone; it is set to false just before a
     * permission launch so that exactly one following Connected report starts the run and sets it
     * back to true.
     */
    var reconnectPending: Boolean = true

    // ===== VPN Permission =====
    val vpnPermissionLauncher =
        registerForActivityResult(VpnPrepareContract(), VpnPermissionCallback(this))

    override fun getLayoutId(): Int = R.layout.activity_connect

    /**
     * Modes other than 11 and 12 keep the title from the layout.
     */
    override fun initView() {
        vpnStateMonitor.connect(this, this)
        onBackPressedDispatcher.addCallback(this, NoOpBackHandler())
        when (TunnelApplication.processCounter) {
            11 -> {
                binding.connectTitle.text = getString(R.string.disconnect)
            }

            12 -> {
                binding.connectTitle.text = getString(R.string.Testing)
            }
        }
    }

    /**
     * The string s fills the mode's format string, so updateSubtitle("100") in mode 12 puts "100"
     * into testing_text.
     */
    fun updateSubtitle(s: String) {
        when (TunnelApplication.processCounter) {
            11 -> {
                binding.scanText.text = getString(R.string.disconnect_text, s)
            }

            12 -> {
                binding.scanText.text = getString(R.string.testing_text, s)
            }

            else -> {
                binding.scanText.text = getString(R.string.connect_text, s)
            }
        }
    }

    /**
     * Connected publishes OPENED and Stopped publishes CLOSED; every other state is ignored.
     */
    fun onStateChanged(state: ServiceState) {

        Log.e("tikt_log", "scanActivity stateChanged: ----- " + state)
        when (state) {
            ServiceState.Connected -> {
                TunnelApplication.lifecycleReady = true
                ActivityTracker.startupDone = false
                TunnelRepository.stateLive.value = ConnectState.OPENED
                // Only true after a permission launch from onResume or onTimeout.
                if (!reconnectPending) {
                    startProgressAnimation()
                    reconnectPending = true
                }
            }

            ServiceState.Stopped -> {
                TunnelApplication.lifecycleReady = false
                TunnelRepository.stateLive.value = ConnectState.CLOSED
            }

            else -> {
            }
        }
    }

    fun startProgressAnimation() {

        // The elvis operator keeps a single animator, while its duration and repeat count are
        // applied again on every run.
        rotationAnimator = rotationAnimator ?: ObjectAnimator.ofFloat(
            binding.connectRotate, "rotation", 0f, 360f
        )
        rotationAnimator?.duration = 1000
        rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
        rotationAnimator?.start()

        progressAnimator = progressAnimator ?: ValueAnimator.ofInt(0, 94)
        progressAnimator?.duration = 6000L

        // Clearing listeners first stops a second run from stacking two ProgressUpdateListeners on
        // the same animator.
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.addUpdateListener(ProgressUpdateListener(this))
        progressAnimator?.start()

        // On timeout the subtitle shows 100, then after 500 ms while resumed, mode 11 switches to
        // mode 12, shows 90 and asks for VPN permission again; any other mode hands off to
        // ConnectRetryTask.
        val onTimeout = {
            connectTimer?.cancel()
            progressAnimator?.cancel()
            updateSubtitle("100")
            lifecycleScope.launchWhenResumed {
                delay(500)
                val currentMode = TunnelApplication.processCounter
                if (currentMode == 11) {
                    TunnelApplication.processCounter = 12
                    reconnectPending = false
                    updateSubtitle("90")
                    vpnPermissionLauncher.launch(null)

                } else lifecycleScope.launchWhenResumed(ConnectRetryTask(this@ConnectActivity, null) as suspend CoroutineScope.() -> Unit)
            }
            Unit
        }

        // On finish the subtitle shows 100, then after 500 ms while resumed, mode 11 stops the
        // tunnel and opens StatusActivity; any other mode hands off to ConnectTimerTask.
        val onFinish = {
            connectTimer?.cancel()
            progressAnimator?.cancel()
            updateSubtitle("100")
            lifecycleScope.launchWhenResumed {
                delay(500)
                val currentMode = TunnelApplication.processCounter
                if (currentMode == 11) {
                    // In mode 11, finishing stops the tunnel and shows the status screen rather than
                    // the next screen.
                    ConnectionController.stopConnection()
                    navigateTo(StatusActivity::class.java)
                    this@ConnectActivity.finish()
                } else lifecycleScope.launchWhenResumed(ConnectTimerTask(this@ConnectActivity, null) as suspend CoroutineScope.() -> Unit)
            }
            Unit
        }

        elapsedTime = 0L

        // A reused timer keeps the callbacks it got on the first run.
        connectTimer = connectTimer ?: ConnectCountdownTimer(this, onTimeout, onFinish)
        connectTimer?.start()
    }

    override fun onResume() {
        super.onResume()
        // The ad work runs in a coroutine, so the connection check below goes ahead without
        // waiting for it.
        lifecycleScope.launch {
            NativeAdManager.preload("ttokConnect", this@ConnectActivity)
            NativeAdManager.load("ttokOpNative", this@ConnectActivity, layout = binding.frame)


            if (NativeAdManager.isReady("ttokOpNative")) {
                lifecycleScope.launchWhenResumed {
                    NativeAdManager.renderAd(
                        this@ConnectActivity,
                        "ttokOpNative",
                        binding.frame,
                        R.layout.layout_native_big
                    )
                }
            } else {
                // The single shared callback slot is replaced here and cleared only once the ad
                // has rendered; if the ad is still not ready in onFinished, the callback stays
                // set.
                NativeAdManager.callback = object : NativeAdManager.Callback {
                    override fun onFinished() {
                        if (NativeAdManager.isReady("ttokOpNative")) {
                            lifecycleScope.launchWhenResumed {
                                NativeAdManager.renderAd(
                                    this@ConnectActivity,
                                    "ttokOpNative",
                                    binding.frame,
                                    R.layout.layout_native_big
                                )
                                NativeAdManager.callback = null
                            }
                        }
                    }
                }
            }
            // These later loads run one second after the opening ad step, whether or not that ad
            // has rendered.
            delay(1000)
            NativeAdManager.preload("ttokReturn", this@ConnectActivity)
            NativeAdManager.load("ttokOutcomeNative", this@ConnectActivity)
        }

        // In mode 11 "opened" means startupDone is false; for example, after a Connected report
        // has cleared startupDone, the run starts without a permission launch.
        if (!ActivityTracker.openingLaunched && !TunnelApplication.processMatched) {
            val isVpnOpened =
                if (TunnelApplication.processCounter == 11) !ActivityTracker.startupDone
                else TunnelRepository.isOpened()

            if (!isVpnOpened) {
                reconnectPending = false
                vpnPermissionLauncher.launch(null)
            } else {
                startProgressAnimation()
            }
        }
    }

    /**
     * A non-empty message is shown before the state is handled.
     */
    override fun onStateChanged(state: ServiceState, message: String?) {
        if (!message.isNullOrEmpty()) showMessage(message)
        onStateChanged(state)
    }

    override fun onPause() {
        super.onPause()
        // The ad view and its slot are dropped on every pause, and onResume loads a fresh one.
        binding.frame.removeAllViews()
        NativeAdManager.release("ttokOpNative")
    }

    override fun onStop() {
        // An interval of 0 stops polling while the activity is not visible; onStart sets it back
        // to 500.
        vpnStateMonitor.setUpdateInterval(0)
        super.onStop()
        // Cancelling here keeps the timer callbacks from navigating while stopped, and onResume
        // begins a new run.
        connectTimer?.cancel()
        progressAnimator?.cancel()
        rotationAnimator?.cancel()
        // The tunnel stops only when the app goes to the background outside mode 11.
        if (TunnelApplication.processCounter != 11 && ActivityTracker.inBackground) {
            ConnectionController.stopConnection()
        }
    }

    override fun onStart() {
        super.onStart()
        vpnStateMonitor.setUpdateInterval(500)
    }

    // --------------------
    // METHODS FROM MONITOR
    // --------------------
    override fun onServiceDisconnected() {
        // A lost binding counts as Stopped, which clears lifecycleReady and publishes CLOSED.
        onStateChanged(ServiceState.Stopped)
    }

    override fun onStatsSaved() {}

    override fun onServiceConnected(service: ConnectionService) {
        // The service's int state is used as an index into ServiceState values; an index that is
        // out of range, such as 99, throws and falls back to Stopped.
        val state = try {
            ServiceState.values()[service.state]
        } catch (e: Exception) {
            ServiceState.Stopped
        }
        onStateChanged(state)
    }

    override fun onStatsUpdated(stats: TestResult) {}

    override fun onBinderDied() {
        // Rebinding after the binder died refreshes the monitor's connection to this listener.
        vpnStateMonitor.disconnect(this)
        vpnStateMonitor.connect(this, this)
    }

    override fun onDestroy() {
        // Unbinding happens before super.onDestroy so no callbacks reach a destroyed activity.
        vpnStateMonitor.disconnect(this)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATE_CODE = 0
        /**
         * Mode 12 goes to TestResultActivity and every other mode goes to StatusActivity; the
         * connect screen then finishes so back does not return to it.
         */
        @JvmStatic fun openNextScreen(activity: ConnectActivity) {
            val nextClass = if (TunnelApplication.processCounter == 12) {
                TestResultActivity::class.java
            } else {
                StatusActivity::class.java
            }

            activity.navigateTo(nextClass)
            activity.finish()
        }
    }
}
