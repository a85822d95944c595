/*
 * Gives the push banner the platform star_on drawable, the same icon as the wink banner; the rest
 * is inherited.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;

/**
 * Push banner that leads to a wink.
 */
public class NotificationViewShowWink extends BasePushNotificationView {

    public NotificationViewShowWink(Context context) {
        super(context);
    }

    @Override
    protected int getIconResource() {
        return android.R.drawable.star_on;
    }
}
