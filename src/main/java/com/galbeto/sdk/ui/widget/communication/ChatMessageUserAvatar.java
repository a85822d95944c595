/*
 * Gives chat rows their own photo view type; it only forwards the XML constructor to
 * UserPhotoSection, and ChatListItemBase finds it by the chat_item_avatar id.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;
import android.util.AttributeSet;

import com.galbeto.sdk.ui.widget.UserPhotoSection;

/**
 * The photo of the user a chat row belongs to; it keeps the profile for a tap to open.
 */
public class ChatMessageUserAvatar extends UserPhotoSection {

    public ChatMessageUserAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
