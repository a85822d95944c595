/*
 * Tab selection listener that keeps the matches banner in step with the tab that was picked.
 */
package com.galbeto.sdk.ui.fragment;

import android.support.design.widget.TabLayout.Tab;

import com.galbeto.sdk.ui.widget.TabSelectedAdapter;

class TabSelectedListener extends TabSelectedAdapter {
    final MatchesFragment matchesFragment;

    TabSelectedListener(MatchesFragment matchesFragment) {
        this.matchesFragment = matchesFragment;
    }

    @Override
    public void onTabSelected(Tab tab) {
        // The base behaviour runs first, and then the banner is shown or hidden for the new
        // position.
        super.onTabSelected(tab);
        matchesFragment.updateBannerForTab(tab.getPosition());
    }
}
