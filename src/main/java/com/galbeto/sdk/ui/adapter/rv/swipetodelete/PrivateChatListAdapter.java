/*
 * Adapter for the private chat list. Each row is a conversation item from the UI helper, bound to
 * the partner's profile and tagged with its chat for the shared click listener. The touch helper,
 * attached together with the adapter in attachToRecyclerView, sends swipes to onSwiped. onSwiped
 * removes the chat from the held list before telling the swipe listener. Binding the last row
 * calls the load-more listener.
 */
package com.galbeto.sdk.ui.adapter.rv.swipetodelete;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.listener.LoadMoreListener;
import com.galbeto.sdk.ui.communications.CommunicationsChat;
import com.galbeto.sdk.ui.widget.communication.ChatListItemBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The private chats, one row per partner. A tap reports the chat; a swipe sideways removes the
 * row and reports it. Reaching the last row asks for more.
 */
public class PrivateChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final DatingApplication app;
    /**
     * The caller's list, kept by reference: its later changes show after a notify.
     */
    List<CommunicationsChat> items = new ArrayList<>();
    /**
     * Package-visible so the row click listener can report selections through it; when it is null,
     * nobody is told.
     */
    SwipeDeleteListener swipeListener;
    private LoadMoreListener loadMoreListener;
    private CommunicationsChat selectedChat;
    /**
     * False by default, so no row is marked even when a chat is selected.
     */
    private boolean keepSelection;
    private final View.OnClickListener rowClickListener = new ChatRowClickListener(this);
    private final ItemTouchHelper touchHelper = new ItemTouchHelper(new ChatSwipeCallback(this));

    public PrivateChatListAdapter(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    public void setItems(List<CommunicationsChat> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * With keepSelection the selected chat's row stays marked.
     */
    public void setKeepSelection(boolean keepSelection) {
        this.keepSelection = keepSelection;
    }

    public void setSwipeListener(SwipeDeleteListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public CommunicationsChat getSelectedChat() {
        return selectedChat;
    }

    /**
     * Every row is rebound so that both the old and the new selection redraw.
     */
    public void setSelectedChat(CommunicationsChat selectedChat) {
        this.selectedChat = selectedChat;
        notifyDataSetChanged();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        // Swiping works only after the touch helper is attached; setting the adapter alone does
        // not enable it.
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatListItemBase item = app.getUiHelper().createConversationItem(false);
        item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // One listener instance serves all rows and finds each row's chat through the tag set in
        // onBindViewHolder.
        item.setOnClickListener(rowClickListener);
        return new ChatRowHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommunicationsChat chat = items.get(position);
        ChatListItemBase item = (ChatListItemBase) holder.itemView;
        item.setTag(chat);
        // The partner's profile as the user manager holds it; unknown partners show no name yet.
        item.bind(null, app.getUserManager().getProfile(chat.getUserId()));
        // A row is marked only when keepSelection is on and its chat equals the selected one; with
        // no selection, equals against null is false.
        item.setActivated(keepSelection && chat.equals(selectedChat));

        // Runs every time the last row binds, including rebinds after notifyDataSetChanged, so the
        // listener may hear this request more than once for the same page.
        if (position == items.size() - 1 && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row leaves the list before the listener hears of it, so the listener sees the count
     * without it.
     */
    final void onSwiped(int position) {
        // Positions out of range, such as NO_POSITION (-1), are ignored.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // The chat is removed from the caller's own list, because items holds that list by
        // reference.
        CommunicationsChat chat = items.remove(position);
        notifyItemRemoved(position);
        if (swipeListener != null) {
            swipeListener.onChatSwiped(chat);
        }
    }
}
