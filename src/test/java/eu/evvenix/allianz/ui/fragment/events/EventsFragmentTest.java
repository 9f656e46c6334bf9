/*
 * Drives the events screen through the running app under Robolectric. Each test registers canned
 * replies by request method name, opens the events drawer item, then checks the month label, the
 * list rows and the CALLS log of requests. The tests cover paging month by month across the year
 * end, which request method each pair of spinner positions picks, and the toast shown when no
 * reply is registered. CALLS is static, so AppTestSupport.reset runs after every test.
 */
package eu.evvenix.allianz.ui.fragment.events;

import static eu.evvenix.allianz.AppTestSupport.CALLS;
import static eu.evvenix.allianz.AppTestSupport.idle;
import static eu.evvenix.allianz.AppTestSupport.openDrawerItem;
import static eu.evvenix.allianz.AppTestSupport.reply;
import static eu.evvenix.allianz.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import eu.evvenix.allianz.AppTestSupport;
import eu.evvenix.allianz.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {

    /**
     * Indexed by Calendar.MONTH, where 0 is January, to build the month label the screen is
     * expected to show.
     */
    static final String[] MONTHS = {"Januar", "Februar", "März", "April", "Mai", "Juni", "Juli", "August",
            "September", "Oktober", "November", "Dezember"};

    /**
     * Set by open(), so open must run before any helper that reads views from it.
     */
    View screen;

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /** An event at noon on the given day, months after the current month. */
    static String event(String title, int months, int day) {
        // Built from the device clock, so every expected date is relative to the month the test
        // runs in; datetermin is sent in seconds, hence the division by 1000.
        Calendar c = Calendar.getInstance();
        // Months are added before the day is set, so a month-end today clamps first and then gets
        // the requested day; the tests use days of 20 or less, which every month has.
        c.add(Calendar.MONTH, months);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return "{\"title\":\"" + title + "\",\"ort\":\"Sömmerda\",\"datetermin\":\"" + c.getTimeInMillis() / 1000 + "\"}";
    }

    void open() {
        screen = openDrawerItem(startApp(), R.id.nav_events).getView();
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    List<String> rows() {
        // The children a RecyclerView holds exist only after a layout pass, so the list is
        // measured and laid out in a fixed 1000 by 2000 box before its rows are read.
        RecyclerView rv = screen.findViewById(R.id.rv_events);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Each row reads as its title, then a space, then its shown date.
            rows.add(((TextView) row.findViewById(R.id.tv_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_date)).getText());
        }
        return rows;
    }

    void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
            // Idling after every click lets each month change finish before the next click.
            idle();
        }
    }

    @Test
    public void listsMonthByMonthAcrossYearEnd() {
        Calendar now = Calendar.getInstance();
        // Months from now to next January, for example 3 when MONTH is 9 (October) and 1 in
        // December.
        int toJanuary = 12 - now.get(Calendar.MONTH);
        // The events are given out of date order, so the assertion below shows that the screen
        // sorts them by day; the January event falls in the next year.
        reply("getEventsList", "[" + event("Spät", 0, 20) + "," + event("Neujahr", toJanuary, 3) + ","
                + event("Früh", 0, 5) + "]");
        open();

        // The date suffix the rows should show, for example ".03." plus the year when MONTH is 2.
        String monthYear = String.format(".%02d.%d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
        assertEquals(MONTHS[now.get(Calendar.MONTH)] + " " + now.get(Calendar.YEAR), text(R.id.tv_month));
        assertEquals(Arrays.asList("Früh 05" + monthYear, "Spät 20" + monthYear), rows());

        // toJanuary clicks on next cross the year end into January of the following year.
        click(R.id.ib_next, toJanuary);
        assertEquals("Januar " + (now.get(Calendar.YEAR) + 1), text(R.id.tv_month));
        assertEquals(1, rows().size());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_no_data).getVisibility());

        // One click more than forward lands on the month before the current one, which has no
        // events.
        click(R.id.ib_previous, toJanuary + 1);
        assertEquals(0, rows().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_no_data).getVisibility());
        // The month buttons and the spinners' first selections load nothing more.
        assertEquals(Arrays.asList("getEventsList  "), CALLS);
    }

    @Test
    public void filtersAskForTheMethodThatFits() {
        // The unfiltered list is empty, so any row shown must come from a filtered reply.
        reply("getEventsList", "[]");
        reply("getEventsListFilteredOrt", "[" + event("Im Ort", 0, 10) + "]");
        open();
        Spinner category = screen.findViewById(R.id.spn_categories);
        Spinner place = screen.findViewById(R.id.spn_commune);

        // Category alone, then both, then place alone, then neither; each step is expected to call
        // the matching method, and only the place-only reply holds an event, hence one row.
        category.setSelection(2);
        idle();
        place.setSelection(3);
        idle();
        category.setSelection(0);
        idle();
        assertEquals(1, rows().size());
        place.setSelection(0);
        idle();

        // Arguments are logged category first, then place, with an empty slot for an unset filter.
        assertEquals(Arrays.asList("getEventsList  ", "getEventsListFilteredKategorie 2 ",
                "getEventsListFiltered 2 3", "getEventsListFilteredOrt 3 ", "getEventsList  "), CALLS);
    }

    @Test
    public void failedRequestShowsError() {
        // No reply is registered here, so the request is expected to fail.
        open();
        assertEquals(View.GONE, screen.findViewById(R.id.rl_loading).getVisibility());
        assertEquals("Die Daten konnten nicht geladen werden.", ShadowToast.getTextOfLatestToast());
    }
}
