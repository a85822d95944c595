/*
 * Holds a flat table of named int constants that other code reads by field name, with no behavior
 * of its own. Almost every field is a constant variable, whose value javac copies into each class
 * that reads it, so a changed value reaches those classes only after they are recompiled. The two
 * blank finals, cant_access_camera and failed_to_save_temporary_photo, are set by the static block
 * at the end, so they are read at run time and reading them initializes the class. The 624 fields
 * hold distinct values between 2131230720 and 2131231351, and declaration order does not follow
 * value order.
 */
package com.galbeto.sdk.tmpl.ids;

/**
 * Declared final, so no subclass can be made. Every member is a static field, so callers read
 * values through the class name and need no instance. Because no constructor is declared, Java
 * supplies an implicit public no-argument one, but an instance would carry no state of its own.
 * Adding a field is enough to publish a new name: no lookup method or registry ties the fields
 * together, so nothing else has to be updated alongside it.
 */
public final class StringIds {
    /**
     * abc_action_bar_home_description through abc_capital_on take ten consecutive values,
     * 2131230720 to 2131230729, the smallest in the class. Each initializer is a constant
     * expression, so a reader such as a switch with case StringIds.abc_capital_on compiles against
     * the number 2131230729 itself. Editing this line without rebuilding that reader leaves it
     * comparing against the old number.
     */
    public static final int     abc_action_bar_home_description                 = 2131230720;
    public static final int     abc_action_bar_home_description_format          = 2131230721;
    public static final int     abc_action_bar_home_subtitle_description_format = 2131230722;
    public static final int     abc_action_bar_up_description                   = 2131230723;
    public static final int     abc_action_menu_overflow_description            = 2131230724;
    public static final int     abc_action_mode_done                            = 2131230725;
    public static final int     abc_activity_chooser_view_see_all               = 2131230726;
    public static final int     abc_activitychooserview_choose_application      = 2131230727;
    public static final int     abc_capital_off                                 = 2131230728;
    public static final int     abc_capital_on                                  = 2131230729;
    /**
     * The abc_font_family_ fields break the numeric order. They sit in the source between
     * abc_capital_on (2131230729) and abc_search_hint (2131230730), yet hold 2131231216 to
     * 2131231227, twelve consecutive values near the top of the range. Code that assumes the next
     * field declared has the next value, or that binary-searches values in declaration order, gets
     * wrong answers here.
     */
    public static final int     abc_font_family_body_1_material                 = 2131231216;
    public static final int     abc_font_family_body_2_material                 = 2131231217;
    public static final int     abc_font_family_button_material                 = 2131231218;
    public static final int     abc_font_family_caption_material                = 2131231219;
    public static final int     abc_font_family_display_1_material              = 2131231220;
    public static final int     abc_font_family_display_2_material              = 2131231221;
    public static final int     abc_font_family_display_3_material              = 2131231222;
    public static final int     abc_font_family_display_4_material              = 2131231223;
    public static final int     abc_font_family_headline_material               = 2131231224;
    public static final int     abc_font_family_menu_material                   = 2131231225;
    public static final int     abc_font_family_subhead_material                = 2131231226;
    public static final int     abc_font_family_title_material                  = 2131231227;
    /**
     * Numbering returns to the low range. abc_search_hint is 2131230730, exactly one above
     * abc_capital_on, and the run continues by ones to abc_toolbar_collapse_description at
     * 2131230738. The next value, 2131230739, belongs to com_facebook_device_auth_instructions far
     * below, so the low numbers are interleaved across distant parts of the file.
     */
    public static final int     abc_search_hint                                 = 2131230730;
    public static final int     abc_searchview_description_clear                = 2131230731;
    public static final int     abc_searchview_description_query                = 2131230732;
    public static final int     abc_searchview_description_search               = 2131230733;
    public static final int     abc_searchview_description_submit               = 2131230734;
    public static final int     abc_searchview_description_voice                = 2131230735;
    public static final int     abc_shareactionprovider_share_with              = 2131230736;
    public static final int     abc_shareactionprovider_share_with_application  = 2131230737;
    public static final int     abc_toolbar_collapse_description                = 2131230738;
    /**
     * These three hold 2131230779 to 2131230781, directly after
     * status_bar_notification_info_overflow at 2131230778, which is declared below them.
     * add_photos then continues at 2131230782, so these three open the long consecutive run.
     */
    public static final int     about                                           = 2131230779;
    public static final int     action_chat_normal                              = 2131230780;
    public static final int     action_wink_normal                              = 2131230781;
    // assigned in the static initializer
    public static final int     cant_access_camera;
    /**
     * These three hold 2131230776 to 2131230778 and continue the sequence that the common_ fields
     * end at 2131230775. For example, search_menu_title is 2131230777, one past
     * messenger_send_button_text.
     */
    public static final int     messenger_send_button_text                      = 2131230776;
    public static final int     search_menu_title                               = 2131230777;
    public static final int     status_bar_notification_info_overflow           = 2131230778;
    /**
     * From here through user_profile_basics, every line adds exactly one, from 2131230782 to
     * 2131231161: 380 fields with no gaps. Within this run a value follows from its position,
     * since the field k lines below add_photos holds 2131230782 plus k. So birth_date, fifteen
     * lines down, holds 2131230797.
     */
    public static final int     add_photos                                      = 2131230782;
    public static final int     add_selected                                    = 2131230783;
    public static final int     added_to_favorites                              = 2131230784;
    public static final int     added_to_friends                                = 2131230785;
    public static final int     age_format                                      = 2131230786;
    public static final int     all                                             = 2131230787;
    public static final int     all_fb_photos_have_been_uploaded                = 2131230788;
    public static final int     antiscam_safe_dating                            = 2131230789;
    public static final int     antiscam_terms                                  = 2131230790;
    public static final int     antiscam_warning_part1                          = 2131230791;
    public static final int     antiscam_warning_part2                          = 2131230792;
    public static final int     banner_communicate                              = 2131230793;
    public static final int     banner_homepage_in_a_community                  = 2131230794;
    public static final int     banner_homepage_tap_to_start                    = 2131230795;
    public static final int     banner_looking_for                              = 2131230796;
    public static final int     birth_date                                      = 2131230797;
    public static final int     birth_date_not_allowed                          = 2131230798;
    public static final int     block                                           = 2131230799;
    public static final int     body                                            = 2131230800;
    public static final int     camera                                          = 2131230801;
    /**
     * chat_action_chat_rooms and chat_action_private_chats hold 2131230802 and 2131230803. Both
     * are constant variables, so they can appear together as case labels in one switch. The
     * compiler accepts that only while their values differ, because duplicate case labels are
     * rejected.
     */
    public static final int     chat_action_chat_rooms                          = 2131230802;
    public static final int     chat_action_private_chats                       = 2131230803;
    public static final int     chat_list_empty                                 = 2131230804;
    public static final int     chat_participants                               = 2131230805;
    public static final int     chat_send_message                               = 2131230806;
    public static final int     check_all                                       = 2131230807;
    public static final int     children                                        = 2131230808;
    /**
     * The communications_ block spans eleven values, 2131230809 to 2131230819.
     * communications_tap_to_upgrade_read_messages ends it at 2131230819, and
     * cs_cancel_confirm_request_enter_custom_reason follows at 2131230820.
     */
    public static final int     communications_cancel_report                    = 2131230809;
    public static final int     communications_cancel_report_failed             = 2131230810;
    public static final int     communications_chatroom_list                    = 2131230811;
    public static final int     communications_paid_feature                     = 2131230812;
    public static final int     communications_paid_feature_check               = 2131230813;
    public static final int     communications_paid_feature_communicate         = 2131230814;
    public static final int     communications_paid_feature_get                 = 2131230815;
    public static final int     communications_paid_feature_view                = 2131230816;
    public static final int     communications_reported_user_text               = 2131230817;
    public static final int     communications_tap_to_upgrade                   = 2131230818;
    public static final int     communications_tap_to_upgrade_read_messages     = 2131230819;
    /**
     * The cs_ fields run from 2131230820 to 2131230832. cs_phone_cancel_complete_explanation_text,
     * declared much further down, is outside this run and holds 2131231123, so a shared prefix
     * does not imply neighbouring values.
     */
    public static final int     cs_cancel_confirm_request_enter_custom_reason   = 2131230820;
    public static final int     cs_cancel_confirm_request_explanation_text      = 2131230821;
    public static final int     cs_cancel_confirm_request_no                    = 2131230822;
    public static final int     cs_cancel_confirm_request_no_contacts           = 2131230823;
    public static final int     cs_cancel_confirm_request_no_full_photo         = 2131230824;
    public static final int     cs_cancel_confirm_request_no_reply              = 2131230825;
    public static final int     cs_cancel_confirm_request_no_search             = 2131230826;
    public static final int     cs_cancel_confirm_request_title                 = 2131230827;
    public static final int     cs_custom_reason                                = 2131230828;
    public static final int     cs_hide_and_take_off_mail_yes                   = 2131230829;
    public static final int     cs_phone_cancel_complete_title                  = 2131230830;
    public static final int     cs_phone_cancel_complete_user_id                = 2131230831;
    public static final int     cs_take_off_mail_finish                         = 2131230832;
    /**
     * The deactivate_account_ fields take 2131230833 to 2131230838. settings_deactivate_account, a
     * similar name further down, holds 2131231053 instead, so a range test over this block would
     * not match it.
     */
    public static final int     deactivate_account_error                        = 2131230833;
    public static final int     deactivate_account_happy                        = 2131230834;
    public static final int     deactivate_account_prompt                       = 2131230835;
    public static final int     deactivate_account_reminder                     = 2131230836;
    public static final int     deactivate_account_sorry                        = 2131230837;
    public static final int     deactivate_account_warning                      = 2131230838;
    public static final int     description                                     = 2131230839;
    public static final int     deselect_all                                    = 2131230840;
    /**
     * The dialog_ fields occupy fifteen consecutive values, 2131230841 to 2131230855.
     * dialog_button_neutral, at 2131230842, sits between the negative and positive buttons by
     * value as well as by position. Later dialog_ fields, such as dialog_app_is_downloading
     * (2131231124) and dialog_ask_camera_permission (2131231170), are numbered in other runs.
     */
    public static final int     dialog_button_negative                          = 2131230841;
    public static final int     dialog_button_neutral                           = 2131230842;
    public static final int     dialog_button_positive                          = 2131230843;
    public static final int     dialog_edit_description_title                   = 2131230844;
    public static final int     dialog_incorrect_password_message               = 2131230845;
    public static final int     dialog_incorrect_password_title                 = 2131230846;
    public static final int     dialog_login_button                             = 2131230847;
    public static final int     dialog_maintenance                              = 2131230848;
    public static final int     dialog_message_mail_already_registered          = 2131230849;
    public static final int     dialog_please_wait                              = 2131230850;
    public static final int     dialog_please_wait_title                        = 2131230851;
    public static final int     dialog_rate_app_button                          = 2131230852;
    public static final int     dialog_rate_app_invite                          = 2131230853;
    public static final int     dialog_rate_app_title                           = 2131230854;
    public static final int     dialog_restore_password_button                  = 2131230855;
    public static final int     distance_from_location                          = 2131230856;
    public static final int     drawer_close                                    = 2131230857;
    public static final int     drawer_open                                     = 2131230858;
    public static final int     drink                                           = 2131230859;
    public static final int     edit_description_hint                           = 2131230860;
    /**
     * The error_ fields here hold 2131230861 to 2131230867. error_choose_gender and the two
     * error_login_ fields are numbered separately, at 2131231126 to 2131231128.
     */
    public static final int     error_application_was_crashed                   = 2131230861;
    public static final int     error_media_capture_storage                     = 2131230862;
    public static final int     error_no_network                                = 2131230863;
    public static final int     error_occurred_try_again                        = 2131230864;
    public static final int     error_profile_invalid_password_length           = 2131230865;
    public static final int     error_send_flirtcast                            = 2131230866;
    public static final int     error_when_try_to_get_data                      = 2131230867;
    /**
     * facebook, facebook_connect_button and facebook_upload_success take 2131230868 to 2131230870.
     * favorites_empty comes next at 2131230871, and fb_choose_photos at 2131230872. Prefixes
     * therefore interleave by name order here rather than forming separate ranges.
     */
    public static final int     facebook                                        = 2131230868;
    public static final int     facebook_connect_button                         = 2131230869;
    public static final int     facebook_upload_success                         = 2131230870;
    public static final int     favorites_empty                                 = 2131230871;
    public static final int     fb_choose_photos                                = 2131230872;
    public static final int     female                                          = 2131230873;
    public static final int     flirtbomb                                       = 2131230874;
    public static final int     flirtcast_dialog_title                          = 2131230875;
    public static final int     funnel_screenname_title                         = 2131230876;
    public static final int     gallery                                         = 2131230877;
    public static final int     height                                          = 2131230878;
    public static final int     hint_birthday                                   = 2131230879;
    public static final int     hint_email                                      = 2131230880;
    public static final int     hint_password                                   = 2131230881;
    public static final int     in_my_own_words                                 = 2131230882;
    public static final int     info                                            = 2131230883;
    public static final int     join                                            = 2131230884;
    public static final int     like_or_not_banner_button                       = 2131230885;
    public static final int     like_or_not_banner_text                         = 2131230886;
    public static final int     like_or_not_no_users                            = 2131230887;
    public static final int     like_or_not_profile                             = 2131230888;
    public static final int     like_or_not_skip                                = 2131230889;
    public static final int     like_or_not_vote                                = 2131230890;
    public static final int     living                                          = 2131230891;
    public static final int     loading                                         = 2131230892;
    public static final int     loading_wait                                    = 2131230893;
    public static final int     location                                        = 2131230894;
    /**
     * login_dialog_screenname_hint through login_with_email hold 2131230895 to 2131230900.
     * login_login_hint, declared later, holds 2131231136, so these login_ names do not share one
     * block.
     */
    public static final int     login_dialog_screenname_hint                    = 2131230895;
    public static final int     login_mail_hint                                 = 2131230896;
    public static final int     login_new_forgot_password                       = 2131230897;
    public static final int     login_phone_hint                                = 2131230898;
    public static final int     login_reminder_message                          = 2131230899;
    public static final int     login_with_email                                = 2131230900;
    public static final int     looking_for                                     = 2131230901;
    public static final int     looking_for_banner_button_text                  = 2131230902;
    public static final int     looking_for_city                                = 2131230903;
    public static final int     male                                            = 2131230904;
    public static final int     marital_status                                  = 2131230905;
    public static final int     match_age                                       = 2131230906;
    public static final int     matched                                         = 2131230907;
    public static final int     matches                                         = 2131230908;
    public static final int     matches_list_empty                              = 2131230909;
    public static final int     matches_list_empty_button                       = 2131230910;
    public static final int     message                                         = 2131230911;
    public static final int     miles_from                                      = 2131230912;
    public static final int     more                                            = 2131230913;
    /**
     * The five navigation_ fields take 2131230914 to 2131230918. The side_navigation_ fields,
     * which have similar suffixes, form a distinct range starting at 2131231066.
     */
    public static final int     navigation_chat                                 = 2131230914;
    public static final int     navigation_favorites                            = 2131230915;
    public static final int     navigation_notification_center                  = 2131230916;
    public static final int     navigation_profile                              = 2131230917;
    public static final int     navigation_search                               = 2131230918;
    public static final int     next_step                                       = 2131230919;
    public static final int     no                                              = 2131230920;
    public static final int     no_billing_history                              = 2131230921;
    public static final int     no_more_photos_available                        = 2131230922;
    public static final int     no_one_liked                                    = 2131230923;
    /**
     * The notification_ fields run from 2131230924 to 2131230951, twenty-eight consecutive values,
     * and the notification_settings_ subgroup inside them spans 2131230937 to 2131230945. More
     * notification_ names appear in later stretches, for example notification_ask_for_photo_body
     * at 2131231139 and notification_wink_title at 2131231305.
     */
    public static final int     notification_birthday_empty                     = 2131230924;
    public static final int     notification_birthday_not_allowed               = 2131230925;
    public static final int     notification_connecting                         = 2131230926;
    public static final int     notification_email_only                         = 2131230927;
    public static final int     notification_email_or_phone_only                = 2131230928;
    public static final int     notification_list_body_visitor                  = 2131230929;
    public static final int     notification_list_body_wink                     = 2131230930;
    public static final int     notification_list_empty                         = 2131230931;
    public static final int     notification_mail_body_multiple_message         = 2131230932;
    public static final int     notification_network_connection_lost            = 2131230933;
    public static final int     notification_not_accessible                     = 2131230934;
    public static final int     notification_password_length                    = 2131230935;
    public static final int     notification_please_enter_screenname            = 2131230936;
    public static final int     notification_settings_email_admin_alerts        = 2131230937;
    public static final int     notification_settings_email_personal_alerts     = 2131230938;
    public static final int     notification_settings_email_site_offers         = 2131230939;
    public static final int     notification_settings_group_activity            = 2131230940;
    public static final int     notification_settings_group_social              = 2131230941;
    public static final int     notification_settings_like                      = 2131230942;
    public static final int     notification_settings_mail                      = 2131230943;
    public static final int     notification_settings_visitor                   = 2131230944;
    public static final int     notification_settings_wink                      = 2131230945;
    public static final int     notification_visit_body_multiple_message        = 2131230946;
    public static final int     notification_visitor_body                       = 2131230947;
    public static final int     notification_visitor_ticker                    = 2131230948;
    public static final int     notification_wink_body                          = 2131230949;
    public static final int     notification_wink_body_multiple_message        = 2131230950;
    public static final int     notification_wink_ticker                        = 2131230951;
    public static final int     ok                                              = 2131230952;
    public static final int     or                                              = 2131230953;
    public static final int     or_separator                                    = 2131230954;
    public static final int     or_use_to_sign_up                               = 2131230955;
    public static final int     orientation                                     = 2131230956;
    /**
     * The payment_banner_ and payment_history_ fields run from 2131230957 to 2131230967. The four
     * payment_history_status_ values, 2131230963 to 2131230966, are adjacent, so a test from
     * payment_history_status_free to payment_history_status_undefined covers exactly those four as
     * the file stands. Giving any other field a value inside that span would silently widen the
     * test.
     */
    public static final int     payment_banner_button_text                      = 2131230957;
    public static final int     payment_banner_search_text                      = 2131230958;
    public static final int     payment_history_billing_history                 = 2131230959;
    public static final int     payment_history_cancel_billing                  = 2131230960;
    public static final int     payment_history_membership_expiry               = 2131230961;
    public static final int     payment_history_membership_subscriber           = 2131230962;
    public static final int     payment_history_status_free                     = 2131230963;
    public static final int     payment_history_status_paid                     = 2131230964;
    public static final int     payment_history_status_title                    = 2131230965;
    public static final int     payment_history_status_undefined                = 2131230966;
    public static final int     payment_history_title                           = 2131230967;
    /**
     * phoenix_push_mail_message to phoenix_push_wink are 2131230968 to 2131230971. The other
     * phoenix_ fields, near the end of the class, sit at 2131231337 to 2131231340.
     */
    public static final int     phoenix_push_mail_message                       = 2131230968;
    public static final int     phoenix_push_match                              = 2131230969;
    public static final int     phoenix_push_view                               = 2131230970;
    public static final int     phoenix_push_wink                               = 2131230971;
    public static final int     photo_removed                                   = 2131230972;
    public static final int     photo_setted_as_main                            = 2131230973;
    public static final int     photo_upload_motivation_flirtbomb               = 2131230974;
    /**
     * The sixteen property_title_ fields hold 2131230975 to 2131230990, in name order of suffix:
     * build first, weight last. Subtracting 2131230975 therefore gives 0 for property_title_build
     * and 15 for property_title_weight, as long as no field is inserted with a value inside this
     * range.
     */
    public static final int     property_title_build                            = 2131230975;
    public static final int     property_title_children                         = 2131230976;
    public static final int     property_title_drink                            = 2131230977;
    public static final int     property_title_education                        = 2131230978;
    public static final int     property_title_ethnicity                        = 2131230979;
    public static final int     property_title_eye_color                        = 2131230980;
    public static final int     property_title_family_status                    = 2131230981;
    public static final int     property_title_hair_color                       = 2131230982;
    public static final int     property_title_height                           = 2131230983;
    public static final int     property_title_income                           = 2131230984;
    public static final int     property_title_orientation                      = 2131230985;
    public static final int     property_title_piercing                         = 2131230986;
    public static final int     property_title_religion                         = 2131230987;
    public static final int     property_title_smoker                           = 2131230988;
    public static final int     property_title_tattoos                          = 2131230989;
    public static final int     property_title_weight                           = 2131230990;
    /**
     * The registration_ fields here are 2131230991 to 2131230994. registration_terms_p2,
     * registration_terms_privacy_policy and registration_title are numbered later, at 2131231186
     * to 2131231188.
     */
    public static final int     registration_attempt_denied                     = 2131230991;
    public static final int     registration_reminder_message                   = 2131230992;
    public static final int     registration_terms                              = 2131230993;
    public static final int     registration_terms_p1                           = 2131230994;
    public static final int     remove_photo                                    = 2131230995;
    public static final int     removed_from_friends                            = 2131230996;
    public static final int     removed_from_fvorites                           = 2131230997;
    /**
     * report and the report_user_ fields hold 2131230998 to 2131231009.
     * report_user_dialog_message_too_short shares the prefix but not the range, at 2131231189.
     */
    public static final int     report                                          = 2131230998;
    public static final int     report_user_button                              = 2131230999;
    public static final int     report_user_dialog_cancelled_text               = 2131231000;
    public static final int     report_user_dialog_reported_button_cancel       = 2131231001;
    public static final int     report_user_dialog_reported_button_continue     = 2131231002;
    public static final int     report_user_dialog_reported_previous_reason     = 2131231003;
    public static final int     report_user_dialog_reported_title               = 2131231004;
    public static final int     report_user_dialog_reported_want_change         = 2131231005;
    public static final int     report_user_dialog_success_text                 = 2131231006;
    public static final int     report_user_dialog_success_title                = 2131231007;
    public static final int     report_user_explanation                         = 2131231008;
    public static final int     report_user_header                              = 2131231009;
    public static final int     retrive_password                                = 2131231010;
    public static final int     screenname                                      = 2131231011;
    /**
     * The search_ fields span 2131231012 to 2131231025. search_menu_title near the top
     * (2131230777) and the search_distance_ fields near the end (2131231342 to 2131231344) use the
     * same prefix but unrelated values.
     */
    public static final int     search_advanced                                 = 2131231012;
    public static final int     search_advanced_params                          = 2131231013;
    public static final int     search_criteria_looking_for                     = 2131231014;
    public static final int     search_is_new                                   = 2131231015;
    public static final int     search_online                                   = 2131231016;
    public static final int     search_only                                     = 2131231017;
    public static final int     search_other_location_hint                      = 2131231018;
    public static final int     search_params_advanced_label                    = 2131231019;
    public static final int     search_result_text_no_users                     = 2131231020;
    public static final int     search_title                                    = 2131231021;
    public static final int     search_user_age                                 = 2131231022;
    public static final int     search_user_detailed_results                    = 2131231023;
    public static final int     search_user_gender                              = 2131231024;
    public static final int     search_user_short_results                       = 2131231025;
    public static final int     select_all                                      = 2131231026;
    /**
     * The self_profile_photo_ fields go up by one from 2131231027 to 2131231032, and
     * self_profile_property_not_given closes the group at 2131231033.
     */
    public static final int     self_profile_photo_from_gallery                 = 2131231027;
    public static final int     self_profile_photo_remove                       = 2131231028;
    public static final int     self_profile_photo_set_main                     = 2131231029;
    public static final int     self_profile_photo_take_new                     = 2131231030;
    public static final int     self_profile_photo_upload_failed                = 2131231031;
    public static final int     self_profile_photo_upload_title                 = 2131231032;
    public static final int     self_profile_property_not_given                 = 2131231033;
    public static final int     send_flirtcast                                  = 2131231034;
    public static final int     sender_send                                     = 2131231035;
    public static final int     sender_text_hint                                = 2131231036;
    /**
     * settings and the settings_ fields form the largest single-prefix stretch: twenty-nine
     * values, 2131231037 to 2131231065. settings_current_password is numbered elsewhere, at
     * 2131231159.
     */
    public static final int     settings                                        = 2131231037;
    public static final int     settings_billing_history                        = 2131231038;
    public static final int     settings_blacklist                              = 2131231039;
    public static final int     settings_blacklist_empty                        = 2131231040;
    public static final int     settings_change_password                        = 2131231041;
    public static final int     settings_change_password_button                 = 2131231042;
    public static final int     settings_change_screen_name                     = 2131231043;
    public static final int     settings_contact_us                             = 2131231044;
    public static final int     settings_contact_us_description                 = 2131231045;
    public static final int     settings_contact_us_empty_body                  = 2131231046;
    public static final int     settings_contact_us_header                      = 2131231047;
    public static final int     settings_contact_us_section                     = 2131231048;
    public static final int     settings_contact_us_section_prompt              = 2131231049;
    public static final int     settings_contact_us_send_success                = 2131231050;
    public static final int     settings_contact_us_subject                     = 2131231051;
    public static final int     settings_contact_us_subject_prompt              = 2131231052;
    public static final int     settings_deactivate_account                     = 2131231053;
    public static final int     settings_email_notifications                    = 2131231054;
    public static final int     settings_log_out                                = 2131231055;
    public static final int     settings_new_password                           = 2131231056;
    public static final int     settings_notifications                          = 2131231057;
    public static final int     settings_passwords_not_match                    = 2131231058;
    public static final int     settings_profile_screenname_success             = 2131231059;
    public static final int     settings_retype_new_password                    = 2131231060;
    public static final int     settings_save_profile_success                   = 2131231061;
    public static final int     settings_terms_and_conditions                   = 2131231062;
    public static final int     settings_update_profile_hint                    = 2131231063;
    public static final int     settings_update_profile_subtitle                = 2131231064;
    public static final int     settings_update_profile_title                   = 2131231065;
    /**
     * The twelve side_navigation_ fields hold 2131231066 to 2131231077. side_navigation_chats,
     * declared later, holds 2131231202, so a range test over 2131231066 to 2131231077 would not
     * match it.
     */
    public static final int     side_navigation_activities                      = 2131231066;
    public static final int     side_navigation_chat_room                       = 2131231067;
    public static final int     side_navigation_communications                  = 2131231068;
    public static final int     side_navigation_feedback                        = 2131231069;
    public static final int     side_navigation_friends                         = 2131231070;
    public static final int     side_navigation_home                            = 2131231071;
    public static final int     side_navigation_like_or_not                     = 2131231072;
    public static final int     side_navigation_matches                         = 2131231073;
    public static final int     side_navigation_profile                         = 2131231074;
    public static final int     side_navigation_search_params                   = 2131231075;
    public static final int     side_navigation_settings                        = 2131231076;
    public static final int     side_navigation_who_liked_me                    = 2131231077;
    public static final int     sign_in                                         = 2131231078;
    public static final int     smoke                                           = 2131231079;
    public static final int     start_bottom_text                               = 2131231080;
    public static final int     start_search                                    = 2131231081;
    public static final int     start_searching                                 = 2131231082;
    public static final int     start_title                                     = 2131231083;
    public static final int     tap_to_exit                                     = 2131231084;
    public static final int     unblock                                         = 2131231085;
    public static final int     upload_photo                                    = 2131231086;
    /**
     * user_list_item_gender_female and user_list_item_gender_male are 2131231087 and 2131231088.
     * The user_profile_activity_ fields that follow reach 2131231094, and user_profile_photos ends
     * the group at 2131231095.
     */
    public static final int     user_list_item_gender_female                    = 2131231087;
    public static final int     user_list_item_gender_male                      = 2131231088;
    public static final int     user_profile_activity_add_to_blacklist_toast    = 2131231089;
    public static final int     user_profile_activity_favorite                  = 2131231090;
    public static final int     user_profile_activity_friend                    = 2131231091;
    public static final int     user_profile_activity_mail                      = 2131231092;
    public static final int     user_profile_activity_remove_from_blacklist_toast = 2131231093;
    public static final int     user_profile_activity_remove_from_favorite      = 2131231094;
    public static final int     user_profile_photos                             = 2131231095;
    /**
     * want_to_get_more_attention and want_to_get_more_attention_add_photo are 2131231096 and
     * 2131231097. want_to_get_more_attention_short is numbered later, at 2131231211.
     */
    public static final int     want_to_get_more_attention                      = 2131231096;
    public static final int     want_to_get_more_attention_add_photo            = 2131231097;
    public static final int     who_liked_me                                    = 2131231098;
    public static final int     wink                                            = 2131231099;
    public static final int     wink_not_sent_content                           = 2131231100;
    public static final int     wink_sent_content                               = 2131231101;
    public static final int     yes                                             = 2131231102;
    public static final int     your_email                                      = 2131231103;
    public static final int     your_phone                                      = 2131231104;
    /**
     * The seven hint_timestamp_ fields take 2131231105 to 2131231111 in name order.
     * hint_timestamp_hour234_ago is first at 2131231105, and hint_timestamp_yesterday is last at
     * 2131231111.
     */
    public static final int     hint_timestamp_hour234_ago                      = 2131231105;
    public static final int     hint_timestamp_hour_ago                         = 2131231106;
    public static final int     hint_timestamp_hours_ago                        = 2131231107;
    public static final int     hint_timestamp_just_now                         = 2131231108;
    public static final int     hint_timestamp_minutes_ago                      = 2131231109;
    public static final int     hint_timestamp_today                            = 2131231110;
    public static final int     hint_timestamp_yesterday                        = 2131231111;
    /**
     * These two, at 2131231112 and 2131231113, do not follow the name order of the lines above,
     * yet the step of one continues unbroken into the stretch below.
     */
    public static final int     become_full_member_to_view_photo                = 2131231112;
    public static final int     tap_to_unlock_photo                             = 2131231113;
    /**
     * From active_chat_empty_text to user_profile_basics (2131231114 to 2131231161), names are
     * again sorted, so alphabetical position and value agree. For example, add_photo is
     * 2131231115, one after active_chat_empty_text, and group_chat_banner_skip precedes
     * groupchat_banner_buy because the underscore sorts before c.
     */
    public static final int     active_chat_empty_text                          = 2131231114;
    public static final int     add_photo                                       = 2131231115;
    public static final int     app_is_downloading                              = 2131231116;
    public static final int     ask_for_a_photo                                 = 2131231117;
    public static final int     ask_for_a_photo_sent                            = 2131231118;
    public static final int     ask_for_a_photo_upload_photo                    = 2131231119;
    public static final int     banner_payment_like_or_not_features             = 2131231120;
    public static final int     banner_payment_like_or_not_membership           = 2131231121;
    public static final int     cross_imb_new_app_is_loading                    = 2131231122;
    public static final int     cs_phone_cancel_complete_explanation_text       = 2131231123;
    public static final int     dialog_app_is_downloading                       = 2131231124;
    public static final int     dialog_ask_location_permission_description      = 2131231125;
    public static final int     error_choose_gender                             = 2131231126;
    public static final int     error_login_email_is_empty                      = 2131231127;
    public static final int     error_login_pass_and_email_is_empty             = 2131231128;
    public static final int     facebook_auth_permission_declined               = 2131231129;
    public static final int     facebook_photos_permission_declined             = 2131231130;
    public static final int     group_chat_banner_skip                          = 2131231131;
    public static final int     groupchat_banner_buy                            = 2131231132;
    public static final int     groupchat_banner_text_top                       = 2131231133;
    public static final int     image_crop_please_wait                          = 2131231134;
    public static final int     image_crop_save_in_progress                     = 2131231135;
    public static final int     login_login_hint                                = 2131231136;
    public static final int     no_one_liked_bottom                             = 2131231137;
    public static final int     no_one_liked_start_search                       = 2131231138;
    public static final int     notification_ask_for_photo_body                 = 2131231139;
    public static final int     notification_ask_for_photo_ticker               = 2131231140;
    public static final int     notification_ask_photo_uploaded_body            = 2131231141;
    public static final int     notification_ask_photo_uploaded_ticker          = 2131231142;
    public static final int     notification_center_type_ask_for_photo          = 2131231143;
    public static final int     notification_list_body_ask_for_a_photo          = 2131231144;
    public static final int     notification_list_body_ask_for_photo_uploaded   = 2131231145;
    public static final int     notification_settings_asks_for_photo            = 2131231146;
    public static final int     notification_settings_asks_for_photo_uploaded   = 2131231147;
    public static final int     private_chat_cancel                             = 2131231148;
    public static final int     private_chat_delete                             = 2131231149;
    public static final int     private_chat_turn_on_safe_mode                  = 2131231150;
    public static final int     profession                                      = 2131231151;
    /**
     * The safe_mode_ fields pair each level with its _description at consecutive values: basic
     * 2131231152 with 2131231153, full 2131231154 with 2131231155, and off 2131231156 with
     * 2131231157. safe_mode_title closes the group at 2131231158.
     */
    public static final int     safe_mode_basic                                 = 2131231152;
    public static final int     safe_mode_basic_description                     = 2131231153;
    public static final int     safe_mode_full                                  = 2131231154;
    public static final int     safe_mode_full_description                      = 2131231155;
    public static final int     safe_mode_off                                   = 2131231156;
    public static final int     safe_mode_off_description                       = 2131231157;
    public static final int     safe_mode_title                                 = 2131231158;
    public static final int     settings_current_password                       = 2131231159;
    public static final int     update_app_motivation                           = 2131231160;
    public static final int     user_profile_basics                             = 2131231161;
    /**
     * The value column is indented further from here on. The step of one continues from
     * user_profile_basics (2131231161) to already_registered (2131231162) and browse_matches
     * (2131231163).
     */
    public static final int     already_registered                                    = 2131231162;
    public static final int     browse_matches                                        = 2131231163;
    /**
     * capture_avatar_title is 2131231165, two above browse_matches. The value between them,
     * 2131231164, is the one the static block gives cant_access_camera, so the sequence from
     * 2131231162 onward is unbroken once both sources are counted.
     */
    public static final int     capture_avatar_title                                  = 2131231165;
    public static final int     choose_your_gender                                    = 2131231166;
    public static final int     communications_few_unread_messages                    = 2131231167;
    public static final int     communications_one_unread_message                     = 2131231168;
    public static final int     create_new_account                                    = 2131231169;
    public static final int     dialog_ask_camera_permission                          = 2131231170;
    public static final int     facebook_photo_upload_promt_message                   = 2131231171;
    public static final int     facebook_register_in_one_click                        = 2131231172;
    /**
     * Another blank final, with the same rules as cant_access_camera. Its value, 2131231173, fills
     * the step between facebook_register_in_one_click (2131231172) and fb_no_photos (2131231174).
     * That value is stored only when the static block runs, so readers do not inline it, and it
     * reads as 0 if accessed during an initialization cycle before the block finishes.
     */
    public static final int     failed_to_save_temporary_photo;
    public static final int     fb_no_photos                                          = 2131231174;
    public static final int     flirtcast_cooldown_prompt                             = 2131231175;
    public static final int     groupchat_banner_text_bottom                          = 2131231176;
    public static final int     like_or_not_out_of_likes                              = 2131231177;
    public static final int     message_status_feature_prompt                         = 2131231178;
    public static final int     now_we_will_find                                      = 2131231179;
    public static final int     other                                                 = 2131231180;
    public static final int     payment_is_in_progress                                = 2131231181;
    public static final int     photo_motivation_photo_not_approved                   = 2131231182;
    public static final int     photo_motivation_upload_photo                         = 2131231183;
    public static final int     photo_upload_failed                                   = 2131231184;
    public static final int     quiz_skip                                             = 2131231185;
    public static final int     registration_terms_p2                                 = 2131231186;
    public static final int     registration_terms_privacy_policy                     = 2131231187;
    public static final int     registration_title                                    = 2131231188;
    public static final int     report_user_dialog_message_too_short                  = 2131231189;
    /**
     * The send_photo_ fields take twelve consecutive values, 2131231190 to 2131231201.
     * side_navigation_chats follows at 2131231202.
     */
    public static final int     send_photo_always_show_photos                         = 2131231190;
    public static final int     send_photo_blocked_user                               = 2131231191;
    public static final int     send_photo_cant_view_photos_from_chat                 = 2131231192;
    public static final int     send_photo_disclaimer                                 = 2131231193;
    public static final int     send_photo_open                                       = 2131231194;
    public static final int     send_photo_reported_user                              = 2131231195;
    public static final int     send_photo_save_to_profile                            = 2131231196;
    public static final int     send_photo_up_to_view                                 = 2131231197;
    public static final int     send_photo_up_to_view_button                          = 2131231198;
    public static final int     send_photo_upgrade_banner_features                    = 2131231199;
    public static final int     send_photo_upgrade_banner_membership                  = 2131231200;
    public static final int     send_photo_user_sent_photo                            = 2131231201;
    public static final int     side_navigation_chats                                 = 2131231202;
    public static final int     start_bottom_text_simple                              = 2131231203;
    public static final int     take_quiz                                             = 2131231204;
    public static final int     tutorial_skip                                         = 2131231205;
    /**
     * The tutorial_step_ descriptions and titles alternate, 2131231206 to 2131231209, because a
     * _description suffix sorts before _title in each pair.
     */
    public static final int     tutorial_step_communicate_free_description            = 2131231206;
    public static final int     tutorial_step_communicate_free_title                  = 2131231207;
    public static final int     tutorial_step_powerful_search_description             = 2131231208;
    public static final int     tutorial_step_powerful_search_title                   = 2131231209;
    public static final int     use_to_sign_up                                        = 2131231210;
    public static final int     want_to_get_more_attention_short                      = 2131231211;
    public static final int     who_like_me_overlay                                   = 2131231212;
    public static final int     your_birthday                                         = 2131231213;
    public static final int     your_login_details                                    = 2131231214;
    public static final int     your_screenname                                       = 2131231215;
    /**
     * The sequence jumps from your_screenname at 2131231215 to adwordrs_conversion_id at
     * 2131231228. The twelve values in between belong to the abc_font_family_ fields declared near
     * the top.
     */
    public static final int     adwordrs_conversion_id                                = 2131231228;
    public static final int     adwordrs_label                                        = 2131231229;
    public static final int     amazon_market_prefix                                  = 2131231230;
    public static final int     app_name                                              = 2131231231;
    public static final int     appbar_scrolling_view_behavior                        = 2131231232;
    public static final int     become_full_member_to_view_it                         = 2131231233;
    public static final int     bottom_sheet_behavior                                 = 2131231234;
    public static final int     character_counter_pattern                             = 2131231235;
    public static final int     chatroom_empty_screenname_dummy                       = 2131231236;
    /**
     * The com_facebook_ fields drop back to the low range, 2131230739 to 2131230755, picking up
     * directly after abc_toolbar_collapse_description (2131230738). The com_facebook_smart_ fields
     * further down use 2131231238 onward instead.
     */
    public static final int     com_facebook_device_auth_instructions                 = 2131230739;
    public static final int     com_facebook_image_download_unknown_error             = 2131230740;
    public static final int     com_facebook_internet_permission_error_message        = 2131230741;
    public static final int     com_facebook_internet_permission_error_title          = 2131230742;
    public static final int     com_facebook_like_button_liked                        = 2131230743;
    public static final int     com_facebook_like_button_not_liked                    = 2131230744;
    public static final int     com_facebook_loading                                  = 2131230745;
    public static final int     com_facebook_loginview_cancel_action                  = 2131230746;
    public static final int     com_facebook_loginview_log_in_button                  = 2131230747;
    public static final int     com_facebook_loginview_log_in_button_long             = 2131230748;
    public static final int     com_facebook_loginview_log_out_action                 = 2131230749;
    public static final int     com_facebook_loginview_log_out_button                 = 2131230750;
    public static final int     com_facebook_loginview_logged_in_as                   = 2131230751;
    public static final int     com_facebook_loginview_logged_in_using_facebook       = 2131230752;
    public static final int     com_facebook_send_button_text                         = 2131230753;
    public static final int     com_facebook_share_button_text                        = 2131230754;
    public static final int     com_facebook_tooltip_default                          = 2131230755;
    /**
     * The common_ fields continue from 2131230756 to 2131230775, twenty consecutive values that
     * end just before messenger_send_button_text at 2131230776. Together with the low abc_ fields,
     * com_facebook_ and the three fields after them, they fill all 59 values from 2131230720 to
     * 2131230778 without a gap.
     */
    public static final int     common_google_play_services_enable_button              = 2131230756;
    public static final int     common_google_play_services_enable_text                = 2131230757;
    public static final int     common_google_play_services_enable_title               = 2131230758;
    public static final int     common_google_play_services_install_button             = 2131230759;
    public static final int     common_google_play_services_install_text_phone         = 2131230760;
    public static final int     common_google_play_services_install_text_tablet        = 2131230761;
    public static final int     common_google_play_services_install_title              = 2131230762;
    public static final int     common_google_play_services_notification_ticker        = 2131230763;
    public static final int     common_google_play_services_unknown_issue              = 2131230764;
    public static final int     common_google_play_services_unsupported_text           = 2131230765;
    public static final int     common_google_play_services_unsupported_title          = 2131230766;
    public static final int     common_google_play_services_update_button              = 2131230767;
    public static final int     common_google_play_services_update_text                = 2131230768;
    public static final int     common_google_play_services_update_title               = 2131230769;
    public static final int     common_google_play_services_updating_text              = 2131230770;
    public static final int     common_google_play_services_updating_title             = 2131230771;
    public static final int     common_google_play_services_wear_update_text           = 2131230772;
    public static final int     common_open_on_phone                                   = 2131230773;
    public static final int     common_signin_button_text                              = 2131230774;
    public static final int     common_signin_button_text_long                         = 2131230775;
    /**
     * The com_facebook_smart_ fields hold 2131231238 to 2131231245.
     * chatroom_empty_screenname_dummy, just before them, is 2131231236, so this is a step of two,
     * not one.
     */
    public static final int     com_facebook_smart_device_instructions_0               = 2131231238;
    public static final int     com_facebook_smart_device_instructions_1               = 2131231239;
    public static final int     com_facebook_smart_device_instructions_2               = 2131231240;
    public static final int     com_facebook_smart_device_instructions_3               = 2131231241;
    public static final int     com_facebook_smart_device_instructions_or              = 2131231242;
    public static final int     com_facebook_smart_login_confirmation_cancel           = 2131231243;
    public static final int     com_facebook_smart_login_confirmation_continue_as      = 2131231244;
    public static final int     com_facebook_smart_login_confirmation_title            = 2131231245;
    /**
     * define_roundedimageview is 2131231247, again two above the previous field. The five
     * dialog_ask_ fields after it are consecutive through 2131231252.
     */
    public static final int     define_roundedimageview                                = 2131231247;
    public static final int     dialog_ask_open_external_camera_permission_description= 2131231248;
    public static final int     dialog_ask_show_recent_photos_permission_description   = 2131231249;
    public static final int     dialog_ask_use_gallery_permission_description          = 2131231250;
    public static final int     dialog_ask_user_blocked_permissions                    = 2131231251;
    public static final int     dialog_ask_user_blocked_permissions_title              = 2131231252;
    /**
     * Steps vary here: facebook_id is 2131231253, ga_trackingId 2131231255, google_market_prefix
     * 2131231260 and gplus 2131231262, then gtm_client_id, at 2131231263, resumes steps of one.
     * Code that walks values by adding one cannot reach every field in this stretch.
     */
    public static final int     facebook_id                                            = 2131231253;
    public static final int     ga_trackingId                                          = 2131231255;
    public static final int     google_market_prefix                                   = 2131231260;
    public static final int     gplus                                                  = 2131231262;
    /**
     * The twenty-one gtm_ fields hold 2131231263 to 2131231283 in ASCII name order, where capitals
     * sort before the underscore. So gtm_event_tag follows gtm_eventLabel_tag, gtm_screen_view_tag
     * follows gtm_screenViewName_tag, and gtm_confirmationDate_tag precedes gtm_containerId.
     */
    public static final int     gtm_client_id                                          = 2131231263;
    public static final int     gtm_confirmationDate_tag                               = 2131231264;
    public static final int     gtm_containerId                                        = 2131231265;
    public static final int     gtm_eventAction_tag                                    = 2131231266;
    public static final int     gtm_eventCategory_tag                                  = 2131231267;
    public static final int     gtm_eventLabel_tag                                     = 2131231268;
    public static final int     gtm_event_tag                                          = 2131231269;
    public static final int     gtm_everPaid_tag                                       = 2131231270;
    public static final int     gtm_gender_tag                                         = 2131231271;
    public static final int     gtm_landingId_tag                                      = 2131231272;
    public static final int     gtm_loginActionWay_tag                                 = 2131231273;
    public static final int     gtm_loginPlatform_tag                                  = 2131231274;
    public static final int     gtm_market                                             = 2131231275;
    public static final int     gtm_paidStatus_tag                                     = 2131231276;
    public static final int     gtm_regActionWay_tag                                   = 2131231277;
    public static final int     gtm_regPlatform_tag                                    = 2131231278;
    public static final int     gtm_regSource_tag                                      = 2131231279;
    public static final int     gtm_registrationDate_tag                               = 2131231280;
    public static final int     gtm_screenViewName_tag                                 = 2131231281;
    public static final int     gtm_screen_view_tag                                    = 2131231282;
    public static final int     gtm_userId_tag                                         = 2131231283;
    /**
     * instagram, instagramClientId and instagramSecret are the plain int values 2131231284 to
     * 2131231286. Like every field here, each holds only that number.
     */
    public static final int     instagram                                              = 2131231284;
    public static final int     instagramClientId                                      = 2131231285;
    public static final int     instagramSecret                                        = 2131231286;
    public static final int     install                                                = 2131231287;
    /**
     * The nine library_roundedimageview_ fields take 2131231288 to 2131231296 in ASCII name order.
     * That order puts author before authorWebsite and licenseId before repositoryLink.
     */
    public static final int     library_roundedimageview_author                        = 2131231288;
    public static final int     library_roundedimageview_authorWebsite                 = 2131231289;
    public static final int     library_roundedimageview_isOpenSource                  = 2131231290;
    public static final int     library_roundedimageview_libraryDescription            = 2131231291;
    public static final int     library_roundedimageview_libraryName                   = 2131231292;
    public static final int     library_roundedimageview_libraryVersion                = 2131231293;
    public static final int     library_roundedimageview_libraryWebsite                = 2131231294;
    public static final int     library_roundedimageview_licenseId                     = 2131231295;
    public static final int     library_roundedimageview_repositoryLink                = 2131231296;
    public static final int     like_or_not_get_more_likes                             = 2131231297;
    public static final int     like_or_not_upgrade_to_get                             = 2131231298;
    public static final int     notification_ask_for_photo_title                       = 2131231299;
    public static final int     notification_ask_photo_uploaded_title                  = 2131231300;
    public static final int     notification_mail_title_multiple_message               = 2131231301;
    public static final int     notification_mail_title_single_message                 = 2131231302;
    public static final int     notification_please_enter_location                     = 2131231303;
    public static final int     notification_visitor_title                             = 2131231304;
    public static final int     notification_wink_title                                = 2131231305;
    /**
     * The payment_ fields from payment_alternative_contact_us to payment_will_be_shown_as hold
     * thirty-one consecutive values, 2131231306 to 2131231336. payment_banner_search_text_split,
     * at 2131231309, is far in value from payment_banner_search_text at 2131230958.
     */
    public static final int     payment_alternative_contact_us                         = 2131231306;
    public static final int     payment_back_to_site                                   = 2131231307;
    public static final int     payment_badge_special                                  = 2131231308;
    public static final int     payment_banner_search_text_split                       = 2131231309;
    public static final int     payment_copyright                                      = 2131231310;
    public static final int     payment_day                                            = 2131231311;
    public static final int     payment_error_unfortunately                            = 2131231312;
    public static final int     payment_failed                                         = 2131231313;
    public static final int     payment_features_continue                              = 2131231314;
    public static final int     payment_is_successful                                  = 2131231315;
    public static final int     payment_month                                          = 2131231316;
    public static final int     payment_our_credit_hotline                             = 2131231317;
    public static final int     payment_pay_by_phone                                   = 2131231318;
    public static final int     payment_policy                                         = 2131231319;
    /**
     * The nine payment_prompt_from_ fields are 2131231320 to 2131231328. The three chat variants
     * are adjacent, at 2131231321 to 2131231323, so payment_prompt_from_chat_write minus
     * payment_prompt_from_chat is 2.
     */
    public static final int     payment_prompt_from_big_photo                          = 2131231320;
    public static final int     payment_prompt_from_chat                               = 2131231321;
    public static final int     payment_prompt_from_chat_read                          = 2131231322;
    public static final int     payment_prompt_from_chat_write                         = 2131231323;
    public static final int     payment_prompt_from_looking_for                        = 2131231324;
    public static final int     payment_prompt_from_more_photo                         = 2131231325;
    public static final int     payment_prompt_from_search                             = 2131231326;
    public static final int     payment_prompt_from_side_menu                          = 2131231327;
    public static final int     payment_prompt_from_who_liked_me                       = 2131231328;
    public static final int     payment_provide_user_id                                = 2131231329;
    public static final int     payment_subscription_will_be_extended                  = 2131231330;
    public static final int     payment_three_day_period_will_convert                  = 2131231331;
    public static final int     payment_total_prompt                                   = 2131231332;
    public static final int     payment_try_again                                      = 2131231333;
    public static final int     payment_we_reply_all_emails                            = 2131231334;
    public static final int     payment_what_are_features                              = 2131231335;
    public static final int     payment_will_be_shown_as                               = 2131231336;
    public static final int     phoenix_billing_policy                                 = 2131231337;
    public static final int     phoenix_privacy                                        = 2131231338;
    public static final int     phoenix_safe_dating                                    = 2131231339;
    public static final int     phoenix_terms                                          = 2131231340;
    public static final int     restore_password_title                                 = 2131231341;
    /**
     * search_distance_100, search_distance_25 and search_distance_50 hold 2131231342, 2131231343
     * and 2131231344. Their order follows the text of the names, where 100 sorts before 25, so
     * comparing these values says nothing about the numbers in the names.
     */
    public static final int     search_distance_100                                    = 2131231342;
    public static final int     search_distance_25                                     = 2131231343;
    public static final int     search_distance_50                                     = 2131231344;
    /**
     * The four server_url fields are the ints 2131231345 to 2131231348, in name order with
     * server_url first. Each field holds only that number.
     */
    public static final int     server_url                                             = 2131231345;
    public static final int     server_url_for_intercept                               = 2131231346;
    public static final int     server_url_live                                        = 2131231347;
    public static final int     server_url_rel                                         = 2131231348;
    public static final int     sign_up_with_gplus                                     = 2131231349;
    public static final int     try_again                                              = 2131231350;
    /**
     * you_ve_got_a_photo holds 2131231351, the largest value in the class, which leaves 16,252,296
     * below Integer.MAX_VALUE (2147483647). The smallest value is 2131230720, so the 624 fields
     * spread over a span of 632 numbers.
     */
    public static final int     you_ve_got_a_photo                                     = 2131231351;

    static {
        // 2131231164 sits between browse_matches (2131231163) and capture_avatar_title
        // (2131231165). With this assignment, the values 2131231162 to 2131231215 form one
        // unbroken run.
        cant_access_camera = 2131231164;
        // 2131231173 likewise completes the step between facebook_register_in_one_click and
        // fb_no_photos. The two assignments target different fields, so swapping their order
        // changes nothing.
        failed_to_save_temporary_photo = 2131231173;
    }
}
