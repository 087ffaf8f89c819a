package com.calnelin.fastspeed.servers

import android.app.Application
import app.ads.InstallReferrerHolder
import app.lifecycle.ActivityTracker
import app.lifecycle.runDisTimer
import app.tracking.InstallReferrerHandler
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TunnelApplication : Application() {

    companion object {
        @JvmField var instance: TunnelApplication? = null
        /** 10 connect, 11 disconnect, 12 network test: the flow that the scan and connect screens run. */
        @JvmField var processCounter: Int = 0
        /** True while the tunnel is connected. */
        @JvmField var lifecycleReady: Boolean = false
        /** True while a full-screen ad is on screen. */
        @JvmField var processMatched: Boolean = false
        /** Set when a network test starts with the tunnel closed, so the result screen caches it. */
        @JvmField var cacheEnabled: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(ActivityTracker.instance)
        InstallReferrerHolder.referrerClient = InstallReferrerClient.newBuilder(this).build()
        InstallReferrerHolder.referrerClient.startConnection(InstallReferrerHandler.INSTANCE)
        MainScope().launch(Dispatchers.Main) { runDisTimer() }
    }
}
