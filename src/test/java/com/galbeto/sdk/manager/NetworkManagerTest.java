/*
 * Exercises NetworkManager's login, registration, password retrieval and profile requests against
 * the local test server. Each test checks both the finished server actions and the app state they
 * leave behind. A test registers the shared Received recorder as a server-action listener for the
 * action classes it cares about and, where events matter, on the event bus. It then calls the
 * network method and blocks in Received.await or TestServer.await until the answer shows up.
 * Registration by referral code goes through registerWithCode, which stores a code in preferences
 * before the call, and the Facebook token is cleared after every test.
 */
package com.galbeto.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.AccessToken;
import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.event.AuthEvent;
import com.galbeto.sdk.event.CurrentUserInfoReceivedEvent;
import com.galbeto.sdk.model.LoginData;
import com.galbeto.sdk.model.RegistrationData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.LoginAction;
import tn.phoenix.api.actions.ProfileAction;
import tn.phoenix.api.actions.RegistrationAction;
import tn.phoenix.api.actions.RetrievePasswordAction;
import tn.phoenix.api.actions.ServerAction;

/** The network layer's account requests, through NetworkManager against the local server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    /**
     * JUnit builds a new instance for every test, so each test reads the application Robolectric
     * created for it and gets its own empty Received.
     */
    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
    private final NetworkManager network = app.getNetworkManager();
    /**
     * Collects server actions and bus events into one list, so a test waits for either kind the
     * same way.
     */
    private final Received received = new Received();

    @After
    public void dropFacebookToken() {
        // The current AccessToken is held statically, so a token set by the Facebook test would
        // otherwise still be current in the next test.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void loginWithEmailAndPasswordOpensTheSession() {
        String email = TestAccounts.newEmail();
        String id = TestAccounts.register(email, Gender.MALE);
        // Only LoginAction results reach received this way; the bus registration on the next line
        // adds AuthEvent and the profile event.
        network.registerServerActions(received, LoginAction.class);
        app.getEventBus().register(received);
        LoginData data = new LoginData();
        data.setEmailOrPhone(email);
        data.setPassword(TestAccounts.PASSWORD);
        network.login(data);

        assertTrue(received.await(LoginAction.class).isSuccess());
        // AuthEvent is waited for on its own after the action, and the session state is checked
        // only once it has been recorded.
        TestServer.await("AuthEvent", () -> received.has(AuthEvent.class));
        assertTrue(network.isLoggedIn());
        assertEquals(id, app.getUserManager().getCurrentUser().getId());
        assertEquals(email, app.getAppPreferences().getLogin());
        // A login leaves the after-registration flag unset, while the form registration test below
        // expects it set.
        assertFalse(app.getAppPreferences().isAfterRegistration());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        String email = TestAccounts.newEmail();
        TestAccounts.register(email, Gender.MALE);
        network.registerServerActions(received, LoginAction.class);
        LoginData data = new LoginData();
        data.setEmailOrPhone(email);
        data.setPassword("wrong");
        network.login(data);

        LoginAction action = received.await(LoginAction.class);
        assertFalse(action.isSuccess());
        assertEquals("Wrong login or password", action.getResponse().getMeta().getFirstMessage());
        assertFalse(network.isLoggedIn());
    }

    @Test
    public void registrationFromTheFormCreatesTheAccount() {
        String email = TestAccounts.newEmail();
        app.getEventBus().register(received);
        RegistrationData data = new RegistrationData();
        data.setEmail(email);
        data.setLogin(email);
        data.setPassword("pass1234");
        data.setGender(Gender.FEMALE);
        data.setTargetGender(Gender.MALE);
        data.setScreenName("Anna" + System.nanoTime());
        network.registration(data);
        // The password is kept out of the data's toString output.
        assertFalse(data.toString().contains("pass1234"));

        // Waiting for the profile event rather than the action means the current user is loaded
        // before it is read below.
        TestServer.await("registration", () -> received.has(CurrentUserInfoReceivedEvent.class));
        Profile me = app.getUserManager().getCurrentUser();
        assertTrue(network.isLoggedIn());
        assertTrue(received.has(AuthEvent.class));
        // The screen name, not the e-mail, becomes the profile's login.
        assertEquals(data.getScreenName(), me.getLogin());
        assertEquals(Gender.FEMALE, me.getGender());
        assertEquals(Gender.MALE, me.getLookingFor().getGender());
        assertTrue(app.getAppPreferences().isAfterRegistration());
        // The server keeps the account: its e-mail and password log in.
        network.registerServerActions(received, LoginAction.class);
        LoginData login = new LoginData();
        login.setEmailOrPhone(email);
        login.setPassword("pass1234");
        network.login(login);
        assertTrue(received.await(LoginAction.class).isSuccess());
    }

    @Test
    public void registrationWithATakenEmailIsRefused() {
        String email = TestAccounts.newEmail();
        TestAccounts.register(email, Gender.MALE);
        network.registerServerActions(received, RegistrationAction.class);
        RegistrationData data = new RegistrationData();
        // Only the login field carries the taken e-mail, and that is enough for the server's
        // refusal.
        data.setLogin(email);
        data.setPassword("other123");
        data.setGender(Gender.MALE);
        network.registration(data);

        RegistrationAction action = received.await(RegistrationAction.class);
        assertFalse(action.isSuccess());
        assertEquals("This e-mail is already registered", action.getResponse().getMeta().getFirstMessage());
        assertFalse(network.isLoggedIn());
    }

    @Test
    public void registrationByReferralCode() {
        // The no-argument call sends no gender, so the profile's gender stays null and the
        // analytics record the referral way.
        Profile me = registerWithCode(() -> network.registerByCode());
        assertEquals("referral", me.getAnalyticsData().getRegActionWay());
        assertNull(me.getGender());
    }

    @Test
    public void registrationByReferralCodeWithGender() {
        assertEquals(Gender.FEMALE, registerWithCode(() -> network.registerByCode(Gender.FEMALE)).getGender());
    }

    @Test
    public void registrationByReferralCodeWithBirthday() {
        // The 25th birthday was 10 days ago, so the age is 25 on any day the test runs; noon local
        // time keeps the epoch millis inside that date.
        LocalDate birthday = LocalDate.now().minusYears(25).minusDays(10);
        long millis = birthday.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Profile me = registerWithCode(() -> network.registerByCode(millis, Gender.MALE));
        assertEquals(25, me.getAge());
        assertEquals(Gender.MALE, me.getGender());
    }

    @Test
    public void registrationByCodeSendsNothingWithoutAStoredCode() {
        network.registerServerActions(received, RegistrationAction.class);
        // No referral code is stored in this test, so this call must send nothing.
        network.registerByCode(Gender.MALE);
        // A later registration and profile round trip: a code registration sent first would be back.
        TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        // ProfileAction is added so its answer marks the point by which an earlier code
        // registration would have come back.
        network.registerServerActions(received, RegistrationAction.class, ProfileAction.class);
        network.requestProfile();
        received.await(ProfileAction.class);
        // The one registration counted is the account made by TestAccounts.register; a code
        // registration from the first call would make the count two.
        assertEquals(1, received.count(RegistrationAction.class));
        assertTrue(network.isLoggedIn());
    }

    @Test
    public void facebookRegistrationThroughTheSignInStandIn() {
        app.getAppPreferences().setLogin("last@example.com");
        // A fresh token id for each run, expiring 3600000 ms (one hour) ahead, so
        // registerWithFacebook finds a valid current token.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-" + System.nanoTime(), new Date(System.currentTimeMillis() + 3600000)));
        network.registerServerActions(received, RegistrationAction.class);
        network.registerWithFacebook();

        RegistrationAction action = received.await(RegistrationAction.class);
        assertTrue(action.isSuccess());
        // The action's tag is the RegistrationData that was sent, and its login was taken from the
        // last login stored in preferences.
        assertEquals("last@example.com", ((RegistrationData) action.getTag()).getLogin());
        // The current user is filled in after the action finishes, so it is polled for.
        TestServer.await("current user", () -> app.getUserManager().getCurrentUser() != null);
        assertTrue(network.isLoggedIn());
        assertEquals("facebook", app.getUserManager().getCurrentUser().getAnalyticsData().getRegActionWay());
    }

    @Test
    public void retrievePasswordAsksTheServer() {
        String email = TestAccounts.newEmail();
        TestAccounts.register(email, Gender.MALE);
        network.registerServerActions(received, RetrievePasswordAction.class);
        network.retrievePassword(email);
        assertTrue(received.await(RetrievePasswordAction.class).isSuccess());

        // Emptied so the next await returns the answer for the unknown address rather than the
        // first, successful one.
        received.actions.clear();
        network.retrievePassword("nobody" + System.nanoTime() + "@example.com");
        RetrievePasswordAction unknown = received.await(RetrievePasswordAction.class);
        assertFalse(unknown.isSuccess());
        assertEquals("No account with this e-mail", unknown.getResponse().getMeta().getFirstMessage());
    }

    @Test
    public void ownProfileIsFetchedAndAnnounced() {
        String id = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        // Cleared so that the user checked below can only have come from this fetch.
        app.getUserManager().setCurrentUser(null);
        app.getEventBus().register(received);
        network.requestProfile();

        TestServer.await("CurrentUserInfoReceivedEvent", () -> received.has(CurrentUserInfoReceivedEvent.class));
        assertEquals(id, app.getUserManager().getCurrentUser().getId());
        assertEquals(Gender.FEMALE, app.getUserManager().getCurrentUser().getGender());
    }

    @Test
    public void ownProfileWithoutASessionIsRefusedAndNotAnnounced() {
        // No account is registered or logged in within this test, so the request goes out without
        // a session.
        network.registerServerActions(received, ProfileAction.class);
        app.getEventBus().register(received);
        network.requestProfile();

        ProfileAction action = received.await(ProfileAction.class);
        assertFalse(action.isSuccess());
        // With the 401 answer no event is posted and the current user stays null.
        assertEquals(401, action.getResponse().getMeta().getCode());
        assertFalse(received.has(CurrentUserInfoReceivedEvent.class));
        assertNull(app.getUserManager().getCurrentUser());
    }

    /** Stores a referral code as an install with one has it, runs the call and waits for the account. */
    private Profile registerWithCode(Runnable call) {
        // commit writes synchronously, so the code is in the preferences before the call reads it;
        // the nanoTime suffix gives every run a distinct code.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putString("referral_code", "code" + System.nanoTime()).commit();
        network.registerServerActions(received, RegistrationAction.class);
        call.run();
        assertTrue(received.await(RegistrationAction.class).isSuccess());
        // A successful action only means the server accepted the registration; the current user
        // arrives afterwards, hence this separate wait.
        TestServer.await("current user", () -> app.getUserManager().getCurrentUser() != null);
        assertTrue(network.isLoggedIn());
        return app.getUserManager().getCurrentUser();
    }

    /** What arrived: finished actions (as a server action listener) and events (as a bus subscriber). */
    public static final class Received {

        /**
         * Entries can be added while count or await iterate; copy-on-write iteration runs over a
         * snapshot, so it never throws ConcurrentModificationException.
         */
        final List<Object> actions = new CopyOnWriteArrayList<>();

        /**
         * Receives the finished actions of the classes passed to registerServerActions.
         */
        void onServerAction(ServerAction action) {
            actions.add(action);
        }

        /**
         * Bus handlers for the two events the tests wait on; they share the list with the actions.
         */
        public void onEvent(AuthEvent event) {
            actions.add(event);
        }

        public void onEvent(CurrentUserInfoReceivedEvent event) {
            actions.add(event);
        }

        boolean has(Class<?> type) {
            return count(type) > 0;
        }

        /**
         * Counts with isInstance, so subclasses of the asked type count too; an empty list gives
         * 0.
         */
        int count(Class<?> type) {
            int count = 0;
            for (Object action : actions) {
                count += type.isInstance(action) ? 1 : 0;
            }
            return count;
        }

        <T> T await(Class<T> type) {
            // Polls until a matching entry exists, then returns the earliest match in arrival
            // order, so later matches never replace the first.
            TestServer.await(type.getSimpleName(), () -> has(type));
            for (Object action : actions) {
                if (type.isInstance(action)) {
                    return type.cast(action);
                }
            }
            throw new AssertionError();
        }
    }
}
