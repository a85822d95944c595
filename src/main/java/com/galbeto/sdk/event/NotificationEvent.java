/*
 * Event wrapping one NotificationData object; the reference passed to the constructor is stored
 * and returned unchanged.
 */
package com.galbeto.sdk.event;

import com.galbeto.sdk.model.NotificationData;

public class NotificationEvent {

    private NotificationData notificationData;

    public NotificationEvent(NotificationData notificationData) {
        this.notificationData = notificationData;
    }

    public NotificationData getNotificationData() {
        return notificationData;
    }
}
