package com.galbeto.sdk.listener;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose callbacks do nothing; subclasses override the ones they need.
 */
public class AnimationListenerAdapter extends AnimatorListenerAdapter {
}
