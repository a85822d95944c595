/*
 * On a failed load, it sets the switcher's large url to null. All other callbacks behave as in
 * ProgressLoadCallback.
 */
package com.galbeto.sdk.ui.widget;

/**
 * The callback of loadPhoto: as ProgressLoadCallback, but a failed photo shows the large
 * placeholder, as a photo without a url does.
 */
class AvatarLoadCallback extends ProgressLoadCallback {

    AvatarLoadCallback(ProgressImageSwitcher switcher) {
        super(switcher);
    }

    @Override
    public void onError() {
        switcher.setLargeUrl(null);
    }
}
