/*
 * Forwards a tap on a search list item's basics or location text to the item, passing along the
 * profile stored in the tapped view's tag.
 */
package com.galbeto.sdk.module.search.list;

import android.view.View;

import tn.network.core.models.data.profile.Profile;

/**
 * Click handler for the basics and location texts. It reads the profile from the clicked view's
 * tag, which setProfile() sets.
 */
class BasicsClickListener implements View.OnClickListener {

    final SearchListItemSinglePhoto item;

    BasicsClickListener(SearchListItemSinglePhoto item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The cast needs the tag to hold a Profile, and a view with no tag passes null on to
        // onProfileClicked.
        item.onProfileClicked((Profile) v.getTag());
    }
}
