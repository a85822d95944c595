/*
 * Runs once after the container's first layout to prepare the intro: it hides the authorization
 * logo and the child container, shows the splash, and schedules the logo move.
 */
package com.galbeto.sdk.module.auth.login;

import android.view.View;
import android.view.ViewTreeObserver;

import com.galbeto.sdk.util.ScreenUtils;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AuthContainerFragment owner;

    LayoutReadyListener(AuthContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so that later layout passes do not repeat the setup or post the logo move
        // again.
        ScreenUtils.removeOnGlobalLayoutListener(owner.getView(), this);

        owner.authLogo.setVisibility(View.INVISIBLE);
        owner.fragmentContainer.setVisibility(View.INVISIBLE);
        owner.loginContainer.setVisibility(View.VISIBLE);

        if (owner.getView() != null) {
            // The 1600 ms delay keeps the splash on screen before runLogoTransition starts.
            owner.getView().postDelayed(owner.logoMoveTask, 1600);
        }
    }
}
