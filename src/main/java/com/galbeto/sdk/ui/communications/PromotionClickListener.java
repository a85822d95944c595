/*
 * Opens the read-status payment for the open chat mate.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

import com.galbeto.sdk.model.payment.PaymentZone;

/**
 * A tap on the read-status promotion opens its payment for this chat mate.
 */
class PromotionClickListener implements View.OnClickListener {

    final ActivePrivateChatFragment fragment;

    PromotionClickListener(ActivePrivateChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Needs fragment.profile to be set; the payment is opened in the READ_MESSAGE_STATUS zone
        // with that chat mate's id.
        fragment.getDatingApplication().getPaymentManager().showPayment(PaymentZone.READ_MESSAGE_STATUS, fragment.profile.getId());
    }
}
