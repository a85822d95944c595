/*
 * Sells membership subscriptions through the Play in-app billing service and reports each purchase
 * to the server. connect() binds the service and BillingServiceConnection fills billingService.
 * The server's stock list then drives loadStockDetails, which parses store details into
 * stocksBySku and defers through pendingStocksAction while the service is unbound. purchase()
 * launches the buy flow with request code 99, handleActivityResult() reads its outcome and
 * processPurchase() sends the order. The send's answer either clears the saved purchase or saves
 * it and retries, and the constructor resends any saved purchase.
 */
package com.galbeto.sdk.payment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.billing.GooglePlayStock;
import com.galbeto.sdk.event.payment.PaymentEnabledEvent;
import com.galbeto.sdk.event.payment.PaymentFailedEvent;
import com.galbeto.sdk.event.payment.PaymentRefreshEvent;
import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.model.payment.PaidFeatureBundle;
import com.galbeto.sdk.util.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import tn.network.core.models.data.payapi.Stock;
import tn.network.core.models.data.payment.GWStocksData;
import tn.network.core.models.data.payment.GooglePurchaseOrder;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.phoenix.api.GsonConfig;
import tn.phoenix.api.actions.inappbilling.SendPurchaseOrderAction;
import tn.phoenix.api.actions.payapi.GWStocksAction;

public class GoogleWalletStrategy implements PaymentStrategy {

    /**
     * Package-private so ShowWaitDialogRunnable can reach the dialog manager and strings.
     */
    DatingApplication application;
    private final String membershipType = "membership";
    /**
     * Null until BillingServiceConnection reports a connection, and null again after a disconnect;
     * loadStockDetails, restoreOwnedPurchases and purchase call it without a null check.
     */
    IInAppBillingService billingService;

    /**
     * Holds only the latest deferred load, so a second stocks answer before the connection
     * replaces the first.
     */
    Runnable pendingStocksAction;
    private List<GooglePlayStock> stocks;
    /**
     * Developer payload of the purchase in flight, set by purchase() and cleared in
     * handleActivityResult().
     */
    private String pendingSku;
    /**
     * Set by PaymentEnabledEvent and never reset here; while it is true, processPurchase rewrites
     * each order id.
     */
    private boolean testPayment;

    private final String responseCodeKey = "RESPONSE_CODE";
    private final String buyIntentKey = "BUY_INTENT";
    private final String purchaseDataKey = "INAPP_PURCHASE_DATA";
    private final String signatureKey = "INAPP_DATA_SIGNATURE";

    /**
     * These match the Play billing response codes, which handleActivityResult's switch repeats as
     * literals.
     */
    private final int codeOk = 0;
    private final int codeUserCanceled = 1;
    private final int codeServiceUnavailable = 2;
    private final int codeBillingUnavailable = 3;
    private final int codeItemUnavailable = 4;
    private final int codeDeveloperError = 5;
    private final int codeError = 6;
    private final int codeItemAlreadyOwned = 7;
    private final int codeItemNotOwned = 8;

    /**
     * Keyed by SKU and filled by loadStockDetails; a reload replaces the entry for a SKU but keeps
     * SKUs that are no longer listed.
     */
    private Map<String, Stock> stocksBySku = new TreeMap<String, Stock>();

    private ServiceConnection serviceConnection = new BillingServiceConnection(this);

    public GoogleWalletStrategy(Context ctx) {
        application = (DatingApplication) ctx.getApplicationContext();
        application.getNetworkManager().registerServerActions(this);

        // restorePendingPurchase also registers on the event bus and requests the stock list, so
        // construction starts the whole loading chain.
        restorePendingPurchase();
    }

    private void restorePendingPurchase() {
        String pendingPurchaseData = application.getAppPreferences().getPendingPurchaseData();
        String pendingPurchaseSignature = application.getAppPreferences().getPendingPurchaseSignature();

        // A purchase saved after a failed send is resent on each construction until the server
        // accepts it or answers 481.
        if (pendingPurchaseData != null && pendingPurchaseSignature != null) {
            processPurchase(pendingPurchaseData, pendingPurchaseSignature);
        }

        application.getEventBus().register(this);
        application.getNetworkManager().requestGoogleWalletStocks();
    }

    private void retryPurchase(String purchaseData, String signatureData) {
        // new Handler() binds to the calling thread's Looper, so the caller's thread needs one;
        // the retry fires after 1000 ms.
        new Handler().postDelayed(new RetryPurchaseRunnable(this, purchaseData, signatureData), 1000);
    }

    @SuppressWarnings("unused")
    public void onServerAction(GWStocksAction action) {
        // Failed requests and null data are ignored, and without a bound service the load waits in
        // pendingStocksAction for BillingServiceConnection to run it.
        if (action.isSuccess()) {
            GWStocksData data = action.getResponse().getData();

            if (data != null) {
                if (billingService != null) {
                    loadStockDetails(data.getPackagesListData());
                } else {
                    pendingStocksAction = new PackagesListRunnable(this, data);
                }
            }
        }
    }

    /**
     * Requires a non-null billingService; callers either check it first or run from the connection
     * callback.
     */
    void loadStockDetails(List<String> skus) {
        try {
            // The HashSet drops duplicate SKUs, and the request list loses the incoming order.
            Set<String> subscriptionSkus = new HashSet<String>();
            subscriptionSkus.addAll(skus);

            Bundle skuDetails = new Bundle();
            skuDetails.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(subscriptionSkus));

            // Requests subscription item details with billing API version 3.
            Bundle stocksDetailsBundle = billingService.getSkuDetails(3, application.getApplicationContext().getPackageName(), "subs", skuDetails);

            // A flag still set means a buy flow started but handleActivityResult never cleared it,
            // so owned subscriptions are fetched and resent.
            if (application.getAppPreferences().isPurchaseStarted()) {
                application.getAppPreferences().setPurchaseStarted(false);
                restoreOwnedPurchases();
            }

            ArrayList<String> detailsList = stocksDetailsBundle.getStringArrayList("DETAILS_LIST");

            if (detailsList != null) {
                Type stockListToken = new StockListTypeToken().getType();
                // ArrayList.toString joins the JSON strings as "[{...}, {...}]", a valid JSON
                // array that Gson reads item by item through StockDeserializer.
                stocks = createGson().fromJson(detailsList.toString(), stockListToken);

                for (GooglePlayStock stock : stocks) {
                    stocksBySku.put(stock.getSku(), stock);
                }
                // The payment screens load their items again on the zones' answer.
                application.getNetworkManager().requestPaymentZones();
            }
        } catch (RemoteException e) {
            Logger.logException(e);
        }
    }

    private void restoreOwnedPurchases() {
        try {
            // Resends each owned subscription. ownedSkus holds the purchase data JSON and
            // purchaseDataList the matching signatures, paired by index.
            Bundle ownedItems = billingService.getPurchases(3, application.getPackageName(), "subs", null);

            int response = ownedItems.getInt(responseCodeKey);

            if (response == codeOk) {
                ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                for (int i = 0; i < ownedSkus.size(); ++i) {
                    processPurchase(ownedSkus.get(i), purchaseDataList.get(i));
                }
            }
        } catch (RemoteException e) {
            Logger.logException(e);
        }
    }

    @SuppressWarnings("unused")
    private void onServerAction(SendPurchaseOrderAction sendOrderAction) {
        // Closes the wait dialog that processPurchase opened under the same tag.
        application.getDialogManager().dismissDialog("SEND_DIALOG_TAG");

        if (sendOrderAction.isSuccess()) {
            application.getEventBus().post(new PaymentRefreshEvent());
            application.getAppPreferences().clearPendingPurchase();
        } else {
            // A 481 answer drops the saved purchase without a retry, while any other failure saves
            // it and retries after one second.
            if (sendOrderAction.getResponse().getMeta().getCode() == 481) {
                application.getAppPreferences().clearPendingPurchase();
            } else {
                application.getAppPreferences().savePendingPurchase(sendOrderAction.getPurchaseData(), sendOrderAction.getSignatureData());
                retryPurchase(sendOrderAction.getPurchaseData(), sendOrderAction.getSignatureData());
            }
        }
    }

    private Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(GooglePlayStock.class, new StockDeserializer());

        return builder.create();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 99) {
            // Looked up before pendingSku is cleared below so the failure event can carry the
            // stock; it is null when no purchase was pending.
            Stock stock = pendingSku == null ? null : getStock(pendingSku);
            // Clearing the flag stops loadStockDetails from treating this flow as interrupted.
            application.getAppPreferences().setPurchaseStarted(false);
            application.getPaymentManager().onPurchaseFinished(pendingSku);
            pendingSku = null;

            // A missing response code reads as 0, so a cancelled result without one still fails on
            // resultCode.
            int responseCode = getResponseCode(data);
            String purchaseData = data.getStringExtra(purchaseDataKey);
            String signatureData = data.getStringExtra(signatureKey);

            if (resultCode == Activity.RESULT_OK && responseCode == codeOk) {
                // String.valueOf logs a missing value as "null" instead of failing.
                application.getAnalyticsManager().trackEvent(GATracking.Category.PAYMENT_GW, GATracking.Action.GW_SUCCESS_PURCHASE_DATA, String.valueOf(purchaseData));
                application.getAnalyticsManager().trackEvent(GATracking.Category.PAYMENT_GW, GATracking.Action.GW_SUCCESS_PURCHASE_SIGNATURE, String.valueOf(signatureData));

                if (purchaseData != null && signatureData != null) {
                    processPurchase(purchaseData, signatureData);
                }
            } else {
                application.getAnalyticsManager().trackEvent(GATracking.Category.PAYMENT_GW, GATracking.Action.GW_FAILED_PURCHASE_DATA, String.valueOf(purchaseData));
                application.getAnalyticsManager().trackEvent(GATracking.Category.PAYMENT_GW, GATracking.Action.GW_FAILED_PURCHASE_SIGNATURE, String.valueOf(signatureData));

                String failedPurchaseAction = null;
                // A user cancel arrives as code 1 and is tracked as "failed_user_canceled"; code 0
                // or any unlisted code skips this event but still posts PaymentFailedEvent.
                switch (responseCode) {
                    case 1:
                        failedPurchaseAction = "failed_user_canceled";
                        break;
                    case 2:
                        failedPurchaseAction = "failed_service_unavailable";
                        break;
                    case 3:
                        failedPurchaseAction = "failed_billing_unavailable";
                        break;
                    case 4:
                        failedPurchaseAction = "failed_item_unavailable";
                        break;
                    case 5:
                        failedPurchaseAction = "failed_developer_error";
                        break;
                    case 6:
                        failedPurchaseAction = "failed_error";
                        break;
                    case 7:
                        failedPurchaseAction = "failed_item_already_owned";
                        break;
                    case 8:
                        failedPurchaseAction = "failed_item_not_owned";
                        break;
                }
                if (failedPurchaseAction != null) {
                    application.getAnalyticsManager().trackEvent(GATracking.Category.PAYMENT_GW, GATracking.Action.BUY_INTENT, failedPurchaseAction);
                }
                application.getEventBus().post(new PaymentFailedEvent(stock));
            }
        }
    }

    @Override
    public boolean supports(PaymentVariantData data) {
        String type = data.getFirstAction();

        // Substring match, so an action such as "buy_membership" is supported.
        return ((type != null) && (type.contains(membershipType)));
    }

    @Override
    public Stock getStock(String sku) {
        return stocksBySku.get(sku);
    }

    /**
     * One bundle per SKU whose stock is loaded. The highest amount becomes the default, and on a tie
     * the earliest one wins.
     */
    @Override
    public List<PaidFeatureBundle> buildFeatureBundles(List<String> skus) {
        List<PaidFeatureBundle> paidFeatureBundles = new ArrayList<PaidFeatureBundle>();

        for (String sku : skus) {
            PaidFeatureBundle paidFeatureBundle = new PaidFeatureBundle();

            Stock stock = getStock(sku);
            // SKUs whose store details have not loaded yet are left out.
            if (stock == null) {
                continue;
            }
            // These are the objects stored in stocksBySku, so this also resets the default flag
            // that the deserializer set on the cached stock.
            stock.setDefault(false);
            paidFeatureBundle.setStock(stock);
            paidFeatureBundle.setFeatureTexts(getFeatureTexts(stock));

            paidFeatureBundles.add(paidFeatureBundle);
        }

        if (paidFeatureBundles.isEmpty()) {
            return paidFeatureBundles;
        }
        Stock maxAmountStock = paidFeatureBundles.get(0).getStock();

        for (PaidFeatureBundle paidFeatureBundle : paidFeatureBundles) {
            // Amounts 9.99, 29.99 and 29.99 choose the second bundle, because only a strictly
            // larger amount replaces the current one.
            maxAmountStock = (paidFeatureBundle.getStock().getAmount() > maxAmountStock.getAmount()) ? paidFeatureBundle.getStock() : maxAmountStock;
        }
        maxAmountStock.setDefault(true);

        return paidFeatureBundles;
    }

    private List<String> getFeatureTexts(Stock stock) {
        // Every "- " is removed, even inside a line, and the text is split on newlines, so the
        // lines "- Chat" and "- Visitors" give "Chat" and "Visitors".
        return Arrays.asList(stock.getDescription().replace("- ", "").split("\n"));
    }

    @Override
    public void purchase(Stock stock) {
        try {
            String sku = stock.getSku();
            // Any Stock that is not a GooglePlayStock throws ClassCastException; everything
            // stocksBySku holds is one.
            GooglePlayStock googleStock = (GooglePlayStock) stock;

            // The flag is persisted before the flow starts, so loadStockDetails can detect an
            // interrupted purchase.
            application.getAppPreferences().setPurchaseStarted(true);
            pendingSku = googleStock.getDeveloperPayload();

            // pendingSku goes to the store as the developer payload, and the same value goes to
            // onPurchaseStarted and later to onPurchaseFinished.
            Bundle buyIntentBundle = billingService.getBuyIntent(3, application.getPackageName(), sku, "subs", pendingSku);

            application.getPaymentManager().onPurchaseStarted(pendingSku);

            PendingIntent pendingIntent = buyIntentBundle.getParcelable(buyIntentKey);
            int response = buyIntentBundle.getInt(responseCodeKey);

            if (response == codeOk) {
                // Request code 99 is the one handleActivityResult checks for.
                application.getFragmentMediator().getActivity().startIntentSenderForResult(pendingIntent.getIntentSender(), 99, new Intent(), 0, 0, 0);
            } else {
                // On a non-OK code, pendingSku and the started flag stay set here.
                application.getEventBus().post(new PaymentFailedEvent(stock));
            }

        } catch (RemoteException e) {
            Logger.logException(e);
        } catch (IntentSender.SendIntentException e) {
            Logger.logException(e);
        }

        // Tracked even when a billing call above threw.
        application.getAnalyticsManager().trackEvent(GATracking.Category.PAYMENT_GW, GATracking.Action.BUY_INTENT, stock.getPackageTitle());
    }

    @SuppressWarnings("unused")
    public void onEvent(PaymentEnabledEvent event) {
        testPayment = true;
    }

    public void processPurchase(String purchaseData, String signatureData) {
        GooglePurchaseOrder order = GsonConfig.getDefault().fromJson(purchaseData, GooglePurchaseOrder.class);

        if (testPayment) {
            assignTestOrderId(order);
            // In test mode the server receives JSON rebuilt by Gson with the new id, not the
            // string the store returned, while the signature stays unchanged.
            purchaseData = GsonConfig.getDefault().toJson(order);
        }

        application.getNetworkManager().sendPurchaseOrder(purchaseData, signatureData);
        // runOnUiThread lets this be called from any thread; the answer to the send dismisses the
        // dialog by its tag.
        application.getFragmentMediator().getActivity().runOnUiThread(new ShowWaitDialogRunnable(this));
    }

    private void assignTestOrderId(GooglePurchaseOrder order) {
        long moment = System.currentTimeMillis();
        // For user 42 and a clock of 1234 ms this gives "testpayment-[42]-[1234]".
        order.setOrderId("testpayment-[" + application.getUserManager().getCurrentUserId() + "]" + "-[" + moment + "]");
    }

    @Override
    public void connect(Activity activity) {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package limits the bind to the Play Store's service; onServiceConnected
        // arrives later and asynchronously.
        serviceIntent.setPackage("com.android.vending");

        activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void disconnect(Activity activity) {
        // Must follow a matching connect on the same activity, because unbindService throws
        // IllegalArgumentException for a connection that is not bound.
        activity.unbindService(serviceConnection);
    }

    /**
     * Accepts an Integer or Long extra and narrows a Long to int; any other type throws.
     */
    private int getResponseCode(Intent data) {
        Object resultCode = data.getExtras().get(responseCodeKey);
        int responseCode;

        if (resultCode == null) {
            responseCode = 0;
        } else if (resultCode instanceof Integer) {
            responseCode = ((Integer) resultCode).intValue();
        } else if (resultCode instanceof Long) {
            responseCode = (int) ((Long) resultCode).longValue();
        } else {
            throw new RuntimeException("Unexpected type for intent response code: " + resultCode.getClass().getName());
        }

        return responseCode;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
