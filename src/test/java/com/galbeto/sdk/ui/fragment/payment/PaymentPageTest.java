/*
 * Tests of PaymentActivity against the test server, with TestStore opening the page from the app's
 * offers, waiting for package rows through awaitItems, and playing the store's side through
 * payInStore and answerStore. A purchase test registers a user, opens the page, waits for the
 * rows, arranges the store's answer for a product, clicks a package or continue to start buying,
 * and answers the store's request. It then checks the page's step fragment, the server's paid
 * state and the payment and user managers. The cases cover the entry prompts, the need for a
 * login, membership followed by features, stopping mid-purchase, the mobile site way, a feature
 * purchase, nothing listed, and cancel with retry.
 */
package com.galbeto.sdk.ui.fragment.payment;

import static com.galbeto.sdk.payment.TestStore.awaitItems;
import static com.galbeto.sdk.payment.TestStore.step;
import static com.galbeto.sdk.payment.TestStore.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestMembers;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.LoginData;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.payment.TestStore;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.activity.PaymentActivity;
import com.galbeto.sdk.ui.widget.banner.WhoLikedMeBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;
import org.robolectric.shadows.ShadowDialog;

import tn.network.core.models.data.payment.PaymentWay;
import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.inappbilling.SendPurchaseOrderAction;

/** The payment page: opened from the app's offers, membership and feature packages, buying through the store, the mobile site. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest {

    /**
     * A fresh TestStore per test; its app field is the application used throughout.
     */
    private final TestStore store = new TestStore();

    @Test
    public void sideMenuAndGateOpenTheMembershipPageOfTheirZone() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        PaymentActivity page = store.openFromSideMenu();
        // The side menu page lists three membership packages and shows the side menu prompt.
        ViewGroup items = awaitItems(page, ViewIds.payment_items_container, 3);
        assertEquals(store.app.getString(StringIds.payment_prompt_from_side_menu), text(page, ViewIds.payment_prompt));
        assertEquals("Membership 7 days ", ((TextView) items.getChildAt(0).findViewById(ViewIds.title)).getText().toString());
        assertEquals("USD92.00", ((TextView) items.getChildAt(2).findViewById(ViewIds.price_total)).getText().toString());
        // Only the first row is selected when the page opens.
        assertTrue("the store's default package is selected", items.getChildAt(0).isSelected());
        assertFalse(items.getChildAt(1).isSelected() || items.getChildAt(2).isSelected());

        // The banner is built with a null attribute set. Clicking it starts an intent, which is
        // read back from the shadow application and started as a second page.
        WhoLikedMeBanner gate = new WhoLikedMeBanner(store.app, null);
        gate.initialize();
        gate.performClick();
        PaymentActivity gatePage = TestStore.start(shadowOf(store.app).getNextStartedActivity());
        awaitItems(gatePage, ViewIds.payment_items_container, 3);
        assertEquals(store.app.getString(StringIds.payment_prompt_from_who_liked_me), text(gatePage, ViewIds.payment_prompt));
    }

    @Test
    public void thePageNeedsALoggedInUser() {
        String email = TestAccounts.newEmail();
        TestAccounts.register(email, Gender.MALE);
        // Waits until the side menu zone has a payment variant before the side banner is created
        // and clicked.
        TestServer.await("payment zones", () -> store.app.getPaymentManager().getPaymentVariant(PaymentZone.SIDE_MENU) != null);
        store.app.getUiHelper().createSideBanner().performClick();
        // The offer intent is captured without starting it, so the page only opens after the
        // session has ended.
        Intent offer = shadowOf(store.app).getNextStartedActivity();
        logIn(email, "wrong-password");
        TestServer.await("session ended", () -> !store.app.getNetworkManager().isLoggedIn());

        // Started without a logged-in user, the page finishes itself at once.
        assertTrue(TestStore.start(offer).isFinishing());
    }

    @Test
    public void buyingAMembershipMakesTheUserPaidAndTheFeaturesFollow() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        ActivityController<MainActivity> main = TestMembers.startMain();
        Intent offer = store.offerFromSideMenu();
        // The main activity pauses before the page is built and stops after it, following the
        // lifecycle order of one activity opening over another.
        main.pause();
        ActivityController<PaymentActivity> opened = Robolectric.buildActivity(PaymentActivity.class, offer).setup();
        main.stop();
        PaymentActivity page = opened.get();
        ViewGroup items = awaitItems(page, ViewIds.payment_items_container, 3);
        // The store is arranged to sell membership.30 before the second row is clicked, and
        // answerStore then returns RESULT_OK to the page.
        store.payInStore("membership.30", "com.galbeto.sdk");
        items.getChildAt(1).performClick();
        store.answerStore(page, Activity.RESULT_OK, null);

        // After the payment the same page turns to two feature packages with the success prompt,
        // and the server records the user as paid.
        ViewGroup features = awaitItems(page, ViewIds.payment_features_container, 2);
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.payment_successful_prompt).getVisibility());
        assertEquals("Features 30 days ", ((TextView) features.getChildAt(1).findViewById(ViewIds.payment_feature_title)).getText().toString());
        assertTrue(store.serverSaysPaid());

        // Leaving the page: the main screen is back before the page is gone, and reads the user anew.
        opened.pause();
        main.restart().resume();
        opened.stop().destroy();
        TestServer.await("the paid user read anew", () -> store.app.getUserManager().getCurrentUser().isPaid());
        // The success message appears as the latest dialog.
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(store.app.getString(StringIds.payment_is_successful), message.getText().toString());
    }

    @Test
    public void aPageStoppedWhileThePaidOffersLoadOffersTheFeaturesWhenBack() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        ActivityController<PaymentActivity> opened = Robolectric.buildActivity(PaymentActivity.class, store.offerFromSideMenu()).setup();
        PaymentActivity page = opened.get();
        ViewGroup items = awaitItems(page, ViewIds.payment_items_container, 3);
        store.payInStore("membership.30", "com.galbeto.sdk");
        items.getChildAt(1).performClick();
        // The user leaves the page once the server has taken the order, before the new offers come.
        store.app.getNetworkManager().registerServerActions(new Object() {
            void onServerAction(SendPurchaseOrderAction order) {
                new Handler(Looper.getMainLooper()).post(() -> opened.pause().stop());
            }
        });
        store.answerStore(page, Activity.RESULT_OK, null);
        // The wait ends once the side menu offers have turned to feature packages, which happens
        // while the page is stopped.
        TestServer.await("the paid user's offers", () -> store.app.getPaymentManager()
                .getPaymentVariant(PaymentZone.SIDE_MENU).getFirstAction().startsWith("features"));

        // Coming back, the page shows the two feature rows that loaded while it was stopped.
        opened.restart().resume();
        awaitItems(page, ViewIds.payment_features_container, 2);
    }

    @Test
    public void mobileSiteWayOpensTheSitesPaymentPage() {
        String me = TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        // The server record switches this user to the mobile site way, and requestPaymentZones
        // reloads the zones so the variant reflects it.
        TestMembers.setServerRecord(me, "paymentWay", "MOB_SITE");
        store.app.getNetworkManager().requestPaymentZones();
        TestServer.await("the site's offers", () -> store.app.getPaymentManager().getPaymentVariant(PaymentZone.SIDE_MENU) != null
                && store.app.getPaymentManager().getPaymentVariant(PaymentZone.SIDE_MENU).getPaymentWay() == PaymentWay.MOB_SITE);
        PaymentActivity page = store.openFromSideMenu();

        // On this way the toolbar is hidden and the web view loads the server URL with the side
        // menu's zone name.
        assertEquals(View.GONE, page.findViewById(ViewIds.toolbar).getVisibility());
        WebView site = (WebView) page.findViewById(ViewIds.payment_web_view);
        String url = shadowOf(site).getLastLoadedUrl();
        assertEquals(store.app.getServerSettings().serverUrl + "/mobsite?via=" + PaymentZone.SIDE_MENU.getPhoenixZone(), url);
        View progress = page.findViewById(ViewIds.payment_progress_bar);
        // The progress bar stays visible until onPageFinished is called, here through the shadow's
        // web view client.
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(site).getWebViewClient().onPageFinished(site, url);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void paidUserBuysAFeaturePackageAndTheSuccessPageShowsTheContactInfo() {
        registerPaidUser();
        PaymentActivity page = store.openFromSideMenu();
        ViewGroup features = awaitItems(page, ViewIds.payment_features_container, 2);
        // The success prompt stays hidden because nothing was paid on this page yet; the second
        // feature row starts selected.
        assertEquals(View.GONE, page.findViewById(ViewIds.payment_successful_prompt).getVisibility());
        assertTrue("the dearest package is preselected", features.getChildAt(1).isSelected());
        store.payInStore("features.30", "com.galbeto.sdk");
        // Continue buys the selected package, features.30, which the store is arranged to sell.
        page.findViewById(ViewIds.payment_button_continue).performClick();
        store.answerStore(page, Activity.RESULT_OK, null);

        TestServer.await("success page", () -> step(page) instanceof SuccessPaymentFragment);
        assertEquals("Our billing hotline: +1 555 0199", text(page, ViewIds.payment_hotline));
        assertEquals("The charge will be shown on your statement as APP MEMBERSHIP +1 555 0199",
                text(page, ViewIds.payment_card_statement));
        // With every package bought, the server enables nothing more in the side menu zone.
        assertFalse("the server offers nothing more", store.app.getPaymentManager().isZoneEnabled(PaymentZone.SIDE_MENU));
        page.findViewById(ViewIds.close_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void continueWithNoFeaturePackageListedBuysNothing() {
        registerPaidUser();
        // The store can't be reached, so no package is listed.
        shadowOf(store.app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        PaymentActivity page = store.openFromSideMenu();
        page.findViewById(ViewIds.payment_button_continue).performClick();
        assertNull(shadowOf(page).getLastIntentSenderRequest());
    }

    @Test
    public void cancelledPurchaseShowsTheFailedPageAndRetryStartsItAgain() {
        String me = TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        PaymentActivity page = store.openFromSideMenu();
        ViewGroup items = awaitItems(page, ViewIds.payment_items_container, 3);
        store.payInStore("membership.90", "com.galbeto.sdk");
        items.getChildAt(2).performClick();
        // The purchase is cancelled with a RESPONSE_CODE extra; answerStore returns the request
        // the page made, which is used below to tell the retry apart.
        IntentSenderRequest first = store.answerStore(page, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));

        TestServer.await("failed page", () -> step(page) instanceof FailedPaymentFragment);
        assertEquals("Pay by phone: +1 555 0100", text(page, ViewIds.payment_by_phone));
        // The failed page shows the user's own id next to the phone and email contacts.
        assertEquals("Your user ID: " + me, text(page, ViewIds.payment_provide_user_id));
        assertTrue(text(page, ViewIds.payment_contact_by_email).endsWith("billing@example.com"));
        assertFalse(store.serverSaysPaid());

        // Retry makes a new store request, not the earlier one, with the request code the test
        // expects.
        page.findViewById(ViewIds.retry_payment_button).performClick();
        IntentSenderRequest again = shadowOf(page).getLastIntentSenderRequest();
        assertNotSame("the store opens again", first, again);
        assertEquals(99, again.requestCode);
    }

    /**
     * Sends a membership.7 order straight through the network manager with a fixed signature, then
     * logs in again so the new session loads the paid state. It waits until the user is paid and
     * the side menu offers feature packages.
     */
    private void registerPaidUser() {
        String email = TestAccounts.newEmail();
        TestAccounts.register(email, Gender.FEMALE);
        // The order is answered before the new login, which starts from a fresh session.
        TestMembers.call(SendPurchaseOrderAction.class, () -> store.app.getNetworkManager()
                .sendPurchaseOrder(TestStore.order("membership.7", "com.galbeto.sdk"), "signature"));
        logIn(email, TestAccounts.PASSWORD);
        TestServer.await("paid user's offers", () -> store.app.getUserManager().getCurrentUser().isPaid()
                && store.app.getPaymentManager().getPaymentVariant(PaymentZone.SIDE_MENU).getFirstAction().startsWith("features"));
    }

    /**
     * Records the current user object before logging in. Only with the correct password does it
     * wait, until getCurrentUser returns a different object; a wrong password never brings a new
     * user, so its caller waits for the session to end instead.
     */
    private void logIn(String email, String password) {
        LoginData data = new LoginData();
        data.setEmailOrPhone(email);
        data.setPassword(password);
        Profile before = store.app.getUserManager().getCurrentUser();
        store.app.getNetworkManager().login(data);
        if (TestAccounts.PASSWORD.equals(password)) {
            TestServer.await("login", () -> store.app.getUserManager().getCurrentUser() != before);
        }
    }
}
