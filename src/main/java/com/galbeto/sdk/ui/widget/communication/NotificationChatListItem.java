/*
 * Passes isConversationScreen to the parent as its isInbox flag and otherwise behaves as
 * NotificationListItem.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;

/**
 * A notification row in the chats list.
 */
public class NotificationChatListItem extends NotificationListItem {

    public NotificationChatListItem(Context context, boolean isConversationScreen) {
        super(context, isConversationScreen);
    }
}
