/*
 * Opens the profile behind a tapped chat avatar through the fragment's mediator.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

import com.galbeto.sdk.ui.widget.communication.ChatMessageUserAvatar;

import tn.network.core.models.data.profile.Profile;

/**
 * A tap on a sender's avatar opens that user's profile.
 */
class ChatAvatarClickListener implements View.OnClickListener {

    final BaseChatFragment fragment;

    ChatAvatarClickListener(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast holds only while this listener is set on ChatMessageUserAvatar views; any other
        // view throws ClassCastException.
        Profile profile = ((ChatMessageUserAvatar) v).getProfile();
        // An avatar with no profile yet ignores the tap.
        if (profile != null) {
            fragment.getFragmentMediator().showUserProfile(profile);
        }
    }
}
