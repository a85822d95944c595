/*
 * Tests that start MainActivity with preferences seeded in "app_preferences" and gather the
 * message text of every DialogFragment the start shows. The first test checks two things: a first
 * start shows all four expected messages and clears the deactivate flag, and a second start shows
 * only the photo-not-approved one. The second test presets flags for a male account and expects no
 * dialog at all.
 */
package com.galbeto.sdk.module.menu.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.profile.Gender;

/** The navigation actions that the main screen's start runs for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActionsTest {

    /**
     * Compared with equals against the dialogs' message text, so each must match the shown wording
     * exactly.
     */
    private static final String RATE = "Do you like the app? Please rate it.";
    private static final String WELCOME_BACK = "Welcome back to Dating! Your account is active again.";
    private static final String NOT_APPROVED = "Your photo was not approved. Please upload another one.";
    private static final String TUTORIAL = "Find members by age, place and more.";

    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh activity on each call, so calling it twice is a second start of the main
     * screen within the same application and preferences.
     */
    private static List<String> startMainAndReadDialogs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dialogs posted during setup are only added to the fragment manager once the main looper
        // has run.
        ShadowLooper.idleMainLooper();
        List<String> messages = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                // Only DialogFragments are read; each dialog must carry its text in
                // android.R.id.message, or the cast or getText fails.
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                messages.add(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            }
        }
        return messages;
    }

    @Test
    public void theFirstStartRunsEachEligibleActionAndTheOneTimeOnesOnlyOnce() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        // commit writes synchronously, so the flags are stored before the activity below reads
        // them.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("show_deactivate_message", true).putBoolean("show_alert", true).commit();

        List<String> first = startMainAndReadDialogs();
        // The list itself is the failure message, so a failing run shows which dialogs did appear.
        assertTrue(first.toString(), first.contains(RATE) && first.contains(WELCOME_BACK)
                && first.contains(NOT_APPROVED) && first.contains(TUTORIAL));
        // Reading through getAppPreferences checks that the app object sees the same stored flag
        // the start cleared.
        assertFalse(app.getAppPreferences().shouldShowDeactivateMessage());

        List<String> second = startMainAndReadDialogs();
        // Of the four, only the not-approved message comes back, so the other three actions are
        // one-time.
        assertEquals(second.toString(), 1, second.size());
        assertEquals(NOT_APPROVED, second.get(0));
    }

    @Test
    public void nothingIsShownWhenNoActionIsEligible() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("rate_app_shown", true).putBoolean("tutorials_enabled", false).commit();

        // With these flags preset for this account, the start adds no DialogFragment at all.
        assertEquals(0, startMainAndReadDialogs().size());
    }
}
