/*
 * Feeds hand-built items straight into MailManager, WinkManager and AskForManager, passing between
 * two freshly registered accounts. It then checks the banner that the running MainActivity shows
 * and the NotificationManager's list. setUp registers the partner first and then me, so me ends up
 * as the current user, and it starts the activity. After each item is added the main looper is
 * idled, so the listeners' posted work runs before anything is read. The mail and activity helpers
 * build items from the partner to me, or from me for sent mail, and the ids counter keeps their
 * ids and times distinct.
 */
package com.galbeto.sdk.manager;

import static com.galbeto.sdk.manager.InAppNotifierTest.banner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.AskForActivity;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.model.UserActivity;
import com.galbeto.sdk.model.Wink;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.widget.notification.NotificationView;
import com.galbeto.sdk.ui.widget.notification.NotificationViewAskForPhoto;
import com.galbeto.sdk.ui.widget.notification.NotificationViewMail;
import com.galbeto.sdk.ui.widget.notification.NotificationViewWink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import tn.network.core.models.data.chatrooms.MailType;
import tn.network.core.models.data.notification.NotificationSubscriptionsData;
import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;

/**
 * New mail, winks and photo requests reach their managers; the notification listeners turn them
 * into the in-app banners that MainActivity shows.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListenersTest {

    private DatingApplication app;
    private MainActivity activity;
    private Profile partner;
    private Profile me;
    private int ids;

    @Before
    public void setUp() {
        app = (DatingApplication) RuntimeEnvironment.getApplication();
        partner = register(Gender.FEMALE);
        me = register(Gender.MALE);
        // setup runs the activity through create, start and resume; the idle that follows runs
        // what it posted while starting, before any item is added.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newMailAWinkAndAPhotoRequestShowTheirBanners() {
        // An unread inbox mail from the partner gives the mail banner, showing the partner's login
        // and the mail body.
        app.getMailManager().addIfAbsent(mail(MailMessage.MailFolder.INBOX, true, "are you there?"));
        ShadowLooper.idleMainLooper();
        NotificationView banner = banner(activity);
        assertTrue(banner instanceof NotificationViewMail);
        assertEquals(partner.getLogin(), text(banner, ViewIds.screenname));
        assertEquals("are you there?", text(banner, ViewIds.text));

        // Each new item replaces the banner on screen, so banner(activity) is read again after
        // every idle.
        app.getWinkManager().add(activity(new Wink()));
        ShadowLooper.idleMainLooper();
        assertTrue(banner(activity) instanceof NotificationViewWink);
        assertEquals(partner.getLogin(), text(banner(activity), ViewIds.screenname));

        app.getAskForManager().add(activity(new AskForActivity()));
        ShadowLooper.idleMainLooper();
        assertTrue(banner(activity) instanceof NotificationViewAskForPhoto);
        // The banners replace one another on screen, but the notification list keeps all three.
        assertEquals(3, app.getNotificationManager().getNotifications().size());
    }

    @Test
    public void ownAndReadMailRaiseNothingRemovedMailTakesItsNotificationAndTheSettingsSwitchThemOff() {
        NotificationManager notifications = app.getNotificationManager();
        // Mail in the sent folder is from me, and read inbox mail is not new, so neither produces
        // a notification or a banner.
        app.getMailManager().addIfAbsent(mail(MailMessage.MailFolder.SENT, true, "mine"));
        app.getMailManager().addIfAbsent(mail(MailMessage.MailFolder.INBOX, false, "already read"));
        ShadowLooper.idleMainLooper();
        assertNull(banner(activity));
        assertTrue(notifications.getNotifications().isEmpty());

        MailMessage unread = mail(MailMessage.MailFolder.INBOX, true, "new");
        app.getMailManager().addIfAbsent(unread);
        ShadowLooper.idleMainLooper();
        assertEquals(1, notifications.getNotifications().size());
        // Removing the mail takes its notification with it, leaving the list empty again.
        app.getMailManager().removeAll(Collections.singletonList(unread));
        ShadowLooper.idleMainLooper();
        assertTrue(notifications.getNotifications().isEmpty());

        NotificationSubscriptionsData settings = new NotificationSubscriptionsData();
        settings.getActivitySettings().getNewMessageSettings().setEnabled(false);
        settings.getActivitySettings().getNewWinkSettings().setEnabled(false);
        // Messages and winks are switched off through the server; the wait ends once the manager
        // reports mail notifications off, so the additions below come after the new settings are
        // in place.
        app.getNetworkManager().saveNotificationSubscriptions(settings);
        TestServer.await("settings", () -> !notifications.isMailNotificationEnabled());
        app.getMailManager().addIfAbsent(mail(MailMessage.MailFolder.INBOX, true, "quiet"));
        app.getWinkManager().add(activity(new Wink()));
        ShadowLooper.idleMainLooper();
        // Neither the unread mail nor the wink has added a notification.
        assertTrue(notifications.getNotifications().isEmpty());
    }

    private Profile register(Gender gender) {
        // before is the current user id ahead of this registration, possibly null on the first
        // call; the wait ends when the current user is someone else, which is the new account.
        String before = app.getUserManager().getCurrentUserId();
        TestAccounts.register(TestAccounts.newEmail(), gender);
        TestServer.await("new account", () -> !app.getUserManager().isCurrentUser(before));
        return app.getUserManager().getCurrentUser();
    }

    /** A mail between the partner and me, in my folder. */
    private MailMessage mail(MailMessage.MailFolder folder, boolean unread, String body) {
        MailMessage mail = new MailMessage(folder);
        // Numbered per test instance, so each mail gets its own id.
        mail.setId("test" + (++ids));
        mail.setType(MailType.DEFAULT);
        mail.setBody(body);
        // INBOX mail runs from the partner to me; any other folder, such as SENT here, runs from
        // me to the partner.
        mail.setSenderId(folder == MailMessage.MailFolder.INBOX ? partner.getId() : me.getId());
        mail.setRecipientId(folder == MailMessage.MailFolder.INBOX ? me.getId() : partner.getId());
        mail.setTime(System.currentTimeMillis());
        mail.setUnread(unread);
        return mail;
    }

    /** The partner's new wink or photo request to me. */
    private <T extends UserActivity> T activity(T activity) {
        activity.setSenderId(partner.getId());
        activity.setRecipientId(me.getId());
        // Adding the counter keeps two activities built in the same millisecond at different
        // times.
        activity.setTime(System.currentTimeMillis() + (++ids));
        activity.setUnread(true);
        return activity;
    }

    private static String text(View banner, int id) {
        return ((TextView) banner.findViewById(id)).getText().toString();
    }
}
