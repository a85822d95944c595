/*
 * Holds one stored row about a chat partner, seen from a given current user: the partner's id, the
 * last read restriction seen and whether all photos may be opened. currentUserId can be set but is
 * not read anywhere in this class.
 */
package com.galbeto.sdk.model;

/**
 * The stored read restriction of a chat partner, and whether all their photos may be shown.
 */
public class MessengerRestrictionDBItem {

    private String userId;
    private String currentUserId;
    /**
     * Starts as FREE, so a row whose restriction was never set reads FREE rather than null.
     */
    private ChatReadRestriction lastRestrictionState = ChatReadRestriction.FREE;
    private boolean openAllPhotosAllowed;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public ChatReadRestriction getLastRestrictionState() {
        return lastRestrictionState;
    }

    public void setLastRestrictionState(ChatReadRestriction lastRestrictionState) {
        this.lastRestrictionState = lastRestrictionState;
    }

    public boolean isOpenAllPhotosAllowed() {
        return openAllPhotosAllowed;
    }

    public void setOpenAllPhotosAllowed(boolean openAllPhotosAllowed) {
        this.openAllPhotosAllowed = openAllPhotosAllowed;
    }
}
