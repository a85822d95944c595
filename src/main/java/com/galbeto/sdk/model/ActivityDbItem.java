/*
 * Plain mutable holder: all three fields start null until their setters run, so readers must allow
 * for null.
 */
package com.galbeto.sdk.model;

/**
 * A stored chat partner of the current user, with the direction of the first message.
 */
public class ActivityDbItem {

    /**
     * The chat partner's id; currentUserId holds the id of the user the entry belongs to.
     */
    private String userId;
    private String currentUserId;
    private String direction;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
