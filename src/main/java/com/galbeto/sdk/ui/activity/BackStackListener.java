/*
 * After each back stack change, reads the fragment in the content container. When it is a
 * ContentFragment, it becomes the main activity's current fragment and the action bar is redrawn.
 */
package com.galbeto.sdk.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.fragment.ContentFragment;

/**
 * After a back stack change, the content fragment left on top becomes the current one.
 */
class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    final MainActivity activity;

    BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(ViewIds.content_container);
        // Any other fragment, or an empty container, leaves the current fragment and the action
        // bar as they were.
        if (fragment instanceof ContentFragment) {
            activity.setCurrentFragment((ContentFragment) fragment);
            activity.refreshActionBar();
        }
    }
}
