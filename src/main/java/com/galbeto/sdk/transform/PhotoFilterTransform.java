/*
 * A Picasso transformation that blurs by shrinking and then enlarging, and recycles every bitmap
 * it no longer returns.
 */
package com.galbeto.sdk.transform;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Blurs a photo that the user may not see in full, by shrinking it to a tenth of its size and
 * stretching it back.
 */
public class PhotoFilterTransform implements Transformation {

    private static final int FACTOR = 10;

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Integer division with a floor of 1: a 640x480 photo becomes 64x48, and a 5-pixel side
        // becomes 1 instead of 0, which createScaledBitmap would reject.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / FACTOR), Math.max(1, height / FACTOR), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
        // createScaledBitmap can return its input when the size does not change, so small may be
        // the source or the result and must not be recycled in those cases.
        if (small != source && small != blurred) {
            small.recycle();
        }
        if (blurred != source) {
            // Picasso expects the source to be recycled whenever a different bitmap is returned.
            source.recycle();
        }
        return blurred;
    }

    @Override
    public String key() {
        // A constant key, so cached results are shared by every use of this transformation.
        return "photo_filter";
    }
}
