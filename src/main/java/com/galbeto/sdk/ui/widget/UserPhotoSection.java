/*
 * Remembers the profile it shows and hands that profile's primary photo to the switcher's
 * setPhoto.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import tn.network.core.models.data.profile.Profile;

/**
 * A progress image switcher that shows a user's primary photo.
 */
public class UserPhotoSection extends ProgressImageSwitcher {

    protected Profile profile;

    public UserPhotoSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * profile must be non-null, because its primary photo is read at once.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
        setPhoto(profile.getPrimaryPhoto());
    }

    public Profile getProfile() {
        return profile;
    }
}
