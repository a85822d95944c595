/*
 * Adapts MessageListener to this chat: outgoing text is sent through the fragment's presenter, and
 * the room id is read from the presenter.
 */
package com.galbeto.sdk.ui.communications;

import com.galbeto.sdk.listener.MessageListener;

class ChatMessageListener extends MessageListener{

    final ChatFragment fragment;

    ChatMessageListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void sendMessage(String message) {
        fragment.presenter.sendMessage(message);
    }

    @Override
    public String getRoomId() {
        return fragment.presenter.getRoomId();
    }
}
