/*
 * Writes each newly selected page index into the fragment's currentPosition, so the fragment knows
 * which photo is shown.
 */
package com.galbeto.sdk.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the photo pager's current page in the fragment.
 */
class PagerPositionListener extends ViewPager.SimpleOnPageChangeListener {

    final PhotosPagerFragment fragment;

    PagerPositionListener(PhotosPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPosition = position;
    }
}
