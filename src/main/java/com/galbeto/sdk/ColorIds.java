/*
 * Copies seven colour ids from the generated R class into constants, so callers can name these
 * colours through this class. Each constant compiles only while its colour resource exists in R.
 */
package com.galbeto.sdk;

/**
 * Colour resource ids.
 */
public final class ColorIds {
    public static final int Login_Input_TextColor_Active = R.color.Login_Input_TextColor_Active;
    public static final int Login_Input_TextColor_NotActive = R.color.Login_Input_TextColor_NotActive;
    public static final int Search_Background_Color = R.color.Search_Background_Color;
    public static final int Widget_LikeOrNot_Progress_Text = R.color.Widget_LikeOrNot_Progress_Text;
    public static final int auth_errorColor = R.color.auth_errorColor;
    public static final int auth_textColorPrimary = R.color.auth_textColorPrimary;
    public static final int wheel_text_selected = R.color.wheel_text_selected;

    private ColorIds() {
    }
}
