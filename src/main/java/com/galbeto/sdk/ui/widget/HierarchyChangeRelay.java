/*
 * Sits as a MaterialRadioGroup's hierarchy listener so button wiring follows children as they are
 * added and removed. It still forwards every add and remove to userListener, the listener a caller
 * would otherwise set on the group.
 */
package com.galbeto.sdk.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * Hooks the group's check relay onto each CompoundButton added to a MaterialRadioGroup and off
 * each one removed, then passes the change on to the user's listener.
 */
class HierarchyChangeRelay implements ViewGroup.OnHierarchyChangeListener {

    final MaterialRadioGroup group;

    ViewGroup.OnHierarchyChangeListener userListener;

    HierarchyChangeRelay(MaterialRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // setOnCheckedChangeListener replaces any listener the button had, so the group's
        // internalCheckListener becomes its only one.
        if (parent == group && child instanceof CompoundButton) {
            // The group tracks buttons by id, so a button without one gets a generated id.
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            ((CompoundButton) child).setOnCheckedChangeListener(group.internalCheckListener);
        }
        // Forwarded for every child, whether it is a button or not.
        if (userListener != null) {
            userListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // A removed button loses its listener, so its later checks no longer reach the group.
        if (parent == group && child instanceof CompoundButton) {
            ((CompoundButton) child).setOnCheckedChangeListener(null);
        }
        if (userListener != null) {
            userListener.onChildViewRemoved(parent, child);
        }
    }
}
