/*
 * Keeps the base layout and binding, with isInbox always false.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;

/**
 * A user of a chat room, on the private chats row layout.
 */
public class ChatUserListItem extends ChatListItemBase {

    public ChatUserListItem(Context context) {
        super(context, false);
    }
}
