/*
 * Tab selection callback for the favorites fragment: it writes the chosen position into the
 * fragment's shared field, then refreshes the content.
 */
package com.galbeto.sdk.module.favorites;

import android.support.design.widget.TabLayout;

import com.galbeto.sdk.ui.widget.TabSelectedAdapter;

class FavoritesTabListener extends TabSelectedAdapter {

    final FavoritesTabsFragment owner;

    FavoritesTabListener(FavoritesTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Set first, because refreshContent chooses its list from selectedTabPosition.
        owner.selectedTabPosition = tab.getPosition();
        owner.refreshContent();
    }

}
