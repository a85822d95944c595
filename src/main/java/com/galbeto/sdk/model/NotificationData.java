/*
 * The id and NotificationType are fixed at construction. Sender, title and body can be filled in
 * later without changing which notification it is, because equals and hashCode use only the two
 * fixed fields.
 */
package com.galbeto.sdk.model;

/**
 * An in-app notification: what it is about (type), who sent it and the text it shows. Two
 * notifications are equal when they have the same id and type, so one rebuilt from the same item
 * finds the one shown earlier.
 */
public class NotificationData {

    public enum NotificationType {
        ASK_FOR_PHOTO, ASK_FOR_PHOTO_UPLOADED, CHAT, MAIL, SHOW_MAIL, SHOW_USER, SHOW_MATCHES, SHOW_WINK, VISITOR, WINK
    }

    public final NotificationType type;
    private final int id;
    private String senderId;
    private String title;
    private String body;

    public NotificationData(int id, NotificationType type) {
        this.id = id;
        this.type = type;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NotificationData)) {
            return false;
        }
        NotificationData that = (NotificationData) other;
        // Title, body and sender are ignored, so a rebuilt notification with new text still
        // matches the old one. The same id under two types, such as 5 as CHAT and 5 as MAIL, gives
        // two different notifications.
        return id == that.id && type == that.type;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. For example, id 5 gives 155 plus the type's hash,
        // and a null type adds 0.
        return 31 * id + (type != null ? type.hashCode() : 0);
    }
}
