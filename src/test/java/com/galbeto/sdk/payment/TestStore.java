/*
 * Builds a billing service Stub holding five products and registers it with Robolectric's
 * application shadow. Any bindService call using the billing BIND intent for package
 * com.android.vending then connects to it. A TestStore must exist before a payment page is opened,
 * so the binding is in place. The helpers open the payment page from the side menu banner, queue
 * store purchases and deliver the store screen's result to the page. They also read the page's
 * current step and ask the server whether the user is paid.
 */
package com.galbeto.sdk.payment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.ui.activity.PaymentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;

import tn.network.core.models.data.profile.Profile;

/**
 * The billing stand-in bound as the store's service, listing the server's items, and the steps a
 * user takes on the payment page.
 */
public final class TestStore {

    /**
     * Public so tests can reach the application's preferences through the store.
     */
    public final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
    public final IInAppBillingService.Stub service = new IInAppBillingService.Stub(app);

    public TestStore() {
        for (String sku : new String[]{"membership.7", "membership.30", "membership.90", "features.7", "features.30"}) {
            // The digits after the dot give the days. "membership.30" yields 30 and a price of (30
            // + 2) * 1,000,000 micros, which is 32 USD; "features.7" yields 9 USD.
            int days = Integer.parseInt(sku.substring(sku.indexOf('.') + 1));
            String name = sku.startsWith("membership") ? "Membership" : "Features";
            // In Java the doubled backslash leaves \n in the JSON text, which a JSON parser reads
            // back as a newline.
            service.addProduct("{\"productId\":\"" + sku + "\",\"title\":\"" + name + " " + days + " days (Dating)\","
                    + "\"description\":\"- Chat\\n- Photos\",\"price_amount_micros\":" + (days + 2) * 1000000L
                    + ",\"price_currency_code\":\"USD\"}");
        }
        // Robolectric returns this stub to any bindService call whose intent equals this action
        // and package.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), service);
    }

    /** A purchase of the SKU as the store reports it. */
    public static String order(String sku, String packageName) {
        // nanoTime makes each orderId differ, while the token depends only on the SKU, so repeat
        // orders of one SKU share a token.
        return "{\"orderId\":\"GPA." + System.nanoTime() + "\",\"packageName\":\"" + packageName + "\",\"productId\":\""
                + sku + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"t." + sku + "\"}";
    }

    /** The user will pay in the store: its answer to the buy intent for the SKU is this purchase. */
    public void payInStore(String sku, String packageName) {
        service.addPurchase(order(sku, packageName), "signature");
    }

    /** The store screen that the buy intent opened answers: with its own answer, or with the given one. */
    public IntentSenderRequest answerStore(PaymentActivity page, int resultCode, Intent answer) {
        // This must be called after the page has sent a buy intent; otherwise the request is null
        // and send throws NullPointerException.
        IntentSenderRequest buy = shadowOf(page).getLastIntentSenderRequest();
        buy.send();
        // Sending the request starts the store screen, which getNextStartedActivity then takes
        // from the application's started queue.
        Intent storeScreen = shadowOf(app).getNextStartedActivity();
        // The request's own code is passed back, so the page can match the result to its buy
        // request.
        shadowOf(page).callOnActivityResult(buy.requestCode, resultCode, answer != null ? answer : storeScreen);
        return buy;
    }

    /** Taps the side menu's membership banner and starts the payment page it asks for. */
    public PaymentActivity openFromSideMenu() {
        return start(offerFromSideMenu());
    }

    /** The payment page's intent that the side menu's banner starts. */
    public Intent offerFromSideMenu() {
        // The click happens only once the payment manager has a SIDE_MENU variant.
        TestServer.await("payment zones", () -> app.getPaymentManager().getPaymentVariant(PaymentZone.SIDE_MENU) != null);
        app.getUiHelper().createSideBanner().performClick();
        // getNextStartedActivity removes the intent from the queue, so each call sees a newer
        // started activity.
        return shadowOf(app).getNextStartedActivity();
    }

    public static PaymentActivity start(Intent intent) {
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    public static ViewGroup awaitItems(Activity page, int container, int count) {
        // The container may not be inflated yet, so null is checked before the cast; the count
        // must match exactly.
        TestServer.await(count + " payment items", () -> page.findViewById(container) != null
                && ((ViewGroup) page.findViewById(container)).getChildCount() == count);
        return (ViewGroup) page.findViewById(container);
    }

    /** The step the payment page shows. */
    public static Fragment step(PaymentActivity page) {
        // The step lives two levels down: in the content fragment's child manager, under
        // fragment_container. The call throws if no content fragment is attached yet.
        return page.getSupportFragmentManager().findFragmentById(ViewIds.content_container)
                .getChildFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Whether the server counts the current user as paid, as the user's profile from it says. */
    public boolean serverSaysPaid() {
        Profile before = app.getUserManager().getCurrentUser();
        app.getNetworkManager().requestProfile();
        // The profiles are compared by identity, so the wait ends only when the user manager holds
        // a different Profile object than before the request.
        TestServer.await("own profile", () -> app.getUserManager().getCurrentUser() != before);
        return app.getUserManager().getCurrentUser().isPaid();
    }
}
