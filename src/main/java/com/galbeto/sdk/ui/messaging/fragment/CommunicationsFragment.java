/*
 * Hosts the private chat list and at most one open chat, as child fragments in two containers.
 * openChat remembers which chat fills the content container, so that removing that chat from the
 * list, or emptying the list, closes it. On a fresh start, the list is added and, if the arguments
 * hold a chat, that chat is opened at once.
 */
package com.galbeto.sdk.ui.messaging.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.communications.ActivePrivateChatFragment;
import com.galbeto.sdk.ui.communications.ChatNavigator;
import com.galbeto.sdk.ui.communications.CommunicationsChat;
import com.galbeto.sdk.ui.communications.EmptyActionHost;
import com.galbeto.sdk.ui.communications.PrivateChatListFragment;
import com.galbeto.sdk.ui.communications.PrivateChatListHost;
import com.galbeto.sdk.ui.fragment.ContentFragment;

import tn.network.core.models.data.profile.Profile;

/**
 * The user's conversations, and the one chat opened from them or passed in "key_chat_to_open".
 */
public class CommunicationsFragment extends ContentFragment implements PrivateChatListHost, EmptyActionHost, ChatNavigator {

    private CommunicationsChat openChat;

    @Override
    protected int getLayoutId() {
        return ResourceIds.fragment_communications_content;
    }

    @Override
    public String getTitle() {
        return getString(StringIds.side_navigation_chats);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only on a fresh start. After a recreation, the child fragment manager brings back the
        // list and the chat itself.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(ViewIds.communications_list_container, new PrivateChatListFragment())
                    .commit();
            Bundle args = getArguments();
            // The arguments are optional; without them, or without that key, no chat opens.
            CommunicationsChat chat = args != null ? args.getParcelable("key_chat_to_open") : null;
            if (chat != null) {
                showChat(chat);
            }
        }
    }

    /**
     * Shows the private chat with the chat's user.
     */
    private void showChat(CommunicationsChat chat) {
        Profile partner = getApp().getUserManager().getProfile(chat.getUserId());
        // A user unknown to the user manager gets a newly created profile with the chat's user id
        // set, so the chat screen still receives a profile.
        if (partner == null) {
            partner = getApp().getUserManager().createProfile();
            partner.setId(chat.getUserId());
        }
        openChat = chat;
        // replace swaps out any chat that is already open.
        getChildFragmentManager().beginTransaction()
                .replace(ViewIds.communications_content_container, ActivePrivateChatFragment.newInstance(partner))
                .commit();
    }

    @Override
    public void removeChat(CommunicationsChat chat) {
        // Only removing the open chat closes the content pane. With no chat open, equals against
        // null is false.
        if (chat.equals(openChat)) {
            closeChat();
        }
    }

    @Override
    public void onListUpdated() {
    }

    /**
     * The open chat was deleted and no conversation is left.
     */
    @Override
    public void handleEmptyAction() {
        closeChat();
    }

    @Override
    public void closeChat() {
        Fragment chatFragment = getChildFragmentManager().findFragmentById(ViewIds.communications_content_container);
        // The container may already be empty, so the removal is guarded; openChat is cleared
        // either way.
        if (chatFragment != null) {
            getChildFragmentManager().beginTransaction().remove(chatFragment).commit();
        }
        openChat = null;
    }
}
