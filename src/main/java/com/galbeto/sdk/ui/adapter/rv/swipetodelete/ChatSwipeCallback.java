/*
 * Item touch callback for the private chat list. Rows cannot be dragged and can be swiped left or
 * right; each finished swipe goes to the adapter's onSwiped with the row's position.
 */
package com.galbeto.sdk.ui.adapter.rv.swipetodelete;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Lets chat rows be swiped away to either side; rows cannot be moved.
 */
class ChatSwipeCallback extends ItemTouchHelper.SimpleCallback {

    final PrivateChatListAdapter adapter;

    ChatSwipeCallback(PrivateChatListAdapter adapter) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can return NO_POSITION (-1) while the layout is changing, and
        // onSwiped ignores any position outside the list.
        adapter.onSwiped(viewHolder.getAdapterPosition());
    }
}
