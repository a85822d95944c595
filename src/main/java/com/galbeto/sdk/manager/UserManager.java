/*
 * Holds the logged-in profile and an in-memory map of other members' profiles keyed by id, shared
 * through one instance. Other managers add profiles to the map with putProfile as they arrive, and
 * getProfile and isBlocked read only from it. Blocking is tracked in two places, a list and each
 * profile's own flag, and either one makes a member count as blocked. Nothing here is saved, so
 * all of it starts empty in each process.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.ProfileUpdatedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tn.network.core.models.data.SplitType;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.reportUser.ReportUserAction;

/**
 * The current user and the other members' profiles received so far, with the blocked members and
 * the chats whose promotion was closed.
 */
public class UserManager {

    private static UserManager instance;

    private final DatingApplication app;
    /**
     * Keyed by profile id; a later profile with the same id replaces the earlier one.
     */
    private final Map<String, Profile> profiles = new HashMap<>();
    private final List<Profile> blockedUsers = new ArrayList<>();
    private final Set<String> closedPromotions = new HashSet<>();
    /**
     * Null until setCurrentUser runs; until then getCurrentUserId returns null and isSplitEnabled
     * returns false.
     */
    private Profile currentUser;

    protected UserManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    public static synchronized UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager(context);
        }
        return instance;
    }

    public Profile getCurrentUser() {
        return currentUser;
    }

    /**
     * The current user also goes into the profile map, so getProfile finds them by id like any
     * other member.
     */
    void setCurrentUser(Profile profile) {
        currentUser = profile;
        putProfile(profile);
    }

    public String getCurrentUserId() {
        return currentUser == null ? null : currentUser.getId();
    }

    public boolean isLoggedIn() {
        // Needs both a network session and a stored profile; either one alone gives false.
        return app.getNetworkManager().isLoggedIn() && currentUser != null;
    }

    public boolean isCurrentUser(String userId) {
        return userId != null && userId.equals(getCurrentUserId());
    }

    public boolean isCurrentUser(Profile profile) {
        return profile != null && isCurrentUser(profile.getId());
    }

    /**
     * A received profile, or null while none has come for that id.
     */
    public Profile getProfile(String userId) {
        return profiles.get(userId);
    }

    void putProfile(Profile profile) {
        // Profiles without an id are skipped, since there is no key to store them under.
        if (profile != null && profile.getId() != null) {
            profiles.put(profile.getId(), profile);
        }
    }

    /**
     * Requests the profile from the server; it can be read with getProfile once it has come.
     */
    public void loadProfile(String userId) {
        app.getNetworkManager().requestProfile(userId, "UserManager.loadProfile");
    }

    /**
     * An empty profile, e.g. a placeholder until the real one loads.
     */
    public Profile createProfile() {
        return new Profile();
    }

    /**
     * Tells everyone that the current user's profile changed.
     */
    public void notifyProfileChanged() {
        app.getEventBus().post(new ProfileUpdatedEvent());
    }

    public boolean isPaid(Profile profile) {
        return profile != null && profile.isPaid();
    }

    /**
     * Whether the server put the current user in the split.
     */
    public boolean isSplitEnabled(SplitType splitType) {
        return currentUser != null && currentUser.getSplits() != null && currentUser.getSplits().contains(splitType);
    }

    public List<Profile> getBlockedUsers() {
        return blockedUsers;
    }

    public boolean isBlocked(String userId) {
        // Only members whose profile is in the map can count as blocked; an id with no stored
        // profile gives false.
        Profile profile = profiles.get(userId);
        return profile != null && (profile.isBlockedUser() || blockedUsers.contains(profile));
    }

    /**
     * Blocks the member, or unblocks a blocked one; the profile's flag follows.
     */
    public void toggleBlocked(Profile profile) {
        // Either the flag or list membership counts as blocked, so unblocking clears both. For
        // example, a profile whose flag is false and that is not in the list becomes blocked: it
        // gets the flag and is added to the list once.
        boolean blocked = !(profile.isBlockedUser() || blockedUsers.contains(profile));
        profile.setBlockedUser(blocked);
        if (blocked) {
            blockedUsers.add(profile);
        } else {
            blockedUsers.remove(profile);
        }
    }

    public void reportUser(Profile profile) {
        // Sends the report in the background; the true argument is the only difference from
        // cancelReport, which passes false.
        app.getNetworkManager().executeAsync(new ReportUserAction(profile.getId(), true));
    }

    public void cancelReport(Profile profile) {
        app.getNetworkManager().executeAsync(new ReportUserAction(profile.getId(), false));
    }

    public boolean isPromotionClosed(String userId) {
        return closedPromotions.contains(userId);
    }

    public void setPromotionClosed(String userId) {
        // A set, so marking the same chat twice changes nothing.
        closedPromotions.add(userId);
    }
}
