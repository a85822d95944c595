/*
 * Builds and sends a full registration request from RegistrationData, clearing a live session
 * first. Gender and orientation are included only when isGayApp is false. The request also carries
 * the analytics client id and a tester flag.
 */
package com.galbeto.sdk.manager;

import com.galbeto.sdk.model.RegistrationData;
import com.galbeto.sdk.util.Logger;

import java.util.Date;

import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.RegistrationAction;

class RegistrationRunnable implements Runnable {

    final NetworkManager networkManager;
    final RegistrationData data;

    RegistrationRunnable(NetworkManager networkManager, RegistrationData data) {
        this.networkManager = networkManager;
        this.data = data;
    }

    @Override
    public void run () {
        // Only a live session is cleared, unlike LoginRunnable, which clears unconditionally.
        if (networkManager.getSession().isAlive()) {
            networkManager.api.clearSession();
        }

        Gender userGender = null;
        // With isGayApp set, the gender stays null and no orientation is set.
        if (!networkManager.isGayApp) {
            userGender = Gender.valueOfIndex(data.getGender().getIndex());
        }

        RegistrationAction action = new RegistrationAction(
                data.getLogin(), data.getPassword(), data.getOptionalField(), new Date(data.getBirthdayTime()),
                userGender, data.getLocation(), data.getScreenName(), null);
        if (!networkManager.isGayApp) {
            Gender targetGender = data.getTargetGender();
            if (userGender != null && targetGender != null) {
                // Equal own and target genders give "homo" and different ones give "hetero"; this
                // is skipped when either gender is null.
                action.setOrientation(data.getGender().equals(targetGender) ? "homo" : "hetero");
            }
        }
        action.setTrackingClientId(networkManager.app.getAnalyticsManager().getClientId());
        // Requests are flagged as tester whenever debug logging is on.
        action.setIsTester(Logger.isDebug());
        networkManager.executeAsync(action);
    }
}
