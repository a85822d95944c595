/*
 * Maps each string resource name to a fixed int id, one public static final int per name, with no
 * methods and no other state. Each initializer is a constant expression, so the Java compiler
 * copies the value into every class that reads the field; editing a value here reaches an already
 * compiled caller only after that caller is rebuilt. Every value lies between 0x7F080000 and
 * 0x7F080277, and the fields are listed by name, so a field's position in the source says little
 * about its value.
 */
package com.galbeto.sdk;

/** String resource ids used by the SDK. */
public final class StringIds {

	/**
	 * Lowest value in the table: 0x7F080000 is 2131230720 in decimal, below Integer.MAX_VALUE
	 * (2147483647), so every id here is a positive int. The values 0x7F080000 through 0x7F080012
	 * are held by the nineteen abc_ names that are not font families. Their values rise in the
	 * same order the names sort, and the source interrupts them with the font-family block.
	 */
	public static final int abc_action_bar_home_description = 0x7F080000;
	/**
	 * Because each field is a compile-time constant, it can serve as a case label in a switch over
	 * an id. A switch that lists two names with equal values would not compile, so such a switch
	 * only compiles while the names it uses keep distinct values.
	 */
	public static final int abc_action_bar_home_description_format = 0x7F080001;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7F080002;
	public static final int abc_action_bar_up_description = 0x7F080003;
	public static final int abc_action_menu_overflow_description = 0x7F080004;
	public static final int abc_action_mode_done = 0x7F080005;
	public static final int abc_activity_chooser_view_see_all = 0x7F080006;
	public static final int abc_activitychooserview_choose_application = 0x7F080007;
	/**
	 * abc_capital_off (0x7F080008) and abc_capital_on (0x7F080009) are adjacent values, and off
	 * comes first because "f" sorts before "n". Code that picks between them must name each field,
	 * because no rule in this class derives one from the other.
	 */
	public static final int abc_capital_off = 0x7F080008;
	public static final int abc_capital_on = 0x7F080009;
	/**
	 * This field opens twelve consecutive values, 0x7F0801F0 through 0x7F0801FB, one for each
	 * abc_font_family_ name down to abc_font_family_title_material. In the source they sit between
	 * abc_capital_on (0x7F080009) and abc_search_hint (0x7F08000A), which are neighbours by value.
	 * Reading a field's value from the line above or below it therefore gives wrong results here.
	 */
	public static final int abc_font_family_body_1_material = 0x7F0801F0;
	public static final int abc_font_family_body_2_material = 0x7F0801F1;
	public static final int abc_font_family_button_material = 0x7F0801F2;
	public static final int abc_font_family_caption_material = 0x7F0801F3;
	public static final int abc_font_family_display_1_material = 0x7F0801F4;
	public static final int abc_font_family_display_2_material = 0x7F0801F5;
	public static final int abc_font_family_display_3_material = 0x7F0801F6;
	public static final int abc_font_family_display_4_material = 0x7F0801F7;
	public static final int abc_font_family_headline_material = 0x7F0801F8;
	public static final int abc_font_family_menu_material = 0x7F0801F9;
	public static final int abc_font_family_subhead_material = 0x7F0801FA;
	public static final int abc_font_family_title_material = 0x7F0801FB;
	/**
	 * Resumes the low block at 0x7F08000A, directly after abc_capital_on's 0x7F080009, even though
	 * twelve font-family fields come between them in the source. The remaining abc_ entries
	 * continue by one each up to abc_toolbar_collapse_description at 0x7F080012.
	 */
	public static final int abc_search_hint = 0x7F08000A;
	public static final int abc_searchview_description_clear = 0x7F08000B;
	public static final int abc_searchview_description_query = 0x7F08000C;
	public static final int abc_searchview_description_search = 0x7F08000D;
	public static final int abc_searchview_description_submit = 0x7F08000E;
	public static final int abc_searchview_description_voice = 0x7F08000F;
	public static final int abc_shareactionprovider_share_with = 0x7F080010;
	public static final int abc_shareactionprovider_share_with_application = 0x7F080011;
	public static final int abc_toolbar_collapse_description = 0x7F080012;
	/**
	 * Begins a long stretch at 0x7F08003B that climbs in name order through action_chat_normal
	 * (0x7F08003C), action_wink_normal (0x7F08003D) and add_photos (0x7F08003E) and ends with
	 * your_phone at 0x7F080180. The values below 0x7F08003B belong to the abc_, com_facebook_ and
	 * common_ entries and three others listed further down.
	 */
	public static final int about = 0x7F08003B;
	public static final int action_chat_normal = 0x7F08003C;
	public static final int action_wink_normal = 0x7F08003D;
	/**
	 * Starts the stretch that begins at 0x7F08018A and runs by one in name order: add_photo
	 * 0x7F08018B, app_is_downloading 0x7F08018C, ask_for_a_photo 0x7F08018D, and so on. The last
	 * value in that order is user_profile_basics at 0x7F0801B9. A name from this stretch can sort
	 * next to one from the 0x7F08003B stretch, as add_photos shows two lines below.
	 */
	public static final int active_chat_empty_text = 0x7F08018A;
	/**
	 * add_photo (0x7F08018B) and add_photos (0x7F08003E) differ only by a trailing "s" but hold
	 * ids far apart. Swapping one for the other still compiles, so only the name tells them apart.
	 */
	public static final int add_photo = 0x7F08018B;
	public static final int add_photos = 0x7F08003E;
	public static final int add_selected = 0x7F08003F;
	public static final int added_to_favorites = 0x7F080040;
	public static final int added_to_friends = 0x7F080041;
	/**
	 * adwordrs_conversion_id (0x7F0801FC) and adwordrs_label (0x7F0801FD) continue directly after
	 * the font-family block's last value, 0x7F0801FB. From here on the high stretch keeps rising
	 * in name order: amazon_market_prefix 0x7F0801FE, app_name 0x7F0801FF,
	 * appbar_scrolling_view_behavior 0x7F080200.
	 */
	public static final int adwordrs_conversion_id = 0x7F0801FC;
	public static final int adwordrs_label = 0x7F0801FD;
	public static final int age_format = 0x7F080042;
	public static final int all = 0x7F080043;
	public static final int all_fb_photos_have_been_uploaded = 0x7F080044;
	/**
	 * Opens the stretch that starts at 0x7F0801BA, one past user_profile_basics (0x7F0801B9). It
	 * climbs in name order through browse_matches (0x7F0801BB), cant_access_camera (0x7F0801BC)
	 * and capture_avatar_title (0x7F0801BD), and closes with your_screenname at 0x7F0801EF.
	 */
	public static final int already_registered = 0x7F0801BA;
	public static final int amazon_market_prefix = 0x7F0801FE;
	public static final int antiscam_safe_dating = 0x7F080045;
	public static final int antiscam_terms = 0x7F080046;
	public static final int antiscam_warning_part1 = 0x7F080047;
	public static final int antiscam_warning_part2 = 0x7F080048;
	public static final int app_is_downloading = 0x7F08018C;
	public static final int app_name = 0x7F0801FF;
	/**
	 * Crossing from 0x7F0801FF (app_name) to 0x7F080200 is an ordinary step of one. The
	 * hexadecimal digits roll over, but no field or check in this class depends on that boundary.
	 */
	public static final int appbar_scrolling_view_behavior = 0x7F080200;
	public static final int ask_for_a_photo = 0x7F08018D;
	public static final int ask_for_a_photo_sent = 0x7F08018E;
	public static final int ask_for_a_photo_upload_photo = 0x7F08018F;
	public static final int banner_communicate = 0x7F080049;
	public static final int banner_homepage_in_a_community = 0x7F08004A;
	public static final int banner_homepage_tap_to_start = 0x7F08004B;
	public static final int banner_looking_for = 0x7F08004C;
	public static final int banner_payment_like_or_not_features = 0x7F080190;
	public static final int banner_payment_like_or_not_membership = 0x7F080191;
	/**
	 * become_full_member_to_view_it is 0x7F080201, while become_full_member_to_view_photo on the
	 * next line is 0x7F080188. Names that share a long prefix can still come from stretches
	 * hundreds of values apart, so each id has to be chosen by its full name.
	 */
	public static final int become_full_member_to_view_it = 0x7F080201;
	public static final int become_full_member_to_view_photo = 0x7F080188;
	public static final int birth_date = 0x7F08004D;
	public static final int birth_date_not_allowed = 0x7F08004E;
	public static final int block = 0x7F08004F;
	public static final int body = 0x7F080050;
	public static final int bottom_sheet_behavior = 0x7F080202;
	public static final int browse_matches = 0x7F0801BB;
	public static final int camera = 0x7F080051;
	public static final int cant_access_camera = 0x7F0801BC;
	public static final int capture_avatar_title = 0x7F0801BD;
	public static final int character_counter_pattern = 0x7F080203;
	public static final int chat_action_chat_rooms = 0x7F080052;
	public static final int chat_action_private_chats = 0x7F080053;
	public static final int chat_list_empty = 0x7F080054;
	public static final int chat_participants = 0x7F080055;
	public static final int chat_send_message = 0x7F080056;
	public static final int chatroom_empty_screenname_dummy = 0x7F080204;
	public static final int check_all = 0x7F080057;
	public static final int children = 0x7F080058;
	public static final int choose_your_gender = 0x7F0801BE;
	/**
	 * The com_facebook_ ids from com_facebook_device_auth_instructions through
	 * com_facebook_tooltip_default take 0x7F080013 through 0x7F080023, seventeen consecutive
	 * values that follow the last low abc_ id. The com_facebook_smart_ names below are numbered
	 * separately, in the 0x7F080206 range.
	 */
	public static final int com_facebook_device_auth_instructions = 0x7F080013;
	public static final int com_facebook_image_download_unknown_error = 0x7F080014;
	public static final int com_facebook_internet_permission_error_message = 0x7F080015;
	public static final int com_facebook_internet_permission_error_title = 0x7F080016;
	public static final int com_facebook_like_button_liked = 0x7F080017;
	public static final int com_facebook_like_button_not_liked = 0x7F080018;
	public static final int com_facebook_loading = 0x7F080019;
	public static final int com_facebook_loginview_cancel_action = 0x7F08001A;
	public static final int com_facebook_loginview_log_in_button = 0x7F08001B;
	public static final int com_facebook_loginview_log_in_button_long = 0x7F08001C;
	public static final int com_facebook_loginview_log_out_action = 0x7F08001D;
	public static final int com_facebook_loginview_log_out_button = 0x7F08001E;
	public static final int com_facebook_loginview_logged_in_as = 0x7F08001F;
	public static final int com_facebook_loginview_logged_in_using_facebook = 0x7F080020;
	public static final int com_facebook_send_button_text = 0x7F080021;
	public static final int com_facebook_share_button_text = 0x7F080022;
	/**
	 * com_facebook_smart_device_instructions_0 through _3 are 0x7F080206 through 0x7F080209, so
	 * index n maps to 0x7F080206 + n for these four. The "_or" entry (0x7F08020A) and the three
	 * smart_login_confirmation names (0x7F08020B to 0x7F08020D) follow in name order, because a
	 * digit sorts before a letter.
	 */
	public static final int com_facebook_smart_device_instructions_0 = 0x7F080206;
	public static final int com_facebook_smart_device_instructions_1 = 0x7F080207;
	public static final int com_facebook_smart_device_instructions_2 = 0x7F080208;
	public static final int com_facebook_smart_device_instructions_3 = 0x7F080209;
	public static final int com_facebook_smart_device_instructions_or = 0x7F08020A;
	public static final int com_facebook_smart_login_confirmation_cancel = 0x7F08020B;
	public static final int com_facebook_smart_login_confirmation_continue_as = 0x7F08020C;
	public static final int com_facebook_smart_login_confirmation_title = 0x7F08020D;
	public static final int com_facebook_tooltip_default = 0x7F080023;
	/**
	 * The seventeen common_google_play_services_ fields run from 0x7F080024 to 0x7F080034 without
	 * a gap. common_open_on_phone (0x7F080035) and the two common_signin_ fields (0x7F080036,
	 * 0x7F080037) follow them, which keeps the common_ prefix contiguous from 0x7F080024 to
	 * 0x7F080037.
	 */
	public static final int common_google_play_services_enable_button = 0x7F080024;
	public static final int common_google_play_services_enable_text = 0x7F080025;
	public static final int common_google_play_services_enable_title = 0x7F080026;
	public static final int common_google_play_services_install_button = 0x7F080027;
	public static final int common_google_play_services_install_text_phone = 0x7F080028;
	public static final int common_google_play_services_install_text_tablet = 0x7F080029;
	public static final int common_google_play_services_install_title = 0x7F08002A;
	public static final int common_google_play_services_notification_ticker = 0x7F08002B;
	public static final int common_google_play_services_unknown_issue = 0x7F08002C;
	public static final int common_google_play_services_unsupported_text = 0x7F08002D;
	public static final int common_google_play_services_unsupported_title = 0x7F08002E;
	public static final int common_google_play_services_update_button = 0x7F08002F;
	public static final int common_google_play_services_update_text = 0x7F080030;
	public static final int common_google_play_services_update_title = 0x7F080031;
	public static final int common_google_play_services_updating_text = 0x7F080032;
	public static final int common_google_play_services_updating_title = 0x7F080033;
	public static final int common_google_play_services_wear_update_text = 0x7F080034;
	public static final int common_open_on_phone = 0x7F080035;
	public static final int common_signin_button_text = 0x7F080036;
	/**
	 * common_signin_button_text_long (0x7F080037) sorts after common_signin_button_text
	 * (0x7F080036) because a shorter name that is a prefix of a longer one comes first. The same
	 * prefix rule places instagram (0x7F080234) before instagramClientId (0x7F080235) further
	 * down.
	 */
	public static final int common_signin_button_text_long = 0x7F080037;
	public static final int communications_cancel_report = 0x7F080059;
	public static final int communications_cancel_report_failed = 0x7F08005A;
	public static final int communications_chatroom_list = 0x7F08005B;
	public static final int communications_few_unread_messages = 0x7F0801BF;
	public static final int communications_one_unread_message = 0x7F0801C0;
	public static final int communications_paid_feature = 0x7F08005C;
	public static final int communications_paid_feature_check = 0x7F08005D;
	public static final int communications_paid_feature_communicate = 0x7F08005E;
	public static final int communications_paid_feature_get = 0x7F08005F;
	public static final int communications_paid_feature_view = 0x7F080060;
	public static final int communications_reported_user_text = 0x7F080061;
	public static final int communications_tap_to_upgrade = 0x7F080062;
	public static final int communications_tap_to_upgrade_read_messages = 0x7F080063;
	public static final int create_new_account = 0x7F0801C1;
	public static final int cross_imb_new_app_is_loading = 0x7F080192;
	public static final int cs_cancel_confirm_request_enter_custom_reason = 0x7F080064;
	public static final int cs_cancel_confirm_request_explanation_text = 0x7F080065;
	public static final int cs_cancel_confirm_request_no = 0x7F080066;
	public static final int cs_cancel_confirm_request_no_contacts = 0x7F080067;
	public static final int cs_cancel_confirm_request_no_full_photo = 0x7F080068;
	public static final int cs_cancel_confirm_request_no_reply = 0x7F080069;
	public static final int cs_cancel_confirm_request_no_search = 0x7F08006A;
	public static final int cs_cancel_confirm_request_title = 0x7F08006B;
	public static final int cs_custom_reason = 0x7F08006C;
	public static final int cs_hide_and_take_off_mail_yes = 0x7F08006D;
	public static final int cs_phone_cancel_complete_explanation_text = 0x7F080193;
	public static final int cs_phone_cancel_complete_title = 0x7F08006E;
	public static final int cs_phone_cancel_complete_user_id = 0x7F08006F;
	public static final int cs_take_off_mail_finish = 0x7F080070;
	public static final int deactivate_account_error = 0x7F080071;
	public static final int deactivate_account_happy = 0x7F080072;
	public static final int deactivate_account_prompt = 0x7F080073;
	public static final int deactivate_account_reminder = 0x7F080074;
	public static final int deactivate_account_sorry = 0x7F080075;
	public static final int deactivate_account_warning = 0x7F080076;
	/**
	 * define_roundedimageview holds 0x7F08020F. The nine library_roundedimageview_ fields below
	 * take 0x7F080238 through 0x7F080240, so names sharing the roundedimageview word do not sit in
	 * one numeric block.
	 */
	public static final int define_roundedimageview = 0x7F08020F;
	public static final int description = 0x7F080077;
	public static final int deselect_all = 0x7F080078;
	public static final int dialog_app_is_downloading = 0x7F080194;
	/**
	 * dialog_ask_camera_permission is 0x7F0801C2 and dialog_ask_location_permission_description is
	 * 0x7F080195. The five dialog_ask_ names after them take 0x7F080210 through 0x7F080214. One
	 * prefix can therefore span three separate numeric stretches.
	 */
	public static final int dialog_ask_camera_permission = 0x7F0801C2;
	public static final int dialog_ask_location_permission_description = 0x7F080195;
	public static final int dialog_ask_open_external_camera_permission_description = 0x7F080210;
	public static final int dialog_ask_show_recent_photos_permission_description = 0x7F080211;
	public static final int dialog_ask_use_gallery_permission_description = 0x7F080212;
	public static final int dialog_ask_user_blocked_permissions = 0x7F080213;
	public static final int dialog_ask_user_blocked_permissions_title = 0x7F080214;
	public static final int dialog_button_negative = 0x7F080079;
	public static final int dialog_button_neutral = 0x7F08007A;
	public static final int dialog_button_positive = 0x7F08007B;
	public static final int dialog_edit_description_title = 0x7F08007C;
	public static final int dialog_incorrect_password_message = 0x7F08007D;
	public static final int dialog_incorrect_password_title = 0x7F08007E;
	public static final int dialog_login_button = 0x7F08007F;
	public static final int dialog_maintenance = 0x7F080080;
	public static final int dialog_message_mail_already_registered = 0x7F080081;
	public static final int dialog_please_wait = 0x7F080082;
	public static final int dialog_please_wait_title = 0x7F080083;
	public static final int dialog_rate_app_button = 0x7F080084;
	public static final int dialog_rate_app_invite = 0x7F080085;
	public static final int dialog_rate_app_title = 0x7F080086;
	public static final int dialog_restore_password_button = 0x7F080087;
	public static final int distance_from_location = 0x7F080088;
	public static final int drawer_close = 0x7F080089;
	public static final int drawer_open = 0x7F08008A;
	public static final int drink = 0x7F08008B;
	public static final int edit_description_hint = 0x7F08008C;
	public static final int error_application_was_crashed = 0x7F08008D;
	public static final int error_choose_gender = 0x7F080196;
	public static final int error_login_email_is_empty = 0x7F080197;
	public static final int error_login_pass_and_email_is_empty = 0x7F080198;
	public static final int error_media_capture_storage = 0x7F08008E;
	public static final int error_no_network = 0x7F08008F;
	public static final int error_occurred_try_again = 0x7F080090;
	public static final int error_profile_invalid_password_length = 0x7F080091;
	public static final int error_send_flirtcast = 0x7F080092;
	public static final int error_when_try_to_get_data = 0x7F080093;
	/**
	 * facebook (0x7F080094), facebook_id (0x7F080215) and the facebook_ message ids below mix
	 * values from the 0x7F08003B, 0x7F08018A, 0x7F0801BA and high stretches. Because the values
	 * are literals, nothing here checks that an id given for one of these names is the one
	 * intended.
	 */
	public static final int facebook = 0x7F080094;
	public static final int facebook_auth_permission_declined = 0x7F080199;
	public static final int facebook_connect_button = 0x7F080095;
	public static final int facebook_id = 0x7F080215;
	public static final int facebook_photo_upload_promt_message = 0x7F0801C3;
	public static final int facebook_photos_permission_declined = 0x7F08019A;
	public static final int facebook_register_in_one_click = 0x7F0801C4;
	public static final int facebook_upload_success = 0x7F080096;
	public static final int failed_to_save_temporary_photo = 0x7F0801C5;
	public static final int favorites_empty = 0x7F080097;
	public static final int fb_choose_photos = 0x7F080098;
	public static final int fb_no_photos = 0x7F0801C6;
	public static final int female = 0x7F080099;
	public static final int flirtbomb = 0x7F08009A;
	public static final int flirtcast_cooldown_prompt = 0x7F0801C7;
	public static final int flirtcast_dialog_title = 0x7F08009B;
	public static final int funnel_screenname_title = 0x7F08009C;
	/**
	 * ga_trackingId holds 0x7F080217. It is an id like the others; the text it names is looked up
	 * through the id and does not appear in this class.
	 */
	public static final int ga_trackingId = 0x7F080217;
	public static final int gallery = 0x7F08009D;
	public static final int google_market_prefix = 0x7F08021C;
	public static final int gplus = 0x7F08021E;
	public static final int group_chat_banner_skip = 0x7F08019B;
	public static final int groupchat_banner_buy = 0x7F08019C;
	public static final int groupchat_banner_text_bottom = 0x7F0801C8;
	public static final int groupchat_banner_text_top = 0x7F08019D;
	/**
	 * The gtm_ fields run from 0x7F08021F (gtm_client_id) to 0x7F080233 (gtm_userId_tag),
	 * twenty-one consecutive values in name order. The order compares characters by code, so the
	 * mix of camelCase and underscores below decides which name gets which value.
	 */
	public static final int gtm_client_id = 0x7F08021F;
	public static final int gtm_confirmationDate_tag = 0x7F080220;
	public static final int gtm_containerId = 0x7F080221;
	/**
	 * gtm_eventAction_tag (0x7F080222) comes before gtm_event_tag (0x7F080225) because "A" (code
	 * 0x41) sorts below "_" (code 0x5F). gtm_eventCategory_tag (0x7F080223) and gtm_eventLabel_tag
	 * (0x7F080224) fall between them for the same reason.
	 */
	public static final int gtm_eventAction_tag = 0x7F080222;
	public static final int gtm_eventCategory_tag = 0x7F080223;
	public static final int gtm_eventLabel_tag = 0x7F080224;
	public static final int gtm_event_tag = 0x7F080225;
	public static final int gtm_everPaid_tag = 0x7F080226;
	public static final int gtm_gender_tag = 0x7F080227;
	public static final int gtm_landingId_tag = 0x7F080228;
	public static final int gtm_loginActionWay_tag = 0x7F080229;
	public static final int gtm_loginPlatform_tag = 0x7F08022A;
	public static final int gtm_market = 0x7F08022B;
	public static final int gtm_paidStatus_tag = 0x7F08022C;
	public static final int gtm_regActionWay_tag = 0x7F08022D;
	public static final int gtm_regPlatform_tag = 0x7F08022E;
	public static final int gtm_regSource_tag = 0x7F08022F;
	public static final int gtm_registrationDate_tag = 0x7F080230;
	public static final int gtm_screenViewName_tag = 0x7F080231;
	public static final int gtm_screen_view_tag = 0x7F080232;
	public static final int gtm_userId_tag = 0x7F080233;
	public static final int height = 0x7F08009E;
	public static final int hint_birthday = 0x7F08009F;
	public static final int hint_email = 0x7F0800A0;
	public static final int hint_password = 0x7F0800A1;
	/**
	 * The seven hint_timestamp_ fields take 0x7F080181 through 0x7F080187, starting one past
	 * your_phone (0x7F080180). hour234_ago comes before hour_ago (0x7F080182) because "2" (0x32)
	 * sorts below "_" (0x5F), and hour_ago comes before hours_ago (0x7F080183) because "_" sorts
	 * below "s" (0x73).
	 */
	public static final int hint_timestamp_hour234_ago = 0x7F080181;
	public static final int hint_timestamp_hour_ago = 0x7F080182;
	public static final int hint_timestamp_hours_ago = 0x7F080183;
	public static final int hint_timestamp_just_now = 0x7F080184;
	public static final int hint_timestamp_minutes_ago = 0x7F080185;
	public static final int hint_timestamp_today = 0x7F080186;
	public static final int hint_timestamp_yesterday = 0x7F080187;
	public static final int image_crop_please_wait = 0x7F08019E;
	public static final int image_crop_save_in_progress = 0x7F08019F;
	public static final int in_my_own_words = 0x7F0800A2;
	public static final int info = 0x7F0800A3;
	/**
	 * instagram, instagramClientId, instagramSecret and install take 0x7F080234 through 0x7F080237
	 * in that order. Like every field here, each is only an int id.
	 */
	public static final int instagram = 0x7F080234;
	public static final int instagramClientId = 0x7F080235;
	public static final int instagramSecret = 0x7F080236;
	public static final int install = 0x7F080237;
	public static final int join = 0x7F0800A4;
	/**
	 * These nine fields, from library_roundedimageview_author to
	 * library_roundedimageview_repositoryLink, are 0x7F080238 through 0x7F080240. authorWebsite
	 * (0x7F080239) follows author because the shorter prefix sorts first, and licenseId comes
	 * before repositoryLink because "l" sorts before "r".
	 */
	public static final int library_roundedimageview_author = 0x7F080238;
	public static final int library_roundedimageview_authorWebsite = 0x7F080239;
	public static final int library_roundedimageview_isOpenSource = 0x7F08023A;
	public static final int library_roundedimageview_libraryDescription = 0x7F08023B;
	public static final int library_roundedimageview_libraryName = 0x7F08023C;
	public static final int library_roundedimageview_libraryVersion = 0x7F08023D;
	public static final int library_roundedimageview_libraryWebsite = 0x7F08023E;
	public static final int library_roundedimageview_licenseId = 0x7F08023F;
	public static final int library_roundedimageview_repositoryLink = 0x7F080240;
	public static final int like_or_not_banner_button = 0x7F0800A5;
	public static final int like_or_not_banner_text = 0x7F0800A6;
	/**
	 * like_or_not_get_more_likes (0x7F080241) and like_or_not_upgrade_to_get (0x7F080242) sit in
	 * the high stretch. Most other like_or_not_ names use values from 0x7F0800A5 to 0x7F0800AA,
	 * and like_or_not_out_of_likes uses 0x7F0801C9. Code that walks a screen's ids must list them
	 * by name rather than as an offset range.
	 */
	public static final int like_or_not_get_more_likes = 0x7F080241;
	public static final int like_or_not_no_users = 0x7F0800A7;
	public static final int like_or_not_out_of_likes = 0x7F0801C9;
	public static final int like_or_not_profile = 0x7F0800A8;
	public static final int like_or_not_skip = 0x7F0800A9;
	public static final int like_or_not_upgrade_to_get = 0x7F080242;
	public static final int like_or_not_vote = 0x7F0800AA;
	public static final int living = 0x7F0800AB;
	public static final int loading = 0x7F0800AC;
	public static final int loading_wait = 0x7F0800AD;
	public static final int location = 0x7F0800AE;
	public static final int login_dialog_screenname_hint = 0x7F0800AF;
	public static final int login_login_hint = 0x7F0801A0;
	public static final int login_mail_hint = 0x7F0800B0;
	public static final int login_new_forgot_password = 0x7F0800B1;
	public static final int login_phone_hint = 0x7F0800B2;
	public static final int login_reminder_message = 0x7F0800B3;
	public static final int login_with_email = 0x7F0800B4;
	public static final int looking_for = 0x7F0800B5;
	public static final int looking_for_banner_button_text = 0x7F0800B6;
	public static final int looking_for_city = 0x7F0800B7;
	public static final int male = 0x7F0800B8;
	public static final int marital_status = 0x7F0800B9;
	public static final int match_age = 0x7F0800BA;
	public static final int matched = 0x7F0800BB;
	public static final int matches = 0x7F0800BC;
	public static final int matches_list_empty = 0x7F0800BD;
	public static final int matches_list_empty_button = 0x7F0800BE;
	public static final int message = 0x7F0800BF;
	public static final int message_status_feature_prompt = 0x7F0801CA;
	/**
	 * messenger_send_button_text holds 0x7F080038, right after common_signin_button_text_long
	 * (0x7F080037). Together with search_menu_title (0x7F080039) and
	 * status_bar_notification_info_overflow (0x7F08003A), it completes the values 0x7F080000 to
	 * 0x7F08003A.
	 */
	public static final int messenger_send_button_text = 0x7F080038;
	public static final int miles_from = 0x7F0800C0;
	public static final int more = 0x7F0800C1;
	public static final int navigation_chat = 0x7F0800C2;
	public static final int navigation_favorites = 0x7F0800C3;
	public static final int navigation_notification_center = 0x7F0800C4;
	public static final int navigation_profile = 0x7F0800C5;
	public static final int navigation_search = 0x7F0800C6;
	public static final int next_step = 0x7F0800C7;
	public static final int no = 0x7F0800C8;
	public static final int no_billing_history = 0x7F0800C9;
	public static final int no_more_photos_available = 0x7F0800CA;
	public static final int no_one_liked = 0x7F0800CB;
	public static final int no_one_liked_bottom = 0x7F0801A1;
	public static final int no_one_liked_start_search = 0x7F0801A2;
	/**
	 * A single notification's parts can come from different stretches. The ask_for_photo body is
	 * 0x7F0801A3 and its ticker 0x7F0801A4, but its title (0x7F080243, three lines down) is in the
	 * high stretch. The same split holds for ask_photo_uploaded, whose body and ticker are
	 * 0x7F0801A5 and 0x7F0801A6 and whose title is 0x7F080244.
	 */
	public static final int notification_ask_for_photo_body = 0x7F0801A3;
	public static final int notification_ask_for_photo_ticker = 0x7F0801A4;
	public static final int notification_ask_for_photo_title = 0x7F080243;
	public static final int notification_ask_photo_uploaded_body = 0x7F0801A5;
	public static final int notification_ask_photo_uploaded_ticker = 0x7F0801A6;
	public static final int notification_ask_photo_uploaded_title = 0x7F080244;
	public static final int notification_birthday_empty = 0x7F0800CC;
	public static final int notification_birthday_not_allowed = 0x7F0800CD;
	public static final int notification_center_type_ask_for_photo = 0x7F0801A7;
	public static final int notification_connecting = 0x7F0800CE;
	public static final int notification_email_only = 0x7F0800CF;
	public static final int notification_email_or_phone_only = 0x7F0800D0;
	public static final int notification_list_body_ask_for_a_photo = 0x7F0801A8;
	public static final int notification_list_body_ask_for_photo_uploaded = 0x7F0801A9;
	public static final int notification_list_body_visitor = 0x7F0800D1;
	public static final int notification_list_body_wink = 0x7F0800D2;
	public static final int notification_list_empty = 0x7F0800D3;
	public static final int notification_mail_body_multiple_message = 0x7F0800D4;
	/**
	 * notification_mail_title_multiple_message (0x7F080245) and
	 * notification_mail_title_single_message (0x7F080246) pair with
	 * notification_mail_body_multiple_message at 0x7F0800D4. Picking the single or multiple form
	 * is left to the code that reads these ids, since this class holds only the numbers.
	 */
	public static final int notification_mail_title_multiple_message = 0x7F080245;
	public static final int notification_mail_title_single_message = 0x7F080246;
	public static final int notification_network_connection_lost = 0x7F0800D5;
	public static final int notification_not_accessible = 0x7F0800D6;
	public static final int notification_password_length = 0x7F0800D7;
	public static final int notification_please_enter_location = 0x7F080247;
	public static final int notification_please_enter_screenname = 0x7F0800D8;
	public static final int notification_settings_asks_for_photo = 0x7F0801AA;
	public static final int notification_settings_asks_for_photo_uploaded = 0x7F0801AB;
	public static final int notification_settings_email_admin_alerts = 0x7F0800D9;
	public static final int notification_settings_email_personal_alerts = 0x7F0800DA;
	public static final int notification_settings_email_site_offers = 0x7F0800DB;
	public static final int notification_settings_group_activity = 0x7F0800DC;
	public static final int notification_settings_group_social = 0x7F0800DD;
	public static final int notification_settings_like = 0x7F0800DE;
	public static final int notification_settings_mail = 0x7F0800DF;
	public static final int notification_settings_visitor = 0x7F0800E0;
	public static final int notification_settings_wink = 0x7F0800E1;
	public static final int notification_visit_body_multiple_message = 0x7F0800E2;
	public static final int notification_visitor_body = 0x7F0800E3;
	public static final int notification_visitor_ticker = 0x7F0800E4;
	public static final int notification_visitor_title = 0x7F080248;
	public static final int notification_wink_body = 0x7F0800E5;
	public static final int notification_wink_body_multiple_message = 0x7F0800E6;
	public static final int notification_wink_ticker = 0x7F0800E7;
	public static final int notification_wink_title = 0x7F080249;
	public static final int now_we_will_find = 0x7F0801CB;
	public static final int ok = 0x7F0800E8;
	public static final int or = 0x7F0800E9;
	public static final int or_separator = 0x7F0800EA;
	public static final int or_use_to_sign_up = 0x7F0800EB;
	public static final int orientation = 0x7F0800EC;
	public static final int other = 0x7F0801CC;
	/**
	 * The payment_ names interleave three stretches. payment_alternative_contact_us starts the
	 * high one at 0x7F08024A, while payment_banner_button_text (0x7F0800ED) and the
	 * payment_history_ fields (0x7F0800EF to 0x7F0800F7) come from the low one.
	 * payment_is_in_progress (0x7F0801CD) comes from the 0x7F0801BA stretch.
	 */
	public static final int payment_alternative_contact_us = 0x7F08024A;
	public static final int payment_back_to_site = 0x7F08024B;
	public static final int payment_badge_special = 0x7F08024C;
	public static final int payment_banner_button_text = 0x7F0800ED;
	public static final int payment_banner_search_text = 0x7F0800EE;
	/**
	 * payment_banner_search_text_split (0x7F08024D) follows payment_banner_search_text
	 * (0x7F0800EE) in the source. Their values are unrelated, because the longer name belongs to
	 * the high stretch.
	 */
	public static final int payment_banner_search_text_split = 0x7F08024D;
	public static final int payment_copyright = 0x7F08024E;
	public static final int payment_day = 0x7F08024F;
	public static final int payment_error_unfortunately = 0x7F080250;
	public static final int payment_failed = 0x7F080251;
	public static final int payment_features_continue = 0x7F080252;
	public static final int payment_history_billing_history = 0x7F0800EF;
	public static final int payment_history_cancel_billing = 0x7F0800F0;
	public static final int payment_history_membership_expiry = 0x7F0800F1;
	public static final int payment_history_membership_subscriber = 0x7F0800F2;
	public static final int payment_history_status_free = 0x7F0800F3;
	public static final int payment_history_status_paid = 0x7F0800F4;
	public static final int payment_history_status_title = 0x7F0800F5;
	public static final int payment_history_status_undefined = 0x7F0800F6;
	public static final int payment_history_title = 0x7F0800F7;
	public static final int payment_is_in_progress = 0x7F0801CD;
	public static final int payment_is_successful = 0x7F080253;
	public static final int payment_month = 0x7F080254;
	public static final int payment_our_credit_hotline = 0x7F080255;
	public static final int payment_pay_by_phone = 0x7F080256;
	public static final int payment_policy = 0x7F080257;
	public static final int payment_prompt_from_big_photo = 0x7F080258;
	public static final int payment_prompt_from_chat = 0x7F080259;
	public static final int payment_prompt_from_chat_read = 0x7F08025A;
	public static final int payment_prompt_from_chat_write = 0x7F08025B;
	public static final int payment_prompt_from_looking_for = 0x7F08025C;
	public static final int payment_prompt_from_more_photo = 0x7F08025D;
	public static final int payment_prompt_from_search = 0x7F08025E;
	public static final int payment_prompt_from_side_menu = 0x7F08025F;
	public static final int payment_prompt_from_who_liked_me = 0x7F080260;
	public static final int payment_provide_user_id = 0x7F080261;
	public static final int payment_subscription_will_be_extended = 0x7F080262;
	public static final int payment_three_day_period_will_convert = 0x7F080263;
	public static final int payment_total_prompt = 0x7F080264;
	public static final int payment_try_again = 0x7F080265;
	public static final int payment_we_reply_all_emails = 0x7F080266;
	public static final int payment_what_are_features = 0x7F080267;
	public static final int payment_will_be_shown_as = 0x7F080268;
	/**
	 * phoenix_billing_policy (0x7F080269), phoenix_privacy (0x7F08026A), phoenix_safe_dating
	 * (0x7F08026B) and phoenix_terms (0x7F08026C) continue the high stretch after
	 * payment_will_be_shown_as (0x7F080268). The four phoenix_push_ names take 0x7F0800F8 through
	 * 0x7F0800FB.
	 */
	public static final int phoenix_billing_policy = 0x7F080269;
	public static final int phoenix_privacy = 0x7F08026A;
	public static final int phoenix_push_mail_message = 0x7F0800F8;
	public static final int phoenix_push_match = 0x7F0800F9;
	public static final int phoenix_push_view = 0x7F0800FA;
	public static final int phoenix_push_wink = 0x7F0800FB;
	public static final int phoenix_safe_dating = 0x7F08026B;
	public static final int phoenix_terms = 0x7F08026C;
	public static final int photo_motivation_photo_not_approved = 0x7F0801CE;
	public static final int photo_motivation_upload_photo = 0x7F0801CF;
	public static final int photo_removed = 0x7F0800FC;
	public static final int photo_setted_as_main = 0x7F0800FD;
	public static final int photo_upload_failed = 0x7F0801D0;
	public static final int photo_upload_motivation_flirtbomb = 0x7F0800FE;
	public static final int private_chat_cancel = 0x7F0801AC;
	public static final int private_chat_delete = 0x7F0801AD;
	public static final int private_chat_turn_on_safe_mode = 0x7F0801AE;
	public static final int profession = 0x7F0801AF;
	public static final int property_title_build = 0x7F0800FF;
	public static final int property_title_children = 0x7F080100;
	public static final int property_title_drink = 0x7F080101;
	public static final int property_title_education = 0x7F080102;
	public static final int property_title_ethnicity = 0x7F080103;
	public static final int property_title_eye_color = 0x7F080104;
	public static final int property_title_family_status = 0x7F080105;
	public static final int property_title_hair_color = 0x7F080106;
	public static final int property_title_height = 0x7F080107;
	public static final int property_title_income = 0x7F080108;
	public static final int property_title_orientation = 0x7F080109;
	public static final int property_title_piercing = 0x7F08010A;
	public static final int property_title_religion = 0x7F08010B;
	public static final int property_title_smoker = 0x7F08010C;
	public static final int property_title_tattoos = 0x7F08010D;
	public static final int property_title_weight = 0x7F08010E;
	public static final int quiz_skip = 0x7F0801D1;
	public static final int registration_attempt_denied = 0x7F08010F;
	public static final int registration_reminder_message = 0x7F080110;
	public static final int registration_terms = 0x7F080111;
	public static final int registration_terms_p1 = 0x7F080112;
	public static final int registration_terms_p2 = 0x7F0801D2;
	public static final int registration_terms_privacy_policy = 0x7F0801D3;
	public static final int registration_title = 0x7F0801D4;
	public static final int remove_photo = 0x7F080113;
	/**
	 * Source order and value order disagree here. removed_from_fvorites is listed first with
	 * 0x7F080115, and removed_from_friends is listed second with the lower 0x7F080114, so these
	 * two names must be looked up one by one.
	 */
	public static final int removed_from_fvorites = 0x7F080115;
	public static final int removed_from_friends = 0x7F080114;
	public static final int report = 0x7F080116;
	public static final int report_user_button = 0x7F080117;
	public static final int report_user_dialog_cancelled_text = 0x7F080118;
	public static final int report_user_dialog_message_too_short = 0x7F0801D5;
	public static final int report_user_dialog_reported_button_cancel = 0x7F080119;
	public static final int report_user_dialog_reported_button_continue = 0x7F08011A;
	public static final int report_user_dialog_reported_previous_reason = 0x7F08011B;
	public static final int report_user_dialog_reported_title = 0x7F08011C;
	public static final int report_user_dialog_reported_want_change = 0x7F08011D;
	public static final int report_user_dialog_success_text = 0x7F08011E;
	public static final int report_user_dialog_success_title = 0x7F08011F;
	public static final int report_user_explanation = 0x7F080120;
	public static final int report_user_header = 0x7F080121;
	public static final int restore_password_title = 0x7F08026D;
	public static final int retrive_password = 0x7F080122;
	public static final int safe_mode_basic = 0x7F0801B0;
	public static final int safe_mode_basic_description = 0x7F0801B1;
	public static final int safe_mode_full = 0x7F0801B2;
	public static final int safe_mode_full_description = 0x7F0801B3;
	public static final int safe_mode_off = 0x7F0801B4;
	public static final int safe_mode_off_description = 0x7F0801B5;
	public static final int safe_mode_title = 0x7F0801B6;
	public static final int screenname = 0x7F080123;
	public static final int search_advanced = 0x7F080124;
	public static final int search_advanced_params = 0x7F080125;
	public static final int search_criteria_looking_for = 0x7F080126;
	/**
	 * search_distance_100 (0x7F08026E) precedes search_distance_25 (0x7F08026F) and
	 * search_distance_50 (0x7F080270). The names sort as text, and "1" sorts below "2" and "5".
	 * The ids therefore rise in the text order 100, 25, 50, not in order of distance.
	 */
	public static final int search_distance_100 = 0x7F08026E;
	public static final int search_distance_25 = 0x7F08026F;
	public static final int search_distance_50 = 0x7F080270;
	public static final int search_is_new = 0x7F080127;
	public static final int search_menu_title = 0x7F080039;
	public static final int search_online = 0x7F080128;
	public static final int search_only = 0x7F080129;
	public static final int search_other_location_hint = 0x7F08012A;
	public static final int search_params_advanced_label = 0x7F08012B;
	public static final int search_result_text_no_users = 0x7F08012C;
	public static final int search_title = 0x7F08012D;
	public static final int search_user_age = 0x7F08012E;
	public static final int search_user_detailed_results = 0x7F08012F;
	public static final int search_user_gender = 0x7F080130;
	public static final int search_user_short_results = 0x7F080131;
	public static final int select_all = 0x7F080132;
	public static final int self_profile_photo_from_gallery = 0x7F080133;
	public static final int self_profile_photo_remove = 0x7F080134;
	public static final int self_profile_photo_set_main = 0x7F080135;
	public static final int self_profile_photo_take_new = 0x7F080136;
	public static final int self_profile_photo_upload_failed = 0x7F080137;
	public static final int self_profile_photo_upload_title = 0x7F080138;
	public static final int self_profile_property_not_given = 0x7F080139;
	public static final int send_flirtcast = 0x7F08013A;
	public static final int send_photo_always_show_photos = 0x7F0801D6;
	public static final int send_photo_blocked_user = 0x7F0801D7;
	public static final int send_photo_cant_view_photos_from_chat = 0x7F0801D8;
	public static final int send_photo_disclaimer = 0x7F0801D9;
	public static final int send_photo_open = 0x7F0801DA;
	public static final int send_photo_reported_user = 0x7F0801DB;
	public static final int send_photo_save_to_profile = 0x7F0801DC;
	public static final int send_photo_up_to_view = 0x7F0801DD;
	public static final int send_photo_up_to_view_button = 0x7F0801DE;
	public static final int send_photo_upgrade_banner_features = 0x7F0801DF;
	public static final int send_photo_upgrade_banner_membership = 0x7F0801E0;
	public static final int send_photo_user_sent_photo = 0x7F0801E1;
	public static final int sender_send = 0x7F08013B;
	public static final int sender_text_hint = 0x7F08013C;
	/**
	 * server_url, server_url_for_intercept, server_url_live and server_url_rel take 0x7F080271
	 * through 0x7F080274. Each is an id for a string, and which of them a caller reads is decided
	 * outside this class.
	 */
	public static final int server_url = 0x7F080271;
	public static final int server_url_for_intercept = 0x7F080272;
	public static final int server_url_live = 0x7F080273;
	public static final int server_url_rel = 0x7F080274;
	public static final int settings = 0x7F08013D;
	public static final int settings_billing_history = 0x7F08013E;
	public static final int settings_blacklist = 0x7F08013F;
	public static final int settings_blacklist_empty = 0x7F080140;
	public static final int settings_change_password = 0x7F080141;
	public static final int settings_change_password_button = 0x7F080142;
	public static final int settings_change_screen_name = 0x7F080143;
	public static final int settings_contact_us = 0x7F080144;
	public static final int settings_contact_us_description = 0x7F080145;
	public static final int settings_contact_us_empty_body = 0x7F080146;
	public static final int settings_contact_us_header = 0x7F080147;
	public static final int settings_contact_us_section = 0x7F080148;
	public static final int settings_contact_us_section_prompt = 0x7F080149;
	public static final int settings_contact_us_send_success = 0x7F08014A;
	public static final int settings_contact_us_subject = 0x7F08014B;
	public static final int settings_contact_us_subject_prompt = 0x7F08014C;
	public static final int settings_current_password = 0x7F0801B7;
	public static final int settings_deactivate_account = 0x7F08014D;
	public static final int settings_email_notifications = 0x7F08014E;
	public static final int settings_log_out = 0x7F08014F;
	public static final int settings_new_password = 0x7F080150;
	public static final int settings_notifications = 0x7F080151;
	public static final int settings_passwords_not_match = 0x7F080152;
	public static final int settings_profile_screenname_success = 0x7F080153;
	public static final int settings_retype_new_password = 0x7F080154;
	public static final int settings_save_profile_success = 0x7F080155;
	public static final int settings_terms_and_conditions = 0x7F080156;
	public static final int settings_update_profile_hint = 0x7F080157;
	public static final int settings_update_profile_subtitle = 0x7F080158;
	public static final int settings_update_profile_title = 0x7F080159;
	public static final int side_navigation_activities = 0x7F08015A;
	public static final int side_navigation_chat_room = 0x7F08015B;
	public static final int side_navigation_chats = 0x7F0801E2;
	public static final int side_navigation_communications = 0x7F08015C;
	public static final int side_navigation_feedback = 0x7F08015D;
	public static final int side_navigation_friends = 0x7F08015E;
	public static final int side_navigation_home = 0x7F08015F;
	public static final int side_navigation_like_or_not = 0x7F080160;
	public static final int side_navigation_matches = 0x7F080161;
	public static final int side_navigation_profile = 0x7F080162;
	public static final int side_navigation_search_params = 0x7F080163;
	public static final int side_navigation_settings = 0x7F080164;
	public static final int side_navigation_who_liked_me = 0x7F080165;
	public static final int sign_in = 0x7F080166;
	public static final int sign_up_with_gplus = 0x7F080275;
	public static final int smoke = 0x7F080167;
	public static final int start_bottom_text = 0x7F080168;
	public static final int start_bottom_text_simple = 0x7F0801E3;
	public static final int start_search = 0x7F080169;
	public static final int start_searching = 0x7F08016A;
	public static final int start_title = 0x7F08016B;
	/**
	 * status_bar_notification_info_overflow holds 0x7F08003A, the top of the contiguous 0x7F080000
	 * to 0x7F08003A block. about, at 0x7F08003B, is the next value.
	 */
	public static final int status_bar_notification_info_overflow = 0x7F08003A;
	public static final int take_quiz = 0x7F0801E4;
	public static final int tap_to_exit = 0x7F08016C;
	/**
	 * tap_to_unlock_photo (0x7F080189) and become_full_member_to_view_photo (0x7F080188) fill the
	 * two values between the last hint_timestamp_ id (0x7F080187) and active_chat_empty_text
	 * (0x7F08018A).
	 */
	public static final int tap_to_unlock_photo = 0x7F080189;
	public static final int try_again = 0x7F080276;
	public static final int tutorial_skip = 0x7F0801E5;
	public static final int tutorial_step_communicate_free_description = 0x7F0801E6;
	public static final int tutorial_step_communicate_free_title = 0x7F0801E7;
	public static final int tutorial_step_powerful_search_description = 0x7F0801E8;
	public static final int tutorial_step_powerful_search_title = 0x7F0801E9;
	public static final int unblock = 0x7F08016D;
	public static final int update_app_motivation = 0x7F0801B8;
	public static final int upload_photo = 0x7F08016E;
	public static final int use_to_sign_up = 0x7F0801EA;
	public static final int user_list_item_gender_female = 0x7F08016F;
	public static final int user_list_item_gender_male = 0x7F080170;
	public static final int user_profile_activity_add_to_blacklist_toast = 0x7F080171;
	public static final int user_profile_activity_favorite = 0x7F080172;
	public static final int user_profile_activity_friend = 0x7F080173;
	public static final int user_profile_activity_mail = 0x7F080174;
	public static final int user_profile_activity_remove_from_blacklist_toast = 0x7F080175;
	public static final int user_profile_activity_remove_from_favorite = 0x7F080176;
	public static final int user_profile_basics = 0x7F0801B9;
	public static final int user_profile_photos = 0x7F080177;
	public static final int want_to_get_more_attention = 0x7F080178;
	public static final int want_to_get_more_attention_add_photo = 0x7F080179;
	public static final int want_to_get_more_attention_short = 0x7F0801EB;
	public static final int who_like_me_overlay = 0x7F0801EC;
	public static final int who_liked_me = 0x7F08017A;
	public static final int wink = 0x7F08017B;
	public static final int wink_not_sent_content = 0x7F08017C;
	public static final int wink_sent_content = 0x7F08017D;
	public static final int yes = 0x7F08017E;
	/**
	 * Highest value in the table, 0x7F080277, which makes the range 0x7F080000 to 0x7F080277 hold
	 * 632 possible values. With 624 fields declared, at least eight values in that range are held
	 * by no field.
	 */
	public static final int you_ve_got_a_photo = 0x7F080277;
	public static final int your_birthday = 0x7F0801ED;
	public static final int your_email = 0x7F08017F;
	public static final int your_login_details = 0x7F0801EE;
	/**
	 * your_phone (0x7F080180) is the top of the stretch that began with about at 0x7F08003B. The
	 * next value, 0x7F080181, belongs to hint_timestamp_hour234_ago.
	 */
	public static final int your_phone = 0x7F080180;
	/**
	 * your_screenname (0x7F0801EF) closes the stretch that began with already_registered at
	 * 0x7F0801BA. The next value, 0x7F0801F0, is abc_font_family_body_1_material, listed near the
	 * top of the class.
	 */
	public static final int your_screenname = 0x7F0801EF;
}
