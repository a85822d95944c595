/*
 * One-shot layout listener: after the chat list's next layout it unregisters itself and asks the
 * fragment to schedule the blur.
 */
package com.galbeto.sdk.ui.communications;

import android.view.ViewTreeObserver;

/**
 * Waits for one layout pass of the chat list, then tries the blur again.
 */
class BlurLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ActivePrivateChatFragment fragment;

    BlurLayoutListener(ActivePrivateChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Without a list there is nothing to blur and nothing to unregister from.
        if (fragment.recyclerView == null) {
            return;
        }
        fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.scheduleBlur();
    }
}
