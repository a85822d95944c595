/*
 * Identifies a conversation by user id and type, and moves it between screens as a Parcelable.
 */
package com.galbeto.sdk.ui.communications;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A conversation with one user, as listed and as handed to the screen that opens it. Equal when
 * the user and the type are.
 */
public class CommunicationsChat implements Parcelable {

    private String userId;
    private ChatType type;

    public CommunicationsChat() {
    }

    protected CommunicationsChat(Parcel in) {
        userId = in.readString();
        String typeName = in.readString();
        // The type travels as its name. A null name is read back as null, and an unknown name
        // makes valueOf throw IllegalArgumentException.
        type = typeName == null ? null : ChatType.valueOf(typeName);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ChatType getType() {
        return type;
    }

    public void setType(ChatType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CommunicationsChat)) {
            return false;
        }
        CommunicationsChat other = (CommunicationsChat) o;
        // Ids are compared with null checks, while enum types are compared by identity.
        return (userId == null ? other.userId == null : userId.equals(other.userId)) && type == other.type;
    }

    @Override
    public int hashCode() {
        // Example: id "a" (hash 97) with a null type gives 31*97+0 = 3007. Chats that are equal
        // always hash alike because the same two fields are used.
        return 31 * (userId == null ? 0 : userId.hashCode()) + (type == null ? 0 : type.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor: the id first, then the type name.
        dest.writeString(userId);
        dest.writeString(type == null ? null : type.name());
    }

    public static final Parcelable.Creator<CommunicationsChat> CREATOR = new Parcelable.Creator<CommunicationsChat>() {
        @Override
        public CommunicationsChat createFromParcel(Parcel source) {
            return new CommunicationsChat(source);
        }

        @Override
        public CommunicationsChat[] newArray(int size) {
            return new CommunicationsChat[size];
        }
    };
}
