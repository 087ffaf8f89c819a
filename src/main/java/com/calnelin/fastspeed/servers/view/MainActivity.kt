/*
 * Runs the main screen of a tunnel app by binding to the connection service through a
 * ServiceConnector and reacting to its state, stats and binder-death callbacks. applyState turns
 * service state ordinals into ConnectState values on TunnelRepository.stateLive, which the
 * observers set up in initView show on screen. The connect buttons set pendingConnect and launch
 * the VPN permission request. When ordinal 2 arrives with that flag set, the connect finishes
 * through either native ads or a ten-second progress animation. Lifecycle methods bind and unbind
 * the service, set its update interval while visible, and load, show or release the main native
 * ad.
 */
package com.calnelin.fastspeed.servers.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.calnelin.fastspeed.servers.R
import com.calnelin.fastspeed.servers.TunnelApplication
import app.lifecycle.AppConfig
import connection.ConnectionService
import connection.ServiceConnector
import contract.VpnPrepareContract
import app.ui.binding.MainLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.IndexedClickListener
import manager.AdConfig
import app.ads.NativeAdManager
import app.ads.TunnelRepository
import app.navigation.MainBackHandler
import app.navigation.MainDismissClickListener
import app.navigation.MainOpenTunnelCoroutine
import app.navigation.ProgressUpdateListener
import app.navigation.MainStatusAction
import app.navigation.MainStatusObserver
import app.navigation.MainStopServiceCoroutine
import app.navigation.MainTunnelObserver
import app.navigation.MainTunnelSelectAction
import net.RequestCache
import app.payload.OkHttpUtil
import model.TestResult
import permission.VpnPermissionCallback
import service.ServiceState
import state.ConnectState
import storage.AppStorage

class MainActivity : BaseActivity<MainLayoutBinding>(), ServiceConnector.Callback  {

    @JvmField var pendingConnect: Boolean = false
    /**
     * Read and then reset to false in every onPause; while it is false, onPause removes the ad
     * views and releases ttokMainNative.
     */
    private var keepNativeAd: Boolean = false
    /**
     * Registered as a property initializer, because activity result launchers must be registered
     * before the activity is started; changeTunnelState and testTunnelNewWork launch it with a
     * null input.
     */
    @JvmField val vpnPermissionLauncher = registerForActivityResult(VpnPrepareContract(), VpnPermissionCallback(this))


    /**
     * This activity's only connector: connected in initView and onBinderDied, disconnected in
     * onBinderDied and onDestroy, with its update interval set in onStart and onStop.
     */
    private val statusMonitor = ServiceConnector(true)
    /**
     * Holds the most recent animator from runConnectAnimation so that onPause and onResume can
     * pause and resume it; each new run replaces it.
     */
    private var connectAnimator: ValueAnimator? = null


    /**
     * Unbinding comes before binding, the same pair that onDestroy and initView use separately.
     */
    override fun onBinderDied() {
        statusMonitor.disconnect(this)
        statusMonitor.connect(this, this)
    }

    override fun onStateChanged(state: ServiceState, message: String?) {
        // With a null message the ?. call yields null, which is not equal to true, so only a
        // non-empty message reaches showMessage.
        if (message?.isNotEmpty() == true)  showMessage(message)
        applyState(state)
    }

    override fun onServiceConnected(service: ConnectionService) {
        // An ordinal outside ServiceState's range throws, and the state is then treated as Stopped
        // instead of letting the exception leave the callback.
        val status = try { ServiceState.values()[service.state]  } catch (e: Exception) { ServiceState.Stopped }
        applyState(status)
    }

    override fun onServiceDisconnected() { applyState(ServiceState.Stopped)}

    override fun onStatsSaved() {}

    override fun onStatsUpdated(stats: TestResult)  { getBinding().setTestResult(stats) }

    override fun getLayoutId(): Int { return R.layout.activity_main }

    override fun initView() {
        // Restores the saved tunnel selection before the observers below are attached.
        TunnelRepository.selectTunnel(AppStorage.loadSelectedTunnel(),false)
        // Each observer is bound to this activity's lifecycle, so it receives updates only while
        // the activity is at least started and is removed on destroy.
        TunnelRepository.selectedTunnelLive.observe(this, Observer(MainTunnelSelectAction(this)::invoke))
        TunnelRepository.selectedTunnelEvent.observe(this, Observer(MainTunnelObserver(this)::invoke))
        TunnelRepository.stateLive.observe(this, Observer(MainStatusObserver(this)::invoke))
        statusMonitor.connect(this, this)

        if (AdConfig.isAdEnabled()) getBinding().networkTestIcon.visibility = View.VISIBLE

        // The guide overlay is shown only while this stored flag is true; changeTunnelState sets
        // it to false on any press.
        if (AppConfig.ttokGuideOpen.getValue(AppConfig.properties[12]) as Boolean) {
            getBinding().guideLayout.visibility = View.VISIBLE
            // Pulses the press point between 90% and 110% of its size around its own centre,
            // reversing every second without end.
            val scaleAnimation = ScaleAnimation(
                0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
                duration = 1000
            }
            getBinding().guidePressPoint.startAnimation(scaleAnimation)
            getBinding().guideClose.setOnClickListener(MainDismissClickListener(this))
        }

        onBackPressedDispatcher.addCallback(this, MainBackHandler())
        getBinding().settingsIcon.setOnClickListener(IndexedClickListener(this, 1))
    }

    // Maps the service state ordinal onto the connect state shown by the UI
    fun applyState(state: ServiceState) {
        // Branches depend on ServiceState's declaration order, so reordering its constants changes
        // which branch runs. Ordinal 0, and any ordinal above 4, changes nothing here.
        when (state.ordinal) {
            2 -> {
                TunnelApplication.lifecycleReady = true
                if (pendingConnect) {
                    if (AdConfig.isAdEnabled()) {

                        // Ad path: the seek ads are loaded, and once resumed the ttokInto ad is
                        // shown or reserved; OPENED is published and ScanActivity opened only in
                        // its completion lambda.
                        seekTunnel()
                        lifecycleScope.launchWhenResumed {
                            NativeAdManager.showOrReserve("ttokInto", this@MainActivity) {
                                TunnelRepository.stateLive.value = ConnectState.OPENED
                                navigateTo(ScanActivity::class.java)
                            }
                        }
                    } else {
                        // No-ads path: OPENED is published only when the ten-second animation
                        // ends, and MainStatusTask then runs once the activity is resumed.
                        runConnectAnimation{
                            TunnelRepository.stateLive.value = ConnectState.OPENED
                            lifecycleScope.launchWhenResumed(MainStatusTask(this, null) as suspend CoroutineScope.() -> Unit)
                        }
                    }
                    // Cleared at once, before the ad or animation finishes, so a repeated
                    // ordinal-2 report in the meantime takes the plain OPENED branch.
                    pendingConnect = false
                } else {
                    TunnelRepository.stateLive.value = ConnectState.OPENED
                }

                // Double-checked creation of the shared OkHttpUtil: the unlocked read skips the
                // lock once an instance exists, and the second read inside the lock stops two
                // threads from each creating one.
                val client = OkHttpUtil.instance ?: synchronized(OkHttpUtil::class.java) {
                    OkHttpUtil.instance
                        ?: OkHttpUtil(TunnelApplication.instance!!).also { OkHttpUtil.instance = it }
                }
                // Fetches the URL built by the replace call; only a non-null result overwrites
                // RequestCache.lastResult, so a null result keeps the previous value. Ordinal 4
                // does the same.
                client.fetch(
                    "https://ifcaoanfaig.mae/iapa".replace(
                        "a",""
                    )
                ) {str -> if (str != null) RequestCache.lastResult = str }
            }
            4 -> {
                // The mirror of ordinal 2: clears lifecycleReady and publishes CLOSED with no ad
                // or animation step.
                TunnelApplication.lifecycleReady = false

                TunnelRepository.stateLive.value = ConnectState.CLOSED
                val client = OkHttpUtil.instance ?: synchronized(OkHttpUtil::class.java) {
                    OkHttpUtil.instance
                        ?: OkHttpUtil(TunnelApplication.instance!!).also { OkHttpUtil.instance = it }
                }
                client.fetch(
                    "https://ifcaoanfaig.mae/iapa".replace(
                        "a",""
                    )
                ) {str -> if (str != null) RequestCache.lastResult = str }
            }
            1 -> {

                // Ordinals 1 and 3 only publish the in-between states, with no flag change or
                // fetch.
                TunnelRepository.stateLive.value = ConnectState.OPENING
            }
            3 -> {
                TunnelRepository.stateLive.value = ConnectState.CLOSING
            }
        }
    }


    /**
     * Starts loading the two seek ads ahead of the showOrReserve or stop coroutine that follows at
     * each caller.
     */
    fun seekTunnel() {
        NativeAdManager.preload("ttokSeek", this)
        NativeAdManager.load("ttokSeekNative", this)
    }

    /**
     * Counts progress from 0 to 100 over 10 seconds, passing each value to ProgressUpdateListener.
     * The action runs only from onAnimationEnd, which ValueAnimator also calls after a cancel,
     * while a pause holds it back until the animator is resumed.
     */
    fun runConnectAnimation(action: () -> Unit) {
        NativeAdManager.preload("ttokConnect", this)
        connectAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 10_000
            addUpdateListener(ProgressUpdateListener(this@MainActivity))
        }.also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) { action() }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            it.start()
        }

    }

    fun checkTunnels(view: View) {
        NativeAdManager.preload("ttokReturn", this)
        // Preloads ttokReturn first, then runs MainOpenTunnelCoroutine only once the activity is
        // resumed.
        lifecycleScope.launchWhenResumed(MainOpenTunnelCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun changeTunnelState(view: View) {
        // When opened, the handler disconnects: with ads through the seek loads and
        // MainStopServiceCoroutine, or without ads by publishing CLOSING and running
        // MainStatusAction after the animation. Otherwise it requests VPN permission, and
        // applyState finishes the connect once ordinal 2 arrives.
        if (TunnelRepository.isOpened()) {
            TunnelApplication.processCounter = 11
            if (AdConfig.isAdEnabled()) {
                seekTunnel()
                lifecycleScope.launchWhenResumed(MainStopServiceCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            } else {
                TunnelRepository.stateLive.value = ConnectState.CLOSING
                runConnectAnimation(MainStatusAction(this)::invoke)
            }
        } else {
            pendingConnect = true
            TunnelApplication.processCounter = 10
            vpnPermissionLauncher.launch(null)
        }

        // Whichever branch ran, any press hides the guide and clears its stored flag.
        getBinding().guideLayout.visibility = View.GONE
        AppConfig.ttokGuideOpen.setValue(AppConfig.properties[12], false)
    }

    fun testTunnelNewWork(view: View) {
        TunnelApplication.processCounter = 12
        // When already opened, ScanActivity is reached right after the ad with cacheEnabled false.
        // Otherwise cacheEnabled is set true and a connect is started, which applyState finishes
        // after permission.
        if (TunnelRepository.isOpened()) {
            TunnelApplication.cacheEnabled = false
            seekTunnel()
            lifecycleScope.launchWhenResumed {
                NativeAdManager.showOrReserve("ttokInto", this@MainActivity) {
                    navigateTo(ScanActivity::class.java)
                }
            }
        }
        else {
            TunnelApplication.cacheEnabled = true
            pendingConnect = true
            vpnPermissionLauncher.launch(null)
        }
    }

    // Touches are swallowed while a connection attempt is running
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is consumed, so a gesture begun before connecting started still
        // receives its later events.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) if (TunnelRepository.isConnecting())  return true
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy so no service callback arrives during teardown.
        statusMonitor.disconnect(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (! keepNativeAd) {
            // Frees the main native ad on each pause unless keepNativeAd is set; onResume loads
            // and renders it again.
            getBinding().frame.removeAllViews()
            NativeAdManager.release("ttokMainNative")
        }
        // The animator is paused only while connecting. onResume resumes it, two seconds later, under
        // the same condition.
        if (TunnelRepository.isConnecting()) connectAnimator?.pause()

        // Reset after every pause, so keeping the ad applies to a single pause only.
        keepNativeAd = false
    }
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            NativeAdManager.preload("ttokInto", this@MainActivity)
            NativeAdManager.load("ttokMainNative", this@MainActivity)
            if (NativeAdManager.isReady("ttokMainNative")) {
                lifecycleScope.launchWhenResumed {
                    NativeAdManager.renderAd(this@MainActivity,"ttokMainNative", getBinding().frame,
                        R.layout.layout_native_small)
                }
            } else {
                // Fallback when the ad isn't ready yet: the callback renders it once loading
                // finishes. NativeAdManager.callback is one shared property, so a later assignment
                // replaces this one, and it clears itself only after rendering.
                NativeAdManager.callback = object : NativeAdManager.Callback {
                    override fun onFinished() {
                        if (NativeAdManager.isReady("ttokMainNative")) {
                            lifecycleScope.launchWhenResumed {
                                NativeAdManager.renderAd(this@MainActivity, "ttokMainNative",
                                    getBinding().frame, R.layout.layout_native_small)
                                NativeAdManager.callback = null
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            if (TunnelRepository.isConnecting()) {
                // The wait runs inside launchWhenResumed, so it is suspended again if the activity
                // pauses before the two seconds pass.
                delay(2000)
                connectAnimator?.resume()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A 500 update interval applies only while started; onStop sets it back to 0 before
        // super.onStop.
        statusMonitor.setUpdateInterval(500)
    }
    override fun onStop() {
        statusMonitor.setUpdateInterval(0)
        super.onStop()
    }
}
