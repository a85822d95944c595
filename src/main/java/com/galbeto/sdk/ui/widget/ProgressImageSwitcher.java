/*
 * Image holder that switches between a progress view and an image view while a picture loads.
 * Images come from Photo objects or URLs and are loaded with Picasso, or through ResourceManager
 * when a subclass supplies a custom target. Empty input shows a small or large placeholder
 * instead. currentUrl remembers the URL being loaded or shown so loadUrl can skip repeats, and
 * scaleTypeIndex keeps the configured scale type so it can be restored after a placeholder. Both
 * attribute reading and view setup are skipped in the layout editor.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.DrawableIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StyleableAttrs;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.image.ImageTarget;
import com.galbeto.sdk.manager.ResourceManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import tn.network.core.models.data.Photo;

public class ProgressImageSwitcher extends RelativeLayout {

    /**
     * Indexed by scale type ordinal and by the android:scaleType attribute value, so the order
     * must follow ImageView.ScaleType's declaration order. For example, CENTER_CROP, ordinal 6, is
     * entry 6.
     */
    private static final ImageView.ScaleType[] scaleTypes = new ImageView.ScaleType[] {ImageView.ScaleType.MATRIX,
      ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER,
      ImageView.ScaleType.FIT_END, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP,
      ImageView.ScaleType.CENTER_INSIDE};

    private final String logTag = "ProgressImageSwitcher";

    /**
     * URL being loaded or shown; null after a placeholder.
     */
    protected String currentUrl;

    private ImageView progressImage;

    private TextView progressText;

    /**
     * Background applied to the image view; -1 means keep the current one.
     */
    protected int backgroundRes;

    /**
     * Zero means no progress image is configured, so showProgress leaves it hidden.
     */
    private int progressImageRes;

    /**
     * Zero means no progress text is configured, so showProgress leaves it hidden.
     */
    private int progressTextRes;

    private int emptyResIdLarge = DrawableIds.ProgressImageSwitcher_EmptyResId_Large;

    private int emptyResIdSmall = DrawableIds.ProgressImageSwitcher_EmptyResId_Small;

    /**
     * Scale type used only for placeholders.
     */
    private ImageView.ScaleType defaultScaleType = ImageView.ScaleType.CENTER;

    protected int scaleTypeIndex;

    protected ImageView imageView;

    protected View progressView;

    private boolean fadeEnabled = false;

    /**
     * Set only by readAttributes, so it stays 0 when that step is skipped.
     */
    private int layoutResId;

    public ProgressImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        maybeReadAttributes(attrs);
        // Attributes must be read first, because initViews uses layoutResId, backgroundRes and
        // scaleTypeIndex.
        initViews();
        // ViewGroups skip onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
    }

    private void maybeReadAttributes(AttributeSet attr) {
        if (!isInEditMode()) {
            readAttributes(attr);
        }
    }

    protected void readAttributes(AttributeSet attr) {
        TypedArray a = getContext().obtainStyledAttributes(attr, StyleableAttrs.ProgressImageSwitcher);
        // Defaults are the getPlaceholderColor background, CENTER_CROP's ordinal and the
        // getLayoutRes layout. The array is recycled even if a read throws.
        try {
            //<editor-fold desc="android:background">
            backgroundRes = a.getResourceId(StyleableAttrs.ProgressImageSwitcher_android_background,
                    getPlaceholderColor());
            //</editor-fold>

            //<editor-fold desc="android:scaleType">
            scaleTypeIndex = a.getInt(StyleableAttrs.ProgressImageSwitcher_android_scaleType,
                    ImageView.ScaleType.CENTER_CROP.ordinal());
            //</editor-fold>

            //<editor-fold desc="customLayoutId">
            layoutResId = a.getResourceId(StyleableAttrs.ProgressImageSwitcher_customLayoutId, getLayoutRes());
            //</editor-fold>
        } finally {
            a.recycle();
        }
    }

    protected int getPlaceholderColor() {
        return android.R.color.transparent;
    }

    protected int getLayoutRes() {
        return ResourceIds.progress_image_switcher;
    }

    protected void initViews() {
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Attaching to this view returns this view, so inflated.findViewById and findViewById
            // search the same tree.
            View inflated = inflater.inflate(layoutResId, this, true);

            progressView = inflated.findViewById(ViewIds.progress_for_switch);
            // The progress overlay does not consume clicks.
            progressView.setClickable(false);
            imageView = findViewById(ViewIds.image_for_switch);

            // Goes through the override below, so the background lands on the image view and not
            // on the container.
            setBackgroundResource(backgroundRes);
            imageView.setScaleType(scaleTypes[scaleTypeIndex]);

            progressImage = findViewById(ViewIds.progress_image);
            progressText = findViewById(ViewIds.progress_text);

            // app and resourceManager are set only here; the loading methods depend on them.
            app = (DatingApplication) getContext().getApplicationContext();
            resourceManager = app.getResourceManager();
        }
    }

    public void showProgress() {
        progressView.setVisibility(VISIBLE);

        // The progress image and text are revealed only when a resource was set for them.
        if (progressImageRes != 0) {
            progressImage.setVisibility(VISIBLE);
        }
        if (progressTextRes != 0) {
            progressText.setVisibility(VISIBLE);
        }

        // INVISIBLE keeps the image view's space in the layout while loading.
        imageView.setVisibility(INVISIBLE);
    }

    public void showImage() {
        progressView.setVisibility(INVISIBLE);

        if (progressImage != null) {
            progressImage.setVisibility(INVISIBLE);
        }
        if (progressText != null && progressTextRes != 0) {
            progressText.setVisibility(INVISIBLE);
        }

        // Restores the configured scale type, which showPlaceholder may have replaced.
        imageView.setScaleType(scaleTypes[scaleTypeIndex]);
        imageView.setVisibility(VISIBLE);
    }

    public View getProgressView() {
        return progressView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void setBackgroundResource(int res) {
        this.backgroundRes = res;
        // -1 is stored but not applied. super is not called, so the container's own background is
        // unchanged.
        if (res != -1) {
            this.imageView.setBackgroundResource(res);
        }
    }

    public void setImageScaleType(ImageView.ScaleType type) {
        // The ordinal is stored so later showImage calls keep this type. The view may not exist
        // yet, hence the null check.
        scaleTypeIndex = type.ordinal();
        if (imageView != null) {
            imageView.setScaleType(type);
        }
    }

    protected Photo currentPhoto;

    protected DatingApplication app;

    protected ResourceManager resourceManager;

    public void setPhoto(Photo photo) {
        // An empty preview URL leaves currentPhoto as it was.
        if (photo == null || TextUtils.isEmpty(photo.getPreviewUrl())) {
            showPlaceholder(emptyResIdSmall);
        } else {
            currentPhoto = photo;
            loadUrl(photo.getPreviewUrl());
        }
    }

    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            showPlaceholder(emptyResIdSmall);
        } else {
            loadUrl(url);
        }
    }

    public void setLargeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            showPlaceholder(emptyResIdLarge);
        } else {
            loadUrl(url);
        }
    }



    /**
     * Goes through setLargeUrl and then loadUrl, so a repeat of the same full-size URL is skipped.
     */
    public void setFullSizePhoto(Photo photo) {
        if (photo == null || TextUtils.isEmpty(photo.getFullSizeUrl())) {
            showPlaceholder(emptyResIdLarge);
        } else {
            currentPhoto = photo;
            setLargeUrl(photo.getFullSizeUrl());
        }
    }

    public void showPlaceholder(int resId) {
        // showImage runs first; the default CENTER scale then replaces the configured one for the
        // placeholder. No URL is shown now, so loading one again is not skipped.
        currentUrl = null;
        showImage();
        imageView.setScaleType(defaultScaleType);
        imageView.setImageResource(resId);
    }

    /**
     * Hook for subclasses; a non-null target receives loads instead of the image view.
     */
    protected ImageTarget getCustomTarget() {
        return null;
    }

    public void loadPhoto(Photo photo) {
        if (photo == null || TextUtils.isEmpty(photo.getAvatarUrl())) {
            showPlaceholder(emptyResIdLarge);
        } else {
            this.currentPhoto = photo;
            // An empty avatar URL already went to the placeholder branch, so this yields the
            // avatar URL.
            this.currentUrl = TextUtils.isEmpty(photo.getAvatarUrl()) ? photo.getFullSizeUrl() : photo.getAvatarUrl();
            showProgress();

            int size = app.getResourceManager().getHalfScreenSize();
            RequestCreator requestCreator = Picasso.with(app).load(currentUrl);
            // Fade-in stays off unless setFadeEnabled(true) was called; only this method reads the
            // flag.
            if (!fadeEnabled) {
                requestCreator.noFade();
            }
            // Resizes to a square of half the screen size, center-cropped, and never enlarges. For
            // example, with 540, a 1080x720 image becomes 540x540, while a 300x300 image stays
            // 300x300.
            requestCreator.resize(size, size).centerCrop().onlyScaleDown();

            if (getCustomTarget() != null) {
                requestCreator.into(getCustomTarget());
            } else {
                requestCreator.into(getImageView(), new AvatarLoadCallback(this));
            }
        }
    }

    public Photo getPhoto() {
        return currentPhoto;
    }

    public void loadUrl(String url) {
        // url must not be null; the setters in this class pass only non-empty strings. A URL equal
        // to currentUrl is neither reloaded nor shown as progress.
        if (!url.equals(currentUrl)) {
            showProgress();
            this.currentUrl = url;

            if (getCustomTarget() == null) {
                Picasso.with(app).load(url).into(getImageView(), progressCallback);
            } else {
                // With a custom target, loading goes through ResourceManager instead of Picasso
                // directly.
                resourceManager.loadImage(url, getCustomTarget());
            }

        }
    }

    Callback callback;

    /**
     * One shared callback serves every loadUrl request.
     */
    protected Callback progressCallback = new ProgressLoadCallback(this);

    public void setProgressImage(int res) {
        this.progressImageRes = res;
        // progressImage must exist in the layout, as there is no null check here.
        progressImage.setImageResource(res);
    }

    public void setEmptyResId(int res) {
        // Only the small placeholder is replaced; the large one keeps its default.
        this.emptyResIdSmall = res;
    }

    public void setProgressText(int res) {
        this.progressTextRes = res;
        progressText.setText(res);
        // Shown right away, not only on the next showProgress.
        progressText.setVisibility(View.VISIBLE);
    }

    public void hideProgressText() {
        // Zero stops showProgress from revealing the text again.
        progressTextRes = 0;
        progressText.setText("");
        progressText.setVisibility(View.GONE);
    }

    public void setProgressTextPaddingBottom(int bottom) {
        // Left, top and right padding are reset to 0.
        progressText.setPadding(0, 0, 0, bottom);
    }

    public void setProgressTextSize(int res) {
        // The resource is already converted to pixels, so the size is set in px to avoid scaling
        // it a second time.
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(res));
    }

    public void setProgressTextColor(int color) {
        progressText.setTextColor(color);
    }

    public void setProgressTextPadding(int padding) {
        progressText.setPadding(padding, padding, padding, padding);
    }

    public TextView getProgressText() {
        return progressText;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

}
