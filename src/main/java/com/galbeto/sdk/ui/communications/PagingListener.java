/*
 * Forwards the adapter's load-more request to loadNextPage, which ignores calls while a page is
 * loading or none remain.
 */
package com.galbeto.sdk.ui.communications;

import com.galbeto.sdk.listener.LoadMoreListener;

class PagingListener implements LoadMoreListener {
    final PrivateChatListFragment fragment;

    PagingListener(PrivateChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
