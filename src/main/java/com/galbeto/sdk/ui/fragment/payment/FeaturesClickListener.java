package com.galbeto.sdk.ui.fragment.payment;

import android.view.View;
import android.view.View.OnClickListener;

import com.galbeto.sdk.event.payment.StockSelectedEvent;

import tn.network.core.models.data.payapi.Stock;

/**
 * Continue-button listener: buys whatever bundle is selected at click time, not the one clicked;
 * nothing while none is.
 */
class FeaturesClickListener implements OnClickListener {

    final FeaturesPaymentFragment fragment;

    FeaturesClickListener(FeaturesPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Stock stock = fragment.getSelectedStock();
        if (stock != null)
            fragment.getEventBus().post(new StockSelectedEvent(stock));
    }
}
