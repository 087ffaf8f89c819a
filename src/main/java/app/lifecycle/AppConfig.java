/*
 * Holds eighteen preference-backed settings as static PrefProperty instances, each pairing a key
 * in the tikt preferences with a default value. It also builds an array of twenty-one KProperty
 * descriptors once, in the static initializer. Callers read or write a setting by passing its
 * PrefProperty a descriptor from properties, as the two getters here do with indexes 18 and 13.
 * PrefProperty does not read the descriptor, so only the key and the default's runtime type decide
 * what is stored.
 */
package app.lifecycle;

import java.util.UUID;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

/**
 * Holder for the preference-backed ad/runtime config values.
 */
public final class AppConfig {

    /**
     * The literal type of each default fixes the stored type: 0L is read with getLong, 0 with
     * getInt and 0.0f with getFloat. Changing a literal such as 300L to 300 makes reads of
     * previously stored values fail with ClassCastException.
     */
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
     * The random default is created once per class load, and getValue never writes it back. Until
     * something stores TTOK_DIS_UUID, each process start sees a different value.
     */
    public static final PrefProperty ttokDisUuid = new PrefProperty<>("TTOK_DIS_UUID", UUID.randomUUID().toString());
    public static final PrefProperty ttokAdImpression = new PrefProperty<>("TTOK_AD_IMPRESSION", 0.0f);
    public static final PrefProperty installTime = new PrefProperty<>("INSTALL_TIME", false);
    public static final PrefProperty session = new PrefProperty<>("SESSION", 0L);
    public static final PrefProperty ttokConfigCache = new PrefProperty<>("TTOK_CONFIG_CACHE", "");
    public static final PrefProperty ttokAuth = new PrefProperty<>("TTOK_AUTH", false);
    public static final PrefProperty ttokFlashMax = new PrefProperty<>("TTOK_FLASH_MAX", 60);
    public static final PrefProperty ttokDropMax = new PrefProperty<>("TTOK_DROP_MAX", 10);
    /**
     * Created before properties is filled, which causes no problem because the getters read the
     * array only when they are called.
     */
    public static final AppConfig instance = new AppConfig();
    /**
     * Indexed by position, so callers must keep passing the same index for the same setting, for
     * example 14 for the ad impression accumulator.
     */
    public static final KProperty<Object>[] properties;

    /**
     * The unboxing cannot meet null, because the Boolean branch of getValue builds its result with
     * Boolean.valueOf.
     */
    public final boolean getTtokAuth() {
        return (Boolean) ttokAuth.getValue(properties[18]);
    }

    public final String getYogaUuid() {
        return (String) ttokDisUuid.getValue(properties[13]);
    }

    static {
        // Property descriptors handed to the preference getters and setters.
        KProperty p0 = new MutablePropertyReference1Impl(AppConfig.class, "is_random_line", "is_random_line()Z", 0);
        // Size 21 covers indexes 0 to 20. Each slot holds a descriptor built from the owner class,
        // a property name and a getter signature.
        properties = new KProperty[21];
        properties[0] = p0;
        properties[1] = new MutablePropertyReference1Impl(AppConfig.class, "host", "getHost()Ljava/lang/String;", 0);
        properties[2] = new MutablePropertyReference1Impl(AppConfig.class, "ad_refresh_time", "getAd_refresh_time()J", 0);
        properties[3] = new MutablePropertyReference1Impl(AppConfig.class, "v_p_refer", "getV_p_refer()Ljava/lang/String;", 0);
        properties[4] = new MutablePropertyReference1Impl(AppConfig.class, "test_tunnel", "getTest_tunnel()Ljava/lang/String;", 0);
        properties[5] = new MutablePropertyReference1Impl(AppConfig.class, "delay_tunnel", "getDelay_tunnel()Ljava/lang/String;", 0);
        properties[6] = new MutablePropertyReference1Impl(AppConfig.class, "info_tunnel", "getInfo_tunnel()Ljava/lang/String;", 0);
        properties[7] = new MutablePropertyReference1Impl(AppConfig.class, "auto_connect", "getAuto_connect()Ljava/lang/String;", 0);
        properties[8] = new MutablePropertyReference1Impl(AppConfig.class, "auto_connect_time", "getAuto_connect_time()J", 0);
        properties[9] = new MutablePropertyReference1Impl(AppConfig.class, "auto_connect_num", "getAuto_connect_num()I", 0);
        properties[10] = new MutablePropertyReference1Impl(AppConfig.class, "auto_connect_max", "getAuto_connect_max()I", 0);
        properties[11] = new MutablePropertyReference1Impl(AppConfig.class, "connect_refresh_time", "getConnect_refresh_time()J", 0);
        properties[12] = new MutablePropertyReference1Impl(AppConfig.class, "ttok_guide_open", "getTtok_guide_open()Z", 0);
        properties[13] = new MutablePropertyReference1Impl(AppConfig.class, "yoga_uuid", "getYoga_uuid()Ljava/lang/String;", 0);
        properties[14] = new MutablePropertyReference1Impl(AppConfig.class, "ad_impression", "getAd_impression()F", 0);
        properties[15] = new MutablePropertyReference1Impl(AppConfig.class, "install_time", "getInstall_time()Z", 0);
        properties[16] = new MutablePropertyReference1Impl(AppConfig.class, "sessionTime", "getSessionTime()J", 0);
        properties[17] = new MutablePropertyReference1Impl(AppConfig.class, "config_cache", "getConfig_cache()Ljava/lang/String;", 0);
        properties[18] = new MutablePropertyReference1Impl(AppConfig.class, "ttok_auth", "getTtok_auth()Z", 0);
        properties[19] = new MutablePropertyReference1Impl(AppConfig.class, "ttok_flash_max", "getTtok_flash_max()I", 0);
        properties[20] = new MutablePropertyReference1Impl(AppConfig.class, "ttok_drap_max", "getTtok_drap_max()I", 0);
    }
}
