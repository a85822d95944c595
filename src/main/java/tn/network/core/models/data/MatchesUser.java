/*
 * Gson-mapped record of a match: the other member's profile plus an unread flag that the app can
 * clear through setUnread once the match has been shown.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.profile.Profile;

/**
 * A mutual like: the other member and whether it is still unseen.
 */
public class MatchesUser {

    @Expose
    private Profile profile;
    @Expose
    private boolean unread;

    public Profile getProfile() {
        return profile;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
