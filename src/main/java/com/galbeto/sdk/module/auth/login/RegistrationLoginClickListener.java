/*
 * Handles a tap on the registration screen's login button: it tracks a login click event and then
 * asks the parent container, cast to BaseAuthFragment, to show the login screen.
 */
package com.galbeto.sdk.module.auth.login;

import android.view.View;

import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.ui.fragment.BaseAuthFragment;

class RegistrationLoginClickListener implements View.OnClickListener {
    final RegistrationFragment owner;

    RegistrationLoginClickListener(RegistrationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The event is tracked before the screen switch, so it is sent even if the switch changes
        // the fragment state.
        owner.getApp().getAnalyticsManager().trackEvent(GATracking.Category.LOGIN, GATracking.Action.CLICK, GATracking.Label.LOGIN_BUTTON);
        ((BaseAuthFragment) owner.getParentFragment()).showLogin();
    }
}
