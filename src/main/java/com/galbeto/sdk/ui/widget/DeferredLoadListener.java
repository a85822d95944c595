/*
 * Defers a Picasso load until the switcher's image view has been laid out, so the decode can be
 * sized to the view. It runs on each global layout pass until a size appears. It then compares its
 * url with the switcher's currentUrl to drop loads made stale in the meantime.
 */
package com.galbeto.sdk.ui.widget;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads the url once the switcher's image view has a size, resized to that size so no larger
 * bitmap than shown is decoded.
 */
class DeferredLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ResizedProgressImageSwitcher switcher;
    final String url;

    DeferredLoadListener(ResizedProgressImageSwitcher switcher, String url) {
        this.switcher = switcher;
        this.url = url;
    }

    @Override
    public void onGlobalLayout() {
        ImageView imageView = switcher.getImageView();
        // Without a size yet, the next layout pass is awaited.
        if (imageView.getWidth() <= 0 || imageView.getHeight() <= 0) {
            return;
        }
        // The listener is removed before the url check, so a stale listener also stops firing on
        // later passes.
        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A newer url replaced this one while waiting.
        if (!url.equals(switcher.currentUrl)) {
            return;
        }
        // centerInside keeps the whole resized image within the view's bounds. The switcher's
        // progressCallback is told when Picasso finishes.
        Picasso.with(switcher.getContext()).load(url).resize(imageView.getWidth(), imageView.getHeight())
                .centerInside().into(imageView, switcher.progressCallback);
    }
}
