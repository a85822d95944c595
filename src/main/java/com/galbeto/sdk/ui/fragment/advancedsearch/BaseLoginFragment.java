/*
 * Wires up the login form, prefilled with the last login saved in preferences, and sends a login
 * request only when both fields pass. While the fragment is started, it is registered with the
 * network manager. The LoginAction reply closes the please-wait dialog and shows an error on
 * failure. The forgot-password link hands control to the parent auth screen.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.LoginData;
import com.galbeto.sdk.model.RegistrationData;
import com.galbeto.sdk.ui.fragment.BaseAuthFragment;
import com.galbeto.sdk.ui.fragment.BaseFragment;
import com.galbeto.sdk.ui.widget.logininput.BaseLoginInputSwitcher;
import com.galbeto.sdk.ui.widget.util.FieldColorHelper;

import tn.phoenix.api.actions.LoginAction;

/**
 * The login form: e-mail or phone and password. A filled form is sent as a login; an empty field
 * is marked as an error and nothing is sent. Success arrives as an AuthEvent for the host.
 */
public class BaseLoginFragment extends BaseFragment implements View.OnClickListener {

    protected BaseLoginInputSwitcher loginInput;
    protected EditText passwordInput;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    public void initViews() {
        View view = getView();
        loginInput = view.findViewById(ViewIds.mail_phone_input);
        passwordInput = view.findViewById(ViewIds.login_edit_password);
        view.findViewById(ViewIds.login_button_login).setOnClickListener(this);
        view.findViewById(ViewIds.login_forgot_password).setOnClickListener(this);

        // The last login used on this device is offered again.
        RegistrationData lastLogin = new RegistrationData();
        lastLogin.setEmail(getApp().getAppPreferences().getLogin());
        loginInput.populate(lastLogin);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so server replies such as LoginAction reach this
        // fragment only between onStart and onStop.
        getApp().getNetworkManager().registerServerActions(this);
    }

    @Override
    public void onStop() {
        getApp().getNetworkManager().unregisterAllServerActions(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Any other view with this listener, such as the login button, submits the form. The
        // forgot-password path needs the parent fragment to be a BaseAuthFragment, or the cast
        // throws.
        if (v.getId() == ViewIds.login_forgot_password) {
            ((BaseAuthFragment) getParentFragment()).showRetrievePassword();
        } else {
            submit();
        }
    }

    private void submit() {
        // The login field is validated first and unconditionally, so one tap shows the errors of
        // both fields rather than one at a time.
        boolean valid = loginInput.validateCurrent();
        if (TextUtils.isEmpty(passwordInput.getText())) {
            FieldColorHelper.markAuthError(passwordInput);
            valid = false;
        }
        if (valid) {
            LoginData data = new LoginData();
            data.setEmailOrPhone(loginInput.getCurrentText());
            data.setPassword(passwordInput.getText().toString());
            // The dialog opened here is closed in onServerAction, whatever the outcome.
            getDialogManager().showPleaseWait();
            getApp().getNetworkManager().login(data);
        }
    }

    public void onServerAction(LoginAction action) {
        getDialogManager().dismissPleaseWait();
        if (!action.isSuccess()) {
            // On failure, the incorrect-password text is passed along as the message for the
            // error.
            showActionError(action, StringIds.dialog_incorrect_password_message);
        }
    }
}
