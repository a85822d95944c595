/*
 * Fills one EditableProfileItem from an EditableItem: title, shown value, default value, icon and
 * click listener. It also hides the divider on the last row.
 */
package com.galbeto.sdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.EditableItem;
import com.galbeto.sdk.ui.widget.EditableProfileItem;

public class EditableItemViewHolder extends RecyclerView.ViewHolder {

    EditableProfileItem profileItem;

    public EditableItemViewHolder(EditableProfileItem profileItem) {
        super(profileItem);
        this.profileItem = profileItem;
    }

    public void bind(EditableItem item, boolean last){
        profileItem.setTitle(item.getLabel());
        profileItem.setValueText(item.getValue());
        profileItem.setValue(item.getDefaultValue());
        // 0 means no image, which clears the image a recycled view still shows.
        profileItem.setImageResource(item.getImageId());
        // Set on every bind so a recycled view takes the listener of its new item.
        profileItem.setOnClickListener(item.getExternalEditClickListener());
        // Looked up on each bind; a row without a divider view is skipped.
        View divider = profileItem.findViewById(ViewIds.profile_item_divider);
        if (divider != null) {
            divider.setVisibility(last ? View.GONE : View.VISIBLE);
        }
    }
}
