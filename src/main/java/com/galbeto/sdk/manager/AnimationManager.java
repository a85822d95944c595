/*
 * Keeps the toolbar given by setToolbar and uses it for title fades; the other animations act on
 * views passed in. Activity transitions are Fade transitions with a listener bound to one view id.
 * Counters pulse through an ObjectAnimator stored in the view's tag, so a later call can find and
 * cancel it.
 */
package com.galbeto.sdk.manager;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;
import android.widget.TextView;

import com.galbeto.sdk.ui.activity.BaseActivity;
import com.galbeto.sdk.ui.title.TitleInfo;

/**
 * The app's shared animations: the toolbar title, activity transitions, fading views and the
 * pulsing side-menu counters.
 */
public class AnimationManager {

    /**
     * In milliseconds; the counter pulse uses twice this for each half cycle.
     */
    private static final long DURATION = 300;

    final Context context;
    private Toolbar toolbar;

    public AnimationManager(Context context) {
        this.context = context;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Shows the title on the toolbar, fading it in.
     */
    public void animateTitle(TitleInfo titleInfo) {
        // Before setToolbar is called, the title is dropped silently.
        if (toolbar != null) {
            toolbar.setTitle(titleInfo.getTitle());
            // Alpha is reset to 0 first, so the fade always starts from invisible.
            toolbar.setAlpha(0f);
            toolbar.animate().alpha(1f).setDuration(DURATION).start();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Transition createEnterTransition(Activity activity, int viewId) {
        return createTransition(new Fade(Fade.IN), activity, viewId);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Transition createExitTransition(Activity activity, int viewId) {
        return createTransition(new Fade(Fade.OUT), activity, viewId);
    }

    /**
     * The view with the id gets its own animation when the transition starts.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Transition createTransition(Transition transition, Activity activity, int viewId) {
        // The cast requires the activity to be a BaseActivity.
        transition.addListener(new ActivityTransitionListener(this, (BaseActivity) activity, viewId));
        return transition;
    }

    /**
     * Fades the views in or out: a visible view fades out, a hidden one fades in.
     */
    public void animateViews(View[] views) {
        for (View view : views) {
            if (view != null) {
                // Any alpha above 0, even a partial fade, counts as visible and goes to 0; only
                // exactly 0 fades in to 1.
                float alpha = view.getAlpha() > 0 ? 0f : 1f;
                view.animate().alpha(alpha).setDuration(DURATION).start();
            }
        }
    }

    public void startCounterAnimation(TextView counter) {
        // Stopping first keeps a single pulse per counter; otherwise a second start would leave
        // the old animator running with no tag to reach it.
        stopCounterAnimation(counter);
        ObjectAnimator pulse = ObjectAnimator.ofFloat(counter, View.ALPHA, 1f, 0.4f);
        pulse.setDuration(DURATION * 2);
        // REVERSE with INFINITE repeats takes alpha from 1 to 0.4 and back again until
        // stopCounterAnimation cancels it.
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        // The tag is how stopCounterAnimation finds this animator.
        counter.setTag(pulse);
        pulse.start();
    }

    public void stopCounterAnimation(TextView counter) {
        // Only a ValueAnimator tag is cancelled and cleared; any other tag is left alone.
        if (counter.getTag() instanceof ValueAnimator) {
            ((ValueAnimator) counter.getTag()).cancel();
            counter.setTag(null);
        }
        // Full opacity is restored even when no pulse was running.
        counter.setAlpha(1f);
    }
}
