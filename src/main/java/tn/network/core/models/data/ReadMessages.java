/*
 * Gson-mapped read receipt carrying one user id, fromUserId, filled from the JSON.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

/**
 * Receipt that a user has read the messages sent to them.
 */
public class ReadMessages {

    @Expose
    private String fromUserId;

    public String getFromUserId() {
        return fromUserId;
    }
}
