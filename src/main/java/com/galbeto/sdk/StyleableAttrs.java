/*
 * Copies the styleable arrays and indices from R for two custom views. Each int[] constant is the
 * attribute set passed when obtaining styled attributes. Each int constant is an index into its
 * view's array, not an attribute id.
 */
package com.galbeto.sdk;

/**
 * Styleable attribute arrays of the app's widgets and the indices into them.
 */
public final class StyleableAttrs {
    public static final int[] GenderSelector = R.styleable.GenderSelector;
    public static final int GenderSelector_gender = R.styleable.GenderSelector_gender;
    public static final int GenderSelector_size = R.styleable.GenderSelector_size;
    public static final int[] ProgressImageSwitcher = R.styleable.ProgressImageSwitcher;
    public static final int ProgressImageSwitcher_android_background = R.styleable.ProgressImageSwitcher_android_background;
    public static final int ProgressImageSwitcher_android_scaleType = R.styleable.ProgressImageSwitcher_android_scaleType;
    public static final int ProgressImageSwitcher_customLayoutId = R.styleable.ProgressImageSwitcher_customLayoutId;

    private StyleableAttrs() {
    }
}
