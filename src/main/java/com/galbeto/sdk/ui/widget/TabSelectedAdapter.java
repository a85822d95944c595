/*
 * Subclass it and pass it wherever an OnTabSelectedListener is expected, such as
 * CounterTabLayout.setTabSelectedListener.
 */
package com.galbeto.sdk.ui.widget;

import android.support.design.widget.TabLayout;

/**
 * A tab listener that does nothing, so subclasses override only the calls they need.
 */
public class TabSelectedAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
