/*
 * Drawer layout that also feeds touches to a gesture detector. swipeLeft and swipeRight post
 * SwipeEvents on the application event bus. A GestureEnabledEvent from the bus turns detection on
 * or off at runtime without affecting normal drawer touch handling. Each swipe marks the layout as
 * settling and schedules a runnable 300 ms later on a Handler bound to the thread that built the
 * view. Drawer listeners from callers are kept aside while an internal relay is installed as the
 * real DrawerLayout listener.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.IntegerResIds;
import com.galbeto.sdk.event.GestureEnabledEvent;
import com.galbeto.sdk.event.SwipeDirection;
import com.galbeto.sdk.event.SwipeEvent;

public class GestureDrawerLayout extends DrawerLayout {

    private DatingApplication app;

    DrawerLayout.DrawerListener userDrawerListener;

    private DrawerLayout.DrawerListener internalDrawerListener = new DrawerListenerRelay(this);

    @Override
    public void setDrawerListener(DrawerLayout.DrawerListener listener) {
        // The caller's listener is only stored. The internal relay is what DrawerLayout itself
        // notifies.
        this.userDrawerListener = listener;
        super.setDrawerListener(internalDrawerListener);
    }

    int rightFlingVelocity;

    int leftFlingVelocity;

    int flingVelocity;

    DrawerState drawerState = DrawerState.CLOSED;

    boolean settling;

    private boolean gestureEnabled = true;

    private Handler handler;

    private GestureDetectorCompat gestureDetector;

    private Runnable settleRunnable = new SettleRunnable(this);

    /**
     * Called from every constructor. Field initializers such as gestureListener have already run,
     * so the detector gets a non-null listener.
     */
    protected void init() {
        // Right uses the resource value and left its negation, while flingVelocity keeps the
        // unsigned value. For example, a resource of 1000 gives right 1000, left -1000 and
        // flingVelocity 1000.
        leftFlingVelocity = -getResources().getInteger(IntegerResIds.DrawerLayout_Fling_Velocity);
        rightFlingVelocity = getResources().getInteger(IntegerResIds.DrawerLayout_Fling_Velocity);
        flingVelocity = getResources().getInteger(IntegerResIds.DrawerLayout_Fling_Velocity);

        this.app = (DatingApplication) getContext().getApplicationContext();
        // Registered at construction, and again on each attach after a detach, for GestureEnabledEvent only.
        app.getEventBus().register(this, GestureEnabledEvent.class);

        handler = new Handler();

        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check avoids a second registration on the first attach, which follows the
        // registration in init.
        if (!app.getEventBus().isRegistered(this)) {
            app.getEventBus().register(this, GestureEnabledEvent.class);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops all of this view's bus subscriptions before the window detach completes.
        app.getEventBus().unregister(this);
        super.onDetachedFromWindow();
    }

    public void onEvent(GestureEnabledEvent event) {
        gestureEnabled = event.isEnabled();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureEnabled) {
            // The detector only observes. The event always continues to DrawerLayout, so drawer
            // dragging works whether gestures are enabled or not.
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public GestureDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureDrawerLayout(Context context) {
        super(context);
        init();
    }

    protected void swipeRight() {
        app.getEventBus().post(new SwipeEvent(SwipeDirection.RIGHT));
        settling = true;
        // Each swipe posts another delayed run; runs already pending are not removed.
        handler.postDelayed(settleRunnable, 300L);
    }

    protected void swipeLeft() {
        app.getEventBus().post(new SwipeEvent(SwipeDirection.LEFT));
        settling = true;
        handler.postDelayed(settleRunnable, 300L);
    }

    /**
     * Declared below the constructors but, like every field initializer, set before their bodies
     * run.
     */
    GestureDetector.OnGestureListener gestureListener = new DrawerGestureListener(this);

    public GestureDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

}
