/*
 * Keeps two thumb positions as fractions between 0 and 1 and maps them both to values of the bound
 * type and to screen x. setRangeValues must run first: until then nothing is drawn and touches are
 * ignored. It also moves both thumbs to the ends, so selected values must be set after it. A touch
 * picks the nearer thumb on down and moves it on every move and lift. Each move calls the listener
 * with both converted values.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with two thumbs that select a range of numbers. The thumbs may cross, so the
 * "min" thumb can end up right of the "max" one; readers order the two values themselves.
 */
public class AgeRangeSeekBar<T extends Number> extends View {

    /**
     * One paint is shared by every shape in onDraw; its color and stroke are set before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private T absoluteMin;
    private T absoluteMax;
    private T[] tickValues;
    /**
     * Thumb positions as fractions of the range, 0 at absoluteMin and 1 at absoluteMax.
     */
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    /**
     * Chosen on each ACTION_DOWN and kept for the rest of that gesture.
     */
    private boolean draggingMin;
    private RangeChangeListener<T> listener;

    public AgeRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 density-independent pixels converted to pixels, for example 24 on a display with
        // density 2. It sets the thumb size, the track inset and the view height.
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setRangeValues(T min, T max) {
        absoluteMin = min;
        absoluteMax = max;
        normalizedMin = 0d;
        normalizedMax = 1d;
        invalidate();
    }

    /**
     * Values outside the range get no tick.
     */
    public void setTickValues(T[] tickValues) {
        this.tickValues = tickValues;
        invalidate();
    }

    public void setOnRangeChangeListener(RangeChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    public void setSelectedMinValue(T value) {
        normalizedMin = toNormalized(value);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = toNormalized(value);
        invalidate();
    }

    private double toNormalized(T value) {
        double min = absoluteMin.doubleValue();
        double span = absoluteMax.doubleValue() - min;
        // A range with equal bounds maps every value to 0 rather than dividing by zero.
        if (span == 0) {
            return 0d;
        }
        // For example, range 18 to 80 and value 49 gives (49 - 18) / 62 = 0.5. A value of 100
        // gives about 1.3, which is clamped to 1.
        return Math.max(0d, Math.min(1d, (value.doubleValue() - min) / span));
    }

    /**
     * Gives the value in the type of the range bounds; whole number types are rounded.
     */
    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        // Inverse of toNormalized. Over 18 to 80, 0.5 gives 49, and 0.1 gives 24.2, which an
        // Integer range rounds to 24.
        double value = absoluteMin.doubleValue() + normalized * (absoluteMax.doubleValue() - absoluteMin.doubleValue());
        Number result;
        if (absoluteMin instanceof Integer) {
            result = (int) Math.round(value);
        } else if (absoluteMin instanceof Long) {
            result = Math.round(value);
        } else if (absoluteMin instanceof Float) {
            result = (float) value;
        } else {
            // Double, and any other Number type, gets the double itself.
            result = value;
        }
        return (T) result;
    }

    private float toScreenX(double normalized) {
        // The track is inset by the thumb radius on each side, so thumbs at the ends stay fully
        // inside. For example, width 300 and radius 24 puts 0 at 24, 1 at 276 and 0.5 at 150.
        return (float) (thumbRadius + normalized * (getWidth() - 2 * thumbRadius));
    }

    private double toNormalizedX(float x) {
        double width = getWidth() - 2 * thumbRadius;
        // Before layout the width can be zero or less, so every touch then maps to 0.
        if (width <= 0) {
            return 0d;
        }
        // Touches beyond either end of the track are clamped to 0 or 1.
        return Math.max(0d, Math.min(1d, (x - thumbRadius) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Tall enough for one thumb plus the vertical padding; the width is whatever the parent
        // offers.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is nothing to draw until setRangeValues has given bounds.
        if (absoluteMin == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(toScreenX(0d), centerY, toScreenX(1d), centerY, paint);
        if (tickValues != null) {
            for (T tick : tickValues) {
                // Ticks outside the range are skipped here. Each drawn tick is a vertical mark one
                // thumb radius long, centred on the track.
                if (tick.doubleValue() >= absoluteMin.doubleValue() && tick.doubleValue() <= absoluteMax.doubleValue()) {
                    float x = toScreenX(toNormalized(tick));
                    canvas.drawLine(x, centerY - thumbRadius / 2, x, centerY + thumbRadius / 2, paint);
                }
            }
        }
        paint.setColor(Color.DKGRAY);
        // The dark segment joins the two thumbs in whichever order they lie.
        canvas.drawLine(toScreenX(normalizedMin), centerY, toScreenX(normalizedMax), centerY, paint);
        canvas.drawCircle(toScreenX(normalizedMin), centerY, thumbRadius, paint);
        canvas.drawCircle(toScreenX(normalizedMax), centerY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled or not yet given a range, the bar declines the gesture so the parent can
        // handle it.
        if (!isEnabled() || absoluteMin == null) {
            return false;
        }
        double touched = toNormalizedX(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger.
                draggingMin = Math.abs(touched - normalizedMin) <= Math.abs(touched - normalizedMax);
                // Ties go to the min thumb; for example, thumbs at 0.2 and 0.8 touched at 0.5 both
                // have a distance of 0.3. The parent is then told not to intercept, so a scrolling
                // container does not take over the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                moveThumb(touched);
                return true;
            // Cancel and other actions go to View's own handling, and the thumb keeps its last
            // position.
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(double normalized) {
        if (draggingMin) {
            normalizedMin = normalized;
        } else {
            normalizedMax = normalized;
        }
        invalidate();
        // The listener hears every move and the lift, with both values converted through toValue.
        if (listener != null) {
            listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
