/*
 * Lists the titles of the notifications held by the notification manager, or an empty notice when
 * there are none.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.model.NotificationData;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification center: the titles of the pending notifications, one a line.
 */
public class NotificationDialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read once when the dialog is built, so later notifications do not change a dialog that
        // is already open.
        List<NotificationData> notifications = ((DatingApplication) getActivity().getApplication())
                .getNotificationManager().getNotifications();
        List<String> titles = new ArrayList<>();
        for (NotificationData notification : notifications) {
            titles.add(notification.getTitle());
        }
        setTitle(getString(StringIds.navigation_notification_center));
        // Example: titles A and B give "A\nB", and an empty list shows the notification_list_empty
        // text.
        setMessage(titles.isEmpty() ? getString(StringIds.notification_list_empty) : TextUtils.join("\n", titles));
        return super.onCreateDialog(savedInstanceState);
    }
}
