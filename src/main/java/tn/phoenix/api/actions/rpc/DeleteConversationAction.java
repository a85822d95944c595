/*
 * Request to deleteConversation for several user ids at once. Unlike the ServerResponse actions,
 * its answer parses as an RPCResponse with untyped Object data.
 */
package tn.phoenix.api.actions.rpc;

import com.google.gson.annotations.Expose;

import java.util.List;

import tn.network.core.rpc.RPCResponse;
import tn.phoenix.api.actions.ServerAction;

/**
 * Deletes the conversations with the given users.
 */
public class DeleteConversationAction extends ServerAction<RPCResponse<Object>> {

    @Expose
    private final List<String> userIds;

    public DeleteConversationAction(List<String> userIds) {
        super("deleteConversation");
        this.userIds = userIds;
    }

    /**
     * Returns the same list that was sent, not a copy, so the receiver can act on exactly those
     * conversations.
     */
    public List<String> getUserList() {
        return userIds;
    }
}
