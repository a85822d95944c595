/*
 * In-app notification layout where a sender's profile fills the photo and puts the login in the
 * title, while the data's title and body fill in or hide the text views.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;
import android.text.TextUtils;

import com.galbeto.sdk.model.NotificationData;

import tn.network.core.models.data.profile.Profile;

public abstract class BaseAppNotificationView extends NotificationView {
    public BaseAppNotificationView(Context context) {
        super(context);
    }

    @Override
    protected void bindProfile(final Profile profile) {
        userPhoto.setPhoto(profile.getPrimaryPhoto());
        userPhoto.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
        titleView.setText(profile.getLogin());
    }

    @Override
    protected void bindData(NotificationData data) {
        // An empty title or body hides that view, unless bindProfile has put the sender's login
        // in the title. TextUtils treats null as empty.
        if (TextUtils.isEmpty(data.getTitle())) {
            titleView.setVisibility(TextUtils.isEmpty(titleView.getText()) ? GONE : VISIBLE);
        }
        else {
            // bind calls bindProfile first, so a non-empty data title replaces the sender's login.
            titleView.setText(data.getTitle());
        }
        if (TextUtils.isEmpty(data.getBody())) {
            bodyView.setVisibility(GONE);
        }
        else {
            bodyView.setText(data.getBody());
        }
        iconView.setImageResource(getIconResource());
    }

    /**
     * Drawable resource set on the icon, even when bindProfile has already hidden the icon.
     */
    protected abstract int getIconResource();
}
