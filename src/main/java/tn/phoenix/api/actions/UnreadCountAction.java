/*
 * Request to unreadCount for one conversation partner; the count comes back as the boxed Integer
 * data of the ServerResponse.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;

/**
 * Asks how many messages from one user are still unread.
 */
public class UnreadCountAction extends ServerAction<ServerResponse<Integer>> {

    @Expose
    private final String userId;

    public UnreadCountAction(String userId) {
        super("unreadCount");
        this.userId = userId;
    }
}
