/*
 * Decides what happens when a logo pulse ends: with no end listener the same set plays again,
 * otherwise one final fade-in brings the logo back to full alpha.
 */
package com.galbeto.sdk.module.auth.logo;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.galbeto.sdk.listener.AnimationListenerAdapter;

class LogoSequenceListener extends AnimationListenerAdapter {
    final LogoAnimator owner;

    LogoSequenceListener(LogoAnimator logoAnimator) {
        owner = logoAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Keep pulsing until someone waits for the end, then finish with a last fade in
        if (owner.animationEndListener == null) {
            // Starts the same stored set again, giving another 800 ms pulse that ends back at 0.3
            // alpha.
            owner.animatorSet.start();
        } else {
            // A fresh fade-in from 0.3 to 1.0 follows the last fade-out, so the logo finishes
            // fully opaque before finalFadeInListener runs.
            ValueAnimator fadeInAnimator = owner.createFadeInAnimator();
            fadeInAnimator.addListener(owner.finalFadeInListener);
            fadeInAnimator.start();
        }
    }
}
