package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for Google Play's in-app billing service (AIDL API 3): the store can't be had here. Its
 * Stub answers as the store would for an unpaid user: it knows no products, owns no purchases and
 * sells nothing (the buy intent answers BILLING_UNAVAILABLE). Only a test's own calls change that:
 * Stub.addProduct lists a product; Stub.addPurchase makes it report an owned purchase, and makes the
 * buy intent for that product's SKU open a store screen whose answer is that purchase.
 */
public interface IInAppBillingService extends IInterface {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    /**
     * Unlike the generated AIDL stub, this one is concrete, needs a Context and does not override
     * onTransact, so calls through transact reach none of its methods.
     */
    class Stub extends Binder implements IInAppBillingService {

        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
        private static final int RESULT_OK = 0;
        private static final int RESULT_BILLING_UNAVAILABLE = 3;

        private final Context context;
        private final ArrayList<String> products = new ArrayList<String>();
        private final ArrayList<String> purchaseData = new ArrayList<String>();
        private final ArrayList<String> signatures = new ArrayList<String>();

        public Stub(Context context) {
            this.context = context;
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a bound binder, or null when the binder is not this service. */
        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // For a binder from another process this gives null, where the generated AIDL stub
            // would wrap it in a Proxy that forwards calls.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IInAppBillingService ? (IInAppBillingService) local : null;
        }

        /** For tests only: makes the store list one product, given as its SKU details JSON. */
        public synchronized void addProduct(String details) {
            products.add(details);
        }

        /**
         * For tests only: makes the service report one owned purchase, and answer the buy intent
         * for its product with a store screen whose answer is this purchase.
         */
        public synchronized void addPurchase(String data, String signature) {
            purchaseData.add(data);
            signatures.add(signature);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<String>();
            for (String product : products) {
                if (skusBundle.getStringArrayList("ITEM_ID_LIST").contains(productId(product))) {
                    details.add(product);
                }
            }
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putStringArrayList("DETAILS_LIST", details);
            return result;
        }

        @Override
        public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(purchaseData));
            result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>(signatures));
            return result;
        }

        @Override
        public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle result = new Bundle();
            int index = -1;
            for (int i = 0; i < purchaseData.size(); i++) {
                index = sku.equals(productId(purchaseData.get(i))) ? i : index;
            }
            // A SKU with no added purchase gets BILLING_UNAVAILABLE (3), where the store would
            // offer a buy screen.
            if (index < 0) {
                result.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
                return result;
            }
            Intent answer = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                    .putExtra("RESPONSE_CODE", RESULT_OK)
                    .putExtra("INAPP_PURCHASE_DATA", purchaseData.get(index))
                    .putExtra("INAPP_DATA_SIGNATURE", signatures.get(index));
            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, index, answer, PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        private static String productId(String json) {
            try {
                return new JSONObject(json).optString("productId");
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
