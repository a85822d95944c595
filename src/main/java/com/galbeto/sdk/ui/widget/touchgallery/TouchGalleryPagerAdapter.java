/*
 * Holds the photo list and the application for subclasses, counts pages from the list and removes
 * page views on destroy. setPrimaryItem links the shown page to a ZoomGalleryViewPager through its
 * public currentView field. That pager reads the field to stop turning pages while the photo is
 * zoomed.
 */
package com.galbeto.sdk.ui.widget.touchgallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ViewIds;

import java.util.List;

import tn.network.core.models.data.Photo;

/**
 * Base of the pagers of zoomable photos, one page a photo. Subclasses build the pages; each page
 * view is its own key.
 */
public abstract class TouchGalleryPagerAdapter extends PagerAdapter {

    protected final DatingApplication app;
    protected List<Photo> photos;

    public TouchGalleryPagerAdapter(Context context, List<Photo> photos) {
        this.app = (DatingApplication) context.getApplicationContext();
        this.photos = photos;
    }

    /**
     * Does not notify; the caller refreshes the pager.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list gives no pages rather than failing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Lets the pager know the shown page's image, so it can undo a zoom when the page is left.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (container instanceof ZoomGalleryViewPager && object instanceof View) {
            ZoomGalleryViewPager pager = (ZoomGalleryViewPager) container;
            View image = ((View) object).findViewById(ViewIds.image_for_switch);
            ZoomableImageView current = image instanceof ZoomableImageView ? (ZoomableImageView) image : null;
            // The pager can call this again for the same page, so zoom resets only when the
            // primary page changes; the page being left goes back to scale 1.
            if (pager.currentView != null && pager.currentView != current) {
                pager.currentView.resetZoom();
            }
            // This is null when the page has no ZoomableImageView under image_for_switch, and the
            // pager then intercepts as usual.
            pager.currentView = current;
        }
    }
}
