package app.ads

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails

/** The Play install-referrer client and the details it gave. */
object InstallReferrerHolder {
    lateinit var referrerClient: InstallReferrerClient

    @JvmField var referrerDetails: ReferrerDetails? = null

    /** True once the referrer details were read. */
    fun isAvailable(): Boolean = referrerDetails != null
}
