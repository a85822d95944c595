/*
 * When a matches list item is tapped, fetches the bound user's profile from the user manager by
 * id, opens it, and then lets the item react through onProfileOpened.
 */
package com.galbeto.sdk.ui.widget.matches;

import android.view.View;

import tn.network.core.models.data.profile.Profile;

class MatchesItemClickListener implements View.OnClickListener {
    final MatchesListItem item;

    MatchesItemClickListener(MatchesListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The bound user's profile id is the key for this lookup.
        final Profile profile = item.app.getUserManager()
                .getProfile(item.matchesUser.getProfile().getId());

        item.app.getFragmentMediator().showUserProfile(profile);

        item.onProfileOpened();
    }
}
