/*
 * Builder around one Intent. forSource sets the source Uri, and withDefaults adds the square and
 * max-size extras that CropImageActivity reads. start then targets that activity and launches it
 * for a result. Without withDefaults the crop keeps the whole image at full size.
 */
package com.galbeto.sdk.util.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop screen for an image; the cropped image comes back to the activity's
 * onActivityResult as the result data's Uri.
 */
public final class ImageCropper {

    /**
     * Keys shared with CropImageActivity and kept package-private, so only these two classes use
     * them.
     */
    static final String EXTRA_SQUARE = "square";
    static final String EXTRA_MAX_SIZE = "max_size";

    private final Intent intent = new Intent();

    private ImageCropper(Uri source) {
        intent.setData(source);
    }

    public static ImageCropper forSource(Uri source) {
        return new ImageCropper(source);
    }

    /** A square crop of at most 1024 pixels a side, as a profile photo needs. */
    public ImageCropper withDefaults() {
        intent.putExtra(EXTRA_SQUARE, true);
        intent.putExtra(EXTRA_MAX_SIZE, 1024);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        intent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
