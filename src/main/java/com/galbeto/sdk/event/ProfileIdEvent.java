/*
 * Event carrying one profile id string, set only by its constructor.
 */
package com.galbeto.sdk.event;

public class ProfileIdEvent {

    private String profileId;

    public ProfileIdEvent(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileId() {
        return profileId;
    }
}
