/*
 * Gson model with one exposed field, the list of user profiles; the getter returns the list as
 * parsed, or null when it is absent.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

/**
 * A page of the messenger: the partners of the user's conversations.
 */
public class ActivitiesData {

    @Expose
    private List<Profile> users;

    public List<Profile> getUsers() {
        return users;
    }
}
