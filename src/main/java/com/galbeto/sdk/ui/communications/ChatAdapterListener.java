/*
 * Sends the message rows' upgrade tap to the private chat fragment's banner handling. This is the
 * same path that the payment layer and the upgrade button use.
 */
package com.galbeto.sdk.ui.communications;

import com.galbeto.sdk.ui.widget.communication.MessageItemListener;

/**
 * A tap on a photo whose viewing must be paid for starts the payment of the chat's banner.
 */
class ChatAdapterListener implements MessageItemListener {

    final ActivePrivateChatFragment fragment;

    ChatAdapterListener(ActivePrivateChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpgradeClicked() {
        fragment.handleBannerClick();
    }
}
