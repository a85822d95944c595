/*
 * Copies three dimension ids from R into constants; each value is a resource id, not a size, and
 * must be resolved through Resources.
 */
package com.galbeto.sdk;

/**
 * Dimension resource ids of the app's widgets.
 */
public final class DimenIds {
    public static final int LoginInputSwitcher_Animation_Move_Offset = R.dimen.LoginInputSwitcher_Animation_Move_Offset;
    public static final int ViewPager_Divider_Width = R.dimen.ViewPager_Divider_Width;
    public static final int Widget_LoginSwitcher_MinWidth = R.dimen.Widget_LoginSwitcher_MinWidth;

    private DimenIds() {
    }
}
