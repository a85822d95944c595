/*
 * Builds the chat list from the user ids stored in the database, which loadMails asks for. Each id
 * gets a chat appended in the given order; ids without an inited profile get a placeholder and are
 * queued in pendingUserIds. After the loop the adapter is given the fragment's chat list and the
 * queued ids are requested.
 */
package com.galbeto.sdk.ui.communications;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.util.FragmentCallback;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

class UserInfoCallback extends FragmentCallback<List<String>> {
    final PrivateChatListFragment fragment;

    UserInfoCallback(PrivateChatListFragment fragment, Fragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    @UiThread
    public void onLoaded(@NonNull LoadResult<List<String>> result) {
        List<String> userIds = result.data;
        if (userIds != null) {
            for (String id : userIds) {
                Profile partner = fragment.userManager.getProfile(id);
                if (partner == null || !partner.isInited()) {
                    // placeholder profile until the real one has been requested
                    partner = fragment.getApp().getUserManager().createProfile();
                    partner.setId(id);
                    partner.setInited(false);
                    fragment.pendingUserIds.add(partner.getId());
                }
                // notify is false, so the adapter is refreshed once after the loop rather than
                // once per id.
                fragment.getOrCreateChat(partner, false, false);
            }
        }
        fragment.adapter.setItems(fragment.chats);
        fragment.adapter.notifyDataSetChanged();
        // pendingUserIds is not cleared here; the MessengerAction handler drops the ids the server
        // returned and clears the rest after asking for them.
        fragment.requestUserInfo(fragment.pendingUserIds);
    }
}
