/*
 * Gives the base banner the platform star_on drawable, shared with the wink push banner; the rest
 * is inherited.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;

/**
 * Banner for a new wink.
 */
public class NotificationViewWink extends BaseAppNotificationView {

    public NotificationViewWink(Context context) {
        super(context);
    }

    @Override
    protected int getIconResource() {
        return android.R.drawable.star_on;
    }
}
