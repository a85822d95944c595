/*
 * RecyclerView holder for a favorite item view; it also keeps a reference to the FavoritesAdapter
 * that owns it.
 */
package com.galbeto.sdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder of a favorite item view; the view binds itself.
 */
class FavoritesViewHolder extends RecyclerView.ViewHolder {
    final FavoritesAdapter adapter;

    FavoritesViewHolder(FavoritesAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
