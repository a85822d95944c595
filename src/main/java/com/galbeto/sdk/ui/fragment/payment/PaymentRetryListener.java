/*
 * Callback that receives the sku of the failed purchase to retry.
 */
package com.galbeto.sdk.ui.fragment.payment;

public interface PaymentRetryListener {
    void onRetry(String sku);
}
