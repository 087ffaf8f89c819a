/*
 * Covers the ad slots through NativeAdManager, AdConfigRepository and AdCounterStore, starting
 * from the fresh process that AppTest sets up. Each test first turns ads on or off with
 * attributed() and may swap the cached configuration with adConfig(); only then does it load or
 * show. Loads, shows and their callbacks run on the main looper, so each step idles it before the
 * assertions read NativeAdManager.loadedAds, the per-slot and total counters, or the captured
 * logs.
 */
package com.calnelin.fastspeed.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.AdConfigRepository;
import app.ads.NativeAdManager;
import app.lifecycle.AdCounterStore;
import app.lifecycle.AdRevenueReporter;
import app.lifecycle.AppConfig;
import com.calnelin.fastspeed.servers.view.MainActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAdView;
import manager.AdConfig;
import model.AdInfo;

/** Ad slots: their settings, loading under the caps, showing, and revenue reports. */
public class AdsTest extends AppTest {

    /**
     * Gathers the messages logged under tag in the order ShadowLog captured them; the waterfall
     * and revenue tests match on these.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /**
     * Starts a preload and lets 100 ms of main-looper time pass, so the load callbacks have run
     * before the caller checks loadedAds.
     */
    private void preload(String slot) {
        NativeAdManager.INSTANCE.preload(slot, app);
        idle(100);
    }

    /**
     * Wraps a name as a Kotlin Function0 that appends it to followUps, so a test can see which
     * follow-ups ran and in what order.
     */
    private static Function0<Unit> followUp(List<String> followUps, String name) {
        return () -> {
            followUps.add(name);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void slotsComeFromTheCachedConfigElseTheShippedOneAndReferOnlyForAttributedInstalls() {
        // With no cached configuration and no attribution, the slot falls back to one id and is
        // disabled, and ads as a whole are off.
        AdInfo seek = AdConfigRepository.INSTANCE.getConfig("ttokSeek");
        assertEquals(Arrays.asList("ttokSeek-1"), seek.getIds());
        assertFalse(seek.getEnabled());
        assertFalse(AdConfig.INSTANCE.isAdEnabled());
        attributed(true);
        assertTrue(AdConfigRepository.INSTANCE.getConfig("ttokSeek").getEnabled());
        assertTrue(AdConfig.INSTANCE.isAdEnabled());

        attributed(false);
        // The cached tunnelSeek entry feeds the ttokSeek slot: flash becomes getMaxFlash, drop
        // becomes getMaxDrop, loadIp becomes getAdPosition, and isShow "on" enables it even though
        // attribution is off.
        adConfig("{\"tunnelSeek\": {\"ids\": [\"a\", \"b\"], \"flash\": 2, \"drop\": 1, \"loadIp\": \"seek\", \"isShow\": \"on\"}}");
        seek = AdConfigRepository.INSTANCE.getConfig("ttokSeek");
        assertEquals(Arrays.asList("a", "b"), seek.getIds());
        assertEquals(2, seek.getMaxFlash());
        assertEquals(1, seek.getMaxDrop());
        assertEquals("seek", seek.getAdPosition());
        assertTrue(seek.getEnabled());
        // A slot that the cached configuration leaves out gets an empty id list rather than the
        // fallback ids.
        assertTrue(AdConfigRepository.INSTANCE.getConfig("ttokInto").getIds().isEmpty());
    }

    @Test
    public void aNativeAdRendersWhenLoadedCountsItsImpressionAndClickAndGoesOnPause() {
        attributed(true);
        MainActivity main = launch(MainActivity.class);
        // run(100) gives the main screen's native ad time to load and render into frame before the
        // frame is read.
        run(100);
        FrameLayout frame = main.getBinding().frame;
        NativeAdView ad = (NativeAdView) frame.getChildAt(0);
        assertEquals("Ad ttokMainNative-1", ((TextView) ad.findViewById(R.id.native_title)).getText().toString());
        assertEquals(Integer.valueOf(1), AdCounterStore.getFlashCount("ttokMainNative"));

        ad.findViewById(R.id.native_action).performClick();
        assertEquals(Integer.valueOf(1), AdCounterStore.getDropCount("ttokMainNative"));
        assertEquals(Integer.valueOf(1), AdCounterStore.readCount("TOTAL_TTOK_drop"));

        screens.peek().pause();
        assertEquals(0, frame.getChildCount());
        assertFalse(NativeAdManager.loadedAds.containsKey("ttokMainNative"));
    }

    @Test
    public void capsReachedStopLoading() {
        attributed(true);
        // A per-slot flash count of 15 blocks the load. A count of 14 lets the load through, but
        // only while the total drop count is below ttokDropMax.
        AdCounterStore.writeCount("ttokSeek_flash", 15);
        preload("ttokSeek");
        assertFalse(NativeAdManager.loadedAds.containsKey("ttokSeek"));

        AdCounterStore.writeCount("ttokSeek_flash", 14);
        // Reads ttokDropMax's current value, so the total drop count sits exactly at the cap.
        AdCounterStore.writeCount("TOTAL_TTOK_drop", (Integer) AppConfig.ttokDropMax.getValue(AppConfig.properties[20]));
        preload("ttokSeek");
        assertFalse(NativeAdManager.loadedAds.containsKey("ttokSeek"));

        AdCounterStore.writeCount("TOTAL_TTOK_drop", 0);
        preload("ttokSeek");
        assertTrue(NativeAdManager.loadedAds.containsKey("ttokSeek"));
    }

    @Test
    public void theWaterfallTriesEachIdThenOnceMoreFromTheFirst() {
        attributed(true);
        // In this setup an empty or blank id fails to load while a named one loads. The two ids of
        // tunnelSeek give "load  " for " " and "load " for "", and then the same pair again.
        adConfig("{\"tunnelSeek\": {\"ids\": [\" \", \"\"]}, \"tunnelConnect\": {\"ids\": [\"\", \"second\"]}, "
                + "\"tunnelSeekNative\": {\"ids\": [\"\", \"native\"]}, \"tunnelOpNative\": {\"ids\": [\" \"]}}");
        preload("ttokSeek");
        assertEquals(Arrays.asList("load  ", "load ", "load  ", "load "), logged("Ads"));

        preload("ttokConnect");
        // ttokConnect's first id is empty, so the ad that ends up loaded comes from its second id,
        // at index 1.
        assertEquals(1, NativeAdManager.loadedAds.get("ttokConnect").getIndex());

        // a native load calls back once it has loaded, or once its last try has failed
        List<String> followUps = new ArrayList<>();
        NativeAdManager.INSTANCE.load("ttokSeekNative", app, followUp(followUps, "loaded"), null);
        idle(100);
        // ttokOpNative's only id is blank, so its tries end in failure and its follow-up still
        // runs.
        NativeAdManager.INSTANCE.load("ttokOpNative", app, followUp(followUps, "failed"), null);
        idle(100);
        assertEquals(Arrays.asList("loaded", "failed"), followUps);
    }

    @Test
    public void anInterstitialRunsTheFollowUpAfterItIsDismissedOrAtOnceWhenStaleOrMissing() {
        attributed(true);
        preload("ttokReturn");
        List<String> followUps = new ArrayList<>();
        // show holds the follow-up back; it has run only once the main looper has idled.
        NativeAdManager.INSTANCE.show("ttokReturn", launch(MainActivity.class), followUp(followUps, "shown"));
        assertTrue(followUps.isEmpty());
        idle(100);
        assertEquals(Arrays.asList("shown"), followUps);
        assertEquals(Integer.valueOf(1), AdCounterStore.getFlashCount("ttokReturn"));

        preload("ttokReturn");
        // Backdating the load time by 41 minutes makes the ad stale. Both the stale show and the
        // next one, with nothing loaded, run their follow-ups at once and leave the flash count at
        // 1.
        NativeAdManager.loadedAds.get("ttokReturn").setLoadTime(System.currentTimeMillis() - 41 * 60_000);
        NativeAdManager.INSTANCE.show("ttokReturn", top(), followUp(followUps, "stale"));
        NativeAdManager.INSTANCE.show("ttokReturn", top(), followUp(followUps, "missing"));
        assertEquals(Arrays.asList("shown", "stale", "missing"), followUps);
        assertEquals(Integer.valueOf(1), AdCounterStore.getFlashCount("ttokReturn"));
    }

    @Test
    public void aSlotWithoutIdsShowsTheReserveAd() {
        attributed(true);
        // ttokInto has an empty id list and ttokSeek has an id of its own. The single reserve
        // impression, and the reserve ad leaving loadedAds, show that one reserve ad served one
        // call.
        adConfig("{\"tunnelInto\": {\"ids\": []}, \"tunnelReserve\": {\"ids\": [\"reserve\"]}, \"tunnelSeek\": {\"ids\": [\"seek\"]}}");
        preload("ttokReserve");
        List<String> followUps = new ArrayList<>();
        NativeAdManager.INSTANCE.showOrReserve("ttokSeek", launch(MainActivity.class), followUp(followUps, "seek"));
        NativeAdManager.INSTANCE.showOrReserve("ttokInto", top(), followUp(followUps, "into"));
        idle(100);
        assertEquals(Arrays.asList("seek", "into"), followUps);
        assertEquals(Integer.valueOf(1), AdCounterStore.getFlashCount("ttokReserve"));
        assertFalse(NativeAdManager.loadedAds.containsKey("ttokReserve"));
    }

    @Test
    public void aPaidImpressionIsUploadedAndReported() throws Exception {
        // receiveUploads must run before any load so the revenue posts reach the local server.
        // Clearing ShadowLog means only this test's events are counted.
        receiveUploads();
        attributed(true);
        ShadowLog.clear();
        preload("ttokReturn");
        NativeAdManager.INSTANCE.show("ttokReturn", launch(MainActivity.class), followUp(new ArrayList<>(), ""));
        idle(100);

        Set<String> paid = new HashSet<>(); // the main screen's native ad and the interstitial
        // Two paid impressions are expected and they may arrive in either order, so they are
        // collected into a set.
        for (int i = 0; i < 2; i++) {
            JSONObject revenue = nextUpload().getJSONObject("analytic");
            // romance carries the value in micros: 1500 here matches the purchase event's 0.0015
            // USD, since 1500 / 1,000,000 = 0.0015.
            assertEquals(1500, revenue.getLong("romance"));
            paid.add(revenue.getString("annular") + " " + revenue.getString("plebian"));
        }
        assertEquals(new HashSet<>(Arrays.asList("ttokMainNative nativeAd", "ttokReturn InterstitialAd")), paid);
        assertEquals(2, logged("FirebaseAnalytics").stream().filter(event -> event.startsWith("Ad_Impression_Revenue")).count());
        assertEquals(2, logged("PurchaseEventLogger").stream().filter(event -> event.startsWith("purchase 0.0015 USD")).count());
    }

    @Test
    public void theRunningTotalIsReportedAndResetOnceItReachesOneCent() {
        // 4000 becomes 0.004 in the running total kept in ttokAdImpression. That is under one
        // cent, so no total event is logged.
        AdRevenueReporter.reportAdImpression(new AdValue(3, 4000));
        assertEquals(0.004f, (Float) AppConfig.ttokAdImpression.getValue(AppConfig.properties[14]), 0f);
        assertFalse(logged("FirebaseAnalytics").stream().anyMatch(event -> event.startsWith("Total_Ads_Revenue_001")));

        // Adding 7000 takes the total to 0.011, past 0.01. The total event is then logged and the
        // stored total goes back to 0.
        AdRevenueReporter.reportAdImpression(new AdValue(3, 7000));
        assertEquals(0f, (Float) AppConfig.ttokAdImpression.getValue(AppConfig.properties[14]), 0f);
        assertTrue(logged("FirebaseAnalytics").get(logged("FirebaseAnalytics").size() - 1).startsWith("Total_Ads_Revenue_001"));
    }
}
