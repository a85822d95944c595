/*
 * Click listener for like-or-not photos that passes the clicked view on to the adapter's click
 * listener.
 */
package com.galbeto.sdk.ui.adapter;

import android.view.View;

/**
 * Passes a tap on a like-or-not photo to the click listener set on the adapter, if any.
 */
class PhotoClickListener implements View.OnClickListener {
    final LikeOrNotPhotoAdapter adapter;

    PhotoClickListener(LikeOrNotPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set or cleared later takes effect without
        // rebinding the rows.
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(v);
        }
    }
}
