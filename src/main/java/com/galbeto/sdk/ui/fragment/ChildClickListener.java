/*
 * Passes every child click in the notification settings list to the owning fragment, which flips
 * the tapped checkbox and copies its new state into the matching setting.
 */
package com.galbeto.sdk.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final NotificationSettingsFragment settingsFragment;

    ChildClickListener(NotificationSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
        settingsFragment.onChildToggled(view, groupPosition, childPosition);
        // Returning true marks the click as handled by this listener.
        return true;
    }
}
