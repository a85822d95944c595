/*
 * Adds nothing to the base row; the caller's isInbox is stored but the base layout ignores it.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;

/**
 * A conversation row on the private chats layout.
 */
public class ConversationListItem extends ChatListItemBase {

    public ConversationListItem(Context context, boolean isInbox) {
        super(context, isInbox);
    }
}
