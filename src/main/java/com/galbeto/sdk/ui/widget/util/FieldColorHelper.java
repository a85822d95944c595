package com.galbeto.sdk.ui.widget.util;

import android.widget.EditText;

/**
 * Colors an input field as in error: an empty field's hint turns to the error color, while the
 * text typed next keeps the normal color.
 */
public class FieldColorHelper {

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
}
