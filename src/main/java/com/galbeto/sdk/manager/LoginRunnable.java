/*
 * Ends the current API session and, when the login data allows it, sends an asynchronous login
 * request tagged with that data.
 */
package com.galbeto.sdk.manager;

import android.text.TextUtils;

import com.galbeto.sdk.model.LoginData;
import com.galbeto.sdk.util.Logger;

import tn.phoenix.api.actions.LoginAction;

class LoginRunnable implements Runnable {

    final NetworkManager networkManager;
    final LoginData data;

    LoginRunnable(NetworkManager networkManager, LoginData data) {
        this.networkManager = networkManager;
        this.data = data;
    }

    @Override
    public void run() {
        // The session is cleared before the checks, so null, invalid or password-less data still
        // ends the session without starting a new login.
        networkManager.api.clearSession();
        if (data != null && data.isValid() && !TextUtils.isEmpty(data.getPassword())) {
            Logger.info("NetworkManager", "Trying to login: " + data);
            // An email or phone value wins when present; otherwise the login name is sent.
            String emailOrPhone = !TextUtils.isEmpty(data.getEmailOrPhone()) ? data.getEmailOrPhone() : data.getLogin();
            LoginAction loginAction = new LoginAction(emailOrPhone,
                    data.getPassword());
            loginAction.setTag(data);
            networkManager.executeAsync(loginAction);
        }
    }
}
