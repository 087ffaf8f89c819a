/*
 * Handles the install referrer callback and stores cloud bridge keys taken from event parameters.
 * When referrer setup reports status 0, it reads the referrer string and records whether it names
 * an ad network. It then keeps the ReferrerDetails on InstallReferrerHolder and, if the
 * properties[15] flag is still false, sends an install payload through a lazily created OkHttpUtil
 * singleton before setting that flag. The connection is ended after that attempt and on service
 * disconnect. saveCloudBridgeCredentials writes to shared preferences only when all three keys are
 * present.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import common.SdkRegistry;

import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.calnelin.fastspeed.servers.TunnelApplication;

import app.ads.InstallReferrerHolder;
import app.lifecycle.AppConfig;
import app.lifecycle.PrefProperty;
import app.payload.OkHttpUtil;
import app.payload.PayloadBuilderKt;

import config.ConfigProvider;

import java.util.Map;

import sdk.EventType;
import sdk.Sdk;

import kotlin.reflect.KProperty;

import logging.Logging;

public final class InstallReferrerHandler implements ConfigProvider, InstallReferrerStateListener {
    public static final InstallReferrerHandler INSTANCE = new InstallReferrerHandler();
    public static boolean referrerChecked = false;

    @Override
    public final Object getConfig() {
        // Reads through the shared registry on every call; nothing is cached here.
        return SdkRegistry.INSTANCE.getConfig().getValue();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        InstallReferrerHolder.INSTANCE.getReferrerClient().endConnection();
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        // Status 0 is the referrer API's OK response. Any other status does nothing at all, and
        // that includes not ending the connection.
        if (i == 0) {
            try {
                if (InstallReferrerHolder.INSTANCE.getReferrerClient().isReady()) {
                    String installReferrer = InstallReferrerHolder.INSTANCE.getReferrerClient().getInstallReferrer().getInstallReferrer();
                    // A null or empty referrer leaves the ad-network flag at its previous value
                    // instead of setting it false.
                    if (installReferrer != null && installReferrer.length() > 0) {
                        // Flags installs whose referrer names a known ad network.
                        AppConfig.ttokAuth.setValue(AppConfig.properties[18], installReferrer.contains("fb4a") || installReferrer.contains("adjust") || installReferrer.contains("gclid") || installReferrer.contains("facebook") || installReferrer.contains("youtubeads") || installReferrer.contains("bytedance"));
                    }
                    // Fetches the details again rather than reusing the earlier object. This
                    // stored copy is what the payload below is built from.
                    InstallReferrerHolder.referrerDetails = InstallReferrerHolder.INSTANCE.getReferrerClient().getInstallReferrer();
                    PrefProperty installTime = AppConfig.installTime;
                    KProperty<Object>[] properties = AppConfig.properties;
                    // The install payload is sent only once.
                    if (!(Boolean) installTime.getValue(properties[15])) {
                        OkHttpUtil okHttpUtil = OkHttpUtil.instance;
                        // Double-checked creation: the unlocked read skips the lock once an
                        // instance exists, and the second read inside the lock stops two threads
                        // from each building one.
                        if (okHttpUtil == null) {
                            synchronized (OkHttpUtil.class) {
                                okHttpUtil = OkHttpUtil.instance;
                                if (okHttpUtil == null) {
                                    TunnelApplication application = TunnelApplication.instance;
                                    // Throws if the application instance is not set yet. The catch
                                    // below absorbs that, so the sent flag stays false.
                                    Intrinsics.checkNotNull(application);
                                    okHttpUtil = new OkHttpUtil(application);
                                    OkHttpUtil.instance = okHttpUtil;
                                }
                            }
                        }
                        ReferrerDetails referrerDetails = InstallReferrerHolder.referrerDetails;
                        Intrinsics.checkNotNull(referrerDetails);
                        String installInfo = PayloadBuilderKt.buildInstallInfo(referrerDetails).toString();
                        okHttpUtil.putYogaParma(installInfo);
                        // Set only after the payload is handed off. Any exception before this
                        // point skips the flag, so a later setup sends again.
                        installTime.setValue(properties[15], Boolean.TRUE);
                    }
                }
            } catch (Exception unused) {
            } finally {
                // Runs whether or not the client was ready, and after a failure too.
                InstallReferrerHolder.INSTANCE.getReferrerClient().endConnection();
            }
        }
    }

    public static final void saveCloudBridgeCredentials(Map eventParameters) {
        Sdk sdk = Sdk.INSTANCE;
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPrefs = Sdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
        SharedPreferences sharedPreferences = sharedPrefs;
        if (sharedPreferences == null) {
            return;
        }
        Object obj = eventParameters.get("dataset_id");
        Object obj2 = eventParameters.get("endpoint");
        Object obj3 = eventParameters.get("access_key");
        // A partial set writes nothing, so any earlier complete triple stays as it was.
        if (obj == null || obj2 == null || obj3 == null) {
            return;
        }
        SharedPreferences.Editor c = sharedPreferences.edit();
        // Values are stored through toString, so a number or other non-string parameter is saved
        // as its text form.
        c.putString("dataset_id", obj.toString());
        c.putString("endpoint", obj2.toString());
        c.putString("access_key", obj3.toString());
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // returning no result to check.
        c.apply();
        Logging.Level level = Logging.INSTANCE;
        Sdk.setLoggingBehavior(EventType.APP_EVENTS);
    }
}
