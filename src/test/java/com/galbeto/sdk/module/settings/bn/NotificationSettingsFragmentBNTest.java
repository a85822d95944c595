/*
 * Robolectric tests for the notification settings screen, opened through
 * FragmentMediator.showNotificationSettings. FinishedActions counts completed
 * NotificationSubscriptionsAction runs. The first test waits for the one made at login, toggles
 * two switches and waits for a second run after the screen stops. A fresh action then confirms
 * what the server stored. The second test unregisters the notification manager from the event bus,
 * so no settings load at login. The empty view then shows until an action run by hand delivers
 * them.
 */
package com.galbeto.sdk.module.settings.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.FinishedActions;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.tmpl.bn.ui.FragmentMediator;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.rey.material.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import tn.network.core.models.data.notification.NotificationSubscriptionsData;
import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.NotificationSubscriptionsAction;

/** The notification settings screen: switches from the server, saved when the screen stops. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsFragmentBNTest {

    private DatingApplication app;

    @Before
    public void setUp() {
        // Set before each test, so the tests' open helper and both test bodies share the same
        // application object.
        app = (DatingApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void switchesLoadFromTheServerAndAChangeIsSavedWhenTheScreenStops() {
        // Recording starts before registering, so the settings load that the login triggers is
        // counted as the first.
        FinishedActions finished = FinishedActions.record(app);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        finished.await(NotificationSubscriptionsAction.class, 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ExpandableListView list = open(controller.get());

        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // The first group holds five switches and the second three.
        assertEquals(5, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(3, list.getExpandableListAdapter().getChildrenCount(1));
        // Positions count the flattened rows of the expanded groups. Position 0 is the first group
        // header and 1 to 5 are its children. Position 6 is the second header, so 7 is the second
        // group's first child.
        CheckBox winks = (CheckBox) list.getChildAt(1);
        assertEquals("Winks", winks.getText().toString());
        assertTrue(winks.isChecked());
        assertEquals("Personal alerts", ((CheckBox) list.getChildAt(7)).getText().toString());

        // The checkbox is unchecked right after the click, so the toggle is applied at once, not
        // after a server reply.
        list.performItemClick(winks, 1, 0);
        assertFalse(winks.isChecked());
        list.performItemClick(list.getChildAt(7), 7, 0);
        // Stopping the screen is what saves the changes; the count of 2 waits until a second
        // subscriptions action has finished.
        controller.pause().stop();
        finished.await(NotificationSubscriptionsAction.class, 2);

        // A new action that the screen never saw reads the settings back, so the assertions check
        // what the server kept.
        NotificationSubscriptionsAction load = new NotificationSubscriptionsAction();
        app.getNetworkManager().executeAsync(load);
        TestServer.await("stored settings", () -> load.getResponse() != null);
        NotificationSubscriptionsData stored = load.getResponse().getData();
        assertFalse(stored.isActivityWinkNotificationEnabled());
        // The message and admin-alert switches were not touched, so they keep the values loaded at
        // login.
        assertTrue(stored.isActivityMessageNotificationEnabled());
        assertTrue(stored.getSubscriptionSettings().getStateAdminAlertsEmail().isEnabled());
        // The parsed data's switch reads the flag that came from the server.
        assertFalse(stored.getSubscriptionSettings().getStatePersonalAlertsEmail().isEnabled());
    }

    @Test
    public void beforeTheSettingsHaveLoadedTheEmptyViewShowsUntilTheyArrive() {
        // The settings a login loads have not come: the manager hears no login.
        app.getEventBus().unregister(app.getNotificationManager());
        TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = open(activity);

        // The check uses != VISIBLE because the list may be either GONE or INVISIBLE while empty.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.notifications_empty_view).getVisibility());
        assertTrue(list.getVisibility() != View.VISIBLE);

        // The screen stays open; it must react to this action's result on its own to swap the
        // empty view for the list.
        app.getNetworkManager().executeAsync(new NotificationSubscriptionsAction());
        TestServer.await("list shown", () -> list.getVisibility() == View.VISIBLE);
        assertTrue(activity.findViewById(ViewIds.notifications_empty_view).getVisibility() != View.VISIBLE);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }

    private ExpandableListView open(MainActivity activity) {
        ((FragmentMediator) app.getFragmentMediator()).showNotificationSettings();
        ShadowLooper.idleMainLooper();
        return activity.findViewById(ViewIds.settings_list);
    }
}
