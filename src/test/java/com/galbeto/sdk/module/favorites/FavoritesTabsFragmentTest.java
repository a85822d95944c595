/*
 * Robolectric tests that register accounts, like some of them and open the favorites screen
 * through the app's fragment mediator, then read the list rows, the filter tabs and the empty
 * view. Each register call leaves the new account as the current user, so the account registered
 * last is the one whose likes are listed. The showFavorites helpers wait until the main content is
 * a FavoritesTabsFragment. The names helper turns each row's user_name text back into a login, so
 * rows can be compared with the logins read from the user manager.
 */
package com.galbeto.sdk.module.favorites;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestMembers;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import tn.network.core.models.data.profile.Gender;

/** The favorites screen: the members the user liked, under the all and online tabs, or its empty state. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTabsFragmentTest {

    /**
     * Shared by the helpers, which reach the fragment mediator and user manager through it.
     */
    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();

    @Test
    public void likedMembersAreListedUnderAllAndOnline() {
        String anna = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        String carla = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        // Registered last, so this account is the logged-in one, and the like calls below are made
        // for it.
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        TestMembers.like(anna);
        TestMembers.like(carla);

        MainActivity activity = showFavorites();
        RecyclerView list = activity.findViewById(android.R.id.list);
        // The rows arrive from the server after the screen opens, so the test polls for both of
        // them instead of asserting at once.
        TestServer.await("two favorites", () -> list.getChildCount() == 2);
        // Sets are compared because the test does not fix the order of the rows.
        Set<String> expected = new HashSet<>();
        expected.add(login(anna));
        expected.add(login(carla));
        assertEquals(expected, names(list));
        TabLayout tabs = activity.findViewById(ViewIds.favorites_filter_indicator);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.empty_view).getVisibility());

        // Index 1 is the second tab; the expected set is unchanged, so both freshly registered
        // members must count as online here.
        tabs.getTabAt(1).select();
        TestServer.await("online tab", () -> list.getChildCount() == 2);
        assertEquals(expected, names(list));

        // Back from a member's profile, the online tab is still the one shown selected.
        app.getFragmentMediator().showProfile(anna);
        // Idling the main looper runs the posted fragment transaction, so the profile is on screen
        // before back is pressed.
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The TabLayout is looked up again rather than reusing tabs, so the check reads whichever
        // view is attached after returning.
        assertEquals(1, ((TabLayout) activity.findViewById(ViewIds.favorites_filter_indicator)).getSelectedTabPosition());
    }

    @Test
    public void aMemberLikedWhileAwayIsListedOnReturn() {
        String anna = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        String carla = TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        TestMembers.like(anna);
        // The controller is kept so the test can drive the activity's lifecycle by hand below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        showFavorites(controller.get());
        RecyclerView list = controller.get().findViewById(android.R.id.list);
        TestServer.await("one favorite", () -> list.getChildCount() == 1);

        // The second like happens while the activity is stopped, and the same list reference must
        // show two rows after start and resume. This proves the screen reloads on return rather
        // than only when it is first created.
        controller.pause().stop();
        TestMembers.like(carla);
        controller.start().resume();
        TestServer.await("both favorites", () -> list.getChildCount() == 2);
    }

    @Test
    public void withNoFavoritesTheEmptyViewShowsAndTheTabsHide() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        MainActivity activity = showFavorites();
        // The empty view becoming visible is the sign that the server's answer has been handled.
        TestServer.await("favorites answer", () -> activity.findViewById(ViewIds.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(ViewIds.favorites_filter_indicator).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(android.R.id.list)).getChildCount());
    }

    private MainActivity showFavorites() {
        return showFavorites(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * Takes an activity that is already set up, so a caller holding a controller can keep driving
     * its lifecycle.
     */
    private MainActivity showFavorites(MainActivity activity) {
        app.getFragmentMediator().showContacts();
        TestServer.await("favorites screen", () -> TestMembers.content(activity) instanceof FavoritesTabsFragment);
        return activity;
    }

    private String login(String userId) {
        // The row text begins with this login, which is how names matches rows to accounts.
        return app.getUserManager().getProfile(userId).getLogin();
    }

    private static Set<String> names(RecyclerView list) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = ((TextView) list.getChildAt(i).findViewById(ViewIds.user_name)).getText().toString();
            // A row reading "anna1, 34" yields "anna1". Text without ", " makes indexOf return -1,
            // and substring then throws StringIndexOutOfBoundsException.
            names.add(text.substring(0, text.indexOf(", ")));
        }
        return names;
    }
}
