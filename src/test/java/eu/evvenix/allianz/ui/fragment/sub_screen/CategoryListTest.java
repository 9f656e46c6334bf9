/*
 * Tests the address lists reached through tiles on the life and tourist drawer pages. Each tile
 * opens a pager with one tab per place, and each tab is expected to request addresses filtered by
 * the tile's category id and a place number from 1 to 4. A single reply keyed by
 * getAdressListFiltered answers every category and place pair. The tests cover a single-category
 * tile, a tourist tile whose address opens its details, a tile listing two categories under their
 * names, and the empty and failed replies.
 */
package eu.evvenix.allianz.ui.fragment.sub_screen;

import static eu.evvenix.allianz.AppTestSupport.CALLS;
import static eu.evvenix.allianz.AppTestSupport.currentScreen;
import static eu.evvenix.allianz.AppTestSupport.idle;
import static eu.evvenix.allianz.AppTestSupport.openDrawerItem;
import static eu.evvenix.allianz.AppTestSupport.reply;
import static eu.evvenix.allianz.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import eu.evvenix.allianz.AppTestSupport;
import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.MainActivity;
import eu.evvenix.allianz.ui.fragment.sub_screen.single_category.SingleCategoryDetailsFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    /**
     * One address with no telefax field and a homepage without a scheme, which the detail test
     * relies on.
     */
    private static final String ADDRESS = "[{\"title\":\"Wohnbau\",\"address\":\"Markt 1\",\"plz\":\"99610\","
            + "\"ort\":\"Sömmerda\",\"telefon\":\"03634 1\",\"homepage\":\"www.wohnbau.example\"}]";

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = startApp();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    private Fragment openTile(int drawerItem, int tile) {
        // Idling after the tile click lets the fragment change finish before the current screen is
        // read.
        openDrawerItem(activity, drawerItem).getView().findViewById(tile).performClick();
        idle();
        return currentScreen(activity);
    }

    private static RecyclerView list(Fragment screen) {
        return screen.getView().findViewById(R.id.rv_addresses);
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title))
                .getText().toString();
    }

    /**
     * Tab i is expected to request place number i + 1, so tab 0, Buttstädt, is place 1.
     */
    private void assertTabsAskForTheirPlaces(Fragment screen, String categoryId) {
        ViewPager pager = screen.getView().findViewById(R.id.pager);
        String[] places = {"Buttstädt", "Kindelbrück", "Sömmerda", "Straußfurt"};
        for (int i = 0; i < 4; i++) {
            assertEquals(places[i], pager.getAdapter().getPageTitle(i).toString());
            // Checked with contains rather than position, since every tab's request lands in the
            // same log.
            assertTrue(CALLS.contains("getAdressListFiltered " + categoryId + " " + (i + 1)));
        }
    }

    @Test
    public void lifeTileListsTheAddressesOfEachPlace() {
        reply("getAdressListFiltered", ADDRESS);
        Fragment screen = openTile(R.id.nav_life, R.id.rl_wohnungs);

        // The housing tile is expected to use category id 3.
        assertTabsAskForTheirPlaces(screen, "3");
        // findViewById returns the first rv_addresses in the pager's view tree.
        assertEquals("Wohnbau", rowText(list(screen), 0));
    }

    @Test
    public void touristAddressOpensItsDetails() {
        reply("getAdressListFiltered", ADDRESS);
        Fragment screen = openTile(R.id.nav_tourist, R.id.rl_kultur);
        // The culture tile is expected to use category id 10.
        assertTabsAskForTheirPlaces(screen, "10");

        list(screen).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Fragment details = currentScreen(activity);
        assertTrue(details instanceof SingleCategoryDetailsFragment);
        View view = details.getView();
        assertEquals("Wohnbau", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        // Postal code and place are expected to be joined by one space.
        assertEquals("99610 Sömmerda", ((TextView) view.findViewById(R.id.tv_plz_ort)).getText().toString());
        Spanned link = (Spanned) ((TextView) view.findViewById(R.id.tv_link)).getText();
        assertEquals("http://www.wohnbau.example", link.getSpans(0, link.length(), URLSpan.class)[0].getURL());
        // ADDRESS has no telefax, so its row is expected to be hidden.
        assertEquals(View.GONE, view.findViewById(R.id.tv_telefax).getVisibility());
    }

    @Test
    public void multiCategoryTileListsEachCategoryUnderItsName() {
        reply("getAdressListFiltered", ADDRESS);
        Fragment screen = openTile(R.id.nav_life, R.id.rl_senioren);

        RecyclerView list = list(screen);
        // Four items: a name header followed by the address for each of the two categories; both
        // categories get the same reply, so Wohnbau appears twice.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Seniorenwohnen", "Wohnbau", "Therapien & Pflege", "Wohnbau"),
                Arrays.asList(rowText(list, 0), rowText(list, 1), rowText(list, 2), rowText(list, 3)));
        // Category 1 is expected to be requested before category 2 for place 1, matching the order
        // of the headers.
        assertTrue(CALLS.indexOf("getAdressListFiltered 1 1") < CALLS.indexOf("getAdressListFiltered 2 1"));
    }

    @Test
    public void emptyReplyShowsNoDataAndFailureTheErrorToast() throws Exception {
        // An empty array is expected to show the no-data layout with no rows at all.
        reply("getAdressListFiltered", "[]");
        Fragment screen = openTile(R.id.nav_tourist, R.id.rl_gas);
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(0, list(screen).getChildCount());

        // reset drops the registered reply, so the next tile's request is expected to fail with
        // the error toast and a hidden loading view.
        AppTestSupport.reset();
        screen = openTile(R.id.nav_tourist, R.id.rl_freizeit);
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.getView().findViewById(R.id.rl_loading).getVisibility());
    }
}
