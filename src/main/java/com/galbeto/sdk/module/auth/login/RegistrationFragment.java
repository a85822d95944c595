/*
 * The registration screen: it inflates its layout, routes its login button to the login screen
 * through the parent container, and focuses input after transition animations.
 */
package com.galbeto.sdk.module.auth.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.fragment.BaseRegistrationFragment;

public class RegistrationFragment extends BaseRegistrationFragment {
    private View loginButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_registration_bn, container, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        loginButton = getView().findViewById(ViewIds.registration_button_login);
        // The listener logs an analytics event and then asks the parent container to switch to
        // login.
        loginButton.setOnClickListener(new RegistrationLoginClickListener(this));
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // No custom animation was requested for this transaction, so no animation is built and
        // focus is not requested here.
        if (nextAnim == 0) {
            return null;
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        // Set for both enter and exit animations, so the focus call follows either direction.
        animation.setAnimationListener(new RegistrationAnimationListener(this));
        return animation;
    }
}
