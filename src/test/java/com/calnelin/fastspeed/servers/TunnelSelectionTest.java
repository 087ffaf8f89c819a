/*
 * Checks the bundled server list, how the stored selection shows on the main screen, and picking
 * or backing out of TunnelsActivity. The helpers row and marks read the list screen's RecyclerView
 * holders, and marks returns one selected flag per adapter item, in order. Selections are saved
 * through AppStorage, or written straight into the "tikt" preferences to plant an id that matches
 * no server.
 */
package com.calnelin.fastspeed.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.TunnelAdapter;
import app.ads.TunnelRepository;
import app.lifecycle.AdCounterStore;
import app.ui.binding.MainLayoutBindingImpl;
import app.ui.binding.TunnelItemBinding;
import com.calnelin.fastspeed.servers.data.entity.TunnelBean;
import com.calnelin.fastspeed.servers.view.MainActivity;
import com.calnelin.fastspeed.servers.view.ScanActivity;
import com.calnelin.fastspeed.servers.view.TunnelsActivity;
import storage.AppStorage;

/** The server list, the stored selection, and picking a server from the list screen. */
public class TunnelSelectionTest extends AppTest {

    /**
     * Casts the top screen twice, so calling it while another screen is in front throws
     * ClassCastException.
     */
    private MainLayoutBindingImpl main() {
        return (MainLayoutBindingImpl) ((MainActivity) top()).getBinding();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no holder, which would make
     * getBinding throw; the tests only ask for positions 0 to 2.
     */
    private static TunnelItemBinding row(TunnelsActivity screen, int position) {
        RecyclerView list = screen.getBinding().recyclerView;
        return ((TunnelAdapter.Holder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /**
     * With the second of three servers stored, this returns [false, true, false].
     */
    private static List<Boolean> marks(TunnelsActivity screen) {
        List<Boolean> marks = new ArrayList<>();
        for (int i = 0; i < screen.getAdapter().getItemCount(); i++) marks.add(row(screen, i).container.isSelected());
        return marks;
    }

    @Test
    public void theServerListShipsWithTheAppAndNamesItsIcons() {
        // Each icon name must resolve to a mipmap resource, since getIdentifier returns 0 when no
        // resource of that name exists.
        ArrayList<TunnelBean> tunnels = TunnelRepository.INSTANCE.loadTunnels();
        assertTrue(tunnels.size() > 1);
        for (TunnelBean tunnel : tunnels) {
            assertNotEquals(tunnel.getIcon(), 0, app.getResources().getIdentifier(tunnel.getIcon(), "mipmap", app.getPackageName()));
        }
    }

    @Test
    public void theMainScreenShowsTheStoredServer() {
        // Index 1 of the loaded list is expected to show as Germany with R.mipmap.flag_de.
        AppStorage.INSTANCE.saveSelectedTunnel(TunnelRepository.INSTANCE.loadTunnels().get(1));
        launch(MainActivity.class);
        run(100);
        assertEquals("Germany", main().mboundView2.getText().toString());
        // The drawable's shadow reports the resource id it was created from, tying the shown flag
        // to flag_de.
        assertEquals(R.mipmap.flag_de, shadowOf(main().connectIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickingAServerStoresItThenTheMainScreenShowsItAndConnects() {
        attributed(true);
        AppStorage.INSTANCE.saveSelectedTunnel(TunnelRepository.INSTANCE.loadTunnels().get(1));
        launch(MainActivity.class);
        ((View) main().mboundView2.getParent()).performClick();
        // The click on the name's parent opens the list after one ad counted under ttokInto, and
        // only the stored server at index 1 is marked.
        TunnelsActivity tunnels = (TunnelsActivity) run(500);
        assertEquals(Integer.valueOf(1), AdCounterStore.getFlashCount("ttokInto"));
        assertEquals(Arrays.asList(false, true, false), marks(tunnels));
        assertEquals("Japan", row(tunnels, 2).titleText.getText().toString());
        assertEquals(1, tunnels.getBinding().frame.getChildCount()); // the line ad

        // Clicking row 2 stores that server, whose id is 3, returns to main and starts a connect,
        // seen as ScanActivity being the last screen opened.
        row(tunnels, 2).getRoot().performClick();
        assertTrue(run(100) instanceof MainActivity);
        assertEquals(3, AppStorage.INSTANCE.getSelectedTunnelId());
        // The binding is taken before run(2_000) because the scan screen will be on top afterwards
        // and main() would fail its cast.
        MainLayoutBindingImpl main = main();
        run(2_000);
        assertEquals(ScanActivity.class, opened.get(opened.size() - 1));
        assertEquals("Japan", main.mboundView2.getText().toString());
    }

    @Test
    public void backOnTheListGoesThroughTheReturnAdToMain() {
        // One back press on the list must end on main and raise the ttokReturn flash count to
        // exactly 1.
        attributed(true);
        launch(MainActivity.class);
        ((View) main().mboundView2.getParent()).performClick();
        TunnelsActivity tunnels = (TunnelsActivity) run(500);
        tunnels.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(run(500) instanceof MainActivity);
        assertEquals(Integer.valueOf(1), AdCounterStore.getFlashCount("ttokReturn"));
    }

    @Test
    public void aStoredIdThatMatchesNoServerMarksNoneAndShowsTheFirst() {
        // commit writes the planted id 99 before launch; since no server has that id, no row is
        // marked and main shows the first server, United States.
        app.getSharedPreferences("tikt", Context.MODE_PRIVATE).edit().putInt("selected_tunnel_id", 99).commit();
        launch(MainActivity.class);
        ((View) main().mboundView2.getParent()).performClick();
        TunnelsActivity tunnels = (TunnelsActivity) run(500);
        assertEquals(Arrays.asList(false, false, false), marks(tunnels));
        tunnels.getOnBackPressedDispatcher().onBackPressed();
        run(500);
        assertEquals("United States", main().mboundView2.getText().toString());
    }
}
