package com.galbeto.sdk.module.search.list;

import android.view.View;

import com.galbeto.sdk.ui.widget.SearchListPhotoSection;

/**
 * Attach this only to a SearchListPhotoSection, because the view is cast. Its profile is passed on
 * as is, and onProfileClicked null-checks it.
 */
class PhotoSectionClickListener implements View.OnClickListener {

    final SearchListItemSinglePhoto item;

    PhotoSectionClickListener(SearchListItemSinglePhoto item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.onProfileClicked(((SearchListPhotoSection) v).getProfile());
    }
}
