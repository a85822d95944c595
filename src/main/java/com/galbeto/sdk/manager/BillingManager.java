/*
 * connect binds to the store's in-app billing service once, and the connection callbacks fill or
 * clear billingService as the service comes and goes. disconnect unbinds only when a bind
 * succeeded, so it may be called at any time. The bound flag prevents both double binds and
 * unbinding a connection that was never made.
 */
package com.galbeto.sdk.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.galbeto.sdk.DatingApplication;

/**
 * Keeps the app bound to the store's billing service while the main screen is started.
 * Purchases and their results belong to the payment strategy (see PaymentManager).
 */
public class BillingManager {

    private final DatingApplication app;
    private IInAppBillingService billingService;
    /**
     * True only when bindService returned true; a failed bind leaves it false, so a later connect
     * tries again.
     */
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = IInAppBillingService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };

    public BillingManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    public void connect() {
        if (!bound) {
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            // Setting the package makes the intent explicit, which Android requires for
            // bindService.
            intent.setPackage("com.android.vending");
            bound = app.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void disconnect() {
        if (bound) {
            app.unbindService(connection);
            bound = false;
            // Cleared here as well, because onServiceDisconnected isn't called for an unbind the
            // app asked for itself.
            billingService = null;
        }
    }

    /**
     * The billing connection starts no screen of its own, so no result is its to take; purchase
     * results go to the payment strategy.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
