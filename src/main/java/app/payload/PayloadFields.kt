package app.payload

import android.os.Build
import com.calnelin.fastspeed.servers.TunnelApplication

/** Values that name the device and the app in every payload. */
object PayloadFields {
    val deviceTag: String
        get() = Build.DEVICE

    val appTag: String
        get() = TunnelApplication.instance!!.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: "" }
}
