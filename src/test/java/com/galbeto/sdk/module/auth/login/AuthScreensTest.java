/*
 * Drives the auth screens inside AuthActivity the way a user would: typing into fields, clicking
 * buttons, pressing back, and moving the main looper's clock so the splash, animations and server
 * answers play out. start builds the activity and returns the outer auth fragment. view, type and
 * click then act on whichever inner form that fragment currently shows. Successful flows end in
 * awaitMainScreen, which follows the started MainActivity intent, and failing flows read the
 * server's message out of the latest dialog through dialogText. The local test server answers
 * every request, so accounts made with TestAccounts can log in.
 */
package com.galbeto.sdk.module.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galbeto.sdk.AppStartTest;
import com.galbeto.sdk.ColorIds;
import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.manager.NetworkManager;
import com.galbeto.sdk.model.LoginData;
import com.galbeto.sdk.module.auth.step.fragment.StepAuthFragment;
import com.galbeto.sdk.tmpl.bn.ui.activity.AuthActivity;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.fragment.BaseAuthFragment;

import com.rey.material.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.LoginAction;

/** The auth screens from the launcher activity, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {

    /**
     * Kept from start so tests can press back, inspect started activities and destroy the
     * activity.
     */
    private ActivityController<AuthActivity> controller;
    private AuthActivity activity;

    private BaseAuthFragment start() {
        controller = Robolectric.buildActivity(AuthActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        // The auth fragment sits in the activity's content container, and the forms are inner
        // fragments it switches between.
        return (BaseAuthFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.content_container);
    }

    /** Starts the launcher and lets the splash and the logo move run out. */
    private BaseAuthFragment startAndWaitForForm() {
        BaseAuthFragment auth = start();
        // 2450 ms of clock in total, enough for the splash and the logo move to finish.
        idle(1600 + 750 + 100);
        return auth;
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks that fall due within the given time, moving the clock forward
        // that far.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private View view(BaseAuthFragment auth, int id) {
        // Looks the id up in the inner form shown now, not in the outer container, so a field id
        // resolves in the active form.
        return auth.getCurrentFragment().getView().findViewById(id);
    }

    private void type(BaseAuthFragment auth, int id, String text) {
        ((EditText) view(auth, id)).setText(text);
    }

    private void click(BaseAuthFragment auth, int id) {
        view(auth, id).performClick();
        // Idling after the click runs the work it posted, such as a form switch, before the test
        // looks again.
        ShadowLooper.idleMainLooper();
    }

    private void awaitMainScreen() {
        // Polls until the auth activity has recorded an intent to start another activity.
        TestServer.await("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The recorded intent is used to start MainActivity, which must not finish itself on
        // launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (dialog != null) {
            // Flattens the dialog's view tree to text through AppStartTest.describe; with no
            // dialog the text is empty, so contains checks keep failing until a dialog shows.
            AppStartTest.describe(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    @Test
    public void startShowsTheSplashThenMovesTheLogoAndShowsTheRegistrationForm() {
        BaseAuthFragment auth = start();
        assertTrue(auth instanceof AuthContainerFragment);
        View splash = auth.getView().findViewById(ViewIds.login_animation_container);
        View forms = auth.getView().findViewById(ViewIds.fragment_container);
        // Before the clock moves, only the splash shows; the forms are laid out but invisible.
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(View.INVISIBLE, forms.getVisibility());

        idle(1600 + 750 + 100);
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(View.VISIBLE, auth.getView().findViewById(ViewIds.auth_logo).getVisibility());
        assertEquals(View.VISIBLE, forms.getVisibility());
        // Registration is the first form shown, and the e-mail field has focus.
        assertTrue(auth.getCurrentFragment() instanceof RegistrationFragment);
        assertTrue(auth.getCurrentFragment().isVisible());
        assertTrue(view(auth, ViewIds.input_email).isFocused());
    }

    @Test
    public void stepScreenShowsTheRegistrationFormUnderThePulsingLogo() {
        // Frames come with the clock only: the logo pulses until the auth is done.
        ShadowChoreographer.setPaused(true);
        startAndWaitForForm();
        StepAuthFragment step = new StepAuthFragment();
        // The step fragment replaces the auth container once the form is up, and commitNow
        // attaches it at once.
        activity.getSupportFragmentManager().beginTransaction().replace(ViewIds.content_container, step).commitNow();
        idle(200);
        // After 200 ms the logo's alpha is below 1, so the pulse is running.
        assertTrue(step.getView().findViewById(ViewIds.start_animate_logo).getAlpha() < 1f);
        assertTrue(step.getCurrentFragment() instanceof RegistrationFragment);
        assertTrue(step.getCurrentFragment().isVisible());
    }

    @Test
    public void registrationFromTheFormOpensTheMainScreen() {
        BaseAuthFragment auth = startAndWaitForForm();
        String email = TestAccounts.newEmail();
        // Female is chosen explicitly, and only the e-mail and password are typed.
        click(auth, ViewIds.gender_selector_female);
        type(auth, ViewIds.input_email, email);
        type(auth, ViewIds.registration_password, "pass1234");
        click(auth, ViewIds.registration_button_registration);

        awaitMainScreen();
        DatingApplication app = (DatingApplication) activity.getApplication();
        Profile me = app.getUserManager().getCurrentUser();
        assertEquals(Gender.FEMALE, me.getGender());
        // The form sends a birthday of 0 (1970-01-01) and no location: the server's default location.
        assertEquals(LocalDate.now(ZoneOffset.UTC).getYear() - 1970, me.getAge());
        assertEquals("London, United Kingdom", me.getGeo().getCity() + ", " + me.getGeo().getCountry());
    }

    @Test
    public void phoneChosenInTheSwitcherRegistersThePhone() {
        BaseAuthFragment auth = startAndWaitForForm();
        ((Spinner) view(auth, ViewIds.login_variants)).performItemClick(null, 1, 1);
        // 1000 ms lets the switch between the e-mail and phone holders finish.
        idle(1000);
        assertEquals(View.VISIBLE, view(auth, ViewIds.phoneHolder).getVisibility());
        assertEquals(View.INVISIBLE, view(auth, ViewIds.emailHolder).getVisibility());
        // nanoTime modulo 10^7 appends up to seven digits, giving each run its own number.
        String phone = "+1555" + System.nanoTime() % 10000000;
        type(auth, ViewIds.input_phone, phone);
        type(auth, ViewIds.registration_password, "pass1234");
        click(auth, ViewIds.registration_button_registration);
        awaitMainScreen();

        // The server holds the phone as the account's login.
        NetworkManager network = ((DatingApplication) activity.getApplication()).getNetworkManager();
        LoginData login = new LoginData();
        login.setEmailOrPhone(phone);
        login.setPassword("pass1234");
        List<LoginAction> answers = new ArrayList<>();
        // A throwaway listener that collects LoginAction answers only.
        network.registerServerActions(new Object() {
            void onServerAction(LoginAction action) {
                answers.add(action);
            }
        }, LoginAction.class);
        network.login(login);
        TestServer.await("login with the phone", () -> !answers.isEmpty());
        assertTrue(answers.get(0).isSuccess());
    }

    @Test
    public void loginFromTheLoginFormOpensTheMainScreen() {
        String email = TestAccounts.newEmail();
        String id = TestAccounts.register(email, Gender.MALE);
        BaseAuthFragment auth = startAndWaitForForm();
        // The login button on the registration form switches to the login form straight away, as
        // the check right after the click shows.
        click(auth, ViewIds.registration_button_login);
        assertTrue(auth.getCurrentFragment() instanceof LoginFragment);
        type(auth, ViewIds.input_email, email);
        type(auth, ViewIds.login_edit_password, TestAccounts.PASSWORD);
        click(auth, ViewIds.login_button_login);

        awaitMainScreen();
        assertEquals(id, ((DatingApplication) activity.getApplication()).getUserManager().getCurrentUser().getId());
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        String email = TestAccounts.newEmail();
        TestAccounts.register(email, Gender.MALE);
        BaseAuthFragment auth = startAndWaitForForm();
        click(auth, ViewIds.registration_button_login);
        type(auth, ViewIds.input_email, email);
        type(auth, ViewIds.login_edit_password, "wrong");
        click(auth, ViewIds.login_button_login);

        TestServer.await("error dialog", () -> dialogText().contains("Wrong login or password"));
        // No MainActivity start is recorded after a refused login.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() {
        BaseAuthFragment auth = startAndWaitForForm();
        click(auth, ViewIds.registration_button_login);
        // Clicks login with both fields still empty.
        click(auth, ViewIds.login_button_login);

        int error = activity.getResources().getColor(ColorIds.auth_errorColor);
        // Each empty field's hint turns to the error colour.
        assertEquals(error, ((EditText) view(auth, ViewIds.input_email)).getCurrentHintTextColor());
        assertEquals(error, ((EditText) view(auth, ViewIds.login_edit_password)).getCurrentHintTextColor());
        // The please-wait spinner opens only when a login is sent.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void retrievePasswordScreenAsksTheServerAndTellsTheUser() {
        String email = TestAccounts.newEmail();
        TestAccounts.register(email, Gender.MALE);
        BaseAuthFragment auth = startAndWaitForForm();
        click(auth, ViewIds.registration_button_login);
        click(auth, ViewIds.login_forgot_password);
        assertTrue(auth.getCurrentFragment() instanceof RetrievePasswordFragment);
        type(auth, ViewIds.etEmail, email);
        click(auth, ViewIds.btnRestore);

        // After a successful request the screen returns to the login form, and that switch is what
        // the wait watches for.
        TestServer.await("answer", () -> auth.getCurrentFragment() instanceof LoginFragment);
        // The dialog shows the app's own reminder string, not a server message.
        assertTrue(dialogText().contains(activity.getString(StringIds.login_reminder_message)));
    }

    @Test
    public void retrievalForAnUnknownEmailShowsTheServersError() {
        BaseAuthFragment auth = startAndWaitForForm();
        click(auth, ViewIds.registration_button_login);
        click(auth, ViewIds.login_forgot_password);
        click(auth, ViewIds.btnRestore);
        // An empty e-mail field is marked in the error colour, no request is sent and so no dialog
        // opens.
        assertEquals(activity.getResources().getColor(ColorIds.auth_errorColor),
                ((EditText) view(auth, ViewIds.etEmail)).getCurrentHintTextColor());
        assertNull(ShadowDialog.getLatestDialog());

        type(auth, ViewIds.etEmail, "nobody" + System.nanoTime() + "@example.com");
        click(auth, ViewIds.btnRestore);
        TestServer.await("error dialog", () -> dialogText().contains("No account with this e-mail"));
        // After the server's refusal the retrieval screen stays open.
        assertTrue(auth.getCurrentFragment() instanceof RetrievePasswordFragment);
    }

    @Test
    public void registrationWithATakenEmailShowsTheServersError() {
        String email = TestAccounts.newEmail();
        TestAccounts.register(email, Gender.MALE);
        BaseAuthFragment auth = startAndWaitForForm();
        // Only the e-mail and password are typed; no gender is chosen in this test.
        type(auth, ViewIds.input_email, email);
        type(auth, ViewIds.registration_password, "pass1234");
        click(auth, ViewIds.registration_button_registration);

        TestServer.await("error dialog", () -> dialogText().contains("This e-mail is already registered"));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void backKeyLeadsFromRetrievalToLoginToRegistrationAndOut() {
        BaseAuthFragment auth = startAndWaitForForm();
        click(auth, ViewIds.registration_button_login);
        click(auth, ViewIds.login_forgot_password);

        // Each back press goes one form back, and 1000 ms lets the switch finish.
        activity.onBackPressed();
        idle(1000);
        assertTrue(auth.getCurrentFragment() instanceof LoginFragment);
        activity.onBackPressed();
        idle(1000);
        assertTrue(auth.getCurrentFragment() instanceof RegistrationFragment);
        assertTrue(auth.getCurrentFragment().isVisible());
        assertFalse(activity.isFinishing());
        // Back on the registration form, the first form, leaves the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringTheSplashLeavesAndTheLogoMoveIsDropped() {
        start();
        // Back while the splash still shows finishes the activity at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // After destroy the clock runs past the splash and the logo move; nothing is asserted
        // afterwards, so the test passes only if the pending work completes without throwing.
        controller.pause().stop().destroy();
        idle(1600 + 750 + 100);
    }
}
