/*
 * One-time layout listener that refreshes the notification settings adapter after the view's first
 * global layout.
 */
package com.galbeto.sdk.ui.fragment;

import android.view.ViewTreeObserver;

import com.galbeto.sdk.util.ScreenUtils;

class SettingsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NotificationSettingsFragment settingsFragment;

    SettingsLayoutListener(NotificationSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so that later layouts do not call it again.
        ScreenUtils.removeOnGlobalLayoutListener(settingsFragment.getView(), this);
        // The adapter stays null when no data was bound.
        if (settingsFragment.settingsAdapter != null) {
            settingsFragment.settingsAdapter.notifyDataSetChanged();
        }
    }
}
