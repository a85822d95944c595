/*
 * Shows minValue + index; ignores maxValue, which bounds the library's items.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Stand-in for the Android wheel library's NumericWheelAdapter: the items are the numbers from
 * minValue to maxValue.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return Integer.toString(minValue + index);
    }
}
