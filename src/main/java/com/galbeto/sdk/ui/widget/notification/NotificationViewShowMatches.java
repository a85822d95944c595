/*
 * Gives the push banner the platform agenda menu drawable through getIconResource; all other
 * behavior is inherited.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;

/**
 * Push banner that leads to the matches.
 */
public class NotificationViewShowMatches extends BasePushNotificationView {

    public NotificationViewShowMatches(Context context) {
        super(context);
    }

    @Override
    protected int getIconResource() {
        return android.R.drawable.ic_menu_agenda;
    }
}
