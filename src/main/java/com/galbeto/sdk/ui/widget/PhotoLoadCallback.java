/*
 * Adapts the app's LoadCallback to one FilteredUserPhotoSection, forwarding success to showImage
 * and failure to showPlaceholder.
 */
package com.galbeto.sdk.ui.widget;

import com.galbeto.sdk.image.LoadCallback;

/**
 * Shows a FilteredUserPhotoSection's photo once loaded, and its placeholder if the load fails.
 */
class PhotoLoadCallback implements LoadCallback {

    final FilteredUserPhotoSection section;

    PhotoLoadCallback(FilteredUserPhotoSection section) {
        this.section = section;
    }

    @Override
    public void onSuccess() {
        section.showImage();
    }

    @Override
    public void onError() {
        section.showPlaceholder();
    }
}
