/*
 * Keeps a chat room's messages in memory and pushes each change to its ChatView. sendMessage
 * builds a sent chat mail from the current user, appends it to the list and tells the view, with
 * no request made here. The room id survives recreation through saveState and restoreState, but
 * the message list does not, so a recreated presenter starts empty. Of the lifecycle calls, only
 * onStart does anything.
 */
package com.galbeto.sdk.mvp.chat.presenter;

import android.os.Bundle;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.mvp.chat.view.ChatView;
import com.galbeto.sdk.ui.communications.ChatMessage;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.chatrooms.MailType;
import tn.network.core.models.data.profile.Profile;

/**
 * Holds a chat room's messages for its screen. The API has no room actions, so the room lives in
 * this process: what the user sends is added to the room at once.
 */
public class ChatPresenter {

    private static final String KEY_ROOM_ID = "key_room_id";

    private final DatingApplication app;
    private final ChatView view;
    /**
     * getMessages returns this same list rather than a copy, so any change a caller makes shows in
     * the room.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    /**
     * The field is not final because restoreState can replace it.
     */
    private String roomId;

    public ChatPresenter(DatingApplication app, ChatView view, String roomId) {
        this.app = app;
        this.view = view;
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public void sendMessage(String text) {
        MailMessage mail = new MailMessage(MailMessage.MailFolder.SENT);
        mail.setType(MailType.CHAT);
        mail.setBody(text);
        // The sender id and the millisecond time come from the local user and the device clock.
        mail.setSenderId(app.getUserManager().getCurrentUserId());
        mail.setTime(System.currentTimeMillis());
        ChatMessage message = new ChatMessage(mail);
        // The sender profile is set on the wrapper so that onMessageClick can tell this message
        // belongs to the user.
        message.setSender(app.getUserManager().getCurrentUser());
        messages.add(message);
        // The list is updated before the view is told, so the view already finds the new message
        // in getMessages.
        view.onMessageAdded(message);
    }

    /**
     * The room keeps all its messages, so there is no older page to load.
     */
    public void loadMore() {
        view.refreshMessages();
    }

    /**
     * New messages are announced while the user reads older ones.
     */
    public boolean shouldNotifyNewMessages() {
        return true;
    }

    public void onAvatarClick(Profile profile) {
        app.getFragmentMediator().showUserProfile(profile);
    }

    public void onMessageClick(ChatMessage message) {
        // A message with no sender, or one from the user, opens nothing.
        if (message.getSender() != null && !app.getUserManager().isCurrentUser(message.getSender())) {
            app.getFragmentMediator().showUserProfile(message.getSender());
        }
    }

    public void saveState(Bundle state) {
        state.putString(KEY_ROOM_ID, roomId);
    }

    public void restoreState(Bundle state) {
        // A null bundle, or one saved without the key, keeps the id given to the constructor.
        if (state != null && state.containsKey(KEY_ROOM_ID)) {
            roomId = state.getString(KEY_ROOM_ID);
        }
    }

    public void onStart() {
        // Every start redraws the list and scrolls to the newest message.
        view.refreshAndScroll();
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }
}
