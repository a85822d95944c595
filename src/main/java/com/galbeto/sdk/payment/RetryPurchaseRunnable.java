/*
 * Holds a purchase's data and its signature, so that a later run can hand both of them to the
 * strategy's processPurchase again.
 */
package com.galbeto.sdk.payment;

/**
 * Sends a purchase to the server again after its send failed.
 */
class RetryPurchaseRunnable implements Runnable {

    final GoogleWalletStrategy strategy;
    final String purchaseData;
    final String signatureData;

    RetryPurchaseRunnable(GoogleWalletStrategy strategy, String purchaseData, String signatureData) {
        this.strategy = strategy;
        this.purchaseData = purchaseData;
        this.signatureData = signatureData;
    }

    @Override
    public void run() {
        // Each run repeats the whole processing with the same two strings, and whoever schedules
        // the runnable decides how often that happens.
        strategy.processPurchase(purchaseData, signatureData);
    }
}
