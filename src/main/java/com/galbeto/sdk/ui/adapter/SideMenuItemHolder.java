/*
 * Holds a side menu row's icon, title and counter views, together with the SideMenuAdapter that
 * owns the row.
 */
package com.galbeto.sdk.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one side menu row, kept in the row's tag.
 */
class SideMenuItemHolder {
    final SideMenuAdapter adapter;
    ImageView icon;
    TextView title;
    TextView counter;

    SideMenuItemHolder(SideMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
