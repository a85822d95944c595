/*
 * Shows one chat room's message list and passes user actions and lifecycle events to a
 * ChatPresenter, which onCreate builds from the room id stored in the arguments. The presenter
 * owns the message list that the adapter displays, and it calls back through the ChatView methods
 * to refresh, show status or scroll. Helper classes in this package reach back through the
 * package-visible presenter, pendingScroll and recyclerView fields, so onCreate must run before
 * any of them fire.
 */
package com.galbeto.sdk.ui.communications;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.galbeto.sdk.event.CurrentUserInfoReceivedEvent;
import com.galbeto.sdk.listener.MessageListener;
import com.galbeto.sdk.mvp.chat.presenter.ChatPresenter;
import com.galbeto.sdk.mvp.chat.view.ChatView;

public class ChatFragment extends BaseChatFragment implements ChatView {

    private MessageListener listener = new ChatMessageListener(this);
    private RecyclerView.OnScrollListener scrollListener = new ChatScrollListener(this);

    /**
     * Set when a scroll to the bottom has been posted; while true, onMessageAdded follows new
     * messages instead of queueing them.
     */
    boolean pendingScroll;
    ChatPresenter presenter;

    /**
     * The room id goes into the arguments Bundle, which survives recreation of the fragment, so
     * onCreate can always read it back under key_room_id.
     */
    public static ChatFragment newInstance(String roomId) {
        ChatFragment fragment = new ChatFragment();
        Bundle arguments = new Bundle();
        arguments.putString("key_room_id", roomId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String roomId = getArguments().getString("key_room_id");
        presenter = getApp().getPresenterFactory().createChatPresenter(this, roomId);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected final ActiveChatAdapter createAdapter() {
        // The adapter is built only once and reused afterwards, so listeners are not attached
        // twice; it takes the presenter's message list, which needs onCreate to have run.
        if (adapter == null) {
            adapter = getApp().getAdapterFactory().createActiveChatAdapter();
            adapter.setMessageClickListener(new MessageClickListener(this));
            adapter.setAvatarClickListener(new AvatarClickListener(this));
            adapter.setMessages(presenter.getMessages());
        }
        return adapter;
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        recyclerView.setOnScrollListener(scrollListener);
    }

    @Override
    protected MessageListener getListener() {
        return listener;
    }

    @Override
    public void scrollToBottom() {
        // Scrolling happens only while resumed, and it is posted rather than run directly so it
        // happens after the RecyclerView has handled the pending item changes.
        if (isResumed()) {
            pendingScroll = true;
            recyclerView.post(new ScrollToBottomTask(this));
        }
    }

    @Override
    protected void restoreState(Bundle bundle) {
        presenter.restoreState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    protected void loadMore() {
        presenter.loadMore();
    }

    public void onEvent(CurrentUserInfoReceivedEvent event) {
        ((ChatAdapter)adapter).updateCurrentUser();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // The adapter must be a ChatAdapter here; current-user data is refreshed on every return
        // to the foreground, before the presenter resumes.
        super.onResume();
        ((ChatAdapter)adapter).updateCurrentUser();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showProgress() {
        statusView.showProgress();
    }

    @Override
    public void showMessage(String message) {
        statusView.showMessage(message);
    }

    @Override
    public void refreshMessages() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAndScroll() {
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    @Override
    public void onMessageAdded(ChatMessage message) {
        // The new message is taken to be the last item, so with 10 items the insert is reported at
        // position 9.
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        // The end check runs after the insert is reported.
        boolean atEnd = isScrolledToEnd();
        // Keep the position while the user reads older messages, otherwise follow the new one
        if (presenter.shouldNotifyNewMessages() && !atEnd && !pendingScroll) {
            // The message is queued in pendingMessages and the list refreshed without scrolling,
            // so the reader's position is kept.
            pendingMessages.add(message);
            refreshList();
        } else {
            scrollToBottom();
        }
    }
}
