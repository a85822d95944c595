package com.galbeto.sdk.ui.widget.logininput;

import android.animation.Animator;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.galbeto.sdk.listener.AnimationListenerAdapter;

class SwitcherShowAnimatorListener extends AnimationListenerAdapter {
    final SpinnerLoginInputSwitcher switcher;
    final View view;

    SwitcherShowAnimatorListener(SpinnerLoginInputSwitcher switcher, View view) {
        this.switcher = switcher;
        this.view = view;
    }

    /**
     * Made visible at the start rather than the end, so the field shows while it animates, and its
     * input becomes the one read and checked. The view must be a TextInputLayout, or the cast
     * throws.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
        switcher.setCurrentInput(((TextInputLayout)view).getEditText());
    }
}
