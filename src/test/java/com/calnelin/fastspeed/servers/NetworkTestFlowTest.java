/*
 * Drives the network test from the main screen through the inherited AppTest helpers, then checks
 * the result screen it ends on and the rows left in the result cache. The tunnel is either started
 * first through ConnectionController or left closed, and the test icon or the disconnect control
 * is clicked. The run calls then advance the app, and the screen on top is cast to the one each
 * step expects. A separate test stands up a loopback HttpServer to check that OkHttpUtil.fetch
 * hands its callback the body on success and null on a server error.
 */
package com.calnelin.fastspeed.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.ads.TunnelRepository;
import app.connection.ConnectionController;
import app.lifecycle.AdCounterStore;
import app.payload.OkHttpUtil;
import app.ui.binding.MainLayoutBinding;
import app.ui.binding.MainLayoutBindingImpl;
import app.ui.binding.TestLayoutBinding;
import cache.CacheManager;
import com.calnelin.fastspeed.servers.database.CacheTableCursor;
import com.calnelin.fastspeed.servers.database.CacheTableEntityInfo;
import com.calnelin.fastspeed.servers.view.ConnectActivity;
import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.ScanActivity;
import com.calnelin.fastspeed.servers.view.TestResultActivity;
import net.RequestCache;
import state.ConnectState;

/** The network test from the main screen, its result screen, and the result cache. */
public class NetworkTestFlowTest extends AppTest {

    /**
     * Casts top() to MainActivity, so it throws ClassCastException if another screen is in front;
     * every caller uses it right after launching main.
     */
    private MainLayoutBinding main() {
        return ((MainActivity) top()).getBinding();
    }

    /**
     * Reads the result-cache table straight from CacheManager.store, keyed by row id and then by
     * column id, so the checks below can look up CacheTableCursor's column ids.
     */
    private Map<Long, Map<Integer, Object>> cacheRows() {
        return CacheManager.store.rows(CacheTableEntityInfo.ENTITY_INFO_INSTANCE);
    }

    /**
     * With the tunnel already open, the test icon must pass through the scan and connect screens
     * to the result screen, and unlike the closed-tunnel test below it leaves no cache row.
     */
    @Test
    public void testingAnOpenTunnelShowsItsPingAndJitterThenReturnsToMain() {
        attributed(true);
        launch(MainActivity.class);
        ConnectionController.startConnection(app);
        // run(100) gives the main looper time to deliver the two posted states, Connecting then
        // Connected, before the click, so the flow sees an open tunnel.
        run(100);
        main().networkTestIcon.performClick();
        while (!(top() instanceof ConnectActivity)) run(1_000);
        assertEquals(app.getString(R.string.Testing), ((ConnectActivity) top()).getBinding().connectTitle.getText().toString());

        // opened is compared as an exact list, so an extra, missing or reordered screen fails the
        // test.
        TestResultActivity result = (TestResultActivity) run(10_000);
        assertEquals(Arrays.asList(MainActivity.class, ScanActivity.class, ConnectActivity.class, TestResultActivity.class), opened);
        TestLayoutBinding binding = (TestLayoutBinding) result.getBinding();
        // Each label is the bound value with " ms" appended, so a ping of 42 must read "42 ms".
        assertEquals(binding.testResult.ping + " ms", binding.mboundView1.getText().toString());
        assertEquals(binding.testResult.jitter + " ms", binding.mboundView2.getText().toString());
        assertEquals(1, binding.frame.getChildCount()); // the outcome ad
        assertTrue(cacheRows().isEmpty());

        // One back press from the result screen must land on main and raise the ttokReturn flash
        // count to exactly 1.
        result.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(run(500) instanceof MainActivity);
        assertEquals(Integer.valueOf(1), AdCounterStore.getFlashCount("ttokReturn"));
    }

    /**
     * The tunnel starts closed here and the click has to open it; lastResult is set first so the
     * cached value is a known string.
     */
    @Test
    public void testingAClosedTunnelOpensItAndCachesTheLookUpOnEachResume() {
        attributed(true);
        RequestCache.lastResult = "answer";
        launch(MainActivity.class);
        main().networkTestIcon.performClick();
        TestResultActivity result = (TestResultActivity) run(20_000);
        assertEquals(ConnectState.OPENED, TunnelRepository.stateLive.getValue());
        assertEquals(1, cacheRows().size());
        // The single row has id 1, holds the looked-up value and a TIMES count of 1L, stored as a
        // Long.
        Map<Integer, Object> row = cacheRows().get(1L);
        assertEquals("answer", row.get(CacheTableCursor.VALUE_ID));
        assertEquals(1L, row.get(CacheTableCursor.TIMES_ID));

        // A pause and resume refreshes again and updates row 1 in place, so the table still has
        // one row while TIMES goes from 1 to 2.
        screens.peek().pause().resume(); // the next refresh updates the same row
        assertEquals(1, cacheRows().size());
        assertEquals(2L, cacheRows().get(1L).get(CacheTableCursor.TIMES_ID));
    }

    /**
     * Clicking mboundView8 while connected must end on the result screen with the tunnel still
     * OPENED rather than stopped.
     */
    @Test
    public void disconnectingWithTheConnectAdReadyTurnsIntoANetworkTest() {
        attributed(true);
        launch(MainActivity.class);
        ConnectionController.startConnection(app);
        run(100);
        ((MainLayoutBindingImpl) main()).mboundView8.performClick();
        assertTrue(run(30_000) instanceof TestResultActivity);
        assertEquals(12, TunnelApplication.processCounter);
        assertEquals(ConnectState.OPENED, TunnelRepository.stateLive.getValue());
    }

    @Test
    public void theLookUpGivesTheBodyOrNothingOnAFailure() throws Exception {
        // Port 0 lets the server pick a free port, read back through getAddress; only /ip answers
        // 200, every other path 500, both with the same body.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "198.51.100.1".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ip") ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            OkHttpUtil client = new OkHttpUtil(app);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("198.51.100.1", fetch(client, base + "/ip"));
            // The 500 response still carries a body, so getting null shows that a failure status
            // alone yields null.
            assertNull(fetch(client, base + "/error"));
        } finally {
            // stop(0) shuts the server without a delay, and being in finally it runs even when an
            // assertion fails.
            server.stop(0);
        }
    }

    /**
     * Turns the callback-style fetch into a blocking call: the lambda completes the future and
     * must return Kotlin's Unit.INSTANCE, and get waits at most 10 seconds, throwing
     * TimeoutException if the callback never runs.
     */
    private static String fetch(OkHttpUtil client, String url) throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        client.fetch(url, body -> {
            answer.complete(body);
            return kotlin.Unit.INSTANCE;
        });
        return answer.get(10, TimeUnit.SECONDS);
    }
}
