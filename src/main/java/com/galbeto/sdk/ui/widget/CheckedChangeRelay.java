/*
 * Turns a user's check on a child button into the group's single selection. The group's
 * suppressCheck flag, shared with the group, keeps this relay from re-entering check.
 */
package com.galbeto.sdk.ui.widget;

import android.widget.CompoundButton;

/**
 * Installed on every CompoundButton child of a MaterialRadioGroup: a button the user checks
 * becomes the group's selection, which unchecks the previous one.
 */
class CheckedChangeRelay implements CompoundButton.OnCheckedChangeListener {

    final MaterialRadioGroup group;

    CheckedChangeRelay(MaterialRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes the group makes itself, and buttons being unchecked, are not relayed.
        if (group.suppressCheck || !isChecked) {
            return;
        }
        // The flag stays raised around check, so any checked-change that check itself causes on
        // the group's buttons returns at the first test instead of calling check again.
        group.suppressCheck = true;
        group.check(buttonView.getId());
        group.suppressCheck = false;
    }
}
