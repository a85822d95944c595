/*
 * Backs a side menu list with two row kinds, normal menu items and a banner. getItemViewType picks
 * the kind from the item's type string, and getView sends each position to the builder for that
 * kind. Because the view type count is declared, the list hands back recycled views only of the
 * same kind. Item rows cache their child views in a holder on the view tag and show a counter that
 * animates while positive, and the banner comes from the app's UI helper.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.manager.AnimationManager;
import com.galbeto.sdk.model.SlideMenuItem;

import java.util.List;

public class SideMenuAdapter extends BaseAdapter {

    /**
     * Must cover both type values 0 and 1, as BaseAdapter requires types below the count.
     */
    private final int VIEW_TYPE_COUNT = 2;
    private final int VIEW_TYPE_ITEM = 0;

    private final int VIEW_TYPE_BANNER = 1;

    protected List<SlideMenuItem> items;
    private LayoutInflater inflater;
    private AnimationManager animationManager;

    private DatingApplication app;

    public SideMenuAdapter(Context context, List<SlideMenuItem> items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        app = (DatingApplication) context.getApplicationContext();
        animationManager = app.getAnimationManager();
    }

    @Override
    public int getItemViewType(int position) {
        SlideMenuItem item = (SlideMenuItem) getItem(position);
        // Only the exact string "BANNER" gives a banner; any other type, null included, is a
        // normal item.
        return "BANNER".equals(item.getType()) ? VIEW_TYPE_BANNER : VIEW_TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemViewType(position) == VIEW_TYPE_ITEM ?
                getItemView(position, convertView, parent) : getBannerView(position, convertView, parent);
    }


    private View getItemView(int position, View convertView, ViewGroup parent){
        SideMenuItemHolder holder;
        // A new row is inflated and its child views cached in a holder on the tag; a recycled row
        // reuses that holder.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceIds.side_menu_item, parent, false);
            holder = new SideMenuItemHolder(this);
            holder.icon = convertView.findViewById(ViewIds.menu_item_icon_left);
            holder.title = convertView.findViewById(ViewIds.menu_item_title);
            holder.counter = convertView.findViewById(ViewIds.menu_item_counter);
            convertView.setTag(holder);
        } else {
            holder = (SideMenuItemHolder) convertView.getTag();
        }

        SlideMenuItem item = (SlideMenuItem) getItem(position);
        // -1 marks an item with no icon, and the icon call is skipped for it.
        if (item.getIcon() != -1) {
            holder.icon.setImageResource(item.getIcon());
        }
        holder.title.setText(item.getTitle());
        bindCounter(item, holder);

        return convertView;
    }

    protected void bindCounter(SlideMenuItem item, SideMenuItemHolder holder) {

        int count = item.getCounter();

        // A positive count shows the number and starts its animation. Zero or less hides the
        // counter with INVISIBLE, which keeps its space, and stops any animation still running
        // from a recycled row.
        if (count > 0) {
            holder.counter.setText(String.valueOf(count));
            holder.counter.setVisibility(View.VISIBLE);
            animationManager.startCounterAnimation(holder.counter);
        } else {
            holder.counter.setVisibility(View.INVISIBLE);
            animationManager.stopCounterAnimation(holder.counter);
        }
    }

    private View getBannerView(int position, View convertView, ViewGroup parent){
        if (convertView == null) {
            // A recycled banner view is returned as is, with no rebinding.
            return app.getUiHelper().createSideBanner();
        }
        return convertView;
    }
}
