/*
 * Picasso callback bound to one ProgressImageSwitcher. Picasso calls one of its two methods when
 * the load it was passed to finishes.
 */
package com.galbeto.sdk.ui.widget;

import com.squareup.picasso.Callback;

/**
 * Ends a ProgressImageSwitcher's progress state: the loaded image shows, or the small empty
 * placeholder when the load fails.
 */
class ProgressLoadCallback implements Callback {

    final ProgressImageSwitcher switcher;

    ProgressLoadCallback(ProgressImageSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onSuccess() {
        // showImage switches the switcher from progress to the loaded image.
        switcher.showImage();
    }

    @Override
    public void onError() {
        // An empty url shows the small placeholder.
        switcher.setImageUrl(null);
    }
}
