/*
 * Mirrors the fragment lifecycle: restoring and saving state go through bundles, onStart and
 * onStop bracket the started span, and display fills the view.
 */
package com.galbeto.sdk.likeornot;

import android.os.Bundle;

/**
 * What the like-or-not screen asks of its presenter.
 */
public interface LikeOrNotController {

    void restoreState(Bundle savedInstanceState);

    void saveState(Bundle outState);

    void onStart();

    void onStop();

    void display();
}
