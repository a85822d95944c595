/*
 * Mirrors changes to loaded mail into the NotificationManager's notification set, but only while
 * mail notifications are enabled. Updated mail adds and announces MAIL notifications, and removed
 * mail drops matching ones. A plain reload with no changes clears notifications for mail that has
 * been read.
 */
package com.galbeto.sdk.manager;

import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.model.NotificationData;
import com.galbeto.sdk.model.NotificationData.NotificationType;

import java.util.ArrayList;
import java.util.List;

import com.galbeto.sdk.util.DataLoadListener;
import com.galbeto.sdk.util.LoaderHandle;

class MailNotificationListener implements DataLoadListener<List<MailMessage>> {

    final NotificationManager manager;

    MailNotificationListener(NotificationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDataChanged(LoaderHandle<List<MailMessage>> loader, List<MailMessage> loaded,
            List<MailMessage> updated, List<MailMessage> removed) {
        // When disabled, every change is ignored and existing notifications stay.
        if (manager.isMailNotificationEnabled()) {
            if (updated != null && !updated.isEmpty()) {
                List<NotificationData> notificationData = manager.createMailNotifications(updated);
                manager.addNotificationsAndNotify(notificationData, NotificationType.MAIL);
            }
            if (removed != null && !removed.isEmpty()) {
                List<NotificationData> notificationsToRemove = manager.createMailNotifications(removed);
                manager.notifications.removeAll(notificationsToRemove);
            }
            // With no diff but a loaded list, each read message's notification is rebuilt from its
            // MAIL id and removed; unread mail keeps its notification. Example: three loaded
            // messages with one unread give two removals.
            if (updated == null && removed == null && loaded != null) {
                List<NotificationData> notificationsToRemove = new ArrayList<>();
                for (MailMessage mail : loaded) {
                    if (!mail.isUnread()) {
                        int id = manager.getNotificationId(NotificationType.MAIL, mail);
                        notificationsToRemove.add(new NotificationData(id, NotificationType.MAIL));
                    }
                }
                manager.notifications.removeAll(notificationsToRemove);
            }
        }
    }
}
