package com.galbeto.sdk.module.search.list;

import android.view.View;

import tn.network.core.models.data.profile.Profile;

/**
 * Click handler for the basics and location texts. It reads the profile from the clicked view's
 * tag, which bind() sets.
 */
class ItemClickListener implements View.OnClickListener {

    final SearchListItemSinglePhoto item;

    ItemClickListener(SearchListItemSinglePhoto item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Profile profile = (Profile) v.getTag();
        item.onPhotoClicked(profile);
    }
}
