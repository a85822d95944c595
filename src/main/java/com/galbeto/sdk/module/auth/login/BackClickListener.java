/*
 * A click listener on the login screen's back button that asks the parent container to show the
 * registration screen; it casts the parent fragment to BaseAuthFragment.
 */
package com.galbeto.sdk.module.auth.login;

import android.view.View;

import com.galbeto.sdk.ui.fragment.BaseAuthFragment;

class BackClickListener implements View.OnClickListener {
    final LoginFragment owner;

    BackClickListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((BaseAuthFragment) owner.getParentFragment()).showRegistration();
    }
}
