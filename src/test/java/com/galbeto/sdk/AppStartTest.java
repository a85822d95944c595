/*
 * Robolectric smoke test of the app start. It checks the Application class Robolectric built,
 * drives the launcher activity through setup to resumed and lets posted main-thread work run. It
 * then checks that the content container is visible and prints the visible texts. describe walks
 * the view tree depth first and, being public static, can be called from other tests as well.
 */
package com.galbeto.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbeto.sdk.tmpl.bn.BnApplication;
import com.galbeto.sdk.tmpl.bn.ui.activity.AuthActivity;
import com.galbeto.sdk.tmpl.ids.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: the manifest's Application is created and the launcher activity shows its screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherActivityStartsWithTheTemplateApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BnApplication);
        // setup runs create, start, post-create, resume and visible in order, so the activity is
        // resumed without further calls.
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        // Runs the main-looper tasks due within the next three seconds of virtual time, so delayed
        // posts from start-up have run before the views are checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AuthActivity activity = controller.get();
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(android.arch.lifecycle.Lifecycle.State.RESUMED));
        View root = activity.findViewById(ViewIds.content_container);
        assertNotNull(root);
        assertEquals(View.VISIBLE, root.getVisibility());
        StringBuilder screen = new StringBuilder();
        describe(activity.getWindow().getDecorView(), screen);
        System.out.println("Launcher screen (" + activity.getClass().getName() + "):\n" + screen);
    }

    /** Appends the text of every shown text view under the given view. */
    public static void describe(View view, StringBuilder out) {
        // An invisible or gone view ends the walk for its whole subtree, so its children are
        // skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Falls back to the hint when the text is empty, so an empty input field prints its
            // hint instead.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("  [").append(view.getClass().getSimpleName()).append("] ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
