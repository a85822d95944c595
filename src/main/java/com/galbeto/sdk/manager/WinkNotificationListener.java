/*
 * Mirrors changes to loaded winks into the NotificationManager's notifications while wink
 * notifications are enabled. Updated winks add and announce WINK notifications, and removed winks
 * drop matching ones.
 */
package com.galbeto.sdk.manager;

import com.galbeto.sdk.model.NotificationData;
import com.galbeto.sdk.model.NotificationData.NotificationType;
import com.galbeto.sdk.model.Wink;

import java.util.List;

import com.galbeto.sdk.util.DataLoadListener;
import com.galbeto.sdk.util.LoaderHandle;

class WinkNotificationListener implements DataLoadListener<List<Wink>> {

    final NotificationManager manager;

    WinkNotificationListener(NotificationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDataChanged(LoaderHandle<List<Wink>> loader, List<Wink> loaded, List<Wink> updated, List<Wink> removed) {
        // When disabled, every change is ignored; the full loaded list is never used.
        if (manager.isWinkNotificationEnabled()) {
            if (updated != null && !updated.isEmpty()) {
                List<NotificationData> notificationData = manager.createWinkNotifications(updated);
                manager.addNotificationsAndNotify(notificationData, NotificationType.WINK);
            }
            if (removed != null && !removed.isEmpty()) {
                // Removal relies on createWinkNotifications building objects equal to the ones
                // added earlier, since removeAll matches by equals.
                List<NotificationData> notificationsToRemove = manager.createWinkNotifications(removed);
                manager.notifications.removeAll(notificationsToRemove);
            }
        }
    }
}
