/*
 * Keeps the fragment's currentPosition in step with swipes, so the title, the counter and the
 * saved state follow the page shown.
 */
package com.galbeto.sdk.ui.communications;

import android.support.v4.view.ViewPager;

class PhotoPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ActiveChatPhotosFragment fragment;

    PhotoPageListener(ActiveChatPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPosition = position;
        fragment.updateTitle();
    }
}
