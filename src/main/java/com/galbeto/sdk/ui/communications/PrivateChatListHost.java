/*
 * Implemented by the parent of PrivateChatListFragment, which casts its parent to it in onAttach.
 */
package com.galbeto.sdk.ui.communications;

public interface PrivateChatListHost {

    void removeChat(CommunicationsChat communicationsChat);

    void onListUpdated();
}
