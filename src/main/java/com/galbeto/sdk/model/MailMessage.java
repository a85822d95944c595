/*
 * Holds one message's ids, text, time, type, folder and read state, and moves it between
 * components as a Parcel. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so the two must change together. A message with no id matches only itself in
 * equals.
 */
package com.galbeto.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import tn.network.core.models.data.chatrooms.MailType;
import tn.network.core.models.data.payment.BehaviourBannerData;

/**
 * A private message as the app keeps it. Two messages are equal when they have the same id. The
 * behaviour banners do not travel in a Parcel.
 */
public class MailMessage implements Parcelable {

    public enum MailFolder {
        INBOX, SENT
    }

    /**
     * Always builds a base MailMessage, so a subclass sent through a Parcel comes back as a
     * MailMessage; only its type value survives.
     */
    public static final Creator<MailMessage> CREATOR = new Creator<MailMessage>() {
        @Override
        public MailMessage createFromParcel(Parcel in) {
            return new MailMessage(in);
        }

        @Override
        public MailMessage[] newArray(int size) {
            return new MailMessage[size];
        }
    };

    private String id;
    private String senderId;
    private String recipientId;
    private String subject;
    private String body;
    private long time;
    /**
     * Must stay non-null, because writeToParcel calls type.name(). Starting at DEFAULT covers
     * messages whose type was never set.
     */
    private MailType type = MailType.DEFAULT;
    private MailFolder folder;
    private boolean unread;
    private int sessionId;
    /**
     * Starts true, so a message counts as readable unless setCanBeRead(false) is called.
     */
    private boolean canBeRead = true;
    private BehaviourBannerData behaviourBanners;

    public MailMessage() {
    }

    public MailMessage(MailFolder folder) {
        this.folder = folder;
    }

    /**
     * A Parcel carries no field names, only values in sequence, so these reads must follow
     * writeToParcel's order one for one.
     */
    protected MailMessage(Parcel in) {
        id = in.readString();
        senderId = in.readString();
        recipientId = in.readString();
        subject = in.readString();
        body = in.readString();
        time = in.readLong();
        // valueOf rebuilds the enum from its name. A name that MailType does not have throws
        // IllegalArgumentException.
        type = MailType.valueOf(in.readString());
        String folderName = in.readString();
        // A null folder was written as a null string, so it comes back as null rather than making
        // valueOf fail.
        folder = folderName != null ? MailFolder.valueOf(folderName) : null;
        // Booleans travel as ints: 1 for true, and 0 for false.
        unread = in.readInt() != 0;
        sessionId = in.readInt();
        canBeRead = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(senderId);
        dest.writeString(recipientId);
        dest.writeString(subject);
        dest.writeString(body);
        dest.writeLong(time);
        dest.writeString(type.name());
        dest.writeString(folder != null ? folder.name() : null);
        dest.writeInt(unread ? 1 : 0);
        dest.writeInt(sessionId);
        dest.writeInt(canBeRead ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /** Milliseconds since the epoch. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public MailType getType() {
        return type;
    }

    public void setType(MailType type) {
        this.type = type;
    }

    public MailFolder getFolder() {
        return folder;
    }

    public void setFolder(MailFolder folder) {
        this.folder = folder;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setCanBeRead(boolean canBeRead) {
        this.canBeRead = canBeRead;
    }

    public BehaviourBannerData getBehaviourBanners() {
        return behaviourBanners;
    }

    public void setBehaviourBanners(BehaviourBannerData behaviourBanners) {
        this.behaviourBanners = behaviourBanners;
    }

    /** The name a payment opened from this message reports as its source, such as "imb_image". */
    public String getViaNameForMailType() {
        // Locale.US keeps the lower-casing independent of the device language. Under a Turkish
        // default locale, the capital I's would become dotless ı.
        return type.name().toLowerCase(Locale.US);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // When id is null this returns false for any other object; only the self check above can
        // make it true. Because instanceof accepts subclasses, a StickerMailMessage and a
        // MailMessage with the same id are equal.
        return other instanceof MailMessage && id != null && id.equals(((MailMessage) other).id);
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash for a null id, which matches equals. Changing the id
        // while the message is a HashSet element or HashMap key changes its hash, so the
        // collection can no longer find it.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }
}
