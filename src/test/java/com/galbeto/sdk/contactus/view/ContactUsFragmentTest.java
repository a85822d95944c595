/*
 * Registers a fresh account, starts the main screen, asks the fragment mediator for the contact
 * form, and waits until the subject spinner has an adapter. One test picks the second category and
 * its second subject, types a message and sends it, expecting a success toast and a return to
 * home. The other sends with no text and expects an error dialog while the form stays in place.
 */
package com.galbeto.sdk.contactus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.tmpl.bn.ui.FragmentMediator;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.fragment.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.profile.Gender;

/** Contact us: categories and subjects from the server, a message sent to it. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest {

    private MainActivity activity;
    private Spinner categories;
    private Spinner subjects;

    @Before
    public void setUp() {
        DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentMediator) app.getFragmentMediator()).showContactUs();
        // Runs what showContactUs posted to the main looper before the spinners are looked up in
        // the activity.
        ShadowLooper.idleMainLooper();
        categories = (Spinner) activity.findViewById(ViewIds.contact_us_section);
        subjects = (Spinner) activity.findViewById(ViewIds.contact_us_subject);
        // Waits on the subject adapter because the tests read both spinners, and subjects depend
        // on the loaded categories.
        TestServer.await("categories", () -> subjects.getAdapter() != null);
    }

    @Test
    public void aMessageOnAChosenSubjectIsSentAndTheScreenCloses() {
        // Three categories with the first preselected. Subject index 1 belongs to that first
        // category.
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals("Account", categories.getSelectedItem());
        assertEquals("Deleting my account", subjects.getAdapter().getItem(1));

        categories.setSelection(1);
        // Changing the category swaps in its subjects through the main looper, so after idling
        // index 0 reads Membership before a subject is chosen.
        ShadowLooper.idleMainLooper();
        assertEquals("Membership", subjects.getAdapter().getItem(0));
        subjects.setSelection(1);
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(ViewIds.contact_us_edit_block)).setText("Please refund my last payment.");
        activity.findViewById(ViewIds.send).performClick();

        // Success shows only as this toast text, waited for because the send goes over the
        // network.
        TestServer.await("sent", () -> "Your message was sent.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.content_container) instanceof HomeFragment);
    }

    @Test
    public void anEmptyMessageIsRefusedByTheServerAndTheErrorShows() {
        // No text has been typed, so the message sent is empty.
        activity.findViewById(ViewIds.send).performClick();

        // The start's own dialogs (rate the app, tips) may be showing beside it.
        TestServer.await("error dialog", () -> shownDialogTexts().contains("An error occurred. Please try again."));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.content_container) instanceof ContactUsFragment);
    }

    /**
     * Dialog fragments whose dialog does not exist are skipped. Every shown one contributes the
     * text of its android.R.id.message view.
     */
    private List<String> shownDialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                TextView message = (TextView) ((DialogFragment) fragment).getDialog().findViewById(android.R.id.message);
                texts.add(String.valueOf(message.getText()));
            }
        }
        return texts;
    }
}
