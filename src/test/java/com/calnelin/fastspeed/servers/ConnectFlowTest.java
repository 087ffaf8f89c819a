/*
 * Taps the connect button (mboundView8 of the main layout binding) and follows the screens the app
 * opens, checking TunnelRepository.stateLive, the status screen's images and the ad counters. With
 * ads off, the main screen animates in place and then hands over to StatusActivity. With an
 * attributed install, the flow passes through ScanActivity and ConnectActivity. The millisecond
 * spans given to run() must cover the app's animation and ad steps; a shorter span ends the trace
 * before the expected screen is on top.
 */
package com.calnelin.fastspeed.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.ads.TunnelRepository;
import app.connection.ConnectionController;
import app.lifecycle.AdCounterStore;
import app.ui.binding.MainLayoutBindingImpl;
import com.calnelin.fastspeed.servers.view.ConnectActivity;
import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.ScanActivity;
import com.calnelin.fastspeed.servers.view.StatusActivity;
import connection.ServiceConnector;
import model.TestResult;
import state.ConnectState;

/** Connecting and disconnecting from the main screen, with and without ads. */
public class ConnectFlowTest extends AppTest {

    /**
     * Gives the resource id that the ImageView's drawable was created from, so status images can
     * be compared with R.mipmap values.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private MainLayoutBindingImpl mainBinding() {
        return (MainLayoutBindingImpl) ((MainActivity) top()).getBinding();
    }

    /** The main screen over an open tunnel. */
    private MainActivity connectedMain() {
        // run(0) still idles one 100 ms step because of the Math.max in run, which is enough for
        // startConnection to reach OPENED.
        MainActivity main = launch(MainActivity.class);
        ConnectionController.startConnection(app);
        run(0);
        assertEquals(ConnectState.OPENED, TunnelRepository.stateLive.getValue());
        return main;
    }

    @Test
    public void connectWithAdsOffAnimatesThenShowsConnectedStatusAndBackReturnsToTheSameMainScreen() {
        MainActivity main = launch(MainActivity.class);
        MainLayoutBindingImpl binding = mainBinding();
        binding.mboundView8.performClick();
        // After 5 s the tunnel is still OPENING. The text shows a two-digit percentage, from 10%
        // to 99%, per the pattern.
        run(5_000);
        assertEquals(ConnectState.OPENING, TunnelRepository.stateLive.getValue());
        String shown = binding.mboundView4.getText().toString();
        assertTrue(shown.matches("[1-9]\\d%"));
        // paused and back, the animation waits two seconds on the main looper, not blocking it
        screens.peek().pause().resume();
        run(1_000);
        // A second later the percentage has not moved, because the two-second wait is still
        // running.
        assertEquals(shown, binding.mboundView4.getText().toString());

        // Seven more seconds end the animation: the tunnel is OPENED and run returns
        // StatusActivity as the top screen.
        StatusActivity status = (StatusActivity) run(7_000);
        assertEquals(ConnectState.OPENED, TunnelRepository.stateLive.getValue());
        assertEquals(R.mipmap.btn_connected, imageOf(status.getBinding().statusIcon));
        assertEquals(R.mipmap.text_connected, imageOf(status.getBinding().statusText));

        // Back finishes the status screen. run pops it and resumes the very same MainActivity
        // instance rather than a new one.
        status.getOnBackPressedDispatcher().onBackPressed();
        assertSame(main, run(500));
        assertEquals(app.getString(R.string.connected), binding.mboundView4.getText().toString());
        // Counting the opened screens before 12 more seconds checks that nothing new opens over
        // the connected main screen.
        int screensOpened = opened.size();
        assertSame(main, run(12_000));
        assertEquals(screensOpened, opened.size());
    }

    @Test
    public void disconnectWithAdsOffAnimatesThenStopsAndShowsDisconnectedStatus() {
        connectedMain();
        mainBinding().mboundView8.performClick();
        run(5_000);
        assertEquals(ConnectState.CLOSING, TunnelRepository.stateLive.getValue());

        StatusActivity status = (StatusActivity) run(6_000);
        assertEquals(ConnectState.CLOSED, TunnelRepository.stateLive.getValue());
        assertEquals(R.mipmap.btn_disconnect, imageOf(status.getBinding().statusIcon));
        assertEquals(R.mipmap.text_disconnected, imageOf(status.getBinding().statusText));
    }

    @Test
    public void connectWithAdsOnGoesThroughScanAndConnectThenBackThroughTheReturnAd() {
        // With an attributed install, the tap goes through ScanActivity and ConnectActivity. Along
        // the way, ttokInto, ttokSeek and ttokConnect are each shown once.
        attributed(true);
        launch(MainActivity.class);
        mainBinding().mboundView8.performClick();
        StatusActivity status = (StatusActivity) run(30_000);
        assertEquals(Arrays.asList(MainActivity.class, ScanActivity.class, ConnectActivity.class, StatusActivity.class), opened);
        assertEquals(ConnectState.OPENED, TunnelRepository.stateLive.getValue());
        assertEquals(R.mipmap.btn_connected, imageOf(status.getBinding().statusIcon));
        for (String slot : new String[] {"ttokInto", "ttokSeek", "ttokConnect"}) {
            assertEquals(slot, Integer.valueOf(1), AdCounterStore.getFlashCount(slot));
        }

        // Leaving the status screen shows the ttokReturn ad once before the main screen is back.
        status.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(run(500) instanceof MainActivity);
        assertEquals(Integer.valueOf(1), AdCounterStore.getFlashCount("ttokReturn"));
    }

    @Test
    public void disconnectWithAdsOnRunsTheDisconnectScreensThenStops() {
        attributed(true);
        adConfig("{}"); // no slot has an ad, so the connect screen runs its whole time
        connectedMain();
        mainBinding().mboundView8.performClick();
        ConnectActivity connect = null;
        while (connect == null) if (run(1_000) instanceof ConnectActivity) connect = (ConnectActivity) top();
        assertEquals(app.getString(R.string.disconnect), connect.getBinding().connectTitle.getText().toString());
        run(8_000);
        // At this point the disconnect text reads 95 and the tunnel is still OPENED. It closes
        // only when the connect screen's time runs out, and the status screen follows.
        assertEquals(app.getString(R.string.disconnect_text, "95"), connect.getBinding().scanText.getText().toString());
        assertEquals(ConnectState.OPENED, TunnelRepository.stateLive.getValue());

        StatusActivity status = (StatusActivity) run(14_000);
        assertEquals(ConnectState.CLOSED, TunnelRepository.stateLive.getValue());
        assertEquals(R.mipmap.btn_disconnect, imageOf(status.getBinding().statusIcon));
    }

    @Test
    public void refusedPermissionStartsNoTunnel() {
        // run answers the app's permission request, the started intent with no component, with
        // RESULT_CANCELED.
        vpnGranted = false;
        launch(MainActivity.class);
        mainBinding().mboundView8.performClick();
        assertTrue(run(12_000) instanceof MainActivity);
        assertEquals(ConnectState.CLOSED, TunnelRepository.stateLive.getValue());
    }

    @Test
    public void goingToTheBackgroundDuringTheScanStopsTheTunnel() {
        attributed(true);
        launch(MainActivity.class);
        mainBinding().mboundView8.performClick();
        // With ads on, the tunnel is already OPENED while the scan screen is up, 2 s after the
        // tap.
        assertTrue(run(2_000) instanceof ScanActivity);
        assertEquals(ConnectState.OPENED, TunnelRepository.stateLive.getValue());

        // Stopping the only screen puts the app in the background, and the tunnel is closed within
        // 100 ms.
        screens.peek().pause().stop();
        idle(100);
        assertEquals(ConnectState.CLOSED, TunnelRepository.stateLive.getValue());
    }

    @Test
    public void touchesAreSwallowedOnlyWhileConnecting() {
        MainActivity main = launch(MainActivity.class);
        // One down event at (1, 1) is dispatched twice. Before the tap it goes unhandled; 500 ms
        // after the tap, while connecting, the screen consumes it.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertFalse(main.dispatchTouchEvent(down));
        mainBinding().mboundView8.performClick();
        run(500);
        assertTrue(main.dispatchTouchEvent(down));
    }

    @Test
    public void statsFromTheTunnelReachTheMainScreen() {
        connectedMain();
        run(1_000);
        // testResult is the binding variable holding the tunnel's stats. The ping and jitter views
        // show those values with " ms" added.
        TestResult stats = mainBinding().testResult;
        assertEquals(stats.ping + " ms", mainBinding().mboundView6.getText().toString());
        assertEquals(stats.jitter + " ms", mainBinding().mboundView7.getText().toString());
    }

    @Test
    public void aStateOutsideServiceStateReadsAsStopped() throws Exception {
        // Through reflection, sets the state field of the object in ServiceConnector's static
        // service field to 99, a value outside the service states, while stateLive says OPENED.
        Field service = ServiceConnector.class.getDeclaredField("service");
        service.setAccessible(true);
        Object connection = service.get(null);
        Field state = connection.getClass().getDeclaredField("state");
        state.setAccessible(true);
        state.setInt(connection, 99);
        TunnelRepository.stateLive.setValue(ConnectState.OPENED);

        // Opening the main screen reads that state and maps the unknown value to CLOSED.
        launch(MainActivity.class);
        run(0);
        assertEquals(ConnectState.CLOSED, TunnelRepository.stateLive.getValue());
    }
}
