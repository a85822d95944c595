/*
 * Fills the own-profile screen from the user manager's current user, first when the activity is
 * created and again on every ProfileUpdatedEvent, so the name and city follow profile changes.
 */
package com.galbeto.sdk.module.profile.bn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.ui.fragment.ContentFragment;
import com.galbeto.sdk.ui.fragment.OwnPhotosFragment;

import tn.network.core.models.data.profile.Profile;

/**
 * The current user's profile: name and place; the photo opens the own photos. Opened with
 * "extra_key_show_upload_dialog" set, it first asks the user to upload a photo.
 */
public class OwnProfileFragmentBN extends ContentFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return ResourceIds.fragment_own_profile_bn;
    }

    @Override
    public String getTitle() {
        return getString(StringIds.side_navigation_profile);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().findViewById(ViewIds.own_profile_user_photo).setOnClickListener(this);
        bindProfile();
        Bundle args = getArguments();
        // savedInstanceState being null limits the upload prompt to the first creation. After a
        // rotation or a restore, the arguments still hold the flag, but the dialog is not shown
        // again.
        if (savedInstanceState == null && args != null && args.getBoolean("extra_key_show_upload_dialog")) {
            getDialogManager().showUploadPhotoDialog();
        }
    }

    /**
     * Rebinds from the user manager rather than from the event, so the view shows the current
     * user's latest data.
     */
    public void onEventMainThread(ProfileUpdatedEvent event) {
        bindProfile();
    }

    private void bindProfile() {
        Profile profile = getApp().getUserManager().getCurrentUser();
        // Does nothing when the view is gone or there is no current user, so an event that arrives
        // after the view is destroyed changes nothing.
        if (getView() == null || profile == null) {
            return;
        }
        ((TextView) getView().findViewById(ViewIds.own_profile_name)).setText(profile.getLogin());
        ((TextView) getView().findViewById(ViewIds.own_profile_location)).setText(profile.getGeo().getCity());
    }

    @Override
    public void onClick(View v) {
        // Every click here comes from the photo, the only view given this listener.
        getFragmentMediator().showFragment(new OwnPhotosFragment(), true);
    }
}
