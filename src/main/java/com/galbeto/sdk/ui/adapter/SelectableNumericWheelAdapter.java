/*
 * Wheel adapter for a number range that gives the item at the selected index a highlight color and
 * uses sans-serif for every item. getItem records the index being built before the base builds the
 * view. configureTextView, called during that build, then knows whether it is styling the selected
 * item.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbeto.sdk.ColorIds;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class SelectableNumericWheelAdapter extends NumericWheelAdapter {
    protected int currentPosition;
    protected int selectedPosition;

    public SelectableNumericWheelAdapter(Context context, int minValue, int maxValue, int current) {
        super(context, minValue, maxValue);
        // current is a wheel index compared with currentPosition, not the number shown.
        selectedPosition = current;
        setTextSize(16);
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        if (currentPosition == selectedPosition) {
            // Only the selected item gets the color here; the others keep what the base set.
            view.setTextColor(context.getResources().getColor(ColorIds.wheel_text_selected));
        }
        view.setTypeface(Typeface.SANS_SERIF);
    }

    @Override
    public View getItem(int index, View view, ViewGroup viewGroup) {
        // Set before super.getItem so configureTextView sees this index.
        currentPosition = index;
        return super.getItem(index, view, viewGroup);
    }

}
