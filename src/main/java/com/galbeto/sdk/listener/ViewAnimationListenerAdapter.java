/*
 * All three Animation.AnimationListener callbacks are empty, so an anonymous subclass needs to
 * override only the callback it uses, such as onAnimationEnd.
 */
package com.galbeto.sdk.listener;

import android.view.animation.Animation;

/**
 * View animation listener whose callbacks do nothing; subclasses override the ones they need.
 */
public class ViewAnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
