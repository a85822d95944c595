/*
 * A MailMessage whose constructors set the type to STICKER, replacing the base's DEFAULT. It adds
 * no fields, so the sticker id lives in the inherited body.
 */
package com.galbeto.sdk.model;

import tn.network.core.models.data.chatrooms.MailType;

/**
 * A message whose body is a sticker id.
 */
public class StickerMailMessage extends MailMessage {

    public StickerMailMessage() {
        setType(MailType.STICKER);
    }

    public StickerMailMessage(MailFolder folder) {
        super(folder);
        setType(MailType.STICKER);
    }
}
