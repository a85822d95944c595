/*
 * Confirm action for the remove-photo dialog: it posts ErrorEvent.show under the photos fragment's
 * tag and asks the network manager to remove the photo at the current position.
 */
package com.galbeto.sdk.ui.fragment;

import com.galbeto.sdk.event.ErrorEvent;
import com.galbeto.sdk.ui.dialog.DialogAdapter;

class RemovePhotoDialogCallback extends DialogAdapter {
    final OwnPhotosFragment photoFragment;

    RemovePhotoDialogCallback(OwnPhotosFragment photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public void onConfirmed() {
        // Bounds check. For example, with 3 photos, positions 0 to 2 are removed and position 3
        // does nothing.
        if (photoFragment.getProfile().getPhotos().size() > photoFragment.currentPosition) {
            photoFragment.getEventBus().post(ErrorEvent.show(OwnPhotosFragment.TAG));
            photoFragment.getApp().getNetworkManager().removePhoto(photoFragment.getProfile().getPhotos().get(photoFragment.currentPosition));
        }
    }
}
