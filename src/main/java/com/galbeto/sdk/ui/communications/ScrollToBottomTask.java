/*
 * A runnable, posted to the list, that smoothly scrolls the chat to its last message.
 */
package com.galbeto.sdk.ui.communications;

class ScrollToBottomTask implements Runnable {

    final ChatFragment fragment;

    ScrollToBottomTask(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Nothing happens if the view is gone or there are no messages, since an empty list would
        // give position -1.
        if (fragment.getView() != null && fragment.presenter.getMessages().size() > 0) {
            fragment.recyclerView.smoothScrollToPosition(fragment.presenter.getMessages().size() - 1);
        }
    }
}
