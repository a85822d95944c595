/*
 * Holds the text and checkbox views of one criteria checkbox row; CriteriaAdapter fills it in.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.widget.TextView;

import com.rey.material.widget.CheckBox;

class ItemViewHolder {
    final AdvancedCriteriaFragment fragment;

    TextView text;
    CheckBox checkBox;

    ItemViewHolder(AdvancedCriteriaFragment fragment) {
        this.fragment = fragment;
    }
}
