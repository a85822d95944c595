/*
 * Click listener for private chat rows. It reads the chat stored in the row's tag, tells the swipe
 * listener that chat was selected, then opens it through the fragment mediator.
 */
package com.galbeto.sdk.ui.adapter.rv.swipetodelete;

import android.view.View;

import com.galbeto.sdk.ui.communications.CommunicationsChat;

/**
 * Reports a tapped chat row and opens its chat; the chat is the row's tag.
 */
class ChatRowClickListener implements View.OnClickListener {

    final PrivateChatListAdapter adapter;

    ChatRowClickListener(PrivateChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CommunicationsChat chat = (CommunicationsChat) v.getTag();
        if (adapter.swipeListener != null) {
            adapter.swipeListener.onChatSelected(chat);
        }
        // The chat opens whether or not a swipe listener is set.
        adapter.app.getFragmentMediator().openChat(chat);
    }
}
