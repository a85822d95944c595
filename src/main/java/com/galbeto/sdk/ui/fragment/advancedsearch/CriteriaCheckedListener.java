/*
 * Checkbox listener bound to one list position. It writes the new checked state into that criteria
 * entry, then tells the fragment the criteria changed.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.widget.CompoundButton;

class CriteriaCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CriteriaAdapter adapter;

    private final int position;

    public CriteriaCheckedListener(CriteriaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The position is fixed at creation, which is why CriteriaAdapter installs a new listener
        // on every bind.
        CriteriaItem entry = adapter.fragment.items.get(position);
        entry.checked = checked;

        adapter.fragment.onCriteriaChanged();
    }
}
