package com.galbeto.sdk.ui.adapter;

import android.view.View;

/**
 * One tap listener shared by all photo pages; each tap runs the adapter's togglePhotoViews.
 */
class ProfilePhotoPagerClickListener implements View.OnClickListener {

    final ProfilePhotoPagerAdapter owner;

    ProfilePhotoPagerClickListener(ProfilePhotoPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.togglePhotoViews();
    }
}
