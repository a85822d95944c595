/*
 * Inflates a row of badges and sets their visibility from a profile.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

import tn.network.core.models.data.profile.Profile;

/**
 * The badges of a user in a search result. The free-chat badge marks a paid member, with whom
 * chatting is free.
 */
public class UserProfileBadges extends LinearLayout {

    public UserProfileBadges(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceIds.user_profile_badges, this);
    }

    public void showBadges(Profile profile) {
        // Only the free-chat badge depends on the profile: it shows when isPaid is true and is
        // gone otherwise, taking no space. profile must be non-null.
        findViewById(ViewIds.user_badge_freechat_normal).setVisibility(profile.isPaid() ? VISIBLE : GONE);
    }
}
