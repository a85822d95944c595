/*
 * Shows a list of EditableItem rows in a RecyclerView, each in an EditableProfileItem built on the
 * application context. onCreateViewHolder and onBindViewHolder hand off to the overridable
 * createEditableViewHolder and bindItem. bindItem tells the holder whether the row is the last one
 * so it can hide its divider.
 */
package com.galbeto.sdk.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.model.EditableItem;
import com.galbeto.sdk.ui.widget.EditableProfileItem;

import java.util.List;

public class EditableItemAdapter extends RecyclerView.Adapter {

    protected List<EditableItem> items;
    protected DatingApplication app;

    public EditableItemAdapter(Activity activity, List<EditableItem> items) {
        this.items = items;
        // The application context is kept so that row views are created from it rather than from
        // the activity.
        app = (DatingApplication) activity.getApplicationContext();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EditableItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEditableViewHolder(parent, viewType);
    }

    public EditableItemViewHolder createEditableViewHolder(ViewGroup parent, int viewType){
        // Ignores parent and viewType; every row is the same kind of view.
        return new EditableItemViewHolder(createItemView());
    }

    public void bindItem(EditableItemViewHolder viewHolder, int position){
        // With 4 items, only position 3 passes last = true.
        viewHolder.bind(items.get(position), position == getItemCount() - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected EditableProfileItem createItemView(){
        return new EditableProfileItem(app);
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change events are sent.
     */
    public void setItems(List<EditableItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
