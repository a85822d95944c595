/*
 * When the stored flag loads, writes it into the photos fragment and updates the checkbox and the
 * pages to match. The owner fragment passed to FragmentCallback is separate from the photos
 * fragment that changes.
 */
package com.galbeto.sdk.ui.communications;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.util.FragmentCallback;

/**
 * Applies the stored per-partner "open all photos" flag.
 */
class OpenAllPhotosCallback extends FragmentCallback<Boolean> {
    /**
     * Its alwaysShow, alwaysShowCheckbox and photosAdapter are written directly from onLoaded.
     */
    final ActiveChatPhotosFragment fragment;

    OpenAllPhotosCallback(ActiveChatPhotosFragment fragment, Fragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @UiThread
    @Override
    protected void onLoaded(@NonNull LoadResult<Boolean> result) {
        // A null result counts as false.
        fragment.alwaysShow = result.data != null && result.data;
        // The checkbox is hidden once the flag is set, and the pages are redrawn.
        fragment.alwaysShowCheckbox.setVisibility(fragment.alwaysShow ? View.GONE : View.VISIBLE);
        fragment.photosAdapter.notifyDataSetChanged();
    }
}
