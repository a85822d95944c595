/*
 * Ties a photo section's height to its measured width by forcing an exact height spec whenever a
 * positive ratio is set.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The photo of a search result, whose height follows its width by a set ratio.
 */
public class SearchListPhotoSection extends UserPhotoSection {

    /**
     * Height divided by width; 0 leaves the height to the layout.
     */
    private float heightRatio;

    public SearchListPhotoSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only stores the ratio; call update for it to take effect on a view already laid out.
     */
    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    /**
     * Applies a changed ratio by measuring again.
     */
    public void update() {
        requestLayout();
    }

    public void setProgressResource(int drawableRes) {
        setProgressImage(drawableRes);
    }

    public void setLoadingText(int stringRes) {
        setProgressText(stringRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0) {
            // For example, width 300 with ratio 1.5 gives 450, and 301 with 0.75 gives 225.75,
            // cast down to 225. A ratio of 0 or below skips this and keeps the parent's height
            // spec.
            int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * heightRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
