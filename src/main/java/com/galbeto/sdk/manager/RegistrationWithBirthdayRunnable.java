/*
 * Sends a referral-code registration that also carries a birthday string and a gender, together
 * with the analytics client id. Nothing is sent when no referral code is stored.
 */
package com.galbeto.sdk.manager;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.RegistrationAction;

class RegistrationWithBirthdayRunnable implements Runnable {
    final NetworkManager networkManager;
    final long birthdayMillis;
    final Gender gender;

    RegistrationWithBirthdayRunnable(NetworkManager networkManager, long birthdayMillis, Gender gender) {
        this.networkManager = networkManager;
        this.birthdayMillis = birthdayMillis;
        this.gender = gender;
    }

    @Override
    public void run() {
        String referralCode = networkManager.preferences.getReferralCode();
        if (!TextUtils.isEmpty(referralCode)) {
            // SimpleDateFormat uses the default time zone, so the string is the local calendar
            // date of birthdayMillis in yyyy-MM-dd form, for example "1990-05-01".
            String strBirthday = new SimpleDateFormat("yyyy-MM-dd").
                    format(new Date(birthdayMillis));
            RegistrationAction action = new RegistrationAction(referralCode, strBirthday, gender);
            action.setTrackingClientId(networkManager.app.getAnalyticsManager().getClientId());
            networkManager.executeAsync(action);
        }
    }
}
