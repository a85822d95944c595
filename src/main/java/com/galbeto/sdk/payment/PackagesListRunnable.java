/*
 * Deferred stock load that holds the server's stock data until BillingServiceConnection runs it,
 * then loads details for its package list.
 */
package com.galbeto.sdk.payment;

import tn.network.core.models.data.payment.GWStocksData;

class PackagesListRunnable implements Runnable {

    final GoogleWalletStrategy strategy;
    final GWStocksData data;

    PackagesListRunnable(GoogleWalletStrategy strategy, GWStocksData data) {
        this.strategy = strategy;
        this.data = data;
    }

    @Override
    public void run() {
        strategy.loadStockDetails(data.getPackagesListData());
    }
}
