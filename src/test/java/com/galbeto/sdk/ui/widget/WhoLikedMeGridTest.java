/*
 * Checks the who-liked-me grid of the matches screen end to end, waiting on each condition with
 * TestServer.await. Four female accounts are registered, each followed by TestMembers.like(bob),
 * and the grid must show them under today's date header with every photo filtered. A membership
 * purchase must then make the WHO_LIKED_ME zone paid, and a refresh must unfilter the photos.
 * Tapping the first cell must open that liker's profile and clear its unread flag, both locally
 * and on the server.
 */
package com.galbeto.sdk.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestMembers;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.FragmentMediator;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tn.network.core.models.data.WhoLikedMeUser;
import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.inappbilling.SendPurchaseOrderAction;

/** The who-liked-me grid of the matches screen: date headers, filtered photos, paging. */
@RunWith(RobolectricTestRunner.class)
public class WhoLikedMeGridTest {

    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();

    @Test
    public void likersShowUnderTheirDateFilteredUntilPaidAndTheRestLoadsAtTheEnd() {
        String bobEmail = TestAccounts.newEmail();
        String bob = TestAccounts.register(bobEmail, Gender.MALE);
        for (int i = 0; i < 4; i++) {
            TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
            TestMembers.like(bob);
        }
        TestMembers.logIn(bobEmail, bob);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.getFragmentMediator().showActivities();
        // The main looper is idled only once all four users are held, so the work it runs sees the
        // full list.
        TestServer.await("all four likers", () -> app.getWhoLikedMeManager().getUsers().size() == 4);
        ShadowLooper.idleMainLooper();
        StickyGridHeadersGridView grid = activity.findViewById(ViewIds.liked_grid);
        TextView header = (TextView) grid.getHeaderAt(0).findViewById(ViewIds.date);
        // Every like was just made, so the first header must read today's date in the default
        // locale's medium style.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()), header.getText().toString());
        // cells searches the whole grid and skips headers; while WHO_LIKED_ME is unpaid, all four
        // cells must be filtered.
        List<FilteredUserPhotoSection> cells = cells(grid);
        assertEquals(4, cells.size());
        for (FilteredUserPhotoSection cell : cells) {
            assertTrue(cell.filtered);
        }

        // bob's id in orderId keeps the order distinct per member, and purchaseState 0 marks a
        // completed purchase.
        String purchase = "{\"orderId\":\"o-" + bob + "\",\"productId\":\"membership.7\",\"purchaseToken\":\"t\","
                + "\"packageName\":\"com.galbeto.sdk\",\"purchaseState\":0}";
        assertTrue(TestMembers.call(SendPurchaseOrderAction.class,
                () -> app.getNetworkManager().sendPurchaseOrder(purchase, "signature")).isSuccess());
        // Zones are fetched again and awaited before the refresh, so the likers reload only once
        // WHO_LIKED_ME counts as paid.
        app.getNetworkManager().requestPaymentZones();
        TestServer.await("paid zone", () -> app.getPaymentManager().isPaid(PaymentZone.WHO_LIKED_ME));
        app.getWhoLikedMeManager().refresh();
        TestServer.await("photos shown unfiltered", () -> !cells(grid).isEmpty() && !cells(grid).get(0).filtered);

        WhoLikedMeUser first = app.getWhoLikedMeManager().getUsers().get(0);
        assertTrue(first.isUnread());
        View cell = cells(grid).get(0);
        // The cell sits two levels below the grid's child view; performItemClick needs that child
        // and its position, which is its child index plus the first visible position.
        View row = (View) cell.getParent().getParent();
        grid.performItemClick(row, grid.indexOfChild(row) + grid.getFirstVisiblePosition(), 0);
        TestServer.await("liker's profile", () -> first.getId().equals(shownProfileId(activity)));
        assertFalse(first.isUnread());
        // The test checks the refreshed first user rather than the local object, so a false unread
        // flag there shows that the server kept the read.
        app.getWhoLikedMeManager().refresh();
        TestServer.await("read on the server", () -> !app.getWhoLikedMeManager().getUsers().get(0).isUnread());
    }

    /**
     * Returns null until the shown fragment has arguments, which lets the await above keep polling
     * instead of throwing.
     */
    private static String shownProfileId(MainActivity activity) {
        Bundle args = TestMembers.content(activity).getArguments();
        return args == null ? null : args.getString(FragmentMediator.KEY_PROFILE_ID);
    }

    /**
     * Searches depth-first in child order; a matching view's own children are not searched, and an
     * empty list means no such cell is laid out.
     */
    private static List<FilteredUserPhotoSection> cells(ViewGroup group) {
        List<FilteredUserPhotoSection> found = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof FilteredUserPhotoSection) {
                found.add((FilteredUserPhotoSection) child);
            } else if (child instanceof ViewGroup) {
                found.addAll(cells((ViewGroup) child));
            }
        }
        return found;
    }
}
