/*
 * Holds a chat user row view together with the adapter that built it.
 */
package com.galbeto.sdk.ui.adapter.rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ChatUserViewHolder extends RecyclerView.ViewHolder {
    final ChatUserListAdapter adapter;

    public ChatUserViewHolder(ChatUserListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
