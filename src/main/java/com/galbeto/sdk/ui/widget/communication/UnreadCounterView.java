/*
 * setCount writes the number as text and shows the view only when it is positive: 3 shows "3",
 * while 0 or a negative count hides it with the text still set.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The number of new messages below the part of a chat in view; hidden at zero.
 */
public class UnreadCounterView extends AppCompatTextView {

    public UnreadCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        setText(String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
