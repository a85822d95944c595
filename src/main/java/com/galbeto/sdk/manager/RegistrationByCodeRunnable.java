/*
 * Sends a registration request built from the referral code in the NetworkManager's preferences,
 * along with the analytics client id. Nothing is sent when the stored code is null or empty.
 */
package com.galbeto.sdk.manager;

import android.text.TextUtils;

import tn.phoenix.api.actions.RegistrationAction;

class RegistrationByCodeRunnable implements Runnable {

    final NetworkManager networkManager;

    RegistrationByCodeRunnable(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public void run() {
        String referralCode = networkManager.preferences.getReferralCode();
        if (!TextUtils.isEmpty(referralCode)) {
            RegistrationAction action = new RegistrationAction(referralCode);
            action.setTrackingClientId(networkManager.app.getAnalyticsManager().getClientId());
            networkManager.executeAsync(action);
        }
    }
}
