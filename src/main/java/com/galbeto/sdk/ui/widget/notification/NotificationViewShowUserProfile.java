/*
 * Gives the push banner the platform my-places menu drawable through getIconResource; all other
 * behavior is inherited from BasePushNotificationView.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;

/**
 * Push banner that leads to a user's profile.
 */
public class NotificationViewShowUserProfile extends BasePushNotificationView {

    public NotificationViewShowUserProfile(Context context) {
        super(context);
    }

    @Override
    protected int getIconResource() {
        return android.R.drawable.ic_menu_myplaces;
    }
}
