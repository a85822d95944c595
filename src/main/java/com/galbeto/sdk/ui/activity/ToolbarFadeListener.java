/*
 * Animator listener for a toolbar fade that changes the active toolbar's visibility at the
 * matching end of the animation.
 */
package com.galbeto.sdk.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the toolbar before it fades in and hides it once it has faded out.
 */
class ToolbarFadeListener extends AnimatorListenerAdapter {

    final MainActivity activity;
    final boolean visible;

    ToolbarFadeListener(MainActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (visible) {
            // The toolbar is made visible at the start of a fade-in so that the alpha change can
            // be seen.
            activity.activeToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!visible) {
            // GONE is set only after the fade-out ends, so the toolbar stays visible while it
            // fades and then gives up its layout space.
            activity.activeToolbar.setVisibility(View.GONE);
        }
    }
}
