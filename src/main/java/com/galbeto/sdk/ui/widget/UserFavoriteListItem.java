/*
 * Reuses UserGridItem entirely and changes only the inflated layout.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;

import com.galbeto.sdk.ResourceIds;

/**
 * A user as a favorites list row: the grid cell's views on a row layout.
 */
public class UserFavoriteListItem extends UserGridItem {

    public UserFavoriteListItem(Context context) {
        super(context);
    }

    /**
     * UserGridItem's constructor calls this. The layout must hold the same view ids, or the
     * constructor's lookups come back null.
     */
    @Override
    protected int getLayoutId() {
        return ResourceIds.list_item_favorites;
    }
}
