/*
 * Gives the base banner the platform email drawable through getIconResource; all other behavior is
 * inherited.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;

/**
 * Banner for a new mail.
 */
public class NotificationViewMail extends BaseAppNotificationView {

    public NotificationViewMail(Context context) {
        super(context);
    }

    @Override
    protected int getIconResource() {
        return android.R.drawable.sym_action_email;
    }
}
