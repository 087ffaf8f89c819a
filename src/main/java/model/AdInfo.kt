package model

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/** One ad slot's settings, and the ad loaded for it. */
class AdInfo(
    val key: String,
    val enabled: Boolean,
    val ids: ArrayList<String>?,
    val maxFlash: Int,
    val maxDrop: Int,
    val adPosition: String,
) {
    /** An ad kept in reserve may be loaded again once the tunnel opens. */
    val reservable: Boolean = true
    var loadTime: Long = 0L
    var nativeAd: NativeAd? = null
    var ad: InterstitialAd? = null
    var impressed: Boolean = false
    var lifecycleReady: Boolean = false
    var index: Int = 0
}
