/*
 * Creates accounts by driving the app's own registration request and waiting until the app reports
 * a logged-in current user whose id differs from the one before. Addresses are unique per call,
 * and all accounts share one password. The birthday is passed in epoch milliseconds, taken either
 * from a fixed thirty-year offset or from a requested age.
 */
package com.galbeto.sdk;

import com.galbeto.sdk.model.RegistrationData;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;

/** Accounts for tests, made through the app's own registration path against the local server. */
public final class TestAccounts {

    public static final String PASSWORD = "secret12";

    /**
     * Only changed inside the synchronized newEmail, so two addresses made in the same nanosecond
     * still differ by this counter.
     */
    private static int count;

    private TestAccounts() {
    }

    /** A new unique e-mail address. */
    public static synchronized String newEmail() {
        return "user" + System.nanoTime() + "_" + (++count) + "@example.com";
    }

    /** Registers a new account of the given gender (looking for the other) and waits until it is logged in. */
    public static String register(String email, Gender gender) {
        // 365 times 30 days, about thirty years with leap days ignored. The product is computed as
        // a long before the conversion to milliseconds.
        return register(email, gender, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(365L * 30));
    }

    /** The same, for an account of the given age in years. */
    public static String register(Gender gender, int age) {
        // The extra six months keep the age away from a birthday boundary. For age 35, the
        // birthday lies 35 and a half years back, so a count of completed years gives 35 whichever
        // day the test runs.
        LocalDate birthday = LocalDate.now(ZoneOffset.UTC).minusYears(age).minusMonths(6);
        return register(newEmail(), gender, birthday.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
    }

    private static String register(String email, Gender gender, long birthday) {
        DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
        Gender other = gender == Gender.MALE ? Gender.FEMALE : Gender.MALE;
        RegistrationData data = new RegistrationData(email, null, null, PASSWORD, birthday, gender, other, "Berlin, Germany");
        data.setLogin(email);
        // The earlier user's id is kept so that the wait below does not succeed at once on an
        // account that was already logged in.
        Profile previous = app.getUserManager().getCurrentUser();
        String before = previous == null ? null : previous.getId();
        app.getNetworkManager().registration(data);
        TestServer.await("registration of " + email, () -> app.getNetworkManager().isLoggedIn()
                && app.getUserManager().getCurrentUser() != null
                && !app.getUserManager().getCurrentUser().getId().equals(before));
        return app.getUserManager().getCurrentUser().getId();
    }
}
