/*
 * Consumes every group click in the notification settings list, so the groups that the fragment
 * expands while binding stay open.
 */
package com.galbeto.sdk.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final NotificationSettingsFragment settingsFragment;

    /**
     * The fragment is held but never read here; group clicks need no state.
     */
    GroupClickListener(NotificationSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    // Consumes group clicks so the expanded groups cannot be collapsed
    @Override
    public boolean onGroupClick(ExpandableListView listView, View view, int groupPosition, long id) {
        return true;
    }
}
