/*
 * Gives the base banner the platform chat drawable through getIconResource; all other behavior is
 * inherited.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;

/**
 * Banner for a new chat message.
 */
public class NotificationViewChat extends BaseAppNotificationView {

    public NotificationViewChat(Context context) {
        super(context);
    }

    @Override
    protected int getIconResource() {
        return android.R.drawable.sym_action_chat;
    }
}
