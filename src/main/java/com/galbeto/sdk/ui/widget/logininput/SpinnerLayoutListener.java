/*
 * Detaches itself on the first layout of a SpinnerLoginInputSwitcher and does nothing else.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.view.ViewTreeObserver;

import com.galbeto.sdk.util.ScreenUtils;

class SpinnerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    final SpinnerLoginInputSwitcher switcher;

    SpinnerLayoutListener(SpinnerLoginInputSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onGlobalLayout() {

        ScreenUtils.removeOnGlobalLayoutListener(switcher, this);

    }
}
