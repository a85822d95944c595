/*
 * After a slide ends, moves the view back to translation zero so its next appearance starts from
 * its normal position.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.Animator;
import android.view.View;

import com.galbeto.sdk.listener.AnimationListenerAdapter;

class FieldSlideListener extends AnimationListenerAdapter {

    final View view;

    FieldSlideListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setTranslationY(0f);
    }
}
