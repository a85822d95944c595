/*
 * Keeps the server's payment offers per zone and the payment contact details, both requested after
 * each login, and opens the payment screen. Screens call register and unregister around their
 * life. startSetup connects the lazily made strategy to the registered screen, and unregister
 * disconnects it and, after a purchase, posts a PaymentEvent. Zone checks read the loaded offers.
 */
package com.galbeto.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.AuthEvent;
import com.galbeto.sdk.event.PaymentEvent;
import com.galbeto.sdk.event.payment.PaymentRefreshEvent;
import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.model.payment.StartPaymentInfo;
import com.galbeto.sdk.payment.GoogleWalletStrategy;
import com.galbeto.sdk.payment.PaymentStrategy;
import com.galbeto.sdk.ui.activity.PaymentActivity;
import com.galbeto.sdk.util.Logger;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tn.network.core.models.data.payapi.Stock;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.phoenix.api.GsonConfig;
import tn.phoenix.api.actions.payapi.ContactInfoAction;
import tn.phoenix.api.actions.payapi.PaymentZoneAction;

/**
 * The payment offers of each zone and the payment contact details, as the server sends them after
 * login, and the way to the payment screen. A zone whose offer has actions asks for payment; the
 * store's catalogue and the purchases go through the payment strategy, set up for the screen that
 * registered last.
 */
public class PaymentManager {

    private static final String TAG = "PaymentManager";

    private final DatingApplication app;
    /**
     * Offers keyed by the zone's phoenix zone string, replaced whole by each successful result.
     */
    private final Map<String, PaymentVariantData> zones = new HashMap<>();
    /**
     * False until the first successful zone result; isPaid stays false until then.
     */
    private boolean zonesLoaded;
    private PaymentStrategy strategy;
    /**
     * The screen registered last, or null.
     */
    private Activity activity;
    /**
     * The screen the strategy is connected to, set only by startSetup.
     */
    private Activity connectedActivity;
    /**
     * A purchase went through on the open payment page.
     */
    private boolean purchased;

    public PaymentManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
        // Only these two action types reach the onServerAction methods.
        app.getNetworkManager().registerServerActions(this, PaymentZoneAction.class, ContactInfoAction.class);
        app.getEventBus().register(this);
    }

    /**
     * Each login loads the zones and the contact details anew.
     */
    public void onEvent(AuthEvent event) {
        app.getNetworkManager().requestPaymentZones();
        app.getNetworkManager().executeAsync(new ContactInfoAction());
    }

    public void onEvent(PaymentRefreshEvent event) {
        // Consumed in unregister, which turns it into one PaymentEvent.
        purchased = true;
    }

    public void onServerAction(PaymentZoneAction action) {
        if (action.isSuccess() && action.getResponse().getData() != null) {
            // A failure or null data keeps the offers from before.
            zones.clear();
            zones.putAll(action.getResponse().getData());
            zonesLoaded = true;
        }
    }

    /**
     * The contact details are kept in the preferences, where the payment pages look for them.
     */
    public void onServerAction(ContactInfoAction action) {
        if (action.isSuccess() && action.getResponse().getData() != null) {
            // Stored as a JSON string, so getContactInfo parses it again on every read.
            app.getAppPreferences().setContactInfo(GsonConfig.getDefault().toJson(action.getResponse().getData()));
        }
    }

    private String getContactInfo(String name) {
        String json = app.getAppPreferences().getContactInfo();
        // No stored details, or no field of that name, gives null; the stored JSON must be an
        // object, and the field must be a primitive for getAsString.
        JsonElement value = json == null ? null : new JsonParser().parse(json).getAsJsonObject().get(name);
        return value == null ? null : value.getAsString();
    }

    // ---- screens

    public void register(Activity activity) {
        // Replaces the previous screen without disconnecting anything.
        this.activity = activity;
    }

    public void unregister(Activity activity) {
        if (connectedActivity == activity) {
            // connectedActivity is only set after the strategy exists, so strategy is non-null
            // here.
            strategy.disconnect(activity);
            connectedActivity = null;
        }
        // Only the screen still registered clears the field and reports a purchase; an unregister
        // from an older screen changes nothing here.
        if (this.activity == activity) {
            this.activity = null;
            // The screen below is back by now: it hears of the purchase and reads the user anew.
            if (purchased) {
                // Reset first, so the event goes out once per purchase.
                purchased = false;
                app.getEventBus().post(new PaymentEvent());
            }
        }
    }

    /**
     * Connects the payment strategy to the registered screen.
     */
    public void startSetup() {
        // Does nothing without a registered screen, or when the strategy is already connected to
        // it, so repeated calls connect only once.
        if (activity != null && connectedActivity != activity) {
            getPaymentStrategy().connect(activity);
            connectedActivity = activity;
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any strategy exists are dropped.
        if (strategy != null) {
            strategy.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public PaymentStrategy getPaymentStrategy() {
        if (strategy == null) {
            // Made once, on first use, and kept for the manager's lifetime.
            strategy = new GoogleWalletStrategy(app);
        }
        return strategy;
    }

    // ---- offers

    public PaymentVariantData getPaymentVariant(PaymentZone zone) {
        // Null when the zones have not loaded or the zone has no offer.
        return zones.get(zone.getPhoenixZone());
    }

    /**
     * Whether the zone asks for payment.
     */
    public boolean isZoneEnabled(PaymentZone zone) {
        PaymentVariantData variant = getPaymentVariant(zone);
        return variant != null && variant.hasActions();
    }

    /**
     * Whether the zone is open to the user: known, and asking for no payment.
     */
    public boolean isPaid(PaymentZone zone) {
        // Example: before loading, false; once loaded, a zone with no offer or an offer without
        // actions gives true, and a zone whose offer has actions gives false.
        return zonesLoaded && !isZoneEnabled(zone);
    }

    public boolean isPhotoSendAvailable() {
        return isPaid(PaymentZone.SEND_PHOTOS);
    }

    public boolean isChatPromotionEnabled() {
        // True only once an offer with actions has loaded for that zone.
        return isZoneEnabled(PaymentZone.READ_MESSAGE_STATUS);
    }

    /**
     * The store items of the offer, in the order of its actions; items not in the catalogue are
     * left out.
     */
    public List<Stock> getStocks(PaymentVariantData variant) {
        List<Stock> stocks = new ArrayList<>();
        if (variant != null && variant.getActions() != null) {
            for (String sku : variant.getActions()) {
                // Skus for which the strategy returns null are skipped.
                Stock stock = getStockBySku(sku);
                if (stock != null) {
                    stocks.add(stock);
                }
            }
        }
        return stocks;
    }

    public Stock getStockBySku(String sku) {
        return getPaymentStrategy().getStock(sku);
    }

    // ---- payment screen

    /**
     * Opens the payment screen for the offer; userId is the member it concerns, or null.
     */
    public void startPayment(PaymentVariantData variant, String userId) {
        // A null offer, as when the zone has none, opens nothing.
        if (variant == null) {
            return;
        }
        // Falls back to the application context when no screen is registered; Android then
        // requires FLAG_ACTIVITY_NEW_TASK to start an activity.
        Context context = activity != null ? activity : app;
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(StartPaymentInfo.class.getSimpleName(), new StartPaymentInfo(variant, userId));
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the payment screen with the zone's offer, when the zone has one.
     */
    public void showPayment(PaymentZone zone, String userId) {
        startPayment(getPaymentVariant(zone), userId);
    }

    public void trackLabel(GATracking.Label label) {
        app.getAnalyticsManager().trackEvent(GATracking.Category.PAYMENT_GW, GATracking.Action.OPEN, label);
    }

    public void onPurchaseStarted(String sku) {
        Logger.debug(TAG, "purchase started: " + sku);
    }

    public void onPurchaseFinished(String sku) {
        Logger.debug(TAG, "purchase finished: " + sku);
    }

    // ---- subscription details: the server sends none of them yet, so they are null

    public String getExpireDate() {
        return null;
    }

    public String getSubscriptionType() {
        return null;
    }

    // ---- support details, from the contact details

    public String getSupportPhone() {
        // Each support field is read by name from the stored contact details, and is null when
        // absent.
        return getContactInfo("supportPhone");
    }

    public String getSupportUserId() {
        // The support id is the current user's own id.
        return app.getUserManager().getCurrentUserId();
    }

    public String getSupportEmail() {
        return getContactInfo("supportEmail");
    }

    public String getHotlineNumber() {
        return getContactInfo("hotlineNumber");
    }

    public String getStatementTitle() {
        return getContactInfo("statementTitle");
    }

    public String getStatementDetails() {
        return getContactInfo("statementDetails");
    }
}
