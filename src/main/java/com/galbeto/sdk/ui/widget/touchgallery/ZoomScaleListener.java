/*
 * Forwards each pinch step's scale factor to the view's zoomBy.
 */
package com.galbeto.sdk.ui.widget.touchgallery;

import android.view.ScaleGestureDetector;

/**
 * Passes a pinch on to the image's zoom.
 */
class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final ZoomableImageView view;

    ZoomScaleListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.zoomBy(detector.getScaleFactor());
        // Returning true tells the detector the step was used, so the next factor is relative to
        // this one, which matches zoomBy multiplying the current scale.
        return true;
    }
}
