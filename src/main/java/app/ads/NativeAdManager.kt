/*
 * Loads, caches and displays Google Mobile Ads native and interstitial ads per configured
 * placement, and only starts a load while stored impression and click counters are under their
 * limits. Native ads go through load and loadAdWithCallback, then renderAd binds them into a
 * NativeAdView. Interstitials go through preload and loadAd, then show or showOrReserve display
 * them. Both paths share loadedAds as the cache of finished loads and loadingKeys as a guard
 * against parallel loads of one key. A cached entry counts as fresh for 2400000 ms after its
 * loadTime.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.calnelin.fastspeed.servers.R
import com.calnelin.fastspeed.servers.TunnelApplication
import app.lifecycle.AdCounterStore
import app.lifecycle.AdRevenueReporter
import app.lifecycle.AppConfig
import model.AdInfo
import app.payload.OkHttpUtil
import app.payload.buildAdInfo

object NativeAdManager {

    /**
     * Listener that loadAdWithCallback fires after each successful native load; release clears it.
     */
    interface Callback {
        fun onFinished()
    }

    /**
     * Finished loads keyed by ad.key, which callers also look up by name; an entry holds a native
     * ad or an interstitial plus its loadTime, and is removed on expiry, click, dismissal, failure
     * to show or release.
     */
    @JvmField
    val loadedAds = HashMap<String, AdInfo>()

    /**
     * Keys with a request in flight; the value is only a marker, and presence alone blocks a
     * second load until that request succeeds or fails.
     */
    @JvmField
    val loadingKeys = HashMap<String, String>()

    @JvmField
    var callback: Callback? = null

    /**
     * Starts a native load when the placement is enabled, has a non-empty unit id, and the global
     * and per-key flash and drop counters are below their limits; a disabled placement hides the
     * layout instead. nativeCallBack runs on success or after the last id fails.
     */
    fun load(name: String, context: Context, nativeCallBack: () -> Unit = {}, layout: FrameLayout? = null) {
        val ad = AdConfigRepository.getConfig(name)
        if (ad.enabled) {
            layout?.visibility = View.VISIBLE
            // This is false only when ids is non-null and holds at least one non-empty id; a null
            // list yields null and skips loading.
            if (ad.ids?.none { it.isNotEmpty() } == false) {
                val ttokFlash = AdCounterStore.readCount("TOTAL_TTOK_flash") ?: 0
                val ttokDrop = AdCounterStore.readCount("TOTAL_TTOK_drop") ?: 0
                val flashCount = AdCounterStore.getFlashCount(ad.key) ?: 0
                val dropCount = AdCounterStore.getDropCount(ad.key) ?: 0
                // Counters missing from the store count as zero, so a new key passes until its
                // stored counts reach the limits.
                if (ttokFlash < AppConfig.ttokFlashMax.getValue(AppConfig.properties[19]) as Int && ttokDrop < AppConfig.ttokDropMax.getValue(AppConfig.properties[20]) as Int && flashCount < ad.maxFlash && dropCount < ad.maxDrop) {
                    if (loadedAds.containsKey(name)) {
                        val existing = loadedAds[name]
                        // A loaded ad is kept for 40 minutes
                        if (System.currentTimeMillis() - (existing?.loadTime ?: 0L) <= 2400000) return
                        // The expired native ad is destroyed before removal, so it is released and
                        // not just dropped from the map.
                        existing?.nativeAd?.destroy()
                        loadedAds.remove(name)
                    }
                    // Starting at index 0 with fallback true lets the whole id list be tried
                    // twice.
                    loadAdWithCallback(ad, context, true, 0, nativeCallBack)
                }
            }
        } else {
            layout?.visibility = View.GONE
        }
    }

    /**
     * Inflates layoutRes, fills its media, icon, headline, body and call-to-action views from the
     * cached native ad and registers each with the NativeAdView; does nothing if no native ad is
     * cached under name.
     */
    fun renderAd(context: Context, name: String?, layout: FrameLayout, layoutRes: Int) {
        val ad = loadedAds[name]
        val nativeAd = ad?.nativeAd ?: return
        val inflated = LayoutInflater.from(context).inflate(layoutRes, null)
        // The cast throws ClassCastException unless the root of layoutRes is a NativeAdView.
        val adView = inflated.rootView as NativeAdView
        layout.visibility = View.VISIBLE

        val mediaView = inflated.findViewById<MediaView>(R.id.native_media)
        // Each child view is optional; a missing view id or a missing asset just leaves that part
        // unset.
        mediaView?.let { view -> nativeAd.mediaContent?.let { view.mediaContent = it } }
        adView.setMediaView(mediaView)

        val iconView = inflated.findViewById<ImageView>(R.id.native_icon)
        iconView?.let { img ->
            nativeAd.icon?.drawable?.let { img.setImageDrawable(it) }
        }
        adView.setIconView(iconView)

        val titleView = inflated.findViewById<TextView>(R.id.native_title)?.also { it.text = nativeAd.headline }
        adView.setHeadlineView(titleView)

        val bodyView = inflated.findViewById<TextView>(R.id.native_body)?.also { it.text = nativeAd.body }
        adView.setBodyView(bodyView)

        val actionView = inflated.findViewById<TextView>(R.id.native_action)
        actionView?.let { it.text = nativeAd.callToAction }
        adView.setCallToActionView(actionView)

        // The native ad is attached after all asset views are registered, and the old content is
        // cleared so the layout holds one ad view.
        adView.setNativeAd(nativeAd)
        layout.removeAllViews()
        layout.addView(adView)
    }

    /**
     * An ad stops counting as ready once onAdImpression sets impressed.
     */
    fun isReady(name: String): Boolean {
        val ad = AdConfigRepository.getConfig(name)
        return ad.enabled && loadedAds.containsKey(ad.key) && loadedAds[name]?.impressed == false
    }

    /**
     * Once TunnelApplication.lifecycleReady is true, a cached ad only counts if it was loaded
     * while that flag was already true.
     */
    fun isAvailable(name: String): Boolean {
        val ad = AdConfigRepository.getConfig(name)
        return ad.enabled && loadedAds.containsKey(ad.key) &&
                (!TunnelApplication.lifecycleReady || loadedAds[name]?.lifecycleReady == true)
    }

    /**
     * Interstitial load with an id cascade: each failure tries the next id, and after the last id
     * it restarts once from index 0 with fallback false. Example: two ids give up to four
     * attempts, 0, 1, 0, 1, then it stops without notice.
     */
    private fun loadAd(ad: AdInfo, context: Context, fallback: Boolean, index: Int) {
        if (loadingKeys.containsKey(ad.key)) return
        loadingKeys[ad.key] = "loading"
        // Records the flag at request time; isAvailable and preload compare against it later.
        ad.lifecycleReady = TunnelApplication.lifecycleReady
        // The index is kept so paid-event reporting names the unit that served the ad.
        ad.index = index
        val adRequest = AdRequest.Builder().build()
        val adUnitId = ad.ids?.get(index) ?: ""
        InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // The guard is cleared before retrying, or the recursive call would return at its
                // own loadingKeys check.
                loadingKeys.remove(ad.key)
                if (index < (ad.ids?.size ?: 0) - 1) {
                    loadAd(ad, context, fallback, index + 1)
                } else if (index == (ad.ids?.size ?: 0) - 1 && fallback) {
                    loadAd(ad, context, false, 0)
                }
            }

            override fun onAdLoaded(loadedAd: InterstitialAd) {
                loadingKeys.remove(ad.key)
                ad.ad = loadedAd
                ad.loadTime = System.currentTimeMillis()
                loadedAds[ad.key] = ad
            }
        })
    }

    /**
     * Native counterpart of loadAd with the same retry order, plus cb, which runs on success or
     * after the final failure.
     */
    private fun loadAdWithCallback(ad: AdInfo, context: Context, fallback: Boolean, index: Int, cb: () -> Unit) {
        if (loadingKeys.containsKey(ad.key)) return
        loadingKeys[ad.key] = "loading"
        ad.lifecycleReady = TunnelApplication.lifecycleReady
        ad.index = index
        val adUnitId = ad.ids?.get(index) ?: ""
        val loader = AdLoader.Builder(context, adUnitId)
        loader.forNativeAd { nativeAd ->
            loadingKeys.remove(ad.key)
            ad.nativeAd = nativeAd
            ad.loadTime = System.currentTimeMillis()
            loadedAds[ad.key] = ad
            // The shared callback fires before the per-call cb on every successful native load.
            callback?.onFinished()
            cb()
        }
        val adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                loadingKeys.remove(ad.key)
                if (index < (ad.ids?.size ?: 0) - 1) {
                    loadAdWithCallback(ad, context, fallback, index + 1, cb)
                } else if (index == (ad.ids?.size ?: 0) - 1 && fallback) {
                    loadAdWithCallback(ad, context, false, 0, cb)
                } else cb()
            }

            // Counts the impression, attaches a paid listener that uploads and reports revenue for
            // this ad, and marks it impressed.
            override fun onAdImpression() {
                AdCounterStore.incrementFlashCount(ad.key)
                val nativeAd = ad.nativeAd
                nativeAd?.setOnPaidEventListener { adValue ->
                    val util = getUtil()
                    val sourceName = nativeAd.responseInfo?.loadedAdapterResponseInfo?.adSourceName
                    val adUnit = ad.ids?.get(ad.index) ?: ""
                    util.putYogaParma(
                        buildAdInfo(ad.adPosition, sourceName ?: "", adUnit, adValue, ad.key, "nativeAd").toString()
                    )
                    AdRevenueReporter.reportAdImpression(adValue)
                }
                ad.impressed = true
            }

            // A click counts toward the drop limit, discards the ad and requests a replacement,
            // which load skips once the counters reach their limits.
            override fun onAdClicked() {
                AdCounterStore.incrementDropCount(ad.key)
                ad.nativeAd?.destroy()
                loadedAds.remove(ad.key)
                load(ad.key, context, cb)
            }

            override fun onAdLoaded() {}
        }
        loader.withAdListener(adListener)
        loader.withNativeAdOptions(NativeAdOptions.Builder().build())

        val adLoader = loader.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Interstitial counterpart of load with the same checks. An expired entry is dropped; a fresh
     * one blocks reloading unless the placement is reservable and the entry was loaded before
     * lifecycleReady became true.
     */
    fun preload(name: String, context: Context) {
        val ad = AdConfigRepository.getConfig(name)
        if (ad.enabled) {
            if (ad.ids?.none { it.isNotEmpty() } == false) {
                val ttokFlash = AdCounterStore.readCount("TOTAL_TTOK_flash") ?: 0
                val ttokDrop = AdCounterStore.readCount("TOTAL_TTOK_drop") ?: 0
                val flashCount = AdCounterStore.getFlashCount(ad.key) ?: 0
                val dropCount = AdCounterStore.getDropCount(ad.key) ?: 0
                if (ttokFlash < AppConfig.ttokFlashMax.getValue(AppConfig.properties[19]) as Int && ttokDrop < AppConfig.ttokDropMax.getValue(AppConfig.properties[20]) as Int && flashCount < ad.maxFlash && dropCount < ad.maxDrop) {
                    if (loadedAds.containsKey(name)) {
                        val existing = loadedAds[name]
                        if (System.currentTimeMillis() - (existing?.loadTime ?: 0L) > 2400000) {
                            loadedAds.remove(name)
                        } else {
                            if (!ad.reservable) return
                            // Example: a reservable ad loaded while lifecycleReady was false, with
                            // the flag now true, passes both returns and a new load starts.
                            if (!TunnelApplication.lifecycleReady || existing?.lifecycleReady == true) return
                        }
                    }
                    loadAd(ad, context, true, 0)
                }
            }
        }
    }

    /**
     * Destroys and removes the cached native ad and clears the shared listener.
     */
    fun release(name: String) {
        val ad = loadedAds[name]
        ad?.nativeAd?.destroy()
        loadedAds.remove(name)
        callback = null
    }

    /**
     * Shows a fresh cached interstitial and leaves cb to dismissal or show failure; when nothing
     * is shown, cb runs at once, after a stale entry is removed.
     */
    fun show(name: String, activity: Activity, cb: () -> Unit) {
        val ad = AdConfigRepository.getConfig(name)
        if (ad.enabled && loadedAds.containsKey(name)) {
            val loaded = loadedAds[name]
            if (System.currentTimeMillis() - (loaded?.loadTime ?: 0L) <= 2400000) {
                loaded?.ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        AdCounterStore.incrementDropCount(name)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // processMatched is set true in onAdShowedFullScreenContent and false
                        // again when the ad leaves the screen.
                        TunnelApplication.processMatched = false
                        loadedAds.remove(name)
                        cb()
                        // After either of these two placements is dismissed, a new ttokInto
                        // interstitial is preloaded.
                        if (ad.key == "ttokInto" || ad.key == "ttokReserve") {
                            preload("ttokInto", activity)
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        TunnelApplication.processMatched = false
                        loadedAds.remove(name)
                        cb()
                    }

                    override fun onAdShowedFullScreenContent() {
                        TunnelApplication.processMatched = true
                        AdCounterStore.incrementFlashCount(name)
                        // The paid listener reports with type InterstitialAd and the unit id at
                        // info.index.
                        loaded?.let { info ->
                            info.ad?.setOnPaidEventListener { adValue ->
                                val util = getUtil()
                                val sourceName = info.ad?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
                                val adUnit = info.ids?.get(info.index) ?: ""
                                util.putYogaParma(
                                    buildAdInfo(
                                        info.adPosition,
                                        sourceName ?: "",
                                        adUnit,
                                        adValue,
                                        info.key,
                                        "InterstitialAd"
                                    ).toString()
                                )
                                AdRevenueReporter.reportAdImpression(adValue)
                            }
                        }
                    }

                    override fun onAdImpression() {}
                }
                loaded?.ad?.show(activity)
                return
            } else {
                loadedAds.remove(name)
            }
        }
        // Reached when the placement is disabled, not cached or expired.
        cb()
    }

    /**
     * Shows the placement's own cached ad; otherwise, if the placement has no ids, falls back to a
     * cached, enabled ttokReserve ad with a non-empty id; if neither applies cb runs at once.
     */
    fun showOrReserve(name: String, activity: Activity, cb: () -> Unit) {
        val ad = AdConfigRepository.getConfig(name)
        if (ad.enabled) {
            if (loadedAds.containsKey(ad.key)) {
                show(name, activity, cb)
                return
            }
            if (loadedAds.containsKey("ttokReserve")) {
                val reserveConfig = AdConfigRepository.getConfig("ttokReserve")
                val hasIds = reserveConfig.ids?.any { it.isNotEmpty() } ?: false
                // isNullOrEmpty is true only for a null or empty list, so a list holding only
                // empty strings still blocks the reserve fallback.
                if (ad.ids.isNullOrEmpty() && hasIds && reserveConfig.enabled) {
                    show("ttokReserve", activity, cb)
                    return
                }
            }
        }
        cb()
    }

    /**
     * Double-checked lazy creation: the unlocked read serves the common case, and the second read
     * inside the lock stops two threads from creating two instances.
     */
    private fun getUtil(): OkHttpUtil = OkHttpUtil.instance ?: synchronized(OkHttpUtil::class.java) {
        OkHttpUtil.instance ?: OkHttpUtil(TunnelApplication.instance!!).also { OkHttpUtil.instance = it }
    }
}
