/*
 * Checks LoginInputSwitcher in a bare activity. Once an e-mail is typed, focusing the phone field
 * must colour the phone field active and the e-mail field inactive. The still-empty phone field
 * must then fail validation with the error hint colour, and its trimmed text must be what
 * getCurrentText reads and what applyTo stores.
 */
package com.galbeto.sdk.ui.widget.logininput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.galbeto.sdk.ColorIds;
import com.galbeto.sdk.model.RegistrationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The widening e-mail/phone switcher: the focused field becomes the one read and checked. */
@RunWith(RobolectricTestRunner.class)
public class LoginInputSwitcherTest {

    @Test
    public void focusedFieldIsHighlightedReadAndChecked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginInputSwitcher switcher = new LoginInputSwitcher(activity);
        activity.setContentView(switcher);
        // Half a second of idling lets the work the switcher posts to the main looper run before
        // input; the same wait follows the focus change.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        switcher.emailInput.setText("a@example.com");

        switcher.phoneInput.requestFocus();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        int active = activity.getResources().getColor(ColorIds.Login_Input_TextColor_Active);
        assertEquals(active, switcher.phoneInput.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(ColorIds.Login_Input_TextColor_NotActive),
                switcher.emailInput.getCurrentTextColor());
        // Validation fails because the focused phone field is empty; the e-mail typed earlier does
        // not count.
        assertFalse(switcher.validateCurrent());
        assertEquals(activity.getResources().getColor(ColorIds.auth_errorColor), switcher.phoneInput.getCurrentHintTextColor());

        // The surrounding spaces must be trimmed both from what is read and from what is stored.
        switcher.phoneInput.setText(" +15551234567 ");
        assertEquals("+15551234567", switcher.getCurrentText());
        RegistrationData data = new RegistrationData();
        switcher.applyTo(data);
        assertEquals("+15551234567", data.getPhone());
        // The unfocused e-mail field is not copied, so the e-mail stays null.
        assertNull(data.getEmail());
    }
}
