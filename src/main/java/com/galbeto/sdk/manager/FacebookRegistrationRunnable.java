/*
 * Sends a registration request built from the current Facebook access token, carrying the stored
 * login as its tag and the analytics client id.
 */
package com.galbeto.sdk.manager;

import com.galbeto.sdk.model.RegistrationData;
import com.facebook.AccessToken;

import tn.phoenix.api.actions.RegistrationAction;

class FacebookRegistrationRunnable implements Runnable {

    final NetworkManager networkManager;

    FacebookRegistrationRunnable(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public void run() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        RegistrationData registrationData = new RegistrationData();
        registrationData.setLogin(networkManager.app.getAppPreferences().getLogin());

        // The token string and its expiry in epoch milliseconds both come from the current token,
        // which must exist when run is called.
        RegistrationAction action = new RegistrationAction(accessToken.getToken(), accessToken.getExpires().getTime());
        action.setTag(registrationData);
        action.setTrackingClientId(networkManager.app.getAnalyticsManager().getClientId());

        networkManager.executeAsync(action);
    }
}
