/*
 * Checks on the Robolectric host, against the local test server, that the profiles an unpaid male
 * user's search grid puts on screen end up in his server record after a minute, and that a female
 * user's never do. Each test first registers a member of the other gender, so the search has
 * someone to show. It then registers the logged-in user whose record is read. showResults gets at
 * least one cell on screen and scrolled before the clock is advanced.
 */
package com.galbeto.sdk.queue;

import static org.junit.Assert.assertTrue;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestMembers;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.fragment.advancedsearch.BaseGridFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.ProfileAction;

/** The search results shown to a user are reported to the server: by unpaid men only, every minute. */
@RunWith(RobolectricTestRunner.class)
public class ProfileQueueTest {

    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();

    @Test
    public void anUnpaidMansShownResultsAreReportedEveryMinute() {
        // The id returned for her is the value looked for in my shownProfiles record, so
        // register's result is the member id the server records.
        String her = TestAccounts.register(Gender.FEMALE, 34);
        String me = TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        showResults();

        // Advancing the main looper by 60 seconds lets the once-a-minute report come due. The
        // report reaches the server asynchronously, so its arrival is awaited rather than asserted
        // at once.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        TestServer.await("the report", () -> TestMembers.<Set<String>>serverRecord(me, "shownProfiles").contains(her));
    }

    @Test
    public void aWomansShownResultsAreNotReported() {
        TestAccounts.register(Gender.MALE, 34);
        String me = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        ActivityController<MainActivity> main = showResults();

        main.pause().stop();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // A one-element array lets the anonymous listener set the flag, since it can only capture
        // effectively final locals.
        boolean[] answered = {false};
        Object listener = new Object() {
            void onServerAction(ProfileAction action) {
                answered[0] = true;
            }
        };
        app.getNetworkManager().registerServerActions(listener, ProfileAction.class);
        // A fresh profile request gives a later round trip to wait for, so the empty-record check
        // runs after that answer rather than straight after the idle minute.
        app.getNetworkManager().requestProfile();
        TestServer.await("a later request", () -> answered[0]);
        // Checking for an empty set, not just the absence of one id, shows that nothing at all was
        // reported for this user.
        assertTrue(TestMembers.<Set<String>>serverRecord(me, "shownProfiles").isEmpty());
    }

    /** Opens the home and scrolls its results a little, as a user looking at them does. */
    private ActivityController<MainActivity> showResults() {
        ActivityController<MainActivity> main = TestMembers.startMain();
        BaseGridFragment results = TestMembers.results(main.get());
        // The scroll happens only once the RecyclerView has a laid-out child, so there is at least
        // one result on screen when it moves.
        TestServer.await("a result on screen", () -> results.recyclerView.getChildCount() > 0);
        results.recyclerView.scrollBy(0, 1);
        return main;
    }
}
