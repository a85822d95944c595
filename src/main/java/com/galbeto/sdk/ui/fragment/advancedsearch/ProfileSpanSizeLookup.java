/*
 * Tells the profile grid how many columns each position covers, judged from the adapter's view
 * type for that position. Full-width rows take getSpanCount() columns and every other row takes
 * one.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.support.v7.widget.GridLayoutManager;

class ProfileSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BaseGridFragment fragment;

    ProfileSpanSizeLookup(BaseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = fragment.adapter.getItemViewType(position);
        // view type 1 takes the whole row
        return viewType == 1 ? fragment.getSpanCount() : 1;
    }
}
