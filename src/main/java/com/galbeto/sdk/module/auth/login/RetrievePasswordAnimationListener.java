/*
 * Opens the soft keyboard for the password-retrieval input once the screen's enter animation
 * finishes.
 */
package com.galbeto.sdk.module.auth.login;

import android.view.animation.Animation;

import com.galbeto.sdk.listener.ViewAnimationListenerAdapter;

class RetrievePasswordAnimationListener extends ViewAnimationListenerAdapter {
    final RetrievePasswordFragment owner;

    RetrievePasswordAnimationListener(RetrievePasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Called only for enter animations, because RetrievePasswordFragment attaches this
        // listener only when entering.
        owner.showPasswordKeyboard();
    }
}
