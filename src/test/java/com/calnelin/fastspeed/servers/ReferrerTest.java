/*
 * Checks how the app reads the install referrer at start, what the install, device and ad payloads
 * contain, and how CloudBridge credentials are saved and reset. startWithPlayStore registers a
 * fake referrer service with the shadow package manager and binds it to a Stub answering with the
 * Bundle from details. It then reruns app.onCreate so start-up connects to that Stub, and the
 * tests idle before inspecting AppConfig, InstallReferrerHolder and the uploads queue. The payload
 * and CloudBridge tests call the builders and the session directly, without starting the app.
 */
package com.calnelin.fastspeed.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.ads.AdValue;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ads.InstallReferrerHolder;
import app.lifecycle.AppConfig;
import app.payload.PayloadBuilderKt;
import app.tracking.CloudBridgeSession;
import app.tracking.InstallReferrerHandler;

/** The install referrer at start, the install payload, and the CloudBridge credentials. */
public class ReferrerTest extends AppTest {

    /**
     * Builds the Bundle the fake service returns, under the keys ReferrerDetails reads; the click
     * and begin timestamps are 60 seconds apart so the payload test can tell which field got
     * which.
     */
    private static Bundle details(String referrer) {
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        details.putLong("referrer_click_timestamp_seconds", 1_700_000_000L);
        details.putLong("install_begin_timestamp_seconds", 1_700_000_060L);
        details.putString("install_version", "1.0");
        return details;
    }

    /** Stands in for the Play Store's referrer service, then starts the app again as a new process would. */
    private void startWithPlayStore(String referrer) {
        // The package, service class and bind action must match what the install referrer client
        // binds to, or start-up finds no service to connect to.
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = service.getPackageName();
        store.versionCode = 80_837_300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // c returns details(referrer) whatever request it is given, so every query on this bind
        // sees the same referrer.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                return details(referrer);
            }
        });
        // onCreate has to come after the fakes are installed, since the start-up it runs is what
        // binds to the service.
        app.onCreate();
    }

    /**
     * A referrer naming an ad network must set the flag at properties[18] to true, keep the
     * referrer in InstallReferrerHolder, upload it under heal and leave the client no longer
     * ready.
     */
    @Test
    public void anAdNetworkReferrerAttributesTheInstallAndItsPayloadGoesOnce() throws Exception {
        receiveUploads();
        startWithPlayStore("utm_source=apps.facebook.com&utm_campaign=fb4a");
        idle(100);
        assertTrue((Boolean) AppConfig.ttokAuth.getValue(AppConfig.properties[18]));
        assertEquals("utm_source=apps.facebook.com&utm_campaign=fb4a", InstallReferrerHolder.referrerDetails.getInstallReferrer());
        JSONObject payload = nextUpload();
        assertEquals("utm_source=apps.facebook.com&utm_campaign=fb4a", payload.getString("heal"));
        assertFalse(InstallReferrerHolder.INSTANCE.getReferrerClient().isReady());

        // The second start hits the same fake service, so no upload arriving within one second
        // shows the install payload is sent only once.
        app.onCreate();
        idle(100);
        assertNull(uploads.poll(1, TimeUnit.SECONDS));
    }

    /**
     * Starting from attributed(true), an empty referrer must leave the flag true, while a referrer
     * with utm_medium=organic turns it false.
     */
    @Test
    public void anOrganicReferrerDoesNotAttributeAndAnEmptyOneChangesNothing() {
        attributed(true);
        startWithPlayStore("");
        idle(100);
        assertTrue((Boolean) AppConfig.ttokAuth.getValue(AppConfig.properties[18]));

        startWithPlayStore("utm_source=google-play&utm_medium=organic");
        idle(100);
        assertFalse((Boolean) AppConfig.ttokAuth.getValue(AppConfig.properties[18]));
    }

    /**
     * Dropping the first bound connection must unbind it and clear referrerDetails to null.
     */
    @Test
    public void aLostServiceConnectionEndsTheClient() {
        startWithPlayStore("utm_source=google-play");
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        connection.onServiceDisconnected(new ComponentName("com.android.vending", "service"));
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
        assertNull(InstallReferrerHolder.referrerDetails);
    }

    @Test
    public void thePayloadsCarryWhatTheirCommentsSay() throws Exception {
        // Two device-info builds must differ under hiram.dynast, while quote carries the package
        // name.
        JSONObject device = PayloadBuilderKt.buildDeviceInfo();
        assertEquals(app.getPackageName(), device.getJSONObject("hiram").getString("quote"));
        assertNotEquals(device.getJSONObject("hiram").getString("dynast"), PayloadBuilderKt.buildDeviceInfo().getJSONObject("hiram").getString("dynast"));

        // The install payload copies the referrer to heal, the click timestamp 1_700_000_000 to
        // litton and the begin timestamp 1_700_000_060 to chart, plus a whomever key.
        JSONObject install = PayloadBuilderKt.buildInstallInfo(new ReferrerDetails(details("gclid=1")));
        assertEquals("gclid=1", install.getString("heal"));
        assertEquals(1_700_000_000L, install.getLong("litton"));
        assertEquals(1_700_000_060L, install.getLong("chart"));
        assertTrue(install.has("whomever"));

        // For AdValue(3, 2500), 2500 is written under romance and precision 3 as "PRECISE" under
        // carib; with these arguments no plebian key is written.
        JSONObject ad = PayloadBuilderKt.buildAdInfo("main", null, "unit", new AdValue(3, 2500), "ttokInto", null).getJSONObject("analytic");
        assertEquals(2500, ad.getLong("romance"));
        assertEquals("PRECISE", ad.getString("carib"));
        assertEquals("unit", ad.getString("parvenu"));
        assertFalse(ad.has("plebian"));
    }

    /**
     * With dataset_id and endpoint but no access_key nothing is saved; once access_key is added,
     * it and endpoint are saved as strings, the integer 42 becoming "42".
     */
    @Test
    public void cloudBridgeCredentialsAreStoredOnlyWhenAllThreeAreGiven() {
        SharedPreferences saved = app.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("dataset_id", "set");
        parameters.put("endpoint", "http://127.0.0.1/bridge");
        InstallReferrerHandler.saveCloudBridgeCredentials(parameters);
        assertFalse(saved.contains("dataset_id"));

        parameters.put("access_key", 42);
        InstallReferrerHandler.saveCloudBridgeCredentials(parameters);
        assertEquals("42", saved.getString("access_key", null));
        assertEquals("http://127.0.0.1/bridge", saved.getString("endpoint", null));
    }

    /**
     * Nulling both static fields returns the session to its uninitialized state, so the result
     * does not depend on earlier tests, and each getter must then throw RuntimeException.
     */
    @Test
    public void cloudBridgeSessionGettersThrowUntilItIsInitializedAndInitReplacesIt() {
        CloudBridgeSession.credentials = null;
        CloudBridgeSession.transformedEvents = null;
        assertThrows(RuntimeException.class, CloudBridgeSession.INSTANCE::getCredentials);
        assertThrows(RuntimeException.class, CloudBridgeSession.INSTANCE::getTransformedEvents);

        CloudBridgeSession.initCredentials("a", "http://127.0.0.1/a", "k");
        CloudBridgeSession.INSTANCE.getTransformedEvents().add(new HashMap<>());
        // A second initCredentials must replace the credentials with the new triple, compared with
        // equals, and start an empty event list, dropping the map added just before.
        CloudBridgeSession.initCredentials("b", "http://127.0.0.1/b", "k");
        assertEquals(new CloudBridgeSession.CloudBridgeCredentials("b", "http://127.0.0.1/b", "k"), CloudBridgeSession.INSTANCE.getCredentials());
        assertTrue(CloudBridgeSession.INSTANCE.getTransformedEvents().isEmpty());
    }
}
