/*
 * Gson model whose status field parses to the nested enum by constant name; an unknown or missing
 * value leaves it null.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

/**
 * The answer to a contact message: SEND when the message was taken.
 */
public class ContactUsSendStatus {

    public enum Status {
        SEND,
        ERROR
    }

    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
