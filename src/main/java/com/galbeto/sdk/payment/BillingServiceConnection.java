/*
 * Connects the billing service bind to GoogleWalletStrategy by writing the strategy's
 * package-private fields directly: it sets or clears billingService, and once connected it runs
 * any stock load that arrived too early.
 */
package com.galbeto.sdk.payment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.galbeto.sdk.util.Logger;

class BillingServiceConnection implements ServiceConnection {
    
    final GoogleWalletStrategy strategy;
    
    BillingServiceConnection(GoogleWalletStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.log(GoogleWalletStrategy.class.getName(), "onServiceDisconnected");
        this.strategy.billingService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.log(GoogleWalletStrategy.class.getName(), "onServiceConnected billingService == null " + (this.strategy.billingService == null));
        this.strategy.billingService = IInAppBillingService.Stub.asInterface(service);

        // The pending action runs before it is cleared, so it sees the new billingService, and
        // each deferral runs at most once.
        if (this.strategy.pendingStocksAction != null) {
            this.strategy.pendingStocksAction.run();
            this.strategy.pendingStocksAction = null;
        }
    }
}
