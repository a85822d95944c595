/*
 * Forwards a tap on a chat avatar to the fragment's presenter, passing the profile that the tapped
 * avatar view holds.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

import com.galbeto.sdk.ui.widget.communication.ChatMessageUserAvatar;

import tn.network.core.models.data.profile.Profile;

class AvatarClickListener implements View.OnClickListener {

    final ChatFragment fragment;

    AvatarClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be a ChatMessageUserAvatar, otherwise this cast throws
        // ClassCastException.
        Profile profile = ((ChatMessageUserAvatar)view).getProfile();
        fragment.presenter.onAvatarClick(profile);
    }
}
