/*
 * Shared base of the message actions. Each subclass passes its endpoint name and what goes into
 * body (text, a sticker code or a photo id), and recipientId and body stay the only exposed
 * fields. T fixes the result type inside the RPCResponse, so getResponseType resolves, for
 * example, RPCResponse<SendPrivatePhotoMessageResult> for photo messages.
 */
package tn.phoenix.api.actions.rpc;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.chatrooms.SendPrivateMessageResult;
import tn.network.core.rpc.RPCResponse;
import tn.phoenix.api.actions.ServerAction;

/**
 * Sends a private message to one member; the subclass names the kind and so the endpoint. The
 * result holds the id the server gave the message.
 */
public abstract class SendMailBaseAction<T extends SendPrivateMessageResult> extends ServerAction<RPCResponse<T>> {

    @Expose
    private final String recipientId;
    @Expose
    private final String body;

    protected SendMailBaseAction(String name, String recipientId, String body) {
        super(name);
        this.recipientId = recipientId;
        this.body = body;
    }

    /**
     * Declared here so that callers holding a SendMailBaseAction of any T can read getResult().
     */
    @Override
    public RPCResponse<T> getResponse() {
        return super.getResponse();
    }
}
