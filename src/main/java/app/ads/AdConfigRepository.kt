/*
 * Parses the whole configuration JSON with Gson into TunnelAdBean on each getConfig call. It then
 * picks the slot's TunnelAdDetail by name through detailOf and copies its fields into a new
 * AdInfo. Nothing parsed is kept between calls.
 */
package app.ads

import app.lifecycle.AppConfig
import com.calnelin.fastspeed.servers.R
import com.calnelin.fastspeed.servers.TunnelApplication
import com.calnelin.fastspeed.servers.data.entity.TunnelAdBean
import com.calnelin.fastspeed.servers.data.entity.TunnelAdDetail
import com.google.gson.Gson
import model.AdInfo

/** Builds each ad slot's settings from the cached configuration, else from res/raw/ad_config.json. */
object AdConfigRepository {

    fun getConfig(name: String): AdInfo {
        val cached = AppConfig.ttokConfigCache.getValue(AppConfig.properties[17]) as String
        val json = cached.ifEmpty {
            TunnelApplication.instance!!.resources.openRawResource(R.raw.ad_config).bufferedReader().use { it.readText() }
        }
        val bean = Gson().fromJson(json, TunnelAdBean::class.java)
        // An unknown name, or a slot missing from the JSON, gets a default TunnelAdDetail, so a
        // mistyped slot name yields default settings instead of an error.
        val detail = detailOf(bean, name) ?: TunnelAdDetail()
        // "refer" shows the slot only for an install that an ad network brought.
        val enabled = detail.isShow() != "refer" || AppConfig.instance.ttokAuth
        // The detail's loadIp becomes the AdInfo's adPosition.
        return AdInfo(name, enabled, detail.ids, detail.flash, detail.drop, detail.loadIp)
    }

    /**
     * Each slot key maps to one field of TunnelAdBean; a new slot needs a branch here.
     */
    private fun detailOf(bean: TunnelAdBean, name: String): TunnelAdDetail? = when (name) {
        "ttokInto" -> bean.tunnelInto
        "ttokReserve" -> bean.tunnelReserve
        "ttokReserveNative" -> bean.tunnelReserveNative
        "ttokSeek" -> bean.tunnelSeek
        "ttokSeekNative" -> bean.tunnelSeekNative
        "ttokConnect" -> bean.tunnelConnect
        "ttokOpNative" -> bean.tunnelOpNative
        "ttokReturn" -> bean.tunnelReturn
        "ttokOutcomeNative" -> bean.tunnelOutcomeNative
        "ttokMainNative" -> bean.tunnelMainNative
        "ttokLineNative" -> bean.tunnelLineNative
        "ttokLoading" -> bean.tunnelLoading
        else -> null
    }
}
