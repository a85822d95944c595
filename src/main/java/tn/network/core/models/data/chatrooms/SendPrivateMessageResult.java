/*
 * Gson-mapped send result; id is null and the flag false when the JSON omits them.
 * SendPrivatePhotoMessageResult extends this class with the stored image.
 */
package tn.network.core.models.data.chatrooms;

import com.google.gson.annotations.Expose;

/**
 * The result of sending a private message: the id the server gave it, and whether the anti-scam
 * filter blocked it.
 */
public class SendPrivateMessageResult {

    @Expose
    private String id;
    @Expose
    private boolean antiScamBlockError;

    public String getId() {
        return id;
    }

    public boolean hasAntiScamBlockError() {
        return antiScamBlockError;
    }
}
