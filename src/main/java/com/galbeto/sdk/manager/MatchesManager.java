/*
 * Holds the match list from the last successful MatchesAction, the only action type it registers
 * for. Each such result replaces the whole list, stores every match's profile with the user
 * manager and posts a ProfileUpdateEvent.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.ProfileUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.MatchesUser;
import tn.phoenix.api.actions.MatchesAction;

/**
 * The user's matches as the server last sent them; their profiles go to the UserManager, so a
 * match can be looked up by id.
 */
public class MatchesManager {

    private final DatingApplication app;
    private final List<MatchesUser> users = new ArrayList<>();

    public MatchesManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
        app.getNetworkManager().registerServerActions(this, MatchesAction.class);
    }

    public void onServerAction(MatchesAction action) {
        if (action.isSuccess() && action.getResponse().getData() != null) {
            // A failed result, or one with null data, keeps the old list.
            users.clear();
            users.addAll(action.getResponse().getData());
            for (MatchesUser user : users) {
                app.getUserManager().putProfile(user.getProfile());
            }
            // The matches screen refreshes its matched counter on this event.
            app.getEventBus().post(new ProfileUpdateEvent());
        }
    }

    /**
     * Returns the live list itself, which the next result changes in place.
     */
    public List<MatchesUser> getUsers() {
        return users;
    }

    /**
     * Changes only the local flag; no request goes out.
     */
    public void markAsRead(MatchesUser user) {
        user.setUnread(false);
    }
}
