/*
 * After a fade-out ends, sets the view INVISIBLE so it is no longer shown but keeps its place in
 * the layout.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.Animator;
import android.view.View;

import com.galbeto.sdk.listener.AnimationListenerAdapter;

class FieldFadeOutListener extends AnimationListenerAdapter {

    final View view;

    FieldFadeOutListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.INVISIBLE);
    }
}
