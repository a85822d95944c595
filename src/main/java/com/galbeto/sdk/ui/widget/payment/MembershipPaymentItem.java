/*
 * Inflates the membership layout once. setStock keeps the stock for getStock and writes its title,
 * a per-period price and a total price. getStock returns null until setStock runs.
 */
package com.galbeto.sdk.ui.widget.payment;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

import tn.network.core.models.data.payapi.Stock;

/**
 * One membership offer: its title, its price per period and its total price.
 */
public class MembershipPaymentItem extends FrameLayout {

    private Stock stock;

    public MembershipPaymentItem(Context context) {
        super(context);
        inflate(context, ResourceIds.item_pay_membership, this);
    }

    public void setStock(Stock stock) {
        // Prices use two decimals in the default locale: symbol "$", 4.5 per period and period
        // type text P give "$4.50/P", and a total of 54 gives "$54.00".
        this.stock = stock;
        ((TextView) findViewById(ViewIds.title)).setText(stock.getPackageTitle());
        ((TextView) findViewById(ViewIds.price_per_period)).setText(
                String.format("%s%.2f/%s", stock.getCurrencySymbol(), stock.getAmountPerPeriod(), stock.getPeriodType()));
        ((TextView) findViewById(ViewIds.price_total)).setText(
                String.format("%s%.2f", stock.getCurrencySymbol(), stock.getAmount()));
    }

    public Stock getStock() {
        return stock;
    }
}
