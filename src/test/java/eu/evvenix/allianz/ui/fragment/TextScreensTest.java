/*
 * Checks the drawer screens that show texts from the server: the alliance, links, privacy and
 * imprint screens. Replies are set after the app has started and before each screen is opened. The
 * tests cover how the text is shown, that a reply arriving after its screen was left is ignored,
 * that an empty reply hides the description, and the error toast on a failed request. They also
 * check the navigation from an alliance row and from the contact action.
 */
package eu.evvenix.allianz.ui.fragment;

import static eu.evvenix.allianz.AppTestSupport.clickAction;
import static eu.evvenix.allianz.AppTestSupport.currentScreen;
import static eu.evvenix.allianz.AppTestSupport.idle;
import static eu.evvenix.allianz.AppTestSupport.openDrawerItem;
import static eu.evvenix.allianz.AppTestSupport.reply;
import static eu.evvenix.allianz.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import eu.evvenix.allianz.AppTestSupport;
import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.MainActivity;
import eu.evvenix.allianz.ui.fragment.alliance.AllianceDetailsFragment;
import eu.evvenix.allianz.ui.fragment.contact.ContactFormFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = startApp();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * Reads a view's text as a plain string, so any spans from rendered markup are dropped.
     */
    private static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void screensShowTheServersTexts() {
        // The reply carries HTML, but the expected description is plain text, so the bold tags
        // must be rendered rather than shown.
        reply("getAllianzText", "[{\"text\":\"<b>Gemeinsam</b> stark\"}]");
        reply("getLinksText", "[{\"text\":\"<a href='#oben'>100% Region</a>\"}]");
        reply("getDatenschutz", "[{\"datenschutz\":\"Keine Weitergabe\"}]");
        reply("getImpressum", "[{\"kontakt\":\"Marktplatz 1\",\"bildquellen\":\"Archiv\",\"disclaimer\":\"Ohne Gewähr\"}]");

        assertEquals("Gemeinsam stark", text(openDrawerItem(activity, R.id.nav_alliance), R.id.tv_description));
        // The links text goes into a WebView, and the check expects it wrapped in a body element
        // of the loaded data.
        WebView links = openDrawerItem(activity, R.id.nav_links).getView().findViewById(R.id.wv_content);
        assertTrue(shadowOf(links).getLastLoadDataWithBaseURL().data.contains("<body><a href='#oben'>100% Region</a></body>"));
        assertEquals("Keine Weitergabe", text(openDrawerItem(activity, R.id.nav_privacy_policy), R.id.tv_privacy_policy));
        Fragment impressum = openDrawerItem(activity, R.id.nav_impressum);
        assertEquals("Marktplatz 1", text(impressum, R.id.tv_contact));
        assertEquals("Archiv", text(impressum, R.id.tv_image_resource));
        assertEquals("Ohne Gewähr", text(impressum, R.id.tv_disclaimer));
    }

    @Test
    public void aReplyThatComesAfterTheScreenIsLeftIsDropped() {
        reply("getLinksText", "[{\"text\":\"Links\"}]");
        reply("getDatenschutz", "[{\"datenschutz\":\"Keine Weitergabe\"}]");
        reply("getImpressum", "[{\"kontakt\":\"Marktplatz 1\",\"bildquellen\":\"Archiv\",\"disclaimer\":\"Ohne Gewähr\"}]");
        for (int item : new int[]{R.id.nav_links, R.id.nav_privacy_policy, R.id.nav_impressum}) {
            // Between hold and release the screen is opened and then replaced by home, so its
            // reply can only arrive after the screen was left. Idle then lets that reply be
            // delivered.
            AppTestSupport.hold();
            openDrawerItem(activity, item);
            openDrawerItem(activity, R.id.nav_home);
            AppTestSupport.release();
            idle();
            // The toast count adds up over the loop, so it must still be 0 after each of the three
            // screens: a late reply must not raise the error toast.
            assertEquals(0, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void allianceRowOpensItsMemberAndEmptyReplyHidesTheDescription() {
        // An empty array means no text, so both the description and the loading overlay must end
        // up hidden.
        reply("getAllianzText", "[]");
        Fragment alliance = openDrawerItem(activity, R.id.nav_alliance);
        assertEquals(View.GONE, alliance.getView().findViewById(R.id.tv_description).getVisibility());
        assertEquals(View.GONE, alliance.getView().findViewById(R.id.rl_loading).getVisibility());

        // The row opens the member's details screen. Its description starts with the town name,
        // and that name becomes the toolbar title.
        alliance.getView().findViewById(R.id.rl_kindelbruck).performClick();
        idle();
        Fragment member = currentScreen(activity);
        assertTrue(member instanceof AllianceDetailsFragment);
        assertTrue(text(member, R.id.tv_description).startsWith("Kindelbrück"));
        assertEquals("Kindelbrück", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void failedRequestShowsTheErrorAndContactActionOpensTheForm() {
        // No reply is set for this request in this test. The test expects that to end in the error
        // toast, with the loading overlay hidden.
        Fragment privacy = openDrawerItem(activity, R.id.nav_privacy_policy);
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, privacy.getView().findViewById(R.id.rl_loading).getVisibility());

        // The contact action is reachable from this screen's toolbar and replaces it with the
        // contact form.
        clickAction(activity, R.id.action_contact);
        assertTrue(currentScreen(activity) instanceof ContactFormFragment);
    }
}
