/*
 * Reads the e-mail field when the restore button is clicked and sends its trimmed text to the
 * network manager behind a please-wait dialog; the answer arrives through onServerAction while the
 * fragment is started. It must sit inside a BaseAuthFragment, whose showLogin it calls on success.
 */
package com.galbeto.sdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.widget.util.FieldColorHelper;

import tn.phoenix.api.actions.RetrievePasswordAction;

/**
 * Asks the server to send the password of the e-mail entered; an empty field is marked as an
 * error and nothing is sent. Once sent, the user is told and the login form comes back.
 */
public class BaseRetrievePasswordFragment extends BaseFragment implements View.OnClickListener {

    protected EditText inputView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputView = getView().findViewById(ViewIds.etEmail);
        getView().findViewById(ViewIds.btnRestore).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        getApp().getNetworkManager().registerServerActions(this);
    }

    @Override
    public void onStop() {
        getApp().getNetworkManager().unregisterAllServerActions(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty does not trim, so text of only spaces is sent, trimmed to an empty
        // string.
        if (TextUtils.isEmpty(inputView.getText())) {
            FieldColorHelper.markAuthError(inputView);
        } else {
            getDialogManager().showPleaseWait();
            getApp().getNetworkManager().retrievePassword(inputView.getText().toString().trim());
        }
    }

    public void onServerAction(RetrievePasswordAction action) {
        getDialogManager().dismissPleaseWait();
        if (action.isSuccess()) {
            getDialogManager().showMessage(null, null, getString(StringIds.login_reminder_message));
            ((BaseAuthFragment) getParentFragment()).showLogin();
        } else {
            // On failure the form stays, so the user can try again after the error is shown.
            showActionError(action, StringIds.error_occurred_try_again);
        }
    }
}
