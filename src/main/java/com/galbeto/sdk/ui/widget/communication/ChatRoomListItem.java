/*
 * Swaps in the chat room layout through getLayoutId and always passes false for isInbox; binding
 * is inherited unchanged.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;

import com.galbeto.sdk.ResourceIds;

/**
 * A public chat room row.
 */
public class ChatRoomListItem extends ChatListItemBase {

    public ChatRoomListItem(Context context) {
        super(context, false);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.list_item_communications_chat_room;
    }
}
