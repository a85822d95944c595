/*
 * Shares currentView with TouchGalleryPagerAdapter, which sets it; onInterceptTouchEvent reads it
 * so that a zoomed image keeps every touch.
 */
package com.galbeto.sdk.ui.widget.touchgallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager of zoomable photos: while the shown photo is zoomed in, drags move the photo instead of
 * turning the page.
 */
public class ZoomGalleryViewPager extends ViewPager {

    /**
     * The image of the page shown; set by the adapter.
     */
    public ZoomableImageView currentView;

    public ZoomGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (currentView != null && currentView.isZoomed()) {
            // Not intercepting leaves the drag with the child ZoomableImageView, which pans it; at
            // scale 1, paging works as usual.
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
