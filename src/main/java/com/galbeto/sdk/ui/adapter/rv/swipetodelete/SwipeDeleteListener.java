/*
 * Callback interface for the private chat list: one method for a tapped chat and one for a chat
 * swiped out of the list.
 */
package com.galbeto.sdk.ui.adapter.rv.swipetodelete;

import com.galbeto.sdk.ui.communications.CommunicationsChat;

/**
 * Told of a tap on a chat row and of a row swiped away.
 */
public interface SwipeDeleteListener {

    void onChatSelected(CommunicationsChat chat);

    void onChatSwiped(CommunicationsChat chat);
}
