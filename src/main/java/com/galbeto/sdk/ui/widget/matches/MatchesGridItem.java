/*
 * Grid cell for a matches user that shows the user's profile once it is loaded and, on a photo
 * tap, marks the match read and opens the profile.
 */
package com.galbeto.sdk.ui.widget.matches;

import android.content.Context;

import com.galbeto.sdk.ui.widget.UserGridItem;

import tn.network.core.models.data.MatchesUser;
import tn.network.core.models.data.profile.Profile;

public class MatchesGridItem extends UserGridItem {
    private MatchesUser matchesUser;

    public MatchesGridItem(Context context) {
        super(context);
    }

    public void bindMatchesUser(MatchesUser matchesUser) {
        this.matchesUser = matchesUser;

        final Profile profile = matchesUser.getProfile();
        // A missing or uninitialised profile leaves only the progress indicator, so this method
        // reaches bindUser only when it is called with a loaded profile.
        if (profile == null || !profile.isInited()) {
            photoSwitcher.showProgress();
        }
        else {
            bindUser(profile);
        }
    }

    @Override
    protected void onUserPhotoClicked() {
        app.getMatchesManager().markAsRead(matchesUser);
        matchesUser.setUnread(false);

        app.getFragmentMediator().showUserProfile(matchesUser.getProfile());
    }
}
