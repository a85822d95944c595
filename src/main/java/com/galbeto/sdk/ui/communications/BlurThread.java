/*
 * Background blur of the chat list. The constructor captures the list, and run shrinks the capture
 * by SCALE and blurs it with a horizontal and then a vertical box pass at a scaled radius. The
 * result is posted to the list and replaces it on screen, provided the views still exist.
 */
package com.galbeto.sdk.ui.communications;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Shows a blurred picture of the chat list in place of the list. The picture is taken on the
 * creating (UI) thread; the blur runs on this thread, at a quarter of the size, and the result is
 * shown on the UI thread.
 */
class BlurThread extends Thread {

    /**
     * Each side is divided by 4, so the blur works on a sixteenth of the pixels.
     */
    private static final int SCALE = 4;

    final ActivePrivateChatFragment fragment;
    private final Bitmap capture;

    BlurThread(ActivePrivateChatFragment fragment) {
        this.fragment = fragment;
        // The capture is taken here, on the thread that builds the object, not in run.
        this.capture = fragment.captureBlurBitmap();
    }

    @Override
    public void run() {
        if (capture == null) {
            return;
        }
        // Example: a 1080 by 1920 capture becomes 270 by 480; max keeps each side at least 1 when
        // a side of the capture is under 4 pixels.
        int width = Math.max(1, capture.getWidth() / SCALE);
        int height = Math.max(1, capture.getHeight() / SCALE);
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(capture, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius shrinks with the image: a blurRadius of 20 gives 5, and anything below 8
        // gives 1.
        int radius = Math.max(1, fragment.blurRadius / SCALE);
        blur(pixels, width, height, radius, 1, width);
        blur(pixels, height, width, radius, width, 1);
        final Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);

        final View list = fragment.recyclerView;
        if (list != null) {
            list.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread, because the fragment's views may have been
                    // cleared while the blur ran.
                    if (fragment.blurredImage != null && fragment.recyclerView != null) {
                        fragment.blurredImage.setImageBitmap(blurred);
                        fragment.recyclerView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Box blur along one axis: each of the lines of length points, which are step apart, becomes
     * the running mean over radius points either side. Lines start lineStep apart.
     */
    private static void blur(int[] pixels, int length, int lines, int radius, int step, int lineStep) {
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                // Copying the line first means later windows sum the original values, not values
                // already averaged in this pass.
                line[i] = pixels[start + i * step];
            }
            for (int i = 0; i < length; i++) {
                // Windows are cut off at the line ends: with radius 5, point 0 averages points 0
                // to 5, so n is 6.
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = from; k <= to; k++) {
                    int c = line[k];
                    // Alpha uses an unsigned shift so its top bit is not sign-extended; the other
                    // channels are masked to 8 bits.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int n = to - from + 1;
                pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
