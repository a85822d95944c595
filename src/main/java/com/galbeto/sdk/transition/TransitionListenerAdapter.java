/*
 * Gives empty bodies for all five transition callbacks, so a listener can extend it and override
 * only the ones it uses. TargetApi only quiets lint, and the android.transition classes exist from
 * KitKat on.
 */
package com.galbeto.sdk.transition;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * Transition listener whose callbacks do nothing; subclasses override the ones they need.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class TransitionListenerAdapter implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
