/*
 * Sets the chat fragment's inMessengerList flag when the load answers TRUE. FragmentCallback
 * receives the owning fragment separately from the chat fragment it changes.
 */
package com.galbeto.sdk.ui.communications;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.util.FragmentCallback;

/**
 * Learns whether the chat mate is already in the messenger list; if so, a first sent message
 * need not add the chat there.
 */
class ChatListEntryCallback extends FragmentCallback<Boolean> {

    final ActivePrivateChatFragment chatFragment;

    ChatListEntryCallback(ActivePrivateChatFragment chatFragment, Fragment fragment) {
        super(fragment);
        this.chatFragment = chatFragment;
    }

    @UiThread
    @Override
    protected void onLoaded(@NonNull LoadResult<Boolean> result) {
        // This only ever sets the flag. False or null data leave it as it was, so a flag that is
        // already true stays true.
        if (Boolean.TRUE.equals(result.data)) {
            chatFragment.inMessengerList = true;
        }
    }
}
