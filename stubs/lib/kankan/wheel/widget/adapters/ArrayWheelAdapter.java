/*
 * Each wheel position shows its array item's text.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Stand-in for the Android wheel library's ArrayWheelAdapter: the items are the given values.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
