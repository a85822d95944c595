/*
 * Carries the stock whose purchase failed, fixed at construction, so subscribers know which offer
 * the failure concerns.
 */
package com.galbeto.sdk.event.payment;

import tn.network.core.models.data.payapi.Stock;

/**
 * The purchase of a stock failed.
 */
public class PaymentFailedEvent {

    private final Stock stock;

    public PaymentFailedEvent(Stock stock) {
        this.stock = stock;
    }

    public Stock getStock() {
        return stock;
    }
}
