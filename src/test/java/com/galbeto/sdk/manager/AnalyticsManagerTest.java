/*
 * Registers a woman, starts the main screen, waits for her own profile to load, then shows the
 * activities screen and reads Robolectric's captured log. The last DataLayer screenView entry for
 * MATCHES_LIST must carry her id, gender, registration way and market. A FirebaseAnalytics entry
 * must name her id.
 */
package com.galbeto.sdk.manager;

import static org.junit.Assert.assertTrue;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.ProfileAction;

/** Screens are tracked through the Tag Manager stand-in with the user's data; Firebase knows the user. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void aTrackedScreenIsPushedWithTheOwnProfilesAnalyticsData() {
        DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
        String id = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        Robolectric.buildActivity(MainActivity.class).setup();
        ProfileAction own = new ProfileAction();
        app.getNetworkManager().executeAsync(own);
        // The pushed user fields come from the own profile, so it is loaded before the screen is
        // shown.
        TestServer.await("own profile", () -> own.getResponse() != null);

        app.getFragmentMediator().showActivities();
        ShadowLooper.idleMainLooper();

        String push = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DataLayer")) {
            // Keeps the last matching entry, so a later push for the same screen replaces an
            // earlier one.
            push = item.msg.startsWith("screenView ") && item.msg.contains("screenViewName=MATCHES_LIST") ? item.msg : push;
        }
        // The failure message is the push itself, or null when no entry matched.
        assertTrue(String.valueOf(push), push != null && push.contains("userId=" + id) && push.contains("gender=FEMALE")
                && push.contains("regActionWay=form") && push.contains("market=GooglePlay"));
        boolean firebaseUser = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            firebaseUser |= item.msg.equals("User id: " + id);
        }
        assertTrue(firebaseUser);
    }
}
