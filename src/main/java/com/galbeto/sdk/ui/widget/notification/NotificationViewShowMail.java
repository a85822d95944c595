/*
 * Gives the push banner the platform email drawable, the same as the mail banner; all other
 * behavior comes from BasePushNotificationView.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;

/**
 * Push banner that leads to the mailbox.
 */
public class NotificationViewShowMail extends BasePushNotificationView {

    public NotificationViewShowMail(Context context) {
        super(context);
    }

    @Override
    protected int getIconResource() {
        return android.R.drawable.sym_action_email;
    }
}
