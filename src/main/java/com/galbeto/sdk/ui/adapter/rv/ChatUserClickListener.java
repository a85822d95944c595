/*
 * Handles taps on chat user rows by logging a chat click event and then opening a chat with the
 * tapped row's profile. One instance is shared by every row of a ChatUserListAdapter and uses that
 * adapter's application object.
 */
package com.galbeto.sdk.ui.adapter.rv;

import android.view.View;

import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.ui.widget.communication.ChatUserListItem;

class ChatUserClickListener implements View.OnClickListener {
    final ChatUserListAdapter adapter;

    ChatUserClickListener(ChatUserListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.app.getAnalyticsManager().trackEvent(GATracking.Category.CHAT, GATracking.Action.CLICK, GATracking.Label.USER);
        // The tapped view must be a ChatUserListItem, which holds because the adapter only
        // attaches this listener to those.
        ChatUserListItem item = (ChatUserListItem) view;
        adapter.app.getFragmentMediator().openChatWithUser(item.getProfile());
    }
}
