/*
 * Lets tab titles carry a numeric counter by giving a tab an inflated title-plus-counter view on
 * its first setCounter call. It also lets callers install their own tab listener while tab taps
 * still move a ViewPager.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

/**
 * Tabs whose titles can carry a counter, shown only while it is above zero.
 */
public class CounterTabLayout extends TabLayout {

    public CounterTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is called beside the one that moves the pager, so setupWithViewPager must have
     * run before.
     */
    public void setTabSelectedListener(OnTabSelectedListener listener, ViewPager pager) {
        // This removes every listener, including the one setupWithViewPager added, so the pager
        // listener is added again here, before the caller's.
        clearOnTabSelectedListeners();
        addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(pager));
        addOnTabSelectedListener(listener);
    }

    public void setCounter(int tabIndex, int count) {
        Tab tab = getTabAt(tabIndex);
        // getTabAt gives null for an index outside the tabs, and that call is ignored.
        if (tab == null) {
            return;
        }
        // The tab keeps its title and gets a view with a title and a counter on first use.
        if (tab.getCustomView() == null) {
            // attachToRoot is false because setCustomView attaches the view to the tab.
            View view = LayoutInflater.from(getContext()).inflate(ResourceIds.tab_view_layout, this, false);
            ((TextView) view.findViewById(ViewIds.tab_title)).setText(tab.getText());
            tab.setCustomView(view);
        }
        TextView counter = tab.getCustomView().findViewById(ViewIds.tab_counter);
        counter.setText(String.valueOf(count));
        // A count of 0 or below hides the counter. For example, 3 shows "3", while 0 leaves "0"
        // set but gone.
        counter.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
