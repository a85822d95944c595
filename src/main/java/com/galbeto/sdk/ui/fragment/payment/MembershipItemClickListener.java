/*
 * Click listener for membership items: a tap buys that item's own stock at once by posting a
 * StockSelectedEvent, which PaymentFragment handles.
 */
package com.galbeto.sdk.ui.fragment.payment;

import android.view.View;
import android.view.View.OnClickListener;

import com.galbeto.sdk.event.payment.StockSelectedEvent;
import com.galbeto.sdk.ui.widget.payment.MembershipPaymentItem;

import tn.network.core.models.data.payapi.Stock;

class MembershipItemClickListener implements OnClickListener {

    final MembershipPaymentFragment fragment;

    MembershipItemClickListener(MembershipPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because only MembershipPaymentItem views are given this listener.
        Stock stock = ((MembershipPaymentItem) v).getStock();
        fragment.getEventBus().post(new StockSelectedEvent(stock));
    }
}
