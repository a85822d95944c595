/*
 * Delivers locally loaded messages to ActivePrivateChatFragment on the UI thread. It refreshes
 * unread state, merges the messages, enables paging and announces the load on the event bus. If
 * the fragment's view is gone by then, the result is dropped.
 */
package com.galbeto.sdk.ui.communications;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.event.chat.MessagesLoadedEvent;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.util.FragmentCallback;

import java.util.List;

class MessagesLoadCallback extends FragmentCallback<List<MailMessage>> {
    final ActivePrivateChatFragment chatFragment;

    MessagesLoadCallback(ActivePrivateChatFragment chatFragment, Fragment fragment) {
        super(fragment);
        this.chatFragment = chatFragment;
    }
    @UiThread
    @Override
    public void onLoaded(@NonNull LoadResult<List<MailMessage>> result) {
        // The load is asynchronous and the view may already be destroyed; setMessages touches
        // views.
        if (chatFragment.getView() != null) {
            chatFragment.refreshUnread();

            chatFragment.setMessages(ChatMessage.fromMailMessages(result.data));
            // Set on each load; from then on, scrolling to the top reaches the fragment's
            // onLoadMore.
            chatFragment.adapter.setLoadMoreListener(chatFragment);

            chatFragment.getEventBus().post(new MessagesLoadedEvent());
        }
    }
}
