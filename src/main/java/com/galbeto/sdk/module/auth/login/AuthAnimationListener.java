/*
 * Reacts to the logo transition animator set: the child fragment container becomes visible as the
 * animation starts, and the splash layer is removed when it ends.
 */
package com.galbeto.sdk.module.auth.login;

import android.animation.Animator;
import android.view.View;

import com.galbeto.sdk.event.LoginEvent;
import com.galbeto.sdk.listener.AnimationListenerAdapter;

class AuthAnimationListener extends AnimationListenerAdapter {
    final AuthContainerFragment owner;

    AuthAnimationListener(AuthContainerFragment authContainerFragment) {
        owner = authContainerFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The container is shown at the start so that it is already visible while it slides up
        // from below the screen.
        owner.fragmentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.loginContainer.setVisibility(View.GONE);

        owner.authLogo.setVisibility(View.VISIBLE);
        // Posted only after the splash is gone and the authorization logo is visible, so the login
        // event follows the finished transition.
        owner.getEventBus().post(new LoginEvent());
    }
}
