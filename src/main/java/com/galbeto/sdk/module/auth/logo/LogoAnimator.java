/*
 * Pulses the splash logo's alpha between 0.3 and 1.0 in 400 ms steps until an end listener is set.
 * startAnimation plays one fade-in then one fade-out, which is 800 ms per pulse, and
 * LogoSequenceListener restarts the same set after each pulse. Once animationEndListener is
 * non-null, the next pulse end plays one last fade-in to full alpha with finalFadeInListener
 * attached. scheduleEndCall posts the listener call 100 ms later on hostView.
 */
package com.galbeto.sdk.module.auth.logo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.animation.BaseLogoAnimation;

public class LogoAnimator extends BaseLogoAnimation {
    /**
     * The low alpha at which each pulse starts and ends.
     */
    static final float dimmedAlpha = 0.3F;
    static final float fullAlpha = 1.0F;
    static final int fadeDuration = 400;
    /**
     * Delay in ms between scheduleEndCall and the end listener being invoked.
     */
    static final int endCallDelay = 100;

    private View logoView;

    /**
     * Null until setAnimationEndListener is called; while it is null, the pulse sequence keeps
     * restarting.
     */
    Animator.AnimatorListener animationEndListener;
    Animator.AnimatorListener finalFadeInListener = new FinalFadeInListener(this);

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        logoView = rootView.findViewById(ViewIds.start_animate_logo);
    }

    @Override
    public void startAnimation() {
        // A new set is created on every start and stored in the inherited animatorSet field, which
        // LogoSequenceListener restarts.
        animatorSet = new AnimatorSet();
        ValueAnimator fadeInAnimator = createFadeInAnimator();
        ValueAnimator fadeOutAnimator = ObjectAnimator.ofFloat(logoView, View.ALPHA, fullAlpha, dimmedAlpha);
        fadeOutAnimator.setDuration(fadeDuration);

        // One cycle goes from 0.3 up to 1.0 and back down to 0.3, so each cycle ends at the dimmed
        // alpha.
        animatorSet.playSequentially(fadeInAnimator, fadeOutAnimator);
        animatorSet.addListener(new LogoSequenceListener(this));
        animatorSet.start();
    }

    final ValueAnimator createFadeInAnimator() {
        ValueAnimator fadeInAnimator = ObjectAnimator.ofFloat(logoView, View.ALPHA, dimmedAlpha, fullAlpha);
        fadeInAnimator.setDuration(fadeDuration);
        return fadeInAnimator;
    }

    final void scheduleEndCall() {
        // hostView is inherited, so bindViews has to have run before this is called.
        hostView.postDelayed(new DelayedListenerCall(this), endCallDelay);
    }

    @Override
    public void setAnimationEndListener(Animator.AnimatorListener logoAnimatorListener) {
        // Checked at the end of each pulse; setting it ends the pulsing after the current cycle.
        animationEndListener = logoAnimatorListener;
    }
}
