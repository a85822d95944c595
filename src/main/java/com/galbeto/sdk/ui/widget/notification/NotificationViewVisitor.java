/*
 * Gives the base banner the platform view menu drawable through getIconResource; all other
 * behavior is inherited.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;

/**
 * Banner for a new profile visitor.
 */
public class NotificationViewVisitor extends BaseAppNotificationView {

    public NotificationViewVisitor(Context context) {
        super(context);
    }

    @Override
    protected int getIconResource() {
        return android.R.drawable.ic_menu_view;
    }
}
