/*
 * Reacts to the spinner choice by asking the switcher to swap its phone and email holders:
 * position 0 passes the phone holder first, position 1 the email holder first, and any other
 * position changes nothing.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.view.View;

import com.rey.material.widget.Spinner;

class SwitcherSelectionListener implements Spinner.OnItemSelectedListener {
    final SpinnerLoginInputSwitcher switcher;

    SwitcherSelectionListener(SpinnerLoginInputSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onItemSelected(Spinner view, View content, int position, long id) {
        switch (position) {
            case 0:
                switcher.switchFields(switcher.phoneHolder, switcher.emailHolder);
                break;
            case 1:
                switcher.switchFields(switcher.emailHolder, switcher.phoneHolder);
                break;
        }
    }
}
