/*
 * Single-method callback; implementations receive the group and the id of the button that is now
 * checked.
 */
package com.galbeto.sdk.ui.widget;

/**
 * Told by a MaterialRadioGroup each time its checked id changes.
 */
public interface CheckedChangeListener {

    void onCheckedChanged(MaterialRadioGroup group, int checkedId);
}
