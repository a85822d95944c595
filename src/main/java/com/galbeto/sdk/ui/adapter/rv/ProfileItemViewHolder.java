/*
 * Wraps a profile, header, footer or banner row view and sets full-width, content-height
 * RecyclerView layout params on it at creation.
 */
package com.galbeto.sdk.ui.adapter.rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ProfileItemViewHolder extends RecyclerView.ViewHolder {

    public ProfileItemViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }
}
