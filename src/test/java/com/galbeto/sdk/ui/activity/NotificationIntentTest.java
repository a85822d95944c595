/*
 * Starts MainActivity with intents of the kind notifications and push messages carry, and checks
 * that the screen they name becomes the content fragment. notification builds an intent for
 * MainActivity with a notification_action extra. Each test registers the sender first and then the
 * logged-in user, and starts the screen through MainScreenTest.startMain so posted fragment work
 * has run. The push test passes an OpenMatches handler in the "data" extra and counts its calls,
 * to show a payload is handled once even when the same intent arrives again.
 */
package com.galbeto.sdk.ui.activity;

import static com.galbeto.sdk.TestMembers.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.gcm.NotificationHandler;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.module.profile.bn.ProfileFragmentBN;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.FragmentMediator;
import com.galbeto.sdk.tmpl.bn.ui.capture.CapturePhotoFragment;
import com.galbeto.sdk.ui.communications.CommunicationsChat;
import com.galbeto.sdk.ui.fragment.MatchesFragment;
import com.galbeto.sdk.ui.fragment.home.HomeFragment;
import com.galbeto.sdk.ui.messaging.fragment.CommunicationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;

/** Intents from notifications open the screen they name once the main screen is up. */
@RunWith(RobolectricTestRunner.class)
public class NotificationIntentTest {

    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();

    private static Intent notification(String action) {
        // The helper is static, so it takes the application from RuntimeEnvironment rather than
        // the instance field.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("notification_action", action);
    }

    @Test
    public void likeNotificationOpensTheSendersProfileOverHome() {
        String sender = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        // The sender's id travels in the extra keyed by Profile's class name, and the opened
        // profile fragment must carry that id as KEY_PROFILE_ID.
        MainActivity main = MainScreenTest.startMain(notification("action_like").putExtra(Profile.class.getName(), sender));

        Fragment profile = content(main);
        assertEquals(ProfileFragmentBN.class, profile.getClass());
        assertEquals(sender, profile.getArguments().getString(FragmentMediator.KEY_PROFILE_ID));
        main.onBackPressed();
        // Back pops the profile and home becomes the content again. That change is awaited, and
        // the activity must not be finishing.
        TestServer.await("home again", () -> content(main) instanceof HomeFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void mailNotificationOpensTheChatWithAKnownSenderOrElseTheChats() {
        String sender = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        // The sender's profile is loaded into the user manager before the activity starts. With
        // the sender known, the mail notification opens a chat with that sender.
        app.getUserManager().loadProfile(sender);
        TestServer.await("sender's profile", () -> app.getUserManager().getProfile(sender) != null);
        MailMessage mail = new MailMessage();
        mail.setSenderId(sender);

        MainActivity main = MainScreenTest.startMain(notification("action_mail").putExtra(MailMessage.class.getName(), mail));
        CommunicationsChat chat = content(main).getArguments().getParcelable("key_chat_to_open");
        assertEquals(sender, chat.getUserId());

        // The same action without a MailMessage extra opens the chats list instead, with rooms
        // disabled in its arguments.
        main = MainScreenTest.startMain(notification("action_mail"));
        assertEquals(CommunicationsFragment.class, content(main).getClass());
        assertTrue(content(main).getArguments().getBoolean("key_disable_rooms"));
    }

    @Test
    public void askForPhotoNotificationOffersTheUploadToAUserWithoutPhotos() {
        String asker = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        // The user registered just before has no photos, so the ask-for-photo action leads to the
        // capture screen.
        MainActivity main = MainScreenTest.startMain(notification("action_ask_for_photo").putExtra(Profile.class.getName(), asker));

        assertEquals(CapturePhotoFragment.class, content(main).getClass());
    }

    /** A push payload's handler, as the push message carries it. */
    static class OpenMatches implements NotificationHandler {
        /**
         * The counter is static so it counts calls on whichever instance the intent hands back.
         * The test resets it to 0 before starting.
         */
        static int handled;

        @Override
        public void handle(DatingApplication application, Intent intent) {
            handled++;
            // The test expects MatchesFragment as content afterwards, so this call is what leads
            // there.
            application.getFragmentMediator().showActivities();
        }
    }

    @Test
    public void pushPayloadIsHandledOnceAndOpensItsScreen() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        OpenMatches.handled = 0;
        Intent push = new Intent(app, MainActivity.class).putExtra(app.getPushMessageManager().getActionKey(), "matches")
                .putExtra("data", new OpenMatches());
        MainActivity main = MainScreenTest.startMain(push);

        assertEquals(MatchesFragment.class, content(main).getClass());
        assertEquals(1, OpenMatches.handled);
        // After handling, the action key is removed from the intent itself. Delivering the same
        // intent again through onNewIntent therefore leaves the count at 1.
        assertFalse(push.hasExtra(app.getPushMessageManager().getActionKey()));
        main.onNewIntent(push);
        assertEquals(1, OpenMatches.handled);
    }
}
