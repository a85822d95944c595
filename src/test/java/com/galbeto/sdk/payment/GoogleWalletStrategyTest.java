/*
 * Robolectric tests of store purchases, each using its own TestStore, which binds the billing
 * service and opens the payment page from the side menu. Without a queued purchase, tapping an
 * item leads to the failed step, and no store screen is requested. A purchase reported for another
 * package ends with no pending data and the server not counting the user as paid. A purchase
 * queued while the purchase-started flag is set is sent as soon as the page opens, and leads to
 * the success step.
 */
package com.galbeto.sdk.payment;

import static com.galbeto.sdk.payment.TestStore.awaitItems;
import static com.galbeto.sdk.payment.TestStore.step;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.activity.PaymentActivity;
import com.galbeto.sdk.ui.fragment.payment.FailedPaymentFragment;
import com.galbeto.sdk.ui.fragment.payment.SuccessPaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tn.network.core.models.data.profile.Gender;

/** Purchases through the store: what the store refuses, what the server refuses, and an unfinished one. */
@RunWith(RobolectricTestRunner.class)
public class GoogleWalletStrategyTest {

    /**
     * JUnit creates a new test instance per test, so each test binds a fresh service with no
     * purchases queued.
     */
    private final TestStore store = new TestStore();

    @Test
    public void storeThatSellsNothingShowsTheFailedPage() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        PaymentActivity page = store.openFromSideMenu();
        awaitItems(page, ViewIds.payment_items_container, 3).getChildAt(0).performClick();

        TestServer.await("failed page", () -> step(page) instanceof FailedPaymentFragment);
        // A null last IntentSenderRequest shows the page never launched a buy intent.
        assertNull("no store screen opened", org.robolectric.Shadows.shadowOf(page).getLastIntentSenderRequest());
    }

    @Test
    public void purchaseTheServerRefusesIsDroppedAndNotRetried() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        PaymentActivity page = store.openFromSideMenu();
        ViewGroup items = awaitItems(page, ViewIds.payment_items_container, 3);
        // The order names a package other than the app's, which the test expects the server to
        // refuse.
        store.payInStore("membership.7", "com.example.other");
        items.getChildAt(0).performClick();
        // A null answer makes answerStore deliver the store screen's own intent as the result
        // data.
        store.answerStore(page, Activity.RESULT_OK, null);

        // The latest dialog is the wait dialog shown during the purchase, and its closing marks
        // the end of the flow.
        TestServer.await("wait dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(store.app.getAppPreferences().getPendingPurchaseData());
        assertFalse(store.serverSaysPaid());
    }

    @Test
    public void purchaseWhoseStoreAnswerNeverCameIsSentOnceTheStoreIsBack() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        store.payInStore("membership.30", "com.galbeto.sdk");
        // The queued purchase and the started flag are set before the page opens, as if an earlier
        // purchase never got its store answer.
        store.app.getAppPreferences().setPurchaseStarted(true);

        PaymentActivity page = store.openFromSideMenu();
        TestServer.await("purchase accepted", () -> step(page) instanceof SuccessPaymentFragment);
        // Success must also clear the started flag, so the purchase is not sent again on a later
        // start.
        assertFalse(store.app.getAppPreferences().isPurchaseStarted());
        assertTrue(store.serverSaysPaid());
    }
}
