/*
 * Shows the favorites list under two tabs, all and online, on top of the base list fragment's
 * adapter. selectedTabPosition is the state shared with FavoritesTabListener: a tab tap stores the
 * new position there and calls refreshContent. refreshContent either hands off to the base refresh
 * or fills the adapter with only the online profiles. The position is saved with the instance
 * state and reapplied through the tab layout, and the tab bar hides when there are no items.
 */
package com.galbeto.sdk.module.favorites;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.fragment.BaseListFragment;
import com.galbeto.sdk.ui.fragment.ProfileListConsumer;

import java.util.ArrayList;

import tn.network.core.models.data.profile.Profile;

public class FavoritesTabsFragment extends BaseListFragment {

    private TabLayout tabLayout;
    final private String tabIdKey = "current_tab_id";

    /**
     * These match the order in which setupTabs adds the tabs, so a TabLayout position equals the
     * value compared here.
     */
    private final int TAB_ALL_POSITION = 0;
    private final int TAB_ONLINE_POSITION = 1;

    /**
     * Package-private so FavoritesTabListener can set it; it starts at 0, the all tab.
     */
    int selectedTabPosition;

    private TabLayout.OnTabSelectedListener tabSelectedListener = new FavoritesTabListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the base onActivityCreated. Selecting a tab goes through tabLayout, so
        // setupTabs must have run by then.
        restoreTabState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_favorites_tabs, container, false);
    }

    @Override
    public String getTitle() {
        return getString(StringIds.navigation_favorites);
    }

    @Override
    protected void initViews() {
        // Tabs are built before the base initialization, so tabLayout already exists if that step
        // calls updateVisibility or refreshContent.
        setupTabs();
        super.initViews();
    }

    /**
     * The tab of selectedTabPosition is added already selected, so a view recreated from the back
     * stack shows the tab its content is filtered by.
     */
    private void setupTabs() {
        tabLayout = getView().findViewById(ViewIds.favorites_filter_indicator);
        tabLayout.addTab(createTab(getString(StringIds.all).toUpperCase()), selectedTabPosition == TAB_ALL_POSITION);
        tabLayout.addTab(createTab(getString(StringIds.search_online).toUpperCase()), selectedTabPosition == TAB_ONLINE_POSITION);
        tabLayout.setOnTabSelectedListener(tabSelectedListener);
    }

    private TabLayout.Tab createTab(String title) {
        final TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(title);
        return tab;
    }

    @Override
    protected void refreshContent() {
        updateVisibility();

        // The all tab hands off to the base refresh and skips the notify below. The online tab
        // replaces the adapter contents with the online subset.
        if (adapter != null) {
            switch (selectedTabPosition) {
                case TAB_ALL_POSITION:
                    super.refreshContent();
                    return;

                case TAB_ONLINE_POSITION:
                    ((ProfileListConsumer) adapter).setProfiles(filterOnline(items));
                    break;
            }

            if (isAdded()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns a new list in the original order, and null items give an empty list. For example,
     * three favorites of which one is online give a one-element list.
     */
    private ArrayList<Profile> filterOnline(ArrayList<Profile> items) {
        ArrayList<Profile> onlineProfiles = new ArrayList<>();
        if (items != null) {
            for (Profile profile : items) {
                if (profile.getStatus().isOnline()) {
                    onlineProfiles.add(profile);
                }
            }
        }
        return onlineProfiles;
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        if (tabLayout != null) {
            // Both null and empty count as no content and hide the tabs.
            boolean hideComponents = items == null || items.size() == 0;
            tabLayout.setVisibility(hideComponents ? View.GONE : View.VISIBLE);
        }
    }

    private void restoreTabState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(tabIdKey)) {
            int tabPosition = savedInstanceState.getInt(tabIdKey);
            // Skipped when no position was saved, as happens when onSaveInstanceState ran without
            // a view.
            tabLayout.getTabAt(tabPosition).select();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that updateVisibility and onSaveInstanceState, which both check for null,
        // leave the destroyed view alone.
        tabLayout = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved only while the view exists; otherwise no key is written, and restoreTabState keeps
        // the default.
        if (tabLayout != null) {
            outState.putInt(tabIdKey, selectedTabPosition);
        }
        super.onSaveInstanceState(outState);
    }


}
