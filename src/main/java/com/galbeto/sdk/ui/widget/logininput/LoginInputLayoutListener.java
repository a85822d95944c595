/*
 * Runs once, on the first layout of a LoginInputSwitcher, to show the keyboard, compute the
 * expanded width and focus the preferred input.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.galbeto.sdk.util.ScreenUtils;

class LoginInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginInputSwitcher switcher;

    LoginInputLayoutListener(LoginInputSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onGlobalLayout() {
        InputMethodManager imm = (InputMethodManager) switcher.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(switcher.emailFocused? switcher.emailInput : switcher.phoneInput, 0);

        ScreenUtils.removeOnGlobalLayoutListener(switcher, this);
        // Widths are known only after layout. For example, a 1000 px switcher with minWidth 100
        // and a 20 px separator gives maxWidth 880.
        switcher.maxWidth = switcher.getWidth() - switcher.minWidth - switcher.separator.getWidth();

        // After a state restore, focus is left alone. Otherwise focusing fires onFocusChange and
        // so the first switch, now with maxWidth known.
        if(!switcher.restored) {
            if(switcher.emailFocused) {
                switcher.emailInput.requestFocus();
            } else {
                switcher.phoneInput.requestFocus();
            }
        }
    }
}
