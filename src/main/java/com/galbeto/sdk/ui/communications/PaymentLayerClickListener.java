/*
 * Sends the payment layer's upgrade tap to the fragment's banner handling.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

/**
 * The upgrade of the payment layer over unread messages starts the payment of the chat's banner.
 */
class PaymentLayerClickListener implements View.OnClickListener {

    final ActivePrivateChatFragment fragment;

    PaymentLayerClickListener(ActivePrivateChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handleBannerClick();
    }
}
