/*
 * Most tests reach a state by setting process-wide flags in ActivityTracker, TunnelApplication and
 * AppConfig directly. They then drive screen lifecycles through AppTest's stack, or idle the main
 * looper, and read the same flags back. connectedInTheBackground() prepares the state that both
 * auto disconnect tests start from. The preference and counter tests need no screen and use
 * PrefProperty and AdCounterStore alone.
 */
package com.calnelin.fastspeed.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

import app.ads.TunnelRepository;
import app.lifecycle.ActivityTracker;
import app.lifecycle.AdCounterStore;
import app.lifecycle.AppConfig;
import app.lifecycle.PrefProperty;
import app.ui.binding.MainLayoutBinding;
import app.ui.binding.MainLayoutBindingImpl;
import app.ui.binding.ProgressStatusBinding;
import app.ui.binding.WebBinding;
import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.OpeningActivity;
import com.calnelin.fastspeed.servers.view.ScanActivity;
import com.calnelin.fastspeed.servers.view.TextActivity;
import state.ConnectState;

/** The launcher, returns to the foreground, the auto disconnect, the guide, settings and preferences. */
public class LauncherAndSettingsTest extends AppTest {

    @Test
    public void theLauncherShowsTheLoadingAdOnceReadyThenTheMainScreenAndIgnoresBack() {
        attributed(true);
        OpeningActivity opening = launch(OpeningActivity.class);
        // Back is pressed before anything has loaded, and the launcher keeps running.
        opening.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(opening.isFinishing());

        // Within 1.5 s the loading ad is shown once and the main screen follows. The launcher's
        // bar and text have reached 100 by then.
        assertTrue(run(1_500) instanceof MainActivity);
        ProgressStatusBinding binding = opening.getBinding();
        assertEquals(100, binding.progressBar.getProgress());
        assertEquals("100%", binding.openingText.getText().toString());
        assertEquals(Integer.valueOf(1), AdCounterStore.getFlashCount("ttokLoading"));
    }

    @Test
    public void returningToTheForegroundShowsTheLauncherOverTheOpenScreenUnlessAnAdIsShowing() {
        MainActivity main = launch(MainActivity.class);
        TunnelApplication.processMatched = true; // a full-screen ad is up
        screens.peek().pause().stop();
        // While that flag is set, a stop and restart opens nothing: opened still lists only the
        // main screen.
        screens.peek().restart().resume();
        assertEquals(Arrays.asList(MainActivity.class), opened);

        TunnelApplication.processMatched = false;
        ShadowLog.clear();
        // Stopping the only screen marks the app as in the background. Coming back starts
        // OpeningActivity, which run puts over the main screen, and the tracker marks the launcher
        // as launched and no longer allowed.
        screens.peek().pause().stop();
        assertTrue(ActivityTracker.inBackground);
        screens.peek().restart().resume();
        assertTrue(run(100) instanceof OpeningActivity);
        assertTrue(ActivityTracker.openingLaunched);
        assertFalse(ActivityTracker.isOpeningAllowed);
        // The log tag read here records one onPause and onResume pair for each of the two trips to
        // the background.
        assertEquals(Arrays.asList("onPause", "onResume", "onPause", "onResume"), ShadowLog.getLogsForTag("Adjust").stream().map(log -> log.msg).collect(Collectors.toList()));

        // After 11 s the launcher has finished, the same main screen is on top again and
        // openingLaunched is cleared; only the launcher was added to opened.
        assertEquals(main, run(11_000));
        assertFalse(ActivityTracker.openingLaunched);
        assertEquals(Arrays.asList(MainActivity.class, OpeningActivity.class), opened);
    }

    @Test
    public void theScanWaitsWhileTheLauncherIsUp() {
        // With openingLaunched set, an OPENED tunnel and processCounter at 10, the scan screen
        // stays on top for the full 25 s.
        ActivityTracker.openingLaunched = true;
        TunnelRepository.stateLive.setValue(ConnectState.OPENED);
        TunnelApplication.processCounter = 10;
        launch(ScanActivity.class);
        assertTrue(run(25_000) instanceof ScanActivity);
    }

    /** Connected in the background for an attributed install, with the auto disconnect after 4 s. */
    private void connectedInTheBackground() {
        attributed(true);
        AppConfig.autoConnectTime.setValue(AppConfig.properties[8], 4L);
        TunnelApplication.lifecycleReady = true;
        ActivityTracker.inBackground = true;
        TunnelRepository.stateLive.setValue(ConnectState.OPENED);
    }

    @Test
    public void theAutoDisconnectClosesTheTunnelWhenItsTimeIsReached() {
        connectedInTheBackground();
        // At 2 s, half the 4 s setting, the tunnel is still open. At 4 s it closes, autoConnectNum
        // becomes 1 and startupDone is set.
        idle(2_000);
        assertEquals(ConnectState.OPENED, TunnelRepository.stateLive.getValue());
        idle(2_000);
        assertEquals(ConnectState.CLOSED, TunnelRepository.stateLive.getValue());
        assertEquals(1, AppConfig.autoConnectNum.getValue(AppConfig.properties[9]));
        assertTrue(ActivityTracker.startupDone);
    }

    @Test
    public void pastItsMaximumTheAutoDisconnectOnlyRecordsTheTime() {
        connectedInTheBackground();
        // With autoConnectNum already at 3, the tunnel stays open at 4 s. Only connectNumTime gets
        // a nonzero value, and startupDone stays false.
        AppConfig.autoConnectNum.setValue(AppConfig.properties[9], 3);
        idle(4_000);
        assertEquals(ConnectState.OPENED, TunnelRepository.stateLive.getValue());
        assertNotEquals(0L, AppConfig.connectNumTime.getValue(AppConfig.properties[11]));
        assertFalse(ActivityTracker.startupDone);
    }

    @Test
    public void theGuideStaysDismissedAndAConnectTapHidesIt() {
        MainLayoutBinding binding = launch(MainActivity.class).getBinding();
        assertEquals(View.VISIBLE, binding.guideLayout.getVisibility());
        assertNotNull(binding.guidePressPoint.getAnimation());
        binding.guideClose.performClick();
        assertEquals(View.GONE, binding.guideLayout.getVisibility());
        screens.pop().pause().stop().destroy(); // a fresh main screen reads the flag
        assertEquals(View.GONE, launch(MainActivity.class).getBinding().guideLayout.getVisibility());

        // Setting ttokGuideOpen to true brings the guide back for the next main screen, and the
        // connect tap then hides it.
        AppConfig.ttokGuideOpen.setValue(AppConfig.properties[12], true);
        vpnGranted = false;
        screens.pop().pause().stop().destroy();
        binding = launch(MainActivity.class).getBinding();
        ((MainLayoutBindingImpl) binding).mboundView8.performClick();
        assertEquals(View.GONE, binding.guideLayout.getVisibility());
    }

    @Test
    public void theSettingsIconOpensThePrivacyPageWithTheSpinnerUntilItHasLoaded() {
        launch(MainActivity.class).getBinding().settingsIcon.performClick();
        TextActivity text = (TextActivity) run(100);
        WebBinding binding = text.getBinding();
        WebView page = binding.webView;
        assertEquals(app.getString(R.string.app_privacy), shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, binding.loadingLayout.getVisibility());
        // The page-finished callback is invoked by hand with the last loaded URL; doing so hides
        // the spinner.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, binding.loadingLayout.getVisibility());
    }

    @Test
    public void preferencesKeepTheTypeOfTheirDefault() {
        // The default 7L fixes the stored type as long. A long is accepted and a double is refused
        // with IllegalArgumentException. A String is stored, but reading it back throws
        // ClassCastException, and a property with a double default fails on its first read.
        PrefProperty<Long> time = new PrefProperty<>("TEST_TIME", 7L);
        assertEquals(7L, time.getValue(null));
        time.setValue(null, 9L);
        assertEquals(9L, time.getValue(null));
        assertThrows(IllegalArgumentException.class, () -> time.setValue(null, 1.5d));
        time.setValue(null, "nine");
        assertThrows(ClassCastException.class, () -> time.getValue(null));
        assertThrows(IllegalArgumentException.class, () -> new PrefProperty<>("TEST_DOUBLE", 1.5d).getValue(null));
    }

    @Test
    public void adCountersCountEachSlotAndTheirTotal() {
        // Each increment updates the slot's own count and the total for its kind. Two flashes over
        // two slots make TOTAL_TTOK_flash 2, and one drop makes TOTAL_TTOK_drop 1.
        AdCounterStore.incrementFlashCount("ttokInto");
        AdCounterStore.incrementFlashCount("ttokSeek");
        AdCounterStore.incrementDropCount("ttokSeek");
        assertEquals(Integer.valueOf(1), AdCounterStore.getFlashCount("ttokInto"));
        assertEquals(Integer.valueOf(2), AdCounterStore.readCount("TOTAL_TTOK_flash"));
        assertEquals(Integer.valueOf(1), AdCounterStore.readCount("TOTAL_TTOK_drop"));
    }
}
