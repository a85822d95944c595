package com.galbeto.sdk;

import com.galbeto.sdk.model.RegistrationData;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import tn.network.core.models.data.profile.Gender;

/** Accounts for tests, made through the app's own registration path against the local server. */
public final class TestAccounts {

    public static final String PASSWORD = "secret12";

    private static int count;

    private TestAccounts() {
    }

    /** A new unique e-mail address. */
    public static synchronized String newEmail() {
        return "user" + System.nanoTime() + "_" + (++count) + "@example.com";
    }

    /** Registers a new account of the given gender (looking for the other) and waits until it is logged in. */
    public static String register(String email, Gender gender) {
        DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
        Gender other = gender == Gender.MALE ? Gender.FEMALE : Gender.MALE;
        long birthday = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(365L * 30);
        RegistrationData data = new RegistrationData(email, null, null, PASSWORD, birthday, gender, other, "Berlin");
        data.setLogin(email);
        Object before = app.getUserManager().getCurrentUser();
        app.getNetworkManager().registration(data);
        TestServer.await("registration of " + email, () -> app.getNetworkManager().isLoggedIn()
                && app.getUserManager().getCurrentUser() != null && app.getUserManager().getCurrentUser() != before);
        return app.getUserManager().getCurrentUser().getId();
    }
}
