/*
 * Moves focus into the login input once a transition animation on the login screen has finished.
 */
package com.galbeto.sdk.module.auth.login;

import android.view.animation.Animation;

import com.galbeto.sdk.listener.ViewAnimationListenerAdapter;

class LoginAnimationListener extends ViewAnimationListenerAdapter {
    final LoginFragment fragment;

    LoginAnimationListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.mailPhoneInput.focusCurrentInput();
    }
}
