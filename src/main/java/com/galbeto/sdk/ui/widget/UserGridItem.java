/*
 * Binds a profile to a user cell. bindUser stores the profile and fills the photo section, the
 * name line and the status icon. A later tap on the photo goes through onUserPhotoClicked to the
 * fragment mediator. Subclasses change the layout through getLayoutId and the tap through
 * onUserPhotoClicked.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.listener.ProfileAware;

import tn.network.core.models.data.profile.Profile;

/**
 * A user cell: photo, "login, age" and online status. A tap on the photo opens the profile.
 */
public class UserGridItem extends FrameLayout implements ProfileAware, View.OnClickListener {

    protected DatingApplication app;
    protected SearchListPhotoSection photoSwitcher;
    protected Profile profile;
    private TextView nameView;
    private ImageView statusView;

    public UserGridItem(Context context) {
        super(context);
        // getLayoutId is called from the constructor, before any subclass fields are set, so
        // overrides must return a constant.
        inflate(context, getLayoutId(), this);
        app = (DatingApplication) context.getApplicationContext();
        photoSwitcher = findViewById(ViewIds.user_photo_section);
        photoSwitcher.setOnClickListener(this);
        nameView = findViewById(ViewIds.user_name);
        statusView = findViewById(ViewIds.user_photo_online_status);
    }

    protected int getLayoutId() {
        return ResourceIds.grid_item_user_photo;
    }

    public SearchListPhotoSection getPhotoSection() {
        return photoSwitcher;
    }

    @Override
    public void setProfile(Profile profile) {
        bindUser(profile);
    }

    public void bindUser(Profile profile) {
        this.profile = profile;
        photoSwitcher.setProfile(profile);
        // profile must be non-null. For example, login "sam" and age 31 give "sam, 31".
        nameView.setText(String.format("%s, %d", profile.getLogin(), profile.getAge()));
        statusView.setImageResource(app.getResourceManager().getStatusIcon(profile));
    }

    protected void onUserPhotoClicked() {
        app.getFragmentMediator().showUserProfile(profile);
    }

    @Override
    public void onClick(View v) {
        // Taps before the first bind are ignored.
        if (profile != null) {
            onUserPhotoClicked();
        }
    }
}
