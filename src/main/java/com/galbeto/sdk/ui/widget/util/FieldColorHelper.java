/*
 * Sets an EditText's hint color to an error color and its text color to a normal color. Callers
 * set both colors through the setters first, and markError then applies them. markAuthError does
 * the three calls in one go, with colors read from the input's own resources.
 */
package com.galbeto.sdk.ui.widget.util;

import android.content.res.Resources;
import android.widget.EditText;

import com.galbeto.sdk.ColorIds;

/**
 * Colors an input field as in error: an empty field's hint turns to the error color, while the
 * text typed next keeps the normal color.
 */
public class FieldColorHelper {

    /**
     * Both colors hold 0 until their setters run, and markError applies whatever they hold at that
     * moment.
     */
    private int normalColor;
    private int errorColor;

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setErrorColor(int errorColor) {
        this.errorColor = errorColor;
    }

    public void markError(EditText input) {
        input.setHintTextColor(errorColor);
        input.setTextColor(normalColor);
    }

    /**
     * Marks the input as in error in the colors of the auth forms.
     */
    public static void markAuthError(EditText input) {
        Resources res = input.getResources();
        FieldColorHelper colors = new FieldColorHelper();
        colors.setNormalColor(res.getColor(ColorIds.auth_textColorPrimary));
        colors.setErrorColor(res.getColor(ColorIds.auth_errorColor));
        colors.markError(input);
    }
}
