/*
 * Scroll listener for the result grid. It posts an event when the user starts dragging. On each
 * scroll it passes the visible positions to the profile queue and the image cache, and asks the
 * parent for more results near the end.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.support.v7.widget.RecyclerView;

import com.galbeto.sdk.event.ScrollStartedEvent;

class ProfileScrollListener extends RecyclerView.OnScrollListener {
    final BaseGridFragment fragment;

    ProfileScrollListener(BaseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Only the start of a drag posts the event; flings and settling do not.
            fragment.getEventBus().post(new ScrollStartedEvent());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int itemCount = fragment.layoutManager.getItemCount();
        int firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = fragment.layoutManager.findLastVisibleItemPosition();
        int firstFullVisibleItem = fragment.layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastFullVisibleItem = fragment.layoutManager.findLastCompletelyVisibleItemPosition();

        fragment.profileQueue.onPositionsChanged(firstVisibleItem, firstFullVisibleItem, lastVisibleItemPosition, lastFullVisibleItem);


        // request more results once the end of the list is on screen
        boolean hasMore = fragment.getApp().getSearchManager().canSearch();
        int visibleItemCount = lastVisibleItemPosition - firstVisibleItem + 1;
        // Example: 30 items, with positions 21 to 29 visible, gives 9 visible items and 30 - 21 =
        // 9, so the end is reached.
        boolean endReached = itemCount - firstVisibleItem <= visibleItemCount;
        if (hasMore && endReached) {
            fragment.completeCallback.onComplete();
        }


        // Runs on every scroll callback, whether or not more results were requested.
        fragment.imageCache.onVisibleRangeChanged(firstVisibleItem, lastVisibleItemPosition);
    }
}
