package com.calnelin.fastspeed.servers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.ads.InstallReferrerHolder;
import cache.CacheManager;
import com.calnelin.fastspeed.servers.database.CacheTableEntityInfo;
import app.ads.NativeAdManager;
import app.ads.TunnelRepository;
import app.connection.ConnectionController;
import app.lifecycle.ActivityTracker;
import app.lifecycle.AppConfig;
import app.lifecycle.PrefProperty;
import app.payload.OkHttpUtil;
import net.RequestCache;
import state.ConnectState;

/**
 * Runs the app's screens as Android would: each started screen goes on top of the last, a finished
 * one goes, and the one below comes back. The process-wide state starts afresh for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** How the system's VPN permission dialog answers. */
    protected boolean vpnGranted = true;
    /** Every screen opened, in order. */
    protected final List<Class<?>> opened = new ArrayList<>();

    @Before
    public void resetProcess() throws Exception {
        // frames come at their time, as on a device, instead of running whole animations at once
        ShadowChoreographer.setPaused(true);
        ActivityTracker.startedActivityCount = 0;
        ActivityTracker.createdActivityCount = 0;
        ActivityTracker.inBackground = false;
        ActivityTracker.sessionStartTime = 0;
        ActivityTracker.startupDone = false;
        ActivityTracker.openingLaunched = false;
        ActivityTracker.isOpeningAllowed = true;
        TunnelApplication.processCounter = 0;
        TunnelApplication.lifecycleReady = false;
        TunnelApplication.processMatched = false;
        TunnelApplication.cacheEnabled = false;
        TunnelRepository.stateLive.setValue(ConnectState.CLOSED);
        TunnelRepository.selectedTunnelLive.setValue(null);
        TunnelRepository.selectedTunnelEvent.setValue(null);
        NativeAdManager.loadedAds.clear();
        NativeAdManager.loadingKeys.clear();
        NativeAdManager.callback = null;
        OkHttpUtil.instance = null;
        RequestCache.lastResult = null;
        InstallReferrerHolder.referrerDetails = null;
        // each preference property keeps the preferences of the process that first read it
        for (Field field : AppConfig.class.getFields()) {
            if (field.get(null) instanceof PrefProperty) {
                ((SharedPreferences) ((PrefProperty<?>) field.get(null)).preferences.getValue()).edit().clear().commit();
            }
        }
        CacheManager.store.rows(CacheTableEntityInfo.ENTITY_INFO_INSTANCE).clear();
        Field cachedRow = CacheManager.class.getDeclaredField("row");
        cachedRow.setAccessible(true);
        cachedRow.set(null, null);
        ConnectionController.stopConnection();
        idle(0);
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : screens) screen.pause().stop().destroy();
        if (server != null) server.stop(0);
    }

    /** Payloads that reached the upload address, in order. */
    protected final BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
    private HttpServer server;

    /** Points the upload address at a server on this machine that keeps what it receives. */
    protected void receiveUploads() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            uploads.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        OkHttpUtil.instance = new OkHttpUtil(app);
        OkHttpUtil.instance.setUploadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
    }

    /** The next payload that reaches the upload address, as JSON. */
    protected JSONObject nextUpload() throws Exception {
        String body = uploads.poll(10, TimeUnit.SECONDS);
        if (body == null) throw new AssertionError("nothing was uploaded");
        return new JSONObject(body);
    }

    /** Sets whether ads run: they do for an install that an ad network brought. */
    protected void attributed(boolean adNetwork) {
        AppConfig.ttokAuth.setValue(AppConfig.properties[18], adNetwork);
    }

    /** Replaces the ad configuration, as a fetched one would. */
    protected void adConfig(String json) {
        AppConfig.ttokConfigCache.setValue(AppConfig.properties[17], json);
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected Activity top() {
        return screens.peek().get();
    }

    /**
     * Shows the screen of intent over the current one; a singleTask screen already in the stack gets
     * the intent instead, comes back, and the screens above it close.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        ActivityController<? extends Activity> below = screens.peek();
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<? extends Activity> found : screens) {
                    if (found.get().getClass() != screen) continue;
                    found.newIntent(intent);
                    if (found == below) return (T) top();
                    below.pause();
                    found.restart().resume();
                    while (screens.peek() != found) screens.pop().stop().destroy();
                    return (T) top();
                }
            }
            if (below != null) below.pause();
            opened.add(screen);
            screens.push(Robolectric.buildActivity(screen, intent).setup());
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        if (below != null) {
            below.stop();
            if (below.get().isFinishing()) {
                below.destroy();
                screens.remove(below);
            }
        }
        return (T) top();
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return open(new Intent(app, screen));
    }

    /** Lets millis pass, following the screens the app opens and closes meanwhile; gives the top one. */
    protected Activity run(long millis) {
        // at least one step: a drawn screen holds plain messages until its next frame
        for (long passed = 0; passed < Math.max(millis, 1); passed += 100) {
            idle(100);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) open(next);
                else shadowOf(top()).receiveResult(next, vpnGranted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            }
            while (screens.size() > 1 && top().isFinishing()) {
                ActivityController<? extends Activity> finished = screens.pop();
                finished.pause();
                screens.peek().restart().resume();
                finished.stop().destroy();
            }
        }
        return top();
    }
}
