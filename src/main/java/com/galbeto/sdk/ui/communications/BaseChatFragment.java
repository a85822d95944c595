/*
 * Base fragment for chat screens. onViewCreated restores state, finds the input, unread counter
 * and status view, then builds a list that stacks from its end and sets the subclass's adapter on
 * it. Subclasses supply the adapter, the message listener, state restoring and paging. The helpers
 * fill in sender profiles, scroll to the newest message, test whether the end is in view, and keep
 * the unread counter equal to the pending list's size.
 */
package com.galbeto.sdk.ui.communications;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.listener.MessageListener;
import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.ui.fragment.BaseFragment;
import com.galbeto.sdk.ui.widget.LoadingView;
import com.galbeto.sdk.ui.widget.communication.ChatInputView;
import com.galbeto.sdk.ui.widget.communication.UnreadCounterView;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.profile.Profile;

/**
 * Base of the chat screens: a list of messages, newest at the bottom, an input that sends through
 * getListener(), a counter of messages that arrived while the user read older ones, and a status
 * view. It receives bus events while started.
 */
public abstract class BaseChatFragment extends BaseFragment {

    protected List<ChatMessage> messages = new ArrayList<>();
    /**
     * Messages that arrived while the list was scrolled up; counted until the end is seen.
     */
    protected List<ChatMessage> pendingMessages = new ArrayList<>();
    protected ActiveChatAdapter adapter;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    protected ChatInputView chatView;
    protected UnreadCounterView unreadCounter;
    protected LoadingView statusView;
    protected String roomId;
    /**
     * Set to skip the next scroll to the newest message.
     */
    protected boolean skipScroll;
    protected View.OnClickListener messageClickListener = new ChatPhotoClickListener(this);
    protected View.OnClickListener avatarClickListener = new ChatAvatarClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_communications_active_chat, container, false);
    }

    /**
     * Saved state is restored before the views are set up, so they can use it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreState(savedInstanceState);
        setupViews();
        setupRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so bus events reach the fragment only between onStart and
        // onStop.
        getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getEventBus().unregister(this);
    }

    protected void setupViews() {
        chatView = getView().findViewById(ViewIds.chat_room_edit_block);
        // The listener comes from the subclass, which must be able to return it by the time the
        // views are set up.
        chatView.setMessageListener(getListener());
        unreadCounter = getView().findViewById(ViewIds.unread_messages_count);
        statusView = getView().findViewById(ViewIds.loading_view);
    }

    protected void setupRecyclerView() {
        recyclerView = getView().findViewById(android.R.id.list);
        layoutManager = new LinearLayoutManager(getActivity());
        // Items stack from the bottom, so a short chat sits next to the input and the newest
        // message starts in view.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // The list gets whatever createAdapter returns, but the result is not stored here; the
        // helpers that read adapter depend on the subclass having set that field.
        recyclerView.setAdapter(createAdapter());
    }

    protected abstract ActiveChatAdapter createAdapter();

    protected abstract MessageListener getListener();

    /**
     * Receives null on a first start, when there is nothing to restore.
     */
    protected abstract void restoreState(Bundle savedInstanceState);

    /**
     * Called when the list is scrolled to its oldest message.
     */
    protected abstract void loadMore();

    protected DatingApplication getDatingApplication() {
        return getApp();
    }

    /**
     * The screen that holds the chat and can close it.
     */
    protected ChatNavigator getNavigator() {
        // The parent fragment must implement ChatNavigator; otherwise this cast throws a
        // ClassCastException.
        return (ChatNavigator) getParentFragment();
    }

    /**
     * Puts the known profile of each sender in place of the id-only one.
     */
    protected void processMessages(List<ChatMessage> messages) {
        for (ChatMessage message : messages) {
            // Only senders that are not yet inited are looked up, and a sender the user manager
            // does not know stays as it was; messages are changed in place.
            if (!message.getSender().isInited()) {
                Profile sender = getApp().getUserManager().getProfile(message.getSender().getId());
                if (sender != null) {
                    message.setSender(sender);
                }
            }
        }
    }

    protected void scrollToLatest() {
        // An empty list would give position -1, so nothing is scrolled.
        if (adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    protected boolean isLastItemVisible() {
        // Example: with 10 messages and row 9 in view this returns true; with row 8 as the last
        // one in view it returns false. An empty list compares -1 with -1 and counts as true.
        return layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    /**
     * True when the list cannot scroll further down.
     */
    protected boolean isScrolledToEnd() {
        // Direction 1 is downward, towards the newest message; this is stricter than
        // isLastItemVisible, because the list must be scrolled fully to its bottom.
        return !recyclerView.canScrollVertically(1);
    }

    protected void updateUnreadCount() {
        // The count is the size of pendingMessages, so callers must change that list before
        // calling this.
        unreadCounter.setCount(pendingMessages.size());
    }

    protected void refreshList() {
        // Rebinds every row and then updates the counter, covering changes to both messages and
        // pendingMessages.
        adapter.notifyDataSetChanged();
        updateUnreadCount();
    }

    protected void trackChatLabel(GATracking.Label label) {
        // Every label is sent as a click in the chat category.
        getApp().getAnalyticsManager().trackEvent(GATracking.Category.CHAT, GATracking.Action.CLICK, label);
    }
}
