/*
 * Reacts to selection and swipe gestures in the chat list adapter.
 */
package com.galbeto.sdk.ui.communications;

import com.galbeto.sdk.ui.adapter.rv.swipetodelete.SwipeDeleteListener;

class SwipeDeleteCallback implements SwipeDeleteListener {
    final PrivateChatListFragment fragment;

    SwipeDeleteCallback(PrivateChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChatSelected(CommunicationsChat chat) {
        // Only a chat other than the current selection becomes the selection.
        if (!chat.equals(fragment.adapter.getSelectedChat())) {
            fragment.onChatUpdated(chat);
        }
    }

    @Override
    public void onChatSwiped(CommunicationsChat chat) {
        // A swipe hides the conversation with that user through the mail manager.
        fragment.getApp().getMailManager().hideConversation(chat.getUserId());
        // If the swiped chat was the selected one and no rows remain, the parent fragment is told
        // through EmptyActionHost.
        if (chat.equals(fragment.adapter.getSelectedChat()) && fragment.adapter.getItemCount() == 0) {
            fragment.notifyParentAction();
        }
    }
}
