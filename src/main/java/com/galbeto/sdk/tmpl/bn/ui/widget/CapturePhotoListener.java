/*
 * The three ways a capture can end: a saved file, no usable camera, or a failed write.
 */
package com.galbeto.sdk.tmpl.bn.ui.widget;

import android.net.Uri;

/**
 * Hears how a photo capture of CapturePhotoPreview ended.
 */
public interface CapturePhotoListener {

    /**
     * The photo was saved to the file at the uri.
     */
    void onPhotoCaptured(Uri uri);

    /**
     * This is also called when the camera fails to open as the surface appears, not only on a
     * capture request.
     */
    void onCameraUnavailable();

    void onPhotoSaveFailed();
}
