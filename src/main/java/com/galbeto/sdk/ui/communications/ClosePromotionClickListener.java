/*
 * Records that the promotion was closed for this chat mate, then rechecks its visibility.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

/**
 * Closes the read-status promotion for this chat mate.
 */
class ClosePromotionClickListener implements View.OnClickListener {

    final ActivePrivateChatFragment fragment;

    ClosePromotionClickListener(ActivePrivateChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getDatingApplication().getUserManager().setPromotionClosed(fragment.profile.getId());
        // Runs after the manager records the close, so the visibility check already sees the
        // promotion as closed.
        fragment.updatePromotionVisibility();
    }
}
