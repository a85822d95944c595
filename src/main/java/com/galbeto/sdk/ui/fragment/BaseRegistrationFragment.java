/*
 * Gathers every RegistrationFormFields view in the layout by walking the view tree and validates
 * them together with the password. Only when all pass does it build a RegistrationData from them
 * and send it through the network manager behind a please-wait dialog. The response comes back
 * through onServerAction while the fragment is started; that handler dismisses the dialog and
 * shows an error on failure.
 */
package com.galbeto.sdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.RegistrationData;
import com.galbeto.sdk.ui.widget.logininput.BaseLoginInputSwitcher;
import com.galbeto.sdk.ui.widget.logininput.RegistrationFormFields;
import com.galbeto.sdk.ui.widget.util.FieldColorHelper;

import java.util.ArrayList;
import java.util.List;

import tn.phoenix.api.actions.RegistrationAction;

/**
 * The registration form. Every form widget of the layout (e-mail or phone, gender, ...) fills the
 * registration data, beside the password and the optional screen name. A complete form is sent;
 * an empty field is marked as an error and nothing is sent. Success arrives as an AuthEvent for
 * the host.
 */
public class BaseRegistrationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The e-mail or phone input.
     */
    public BaseLoginInputSwitcher inputControl;
    protected EditText passwordInput;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    public void initViews() {
        View view = getView();
        inputControl = view.findViewById(ViewIds.mail_phone_input);
        passwordInput = view.findViewById(ViewIds.registration_password);
        view.findViewById(ViewIds.registration_button_registration).setOnClickListener(this);

        // Fills the e-mail or phone input from a fresh, empty RegistrationData.
        inputControl.populate(new RegistrationData());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering lets onServerAction receive the RegistrationAction; onStop undoes it, so a
        // response arriving while stopped is not handled here.
        getApp().getNetworkManager().registerServerActions(this);
    }

    @Override
    public void onStop() {
        getApp().getNetworkManager().unregisterAllServerActions(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        List<RegistrationFormFields> fields = new ArrayList<>();
        // Fields are collected anew on every click, so widgets added or removed since the last
        // click are counted.
        collectFields(getView(), fields);

        boolean valid = true;
        for (RegistrationFormFields field : fields) {
            // &= keeps validating after the first failure, so every invalid field gets marked, not
            // only the first.
            valid &= field.validateCurrent();
        }
        if (TextUtils.isEmpty(passwordInput.getText())) {
            FieldColorHelper.markAuthError(passwordInput);
            valid = false;
        }
        if (valid) {
            RegistrationData data = new RegistrationData();
            for (RegistrationFormFields field : fields) {
                // Fields write into data first; login and password are set after them.
                field.applyTo(data);
            }
            // The e-mail or phone typed is the new user's login.
            data.setLogin(inputControl.getCurrentText());
            data.setPassword(passwordInput.getText().toString());
            EditText screenNameInput = getView().findViewById(ViewIds.registration_screenname);
            // The screen name is optional: a missing view or empty text leaves it unset, and
            // surrounding spaces are trimmed.
            if (screenNameInput != null && !TextUtils.isEmpty(screenNameInput.getText())) {
                data.setScreenName(screenNameInput.getText().toString().trim());
            }
            getDialogManager().showPleaseWait();
            getApp().getNetworkManager().registration(data);
        }
    }

    private static void collectFields(View view, List<RegistrationFormFields> fields) {
        // A matching view is taken whole and its children are not searched; other groups are
        // searched depth first in child order.
        if (view instanceof RegistrationFormFields) {
            fields.add((RegistrationFormFields) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectFields(group.getChildAt(i), fields);
            }
        }
    }

    public void onServerAction(RegistrationAction action) {
        getDialogManager().dismissPleaseWait();
        // Success only dismisses the dialog here and leaves the form as it is.
        if (!action.isSuccess()) {
            showActionError(action, StringIds.registration_attempt_denied);
        }
    }
}
