/*
 * Shows PropertyItem rows on top of HeaderFooterAdapter, whose item and footer hooks route to the
 * overrides here. Item rows are inflated from a layout that subclasses can swap through
 * getItemLayoutId. bindViewHolder fills icon, title and value and hides the divider on the final
 * position. The footer is wrapped in a PropertyViewHolder with the footer's view type.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obderen.ui.adapter.HeaderFooterAdapter;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.model.PropertyItem;

import java.util.List;

public class PropertyListAdapter extends HeaderFooterAdapter {

    @NonNull
    private LayoutInflater inflater;

    public PropertyListAdapter(@NonNull Context context, @NonNull List<PropertyItem> items) {
        // Items are set before the inflater exists; nothing is inflated until holders are created.
        setItems(items);
        inflater = LayoutInflater.from(context);
    }

    public PropertyViewHolder createPropertyViewHolder(ViewGroup parent, int viewType){
        // Inflated without a parent, so the root layout params in the layout file are not applied.
        View view = inflater.inflate(getItemLayoutId(), null);
        return new PropertyViewHolder(view, viewType);
    }

    public void bindViewHolder(PropertyViewHolder viewHolder, int position) {
        // The cast assumes every item at an item position is a PropertyItem.
        PropertyItem item = (PropertyItem) getItem(position);
        if (viewHolder.icon != null) {
            viewHolder.icon.setImageResource(item.getImageId());
        }

        viewHolder.title.setText(item.getLabel());
        viewHolder.value.setText(item.getValue());

        // hide divider only for the last item
        int count = getItemCount();
        if (viewHolder.divider != null) {
            // With a count of 5, only position 4 hides its divider; count is whatever getItemCount
            // reports.
            viewHolder.divider.setVisibility(position + 1 == count ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    protected PropertyViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        // The footer holder gets property fields only when viewType is -1; for any other type they
        // stay null.
        return new PropertyViewHolder((View) getFooter(), viewType);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return createPropertyViewHolder(viewGroup, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PropertyViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected int getItemLayoutId() {
        return ResourceIds.item_list_profile_property;
    }

}
