/*
 * Reads the image from the intent's data Uri and shows it. On Done it cuts a centred region,
 * shrinks it when it exceeds the max-size extra, writes it as a JPEG to the cache folder and
 * finishes with the file's Uri. The extras come from ImageCropper; without them the crop is the
 * whole image at full size. The decoded image is held in memory as one Bitmap, and all the work
 * runs on the main thread.
 */
package com.galbeto.sdk.util.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen that ImageCropper starts: it shows the image, and Done saves the centred crop
 * (a square with the defaults) to the cache folder and returns its Uri. Cancel, or an image that
 * can't be read, returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate and not null while the screen is shown, because a failed read finishes the
     * activity before anything is displayed.
     */
    private Bitmap image;
    private View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.activity_image_crop);
        progress = findViewById(ViewIds.progress_bar);
        findViewById(ViewIds.btn_cancel).setOnClickListener(this);
        findViewById(ViewIds.btn_done).setOnClickListener(this);

        image = readImage(getIntent().getData());
        if (image == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ((ImageView) findViewById(ViewIds.crop_image)).setImageBitmap(image);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_done) {
            progress.setVisibility(View.VISIBLE);
            Uri cropped = saveCrop();
            // A null Uri means the write failed; it becomes RESULT_CANCELED with no data.
            setResult(cropped != null ? RESULT_OK : RESULT_CANCELED, cropped != null ? new Intent().setData(cropped) : null);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap readImage(Uri source) {
        if (source == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(source)) {
            // decodeStream returns null for data that is not an image, which onCreate treats like
            // a read failure.
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private Uri saveCrop() {
        int width = image.getWidth();
        int height = image.getHeight();
        if (getIntent().getBooleanExtra(ImageCropper.EXTRA_SQUARE, false)) {
            width = Math.min(width, height);
            height = width;
        }
        // Example: an 800x600 image with square set gives a 600x600 crop starting at x 100, y 0.
        Bitmap crop = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        int maxSize = getIntent().getIntExtra(ImageCropper.EXTRA_MAX_SIZE, 0);
        if (maxSize > 0 && Math.max(width, height) > maxSize) {
            // Example: a 2000x2000 crop with a max of 1024 gives scale 0.512 and a 1024x1024
            // result. A zero or missing max skips scaling.
            float scale = (float) maxSize / Math.max(width, height);
            crop = Bitmap.createScaledBitmap(crop, Math.round(width * scale), Math.round(height * scale), true);
        }
        // The time in the name keeps successive crops from overwriting each other.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 90, and compress's boolean result is ignored, so only an IOException
            // makes the Uri null.
            crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
