/*
 * Holds one match row view together with the MatchesListAdapter that created it.
 */
package com.galbeto.sdk.ui.adapter.rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class MatchViewHolder extends RecyclerView.ViewHolder {
    final MatchesListAdapter adapter;

    MatchViewHolder(MatchesListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
