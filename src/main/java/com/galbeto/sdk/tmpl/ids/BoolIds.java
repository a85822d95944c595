/*
 * Gathers in one place the boolean resource ids the template reads. One of them comes from the
 * SDK's BooleanResIds and the others come from the R class.
 */
package com.galbeto.sdk.tmpl.ids;

import com.galbeto.sdk.BooleanResIds;
import com.galbeto.sdk.R;

/**
 * Boolean resource ids of the template.
 */
public final class BoolIds {
    public static final int capture_avatar_after_registration_enabled = BooleanResIds.capture_avatar_after_registration_enabled;
    public static final int show_reveal_on_main_activity_show = R.bool.show_reveal_on_main_activity_show;
    public static final int use_step_auth = R.bool.use_step_auth;

    /**
     * The private constructor means the class is used only for its constants.
     */
    private BoolIds() {
    }
}
