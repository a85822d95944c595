/*
 * RecyclerView holder whose item view is an ActivityListItem; it keeps a reference back to its
 * NotificationListAdapter.
 */
package com.galbeto.sdk.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.galbeto.sdk.ui.widget.activity.ActivityListItem;

/**
 * Holder of a notification row; the row binds itself.
 */
class NotificationViewHolder extends RecyclerView.ViewHolder {
    final NotificationListAdapter adapter;

    NotificationViewHolder(NotificationListAdapter adapter, ActivityListItem view) {
        super(view);
        this.adapter = adapter;
    }
}
