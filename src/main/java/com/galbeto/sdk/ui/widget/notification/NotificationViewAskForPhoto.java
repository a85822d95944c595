/*
 * Gives the base banner the platform camera drawable through getIconResource; everything else
 * comes from BaseAppNotificationView.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;

/**
 * Banner for a request to upload a photo, or for a requested photo having been uploaded.
 */
public class NotificationViewAskForPhoto extends BaseAppNotificationView {

    public NotificationViewAskForPhoto(Context context) {
        super(context);
    }

    @Override
    protected int getIconResource() {
        return android.R.drawable.ic_menu_camera;
    }
}
