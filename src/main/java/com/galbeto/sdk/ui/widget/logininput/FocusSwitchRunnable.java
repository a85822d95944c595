/*
 * Builds and starts the width animation for one switch, leaving the finishing work to
 * FocusSwitchAnimatorListener.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Animates widths in opposite directions: fromView shrinks from maxWidth to minWidth while
 * toView grows. maxWidth is 0 until the first layout.
 */
class FocusSwitchRunnable implements Runnable {
    final View fromView;
    final View toView;
    final LoginInputSwitcher switcher;

    final int duration;

    FocusSwitchRunnable(LoginInputSwitcher switcher, View fromView, View toView, int duration) {
        this.switcher = switcher;
        this.fromView = fromView;
        this.toView = toView;
        this.duration = duration;
    }

    @Override
    public void run() {
        // The "width" property is driven through the view's setWidth. With maxWidth 880 and
        // minWidth 100, fromView goes from 880 to 100 while toView goes from 100 to 880.
        ObjectAnimator shrink = ObjectAnimator.ofInt(fromView, "width", switcher.maxWidth, switcher.minWidth);
        ObjectAnimator grow = ObjectAnimator.ofInt(toView, "width", switcher.minWidth, switcher.maxWidth);

        AnimatorSet set = new AnimatorSet();
        set.addListener(new FocusSwitchAnimatorListener(this));
        set.playTogether(shrink, grow);
        // A duration of 0 on the first switch makes both views jump straight to their end widths.
        set.setDuration(duration);
        set.start();
    }
}
