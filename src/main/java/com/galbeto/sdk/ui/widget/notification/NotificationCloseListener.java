/*
 * A click listener bound to one NotificationView; it calls that view's slideOut on any click,
 * whichever view was clicked.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.view.View;

/**
 * The close button of a notification banner slides it out without opening anything.
 */
class NotificationCloseListener implements View.OnClickListener {

    final NotificationView view;

    NotificationCloseListener(NotificationView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.slideOut();
    }
}
