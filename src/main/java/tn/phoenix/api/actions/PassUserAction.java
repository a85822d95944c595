/*
 * Request to passUser carrying only the skipped member's id; the answer is a plain ServerResponse
 * whose status alone reports the outcome.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;

/**
 * Skips a member in like-or-not.
 */
public class PassUserAction extends ServerAction<ServerResponse> {

    @Expose
    private final String userId;

    public PassUserAction(String userId) {
        super("passUser");
        this.userId = userId;
    }
}
