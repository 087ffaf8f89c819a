package com.calnelin.fastspeed.servers.view

import android.animation.ValueAnimator
import android.os.CountDownTimer
import app.ads.NativeAdManager
import app.lifecycle.ActivityTracker
import app.navigation.OpeningBackHandler
import app.navigation.OpeningCompleteAction
import app.navigation.OpeningProgressAction
import app.ui.binding.ProgressStatusBinding
import base.BaseActivity
import com.calnelin.fastspeed.servers.R

/**
 * Launcher: fills the progress bar to 100 % while the "ttokLoading" ad loads. The ad is shown as
 * soon as it is ready, or tried once more when the timer ends; then MainActivity follows.
 */
class OpeningActivity : BaseActivity<ProgressStatusBinding>() {

    @JvmField var countDownTimer: CountDownTimer? = null
    @JvmField var progressAnimator: ValueAnimator? = null

    override fun getLayoutId(): Int = R.layout.activity_opening

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, OpeningBackHandler())
        NativeAdManager.preload("ttokLoading", this)
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 10_000
            addUpdateListener {
                binding.progressBar.progress = it.animatedValue as Int
                binding.openingText.text = "${it.animatedValue}%"
            }
            start()
        }
        countDownTimer = object : CountDownTimer(10_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (NativeAdManager.isAvailable("ttokLoading")) OpeningProgressAction(this@OpeningActivity).invoke()
            }

            override fun onFinish() {
                OpeningCompleteAction(this@OpeningActivity).invoke()
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()
        // Scan and connect wait for the opening screen to leave before they go on.
        ActivityTracker.openingLaunched = false
    }
}
