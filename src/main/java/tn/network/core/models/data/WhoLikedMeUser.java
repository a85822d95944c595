/*
 * Gson-mapped like entry whose profile, time and unread flag can also be set by the app.
 * GsonConfig's Date adapter reads the time from epoch milliseconds.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.Date;

import tn.network.core.models.data.profile.Profile;

/**
 * A member who liked the user, when, and whether it is still unseen.
 */
public class WhoLikedMeUser {

    @Expose
    private Profile profile;
    @Expose
    private Date time;
    @Expose
    private boolean unread;

    /**
     * The id of the member who liked.
     */
    public String getId() {
        // Needs a profile: when profile is null this throws NullPointerException instead of
        // returning null.
        return profile.getId();
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
