package com.galbeto.sdk.ui.communications;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.util.FragmentCallback;

/**
 * Applies to the private chat adapter whether the chat itself was reported, then redraws all rows
 * so that photos are hidden while the flag is true. The cast assumes that the fragment's adapter
 * is a PrivateChatAdapter; any other adapter throws ClassCastException.
 */
class ChatReportedCallback extends FragmentCallback<Boolean> {

    final ActivePrivateChatFragment chatFragment;

    ChatReportedCallback(ActivePrivateChatFragment chatFragment, Fragment fragment) {
        super(fragment);
        this.chatFragment = chatFragment;
    }

    @Override
    @UiThread
    public void onLoaded(@NonNull LoadResult<Boolean> result) {
        // Missing data counts as not reported. The adapter is notified so rows pick up the flag at
        // once.
        boolean isReported = result.data != null && result.data.booleanValue();
        ((PrivateChatAdapter) chatFragment.adapter).setChatReported(isReported);
        chatFragment.adapter.notifyDataSetChanged();
    }

}
