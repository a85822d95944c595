/*
 * Generic Gson envelope for every answer. PhoenixAPI's checkServerResponse rejects a response
 * whose status is null, which is what Gson leaves when the field is missing or holds a name other
 * than SUCCESS or ERROR.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The server's answer to an action: a status, a meta part with the code and the server's
 * messages, and the data of type T.
 */
public class ServerResponse<T> {

    public enum Status {
        SUCCESS,
        ERROR
    }

    @Expose
    private Status status;
    @Expose
    private Meta meta;
    @Expose
    private T data;

    public Status getStatus() {
        return status;
    }

    public Meta getMeta() {
        return meta;
    }

    public T getData() {
        return data;
    }

    public static class Meta {

        @Expose
        private int code;
        @Expose
        private List<String> messages;

        public int getCode() {
            return code;
        }

        /**
         * The first of the server's messages, or null when it sent none.
         */
        public String getFirstMessage() {
            // Example: messages ["Bad login", "Retry"] gives "Bad login"; a missing list or []
            // gives null rather than an exception.
            return messages == null || messages.isEmpty() ? null : messages.get(0);
        }
    }
}
