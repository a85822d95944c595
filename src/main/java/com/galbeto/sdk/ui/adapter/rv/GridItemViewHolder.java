/*
 * Wraps a grid cell view and gives it full-width, content-height RecyclerView layout params when
 * the holder is created.
 */
package com.galbeto.sdk.ui.adapter.rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemViewHolder extends RecyclerView.ViewHolder {

    public GridItemViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }
}
