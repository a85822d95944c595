/*
 * Adds click tracking to normal link handling. When a finger lifts over a clickable span, it sends
 * a payment event carrying the page name, then lets LinkMovementMethod open the link as usual.
 */
package com.galbeto.sdk.ui.fragment.payment;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.model.GATracking;

/**
 * Opens the links of a payment page's text and tracks each click with the page's name.
 */
public class LinkMovementHandler extends LinkMovementMethod {

    private final Context context;
    private final String page;

    public LinkMovementHandler(Context context, String page) {
        this.context = context;
        this.page = page;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Turns the touch point into text coordinates. For example, x of 100 with a left
            // padding of 16 and no scroll gives 84.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // Any clickable span at that character counts, and the event is sent before super acts
            // on the touch. The application context must be a DatingApplication.
            if (buffer.getSpans(offset, offset, ClickableSpan.class).length > 0) {
                ((DatingApplication) context.getApplicationContext()).getAnalyticsManager()
                        .trackEvent(GATracking.Category.PAYMENT_GW, GATracking.Action.CLICK, page);
            }
        }
        // Every event, tracked or not, goes on to the base method, so link behaviour is unchanged.
        return super.onTouchEvent(widget, buffer, event);
    }
}
