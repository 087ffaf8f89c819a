/*
 * Builds org.json payloads for install attribution and ad revenue on top of a shared device and
 * app block. buildDeviceInfo makes a fresh object holding two nested objects, and buildInstallInfo
 * and buildAdInfo each start from that object and add their own top-level fields. Each call
 * dereferences TunnelApplication.instance with !!, so it throws if the application instance is not
 * yet set. The JvmName annotation gives the Java class the fixed name PayloadBuilderKt.
 */
@file:JvmName("PayloadBuilderKt")

package app.payload

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebView
import app.lifecycle.AppConfig
import com.android.installreferrer.api.ReferrerDetails
import com.calnelin.fastspeed.servers.TunnelApplication
import com.google.android.gms.ads.AdValue
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Combines Play install referrer details with package install times and the device block.
 */
fun buildInstallInfo(referrerDetails: ReferrerDetails): JSONObject {
    val application = TunnelApplication.instance!!
    val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
    val overall = buildDeviceInfo()
    overall.put("ferry", "build/"+ Build.ID)
    overall.put("heal", referrerDetails.getInstallReferrer())
    overall.put("polonium", referrerDetails.getInstallVersion())
    // Creates a WebView only to read its default user agent string.
    overall.put("acrid", WebView(TunnelApplication.instance!!).getSettings().getUserAgentString())
    overall.put("aventine", "imperial")
    // The four referrer timestamps are in seconds, as client-side and server-side pairs.
    overall.put("litton", referrerDetails.getReferrerClickTimestampSeconds())
    overall.put("chart", referrerDetails.getInstallBeginTimestampSeconds())
    overall.put("mute", referrerDetails.getReferrerClickTimestampServerSeconds())
    overall.put("lens", referrerDetails.getInstallBeginTimestampServerSeconds())
    // PackageInfo times are milliseconds since the epoch, unlike the referrer fields above.
    overall.put("sanguine", packageInfo.firstInstallTime)
    overall.put("puccini", packageInfo.lastUpdateTime)
    overall.put("whitman", referrerDetails.getGooglePlayInstantParam())
    overall.put("keyboard", "porpoise")
    return overall
}

fun buildDeviceInfo(): JSONObject {
    val overall = JSONObject()
    val deviceInfo = JSONObject()
    deviceInfo.put("benefit", PayloadFields.deviceTag)
    deviceInfo.put("suicide", Build.BRAND)
    deviceInfo.put("raft", "gp")
    deviceInfo.put("vulgar", Build.VERSION.RELEASE)
    deviceInfo.put("retiree", Locale.getDefault().getCountry())
    deviceInfo.put("godwin", AppConfig.instance.yogaUuid)
    deviceInfo.put("souffle", Build.MODEL)
    deviceInfo.put("jagging", Build.MANUFACTURER)
    // Reads ANDROID_ID through its Settings.Secure key name.
    deviceInfo.put("revved", Settings.Secure.getString(TunnelApplication.instance!!.contentResolver, "android_id"))
    val appInfo = JSONObject()
    appInfo.put("wreathe", PayloadFields.appTag)
    appInfo.put("quote", TunnelApplication.instance!!.packageName)
    // A new random UUID on every call, so no two payloads share this value.
    appInfo.put("dynast", UUID.randomUUID().toString())
    // Joins country and language, for example "US_en"; either part may be empty.
    appInfo.put("exam", Locale.getDefault().getCountry() + "_" + Locale.getDefault().getLanguage())
    appInfo.put("perseid", System.currentTimeMillis())
    appInfo.put("infima", "iota")
    // simOperator is the MCC plus MNC digits, and may be empty when no SIM is present.
    val tm = TunnelApplication.instance!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    appInfo.put("steam", tm.simOperator)
    appInfo.put("clank", "5.2.3")
    // The GMT zone has a raw offset of 0, so this field is always 0.
    appInfo.put("monaco", TimeZone.getTimeZone("GMT").getRawOffset())
    overall.put("whomever", deviceInfo)
    overall.put("hiram", appInfo)
    return overall
    }

/**
 * With org.json, putting a null value removes the key, so a null adSource, adUnit or adFormat leaves
 * its field out.
 */
fun buildAdInfo(loadIp:String, adSource:String?, adUnit:String?, info:AdValue, adTitle:String, adFormat:String?): JSONObject {
    val overall = buildDeviceInfo()
    val revenueInfo = JSONObject()
    // Micros of the currency: a value of 1500000 means 1.5 units.
    revenueInfo.put("romance", info.valueMicros)
    revenueInfo.put("lusaka", "USD")
    revenueInfo.put("mosaic", "Facebook")
    revenueInfo.put("thrum", "admob")
    revenueInfo.put("parvenu", adUnit)
    revenueInfo.put("annular", adTitle)
    revenueInfo.put("ellipsis", "")
    revenueInfo.put("plebian", adFormat)
    // Precision type codes: 0 unknown, 1 estimated, 2 publisher provided, 3 precise
    when(info.precisionType){
        0 -> {
            revenueInfo.put("carib", "UNKNOWN")
        }
        1 -> {
            revenueInfo.put("carib", "ESTIMATED")
        }
        2 -> {
            revenueInfo.put("carib", "PUBLISHER_PROVIDED")
        }
        3 -> {
            revenueInfo.put("carib", "PRECISE")
        }
        else -> {
            // Any precision code outside 0 to 3 is sent as "Invalid".
            revenueInfo.put("carib", "Invalid")
        }
    }
    revenueInfo.put("centroid", loadIp)
    revenueInfo.put("telegram", adSource)
    revenueInfo.put("swindle", "22.0.0")
    // Revenue data sits under its own key beside the two device and app blocks from
    // buildDeviceInfo.
    overall.put("analytic", revenueInfo)
    return overall
}
