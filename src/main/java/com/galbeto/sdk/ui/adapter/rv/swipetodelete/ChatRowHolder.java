/*
 * RecyclerView holder that only wraps a chat row view.
 */
package com.galbeto.sdk.ui.adapter.rv.swipetodelete;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder of a chat row; the row binds itself.
 */
class ChatRowHolder extends RecyclerView.ViewHolder {

    ChatRowHolder(View itemView) {
        super(itemView);
    }
}
