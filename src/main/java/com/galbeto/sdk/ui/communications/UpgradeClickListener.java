/*
 * Sends the upgrade button's tap to the fragment's banner handling.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

/**
 * The upgrade button over sent photos starts the payment of the chat's banner.
 */
class UpgradeClickListener implements View.OnClickListener {

    final ActivePrivateChatFragment fragment;

    UpgradeClickListener(ActivePrivateChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handleBannerClick();
    }
}
