/*
 * Base activity: in onCreate it casts the application, registers itself with the fragment mediator
 * and the dialog manager, then sets the layout from getLayoutId. onPreStart and onPostStop are
 * hooks that run just before super.onStart and just after super.onStop. The active flag covers the
 * span from onResume to onPause.
 */
package com.galbeto.sdk.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ui.DialogManager;

/**
 * Base of the app's activities: shows the layout of getLayoutId and makes itself the activity that
 * screens and dialogs open in.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected DatingApplication app;
    private boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application class must be a DatingApplication; any other one fails here with a
        // ClassCastException.
        app = (DatingApplication) getApplication();
        app.getFragmentMediator().setActivity(this);
        // Screens and dialogs that the start shows from onCreate open in this activity.
        app.getDialogManager().setActivity(this);
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    @Override
    protected void onStart() {
        onPreStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onPostStop();
    }

    /**
     * Runs before the activity becomes visible: dialogs open in it from now on.
     */
    protected void onPreStart() {
        // This is set again on every start, so when the user comes back to this activity, dialogs
        // open in it and not in an activity shown in between.
        app.getDialogManager().setActivity(this);
    }

    /**
     * Runs once the activity is no longer visible.
     */
    protected void onPostStop() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    /**
     * True while the activity is in the foreground.
     */
    public boolean isActive() {
        return active;
    }

    public DialogManager getDialogManager() {
        return app.getDialogManager();
    }
}
