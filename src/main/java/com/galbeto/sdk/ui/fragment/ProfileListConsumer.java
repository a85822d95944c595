/*
 * Receives, through setProfiles, the list of profiles a screen should show.
 */
package com.galbeto.sdk.ui.fragment;

import java.util.List;

/**
 * Takes the profiles to show.
 */
public interface ProfileListConsumer<T> {

    void setProfiles(List<T> profiles);
}
