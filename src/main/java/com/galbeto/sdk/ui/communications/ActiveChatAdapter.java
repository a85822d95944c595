/*
 * Adapter for an open chat's messages. getItemViewType sorts each message into one of four types
 * by sender and kind, and onCreateViewHolder builds a sticker row or a UI-helper message row for
 * that type. onBindViewHolder binds the message with its sender, attaches the click listeners and
 * sets the new-messages mark. The message list is held by reference, so the caller's changes show
 * after a notify.
 */
package com.galbeto.sdk.ui.communications;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.listener.LoadMoreListener;
import com.galbeto.sdk.model.StickerMailMessage;
import com.galbeto.sdk.ui.widget.communication.ChatListItemBase;
import com.galbeto.sdk.ui.widget.communication.StickerMessageListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of an open chat, oldest first: received ones on the inbox layout, the current
 * user's own on the other, and stickers on sticker rows. Binding the first row asks for older
 * messages.
 */
public class ActiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each outbox type is one more than its inbox type, and each sticker type two more than its
     * plain type, so a type is built by adding these values.
     */
    static final int TYPE_INBOX = 0;
    static final int TYPE_OUTBOX = 1;
    static final int TYPE_STICKER_INBOX = 2;
    static final int TYPE_STICKER_OUTBOX = 3;

    protected final DatingApplication app;
    protected String currentUserId;
    /**
     * The caller's list, kept by reference.
     */
    protected List<ChatMessage> messages = new ArrayList<>();
    private View.OnClickListener messageClickListener;
    private View.OnClickListener avatarClickListener;
    private boolean adminChat;
    private boolean hasNewMessages;
    private LoadMoreListener loadMoreListener;

    public ActiveChatAdapter(Context context) {
        app = (DatingApplication) context.getApplicationContext();
        // Read once, here; each message's sender id is compared with it to tell the user's own
        // messages from received ones.
        currentUserId = app.getUserManager().getCurrentUserId();
    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public ChatMessage getMessageAt(int position) {
        return messages.get(position);
    }

    public void setMessageClickListener(View.OnClickListener listener) {
        messageClickListener = listener;
    }

    public void setAvatarClickListener(View.OnClickListener listener) {
        avatarClickListener = listener;
    }

    /**
     * An admin chat's avatars open no profile.
     */
    public void setAdminChat(boolean adminChat) {
        this.adminChat = adminChat;
    }

    /**
     * Marks the last message while the list holds messages the user has not seen.
     */
    public void setHasNewMessages(boolean hasNewMessages) {
        this.hasNewMessages = hasNewMessages;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        String senderId = getMessageAt(position).getMessage().getSenderId();
        // A message whose sender id is null counts as received.
        int type = senderId != null && senderId.equals(currentUserId) ? TYPE_OUTBOX : TYPE_INBOX;
        // Example: a sticker the current user sent is TYPE_OUTBOX 1 plus 2, giving
        // TYPE_STICKER_OUTBOX 3; a plain received message stays TYPE_INBOX 0.
        return getMessageAt(position).getMessage() instanceof StickerMailMessage ? type + TYPE_STICKER_INBOX : type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 2 get the received layout; types 1 and 3 get the sent one.
        boolean inbox = viewType == TYPE_INBOX || viewType == TYPE_STICKER_INBOX;
        // Types 2 and above are stickers and get a StickerMessageListItem; plain messages get the
        // UI helper's item.
        ChatListItemBase item = viewType >= TYPE_STICKER_INBOX ? new StickerMessageListItem(parent.getContext(), inbox)
                : app.getUiHelper().createMessageItem(inbox);
        item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MessageViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = getMessageAt(position);
        ChatListItemBase item = (ChatListItemBase) holder.itemView;
        item.bind(message, message.getSender());
        item.setOnClickListener(messageClickListener);
        if (item.getAvatar() != null) {
            // In an admin chat the avatar's listener is cleared, so a recycled row keeps no
            // earlier listener; items without an avatar skip this step.
            item.getAvatar().setOnClickListener(adminChat ? null : avatarClickListener);
        }
        // Only the last row shows the mark, and only while hasNewMessages is set; every other row
        // is cleared, which also resets recycled rows.
        item.setNewMessagesMarkVisible(hasNewMessages && position == getItemCount() - 1);

        // Position 0 is the oldest message, so each time it binds, rebinds included, older
        // messages are requested.
        if (position == 0 && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
