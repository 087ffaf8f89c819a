/*
 * Starts the app the way a launcher tap starts a new process. The package's launch intent must
 * open OpeningActivity; run() then follows the screens the app opens for 12 s and prints where the
 * trace began and ended.
 */
package com.calnelin.fastspeed.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import app.lifecycle.ActivityTracker;
import app.ui.binding.MainLayoutBindingImpl;
import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.OpeningActivity;

/** The README's start command: the launcher that the manifest names, on until the screen settles. */
public class AppStartTest extends AppTest {

    @Test
    public void launcherGoesOnToTheMainScreen() {
        ActivityTracker.inBackground = true; // as a new process starts
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(launcher instanceof OpeningActivity);

        Activity screen = run(12_000);
        System.out.println("Started at " + launcher.getClass().getSimpleName() + ", reached " + screen.getClass().getSimpleName());
        assertTrue(screen instanceof MainActivity);
        MainLayoutBindingImpl main = (MainLayoutBindingImpl) ((MainActivity) screen).getBinding();
        // A first start with no tunnel lands on the main screen showing United States, the
        // not-connected text, the settings icon and the guide.
        assertEquals("United States", main.mboundView2.getText().toString());
        assertEquals(app.getString(R.string.not_connected), main.mboundView4.getText().toString());
        assertEquals(View.VISIBLE, main.settingsIcon.getVisibility());
        assertEquals(View.VISIBLE, main.guideLayout.getVisibility());
    }
}
