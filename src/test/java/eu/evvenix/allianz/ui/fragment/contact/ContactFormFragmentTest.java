/*
 * Checks the contact form, whose recipient list comes from the getEmailsKontakt reply. A valid
 * send starts an email intent addressed to the chosen recipient. Each test sets its reply before
 * open(), which starts the app and opens the screen that requests the recipients. Invalid input
 * must give each failing field its own error and start no activity.
 */
package eu.evvenix.allianz.ui.fragment.contact;

import static eu.evvenix.allianz.AppTestSupport.idle;
import static eu.evvenix.allianz.AppTestSupport.openDrawerItem;
import static eu.evvenix.allianz.AppTestSupport.reply;
import static eu.evvenix.allianz.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import eu.evvenix.allianz.AppTestSupport;
import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactFormFragmentTest {

    MainActivity activity;
    View screen;

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * Starts a fresh app and keeps the contact screen's root view, which the helpers below search.
     */
    void open() {
        activity = startApp();
        screen = openDrawerItem(activity, R.id.nav_contact).getView();
    }

    EditText field(int id) {
        return screen.findViewById(id);
    }

    /** Fills the form, taps send and returns the intent the app started, if any. */
    Intent send(String name, String email, String message) {
        field(R.id.et_name).setText(name);
        field(R.id.et_email).setText(email);
        field(R.id.et_message).setText(message);
        screen.findViewById(R.id.btn_send).performClick();
        idle();
        // Robolectric returns null here when nothing was started, which is how a blocked send
        // shows.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sendsValidMessageToChosenRecipient() {
        reply("getEmailsKontakt", "[{\"name\":\"Geschäftsstelle\",\"email\":\"info@a.example\"},"
                + "{\"name\":\"Termine\",\"email\":\"termine@a.example\"}]");
        open();
        Spinner recipients = screen.findViewById(R.id.spn_recipient);
        // Two reply entries give two spinner items, shown by name. Picking index 1 must address
        // the mail to that entry's email.
        assertEquals(2, recipients.getCount());
        assertEquals("Termine", recipients.getItemAtPosition(1));
        recipients.setSelection(1);

        Intent intent = send("Anna Müller", "anna@b.example", "Die Laterne ist aus.");
        // The intent is a SENDTO with a mailto: address. The subject carries the sender's name,
        // and the body must hold the name, the address and the message.
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:termine@a.example", intent.getDataString());
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT).contains("Anna Müller"));
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Anna Müller") && text.contains("anna@b.example") && text.contains("Die Laterne ist aus."));
    }

    @Test
    public void invalidFieldsStopTheSend() {
        reply("getEmailsKontakt", "[{\"name\":\"Geschäftsstelle\",\"email\":\"info@a.example\"}]");
        open();

        // The name is empty, the address has nothing after the @ and the message is empty. All
        // three fail, and each field gets its own error.
        assertNull(send("", "anna@", ""));
        assertEquals("Bitte geben Sie einen gültigen Namen ein.", field(R.id.et_name).getError());
        assertEquals("Bitte geben Sie eine gültige E-Mail-Adresse ein.", field(R.id.et_email).getError());
        assertEquals("Bitte geben Sie eine Nachricht ein.", field(R.id.et_message).getError());

        // Clearing the name and email errors means any error seen after the next send was set by
        // that send. The message error is left as it is and not checked.
        field(R.id.et_name).setError(null);
        field(R.id.et_email).setError(null);
        // The address is now valid and its error stays null, while a name with an underscore and a
        // digit is still rejected.
        assertNull(send("Anna_1", "anna@b.example", "Hallo"));
        assertEquals("Bitte geben Sie einen gültigen Namen ein.", field(R.id.et_name).getError());
        assertNull(field(R.id.et_email).getError());
    }

    @Test
    public void failedRecipientsRequestShowsError() {
        // With no reply set, the test expects the recipient request to fail. The load-failure
        // toast must show and the loading overlay must be hidden.
        open();
        assertEquals("Die Daten konnten nicht geladen werden.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_loading).getVisibility());
    }
}
