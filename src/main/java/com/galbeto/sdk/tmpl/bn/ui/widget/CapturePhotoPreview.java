/*
 * A camera preview surface whose camera follows the surface's life: the camera is opened and the
 * preview started when the surface is created, and the camera is released when the surface is
 * destroyed. capturePhoto asks the open camera for a JPEG. onPictureTaken writes it to one cache
 * file and reports either the file's uri or a failure through the callback, which must be set
 * before the surface appears.
 */
package com.galbeto.sdk.tmpl.bn.ui.widget;

import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the front camera's preview while on screen and takes a photo on request; the photo is
 * saved as a JPEG file in the app's cache.
 */
public class CapturePhotoPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PictureCallback {

    /**
     * Non-null only between a successful surfaceCreated and the next release.
     */
    private Camera camera;
    private CapturePhotoListener callback;

    public CapturePhotoPreview(Context context) {
        this(context, null);
    }

    public CapturePhotoPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCallback(CapturePhotoListener callback) {
        this.callback = callback;
    }

    public void capturePhoto() {
        // When no camera is open, for example because the surface is gone or opening failed, this
        // is reported instead of a capture.
        if (camera == null) {
            callback.onCameraUnavailable();
        } else {
            // Only the JPEG callback is passed, so no shutter or raw image callbacks are
            // requested.
            camera.takePicture(null, null, this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open throws a RuntimeException when the camera is busy or missing, and
            // setPreviewDisplay can throw an IOException.
            camera = Camera.open(findFrontCamera());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            // A camera that opened but failed at a later step is freed here so that it is not
            // held.
            releaseCamera();
            callback.onCameraUnavailable();
        }
    }

    private static int findFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // With no front camera the first camera is used. With no cameras at all, opening index 0
        // fails and surfaceCreated reports it.
        return 0;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The file name is the same every time, so a new capture overwrites the previous one.
        File file = new File(getContext().getCacheDir(), "captured_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            callback.onPhotoSaveFailed();
            // Returning here keeps a failed write from also being reported as captured.
            return;
        }
        // This runs after try-with-resources has closed the stream, so the file is complete when
        // the listener reads it.
        callback.onPhotoCaptured(Uri.fromFile(file));
    }
}
