/*
 * Start-screen activity. On a fresh start it puts the mediator's start fragment into the content
 * container, and that fragment gets the first chance to handle the back key. While started, it
 * listens on the event bus, so a successful login or registration releases the fragment and hands
 * over to the main screen.
 */
package com.galbeto.sdk.ui.activity;

import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.AuthEvent;
import com.galbeto.sdk.ui.fragment.BaseAuthFragment;

/**
 * Hosts the start (login and registration) screen; once the user is authorized, the main activity
 * takes over.
 */
public class AuthActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return ResourceIds.activity_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, recreations included, because it comes before the saved-state
        // check.
        app.getTrackingManager().trackAppOpen(this);
        // On a recreation the fragment manager restores the start fragment itself, and replacing
        // it here would throw away that restored state.
        if (savedInstanceState == null) {
            showContent();
        }
    }

    /**
     * Puts the mediator's start screen into the content container.
     */
    protected void showContent() {
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.content_container, app.getFragmentMediator().createStartFragment())
                .commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        app.getEventBus().register(this);
    }

    @Override
    protected void onStop() {
        app.getEventBus().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Fragment content = getSupportFragmentManager().findFragmentById(ViewIds.content_container);
        // A BaseAuthFragment that returns true has handled the key itself; any other content, or
        // an empty container, gets the default back behaviour.
        if (!(content instanceof BaseAuthFragment) || !((BaseAuthFragment) content).onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Login or registration succeeded.
     */
    public void onEventMainThread(AuthEvent event) {
        Fragment content = getSupportFragmentManager().findFragmentById(ViewIds.content_container);
        if (content instanceof BaseAuthFragment) {
            ((BaseAuthFragment) content).release();
        }
        // The options come from this activity, so the main screen opens with a scene transition
        // from it, after the start fragment has been released.
        app.getFragmentMediator().showMainScreen(ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
    }
}
