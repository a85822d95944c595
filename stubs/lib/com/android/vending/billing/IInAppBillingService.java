package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for Google Play's in-app billing service (AIDL API 3): the store can't be had here. Its
 * Stub answers as the store would for an unpaid user: it knows no products, owns no purchases and
 * sells nothing (the buy intent answers BILLING_UNAVAILABLE). Only a test's own call to
 * Stub.addPurchase makes it report an owned purchase.
 */
public interface IInAppBillingService extends IInterface {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    class Stub extends Binder implements IInAppBillingService {

        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
        private static final int RESULT_OK = 0;
        private static final int RESULT_BILLING_UNAVAILABLE = 3;

        private final ArrayList<String> purchaseData = new ArrayList<String>();
        private final ArrayList<String> signatures = new ArrayList<String>();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a bound binder, or null when the binder is not this service. */
        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IInAppBillingService ? (IInAppBillingService) local : null;
        }

        /** For tests only: makes the service report one owned purchase. */
        public synchronized void addPurchase(String data, String signature) {
            purchaseData.add(data);
            signatures.add(signature);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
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
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
            return result;
        }
    }
}
