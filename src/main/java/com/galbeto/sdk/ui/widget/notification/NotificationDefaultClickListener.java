/*
 * Default tap handler for a notification: publishes its bound data as a NotificationEvent on the
 * event bus, then slides the view out.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.view.View;

import com.galbeto.sdk.event.NotificationEvent;

class NotificationDefaultClickListener implements View.OnClickListener {
    final NotificationView view;

    NotificationDefaultClickListener(NotificationView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.eventBus.post(new NotificationEvent(view.data));

        view.slideOut();
    }
}
