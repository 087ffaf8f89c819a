package app.lifecycle;

import java.util.UUID;

import runtime.PropertyRefImpl;

import reflection.PropertyInfo;

/**
 * Holder for the preference-backed ad/runtime config values.
 */
public final class AppConfig {

    public static final PrefProperty adRefreshTime = new PrefProperty<>("AD_REFRESH_TIME", 0L);
    public static final PrefProperty testTunnel = new PrefProperty<>("TEST_TUNNEL", "testrefer");
    public static final PrefProperty delayTunnel = new PrefProperty<>("DELAY_TUNNEL", "off");
    public static final PrefProperty infoTunnel = new PrefProperty<>("INFO_TUNNEL", "info");
    public static final PrefProperty autoConnect = new PrefProperty<>("AUTO_CONNECT", "connect");
    public static final PrefProperty autoConnectTime = new PrefProperty<>("AUTO_CONNECT_TIME", 300L);
    public static final PrefProperty autoConnectNum = new PrefProperty<>("AUTO_CONNECT_NUM", 0);
    public static final PrefProperty autoConnectMax = new PrefProperty<>("AUTO_CONNECT_MAX", 3);
    public static final PrefProperty connectNumTime = new PrefProperty<>("CONNECT_NUM_TIME", 0L);
    public static final PrefProperty ttokGuideOpen = new PrefProperty<>("TTOK_GUIDE_OPEN", true);
    /**
     * The default is generated once per class load, and getValue does not save it. Until something
     * writes TTOK_DIS_UUID, each process start sees a different UUID.
     */
    public static final PrefProperty ttokDisUuid = new PrefProperty<>("TTOK_DIS_UUID", UUID.randomUUID().toString());
    /**
     * Must stay a Float default, because AdRevenueReporter reads it through floatValue and writes
     * floats back.
     */
    public static final PrefProperty ttokAdImpression = new PrefProperty<>("TTOK_AD_IMPRESSION", 0.0f);
    public static final PrefProperty installTime = new PrefProperty<>("INSTALL_TIME", false);
    public static final PrefProperty session = new PrefProperty<>("SESSION", 0L);
    public static final PrefProperty ttokConfigCache = new PrefProperty<>("TTOK_CONFIG_CACHE", "");
    public static final PrefProperty ttokAuth = new PrefProperty<>("TTOK_AUTH", false);
    /**
     * Integer defaults mean these keys must be written as Integer, not Long.
     */
    public static final PrefProperty ttokFlashMax = new PrefProperty<>("TTOK_FLASH_MAX", 60);
    public static final PrefProperty ttokDropMax = new PrefProperty<>("TTOK_DROP_MAX", 10);
    /**
     * Created before the static block runs, so properties is still null at this point; the
     * instance getters must not run during class initialization.
     */
    public static final AppConfig instance = new AppConfig();
    /**
     * Callers pick entries by fixed index (14 for ad_impression, 13 for yoga_uuid, 18 for
     * ttok_auth), so the order below must stay stable.
     */
    public static final PropertyInfo<Object>[] properties;

    /**
     * Reads false when TTOK_AUTH was never written.
     */
    public final boolean getTtokAuth() {
        return (Boolean) ttokAuth.getValue(properties[18]);
    }

    public final String getYogaUuid() {
        return (String) ttokDisUuid.getValue(properties[13]);
    }

    static {
        // Property descriptors handed to the preference getters and setters.
        PropertyInfo p0 = new PropertyRefImpl("is_random_line", "is_random_line()Z");
        // Size 21 covers indices 0 through 20, so adding a descriptor needs a larger array.
        properties = new PropertyInfo[21];
        properties[0] = p0;
        properties[1] = new PropertyRefImpl("host", "getHost()Ljava/lang/String;");
        properties[2] = new PropertyRefImpl("ad_refresh_time", "getAd_refresh_time()J");
        properties[3] = new PropertyRefImpl("v_p_refer", "getV_p_refer()Ljava/lang/String;");
        properties[4] = new PropertyRefImpl("test_tunnel", "getTest_tunnel()Ljava/lang/String;");
        properties[5] = new PropertyRefImpl("delay_tunnel", "getDelay_tunnel()Ljava/lang/String;");
        properties[6] = new PropertyRefImpl("info_tunnel", "getInfo_tunnel()Ljava/lang/String;");
        properties[7] = new PropertyRefImpl("auto_connect", "getAuto_connect()Ljava/lang/String;");
        properties[8] = new PropertyRefImpl("auto_connect_time", "getAuto_connect_time()J");
        properties[9] = new PropertyRefImpl("auto_connect_num", "getAuto_connect_num()I");
        properties[10] = new PropertyRefImpl("auto_connect_max", "getAuto_connect_max()I");
        properties[11] = new PropertyRefImpl("connect_refresh_time", "getConnect_refresh_time()J");
        properties[12] = new PropertyRefImpl("ttok_guide_open", "getTtok_guide_open()Z");
        properties[13] = new PropertyRefImpl("yoga_uuid", "getYoga_uuid()Ljava/lang/String;");
        properties[14] = new PropertyRefImpl("ad_impression", "getAd_impression()F");
        properties[15] = new PropertyRefImpl("install_time", "getInstall_time()Z");
        properties[16] = new PropertyRefImpl("sessionTime", "getSessionTime()J");
        properties[17] = new PropertyRefImpl("config_cache", "getConfig_cache()Ljava/lang/String;");
        properties[18] = new PropertyRefImpl("ttok_auth", "getTtok_auth()Z");
        properties[19] = new PropertyRefImpl("ttok_flash_max", "getTtok_flash_max()I");
        properties[20] = new PropertyRefImpl("ttok_drap_max", "getTtok_drap_max()I");
    }
}
