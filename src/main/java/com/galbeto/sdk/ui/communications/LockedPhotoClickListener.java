/*
 * Forwards a tap on a paid photo to the adapter's item listener.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

/**
 * A tap on a photo whose viewing must be paid for goes to the adapter's item listener.
 */
class LockedPhotoClickListener implements View.OnClickListener {

    final PrivateChatAdapter adapter;

    LockedPhotoClickListener(PrivateChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The field is read at tap time, so a listener set after binding still counts. Without a
        // listener the tap is ignored.
        if (adapter.itemListener != null) {
            adapter.itemListener.onUpgradeClicked();
        }
    }
}
