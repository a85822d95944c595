/*
 * Event wrapping one NotificationData object; the reference passed to the constructor is stored
 * and returned unchanged.
 */
package com.galbeto.sdk.event;

import com.galbeto.sdk.model.NotificationData;

public class PushNotificationEvent {
    private NotificationData notificationData;

    public PushNotificationEvent(NotificationData notificationData) {
        this.notificationData = notificationData;
    }

    public NotificationData getNotificationData() {
        return notificationData;
    }
}
