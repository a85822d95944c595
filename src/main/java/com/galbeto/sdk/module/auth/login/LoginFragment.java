/*
 * The login screen: it inflates its layout, wires a back button to the registration screen and
 * attaches a focus listener to its transition animations.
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
import com.galbeto.sdk.ui.fragment.advancedsearch.BaseLoginFragment;
import com.galbeto.sdk.ui.widget.logininput.LoginInputControl;

public class LoginFragment extends BaseLoginFragment {
    private View backButton;

    LoginInputControl mailPhoneInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_login_bn, container, false);
    }

    @Override
    public void initViews() {
        super.initViews();

        backButton = getView().findViewById(ViewIds.btn_reg_back);
        // Runs after super.initViews, using the inflated view, so the button has to exist in the
        // login layout.
        backButton.setOnClickListener(new BackClickListener(this));

        // Package-visible so that LoginAnimationListener can focus it when an animation ends.
        mailPhoneInput = getView().findViewById(ViewIds.mail_phone_input);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A zero resource id means the transaction set no custom animation for this fragment, so
        // null keeps the default behaviour and no focus listener is attached.
        if (nextAnim == 0) {
            return null;
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        // The listener is attached whether the fragment is entering or exiting, so
        // focusCurrentInput runs at the end of either animation.
        animation.setAnimationListener(new LoginAnimationListener(this));
        return animation;
    }
}
