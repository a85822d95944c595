/*
 * Replaces the open chat's messages with a fresh read once the load returns.
 */
package com.galbeto.sdk.ui.communications;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.util.FragmentCallback;

import java.util.List;

/**
 * Merges the chat's messages, read again from the database, into the open chat.
 */
class MessagesReloadCallback extends FragmentCallback<List<MailMessage>> {

    final ActivePrivateChatFragment chatFragment;

    MessagesReloadCallback(ActivePrivateChatFragment chatFragment, Fragment fragment) {
        super(fragment);
        this.chatFragment = chatFragment;
    }

    @UiThread
    @Override
    protected void onLoaded(@NonNull LoadResult<List<MailMessage>> result) {
        // A fragment without a view is not built or is already torn down, so the list is left
        // alone. Null data also keeps the current messages.
        if (chatFragment.getView() != null && result.data != null) {
            // Each mail is wrapped anew with a placeholder sender, and setMessages decides how the
            // new list is shown.
            chatFragment.setMessages(ChatMessage.fromMailMessages(result.data));
        }
    }
}
