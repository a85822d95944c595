/*
 * Delivers the logo animation's end callback after a delay, with null passed as the animator, and
 * does nothing if no end listener is set.
 */
package com.galbeto.sdk.module.auth.logo;

class DelayedListenerCall implements Runnable {
    final LogoAnimator owner;

    DelayedListenerCall(LogoAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.animationEndListener != null) {
            owner.animationEndListener.onAnimationEnd(null);
        }
    }
}
