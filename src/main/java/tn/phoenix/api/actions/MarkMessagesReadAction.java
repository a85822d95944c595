/*
 * Request to markMessagesRead that names the conversation partner by userId; the answer is a plain
 * ServerResponse, so only its status tells whether the marking worked.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;

/**
 * Marks the messages received from one user as read.
 */
public class MarkMessagesReadAction extends ServerAction<ServerResponse> {

    @Expose
    private final String userId;

    public MarkMessagesReadAction(String userId) {
        super("markMessagesRead");
        this.userId = userId;
    }
}
