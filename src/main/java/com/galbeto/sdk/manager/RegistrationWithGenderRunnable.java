/*
 * Sends a referral-code registration that also carries a gender, plus the analytics client id.
 * Nothing is sent when the stored code is null or empty.
 */
package com.galbeto.sdk.manager;

import android.text.TextUtils;

import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.RegistrationAction;

class RegistrationWithGenderRunnable implements Runnable {

    final NetworkManager networkManager;
    final Gender gender;

    RegistrationWithGenderRunnable(NetworkManager networkManager, Gender gender) {
        this.networkManager = networkManager;
        this.gender = gender;
    }

    @Override
    public void run() {
        String referralCode = networkManager.preferences.getReferralCode();
        if (!TextUtils.isEmpty(referralCode)) {
            RegistrationAction action = new RegistrationAction(referralCode, gender);
            action.setTrackingClientId(networkManager.app.getAnalyticsManager().getClientId());
            networkManager.executeAsync(action);
        }
    }
}
