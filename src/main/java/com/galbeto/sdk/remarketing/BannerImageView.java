/*
 * An image view for one remarketing banner. It keeps the image's aspect ratio when it is sized and
 * can be emptied for reuse.
 */
package com.galbeto.sdk.remarketing;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one remarketing banner image.
 */
public class BannerImageView extends ImageView {

    public BannerImageView(Context context) {
        super(context);
        // This lets the view's bounds follow the drawable's aspect ratio.
        setAdjustViewBounds(true);
    }

    /**
     * Clears the banner shown, e.g. before the view is reused for another one.
     */
    public void reset() {
        setImageDrawable(null);
    }
}
