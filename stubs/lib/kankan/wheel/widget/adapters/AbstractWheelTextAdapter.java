package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the Android wheel library's text adapter base: each wheel item is a TextView with
 * the item's text, styled by configureTextView.
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;
    private int textSize = 24;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** The text of the item at index. */
    protected abstract CharSequence getItemText(int index);

    /**
     * Sets only the size; the library also centres the text, sets its colour and keeps it to one
     * line.
     */
    protected void configureTextView(TextView view) {
        view.setTextSize(textSize);
    }

    /** The view of the item at index, reusing convertView when it is a TextView. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(getItemText(index));
        configureTextView(view);
        return view;
    }
}
