/*
 * Listens to the closing fade-in and, when it ends, asks the LogoAnimator passed in to schedule
 * the end call. The other animator callbacks keep the adapter's behaviour.
 */
package com.galbeto.sdk.module.auth.logo;

import android.animation.Animator;

import com.galbeto.sdk.listener.AnimationListenerAdapter;

/**
 * Runs after the closing fade in and hands off to the delayed end call.
 */
class FinalFadeInListener extends AnimationListenerAdapter {
    final LogoAnimator owner;

    FinalFadeInListener(LogoAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.scheduleEndCall();
    }
}
