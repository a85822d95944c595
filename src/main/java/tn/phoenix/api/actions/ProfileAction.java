/*
 * Request to profile in which a null userId stands for the own profile; both forms parse into
 * ServerResponse<Profile>.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.profile.Profile;

/**
 * Loads one member's profile, or the own profile when no user id is given.
 */
public class ProfileAction extends ServerAction<ServerResponse<Profile>> {

    @Expose
    private final String userId;

    /**
     * Requests the own profile.
     */
    public ProfileAction() {
        this(null);
    }

    public ProfileAction(String userId) {
        super("profile");
        this.userId = userId;
    }

    /**
     * The requested user's id; null for the own profile.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Tells the receiver whether the loaded profile is the own one; true exactly when the
     * no-argument constructor or a null id was used.
     */
    public boolean isOwnProfileRequest() {
        return userId == null;
    }
}
