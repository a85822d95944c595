/*
 * Opens search through the fragment mediator when the chat list's start-search button is tapped.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

class StartSearchClickListener implements View.OnClickListener {
    final PrivateChatListFragment fragment;

    StartSearchClickListener(PrivateChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentMediator().showSearch();
    }
}
