/*
 * Checks the list/map toggle on the tourist category screens. Each test opens a tile from a drawer
 * screen, taps the mode action and reads the map's text, which lists one line per marker and then
 * the camera's area. Both address requests get their replies before the app starts, and every
 * address request here is answered with the same three entries, so marker counts follow from them.
 */
package eu.evvenix.allianz.ui.fragment;

import static eu.evvenix.allianz.AppTestSupport.CALLS;
import static eu.evvenix.allianz.AppTestSupport.clickAction;
import static eu.evvenix.allianz.AppTestSupport.currentScreen;
import static eu.evvenix.allianz.AppTestSupport.idle;
import static eu.evvenix.allianz.AppTestSupport.openDrawerItem;
import static eu.evvenix.allianz.AppTestSupport.reply;
import static eu.evvenix.allianz.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.evvenix.allianz.AppTestSupport;
import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.MainActivity;
import eu.evvenix.allianz.ui.fragment.sub_screen.single_category.SingleCategoryListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapModeTest {

    /**
     * Two entries have coordinates and the third has an empty latitude and no longitude. The
     * expected map text lists only the first two, so an entry without usable coordinates gets no
     * marker.
     */
    private static final String ADDRESSES = "[{\"title\":\"Museum\",\"lat\":\"51.16\",\"lng\":\"11.117\"},"
            + "{\"title\":\"Burg\",\"lat\":\"51.262\",\"lng\":\"11.088\"},{\"title\":\"Ohne Ort\",\"lat\":\"\"}]";

    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    @Before
    public void setUp() {
        reply("getAdressListFiltered", "[]");
        reply("getAdressList", ADDRESSES);
        activity = startApp();
    }

    /**
     * Clicks a tile in the drawer screen's view, then idles so the resulting transaction has run
     * before the screen is read.
     */
    private Fragment openTile(int drawerItem, int tile) {
        openDrawerItem(activity, drawerItem).getView().findViewById(tile).performClick();
        idle();
        return currentScreen(activity);
    }

    /**
     * The nested fragment in the screen's child_content container, which holds either the category
     * list or the map.
     */
    private static Fragment child(Fragment screen) {
        return screen.getChildFragmentManager().findFragmentById(R.id.child_content);
    }

    /** What the map shows after the mode action: a line per marker, then the camera's area. */
    private String switchToMap(Fragment screen) {
        clickAction(activity, R.id.action_mode);
        // The map fragment's view is a ScrollView wrapping a single TextView, so child 0 holds the
        // text.
        ViewGroup map = (ViewGroup) child(screen).getChildFragmentManager().findFragmentById(R.id.map).getView();
        return ((TextView) map.getChildAt(0)).getText().toString();
    }

    @Test
    public void modeActionSwapsListAndMapWithAMarkerPerAddressWithCoordinates() {
        Fragment screen = openTile(R.id.nav_tourist, R.id.rl_kultur);

        // The bounds come from the two markers: south is min(51.16, 51.262) = 51.16, west is
        // min(11.117, 11.088) = 11.088, north is 51.262 and east is 11.117.
        assertEquals("Museum (51.16, 11.117)\nBurg (51.262, 11.088)\n"
                + "Ausschnitt: (51.16, 11.088) - (51.262, 11.117), Rand 100 px", switchToMap(screen));
        // The trailing space keeps id 10 from matching a longer id such as 100.
        assertTrue(CALLS.contains("getAdressList 10 "));

        clickAction(activity, R.id.action_mode);
        assertTrue(child(screen) instanceof SingleCategoryListFragment);
    }

    @Test
    public void multiCategoryMapHoldsTheMarkersOfEveryCategory() {
        Fragment screen = openTile(R.id.nav_tourist, R.id.rl_gas);

        String map = switchToMap(screen);
        // Two categories, each answered with the same two mappable addresses, give four marker
        // lines plus the camera line.
        assertEquals(5, map.split("\n").length);
        assertTrue(CALLS.indexOf("getAdressList 12 ") < CALLS.indexOf("getAdressList 13 "));
    }

    @Test
    public void hikingRoadsShowATownsPageAndTheirMapTheTowns() {
        Fragment screen = openTile(R.id.nav_tourist, R.id.rl_wander);
        assertTrue(((TextView) activity.findViewById(R.id.tv_content)).getText().toString()
                .startsWith("Wanderweg ab Buttstädt\n"));

        String map = switchToMap(screen);
        // Only the title and the start of the latitude are checked, so later digits and the
        // longitude may vary.
        for (String town : new String[]{"Buttstädt (51.12", "Kindelbrück (51.262", "Sömmerda (51.16", "Straußfurt (51.167"}) {
            assertTrue(map, map.contains(town));
        }
    }
}
