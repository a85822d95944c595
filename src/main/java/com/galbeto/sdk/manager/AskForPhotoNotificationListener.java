/*
 * Keeps the NotificationManager's notification set in step with changes to a loaded list of
 * AskForActivity items. Updated items become ask-for-photo notifications that are added and
 * announced. Removed items are turned into notifications of the same kind and taken out of
 * manager.notifications; the full loaded list is not used.
 */
package com.galbeto.sdk.manager;

import com.galbeto.sdk.model.AskForActivity;
import com.galbeto.sdk.model.NotificationData;
import com.galbeto.sdk.model.NotificationData.NotificationType;

import java.util.List;

import com.galbeto.sdk.util.DataLoadListener;
import com.galbeto.sdk.util.LoaderHandle;

class AskForPhotoNotificationListener implements DataLoadListener<List<AskForActivity>> {

    final NotificationManager manager;

    AskForPhotoNotificationListener(NotificationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDataChanged(LoaderHandle<List<AskForActivity>> loader, List<AskForActivity> loaded,
            List<AskForActivity> updated, List<AskForActivity> removed) {
        if (updated != null && !updated.isEmpty()) {
            List<NotificationData> notificationData = manager.createAskForPhotoNotifications(updated);
            manager.addNotificationsAndNotify(notificationData, NotificationType.ASK_FOR_PHOTO);
        }
        if (removed != null && !removed.isEmpty()) {
            // removeAll matches by equals, so removal depends on createAskForPhotoNotifications
            // building objects equal to those added earlier for the same items.
            List<NotificationData> notificationsToRemove = manager.createAskForPhotoNotifications(removed);
            manager.notifications.removeAll(notificationsToRemove);
        }
    }
}
