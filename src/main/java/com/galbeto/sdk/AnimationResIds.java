/*
 * Maps names to fixed int identifiers through public static final fields, with no methods and no
 * state beyond these values. Most fields get their value in the declaration, and the rest are
 * blank finals filled by the static initializer below. Across all 36 fields the values run without
 * gaps from 2130968576 to 2130968611 in declaration order, so each name has its own value.
 */
package com.galbeto.sdk;

/**
 * This class provides references to resources in the res/anim directory.
 */
public final class AnimationResIds {
    /**
     * This field is set in its declaration, so it is a compile-time constant. The compiler copies
     * the value into any class that reads it, and that class keeps the old number until it is
     * recompiled.
     */
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_grow_fade_in_from_bottom = 2130968578;
    public static final int abc_popup_enter = 2130968579;
    public static final int abc_popup_exit = 2130968580;
    public static final int abc_shrink_fade_out_from_bottom = 2130968581;
    public static final int abc_slide_in_bottom = 2130968582;
    public static final int abc_slide_in_top = 2130968583;
    public static final int abc_slide_out_bottom = 2130968584;
    public static final int abc_slide_out_top = 2130968585;
    /**
     * This is a blank final, so the static block must assign it exactly once or the class does not
     * compile. Its value, 2130968586, sits between abc_slide_out_top and
     * design_appbar_state_list_animator.
     */
    public static final int counter_shake;
    public static final int design_appbar_state_list_animator = 2130968587;
    public static final int design_bottom_sheet_slide_in = 2130968588;
    public static final int design_bottom_sheet_slide_out = 2130968589;
    public static final int design_fab_in = 2130968590;
    public static final int design_fab_out = 2130968591;
    public static final int design_snackbar_in = 2130968592;
    public static final int design_snackbar_out = 2130968593;
    public static final int fade_in = 2130968594;
    public static final int fade_out = 2130968595;
    public static final int hide_lon_view;
    public static final int icon_in_backward;
    public static final int icon_in_forward;
    public static final int icon_out_backward;
    public static final int icon_out_forward;
    public static final int profile_hide_photo_upload_hh = 2130968601;
    public static final int profile_show_photo_upload_hh = 2130968602;
    public static final int show_chat_message;
    public static final int show_lon_view;
    public static final int show_search_item = 2130968605;
    public static final int slide_in_left;
    public static final int slide_in_right_bn;
    public static final int slide_in_top;
    public static final int slide_out_left;
    public static final int slide_out_left_bn;
    public static final int slide_out_right;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        counter_shake = 2130968586;
        hide_lon_view = 2130968596;
        icon_in_backward = 2130968597;
        icon_in_forward = 2130968598;
        icon_out_backward = 2130968599;
        icon_out_forward = 2130968600;
        show_chat_message = 2130968603;
        show_lon_view = 2130968604;
        slide_in_left = 2130968606;
        slide_in_right_bn = 2130968607;
        slide_in_top = 2130968608;
        slide_out_left = 2130968609;
        slide_out_left_bn = 2130968610;
        slide_out_right = 2130968611;
    }
}
