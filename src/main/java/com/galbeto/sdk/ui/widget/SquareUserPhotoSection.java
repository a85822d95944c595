/*
 * Forces a square photo section by measuring with the width spec for both dimensions.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A user photo section as high as it is wide.
 */
public class SquareUserPhotoSection extends UserPhotoSection {

    public SquareUserPhotoSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec gives equal sides when that spec is EXACTLY;
        // for example, 200 gives 200 by 200.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Shows the small empty placeholder in place of a photo.
     */
    public void showPlaceholder() {
        // This takes the same route as ProgressLoadCallback's failure path, a null url.
        setImageUrl(null);
    }
}
