/*
 * Overrides getLayoutRes to return the touch layout. It adds two setters that only forward to the
 * base class: the loading image goes to setProgressImage and the error image to setEmptyResId.
 */
package com.galbeto.sdk.ui.widget.touchgallery;

import android.content.Context;
import android.util.AttributeSet;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ui.widget.ProgressImageSwitcher;

/**
 * A progress image switcher whose image is a ZoomableImageView.
 */
public class ZoomProgressImageSwitcher extends ProgressImageSwitcher {

    public ZoomProgressImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutRes() {
        return ResourceIds.progress_touch_image_switcher;
    }

    /**
     * The image shown while loading.
     */
    public void setLoadingImageResource(int res) {
        setProgressImage(res);
    }

    /**
     * The image shown when there is no photo or it fails to load.
     */
    public void setErrorImageResource(int res) {
        setEmptyResId(res);
    }
}
