/*
 * Robolectric tests of the matches screen in MainActivity, run against a test server. Each test
 * first builds server-side likes with TestAccounts and TestMembers. It then reaches the screen
 * through the fragment mediator and polls with TestServer.await until the matches and who-liked-me
 * managers hold the server's lists, and only then reads tabs, counters and rows. The first test
 * follows a matched row to the profile screen and checks that the read state survives a reload.
 * The second test ends the session with a wrong login and checks that a refused reload leaves the
 * shown match alone.
 */
package com.galbeto.sdk.ui.fragment;

import static com.galbeto.sdk.TestMembers.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestMembers;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.LoginData;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.FragmentMediator;
import com.galbeto.sdk.ui.widget.CounterTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.LoginAction;
import tn.phoenix.api.actions.MatchesAction;

/** The matches screen: its two tabs, their counters, and a matched row opening the profile. */
@RunWith(RobolectricTestRunner.class)
public class MatchesFragmentTest {

    /**
     * Robolectric builds a fresh application for each test, and JUnit makes a new instance per
     * test, so this field always refers to the current test's application.
     */
    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();

    @Test
    public void tabsCountWhatTheServerHoldsAndAMatchOpensItsProfileAndTurnsRead() {
        // Each like is sent as the account registered or logged in just before it. Anna and a
        // second woman both like bob, then bob logs in and likes anna back, which gives bob two
        // likers and one match.
        String bobEmail = TestAccounts.newEmail();
        String bob = TestAccounts.register(bobEmail, Gender.MALE);
        String anna = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        TestMembers.like(bob);
        TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        TestMembers.like(bob);
        TestMembers.logIn(bobEmail, bob);
        TestMembers.like(anna);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MatchesFragment matches = showMatches(activity);
        // The expected sizes follow from the setup: one match (anna) and two likers (anna and the
        // second woman).
        TestServer.await("matches and likes", () -> app.getMatchesManager().getUsers().size() == 1
                && app.getWhoLikedMeManager().getUsers().size() == 2);
        // Runs the main looper's queued work for a second, so the screen has applied the loaded
        // lists before its tab views are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(activity.getString(StringIds.who_liked_me).toUpperCase(), matches.tabLayout.getTabAt(0).getText().toString());
        assertEquals(activity.getString(StringIds.matched).toUpperCase(), matches.tabLayout.getTabAt(1).getText().toString());
        // The counters are the list sizes as text, so tab 0 shows 2 likers and tab 1 shows 1
        // match.
        assertEquals("2", counter(matches, 0));
        assertEquals("1", counter(matches, 1));

        // The matched tab holds a single row, so position 0 is anna.
        RecyclerView list = (RecyclerView) matches.getMatchedFragment().getView().findViewById(android.R.id.list);
        View row = list.getLayoutManager().findViewByPosition(0);
        String name = ((TextView) row.findViewById(ViewIds.matches_screenname)).getText().toString();
        // The row text starts with anna's login and ", ", and the failure message shows the actual
        // text.
        assertTrue(name, name.startsWith(app.getUserManager().getProfile(anna).getLogin() + ", "));
        // Clicking the row replaces the content, so the wait ends once the content is no longer
        // the MatchesFragment.
        row.performClick();
        TestServer.await("profile screen", () -> !(content(activity) instanceof MatchesFragment));
        assertEquals(anna, content(activity).getArguments().getString(FragmentMediator.KEY_PROFILE_ID));
        // Opening the profile is what marks the match read in the local list.
        assertFalse(app.getMatchesManager().getUsers().get(0).isUnread());

        // A fresh request replaces the local list with the server's copy, so the wait only passes
        // if the read state was also kept on the server.
        app.getNetworkManager().requestMatches();
        TestServer.await("matches again", () -> !app.getMatchesManager().getUsers().isEmpty()
                && !app.getMatchesManager().getUsers().get(0).isUnread());
    }

    @Test
    public void aRefusedReloadKeepsTheMatchesShown() {
        // Here only anna likes bob before he likes her back, so there is exactly one match.
        String bobEmail = TestAccounts.newEmail();
        String bob = TestAccounts.register(bobEmail, Gender.MALE);
        String anna = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        TestMembers.like(bob);
        TestMembers.logIn(bobEmail, bob);
        TestMembers.like(anna);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MatchesFragment matches = showMatches(activity);
        TestServer.await("the match", () -> app.getMatchesManager().getUsers().size() == 1);

        // A login with bob's email and a wrong password; the call helper returns once the
        // LoginAction has finished, and the matches request made after it comes back unsuccessful.
        LoginData wrong = new LoginData();
        wrong.setEmailOrPhone(bobEmail);
        wrong.setPassword("wrong password");
        TestMembers.call(LoginAction.class, () -> app.getNetworkManager().login(wrong));
        assertFalse(TestMembers.call(MatchesAction.class, () -> app.getNetworkManager().requestMatches()).isSuccess());
        // Lets the UI handle the failed answer before the list, counter and rows are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, app.getMatchesManager().getUsers().size());
        assertEquals("1", counter(matches, 1));
        RecyclerView list = (RecyclerView) matches.getMatchedFragment().getView().findViewById(android.R.id.list);
        // Only one row view is laid out, so the refused reload did not clear or duplicate the
        // shown match.
        assertEquals(1, list.getChildCount());
    }

    /**
     * The mediator's showActivities call is what brings up the matches screen, and the cast only
     * happens after the wait has seen that fragment as the content.
     */
    private MatchesFragment showMatches(MainActivity activity) {
        app.getFragmentMediator().showActivities();
        TestServer.await("matches screen", () -> content(activity) instanceof MatchesFragment);
        return (MatchesFragment) content(activity);
    }

    /**
     * Returns null when the tab has no custom view, so a missing counter fails the comparison
     * instead of throwing.
     */
    private static String counter(MatchesFragment fragment, int tab) {
        CounterTabLayout tabs = fragment.tabLayout;
        View custom = tabs.getTabAt(tab).getCustomView();
        return custom == null ? null : ((TextView) custom.findViewById(ViewIds.tab_counter)).getText().toString();
    }
}
