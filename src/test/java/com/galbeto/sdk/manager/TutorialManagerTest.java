package com.galbeto.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.navigation.actions.ProfileCompletionAction;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tn.network.core.models.data.profile.Gender;

/** The search tutorial shows once. */
@RunWith(RobolectricTestRunner.class)
public class TutorialManagerTest {

    @Test
    public void theSearchTutorialShowsOnceThenIsNoLongerOffered() {
        DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileCompletionAction action = new ProfileCompletionAction(app);

        assertTrue(action.isEligible());
        action.execute();
        ShadowLooper.idleMainLooper();
        DialogFragment tutorial = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("search_start_tutorial");
        TextView title = (TextView) tutorial.getDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Powerful search", title.getText().toString());
        tutorial.dismiss();
        ShadowLooper.idleMainLooper();

        assertFalse(action.isEligible());
        app.getTutorialManager().showTutorials();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("search_start_tutorial"));
    }
}
