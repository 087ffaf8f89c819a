package manager

import app.lifecycle.AppConfig

object AdConfig {
    /** Ads run only for an install that an ad network brought. */
    fun isAdEnabled(): Boolean = AppConfig.instance.ttokAuth
}
