/*
 * Watches scrolling on a chat list and drives two actions on the fragment: loading older messages
 * and clearing pending ones.
 */
package com.galbeto.sdk.ui.communications;

import android.support.v7.widget.RecyclerView;

/**
 * Asks a chat for older messages when its list is scrolled up to the first one, and clears the
 * unread count once the newest message is in view.
 */
class ChatScrollListener extends RecyclerView.OnScrollListener {

    final BaseChatFragment fragment;

    ChatScrollListener(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A negative dy means the list moved toward its start. While the first row shows, every
        // such scroll event calls loadMore again, so loadMore must tolerate repeated calls.
        if (dy < 0 && fragment.layoutManager.findFirstVisibleItemPosition() == 0) {
            fragment.loadMore();
        }
        // The emptiness check skips this work on most scrolls. Clearing the list before
        // updateUnreadCount lets the update read the empty list.
        if (!fragment.pendingMessages.isEmpty() && fragment.isLastItemVisible()) {
            fragment.pendingMessages.clear();
            fragment.updateUnreadCount();
        }
    }
}
