/*
 * Puts result screens into a tabbed view pager. Subclasses give each tab's screen and its title
 * ids, and the pager adapter is built from this fragment. The search criteria are read from the
 * search manager on every call, so each screen sees the current ones.
 */
package com.galbeto.sdk.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.SearchData;
import com.galbeto.sdk.ui.adapter.TabFragmentPagerAdapter;

/**
 * Result screens in tabs; each tab's screen gets the current search criteria.
 */
public abstract class TabsFragment extends ContentFragment {

    public abstract ResultsCallback getFragment(int index);

    public abstract int[] getTabTitleIds();

    public SearchData getSearchParams() {
        return getApp().getSearchManager().getSearchData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewPager pager = getView().findViewById(ViewIds.pager);
        // The adapter is set first, so the tab layout builds its tabs from the pager's pages.
        pager.setAdapter(new TabFragmentPagerAdapter(this));
        ((TabLayout) getView().findViewById(ViewIds.indicator)).setupWithViewPager(pager);
    }
}
