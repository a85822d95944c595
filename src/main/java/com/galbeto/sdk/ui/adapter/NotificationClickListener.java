/*
 * Click listener for notification rows that passes each tap on to the adapter as an item click.
 */
package com.galbeto.sdk.ui.adapter;

import android.view.View;

/**
 * Reports a tap on a notification row as an item click at the position in the row's tag.
 */
class NotificationClickListener implements View.OnClickListener {
    final NotificationListAdapter adapter;

    NotificationClickListener(NotificationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer position, and that same value is passed as both the
        // position and the id.
        int position = (Integer) v.getTag();
        adapter.performItemClick(v, position, position);
    }
}
