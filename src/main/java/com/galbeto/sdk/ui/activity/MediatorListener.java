/*
 * Mediator callback: each content fragment shown becomes the activity's current fragment, the
 * action bar is redrawn, and the toolbar fades in or out.
 */
package com.galbeto.sdk.ui.activity;

import com.galbeto.sdk.ui.MediatorCallback;
import com.galbeto.sdk.ui.fragment.ContentFragment;

/**
 * Makes each content screen the mediator shows the activity's current one, and hides the toolbar
 * for full-screen content.
 */
class MediatorListener implements MediatorCallback {

    final MainActivity activity;

    MediatorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentFragmentShown(ContentFragment fragment) {
        activity.setCurrentFragment(fragment);
        activity.refreshActionBar();
        // Full-screen content passes false, which fades the toolbar out; any other content fades
        // it in.
        activity.animateToolbarAlpha(!fragment.isFullScreen());
    }
}
