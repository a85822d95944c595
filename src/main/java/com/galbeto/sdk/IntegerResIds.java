/*
 * Exposes 57 named int identifiers as public static final fields, with no methods. Values are not
 * in declaration order: BannerLookingFor_Text_Lines is the lowest at 2131361792 and
 * status_bar_notification_info_maxnum the highest at 2131361851. No two fields share a value,
 * though some numbers in that range, such as 2131361804, are unused. Forty-three fields are
 * compile-time constants set in their declarations, and the other 14 are blank finals filled by
 * the static initializer, which matters for callers that need constant expressions.
 */
package com.galbeto.sdk;

/**
 * This class provides references to resources in the res/values directory.
 */
public final class IntegerResIds {
    /**
     * This is a compile-time constant, so a switch can use it as a case label. The fields set in
     * the static block cannot be used that way.
     */
    public static final int AuthStep_Icon_Animation_Duration = 2131361811;
    public static final int BannerLookingFor_Text_Lines = 2131361792;
    public static final int ChatList_Location_Lines = 2131361812;
    public static final int Communication_ImageItem_Space_Weight = 2131361795;
    /**
     * This blank final gets 2131361796 from the static block. By value it falls between
     * Communication_ImageItem_Space_Weight (2131361795) and Profile_Fd_Weight_Horizontal_Content
     * (2131361797).
     */
    public static final int Communications_Stickers_Grid_Columns;
    /**
     * This blank final is set to 2131361794 in the static block. By value it falls between
     * LikeDislike_Button_Lines (2131361793) and Communication_ImageItem_Space_Weight (2131361795).
     */
    public static final int DrawerLayout_Fling_Velocity;
    public static final int ContactUs_Input_Lines_Min = 2131361813;
    public static final int CounterShake_Duration = 2131361814;
    public static final int CounterShake_Repeats = 2131361815;
    public static final int GridLeftMenu_Item_Lines = 2131361816;
    public static final int LON_View_Fade_In_Duration = 2131361817;
    public static final int LON_View_Fade_Out_Duration = 2131361818;
    public static final int LikeDislike_Button_Lines = 2131361793;
    public static final int LikeDislike_Land_Weight_ButtonsSection = 2131361819;
    public static final int LikeDislike_Land_Weight_Photo = 2131361820;
    public static final int LikeOrNot_HideOldUser_Duration;
    public static final int Loginregistration_Password_MaxLength;
    public static final int Loginregistration_Password_MinLength;
    public static final int Notification_LED_OffMS;
    public static final int Notification_LED_OnMS;
    public static final int LikedMe_Grid_Column_Count = 2131361805;
    public static final int PhotoGrid_Items_Count = 2131361826;
    public static final int Profile_Fd_Weight_Horizontal_Content = 2131361797;
    public static final int Profile_Fd_Weight_Horizontal_Space = 2131361798;
    public static final int Profile_Fd_Weight_Vertical_Content = 2131361799;
    public static final int Profile_Fd_Weight_Vertical_Space_Bottom = 2131361800;
    public static final int Profile_Fd_Weight_Vertical_Space_Top = 2131361801;
    public static final int Progress_Loading_ActionBar_Duration = 2131361827;
    public static final int Remind_Login_Period;
    public static final int Remind_Registration_Period;
    public static final int Search_Caption_Section_Weight = 2131361830;
    public static final int Search_Country_Section_Weight = 2131361831;
    public static final int Search_Criterias_CheckBox_Text_Lines = 2131361832;
    /**
     * This field is set to 2131361802 in the static block, while
     * Search_Grid_Detailed_Column_Count, declared next, gets 2131361833. Neighbouring declarations
     * can therefore have far-apart values.
     */
    public static final int Search_Grid_Column_Count;
    public static final int Search_Grid_Detailed_Column_Count;
    public static final int Search_Grid_Info_Lines_Count = 2131361834;
    public static final int SearchItemAnimationDuration = 2131361835;
    public static final int SearchItemAnimationInitialRotationX = 2131361836;
    public static final int SearchItemAnimationInitialTranslationY = 2131361837;
    public static final int SearchParams_Online_Weight_Inside = 2131361838;
    public static final int SearchParams_Online_Weight_Side = 2131361839;
    public static final int SearchV2_ColumnCount = 2131361810;
    public static final int SendPhoto_Menu_SideSpace_Weight = 2131361808;
    public static final int ShadowButton_Animation_Duration;
    public static final int Swipe_Dismiss_Animation_Time = 2131361841;
    public static final int UserProfileMenu_Weight_Space = 2131361803;
    public static final int UserProfile_Photos_Grid_ColumnCount = 2131361842;
    public static final int abc_config_activityDefaultDur = 2131361843;
    public static final int abc_config_activityShortDur = 2131361844;
    public static final int app_bar_elevation_anim_duration = 2131361845;
    public static final int auth_change_login_fields_duration;
    public static final int bottom_sheet_slide_duration = 2131361847;
    public static final int cancel_button_image_alpha = 2131361848;
    public static final int change_activity_animation_duration;
    public static final int design_snackbar_text_max_lines = 2131361809;
    public static final int google_play_services_version = 2131361850;
    public static final int status_bar_notification_info_maxnum = 2131361851;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // These 14 assignments run once, when the class is first initialized. Because these fields
        // are not constant expressions, other classes read them from here at run time rather than
        // keeping compiled copies, so a change here reaches readers without recompiling them.
        Communications_Stickers_Grid_Columns = 2131361796;
        DrawerLayout_Fling_Velocity = 2131361794;
        LikeOrNot_HideOldUser_Duration = 2131361821;
        Loginregistration_Password_MaxLength = 2131361822;
        Loginregistration_Password_MinLength = 2131361823;
        Notification_LED_OffMS = 2131361824;
        Notification_LED_OnMS = 2131361825;
        Remind_Login_Period = 2131361828;
        Remind_Registration_Period = 2131361829;
        Search_Grid_Column_Count = 2131361802;
        Search_Grid_Detailed_Column_Count = 2131361833;
        ShadowButton_Animation_Duration = 2131361840;
        auth_change_login_fields_duration = 2131361846;
        // This is the last assignment, so once it runs the class is initialized and every field
        // holds its final value.
        change_activity_animation_duration = 2131361849;
    }
}
