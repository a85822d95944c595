/*
 * One setter, so any view can be refreshed with a newly loaded profile.
 */
package com.galbeto.sdk.listener;

import tn.network.core.models.data.profile.Profile;

/**
 * A view or adapter that shows one profile.
 */
public interface ProfileAware {
    void setProfile(Profile profile);
}
