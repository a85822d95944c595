/*
 * Zooms and pans by changing its own scaleX, scaleY and translation. onTouchEvent feeds every
 * event to a ScaleGestureDetector, whose ZoomScaleListener calls zoomBy, and it pans on
 * single-finger moves while zoomed. Both paths end in moveBy, which clamps the translation to the
 * scaled image's overhang, and resetZoom returns to scale 1 with no offset.
 */
package com.galbeto.sdk.ui.widget.touchgallery;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image that zooms with two fingers, between its own size and MAX_SCALE, and moves with one
 * finger while zoomed. A disabled view neither zooms nor moves; taps still reach its click
 * listener.
 */
public class ZoomableImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
    }

    public boolean isZoomed() {
        // Only scaleX is read, since this class always sets both scales together.
        return getScaleX() > 1f;
    }

    public void resetZoom() {
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
    }

    /**
     * Scales by factor within the limits, then keeps the image covering its frame.
     */
    void zoomBy(float factor) {
        // Clamps the product: 3 times 1.5 gives 4, and 1.2 times 0.5 gives 1.
        float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * factor));
        setScaleX(scale);
        setScaleY(scale);
        // Re-clamps the current offset, since zooming out shrinks the allowed range.
        moveBy(0f, 0f);
    }

    private void moveBy(float dx, float dy) {
        // Half of the extra size, as the view scales about its center: width 400 at scale 2 allows
        // an offset of 200 either way, and scale 1 allows none.
        float maxX = getWidth() * (getScaleX() - 1f) / 2f;
        float maxY = getHeight() * (getScaleY() - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen positions are used because the view's own coordinates shift as it is
                // translated.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isZoomed() && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    moveBy(event.getRawX() - lastX, event.getRawY() - lastY);
                }
                // Updated on every move, even when not panning, so each delta covers only the last
                // step.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        // Always consumed so the view keeps getting the rest of the gesture; super still runs for
        // clicks.
        return true;
    }
}
