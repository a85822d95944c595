/*
 * Drives MainActivity from login, on a tablet, through the side menu, back presses and log out.
 * startMain builds and sets up the activity and idles the looper. settle steps the drawer's slide
 * to its end, openMenu clicks the toolbar menu button and settles, and chooseMenuEntry clicks an
 * adapter row by its title. Tests combine these in order: open the menu, choose an entry, settle,
 * then assert the current fragment, drawer state and toolbar title.
 */
package com.galbeto.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.contactus.view.ContactUsFragment;
import com.galbeto.sdk.likeornot.LikeOrNotFragment;
import com.galbeto.sdk.model.SlideMenuItem;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.module.favorites.FavoritesTabsFragment;
import com.galbeto.sdk.module.profile.bn.OwnProfileFragmentBN;
import com.galbeto.sdk.module.settings.bn.NotificationSettingsFragmentBN;
import com.galbeto.sdk.tmpl.bn.ui.activity.AuthActivity;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.fragment.BaseAuthFragment;
import com.galbeto.sdk.ui.fragment.MatchesFragment;
import com.galbeto.sdk.ui.fragment.home.HomeFragment;
import com.galbeto.sdk.ui.fragment.home.TabletStartFragment;
import com.galbeto.sdk.ui.messaging.fragment.CommunicationsFragment;
import com.galbeto.sdk.ui.widget.banner.SideBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.ProfileAction;

/** The main screen: start, side menu, back and log out, through the template's main activity. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();

    static MainActivity startMain(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling after setup runs posted work, such as fragment transactions and the redirect to
        // AuthActivity when no one is logged in, before the caller asserts anything.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Lets the drawer's slide run to its end (the host draws no frames). */
    static DrawerLayout settle(MainActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(ViewIds.activity_main_root);
        // 60 steps of 20 ms advance 1.2 seconds of clock. Each step is followed by computeScroll,
        // which moves the drawer along its slide; tests rely on it having reached its end by then.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        return drawer;
    }

    static DrawerLayout openMenu(MainActivity activity) {
        activity.findViewById(ViewIds.menu_button).performClick();
        return settle(activity);
    }

    @Test
    public void loginOpensTheMainScreenOnHomeWithTheToolbarTitle() {
        // AuthActivity is up before the account is registered, so the login that register leaves
        // in place is seen by the auth screen. The screen then starts MainActivity and finishes
        // itself.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(auth.isFinishing());

        MainActivity main = startMain(next);
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        Toolbar toolbar = (Toolbar) main.findViewById(ViewIds.toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // Home's toolbar title is "Search", not "Home", which is also what the last row of
        // sections expects.
        assertEquals("Search", toolbar.getTitle().toString());
    }

    @Test
    @Config(qualifiers = "sw720dp")
    public void aTabletStartsOnTheStartScreenHoldingTheAuthScreen() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        Fragment start = auth.getSupportFragmentManager().findFragmentById(ViewIds.content_container);
        assertEquals(TabletStartFragment.class, start.getClass());
        assertTrue(start.getChildFragmentManager().findFragmentById(ViewIds.start_connect_container) instanceof BaseAuthFragment);
    }

    @Test
    public void sideMenuShowsTheUserAndLeadsToEachSection() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        // The current user is read right after registration and the header is compared against it
        // as login, comma, space, age. A login of m1 aged 34 gives "m1, 34".
        Profile user = app.getUserManager().getCurrentUser();
        MainActivity main = startMain(null);
        DrawerLayout drawer = openMenu(main);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(user.getLogin() + ", " + user.getAge(),
                ((TextView) main.findViewById(ViewIds.side_menu_header_name)).getText().toString());
        // The location is compared as literal text, so this assertion depends on the location the
        // test accounts are registered with.
        assertEquals("Berlin, Germany", ((TextView) main.findViewById(ViewIds.side_menu_header_location)).getText().toString());

        // Each row holds a menu title, the fragment class that entry must show, and the toolbar
        // title expected after it. Home comes last, so the loop ends back on home with the title
        // "Search".
        Object[][] sections = {{"Chats", CommunicationsFragment.class, "Chats"},
                {"Matches", MatchesFragment.class, "Matches"}, {"Favorites", FavoritesTabsFragment.class, "Favorites"},
                {"My profile", OwnProfileFragmentBN.class, "My profile"}, {"Like or not", LikeOrNotFragment.class, "Like or not"},
                {"Notification settings", NotificationSettingsFragmentBN.class, "Notification settings"},
                {"Contact us", ContactUsFragment.class, "Contact us"}, {"Home", HomeFragment.class, "Search"}};
        for (Object[] section : sections) {
            // The menu is reopened on every pass, because choosing an entry must leave the drawer
            // closed, as the assertFalse below checks.
            openMenu(main);
            chooseMenuEntry(main, (String) section[0]);
            settle(main);
            assertEquals(section[1], main.getCurrentFragment().getClass());
            assertFalse((String) section[0], drawer.isDrawerOpen(Gravity.LEFT));
            assertEquals(section[2], ((Toolbar) main.findViewById(ViewIds.toolbar)).getTitle().toString());
        }

        // The banner is looked for only after the payment manager reports the SIDE_MENU zone
        // enabled, which waits on the offers from the server.
        TestServer.await("the payment offers", () -> app.getPaymentManager().isZoneEnabled(PaymentZone.SIDE_MENU));
        ListView menu = (ListView) openMenu(main).findViewById(ViewIds.left_menu_list);
        // A ListView has child views only for rows in view, so the list is moved to its last row
        // and settled before its children are searched for the banner.
        menu.setSelection(menu.getCount() - 1);
        settle(main);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof SideBanner) {
                menu.getChildAt(i).performClick();
            }
        }
        assertEquals(PaymentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Matches entries by exact SlideMenuItem title through the adapter, so a row need not be laid
     * out and the drawer need not be open. backClosesTheMenuThenTheCurrentScreen calls it with the
     * menu closed. The click passes a null view and uses the position as the id. A title with no
     * matching entry raises an AssertionError naming it.
     */
    static void chooseMenuEntry(MainActivity activity, String title) {
        ListView menu = (ListView) activity.findViewById(ViewIds.left_menu_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equals(((SlideMenuItem) menu.getAdapter().getItem(i)).getTitle())) {
                menu.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    @Test
    public void backClosesTheMenuThenTheCurrentScreen() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        MainActivity main = startMain(null);
        // Notification settings is chosen first, so the drawer is then opened over a screen other
        // than home.
        chooseMenuEntry(main, "Notification settings");
        DrawerLayout drawer = openMenu(main);

        // The first back only closes the drawer and the current screen stays. The second back
        // returns to home without finishing the activity. The third, pressed on home, finishes it.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(NotificationSettingsFragmentBN.class, main.getCurrentFragment().getClass());

        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logOutClearsTheSessionReturnsToAuthAndLocksTheDrawer() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        MainActivity main = startMain(null);
        DrawerLayout drawer = openMenu(main);
        chooseMenuEntry(main, "Log out");

        assertFalse(app.getNetworkManager().isLoggedIn());
        // After log out the drawer is locked closed, so it cannot be swiped open on the way to the
        // auth screen.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.LEFT));
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        List<ProfileAction> answers = new ArrayList<>();
        // The listener collects every ProfileAction answer. The first answer after log out must be
        // a failure, since the request no longer carries a session.
        app.getNetworkManager().registerServerActions(new Object() {
            public void onServerAction(ProfileAction action) {
                answers.add(action);
            }
        });
        app.getNetworkManager().requestProfile();
        TestServer.await("the server's answer", () -> !answers.isEmpty());
        assertFalse("requests no longer carry the session", answers.get(0).isSuccess());
    }

    @Test
    public void loggedOutStartGoesToAuthWithTheMenuLocked() {
        // No account is registered here, so starting the main screen redirects to AuthActivity and
        // finishes. Clicking the menu button afterwards still leaves the drawer locked and closed.
        MainActivity main = startMain(null);
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        DrawerLayout drawer = openMenu(main);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.LEFT));
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }
}
