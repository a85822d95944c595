/*
 * Finishes a width switch when its animation ends. It recolors both inputs, makes the grown view
 * current and marks that an animation has run, so later switches use full duration. Switching to
 * phone also fills any pending number.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.Animator;
import android.widget.EditText;

import com.galbeto.sdk.listener.AnimationListenerAdapter;

class FocusSwitchAnimatorListener extends AnimationListenerAdapter {

    final FocusSwitchRunnable runnable;

    FocusSwitchAnimatorListener(FocusSwitchRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        runnable.switcher.highlightFields((EditText) runnable.fromView, (EditText) runnable.toView);
        runnable.switcher.currentInput = (EditText) runnable.toView;

        runnable.switcher.hasAnimated = true;

        if(runnable.toView.equals(runnable.switcher.phoneInput)) {
            runnable.switcher.fillPendingPhone();
        }
    }
}
