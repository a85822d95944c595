/*
 * Exposes the Dialog_Progress style id from R under this class.
 */
package com.galbeto.sdk;

/**
 * Style resource ids.
 */
public final class AppStyles {
    public static final int Dialog_Progress = R.style.Dialog_Progress;

    private AppStyles() {
    }
}
