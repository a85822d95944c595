/*
 * A plain record of who acted on whom and when, and whether it is still unread or marked deleted.
 * Visitor and Wink extend it without adding fields. Every field starts at its default: null ids,
 * time 0, and unread and deleted both false.
 */
package com.galbeto.sdk.model;

/**
 * Something one user did to another at a time (a visit, a wink, a photo request), as stored,
 * with its unread and deleted marks.
 */
public class UserActivity {

    private String senderId;
    private String recipientId;
    private long time;
    private boolean unread;
    private boolean deleted;

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
