/*
 * Push-style notification layout in which a sender's profile fills only the photo, while the
 * data's title and body fill in or hide the text views.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;
import android.text.TextUtils;

import com.galbeto.sdk.model.NotificationData;

import tn.network.core.models.data.profile.Profile;

public abstract class BasePushNotificationView extends NotificationView {
    public BasePushNotificationView(Context context) {
        super(context);
    }

    @Override
    protected void bindProfile(final Profile profile) {
        userPhoto.setPhoto(profile.getPrimaryPhoto());
        userPhoto.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
    }

    @Override
    protected void bindData(NotificationData data) {
        // No login is put in the title here, so an empty data title always hides the title.
        if (TextUtils.isEmpty(data.getTitle())) {
            titleView.setVisibility(GONE);
        }
        else {
            titleView.setText(data.getTitle());
        }
        // A body of only whitespace counts as empty, and the body must not be null, since trim is
        // called on it.
        if (TextUtils.isEmpty(data.getBody().trim())) {
            bodyView.setVisibility(GONE);
        }
        else {
            bodyView.setText(data.getBody());
        }
        iconView.setImageResource(getIconResource());
    }

    protected abstract int getIconResource();
}
