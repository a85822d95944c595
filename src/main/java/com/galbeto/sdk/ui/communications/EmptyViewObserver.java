/*
 * Watches the chat list adapter and shows the empty view in place of the list whenever the adapter
 * holds no items.
 */
package com.galbeto.sdk.ui.communications;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    final PrivateChatListFragment fragment;

    EmptyViewObserver(PrivateChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Exactly one of the two views is visible: with 3 items the list shows, with 0 the empty
        // view shows.
        if (fragment.adapter.getItemCount() > 0) {
            fragment.emptyView.setVisibility(View.INVISIBLE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        // Removals, such as a chat swiped away, go through the same check; the other range
        // notifications are not overridden and leave both views as they are.
        onChanged();
    }
}
