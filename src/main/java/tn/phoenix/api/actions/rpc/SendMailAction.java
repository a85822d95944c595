/*
 * Text form of a private message: the body goes to sendMail unchanged, and the result is a
 * SendPrivateMessageResult.
 */
package tn.phoenix.api.actions.rpc;

import tn.network.core.models.data.chatrooms.SendPrivateMessageResult;

/**
 * Sends a text message.
 */
public class SendMailAction extends SendMailBaseAction<SendPrivateMessageResult> {

    public SendMailAction(String recipientId, String body) {
        super("sendMail", recipientId, body);
    }
}
