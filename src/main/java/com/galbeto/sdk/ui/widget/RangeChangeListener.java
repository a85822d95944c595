/*
 * Callback typed by the bar's number type, so the min and max values arrive as that type.
 */
package com.galbeto.sdk.ui.widget;

/**
 * Told the selected range each time the user moves a thumb of an AgeRangeSeekBar.
 */
public interface RangeChangeListener<T extends Number> {

    void onRangeChanged(AgeRangeSeekBar<?> bar, T minValue, T maxValue);
}
