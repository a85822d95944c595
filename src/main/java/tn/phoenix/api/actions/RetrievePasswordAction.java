/*
 * Request to retrievePassword with the e-mail as the only body field; the answer is a plain
 * ServerResponse whose status alone tells the outcome.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;

/**
 * Asks the server to send the password of the account with this e-mail.
 */
public class RetrievePasswordAction extends ServerAction<ServerResponse> {

    @Expose
    private final String email;

    public RetrievePasswordAction(String email) {
        super("retrievePassword");
        this.email = email;
    }
}
