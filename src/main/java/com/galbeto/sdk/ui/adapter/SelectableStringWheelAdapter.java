/*
 * Wheel adapter over an array of strings that highlights the item at the selected index and uses
 * sans-serif for every item. The index stored in getItem is what configureTextView compares with
 * selectedPosition, so getItem has to record it before the base builds the view.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbeto.sdk.ColorIds;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectableStringWheelAdapter extends ArrayWheelAdapter<String> {

    protected int currentPosition;
    protected int selectedPosition;

    public SelectableStringWheelAdapter(Context context, String[] values, int current) {
        super(context, values);
        // An index into values: current = 1 highlights the second string.
        selectedPosition = current;
        setTextSize(16);
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        if (currentPosition == selectedPosition) {
            // Only the selected item's color changes here; others keep the base color.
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
