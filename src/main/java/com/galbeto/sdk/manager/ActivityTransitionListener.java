/*
 * Starts a ViewAnimation on one view of a BaseActivity when a transition begins, timing it with an
 * integer resource for the activity-change duration. The manager, activity and view id are fixed
 * at construction and read only in onTransitionStart.
 */
package com.galbeto.sdk.manager;

import android.transition.Transition;

import com.galbeto.sdk.IntegerResIds;
import com.galbeto.sdk.transition.TransitionListenerAdapter;
import com.galbeto.sdk.ui.activity.BaseActivity;
import com.galbeto.sdk.ui.animation.ViewAnimation;

class ActivityTransitionListener extends TransitionListenerAdapter {
    final AnimationManager animationManager;
    final BaseActivity activity;
    final int viewId;

    ActivityTransitionListener(AnimationManager animationManager, BaseActivity activity, int viewId) {
        this.animationManager = animationManager;
        this.activity = activity;
        this.viewId = viewId;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // The view is looked up when the transition starts, not at construction, so viewId must be
        // present in the activity's layout by then.
        ViewAnimation animation = new ViewAnimation(activity.findViewById(viewId));
        animation.setDuration(animationManager.context.getResources().getInteger(IntegerResIds.change_activity_animation_duration));
        animation.start();
    }
}
