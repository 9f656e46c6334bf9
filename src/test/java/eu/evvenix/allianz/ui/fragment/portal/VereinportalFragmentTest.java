/*
 * Tests the club portal screen. Before each test, setUp registers a two-club list reply and starts
 * the app; each test then opens the portal from the drawer and reads rows through the
 * RecyclerView's view holders. The tests cover the list, the search dialog's mapping from spinner
 * positions to request methods, opening a club's details, leaving the details before their reply
 * arrives, and the error toast when the list request fails.
 */
package eu.evvenix.allianz.ui.fragment.portal;

import static eu.evvenix.allianz.AppTestSupport.CALLS;
import static eu.evvenix.allianz.AppTestSupport.currentScreen;
import static eu.evvenix.allianz.AppTestSupport.idle;
import static eu.evvenix.allianz.AppTestSupport.openDrawerItem;
import static eu.evvenix.allianz.AppTestSupport.reply;
import static eu.evvenix.allianz.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import eu.evvenix.allianz.AppTestSupport;
import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VereinportalFragmentTest {

    /**
     * Helpers look up the current fragment through this activity, because navigation replaces the
     * shown fragment.
     */
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    @Before
    public void setUp() {
        reply("getVereinList", "[{\"id\":\"4\",\"title\":\"Schachclub\",\"image\":\"file:///club.png\"},"
                + "{\"id\":\"5\",\"title\":\"Chor\",\"image\":\"\"}]");
        activity = startApp();
    }

    private View screen() {
        // Looked up on every call, because clicks and back presses swap the fragment shown.
        return currentScreen(activity).getView();
    }

    private View row(int position) {
        RecyclerView rv = screen().findViewById(R.id.rv_verein);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only the first rows are read.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsClubs() {
        openDrawerItem(activity, R.id.nav_portal);
        assertEquals("Schachclub", text(row(0), R.id.tv_title));
        assertEquals("Chor", text(row(1), R.id.tv_title));
        assertEquals(View.GONE, screen().findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void searchAsksForTheMethodThatFitsTheIds() {
        openDrawerItem(activity, R.id.nav_portal);
        // Registered after the portal has opened, so the first load still uses the two-club list
        // from setUp; the category reply is empty so that its search reaches the no-data state.
        reply("getVereinListFiltered", "[{\"id\":\"8\",\"title\":\"Beide\",\"image\":\"\"}]");
        reply("getVereinListFilteredOrt", "[{\"id\":\"7\",\"title\":\"Ort\",\"image\":\"\"}]");
        reply("getVereinListFilteredKategorie", "[]");
        // spinner positions (type, place) -> request; "Sonstiger Verein" is position 8 with id 9
        search(8, 4, "getVereinListFiltered 9 4", "Beide");
        // Place alone selects the Ort method with an empty second slot.
        search(0, 2, "getVereinListFilteredOrt 2 ", "Ort");
        // With neither filter set the plain list is requested, which setUp's reply answers with
        // Schachclub first.
        search(0, 0, "getVereinList  ", "Schachclub");
        // A null firstTitle skips the row checks, because the empty reply leaves no row.
        search(1, 0, "getVereinListFilteredKategorie 1 ", null);
        assertEquals(View.VISIBLE, screen().findViewById(R.id.rl_no_data).getVisibility());
    }

    /**
     * Opens the search dialog, picks both spinner positions, submits, and checks only the last
     * logged request, so earlier calls in the log do not matter.
     */
    private void search(int art, int ort, String call, String firstTitle) {
        // taps the toolbar's search action as a user does (the activity's onOptionsItemSelected
        // would not reach the fragment)
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        idle();
        // The latest dialog is the one the search action has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spn_art)).setSelection(art);
        ((Spinner) dialog.findViewById(R.id.spn_ort)).setSelection(ort);
        dialog.findViewById(R.id.btn_search).performClick();
        idle();
        assertEquals(call, CALLS.get(CALLS.size() - 1));
        if (firstTitle != null) {
            assertEquals(firstTitle, text(row(0), R.id.tv_title));
            assertEquals(View.GONE, screen().findViewById(R.id.rl_no_data).getVisibility());
        }
    }

    @Test
    public void clubOpensItsDetails() {
        // The empty telefax is expected to hide its row, and the news date and text are expected
        // to be joined in one text view.
        reply("getVereinId", "[{\"id\":\"4\",\"title\":\"Schachclub\",\"image\":\"file:///club.png\","
                + "\"vorsitz\":\"Dieter Klein\",\"telefax\":\"\",\"datetermin\":\"1500033600\",\"neuigkeit\":\"Turnier\"}]");
        openDrawerItem(activity, R.id.nav_portal);
        // The first row is club id 4, so the details request is expected to carry 4.
        row(0).performClick();
        idle();
        assertTrue(currentScreen(activity) instanceof VereinDetailsFragment);
        assertTrue(CALLS.contains("getVereinId 4 "));
        View details = screen();
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_content).getVisibility());
        assertEquals("Dieter Klein", text(details, R.id.tv_vorsitz));
        assertEquals("14.07.2017 Turnier", text(details, R.id.tv_news));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_news).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_telefax).getVisibility());
    }

    @Test
    public void detailsLeftBeforeTheirReplyShowNothingOfIt() {
        reply("getVereinId", "[{\"id\":\"4\",\"title\":\"Schachclub\",\"image\":\"\"}]");
        openDrawerItem(activity, R.id.nav_portal);
        // The reply is held back until after the back press, so it arrives when the details are no
        // longer shown; the test expects the portal to stay current and no toast to appear.
        AppTestSupport.hold();
        row(0).performClick();
        idle();
        activity.onBackPressed();
        idle();
        AppTestSupport.release();
        idle();
        assertTrue(currentScreen(activity) instanceof VereinportalFragment);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void failedRequestShowsError() throws Exception {
        // reset drops the reply registered in setUp, so the list request is expected to fail.
        AppTestSupport.reset();
        openDrawerItem(activity, R.id.nav_portal);
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen().findViewById(R.id.rl_loading).getVisibility());
    }
}
