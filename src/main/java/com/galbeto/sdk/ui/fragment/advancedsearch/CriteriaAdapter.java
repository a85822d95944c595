/*
 * List adapter over the advanced criteria fragment's items list that draws title entries as plain
 * text rows and item entries as checkbox rows. Each row's view type is the ordinal of its
 * CriteriaItemType, so a recycled view is only reused for a row of the same kind. Checkbox changes
 * flow through CriteriaCheckedListener back into the list entry and then to the fragment.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

public class CriteriaAdapter extends BaseAdapter {
    final AdvancedCriteriaFragment fragment;

    protected CriteriaAdapter(AdvancedCriteriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public int getCount() {
        // Reads the fragment's list live on every call, so after the fragment changes that list,
        // notifyDataSetChanged has to be called.
        return fragment.items.size();
    }

    public CriteriaItem getEntry(int position) {
        return fragment.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per enum constant; any constant without a case in getView reaches the
        // default branch.
        return CriteriaItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return fragment.items.get(position).type.ordinal();
    }

    public CriteriaItemType getEntryType(int position) {
        return fragment.items.get(position).type;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CriteriaItemType type = getEntryType(position);
        switch (type) {
            case TITLE:
                if (view == null) {
                    // asTextView casts the whole view, so the title layout's root must be a
                    // TextView.
                    view = inflate(ResourceIds.list_item_advanced_search_title);
                }
                asTextView(view).setText(getEntry(position).title);
                break;
            case ITEM:
                if (view == null) {
                    // The holder is stored as the view's tag, so recycled item views skip the
                    // findViewById lookups.
                    View itemView = inflate(ResourceIds.list_item_advanced_search_item);
                    ItemViewHolder holder = new ItemViewHolder(fragment);
                    holder.text = itemView.findViewById(ViewIds.advanced_criterias_item_text);
                    holder.checkBox = itemView.findViewById(ViewIds.advanced_criterias_item_checkbox);
                    view = itemView;
                    view.setTag(holder);
                }
                ItemViewHolder holder = (ItemViewHolder) view.getTag();
                // detach the listener so that restoring the state does not report a change
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setCheckedImmediately(getEntry(position).checked);
                // A new listener for each bind carries the current position, because a recycled
                // checkbox may have belonged to another row.
                holder.checkBox.setOnCheckedChangeListener(new CriteriaCheckedListener(this, position));
                holder.text.setText(getEntry(position).title);
                break;
            default:
                throw new RuntimeException("Unexpected item type");
        }
        return view;
    }

    protected TextView asTextView(View view) {
        return (TextView) view;
    }

    private View inflate(int resourceId) {
        // Inflating without a parent means the root's layout parameters from the XML are not
        // applied.
        return LayoutInflater.from(fragment.getActivity()).inflate(resourceId, null);
    }
}
