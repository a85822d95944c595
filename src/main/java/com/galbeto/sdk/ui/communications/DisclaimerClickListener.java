/*
 * Click listener for the disclaimer button of the chat photos screen; each click toggles the
 * disclaimer through the fragment's DisclaimerHelper.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

class DisclaimerClickListener implements View.OnClickListener {
    final ActiveChatPhotosFragment fragment;

    DisclaimerClickListener(ActiveChatPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.disclaimerHelper.toggle();
    }
}
