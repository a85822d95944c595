/*
 * Request body for the addUserLike endpoint, carrying only the liked member's id; the answer is a
 * plain ServerResponse with no typed data.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;

/**
 * Likes a member.
 */
public class AddUserLikeAction extends ServerAction<ServerResponse> {

    @Expose
    private final String userId;

    public AddUserLikeAction(String userId) {
        super("addUserLike");
        this.userId = userId;
    }
}
