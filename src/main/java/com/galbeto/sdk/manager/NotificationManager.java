/*
 * Turns new mail, winks and photo requests into in-app notifications and keeps the notification
 * settings. Listeners are handed to the mail, wink and ask-for managers. The create methods build
 * notification lists, and addNotificationsAndNotify keeps each notification not already held and
 * posts a PushNotificationEvent for it. The settings reload after every login and are replaced by
 * each successful NotificationSubscriptionsAction result.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.AuthEvent;
import com.galbeto.sdk.event.PushNotificationEvent;
import com.galbeto.sdk.model.AskForActivity;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.model.NotificationData;
import com.galbeto.sdk.model.NotificationData.NotificationType;
import com.galbeto.sdk.model.UserActivity;
import com.galbeto.sdk.model.Wink;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.notification.NotificationSubscriptionsData;
import tn.phoenix.api.actions.NotificationSubscriptionsAction;

/**
 * The user's notifications: built from new unread mail, winks and photo requests, each shown as
 * an in-app notification once. Also keeps the notification settings the server holds.
 */
public class NotificationManager {

    /**
     * Every notification ever added, in order; nothing here removes any.
     */
    final List<NotificationData> notifications = new ArrayList<>();

    private final DatingApplication app;
    private NotificationSubscriptionsData subscriptions;

    public NotificationManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
        // Those managers must already exist when this one is built, since their getters are called
        // here.
        app.getMailManager().addListener(new MailNotificationListener(this));
        app.getWinkManager().addListener(new WinkNotificationListener(this));
        app.getAskForManager().addListener(new AskForPhotoNotificationListener(this));
        // Only NotificationSubscriptionsAction results reach onServerAction.
        app.getNetworkManager().registerServerActions(this, NotificationSubscriptionsAction.class);
        app.getEventBus().register(this);
    }

    /**
     * Each login loads the settings anew.
     */
    public void onEvent(AuthEvent event) {
        app.getNetworkManager().executeAsync(new NotificationSubscriptionsAction());
    }

    /**
     * Both the load and the save answer with the settings as stored.
     */
    public void onServerAction(NotificationSubscriptionsAction action) {
        if (action.isSuccess() && action.getResponse().getData() != null) {
            // A failure or null data keeps the settings held before.
            subscriptions = action.getResponse().getData();
        }
    }

    /**
     * The settings as the server holds them, or null before they have loaded.
     */
    public NotificationSubscriptionsData getNotificationSubscriptions() {
        return subscriptions;
    }

    public List<NotificationData> getNotifications() {
        return notifications;
    }

    public boolean isMailNotificationEnabled() {
        // Until the settings load, mail notifications count as enabled.
        return subscriptions == null || subscriptions.isActivityMessageNotificationEnabled();
    }

    public boolean isWinkNotificationEnabled() {
        // The same default applies to winks.
        return subscriptions == null || subscriptions.isActivityWinkNotificationEnabled();
    }

    public int getNotificationId(NotificationType type, MailMessage mail) {
        // The id depends only on the type name and the mail id, so the same mail always yields the
        // same id: type MAIL with id "42" hashes the string "MAIL42".
        return (type.name() + mail.getId()).hashCode();
    }

    private static int getNotificationId(NotificationType type, UserActivity activity) {
        // Sender and time make up the id, so two activities of one type from one sender at the
        // same time get the same id.
        return (type.name() + activity.getSenderId() + activity.getTime()).hashCode();
    }

    /**
     * One notification for each unread mail received.
     */
    public List<NotificationData> createMailNotifications(List<MailMessage> mails) {
        List<NotificationData> result = new ArrayList<>();
        for (MailMessage mail : mails) {
            // Read mail and mail outside the inbox are skipped.
            if (mail.isUnread() && mail.getFolder() == MailMessage.MailFolder.INBOX) {
                NotificationData data = new NotificationData(getNotificationId(NotificationType.MAIL, mail), NotificationType.MAIL);
                data.setSenderId(mail.getSenderId());
                data.setBody(mail.getBody());
                result.add(data);
            }
        }
        return result;
    }

    public List<NotificationData> createWinkNotifications(List<Wink> winks) {
        return createActivityNotifications(winks, NotificationType.WINK);
    }

    public List<NotificationData> createAskForPhotoNotifications(List<AskForActivity> requests) {
        return createActivityNotifications(requests, NotificationType.ASK_FOR_PHOTO);
    }

    private static List<NotificationData> createActivityNotifications(List<? extends UserActivity> activities, NotificationType type) {
        List<NotificationData> result = new ArrayList<>();
        for (UserActivity activity : activities) {
            if (activity.isUnread()) {
                // Activity notifications carry the sender but no body.
                NotificationData data = new NotificationData(getNotificationId(type, activity), type);
                data.setSenderId(activity.getSenderId());
                result.add(data);
            }
        }
        return result;
    }

    /**
     * Keeps the notifications not held yet and shows each of them.
     */
    public void addNotificationsAndNotify(List<NotificationData> data, NotificationType type) {
        for (NotificationData notification : data) {
            // NotificationData's equals decides whether a notification is already held; the check
            // scans the whole list each time.
            if (!notifications.contains(notification)) {
                notifications.add(notification);
                // The event goes out once, when the notification is first kept.
                app.getEventBus().post(new PushNotificationEvent(notification));
            }
        }
    }
}
