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
        // The item view's id serves as the profile key for this lookup.
        final Profile profile = item.app.getUserManager()
                .findProfile(item.view.getId());

        item.app.getFragmentMediator().showUserProfile(profile);

        item.onProfileOpened();
    }
}
