/*
 * Handles the tap-to-open button for one photo message: it marks the message opened, saves it
 * through the mail manager and refreshes the photo pager.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

import com.galbeto.sdk.model.ImageMailMessage;

class PhotoOpenClickListener implements View.OnClickListener {

    final ChatPhotoAdapter adapter;
    final ImageMailMessage message;

    PhotoOpenClickListener(ChatPhotoAdapter adapter, ImageMailMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before saving, so the stored record holds the opened state; the refresh
        // then rebuilds pages without the cover.
        message.setSentPhotoOpened(true);
        adapter.host.getApp().getMailManager().saveToDatabase(message);
        adapter.notifyDataSetChanged();
    }
}
