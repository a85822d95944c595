/*
 * Wraps a message row view for RecyclerView and adds no fields.
 */
package com.galbeto.sdk.ui.communications;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder of a message row; the row binds itself.
 */
class MessageViewHolder extends RecyclerView.ViewHolder {

    MessageViewHolder(View itemView) {
        super(itemView);
    }
}
