/*
 * Runnable that makes the chat list adapter redraw every row; refreshList passes it to
 * runOnUiThread.
 */
package com.galbeto.sdk.ui.communications;

class AdapterRefreshRunnable implements Runnable {
    final PrivateChatListFragment fragment;

    AdapterRefreshRunnable(PrivateChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
