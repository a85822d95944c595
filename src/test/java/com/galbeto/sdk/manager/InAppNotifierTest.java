/*
 * Posts push-notification events to the app's event bus and checks that each shows one banner, a
 * NotificationView added as a direct child of the activity's content view, and that tapping or
 * closing it behaves per type. For incoming mail it builds a real exchange: a receiver with
 * message notifications on or off on the server, a sender who mails him, and a login back as the
 * receiver before the main screen loads the conversation. Each step waits on the running count of
 * finished subscription requests recorded by FinishedActions.
 */
package com.galbeto.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.FinishedActions;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.PushNotificationEvent;
import com.galbeto.sdk.model.LoginData;
import com.galbeto.sdk.model.NotificationData;
import com.galbeto.sdk.model.NotificationData.NotificationType;
import com.galbeto.sdk.module.profile.bn.ProfileFragmentBN;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.messaging.fragment.CommunicationsFragment;
import com.galbeto.sdk.ui.widget.notification.NotificationView;
import com.galbeto.sdk.ui.widget.notification.NotificationViewAskForPhoto;
import com.galbeto.sdk.ui.widget.notification.NotificationViewChat;
import com.galbeto.sdk.ui.widget.notification.NotificationViewMail;
import com.galbeto.sdk.ui.widget.notification.NotificationViewShowMail;
import com.galbeto.sdk.ui.widget.notification.NotificationViewShowMatches;
import com.galbeto.sdk.ui.widget.notification.NotificationViewShowUserProfile;
import com.galbeto.sdk.ui.widget.notification.NotificationViewShowWink;
import com.galbeto.sdk.ui.widget.notification.NotificationViewVisitor;
import com.galbeto.sdk.ui.widget.notification.NotificationViewWink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tn.network.core.models.data.notification.NotificationSubscriptionsData;
import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.NotificationSubscriptionsAction;
import tn.phoenix.api.actions.rpc.SendMailAction;

/** In-app notifications: a banner at the top of the main screen for each incoming event. */
@RunWith(RobolectricTestRunner.class)
public class InAppNotifierTest {

    private DatingApplication app;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = (DatingApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void incomingMailShowsItsBannerAndATapOpensTheChats() {
        // The conversation loads asynchronously, so the banner is waited for rather than expected
        // at once.
        receiveMail(true);
        TestServer.await("mail banner", () -> banner(activity) != null);
        NotificationView banner = banner(activity);
        assertTrue(banner instanceof NotificationViewMail);
        TextView body = (TextView) banner.findViewById(ViewIds.text);
        assertEquals("Hello there", body.getText().toString());
        assertEquals(View.VISIBLE, body.getVisibility());

        ((ViewGroup) banner).getChildAt(0).performClick();
        // Advances main-looper time by one second, running tasks scheduled within it, before the
        // screen and banner are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.content_container) instanceof CommunicationsFragment);
        assertNull(banner(activity));
    }

    @Test
    public void eachEventTypeGetsItsBannerAndTheCloseButtonHidesIt() {
        loggedInMainScreen();
        // ASK_FOR_PHOTO and ASK_FOR_PHOTO_UPLOADED share one view class.
        Object[][] banners = {{NotificationType.MAIL, NotificationViewMail.class},
                {NotificationType.CHAT, NotificationViewChat.class}, {NotificationType.WINK, NotificationViewWink.class},
                {NotificationType.VISITOR, NotificationViewVisitor.class},
                {NotificationType.SHOW_MATCHES, NotificationViewShowMatches.class},
                {NotificationType.ASK_FOR_PHOTO, NotificationViewAskForPhoto.class},
                {NotificationType.ASK_FOR_PHOTO_UPLOADED, NotificationViewAskForPhoto.class},
                {NotificationType.SHOW_MAIL, NotificationViewShowMail.class},
                {NotificationType.SHOW_USER, NotificationViewShowUserProfile.class},
                {NotificationType.SHOW_WINK, NotificationViewShowWink.class}};
        int id = 0;
        for (Object[] expected : banners) {
            // Ids count up from 1 and each body is unique, so every event is distinct.
            NotificationData data = new NotificationData(++id, (NotificationType) expected[0]);
            data.setBody("event " + id);
            app.getEventBus().post(new PushNotificationEvent(data));
            ShadowLooper.idleMainLooper();
            assertEquals(expected[1], banner(activity).getClass());
            // A new event replaces the banner rather than stacking, so there is exactly one after
            // each post.
            assertEquals(1, banners(activity).size());
        }

        // Only the last banner, SHOW_WINK, is closed, and the screen must stay on home.
        banner(activity).findViewById(ViewIds.close).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(banner(activity));
        assertTrue(activity.getCurrentFragment() instanceof com.galbeto.sdk.ui.fragment.home.HomeFragment);
    }

    @Test
    public void tappingAWinkBannerOpensTheSendersProfile() {
        String me = loggedInMainScreen();
        NotificationData wink = new NotificationData(7, NotificationType.WINK);
        // The sender is the current user, so the banner's screen name must equal the own login and
        // the tap opens that profile.
        wink.setSenderId(me);
        app.getEventBus().post(new PushNotificationEvent(wink));
        ShadowLooper.idleMainLooper();
        TextView title = (TextView) banner(activity).findViewById(ViewIds.screenname);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(app.getUserManager().getCurrentUser().getLogin(), title.getText().toString());

        ((ViewGroup) banner(activity)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.content_container) instanceof ProfileFragmentBN);
        assertNull(banner(activity));
    }

    @Test
    public void withMessageNotificationsTurnedOffOnTheServerIncomingMailShowsNoBanner() {
        receiveMail(false);
        // The mail does reach the mail manager, so the missing banner is down to the setting, not
        // to a lost message.
        TestServer.await("mail received", () -> app.getMailManager().getItems().size() == 1);
        // One more idle lets a banner posted on arrival appear before asserting that none did.
        ShadowLooper.idleMainLooper();
        assertNull(banner(activity));
    }

    /**
     * Another account sends "Hello there" to a new account, which logs in with its message
     * notifications on or off, opens the main screen and loads that conversation.
     */
    private void receiveMail(boolean messageNotifications) {
        // Recording starts before any account exists, so every subscription request from here on
        // is counted.
        FinishedActions finished = FinishedActions.record(app);
        String receiverEmail = TestAccounts.newEmail();
        String receiver = TestAccounts.register(receiverEmail, Gender.MALE);
        // The receiver's registration fetches his subscriptions once, and only then are there
        // settings to copy.
        finished.await(NotificationSubscriptionsAction.class, 1);
        // Edits a clone and sends it through the save, rather than changing the settings object
        // the notification manager holds.
        NotificationSubscriptionsData settings = app.getNotificationManager().getNotificationSubscriptions().clone();
        settings.getActivitySettings().getNewMessageSettings().setEnabled(messageNotifications);
        app.getNetworkManager().saveNotificationSubscriptions(settings);
        // The save is the second subscriptions action. The sender's registration causes the third
        // and the receiver's login the fourth.
        finished.await(NotificationSubscriptionsAction.class, 2);
        String sender = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        finished.await(NotificationSubscriptionsAction.class, 3);
        SendMailAction send = new SendMailAction(receiver, "Hello there");
        app.getNetworkManager().executeAsync(send);
        // Sent while the sender, just registered, is the logged-in user.
        TestServer.await("mail sent", () -> send.getResponse() != null);
        LoginData login = new LoginData();
        login.setEmailOrPhone(receiverEmail);
        login.setPassword(TestAccounts.PASSWORD);
        app.getNetworkManager().login(login);
        finished.await(NotificationSubscriptionsAction.class, 4);
        // Confirms that the login switched back to the receiver before the main screen starts.
        assertEquals(receiver, app.getUserManager().getCurrentUserId());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Requests the messages exchanged with the sender, which brings the mail into the app as
        // the receiver.
        app.getNetworkManager().requestMessages(sender, 0);
    }

    private String loggedInMainScreen() {
        String id = TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return id;
    }

    /** The first in-app banner over the activity's content, or null. */
    public static NotificationView banner(Activity activity) {
        List<NotificationView> banners = banners(activity);
        // Returns the first banner found; eachEventTypeGetsItsBannerAndTheCloseButtonHidesIt
        // checks separately that there is only one.
        return banners.isEmpty() ? null : banners.get(0);
    }

    private static List<NotificationView> banners(Activity activity) {
        // Only direct children of the content view are examined, where banners sit beside the
        // screen's own layout.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        List<NotificationView> banners = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof NotificationView) {
                banners.add((NotificationView) content.getChildAt(i));
            }
        }
        return banners;
    }
}
