/*
 * Adds connector lines to the activity row; which ends show depends on the row's position and the
 * itemCount set beforehand.
 */
package com.galbeto.sdk.ui.widget.activity;

import android.content.Context;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.NotificationData;

/**
 * An activity row on a time line: the line runs up to the row before and down to the row after,
 * so the first row has no upper part and the last no lower one.
 */
public class ActivityListItemLines extends ActivityListItem {

    public ActivityListItemLines(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.list_item_activities_lines;
    }

    @Override
    public void bind(NotificationData data, int position) {
        super.bind(data, position);
        // INVISIBLE keeps each line's space so rows stay aligned. With itemCount 3, row 0 hides
        // its top and row 2 its bottom; a single row hides both.
        findViewById(ViewIds.vertical_line_top).setVisibility(position == 0 ? INVISIBLE : VISIBLE);
        findViewById(ViewIds.vertical_line_bottom).setVisibility(position == itemCount - 1 ? INVISIBLE : VISIBLE);
    }
}
