/*
 * Runs one field switch for SpinnerLoginInputSwitcher: the outgoing field fades out and slides
 * down while the incoming one fades in, all at once.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import com.galbeto.sdk.IntegerResIds;

class SpinnerSwitchRunnable implements Runnable {

    final SpinnerLoginInputSwitcher switcher;
    final View fromView;
    final View toView;

    SpinnerSwitchRunnable(SpinnerLoginInputSwitcher switcher, View fromView, View toView) {
        this.switcher = switcher;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public void run() {
        // The length comes from an integer resource on each run, independent of the duration
        // passed to createSwitchRunnable.
        int duration = switcher.getContext().getResources().getInteger(IntegerResIds.auth_change_login_fields_duration);

        AnimatorSet set = new AnimatorSet();

        // hide the visible field and make the other one visible
        Animator hide = switcher.createFadeOut(fromView);
        Animator slideDown = switcher.createSlideDown(fromView);
        Animator show = switcher.createFadeIn(toView);

        set.playTogether(show, hide, slideDown);
        // The set's duration overrides each child's own, so all three animations start and end
        // together.
        set.setDuration(duration);
        set.start();
    }
}
