/*
 * Focuses the registration screen's current input once one of its transition animations has
 * finished.
 */
package com.galbeto.sdk.module.auth.login;

import android.view.animation.Animation;

import com.galbeto.sdk.listener.ViewAnimationListenerAdapter;

class RegistrationAnimationListener extends ViewAnimationListenerAdapter {
    final RegistrationFragment owner;

    RegistrationAnimationListener(RegistrationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.inputControl.focusCurrentInput();
    }
}
