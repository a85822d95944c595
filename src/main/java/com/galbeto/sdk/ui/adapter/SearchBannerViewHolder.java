/*
 * RecyclerView holder for the banner row of the search results; it keeps a reference to its
 * SearchBannerProfileAdapter.
 */
package com.galbeto.sdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of the payment banner row of the search results.
 */
class SearchBannerViewHolder extends RecyclerView.ViewHolder {
    final SearchBannerProfileAdapter adapter;

    SearchBannerViewHolder(SearchBannerProfileAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
