package com.galbeto.sdk.ui.adapter.rv.swipetodelete;

import android.view.View;

import com.galbeto.sdk.ui.communications.CommunicationsChat;

/**
 * Reports a tapped chat row; the chat is the row's tag.
 */
class ChatRowClickListener implements View.OnClickListener {

    final PrivateChatListAdapter adapter;

    ChatRowClickListener(PrivateChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.swipeListener != null) {
            adapter.swipeListener.onChatSelected((CommunicationsChat) v.getTag());
        }
    }
}
