/*
 * Fills the photos fragment's list from the database when the in-memory mails held no images with
 * the partner.
 */
package com.galbeto.sdk.ui.communications;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.util.FragmentCallback;

import java.util.List;

import tn.network.core.models.data.chatrooms.MailType;

class PhotoListCallback extends FragmentCallback<List<MailMessage>> {
    final ActiveChatPhotosFragment fragment;
    /**
     * The message the screen was opened with, used to find the start page.
     */
    final MailMessage opened;

    PhotoListCallback(ActiveChatPhotosFragment fragment, Fragment owner, MailMessage opened) {
        super(owner);
        this.fragment = fragment;
        this.opened = opened;
    }

    @UiThread
    @Override
    public void onLoaded(@NonNull LoadResult<List<MailMessage>> result) {
        List<MailMessage> list = result.data;
        if (list != null && list.size() > 0) {
            // Only image-type messages are kept; they are appended to photoMessages, which
            // loadPhotos cleared before this load was asked for.
            for (MailMessage msg : list) {
                if (msg.getType().equals(MailType.IMB_IMAGE)) {
                    fragment.photoMessages.add((ImageMailMessage) msg);
                }
            }
        }
        // The pager opens at the opened message, unless a restored position was kept.
        if (fragment.currentPosition < 0) {
            fragment.currentPosition = fragment.photoMessages.indexOf(opened);
        }
        // Runs even when the list stays empty; updateTitle then writes no text.
        fragment.showPhotos();
    }
}
