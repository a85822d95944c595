/*
 * Uses the received or sent sticker layout by isInbox. After the base binding, it looks the
 * message body up in the resource manager's sticker map to set the sticker image.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;
import android.widget.ImageView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.communications.ChatMessage;

import tn.network.core.models.data.profile.Profile;

/**
 * A sticker message's bubble: the sticker's image in place of its id. An id that the sticker set
 * does not hold shows no image.
 */
public class StickerMessageListItem extends ChatListItemBase {

    public StickerMessageListItem(Context context, boolean isInbox) {
        super(context, isInbox);
    }

    @Override
    protected int getLayoutId() {
        return isInbox ? ResourceIds.list_item_communications_message_sticker : ResourceIds.list_item_communications_message_sticker_self;
    }

    @Override
    public void bind(ChatMessage message, Profile profile) {
        super.bind(message, profile);
        // A body that is not a key gives null; unboxing null would throw, hence the check on the
        // next line.
        Integer image = app.getResourceManager().getStickers().get(message.getMessage().getBody());
        ((ImageView) findViewById(ViewIds.sticker)).setImageResource(image == null ? 0 : image);
    }
}
