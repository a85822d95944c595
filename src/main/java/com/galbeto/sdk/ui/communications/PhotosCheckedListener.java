/*
 * Handles the always-show box of the chat photos screen.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;
import android.widget.CompoundButton;

import com.galbeto.sdk.database.MessengerRestrictionDao;

class PhotosCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ActiveChatPhotosFragment fragment;
    final MessengerRestrictionDao restrictionDao;

    PhotosCheckedListener(ActiveChatPhotosFragment fragment, MessengerRestrictionDao dao) {
        this.fragment = fragment;
        this.restrictionDao = dao;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any change, checked or unchecked, turns always-show on, stores it for this partner and
        // hides the box, so it acts only once per view.
        fragment.alwaysShow = true;
        restrictionDao.setOpenAllPhotos(fragment.partnerId, true);
        fragment.alwaysShowCheckbox.setVisibility(View.GONE);
        // The adapter redraws its pages after the flag has changed.
        fragment.photosAdapter.notifyDataSetChanged();
    }
}
