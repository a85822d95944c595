/*
 * Sticker form of a private message: the code is sent as the body to sendStickerMessage, with the
 * plain SendPrivateMessageResult as the result.
 */
package tn.phoenix.api.actions.rpc;

import tn.network.core.models.data.chatrooms.SendPrivateMessageResult;

/**
 * Sends a sticker; the body is the sticker's code.
 */
public class SendStickerMessageAction extends SendMailBaseAction<SendPrivateMessageResult> {

    public SendStickerMessageAction(String recipientId, String sticker) {
        super("sendStickerMessage", recipientId, sticker);
    }
}
