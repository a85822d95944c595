/*
 * Forwards a tap on a chat list item to the fragment's presenter with the ChatMessage that the
 * item view holds.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

import com.galbeto.sdk.ui.widget.communication.ChatListItemBase;

class MessageClickListener implements View.OnClickListener {

    final ChatFragment fragment;

    MessageClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View messageView) {
        // The clicked view must be a ChatListItemBase, otherwise this cast throws
        // ClassCastException.
        ChatMessage message = ((ChatListItemBase)messageView).getMessage();
        fragment.presenter.onMessageClick(message);
    }
}
