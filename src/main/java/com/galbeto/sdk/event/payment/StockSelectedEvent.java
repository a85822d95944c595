/*
 * Carries the chosen stock, fixed at construction, from the view that picked it to the subscribers
 * that act on the choice.
 */
package com.galbeto.sdk.event.payment;

import tn.network.core.models.data.payapi.Stock;

/**
 * The user chose a stock to buy.
 */
public class StockSelectedEvent {

    private final Stock stock;

    public StockSelectedEvent(Stock stock) {
        this.stock = stock;
    }

    public Stock getStock() {
        return stock;
    }
}
