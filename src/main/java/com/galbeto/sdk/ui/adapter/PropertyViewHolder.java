/*
 * Caches the icon, title, value and divider views of one property row. They are looked up once in
 * the constructor for the regular view type and left null for any other.
 */
package com.galbeto.sdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeto.sdk.ViewIds;

public class PropertyViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final TextView title;
    public final TextView value;
    /**
     * These fields may be null, so callers check icon and divider before use.
     */
    public final View divider;

    public PropertyViewHolder(View view, int viewType) {
        super(view);

        // -1 is the regular item view type; other types carry no property views
        if (viewType == -1) {
            icon = view.findViewById(ViewIds.profile_item_image);
            title = view.findViewById(ViewIds.profile_item_title);
            value = view.findViewById(ViewIds.profile_item_value);
            divider = view.findViewById(ViewIds.profile_item_divider);
        } else {
            icon = null;
            title = null;
            value = null;
            divider = null;
        }
    }
}
