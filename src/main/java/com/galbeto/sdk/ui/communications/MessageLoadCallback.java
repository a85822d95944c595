/*
 * Receives the opened message from the database when it was not in memory, then sets up the photos
 * on the photos fragment.
 */
package com.galbeto.sdk.ui.communications;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.util.FragmentCallback;

class MessageLoadCallback extends FragmentCallback<MailMessage> {
    final ActiveChatPhotosFragment fragment;

    /**
     * The saved state from onActivityCreated, passed on so a restored position survives the load.
     */
    final Bundle savedState;

    MessageLoadCallback(ActiveChatPhotosFragment fragment, Fragment owner, Bundle savedState) {
        super(owner);
        this.fragment = fragment;
        this.savedState = savedState;
    }

    @UiThread
    @Override
    protected void onLoaded(@NonNull LoadResult<MailMessage> result) {
        // With no message found nothing happens and the pager stays empty; showPhotos is needed
        // because setupPager already ran with no photos.
        if (result.data != null) {
            fragment.initPhotos(savedState, result.data);
            fragment.showPhotos();
        }
    }
}
