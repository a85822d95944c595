/*
 * Contract for the auth screen's start animation: bind the root view, start the animation, then
 * register an end listener.
 */
package com.galbeto.sdk.ui.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Animates the start (splash) part of the auth screen.
 */
public interface AuthAnimator {

    void bindViews(View rootView);

    void startAnimation();

    /**
     * Asks the animation to finish; the listener hears when it has.
     */
    void setAnimationEndListener(Animator.AnimatorListener listener);
}
