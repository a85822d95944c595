/*
 * Long-click listener for notification rows that passes each long press on to the adapter's item
 * long-click listener.
 */
package com.galbeto.sdk.ui.adapter;

import android.view.View;

/**
 * Reports a long press on a notification row as an item long click at the position in the row's
 * tag. Without a listener the press is not consumed.
 */
class NotificationLongClickListener implements View.OnLongClickListener {
    final NotificationListAdapter adapter;

    NotificationLongClickListener(NotificationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemLongClickListener == null) {
            return false;
        }
        int position = (Integer) v.getTag();
        // No parent view is passed, and the tag's position serves as both position and id;
        // whatever the listener returns decides whether the press is consumed.
        return adapter.itemLongClickListener.onItemLongClick(null, v, position, position);
    }
}
