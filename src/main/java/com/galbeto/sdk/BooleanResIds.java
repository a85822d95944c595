/*
 * Gives each name a distinct int identifier through public static final fields, with no behavior
 * of its own. Fourteen fields are set in their declarations and 23 are blank finals set by the
 * static initializer, so only the first group can appear as switch case labels or annotation
 * values. The 37 values cover 2131623936 through 2131623972 with none repeated, but their order
 * differs from the declaration order.
 */
package com.galbeto.sdk;

/**
 * This class provides references to resources in the res/values directory.
 */
public final class BooleanResIds {
    /**
     * This is a blank final assigned once below. Reading it from another class first initializes
     * this class, so the static block has run before the value is used.
     */
    public static final int Activities_Item_Name_OnlineStatus;
    public static final int Communications_ActiveChat_Message_Avatar_Square;
    public static final int Communications_ActiveChat_Message_HasSeparateTriangle;
    public static final int Communications_ActiveChat_Message_TriangleOnAvatar;
    public static final int Communications_PrivateChatList_Avatar_AttrsVisible;
    public static final int Communications_PrivateChatList_NewIndicatorVisible;
    public static final int Favorites_Remarketing_Enabled;
    public static final int IsGayApp;
    public static final int LikeOrNot_ShowBackground;
    public static final int LoadingView_WithText;
    public static final int Login_ForgotPassword_Underlined;
    /**
     * This is a compile-time constant, so its value, 2131623953, is copied into the classes that
     * read it when they are compiled.
     */
    public static final int Matches_ShowOnlineStatus = 2131623953;
    public static final int ReportedUserInfo_Avatar_OnlineStatus_Visible = 2131623954;
    public static final int Search_Grid_Item_Photo_AttrsVisible;
    public static final int Search_Grid_SidePaddingEnabled;
    public static final int Search_List_ItemAnimation = 2131623957;
    public static final int Search_ProgressText_Enabled;
    public static final int SearchParams_Checkbox_Text_Checked_Bold;
    public static final int UserInfo_HasUserBasics;
    public static final int UserInfo_List_SkipEmptyItems;
    public static final int UserInfo_List_SkipItemsOnInit;
    public static final int abc_action_bar_embed_tabs = 2131623938;
    public static final int abc_allow_stacked_button_bar = 2131623939;
    public static final int abc_config_actionMenuItemAllCaps = 2131623963;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131623964;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131623965;
    public static final int capture_avatar_after_registration_enabled;
    public static final int ga_autoActivityTracking = 2131623967;
    public static final int ga_reportUncaughtExceptions = 2131623968;
    public static final int google_wallet_is_enabled = 2131623969;
    public static final int install_applications_from_imb_enabled;
    /**
     * This field holds the lowest value in the class, 2131623936, even though most other fields
     * are declared before it. isTablet follows at 2131623937 and abc_action_bar_embed_tabs at
     * 2131623938.
     */
    public static final int isLarge = 2131623936;
    public static final int isTablet;
    public static final int isXLarge = 2131623941;
    public static final int is_amazon_build;
    public static final int show_quiz_enabled;
    public static final int window_action_bar_overlay = 2131623940;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Each blank final above must be assigned exactly once here, and leaving one out or
        // assigning it twice is a compile error. The order of these statements does not matter,
        // since none of them reads another field.
        Activities_Item_Name_OnlineStatus = 2131623942;
        Communications_ActiveChat_Message_Avatar_Square = 2131623943;
        Communications_ActiveChat_Message_HasSeparateTriangle = 2131623944;
        Communications_ActiveChat_Message_TriangleOnAvatar = 2131623945;
        Communications_PrivateChatList_Avatar_AttrsVisible = 2131623946;
        Communications_PrivateChatList_NewIndicatorVisible = 2131623947;
        Favorites_Remarketing_Enabled = 2131623948;
        IsGayApp = 2131623949;
        LikeOrNot_ShowBackground = 2131623950;
        LoadingView_WithText = 2131623951;
        Login_ForgotPassword_Underlined = 2131623952;
        Search_Grid_Item_Photo_AttrsVisible = 2131623955;
        Search_Grid_SidePaddingEnabled = 2131623956;
        Search_ProgressText_Enabled = 2131623958;
        SearchParams_Checkbox_Text_Checked_Bold = 2131623959;
        UserInfo_HasUserBasics = 2131623960;
        UserInfo_List_SkipEmptyItems = 2131623961;
        UserInfo_List_SkipItemsOnInit = 2131623962;
        capture_avatar_after_registration_enabled = 2131623966;
        install_applications_from_imb_enabled = 2131623970;
        isTablet = 2131623937;
        is_amazon_build = 2131623971;
        show_quiz_enabled = 2131623972;
    }
}
