/*
 * Opens the photos screen for a tapped photo message, passing the message id as an argument.
 */
package com.galbeto.sdk.ui.communications;

import android.os.Bundle;
import android.view.View;

import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.ui.widget.communication.ChatListItemBase;

/**
 * A tap on a photo message opens the photos of the chat at that photo; other messages do nothing.
 */
class ChatPhotoClickListener implements View.OnClickListener {

    final BaseChatFragment fragment;

    ChatPhotoClickListener(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast holds only while this listener is set on ChatListItemBase rows; other views
        // throw ClassCastException.
        ChatMessage message = ((ChatListItemBase) v).getMessage();
        // Rows without a message, and messages that are not photos, fall through with no effect.
        if (message != null && message.getMessage() instanceof ImageMailMessage) {
            ActiveChatPhotosFragment photos = new ActiveChatPhotosFragment();
            Bundle args = new Bundle();
            // The key ActiveChatPhotosFragment reads.
            args.putString("message_id", message.getMessage().getId());
            photos.setArguments(args);
            // A new photos fragment is created on each tap, so every tap shows a fresh screen.
            fragment.getFragmentMediator().showFragment(photos, true);
        }
    }
}
