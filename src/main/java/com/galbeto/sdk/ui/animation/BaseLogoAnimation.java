/*
 * Auth animation that fades the bound root view from transparent to opaque with a single-animator
 * AnimatorSet. Calls must come in the order bindViews, startAnimation, setAnimationEndListener,
 * because the set that takes the listener exists only after startAnimation.
 */
package com.galbeto.sdk.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The base auth animation: the bound start screen fades in, once.
 */
public class BaseLogoAnimation implements AuthAnimator {

    public AnimatorSet animatorSet;
    protected View hostView;

    @Override
    public void bindViews(View rootView) {
        hostView = rootView;
    }

    @Override
    public void startAnimation() {
        animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(hostView, View.ALPHA, 0f, 1f));
        animatorSet.start();
    }

    @Override
    public void setAnimationEndListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
    }
}
