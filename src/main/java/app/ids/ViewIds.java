/*
 * Holds integer identifiers, one public static final int per named view, action or layout value,
 * and has no methods of its own. Most fields carry a literal: hexadecimal in two stretches and
 * decimal elsewhere. Java treats each literal field as a compile-time constant and copies its
 * value into every class that reads it. The other fields are declared blank and get their values
 * in the static block at the end, which copies the matching R.id field when ViewIds is
 * initialized. Values mostly rise in declaration order, but they are not contiguous, so callers
 * should refer to fields by name.
 */
package app.ids;

/**
 * Resource ID constants for views, actions and layouts.
 */
public final class ViewIds {
  /**
   * Every hexadecimal literal in this opening run starts with 0x7f09. All of them are therefore
   * positive ints, well below Integer.MAX_VALUE (0x7fffffff). Names are in character-code order,
   * which puts capitalised names such as BOTTOM_END through Up ahead of the first lowercase name,
   * accelerate.
   */
  public static final int BOTTOM_END               = 0x7f090001;
  public static final int BOTTOM_START             = 0x7f090002;
  /**
   * Backward (0x7f090003) and the lowercase backward declared further down (2131296721) are two
   * separate fields, because Java names are case-sensitive. Using the wrong one still compiles but
   * yields a different identifier.
   */
  public static final int Backward                 = 0x7f090003;
  /**
   * The four BaseQuickAdapter_ names take 0x7f090004 to 0x7f090007. They sort after Backward
   * because the third characters compare 'c' with 's'.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090004;
  public static final int BaseQuickAdapter_dragging_support = 0x7f090005;
  public static final int BaseQuickAdapter_swiping_support = 0x7f090006;
  public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;
  /**
   * Down is 0x7f090009 while the field above holds 0x7f090007, and no literal in the class uses
   * 0x7f090008. Code that steps from one identifier to the next by adding one would land on a
   * value that no literal here holds.
   */
  public static final int Down                     = 0x7f090009;
  /**
   * FILL (0x7f09000a) is distinct from the lowercase fill (2131297837) declared later; case alone
   * separates the two.
   */
  public static final int FILL                     = 0x7f09000a;
  /**
   * FixedBehind is 0x7f09000c, one value past 0x7f09000b, which no literal uses. The distance
   * between neighbouring fields is not fixed at one.
   */
  public static final int FixedBehind              = 0x7f09000c;
  public static final int FixedFront               = 0x7f09000d;
  /**
   * Forward (0x7f09000e) and the lowercase forward (2131297932) are separate fields with unrelated
   * values.
   */
  public static final int Forward                  = 0x7f09000e;
  /**
   * Left (0x7f09000f) is a different field from the lowercase left (2131298601) declared much
   * later.
   */
  public static final int Left                     = 0x7f09000f;
  /**
   * MatchLayout is 0x7f090011 although Left holds 0x7f09000f; the value between them belongs to no
   * literal in this class.
   */
  public static final int MatchLayout              = 0x7f090011;
  /**
   * NO_DEBUG precedes None because the second characters compare 'O' (79) against 'o' (111).
   * Letter case, not meaning, fixes the order here.
   */
  public static final int NO_DEBUG                 = 0x7f090012;
  /**
   * None (0x7f090013) is not the lowercase none, which is 0x7f090b79 in the second hexadecimal
   * stretch.
   */
  public static final int None                     = 0x7f090013;
  /**
   * Right (0x7f090014) is distinct from the lowercase right (0x7f090ca1).
   */
  public static final int Right                    = 0x7f090014;
  /**
   * SHOW_ALL is 0x7f090016, one past 0x7f090015, which no literal uses. SHOW_ALL, SHOW_PATH and
   * SHOW_PROGRESS then run consecutively from 0x7f090016 to 0x7f090018.
   */
  public static final int SHOW_ALL                 = 0x7f090016;
  public static final int SHOW_PATH                = 0x7f090017;
  public static final int SHOW_PROGRESS            = 0x7f090018;
  public static final int STROKE                   = 0x7f090019;
  /**
   * Scale is 0x7f09001b, passing over 0x7f09001a. It is not the lowercase scale, which is
   * 2131299734.
   */
  public static final int Scale                    = 0x7f09001b;
  public static final int TOP_END                  = 0x7f09001c;
  public static final int TOP_START                = 0x7f09001d;
  public static final int Translate                = 0x7f09001e;
  /**
   * Up is the last capitalised name in this run. The lowercase up (2131300195) is a separate
   * field.
   */
  public static final int Up                       = 0x7f09001f;
  /**
   * accelerate (0x7f090020) is the first all-lowercase name. Every lowercase first letter has a
   * higher character code than any capital, so it follows Up directly.
   */
  public static final int accelerate               = 0x7f090020;
  public static final int accessibility_action_clickable_span = 0x7f090021;
  /**
   * The numbered accessibility_custom_action fields take values in text order of their names, not
   * numeric order. _0 is 0x7f090022 and _1 is 0x7f090023, then _10 to _19 take 0x7f090024 to
   * 0x7f09002d. So a suffix number cannot be turned into a value by adding it to a base.
   */
  public static final int accessibility_custom_action_0 = 0x7f090022;
  public static final int accessibility_custom_action_1 = 0x7f090023;
  public static final int accessibility_custom_action_10 = 0x7f090024;
  public static final int accessibility_custom_action_11 = 0x7f090025;
  public static final int accessibility_custom_action_12 = 0x7f090026;
  public static final int accessibility_custom_action_13 = 0x7f090027;
  public static final int accessibility_custom_action_14 = 0x7f090028;
  public static final int accessibility_custom_action_15 = 0x7f090029;
  public static final int accessibility_custom_action_16 = 0x7f09002a;
  public static final int accessibility_custom_action_17 = 0x7f09002b;
  public static final int accessibility_custom_action_18 = 0x7f09002c;
  public static final int accessibility_custom_action_19 = 0x7f09002d;
  /**
   * Worked example of the text ordering: _2 is 0x7f09002e, eleven above _1 (0x7f090023), because
   * the ten names _10 to _19 sort between them.
   */
  public static final int accessibility_custom_action_2 = 0x7f09002e;
  public static final int accessibility_custom_action_20 = 0x7f09002f;
  public static final int accessibility_custom_action_21 = 0x7f090030;
  public static final int accessibility_custom_action_22 = 0x7f090031;
  public static final int accessibility_custom_action_23 = 0x7f090032;
  public static final int accessibility_custom_action_24 = 0x7f090033;
  public static final int accessibility_custom_action_25 = 0x7f090034;
  public static final int accessibility_custom_action_26 = 0x7f090035;
  public static final int accessibility_custom_action_27 = 0x7f090036;
  public static final int accessibility_custom_action_28 = 0x7f090037;
  public static final int accessibility_custom_action_29 = 0x7f090038;
  public static final int accessibility_custom_action_3 = 0x7f090039;
  public static final int accessibility_custom_action_30 = 0x7f09003a;
  public static final int accessibility_custom_action_31 = 0x7f09003b;
  /**
   * _4 (0x7f09003c) follows _31 (0x7f09003b), and the run ends at _9 (0x7f090041). The 32 fields
   * _0 to _31 therefore fill 0x7f090022 to 0x7f090041 without skipping a value.
   */
  public static final int accessibility_custom_action_4 = 0x7f09003c;
  public static final int accessibility_custom_action_5 = 0x7f09003d;
  public static final int accessibility_custom_action_6 = 0x7f09003e;
  public static final int accessibility_custom_action_7 = 0x7f09003f;
  public static final int accessibility_custom_action_8 = 0x7f090040;
  public static final int accessibility_custom_action_9 = 0x7f090041;
  /**
   * account_logout_btn (0x7f090042) and activity_account_logout_btn (0x7f090063) are different
   * fields despite the shared words.
   */
  public static final int account_logout_btn        = 0x7f090042;
  /**
   * action0, actionDown and actionUp sit before action_bar because the digit '0' and the capitals
   * 'D' and 'U' have lower character codes than the underscore.
   */
  public static final int action                   = 0x7f090043;
  public static final int action0                  = 0x7f090044;
  public static final int actionDown               = 0x7f090045;
  public static final int actionDownUp             = 0x7f090046;
  public static final int actionUp                 = 0x7f090047;
  /**
   * The eight action_bar names run consecutively from 0x7f090048 (action_bar) to 0x7f09004f
   * (action_bar_title).
   */
  public static final int action_bar               = 0x7f090048;
  public static final int action_bar_activity_content = 0x7f090049;
  public static final int action_bar_container     = 0x7f09004a;
  public static final int action_bar_right_clickable_textview = 0x7f09004b;
  public static final int action_bar_root          = 0x7f09004c;
  public static final int action_bar_spinner       = 0x7f09004d;
  public static final int action_bar_subtitle      = 0x7f09004e;
  public static final int action_bar_title         = 0x7f09004f;
  public static final int action_container         = 0x7f090050;
  public static final int action_context_bar       = 0x7f090051;
  public static final int action_divider           = 0x7f090052;
  public static final int action_image             = 0x7f090053;
  public static final int action_menu_divider      = 0x7f090054;
  public static final int action_menu_presenter    = 0x7f090055;
  public static final int action_mode_bar          = 0x7f090056;
  public static final int action_mode_bar_stub     = 0x7f090057;
  public static final int action_mode_close_button = 0x7f090058;
  public static final int action_text              = 0x7f090059;
  /**
   * actions (0x7f09005a) comes after every action_ name because 's' (115) is above '_' (95).
   * actionsLayout (0x7f09005b) precedes actions_page_indicator (0x7f09005c) for the same kind of
   * reason.
   */
  public static final int actions                  = 0x7f09005a;
  public static final int actionsLayout            = 0x7f09005b;
  public static final int actions_page_indicator   = 0x7f09005c;
  /**
   * The activity_ names start here at 0x7f09005d and continue to activity_webview at 0x7f090158,
   * with some values passed over.
   */
  public static final int activity_about_app_code_conduct = 0x7f09005d;
  public static final int activity_about_app_privacy_policy = 0x7f09005e;
  public static final int activity_about_app_user_privacy = 0x7f09005f;
  public static final int activity_about_app_user_title = 0x7f090060;
  /**
   * activity_account (0x7f090061) comes right before activity_account_logout (0x7f090062), since a
   * name that is a prefix of another sorts first.
   */
  public static final int activity_account         = 0x7f090061;
  public static final int activity_account_logout  = 0x7f090062;
  public static final int activity_account_logout_btn = 0x7f090063;
  public static final int activity_account_logout_get_code = 0x7f090064;
  public static final int activity_account_logout_input = 0x7f090065;
  public static final int activity_account_logout_title = 0x7f090066;
  public static final int activity_account_safety_logo = 0x7f090067;
  public static final int activity_account_safety_text = 0x7f090068;
  public static final int activity_all_detail_content_viewpager = 0x7f090069;
  public static final int activity_all_detail_title_layout = 0x7f09006a;
  public static final int activity_appface_auth_btn = 0x7f09006b;
  public static final int activity_appface_auth_cancel_btn = 0x7f09006c;
  public static final int activity_appface_auth_update_appface_btn = 0x7f09006d;
  public static final int activity_areacode_icon   = 0x7f09006e;
  public static final int activity_areacode_index_view = 0x7f09006f;
  public static final int activity_areacode_input  = 0x7f090070;
  public static final int activity_areacode_recycler_view = 0x7f090071;
  public static final int activity_areacode_search_recycler_view = 0x7f090072;
  public static final int activity_attention_btn_ok = 0x7f090073;
  public static final int activity_attention_recycler = 0x7f090074;
  public static final int activity_attention_tv_skip = 0x7f090075;
  public static final int activity_attention_tv_tips = 0x7f090076;
  public static final int activity_attention_tv_welcome = 0x7f090077;
  /**
   * The nine activity_basic_userinfo_ubikv_ fields are consecutive, from 0x7f090078 (birthday) to
   * 0x7f090080 (occupation). activity_basic_userinfo_voice_layout follows at 0x7f090081.
   */
  public static final int activity_basic_userinfo_ubikv_birthday = 0x7f090078;
  public static final int activity_basic_userinfo_ubikv_body_weight = 0x7f090079;
  public static final int activity_basic_userinfo_ubikv_emotion = 0x7f09007a;
  public static final int activity_basic_userinfo_ubikv_height = 0x7f09007b;
  public static final int activity_basic_userinfo_ubikv_income = 0x7f09007c;
  public static final int activity_basic_userinfo_ubikv_intro = 0x7f09007d;
  public static final int activity_basic_userinfo_ubikv_intro_info = 0x7f09007e;
  public static final int activity_basic_userinfo_ubikv_name = 0x7f09007f;
  public static final int activity_basic_userinfo_ubikv_occupation = 0x7f090080;
  public static final int activity_basic_userinfo_voice_layout = 0x7f090081;
  public static final int activity_certification_info = 0x7f090082;
  public static final int activity_chooser_view_content = 0x7f090083;
  public static final int activity_edit_picture_item_add_view = 0x7f090084;
  public static final int activity_edit_picture_item_icon = 0x7f090085;
  /**
   * activity_family_edit_name_shadow is 0x7f09008c while the literal above is 0x7f090085. The
   * activity_family_create and other activity_family_edit names that sort nearby carry no literal;
   * they are declared blank near the end and set in the static block.
   */
  public static final int activity_family_edit_name_shadow = 0x7f09008c;
  /**
   * activity_family_edit_notice_shadow is 0x7f090090, four above its literal neighbour 0x7f09008c.
   */
  public static final int activity_family_edit_notice_shadow = 0x7f090090;
  /**
   * activity_forget_iv_layout_clear is 0x7f090094, four past 0x7f090090. No literal between them
   * exists in the class.
   */
  public static final int activity_forget_iv_layout_clear = 0x7f090094;
  /**
   * The twelve activity_girl_video_match_ fields run without a break from 0x7f090096 (beauty) to
   * 0x7f0900a1 (window). 0x7f090095 is passed over before the run.
   */
  public static final int activity_girl_video_match_beauty = 0x7f090096;
  public static final int activity_girl_video_match_chatnum = 0x7f090097;
  public static final int activity_girl_video_match_help = 0x7f090098;
  public static final int activity_girl_video_match_online = 0x7f090099;
  public static final int activity_girl_video_match_preview_parent = 0x7f09009a;
  public static final int activity_girl_video_match_start = 0x7f09009b;
  public static final int activity_girl_video_match_start_close = 0x7f09009c;
  public static final int activity_girl_video_match_start_tips = 0x7f09009d;
  public static final int activity_girl_video_match_start_title = 0x7f09009e;
  public static final int activity_girl_video_match_tips = 0x7f09009f;
  public static final int activity_girl_video_match_users = 0x7f0900a0;
  public static final int activity_girl_video_match_window = 0x7f0900a1;
  public static final int activity_greet_quick_my_list = 0x7f0900a2;
  public static final int activity_greet_quick_recommend_list = 0x7f0900a3;
  public static final int activity_home_page_video = 0x7f0900a4;
  public static final int activity_home_page_video_plus = 0x7f0900a5;
  public static final int activity_home_page_video_tips = 0x7f0900a6;
  public static final int activity_local_webview   = 0x7f0900a7;
  /**
   * The nine activity_login_by_phone_ fields fill 0x7f0900a8 to 0x7f0900b0 in name order, from
   * btn_area_code to tv_code_tips.
   */
  public static final int activity_login_by_phone_btn_area_code = 0x7f0900a8;
  public static final int activity_login_by_phone_change_user = 0x7f0900a9;
  public static final int activity_login_by_phone_commit = 0x7f0900aa;
  public static final int activity_login_by_phone_et_input_code = 0x7f0900ab;
  public static final int activity_login_by_phone_et_input_phone = 0x7f0900ac;
  public static final int activity_login_by_phone_iv_clear = 0x7f0900ad;
  public static final int activity_login_by_phone_iv_layout_clear = 0x7f0900ae;
  public static final int activity_login_by_phone_tv_area_code = 0x7f0900af;
  public static final int activity_login_by_phone_tv_code_tips = 0x7f0900b0;
  /**
   * The eleven activity_login_by_user_ fields fill 0x7f0900b1 to 0x7f0900bb, starting right after
   * the by_phone group.
   */
  public static final int activity_login_by_user_btn_area_code = 0x7f0900b1;
  public static final int activity_login_by_user_commit = 0x7f0900b2;
  public static final int activity_login_by_user_et_input_code = 0x7f0900b3;
  public static final int activity_login_by_user_et_input_phone = 0x7f0900b4;
  public static final int activity_login_by_user_forget_pwd = 0x7f0900b5;
  public static final int activity_login_by_user_iv_clear = 0x7f0900b6;
  public static final int activity_login_by_user_iv_clear_layout = 0x7f0900b7;
  public static final int activity_login_by_user_iv_look = 0x7f0900b8;
  public static final int activity_login_by_user_iv_look_layout = 0x7f0900b9;
  public static final int activity_login_by_user_register = 0x7f0900ba;
  public static final int activity_login_by_user_tv_area_code = 0x7f0900bb;
  public static final int activity_login_checkout_network = 0x7f0900bc;
  public static final int activity_login_permission = 0x7f0900bd;
  public static final int activity_login_permission_layout = 0x7f0900be;
  public static final int activity_login_reg_iv_layout_clear = 0x7f0900bf;
  public static final int activity_mall_back_view  = 0x7f0900c0;
  public static final int activity_mall_svga_image = 0x7f0900c1;
  public static final int activity_master_live_data = 0x7f0900c2;
  public static final int activity_master_live_end_head = 0x7f0900c3;
  public static final int activity_master_live_end_nickname = 0x7f0900c4;
  public static final int activity_master_live_end_time = 0x7f0900c5;
  public static final int activity_minor_lock_set_pwd_codeLayout = 0x7f0900c6;
  public static final int activity_minor_lock_set_pwd_help = 0x7f0900c7;
  public static final int activity_minor_lock_set_pwd_tips = 0x7f0900c8;
  public static final int activity_minor_lock_set_pwd_title = 0x7f0900c9;
  /**
   * The activity_noble_dress_up_ fields are consecutive, 0x7f0900ca to 0x7f0900d0. The _bg,
   * _bg_line and _bg_tv trio sorts before the _bubble trio.
   */
  public static final int activity_noble_dress_up_bg = 0x7f0900ca;
  public static final int activity_noble_dress_up_bg_line = 0x7f0900cb;
  public static final int activity_noble_dress_up_bg_tv = 0x7f0900cc;
  public static final int activity_noble_dress_up_bubble = 0x7f0900cd;
  public static final int activity_noble_dress_up_bubble_line = 0x7f0900ce;
  public static final int activity_noble_dress_up_bubble_tv = 0x7f0900cf;
  public static final int activity_noble_dress_up_recyclerview = 0x7f0900d0;
  public static final int activity_official_assistant_help = 0x7f0900d1;
  public static final int activity_official_assistant_recyclerview = 0x7f0900d2;
  public static final int activity_password_change = 0x7f0900d3;
  /**
   * activity_pay_banner to activity_pay_type_list take 0x7f0900d4 to 0x7f0900d8 in name order.
   */
  public static final int activity_pay_banner      = 0x7f0900d4;
  public static final int activity_pay_btn_pay     = 0x7f0900d5;
  public static final int activity_pay_list        = 0x7f0900d6;
  public static final int activity_pay_title       = 0x7f0900d7;
  public static final int activity_pay_type_list   = 0x7f0900d8;
  public static final int activity_recommend_fate_close = 0x7f0900d9;
  public static final int activity_recommend_fate_recyclerview = 0x7f0900da;
  public static final int activity_recommend_fate_say_hi = 0x7f0900db;
  public static final int activity_recommend_fate_title = 0x7f0900dc;
  public static final int activity_recommend_fragment_container = 0x7f0900dd;
  public static final int activity_reg_tv_title    = 0x7f0900de;
  public static final int activity_send_many_content = 0x7f0900df;
  public static final int activity_send_many_parent = 0x7f0900e0;
  public static final int activity_send_many_title = 0x7f0900e1;
  public static final int activity_send_many_title_parent = 0x7f0900e2;
  public static final int activity_stranger_msg_empty_layout = 0x7f0900e3;
  public static final int activity_stranger_msg_list_view = 0x7f0900e4;
  public static final int activity_update_nickname_et_nickname = 0x7f0900e5;
  public static final int activity_user_info_choice_num = 0x7f0900e6;
  public static final int activity_user_info_choice_recycler = 0x7f0900e7;
  /**
   * All 61 activity_userinfo_ fields, from activity_userinfo_age here to
   * activity_userinfo_voice_title, are consecutive: 0x7f0900e8 to 0x7f090124.
   */
  public static final int activity_userinfo_age    = 0x7f0900e8;
  public static final int activity_userinfo_appface_auth = 0x7f0900e9;
  public static final int activity_userinfo_auth_play_img = 0x7f0900ea;
  public static final int activity_userinfo_back_btn = 0x7f0900eb;
  public static final int activity_userinfo_back_icon = 0x7f0900ec;
  public static final int activity_userinfo_bottom_menu = 0x7f0900ed;
  public static final int activity_userinfo_bottom_title = 0x7f0900ee;
  public static final int activity_userinfo_bottom_viewpager = 0x7f0900ef;
  public static final int activity_userinfo_distance = 0x7f0900f0;
  public static final int activity_userinfo_edit_appface = 0x7f0900f1;
  public static final int activity_userinfo_edit_appface_score = 0x7f0900f2;
  public static final int activity_userinfo_edit_appface_tips = 0x7f0900f3;
  public static final int activity_userinfo_edit_btn = 0x7f0900f4;
  public static final int activity_userinfo_edit_icon = 0x7f0900f5;
  public static final int activity_userinfo_edit_icon_tips = 0x7f0900f6;
  public static final int activity_userinfo_edit_pictures = 0x7f0900f7;
  public static final int activity_userinfo_edit_userinfo_tips = 0x7f0900f8;
  public static final int activity_userinfo_empty_layout = 0x7f0900f9;
  public static final int activity_userinfo_empty_parent = 0x7f0900fa;
  public static final int activity_userinfo_empty_text = 0x7f0900fb;
  public static final int activity_userinfo_food   = 0x7f0900fc;
  public static final int activity_userinfo_forbidden_layout = 0x7f0900fd;
  public static final int activity_userinfo_honor  = 0x7f0900fe;
  public static final int activity_userinfo_level_icon = 0x7f0900ff;
  public static final int activity_userinfo_level_value = 0x7f090100;
  public static final int activity_userinfo_living = 0x7f090101;
  public static final int activity_userinfo_living_anim = 0x7f090102;
  public static final int activity_userinfo_living_oval = 0x7f090103;
  public static final int activity_userinfo_more_btn = 0x7f090104;
  public static final int activity_userinfo_more_icon = 0x7f090105;
  public static final int activity_userinfo_music  = 0x7f090106;
  public static final int activity_userinfo_my_tag = 0x7f090107;
  public static final int activity_userinfo_nickname = 0x7f090108;
  public static final int activity_userinfo_noble  = 0x7f090109;
  public static final int activity_userinfo_parent = 0x7f09010a;
  public static final int activity_userinfo_picture_point = 0x7f09010b;
  public static final int activity_userinfo_sport  = 0x7f09010c;
  public static final int activity_userinfo_sweet_btn = 0x7f09010d;
  public static final int activity_userinfo_sweet_circle_recyclerview = 0x7f09010e;
  public static final int activity_userinfo_time   = 0x7f09010f;
  public static final int activity_userinfo_title_menu = 0x7f090110;
  public static final int activity_userinfo_title_text = 0x7f090111;
  public static final int activity_userinfo_to_im  = 0x7f090112;
  public static final int activity_userinfo_to_im_av = 0x7f090113;
  public static final int activity_userinfo_to_im_av_icon = 0x7f090114;
  public static final int activity_userinfo_to_im_av_text = 0x7f090115;
  public static final int activity_userinfo_to_say_hi = 0x7f090116;
  public static final int activity_userinfo_to_say_hi_before = 0x7f090117;
  public static final int activity_userinfo_top_layout = 0x7f090118;
  public static final int activity_userinfo_video_tips = 0x7f090119;
  public static final int activity_userinfo_video_tips_close = 0x7f09011a;
  public static final int activity_userinfo_viewpager = 0x7f09011b;
  /**
   * activity_userinfo_voice1 (0x7f09011c) precedes activity_userinfo_voice_anim (0x7f09011d)
   * because the digit '1' sorts below the underscore.
   */
  public static final int activity_userinfo_voice1 = 0x7f09011c;
  public static final int activity_userinfo_voice_anim = 0x7f09011d;
  public static final int activity_userinfo_voice_layout = 0x7f09011e;
  public static final int activity_userinfo_voice_play_time = 0x7f09011f;
  public static final int activity_userinfo_voice_progress = 0x7f090120;
  public static final int activity_userinfo_voice_show_layout = 0x7f090121;
  public static final int activity_userinfo_voice_status = 0x7f090122;
  public static final int activity_userinfo_voice_time = 0x7f090123;
  public static final int activity_userinfo_voice_title = 0x7f090124;
  public static final int activity_verify_appface  = 0x7f090125;
  public static final int activity_verify_appface_redbagtips = 0x7f090126;
  public static final int activity_verify_realname = 0x7f090127;
  public static final int activity_video_length_tips = 0x7f090128;
  public static final int activity_video_select_length = 0x7f090129;
  public static final int activity_video_show_empty_parent = 0x7f09012a;
  public static final int activity_video_show_empty_text = 0x7f09012b;
  /**
   * The activity_video_show_record_ fields take 0x7f09012c (beauty) to 0x7f090133 (upload) in name
   * order.
   */
  public static final int activity_video_show_record_beauty = 0x7f09012c;
  public static final int activity_video_show_record_btn = 0x7f09012d;
  public static final int activity_video_show_record_delete = 0x7f09012e;
  public static final int activity_video_show_record_ok = 0x7f09012f;
  public static final int activity_video_show_record_preview = 0x7f090130;
  public static final int activity_video_show_record_progress = 0x7f090131;
  public static final int activity_video_show_record_time = 0x7f090132;
  public static final int activity_video_show_record_upload = 0x7f090133;
  public static final int activity_video_show_recycler_view = 0x7f090134;
  public static final int activity_video_touch_view = 0x7f090135;
  /**
   * The activity_video_trim_ fields run from 0x7f090136 to 0x7f09013e.
   */
  public static final int activity_video_trim_back = 0x7f090136;
  public static final int activity_video_trim_frame_list = 0x7f090137;
  public static final int activity_video_trim_hand_left = 0x7f090138;
  public static final int activity_video_trim_hand_right = 0x7f090139;
  public static final int activity_video_trim_line_bottom = 0x7f09013a;
  public static final int activity_video_trim_line_progress = 0x7f09013b;
  public static final int activity_video_trim_line_top = 0x7f09013c;
  public static final int activity_video_trim_ok   = 0x7f09013d;
  public static final int activity_video_trim_player_start = 0x7f09013e;
  /**
   * activity_voice_show_bottom_btn_layout is 0x7f090149 while the line above holds 0x7f09013e. No
   * literal in the class uses the ten values 0x7f09013f to 0x7f090148.
   */
  public static final int activity_voice_show_bottom_btn_layout = 0x7f090149;
  public static final int activity_voice_show_bottom_left_btn = 0x7f09014a;
  public static final int activity_voice_show_bottom_left_img = 0x7f09014b;
  public static final int activity_voice_show_bottom_left_text = 0x7f09014c;
  public static final int activity_voice_show_bottom_record_btn = 0x7f09014d;
  public static final int activity_voice_show_bottom_record_tips = 0x7f09014e;
  public static final int activity_voice_show_bottom_right_btn = 0x7f09014f;
  public static final int activity_voice_show_bottom_right_img = 0x7f090150;
  public static final int activity_voice_show_bottom_right_text = 0x7f090151;
  public static final int activity_voice_show_content_change = 0x7f090152;
  public static final int activity_voice_show_content_layout = 0x7f090153;
  public static final int activity_voice_show_content_left = 0x7f090154;
  public static final int activity_voice_show_content_length = 0x7f090155;
  public static final int activity_voice_show_content_right = 0x7f090156;
  public static final int activity_voice_show_text_tips = 0x7f090157;
  /**
   * activity_webview (0x7f090158) closes the activity_ names. ad_full_id follows at 0x7f090159.
   */
  public static final int activity_webview        = 0x7f090158;
  public static final int ad_full_id               = 0x7f090159;
  public static final int ad_small_id              = 0x7f09015a;
  public static final int ad_time                  = 0x7f09015b;
  public static final int add                      = 0x7f09015c;
  /**
   * The agora_avchat_ names start at 0x7f09015d. They continue past the end of this hexadecimal
   * run into the decimal literals below.
   */
  public static final int agora_avchat_audio_chatting = 0x7f09015d;
  public static final int agora_avchat_audio_layout = 0x7f09015e;
  public static final int agora_avchat_audio_send_gift = 0x7f09015f;
  public static final int agora_avchat_audio_wait_appface = 0x7f090160;
  public static final int agora_avchat_audio_wait_layout = 0x7f090161;
  public static final int agora_avchat_audio_wait_nickname = 0x7f090162;
  public static final int agora_avchat_audio_wait_tip = 0x7f090163;
  public static final int agora_avchat_bottom_cancel = 0x7f090164;
  public static final int agora_avchat_bottom_cancel_btn = 0x7f090165;
  public static final int agora_avchat_bottom_cancel_text = 0x7f090166;
  public static final int agora_avchat_bottom_cancel_tips = 0x7f090167;
  public static final int agora_avchat_bottom_receive = 0x7f090168;
  public static final int agora_avchat_bottom_receive_btn = 0x7f090169;
  public static final int agora_avchat_bottom_receive_cancel = 0x7f09016a;
  public static final int agora_avchat_bottom_receive_tips = 0x7f09016b;
  public static final int agora_avchat_btn_hangup  = 0x7f09016c;
  public static final int agora_avchat_calling_report = 0x7f09016d;
  public static final int agora_avchat_calling_time_tips = 0x7f09016e;
  public static final int agora_avchat_calling_top_follow = 0x7f09016f;
  public static final int agora_avchat_calling_top_layout = 0x7f090170;
  public static final int agora_avchat_calling_top_nickname = 0x7f090171;
  public static final int agora_avchat_calling_top_photo = 0x7f090172;
  public static final int agora_avchat_calling_top_time = 0x7f090173;
  /**
   * agora_avchat_cover, at 0x7f090174, is the last hexadecimal literal of the first stretch.
   */
  public static final int agora_avchat_cover       = 0x7f090174;

    /**
 * View resource ID constants.
 */
  public static final int agora_avchat_float_window_audio_layout = 2131296629;
  /**
   * From here the literals are decimal. The field above, 2131296629, equals 0x7f090175 (2131296256
   * for 0x7f090000, plus 373), so the values continue directly from agora_avchat_cover. To compare
   * fields across the two notations, convert one form to the other.
   */
  public static final int agora_avchat_float_window_audio_time = 2131296630;
  public static final int agora_avchat_float_window_video_camera_layout = 2131296631;
  public static final int agora_avchat_float_window_video_view = 2131296632;
  public static final int agora_avchat_mask_tips = 2131296633;
  public static final int agora_avchat_seqing_tips = 2131296634;
  public static final int agora_avchat_tv_tips = 2131296635;
  public static final int agora_avchat_video_camera = 2131296636;
  public static final int agora_avchat_video_chatting = 2131296637;
  public static final int agora_avchat_video_large_cover = 2131296638;
  public static final int agora_avchat_video_large_view = 2131296639;
  public static final int agora_avchat_video_layout = 2131296640;
  public static final int agora_avchat_video_red_bag_rain_view = 2131296641;
  public static final int agora_avchat_video_send_gift = 2131296642;
  public static final int agora_avchat_video_small_container = 2131296643;
  public static final int agora_avchat_video_small_cover = 2131296644;
  public static final int agora_avchat_video_wait_appface = 2131296645;
  public static final int agora_avchat_video_wait_layout = 2131296646;
  public static final int agora_avchat_video_wait_nickname = 2131296647;
  public static final int agora_avchat_video_wait_tip = 2131296648;
  /**
   * The agora_chat_audio_ names start at 2131296649, one above agora_avchat_video_wait_tip
   * (2131296648), and sort after every agora_avchat_ name.
   */
  public static final int agora_chat_audio_hangup = 2131296649;
  public static final int agora_chat_audio_huati = 2131296650;
  public static final int agora_chat_audio_mic = 2131296651;
  public static final int agora_chat_audio_mic_icon = 2131296652;
  public static final int agora_chat_audio_smaller = 2131296653;
  public static final int agora_chat_audio_ysq = 2131296654;
  public static final int agora_chat_audio_ysq_icon = 2131296655;
  public static final int agora_chat_video_beauty = 2131296656;
  public static final int agora_chat_video_close_camera = 2131296657;
  public static final int agora_chat_video_close_camera_img = 2131296658;
  public static final int agora_chat_video_hangup = 2131296659;
  public static final int agora_chat_video_huati = 2131296660;
  public static final int agora_chat_video_mask = 2131296661;
  public static final int agora_chat_video_smaller = 2131296662;
  /**
   * agreement_btn1 (2131296663) and agreement_btn2 (2131296664) differ by exactly one.
   */
  public static final int agreement_btn1 = 2131296663;
  public static final int agreement_btn2 = 2131296664;
  /**
   * alertTitle (2131296665) precedes aligned (2131296666) because the third characters compare 'e'
   * with 'i'.
   */
  public static final int alertTitle = 2131296665;
  public static final int aligned = 2131296666;
  /**
   * allStates is 2131296668 while aligned is 2131296666; no literal holds 2131296667.
   */
  public static final int allStates = 2131296668;
  public static final int all_detail_item_cash = 2131296669;
  public static final int all_detail_item_msg = 2131296670;
  public static final int all_detail_item_record_time = 2131296671;
  public static final int all_detail_item_value = 2131296672;
  public static final int allsize_textview = 2131296673;
  public static final int always = 2131296674;
  public static final int animateToEnd = 2131296675;
  public static final int animateToStart = 2131296676;
  public static final int animation_iv = 2131296677;
  public static final int animation_num = 2131296678;
  public static final int answerEditText = 2131296679;
  public static final int answer_item_content = 2131296680;
  public static final int answer_item_icon = 2131296681;
  public static final int answer_item_title = 2131296682;
  public static final int answernumber = 2131296683;
  public static final int answertitel = 2131296684;
  public static final int antiClockwise = 2131296685;
  public static final int anticipate = 2131296686;
  public static final int app_video_brightness = 2131296687;
  public static final int app_video_brightness_box = 2131296688;
  public static final int app_video_brightness_icon = 2131296689;
  public static final int appface_auth_result_appface = 2131296690;
  public static final int appface_auth_result_icon = 2131296691;
  public static final int appface_auth_result_man_btn = 2131296692;
  public static final int appface_auth_result_tips = 2131296693;
  public static final int appface_auth_result_title = 2131296694;
  public static final int appface_auth_result_update_btn = 2131296695;
  public static final int appface_auth_result_video_img = 2131296696;
  public static final int appface_view = 2131296697;
  public static final int apply = 2131296698;
  public static final int appsize_textview = 2131296699;
  public static final int arc = 2131296700;
  public static final int area_code_item_code = 2131296701;
  public static final int area_code_item_name = 2131296702;
  public static final int area_code_text = 2131296703;
  public static final int area_code_view = 2131296704;
  public static final int asConfigured = 2131296705;
  public static final int async = 2131296706;
  public static final int auto = 2131296707;
  public static final int autoComplete = 2131296708;
  public static final int autoCompleteToEnd = 2131296709;
  public static final int autoCompleteToStart = 2131296710;
  public static final int automatic = 2131296711;
  public static final int avchat_huati_item_text = 2131296712;
  public static final int avchat_judge_item_layout = 2131296713;
  public static final int avchat_judge_item_text = 2131296714;
  public static final int avchat_video_report_item_icon = 2131296715;
  public static final int avchat_video_report_item_text = 2131296716;
  /**
   * back, back_btn, back_tiny and back_to_main run 2131296717 to 2131296720. The lowercase
   * backward follows at 2131296721 because 'w' sorts above '_'.
   */
  public static final int back = 2131296717;
  public static final int back_btn = 2131296718;
  public static final int back_tiny = 2131296719;
  public static final int back_to_main = 2131296720;
  /**
   * This lowercase backward is unrelated to Backward (0x7f090003) near the top of the class.
   */
  public static final int backward = 2131296721;
  public static final int banner = 2131296722;
  public static final int bar_tips_dialog_btn = 2131296723;
  public static final int bar_tips_dialog_text1 = 2131296724;
  public static final int bar_tips_dialog_text2 = 2131296725;
  public static final int bar_watch_image = 2131296726;
  public static final int bar_watch_long_click_layout = 2131296727;
  public static final int bar_watch_long_click_time = 2131296728;
  public static final int bar_watch_progress = 2131296729;
  public static final int bar_watch_progress_layout = 2131296730;
  public static final int bar_watch_progress_time = 2131296731;
  public static final int barrier = 2131296732;
  public static final int baseline = 2131296733;
  public static final int basic_user_info_red_bag_tips = 2131296734;
  /**
   * The beauty_ names run from 2131296735 to beauty_select_line at 2131296751.
   */
  public static final int beauty_face_recyclerview = 2131296735;
  public static final int beauty_filter_item_img = 2131296736;
  public static final int beauty_filter_item_name = 2131296737;
  public static final int beauty_filter_item_parent = 2131296738;
  public static final int beauty_filter_item_top = 2131296739;
  public static final int beauty_lvjing = 2131296740;
  public static final int beauty_meiyan = 2131296741;
  public static final int beauty_meizhuang = 2131296742;
  public static final int beauty_progress_title = 2131296743;
  public static final int beauty_recyclerview = 2131296744;
  public static final int beauty_reset_iv = 2131296745;
  public static final int beauty_reset_tv = 2131296746;
  public static final int beauty_seek_bar_layout = 2131296747;
  public static final int beauty_seekbar = 2131296748;
  public static final int beauty_seekbar_parent = 2131296749;
  public static final int beauty_seekbar_tv = 2131296750;
  public static final int beauty_select_line = 2131296751;
  /**
   * begin_list is 2131296753, two above beauty_select_line, so 2131296752 has no literal here.
   */
  public static final int begin_list = 2131296753;
  public static final int beginning = 2131296754;
  public static final int beginremind_set = 2131296755;
  public static final int bestChoice = 2131296756;
  public static final int big_gift_panel = 2131296757;
  public static final int bind_btn = 2131296758;
  public static final int bind_phone = 2131296759;
  public static final int bind_pwd = 2131296760;
  public static final int bind_show_pwd = 2131296761;
  public static final int bind_verification_code = 2131296762;
  public static final int bind_verification_code_tips = 2131296763;
  public static final int bind_verification_code_tips_time = 2131296764;
  public static final int blocking = 2131296765;
  /**
   * blueSeekBar and blueToolTip sit here by name. The similar greenSeekBar (2131298060) and
   * redSeekBar (0x7f090c87) sit far away, because fields are placed by spelling, not by purpose.
   */
  public static final int blueSeekBar = 2131296766;
  public static final int blueToolTip = 2131296767;
  public static final int bold = 2131296768;
  public static final int bold_italic = 2131296769;
  public static final int bottom = 2131296770;
  public static final int bottomLine = 2131296771;
  public static final int bottom_gallery = 2131296772;
  public static final int bottom_line = 2131296773;
  public static final int bottom_progressbar = 2131296774;
  public static final int bounce = 2131296775;
  /**
   * bt_photo_cancle is 2131296779, four above bounce (2131296775).
   */
  public static final int bt_photo_cancle = 2131296779;
  public static final int bt_photo_ok = 2131296780;
  /**
   * btnCancel, btnCheck, btnOk and btnSubmit come before btn_beauty because capitals sort below
   * the underscore.
   */
  public static final int btnCancel = 2131296781;
  public static final int btnCheck = 2131296782;
  public static final int btnOk = 2131296783;
  public static final int btnSubmit = 2131296784;
  public static final int btn_beauty = 2131296785;
  public static final int btn_cancel = 2131296786;
  public static final int btn_commit = 2131296787;
  public static final int btn_text = 2131296788;
  public static final int buttonPanel = 2131296789;
  public static final int buttonSend = 2131296790;
  public static final int buttonSendMessage = 2131296791;
  /**
   * cameraPreviewView (2131296793) follows buttonSendMessage (2131296791); 2131296792 has no
   * literal.
   */
  public static final int cameraPreviewView = 2131296793;
  public static final int cameraView = 2131296794;
  public static final int cancel_action = 2131296795;
  public static final int cancel_bg = 2131296796;
  public static final int cancel_btn = 2131296797;
  public static final int cancel_button = 2131296798;
  public static final int cancel_imageview = 2131296799;
  public static final int capture_layout = 2131296800;
  public static final int cardtime = 2131296801;
  public static final int carryVelocity = 2131296802;
  public static final int cb_original = 2131296803;
  public static final int center = 2131296804;
  public static final int centerCrop = 2131296805;
  public static final int centerInside = 2131296806;
  public static final int center_horizontal = 2131296807;
  public static final int center_vertical = 2131296808;
  public static final int chain = 2131296809;
  /**
   * chat_bg_net_item_cover is 2131296811 after chain at 2131296809.
   */
  public static final int chat_bg_net_item_cover = 2131296811;
  public static final int chat_bg_net_item_img = 2131296812;
  public static final int chat_bg_net_item_select = 2131296813;
  public static final int chat_btn = 2131296814;
  /**
   * chat_first_charge is 2131296820 while chat_btn is 2131296814. The five values 2131296815 to
   * 2131296819 have no literal in the class.
   */
  public static final int chat_first_charge = 2131296820;
  public static final int chat_message_cancel = 2131296821;
  public static final int chat_message_checkbox = 2131296822;
  public static final int chat_message_remove = 2131296823;
  public static final int chat_set_bg_all = 2131296824;
  public static final int chat_set_bg_from_local = 2131296825;
  public static final int chat_set_bg_from_net = 2131296826;
  /**
   * The twenty chat_settings_ fields are consecutive, 2131296827 (black) to 2131296846
   * (userinfo_time).
   */
  public static final int chat_settings_black = 2131296827;
  public static final int chat_settings_black_dynamic = 2131296828;
  public static final int chat_settings_clear_record = 2131296829;
  public static final int chat_settings_disturb = 2131296830;
  public static final int chat_settings_dressup = 2131296831;
  public static final int chat_settings_follow = 2131296832;
  public static final int chat_settings_notification = 2131296833;
  public static final int chat_settings_recharge_rule = 2131296834;
  public static final int chat_settings_remarkname = 2131296835;
  public static final int chat_settings_report = 2131296836;
  public static final int chat_settings_up = 2131296837;
  public static final int chat_settings_userinfo_age = 2131296838;
  public static final int chat_settings_userinfo_layout = 2131296839;
  public static final int chat_settings_userinfo_level = 2131296840;
  public static final int chat_settings_userinfo_nickname = 2131296841;
  public static final int chat_settings_userinfo_nickname2 = 2131296842;
  public static final int chat_settings_userinfo_nickname2_layout = 2131296843;
  public static final int chat_settings_userinfo_photo = 2131296844;
  public static final int chat_settings_userinfo_position = 2131296845;
  public static final int chat_settings_userinfo_time = 2131296846;
  public static final int chatting_huati_close = 2131296847;
  public static final int chatting_huati_content = 2131296848;
  public static final int check = 2131296849;
  public static final int checkbox = 2131296850;
  public static final int checked = 2131296851;
  /**
   * chip (2131296852) precedes chip1 to chip3 (2131296853 to 2131296855), which precede chip_group
   * (2131296856); a shorter prefix sorts first and digits sort below '_'.
   */
  public static final int chip = 2131296852;
  public static final int chip1 = 2131296853;
  public static final int chip2 = 2131296854;
  public static final int chip3 = 2131296855;
  public static final int chip_group = 2131296856;
  public static final int choice_img = 2131296857;
  public static final int choose = 2131296858;
  public static final int chronometer = 2131296859;
  public static final int circle = 2131296860;
  public static final int circle_center = 2131296861;
  public static final int clear_text = 2131296862;
  public static final int click_container = 2131296863;
  public static final int clip_horizontal = 2131296864;
  public static final int clip_title = 2131296865;
  public static final int clip_vertical = 2131296866;
  public static final int clockwise = 2131296867;
  public static final int close_btn = 2131296868;
  public static final int closest = 2131296869;
  public static final int codHex = 2131296870;
  public static final int collapseActionView = 2131296871;
  public static final int colorView = 2131296872;
  public static final int color_panel_more = 2131296873;
  public static final int color_panel_view = 2131296874;
  public static final int column = 2131296875;
  public static final int column_reverse = 2131296876;
  public static final int compatible = 2131296877;
  public static final int confirm_button = 2131296878;
  public static final int constraint = 2131296879;
  public static final int container = 2131296880;
  public static final int container_bottom_remove_message_and_cancel = 2131296881;
  public static final int content = 2131296882;
  public static final int contentPanel = 2131296883;
  public static final int contentText = 2131296884;
  public static final int content_container = 2131296885;
  public static final int content_layout = 2131296886;
  public static final int content_textview = 2131296887;
  public static final int contiguous = 2131296888;
  public static final int continuous = 2131296889;
  public static final int continuousVelocity = 2131296890;
  public static final int continuous_texts_ends = 2131296891;
  public static final int control_download_btn = 2131296892;
  public static final int controls_shadow = 2131296893;
  public static final int controls_wrapper = 2131296894;
  public static final int coordinator = 2131296895;
  public static final int cos = 2131296896;
  public static final int counterclockwise = 2131296897;
  public static final int couponimg = 2131296898;
  public static final int couponimg_menu = 2131296899;
  public static final int couponlinmenu = 2131296900;
  public static final int cropable_image_view = 2131296901;
  public static final int current = 2131296902;
  public static final int currentState = 2131296903;
  public static final int custom = 2131296904;
  public static final int customPanel = 2131296905;
  public static final int custom_dialog_text_view = 2131296906;
  public static final int customer_btn = 2131296907;
  public static final int cut = 2131296908;
  public static final int date_picker_actions = 2131296909;
  public static final int day = 2131296910;
  public static final int decelerate = 2131296911;
  public static final int decelerateAndComplete = 2131296912;
  public static final int decor_content_parent = 2131296913;
  public static final int decoration_room_item = 2131296914;
  public static final int default_activity_button = 2131296915;
  public static final int deltaRelative = 2131296916;
  public static final int design_bottom_sheet = 2131296918;
  public static final int design_menu_item_action_area = 2131296919;
  public static final int design_menu_item_action_area_stub = 2131296920;
  public static final int design_menu_item_text = 2131296921;
  public static final int design_navigation_view = 2131296922;
  /**
   * The dialog_ names start at 2131296923. Many more dialog_ fields are declared blank in the
   * multi-field declarations near the end.
   */
  public static final int dialog_attention_tips_btn_attention = 2131296923;
  public static final int dialog_attention_tips_iv_headers = 2131296924;
  public static final int dialog_attention_tips_tv_content = 2131296925;
  public static final int dialog_attention_tips_tv_name = 2131296926;
  public static final int dialog_avchat_audio = 2131296927;
  public static final int dialog_avchat_audio_price = 2131296928;
  public static final int dialog_avchat_cancel = 2131296929;
  public static final int dialog_avchat_huati_close_btn = 2131296930;
  public static final int dialog_avchat_huati_recyclerview = 2131296931;
  public static final int dialog_avchat_huati_update = 2131296932;
  public static final int dialog_avchat_lineone = 2131296933;
  public static final int dialog_avchat_two = 2131296934;
  public static final int dialog_avchat_video = 2131296935;
  public static final int dialog_avchat_video_price = 2131296936;
  public static final int dialog_avchat_video_report_close_btn = 2131296937;
  public static final int dialog_avchat_video_report_ok_btn = 2131296938;
  public static final int dialog_avchat_video_report_recyclerview = 2131296939;
  public static final int dialog_bottom = 2131296940;
  public static final int dialog_bottom_cancel = 2131296941;
  public static final int dialog_bottom_line = 2131296942;
  public static final int dialog_bottom_list_cancel = 2131296943;
  public static final int dialog_bottom_list_recyclerview = 2131296944;
  public static final int dialog_bottom_recyclerview = 2131296945;
  /**
   * dialog_box_rule_title is 2131296947, two above dialog_bottom_recyclerview. Its sibling
   * dialog_box_rule_arrow has no literal and is set in the static block.
   */
  public static final int dialog_box_rule_title = 2131296947;
  public static final int dialog_btn = 2131296948;
  public static final int dialog_button = 2131296949;
  public static final int dialog_button_line = 2131296950;
  public static final int dialog_cancelfollow = 2131296951;
  public static final int dialog_change_domain_item_custom = 2131296952;
  public static final int dialog_change_domain_item_name = 2131296953;
  public static final int dialog_change_domain_item_select = 2131296954;
  public static final int dialog_change_domain_listview = 2131296955;
  public static final int dialog_change_domain_log_close = 2131296956;
  public static final int dialog_change_domain_log_open = 2131296957;
  public static final int dialog_change_domain_log_radiogroup = 2131296958;
  public static final int dialog_change_domain_ok = 2131296959;
  public static final int dialog_change_domain_pwd = 2131296960;
  public static final int dialog_chat_clear_record = 2131296961;
  public static final int dialog_chat_clear_record_cancel = 2131296962;
  public static final int dialog_chat_clear_record_lineone = 2131296963;
  public static final int dialog_choose_nice_pic_bad = 2131296964;
  public static final int dialog_choose_nice_pic_cancel = 2131296965;
  public static final int dialog_choose_nice_pic_how = 2131296966;
  public static final int dialog_choose_nice_pic_photo = 2131296967;
  public static final int dialog_circle_progressbar = 2131296968;
  public static final int dialog_circle_progressbar_text = 2131296969;
  public static final int dialog_clear_list_btn = 2131296970;
  public static final int dialog_clear_unread_btn = 2131296971;
  public static final int dialog_close = 2131296972;
  public static final int dialog_close_btn = 2131296973;
  public static final int dialog_content_main = 2131296974;
  public static final int dialog_cover_checkbox = 2131296975;
  public static final int dialog_exit_helper_age = 2131296976;
  public static final int dialog_exit_helper_goto = 2131296977;
  public static final int dialog_exit_helper_head = 2131296978;
  public static final int dialog_exit_helper_msg = 2131296979;
  public static final int dialog_exit_helper_nickname = 2131296980;
  public static final int dialog_exit_room_follow_close = 2131296981;
  public static final int dialog_exit_room_follow_header = 2131296982;
  public static final int dialog_exit_room_follow_no = 2131296983;
  public static final int dialog_exit_room_follow_text = 2131296984;
  public static final int dialog_exit_room_follow_yes = 2131296985;
  /**
   * dialog_family_box_content_bg (2131296994) is one of the few dialog_family_box fields with a
   * literal. Others, such as dialog_family_box_rule and dialog_family_box_coin, are blank and
   * copied from R.id at class initialization.
   */
  public static final int dialog_family_box_content_bg = 2131296994;
  /**
   * dialog_family_box_result_content (2131297004) and _result_title (2131297007) carry literals.
   * _result_btn, _result_icon and _result_glare come from R.id.
   */
  public static final int dialog_family_box_result_content = 2131297004;
  public static final int dialog_family_box_result_title = 2131297007;
  /**
   * dialog_family_box_title is 2131297011, four above dialog_family_box_result_title.
   */
  public static final int dialog_family_box_title = 2131297011;
  /**
   * dialog_family_gold_box_result_content and _icon have literals. _btn, _coin and _glare of the
   * same prefix are blank fields set in the static block.
   */
  public static final int dialog_family_gold_box_result_content = 2131297016;
  public static final int dialog_family_gold_box_result_icon = 2131297018;
  /**
   * dialog_first_pay_bg is 2131297031, thirteen above dialog_family_gold_box_result_icon
   * (2131297018).
   */
  public static final int dialog_first_pay_bg = 2131297031;
  public static final int dialog_first_pay_go = 2131297032;
  public static final int dialog_friends_order_btn1 = 2131297033;
  public static final int dialog_friends_order_btn2 = 2131297034;
  public static final int dialog_gift_backpack_empty_im = 2131297035;
  public static final int dialog_gift_backpack_empty_live = 2131297036;
  public static final int dialog_gift_backpack_pager = 2131297037;
  public static final int dialog_gift_coin_btn = 2131297038;
  /**
   * dialog_gift_menu_layout (2131297042) has a literal. dialog_gift_container, dialog_gift_num and
   * other dialog_gift_ names are blank and copied from R.id.
   */
  public static final int dialog_gift_menu_layout = 2131297042;
  public static final int dialog_gift_msg_close = 2131297043;
  public static final int dialog_gift_msg_gift = 2131297044;
  public static final int dialog_gift_msg_giftinfo = 2131297045;
  public static final int dialog_gift_msg_giftvalue = 2131297046;

    // Resource identifiers for dialog views.
    public static final int dialog_gift_msg_re = 2131297047;
    /**
     * dialog_gift_outer is 2131297050, three past dialog_gift_msg_re on the line above.
     */
    public static final int dialog_gift_outer = 2131297050;
    public static final int dialog_gift_score_btn = 2131297052;
    public static final int dialog_gift_tips_checkbox = 2131297054;
    public static final int dialog_gift_tips_name = 2131297055;
    public static final int dialog_gift_tips_num = 2131297056;
    /**
     * The dialog_girl_video_match_tips1 to tips3 values are consecutive, 2131297060 to 2131297062.
     */
    public static final int dialog_girl_video_match_tips1 = 2131297060;
    public static final int dialog_girl_video_match_tips2 = 2131297061;
    public static final int dialog_girl_video_match_tips3 = 2131297062;
    public static final int dialog_girl_vm_appface_btn = 2131297063;
    public static final int dialog_girl_vm_faceverify_btn = 2131297064;
    public static final int dialog_girl_vm_realname_btn = 2131297065;
    /**
     * Literal dialog_gold_box_ fields such as this one interleave by name with blank ones, for
     * example dialog_gold_box_banner and dialog_gold_box_btn, whose values come from the static
     * block.
     */
    public static final int dialog_gold_box_big = 2131297067;
    public static final int dialog_gold_box_front_image = 2131297069;
    public static final int dialog_gold_box_gold_value = 2131297071;
    public static final int dialog_gold_box_horn = 2131297075;
    public static final int dialog_gold_box_loading = 2131297077;
    public static final int dialog_gold_box_loading_text = 2131297078;
    public static final int dialog_gold_box_manage_text = 2131297080;
    public static final int dialog_gold_box_people_value = 2131297083;
    public static final int dialog_gold_box_rule_title = 2131297085;
    public static final int dialog_gold_box_special_bottom_tips = 2131297088;
    public static final int dialog_gold_box_special_icon = 2131297093;
    public static final int dialog_gold_box_special_tips = 2131297095;
    public static final int dialog_gold_box_special_title = 2131297096;
    public static final int dialog_gold_box_special_value = 2131297097;
    public static final int dialog_gold_box_title = 2131297098;
    public static final int dialog_gold_box_tomorrow_people = 2131297105;
    public static final int dialog_gold_box_tomorrow_prestige = 2131297107;
    /**
     * The dialog_greet_item_ fields run 2131297110 to 2131297117, and dialog_greet_ok_btn follows
     * at 2131297118.
     */
    public static final int dialog_greet_item_recommend = 2131297110;
    public static final int dialog_greet_item_select = 2131297111;
    public static final int dialog_greet_item_select_content = 2131297112;
    public static final int dialog_greet_item_text = 2131297113;
    public static final int dialog_greet_item_to_settings = 2131297114;
    public static final int dialog_greet_item_voice_duration = 2131297115;
    public static final int dialog_greet_item_voice_icon = 2131297116;
    public static final int dialog_greet_item_voice_layout = 2131297117;
    public static final int dialog_greet_ok_btn = 2131297118;
    public static final int dialog_greet_recyclerview = 2131297119;
    public static final int dialog_greet_tips_cancel = 2131297120;
    public static final int dialog_greet_tips_ok = 2131297121;
    public static final int dialog_greet_tips_title = 2131297122;
    public static final int dialog_heart_bg = 2131297123;
    public static final int dialog_heart_btn = 2131297124;
    public static final int dialog_heart_close = 2131297125;
    public static final int dialog_heart_recyclerview = 2131297126;
    public static final int dialog_heart_title = 2131297127;
    /**
     * The six dialog_income_girl_ fields fill 2131297128 to 2131297133.
     */
    public static final int dialog_income_girl_btn = 2131297128;
    public static final int dialog_income_girl_checkbox = 2131297129;
    public static final int dialog_income_girl_close = 2131297130;
    public static final int dialog_income_girl_text = 2131297131;
    public static final int dialog_income_girl_video = 2131297132;
    public static final int dialog_income_girl_voice = 2131297133;
    public static final int dialog_intimacy_audio_btn = 2131297134;
    public static final int dialog_intimacy_audio_btn_content = 2131297135;
    public static final int dialog_intimacy_bottom_text = 2131297136;
    public static final int dialog_intimacy_close = 2131297137;
    public static final int dialog_intimacy_tips = 2131297138;
    public static final int dialog_intimacy_title = 2131297139;
    public static final int dialog_intimacy_video_btn = 2131297140;
    public static final int dialog_intimacy_video_btn_content = 2131297141;
    public static final int dialog_judge_close_btn = 2131297142;
    public static final int dialog_judge_kaixin_img = 2131297143;
    public static final int dialog_judge_kaixin_layout = 2131297144;
    public static final int dialog_judge_nanshou_img = 2131297145;
    public static final int dialog_judge_nanshou_layout = 2131297146;
    public static final int dialog_judge_ok_btn = 2131297147;
    public static final int dialog_judge_recyclerview = 2131297148;
    public static final int dialog_judge_yiban_img = 2131297149;
    public static final int dialog_judge_yiban_layout = 2131297150;
    public static final int dialog_kefu_bottom_camera = 2131297151;
    public static final int dialog_kefu_bottom_photos = 2131297152;
    public static final int dialog_kick_people_btn_confirm = 2131297153;
    public static final int dialog_kick_people_tv_msg = 2131297154;
    /**
     * The dialog_lianmai_ fields run 2131297155 (age) to 2131297169 (top) without a break.
     */
    public static final int dialog_lianmai_age = 2131297155;
    public static final int dialog_lianmai_apply_btn = 2131297156;
    public static final int dialog_lianmai_apply_close = 2131297157;
    public static final int dialog_lianmai_apply_img = 2131297158;
    public static final int dialog_lianmai_apply_title = 2131297159;
    public static final int dialog_lianmai_content = 2131297160;
    public static final int dialog_lianmai_negative_button = 2131297161;
    public static final int dialog_lianmai_nickname = 2131297162;
    public static final int dialog_lianmai_photo = 2131297163;
    public static final int dialog_lianmai_positive_button = 2131297164;
    public static final int dialog_lianmai_sweet_tips_btn = 2131297165;
    public static final int dialog_lianmai_sweet_tips_num = 2131297166;
    public static final int dialog_lianmai_sweet_tips_to = 2131297167;
    public static final int dialog_lianmai_tips_btn = 2131297168;
    public static final int dialog_lianmai_top = 2131297169;
    public static final int dialog_like_first_charge_pay = 2131297170;
    public static final int dialog_like_first_charge_task = 2131297171;
    public static final int dialog_line1 = 2131297172;
    public static final int dialog_line2 = 2131297173;
    public static final int dialog_live_end_back = 2131297174;
    public static final int dialog_live_end_follow = 2131297175;
    public static final int dialog_live_end_nickname = 2131297176;
    public static final int dialog_live_end_photo = 2131297177;
    public static final int dialog_live_end_to_p2p = 2131297178;
    public static final int dialog_live_first_charge = 2131297179;
    public static final int dialog_live_first_charge_close = 2131297180;
    public static final int dialog_live_tips_close = 2131297181;
    public static final int dialog_loading_view = 2131297182;
    public static final int dialog_luck_gift_limit_btn = 2131297183;
    public static final int dialog_luck_gift_limit_tips = 2131297184;
    public static final int dialog_minor_lock = 2131297185;
    public static final int dialog_mission_close_btn = 2131297186;
    public static final int dialog_mission_close_btn2 = 2131297187;
    public static final int dialog_mission_close_dismiss = 2131297188;
    public static final int dialog_mission_close_msg = 2131297189;
    public static final int dialog_mission_night_tips_close = 2131297190;
    public static final int dialog_mission_night_tips_img = 2131297191;
    /**
     * The seven dialog_money_low_ fields are consecutive, 2131297192 to 2131297198.
     */
    public static final int dialog_money_low_boy_header = 2131297192;
    public static final int dialog_money_low_close = 2131297193;
    public static final int dialog_money_low_girl_header = 2131297194;
    public static final int dialog_money_low_heart = 2131297195;
    public static final int dialog_money_low_line = 2131297196;
    public static final int dialog_money_low_pay = 2131297197;
    public static final int dialog_money_low_title = 2131297198;
    public static final int dialog_more_addblack = 2131297199;
    public static final int dialog_more_cancel = 2131297200;
    public static final int dialog_more_line = 2131297201;
    public static final int dialog_more_lineone = 2131297202;
    public static final int dialog_more_report = 2131297203;
    public static final int dialog_more_two = 2131297204;
    public static final int dialog_mystery_cancel = 2131297205;
    public static final int dialog_mystery_upgrade = 2131297206;
    public static final int dialog_negative_button = 2131297207;
    public static final int dialog_noble_iv = 2131297208;
    public static final int dialog_noble_tips_pay = 2131297209;
    public static final int dialog_noble_tips_pay_tips = 2131297210;
    public static final int dialog_noble_tips_style_two = 2131297211;
    public static final int dialog_noble_tips_style_two_iv = 2131297212;
    public static final int dialog_noble_tips_style_two_tv = 2131297213;
    public static final int dialog_noble_tips_top_content1 = 2131297214;
    public static final int dialog_noble_tips_top_content2 = 2131297215;
    public static final int dialog_noble_tips_top_layout = 2131297216;
    public static final int dialog_normal_image = 2131297217;
    public static final int dialog_not_red_bag_cancel_btn = 2131297218;
    public static final int dialog_not_red_bag_content = 2131297219;
    public static final int dialog_not_red_bag_giveup_btn = 2131297220;
    public static final int dialog_not_red_bag_title = 2131297221;
    public static final int dialog_ok = 2131297222;
    public static final int dialog_ok_btn = 2131297223;
    public static final int dialog_pay_pkg_detail_close = 2131297224;
    public static final int dialog_pay_pkg_detail_item_icon = 2131297225;
    public static final int dialog_pay_pkg_detail_item_name = 2131297226;
    public static final int dialog_pay_pkg_detail_list = 2131297227;
    public static final int dialog_pay_pkg_detail_ok = 2131297228;
    public static final int dialog_pay_pkg_detail_title = 2131297229;
    public static final int dialog_permission_tips_btn = 2131297230;
    public static final int dialog_permission_tips_cancel = 2131297231;
    public static final int dialog_permission_tips_confirm = 2131297232;
    public static final int dialog_permission_tips_content = 2131297233;
    public static final int dialog_permission_tips_title = 2131297234;
    public static final int dialog_picker_single_cancel = 2131297235;
    public static final int dialog_picker_single_confirm = 2131297236;
    public static final int dialog_picker_single_title = 2131297237;
    public static final int dialog_picker_single_wheel = 2131297238;
    public static final int dialog_positive_button = 2131297239;
    public static final int dialog_protocol_btn_agree = 2131297240;
    public static final int dialog_protocol_btn_not_agree = 2131297241;
    public static final int dialog_protocol_tv_content = 2131297242;
    public static final int dialog_protocol_tv_title = 2131297243;
    public static final int dialog_recharge_mode_select_item_icon = 2131297244;
    public static final int dialog_recharge_mode_select_item_recommend = 2131297245;
    public static final int dialog_recharge_mode_select_item_sel = 2131297246;
    public static final int dialog_recharge_mode_select_item_title = 2131297247;
    public static final int dialog_recharge_mode_select_list = 2131297248;
    /**
     * The dialog_red_bag_ names fill 2131297249 (close) to 2131297289 (viewpager) without a break.
     */
    public static final int dialog_red_bag_close = 2131297249;
    public static final int dialog_red_bag_item_btn = 2131297250;
    public static final int dialog_red_bag_item_nickname = 2131297251;
    public static final int dialog_red_bag_item_photo = 2131297252;
    public static final int dialog_red_bag_item_snatch = 2131297253;
    public static final int dialog_red_bag_item_snatched = 2131297254;
    public static final int dialog_red_bag_item_timer = 2131297255;
    public static final int dialog_red_bag_item_tips = 2131297256;
    public static final int dialog_red_bag_item_title = 2131297257;
    public static final int dialog_red_bag_point = 2131297258;
    /**
     * Each price entry takes three consecutive values (priceN, priceN_tips, priceN_title), so
     * priceN equals 2131297256 plus 3 times N. For example, price3 is 2131297256 + 9 = 2131297265.
     */
    public static final int dialog_red_bag_price1 = 2131297259;
    public static final int dialog_red_bag_price1_tips = 2131297260;
    public static final int dialog_red_bag_price1_title = 2131297261;
    public static final int dialog_red_bag_price2 = 2131297262;
    public static final int dialog_red_bag_price2_tips = 2131297263;
    public static final int dialog_red_bag_price2_title = 2131297264;
    public static final int dialog_red_bag_price3 = 2131297265;
    public static final int dialog_red_bag_price3_tips = 2131297266;
    public static final int dialog_red_bag_price3_title = 2131297267;
    public static final int dialog_red_bag_rain_grab = 2131297268;
    public static final int dialog_red_bag_rain_result_award1_bg = 2131297269;
    public static final int dialog_red_bag_rain_result_award1_icon = 2131297270;
    public static final int dialog_red_bag_rain_result_award1_title = 2131297271;
    public static final int dialog_red_bag_rain_result_award2_bg = 2131297272;
    public static final int dialog_red_bag_rain_result_award2_icon = 2131297273;
    public static final int dialog_red_bag_rain_result_award2_layout = 2131297274;
    public static final int dialog_red_bag_rain_result_award2_title = 2131297275;
    public static final int dialog_red_bag_rain_result_btn = 2131297276;
    public static final int dialog_red_bag_rain_result_tips = 2131297277;
    public static final int dialog_red_bag_rain_result_title = 2131297278;
    public static final int dialog_red_bag_rain_tips = 2131297279;
    public static final int dialog_red_bag_rain_title = 2131297280;
    public static final int dialog_red_bag_result_icon = 2131297281;
    public static final int dialog_red_bag_result_title = 2131297282;
    public static final int dialog_red_bag_send = 2131297283;
    public static final int dialog_red_bag_task = 2131297284;
    /**
     * dialog_red_bag_task1 to task3 are 2131297285 to 2131297287, one after dialog_red_bag_task.
     */
    public static final int dialog_red_bag_task1 = 2131297285;
    public static final int dialog_red_bag_task2 = 2131297286;
    public static final int dialog_red_bag_task3 = 2131297287;
    public static final int dialog_red_bag_tips = 2131297288;
    public static final int dialog_red_bag_viewpager = 2131297289;
    public static final int dialog_register_reword_btn = 2131297290;
    public static final int dialog_room_audio_bg_list = 2131297291;
    public static final int dialog_room_box_award_content = 2131297292;
    public static final int dialog_room_box_award_get_btn = 2131297293;
    public static final int dialog_room_box_award_icon = 2131297294;
    public static final int dialog_room_box_award_tips = 2131297295;
    public static final int dialog_room_box_award_title = 2131297296;
    /**
     * The four dialog_room_pk_start_ left and right fields run 2131297297 to 2131297300, and the
     * _timer follows at 2131297301.
     */
    public static final int dialog_room_pk_start_left_appface = 2131297297;
    public static final int dialog_room_pk_start_left_nickname = 2131297298;
    public static final int dialog_room_pk_start_right_appface = 2131297299;
    public static final int dialog_room_pk_start_right_nickname = 2131297300;
    public static final int dialog_room_pk_start_timer = 2131297301;
    public static final int dialog_room_pk_tab1 = 2131297302;
    public static final int dialog_room_pk_tab1_line = 2131297303;
    public static final int dialog_room_pk_tab1_text = 2131297304;
    public static final int dialog_room_pk_tab2 = 2131297305;
    public static final int dialog_room_pk_tab2_line = 2131297306;
    public static final int dialog_room_pk_tab2_text = 2131297307;
    public static final int dialog_room_pk_webview1 = 2131297308;
    public static final int dialog_room_pk_webview2 = 2131297309;
    public static final int dialog_save_picture_btn = 2131297310;
    public static final int dialog_save_picture_cancel = 2131297311;
    public static final int dialog_save_picture_lineone = 2131297312;
    public static final int dialog_save_picture_linetwo = 2131297313;
    public static final int dialog_save_picture_view = 2131297314;
    /**
     * dialog_sign_in_reword_btn is 2131297321 while dialog_save_picture_view is 2131297314. The
     * six values between have no literal in the class.
     */
    public static final int dialog_sign_in_reword_btn = 2131297321;
    public static final int dialog_sign_in_reword_content = 2131297322;
    public static final int dialog_sign_in_reword_glare = 2131297323;
    public static final int dialog_sign_in_reword_icon = 2131297324;
    public static final int dialog_sign_in_reword_title = 2131297325;
    public static final int dialog_signin_btn = 2131297326;
    public static final int dialog_signin_day = 2131297327;
    /**
     * With single-digit suffixes, text order equals numeric order here, so dialog_signin_item_dayN
     * is 2131297327 + N. For example, day4 is 2131297331. The two-digit gift_select_num and
     * wheel_surf_item series further down break that pattern.
     */
    public static final int dialog_signin_item_day1 = 2131297328;
    public static final int dialog_signin_item_day2 = 2131297329;
    public static final int dialog_signin_item_day3 = 2131297330;
    public static final int dialog_signin_item_day4 = 2131297331;
    public static final int dialog_signin_item_day5 = 2131297332;
    public static final int dialog_signin_item_day6 = 2131297333;
    public static final int dialog_signin_item_day7 = 2131297334;
    /**
     * dialog_signin_item_gold_numN is 2131297334 + N; gold_num1 is 2131297335 and gold_num7 is
     * 2131297341.
     */
    public static final int dialog_signin_item_gold_num1 = 2131297335;
    public static final int dialog_signin_item_gold_num2 = 2131297336;
    public static final int dialog_signin_item_gold_num3 = 2131297337;
    public static final int dialog_signin_item_gold_num4 = 2131297338;
    public static final int dialog_signin_item_gold_num5 = 2131297339;
    public static final int dialog_signin_item_gold_num6 = 2131297340;
    public static final int dialog_signin_item_gold_num7 = 2131297341;
    /**
     * dialog_signin_item_iconN is 2131297341 + N, so icon7 is 2131297348.
     */
    public static final int dialog_signin_item_icon1 = 2131297342;
    public static final int dialog_signin_item_icon2 = 2131297343;
    public static final int dialog_signin_item_icon3 = 2131297344;
    public static final int dialog_signin_item_icon4 = 2131297345;
    public static final int dialog_signin_item_icon5 = 2131297346;
    public static final int dialog_signin_item_icon6 = 2131297347;
    public static final int dialog_signin_item_icon7 = 2131297348;
    /**
     * dialog_signin_item_layoutN is 2131297348 + N, so the seven layouts span 2131297349 to
     * 2131297355.
     */
    public static final int dialog_signin_item_layout1 = 2131297349;
    public static final int dialog_signin_item_layout2 = 2131297350;
    public static final int dialog_signin_item_layout3 = 2131297351;
    public static final int dialog_signin_item_layout4 = 2131297352;
    public static final int dialog_signin_item_layout5 = 2131297353;
    public static final int dialog_signin_item_layout6 = 2131297354;
    public static final int dialog_signin_item_layout7 = 2131297355;
    public static final int dialog_signin_layout = 2131297356;
    /**
     * The dialog_standard_ fields run 2131297357 to 2131297371. The content_four, content_one,
     * content_three and content_two groups sort by word, not by number.
     */
    public static final int dialog_standard_btn_ok = 2131297357;
    public static final int dialog_standard_iv_close = 2131297358;
    public static final int dialog_standard_iv_title = 2131297359;
    public static final int dialog_standard_layout_customize = 2131297360;
    public static final int dialog_standard_tips_content_four_checkout = 2131297361;
    public static final int dialog_standard_tips_content_four_content = 2131297362;
    public static final int dialog_standard_tips_content_four_title = 2131297363;
    public static final int dialog_standard_tips_content_one_content = 2131297364;
    public static final int dialog_standard_tips_content_one_title = 2131297365;
    public static final int dialog_standard_tips_content_three_get = 2131297366;
    public static final int dialog_standard_tips_content_three_input = 2131297367;
    public static final int dialog_standard_tips_content_three_title = 2131297368;
    public static final int dialog_standard_tips_content_two_checkout = 2131297369;
    public static final int dialog_standard_tips_content_two_title = 2131297370;
    public static final int dialog_standard_tv_tips = 2131297371;
    public static final int dialog_sweet_circle_item_options_delete = 2131297372;
    public static final int dialog_sweet_circle_item_options_noun = 2131297373;
    public static final int dialog_sweet_circle_item_options_report = 2131297374;
    public static final int dialog_sweet_circle_recommend_content = 2131297375;
    public static final int dialog_sweet_circle_report_ok_btn = 2131297376;
    public static final int dialog_sweet_circle_report_recyclerview = 2131297377;
    /**
     * The dialog_task_reward_ fields fill 2131297378 to 2131297388.
     */
    public static final int dialog_task_reward_open = 2131297378;
    public static final int dialog_task_reward_open_layout = 2131297379;
    public static final int dialog_task_reward_open_reward = 2131297380;
    public static final int dialog_task_reward_open_reward_line = 2131297381;
    public static final int dialog_task_reward_open_reward_ok = 2131297382;
    public static final int dialog_task_reward_open_reward_receive = 2131297383;
    public static final int dialog_task_reward_open_reward_tips = 2131297384;
    public static final int dialog_task_reward_open_reward_unit = 2131297385;
    public static final int dialog_task_reward_open_titles = 2131297386;
    public static final int dialog_task_reward_redbag_layout = 2131297387;
    public static final int dialog_task_reward_tips = 2131297388;
    /**
     * dialog_top_img is 2131297393, five above dialog_task_reward_tips (2131297388).
     */
    public static final int dialog_top_img = 2131297393;
    public static final int dialog_top_title = 2131297394;
    public static final int dialog_universal_any = 2131297395;
    public static final int dialog_universal_confirm = 2131297396;
    public static final int dialog_universal_edit = 2131297397;

    // View identifier constants; the rest of the constants are declared in the other parts of this class.
    public static final int dialog_universal_edit_num = 2131297398;
    /**
     * dialog_universal_tips (2131297399) follows dialog_universal_edit_num on the line above.
     */
    public static final int dialog_universal_tips = 2131297399;
    public static final int dialog_universal_title = 2131297400;
    public static final int dialog_universal_view = 2131297401;
    public static final int dialog_update_download_backrun_button = 2131297402;
    public static final int dialog_update_download_bottom = 2131297403;
    public static final int dialog_update_download_bottom_line = 2131297404;
    public static final int dialog_update_download_cancel_button = 2131297405;
    public static final int dialog_update_download_progress = 2131297406;
    public static final int dialog_update_download_progress_text = 2131297407;
    public static final int dialog_user_no = 2131297408;
    /**
     * dialog_video_show_options_report_btn is 2131297411, three above dialog_user_no.
     * dialog_user_webview and dialog_user_yes are blank fields set in the static block.
     */
    public static final int dialog_video_show_options_report_btn = 2131297411;
    public static final int dialog_video_show_options_share_btn = 2131297412;
    public static final int dialog_video_show_tips1 = 2131297413;
    public static final int dialog_video_show_tips2 = 2131297414;
    /**
     * dialog_week_top1_content is 2131297441, twenty-seven above dialog_video_show_tips2
     * (2131297414). No literal here holds the 26 values between.
     */
    public static final int dialog_week_top1_content = 2131297441;
    public static final int dialog_week_top1_content_btn = 2131297442;
    public static final int dialog_week_top1_content_close = 2131297443;
    public static final int dialog_week_top1_title = 2131297444;
    /**
     * The dialog_wheel_surf_award_ fields run 2131297445 to 2131297457, and the rest of the
     * dialog_wheel_surf_ names continue to 2131297471.
     */
    public static final int dialog_wheel_surf_award_bottom_tips = 2131297445;
    public static final int dialog_wheel_surf_award_btn = 2131297446;
    public static final int dialog_wheel_surf_award_icon = 2131297447;
    public static final int dialog_wheel_surf_award_item_icon = 2131297448;
    public static final int dialog_wheel_surf_award_item_name = 2131297449;
    public static final int dialog_wheel_surf_award_item_tips = 2131297450;
    public static final int dialog_wheel_surf_award_line = 2131297451;
    public static final int dialog_wheel_surf_award_list = 2131297452;
    public static final int dialog_wheel_surf_award_name = 2131297453;
    public static final int dialog_wheel_surf_award_num = 2131297454;
    public static final int dialog_wheel_surf_award_one_layout = 2131297455;
    public static final int dialog_wheel_surf_award_tips = 2131297456;
    public static final int dialog_wheel_surf_award_title = 2131297457;
    public static final int dialog_wheel_surf_bao_help = 2131297458;
    public static final int dialog_wheel_surf_bao_max = 2131297459;
    public static final int dialog_wheel_surf_bao_seekbar = 2131297460;
    public static final int dialog_wheel_surf_coin_num = 2131297461;
    public static final int dialog_wheel_surf_panel = 2131297462;
    public static final int dialog_wheel_surf_panel_btn = 2131297463;
    public static final int dialog_wheel_surf_price = 2131297464;
    public static final int dialog_wheel_surf_recharge = 2131297465;
    public static final int dialog_wheel_surf_rule = 2131297466;
    public static final int dialog_wheel_surf_tips = 2131297467;
    /**
     * dialog_wheel_surf_type1 to type3 are 2131297468 to 2131297470, then _type_tips is
     * 2131297471.
     */
    public static final int dialog_wheel_surf_type1 = 2131297468;
    public static final int dialog_wheel_surf_type2 = 2131297469;
    public static final int dialog_wheel_surf_type3 = 2131297470;
    public static final int dialog_wheel_surf_type_tips = 2131297471;
    /**
     * disableHome is 2131297474, three above dialog_wheel_surf_type_tips.
     */
    public static final int disableHome = 2131297474;
    /**
     * discrete_ticks is 2131297478, four above disableHome.
     */
    public static final int discrete_ticks = 2131297478;
    public static final int discrete_ticks_texts = 2131297479;
    public static final int discrete_ticks_texts_ends = 2131297480;
    public static final int disjoint = 2131297481;
    public static final int diver_left = 2131297482;
    public static final int diver_right = 2131297483;
    public static final int divider = 2131297484;
    public static final int downloadProgressBackground = 2131297485;
    public static final int downloadProgressForeground = 2131297486;
    public static final int downloadProgressText = 2131297487;
    public static final int download_info_progress = 2131297488;
    /**
     * The eight drag names (dragAnticlockwise to dragUp) take 2131297489 to 2131297496 in
     * character order.
     */
    public static final int dragAnticlockwise = 2131297489;
    public static final int dragClockwise = 2131297490;
    public static final int dragDown = 2131297491;
    public static final int dragEnd = 2131297492;
    public static final int dragLeft = 2131297493;
    public static final int dragRight = 2131297494;
    public static final int dragStart = 2131297495;
    public static final int dragUp = 2131297496;
    public static final int dropdown_menu = 2131297497;
    public static final int duration_image_tip = 2131297498;
    public static final int duration_progressbar = 2131297499;
    public static final int easeIn = 2131297500;
    public static final int easeInOut = 2131297501;
    public static final int easeOut = 2131297502;
    /**
     * east (2131297503) is placed by spelling. north (0x7f090b7b), south (2131299859) and west
     * (2131300447) are scattered through the class accordingly.
     */
    public static final int east = 2131297503;
    /**
     * The easy_ names run from 2131297504 to 2131297533.
     */
    public static final int easy_alert_dialog_edit_text = 2131297504;
    public static final int easy_alert_dialog_layout = 2131297505;
    public static final int easy_chat_back = 2131297506;
    public static final int easy_chat_default_layout = 2131297507;
    public static final int easy_chat_ear_icon = 2131297508;
    public static final int easy_chat_filter_all = 2131297509;
    public static final int easy_chat_filter_cancel = 2131297510;
    public static final int easy_chat_filter_friends = 2131297511;
    public static final int easy_chat_filter_stranger = 2131297512;
    public static final int easy_chat_list = 2131297513;
    public static final int easy_chat_message_content = 2131297514;
    public static final int easy_chat_right_filter = 2131297515;
    public static final int easy_chat_right_more = 2131297516;
    public static final int easy_chat_tips_window = 2131297517;
    public static final int easy_chat_title = 2131297518;
    public static final int easy_chat_user_item_layout = 2131297519;
    public static final int easy_chat_user_item_photo = 2131297520;
    public static final int easy_chat_user_item_unread_num = 2131297521;
    public static final int easy_dialog_btn_divide_view = 2131297522;
    public static final int easy_dialog_list_view = 2131297523;
    public static final int easy_dialog_message_2 = 2131297524;
    public static final int easy_dialog_message_text_view = 2131297525;
    public static final int easy_dialog_negative_btn = 2131297526;
    public static final int easy_dialog_positive_btn = 2131297527;
    public static final int easy_dialog_title_button = 2131297528;
    public static final int easy_dialog_title_text_view = 2131297529;
    public static final int easy_dialog_title_view = 2131297530;
    public static final int easy_edit_dialog_root = 2131297531;
    public static final int easy_progress_bar = 2131297532;
    public static final int easy_progress_dialog_message = 2131297533;
    public static final int editSendLayout = 2131297534;
    public static final int editSendTipsLayout = 2131297535;
    public static final int editTextMessage = 2131297536;
    public static final int edit_album_red_bag_tips = 2131297537;
    public static final int edit_query = 2131297538;
    public static final int edit_text_length = 2131297539;
    public static final int editmenu = 2131297540;
    public static final int edittexbottom = 2131297541;
    public static final int edittextop = 2131297542;
    public static final int elastic = 2131297543;
    public static final int emoticon_picker_layout = 2131297544;
    public static final int emoticon_picker_view = 2131297545;
    public static final int emotion_face = 2131297546;
    public static final int emptyBg = 2131297547;
    public static final int empty_layout_btn = 2131297548;
    public static final int empty_layout_icon = 2131297549;
    public static final int empty_layout_text = 2131297550;
    public static final int empty_layout_text_title = 2131297551;
    public static final int emptylayout = 2131297552;
    public static final int enable_service_text = 2131297553;
    /**
     * end is 2131297554 and endToStart 2131297555; end_padder below jumps to 2131297559.
     */
    public static final int end = 2131297554;
    public static final int endToStart = 2131297555;
    public static final int end_padder = 2131297559;
    /**
     * event_banner_iv is 2131297567, eight above end_padder.
     */
    public static final int event_banner_iv = 2131297567;
    public static final int event_banner_layout = 2131297568;
    public static final int event_banner_other_iv = 2131297569;
    public static final int event_banner_other_layout = 2131297570;
    public static final int event_banner_other_tv = 2131297571;
    /**
     * expand_activities_button is 2131297574, three above event_banner_other_tv.
     */
    public static final int expand_activities_button = 2131297574;
    public static final int expanded_menu = 2131297575;
    public static final int fade = 2131297576;
    /**
     * From here most family_ fields have no initializer. Each must be assigned exactly once in the
     * static block at the end; the compiler rejects the class if one is left unassigned or
     * assigned twice. These blank fields are not constant expressions, so they cannot serve as
     * switch case labels, unlike the literal fields.
     */
    public static final int family_auth_back;
    public static final int family_auth_join;
    public static final int family_auth_join_tips;
    public static final int family_auth_switch_fuzuzhang;
    public static final int family_auth_switch_fuzuzhang_layout;
    public static final int family_auth_switch_fuzuzhang_tips;
    public static final int family_auth_switch_tourist;
    /**
     * This field and the next carry literals amid blank siblings. They must not also be assigned
     * in the static block, since a final field that already has an initializer cannot be given a
     * value again.
     */
    public static final int family_auth_switch_tourist_layout = 2131297594;
    public static final int family_auth_switch_tourist_tips = 2131297595;
    /**
     * family_auth_title is blank and receives R.id.family_auth_title in the static block.
     */
    public static final int family_auth_title;
    public static final int family_big_gift_panel;
    public static final int family_box_back;
    public static final int family_box_send_appface;
    public static final int family_box_send_box_icon;
    public static final int family_box_send_box_name;
    public static final int family_box_send_name;
    public static final int family_box_send_recyclerview;
    public static final int family_box_send_tips;
    public static final int family_box_send_value_tips;
    public static final int family_box_title;
    public static final int family_chat_back;
    public static final int family_chat_list;
    public static final int family_chat_more;
    public static final int family_chat_more_viewpager;
    public static final int family_chat_more_viewpager_indicator;
    public static final int family_chat_play_audio;
    public static final int family_chat_title;
    public static final int family_chat_title_notify;
    public static final int family_chat_title_text;
    public static final int family_create_back;
    public static final int family_create_title;
    public static final int family_edit_name_back;
    public static final int family_edit_name_ok;
    public static final int family_edit_name_title;
    public static final int family_edit_notice_back;
    public static final int family_edit_notice_ok;
    public static final int family_edit_notice_title;
    public static final int family_edit_photo_back;
    public static final int family_edit_photo_title;
    public static final int family_gift_appface;
    public static final int family_gift_choose_back;
    /**
     * family_gift_choose_bottom has a literal, while its siblings bottom_choice, bottom_confirm
     * and bottom_text are blank and copied from R.id.
     */
    public static final int family_gift_choose_bottom = 2131297628;
    public static final int family_gift_choose_bottom_choice;
    public static final int family_gift_choose_bottom_confirm;
    public static final int family_gift_choose_bottom_text;
    public static final int family_gift_choose_mag;
    public static final int family_gift_choose_title;
    /**
     * family_gift_choose_title_text is literal (2131297634), while family_gift_choose_title just
     * above is blank.
     */
    public static final int family_gift_choose_title_text = 2131297634;
    public static final int family_gift_choose_vp;
    public static final int family_gift_des;
    public static final int family_gift_gift;
    public static final int family_gift_layout1;
    public static final int family_gift_layout2;
    public static final int family_gift_layout3;
    public static final int family_gift_layout4;
    public static final int family_gift_layout5;
    public static final int family_gift_marquee;
    public static final int family_gift_nickname;
    public static final int family_gift_root_layout;
    public static final int family_gift_send_text;
    public static final int family_gift_win_layout;
    public static final int family_home_appface;
    public static final int family_home_apply;
    public static final int family_home_back;
    public static final int family_home_bottom;
    public static final int family_home_chat_invite;
    public static final int family_home_chat_self;
    public static final int family_home_chat_tourist;
    /**
     * family_home_content (2131297655) and family_home_content_divider (2131297657) are literal.
     * The family_home_content fields around them are blank.
     */
    public static final int family_home_content = 2131297655;
    public static final int family_home_content_announcement;
    public static final int family_home_content_divider = 2131297657;
    public static final int family_home_content_family_arrow;
    public static final int family_home_content_family_arrow_text;
    public static final int family_home_content_family_members;
    public static final int family_home_content_family_num;
    public static final int family_home_content_family_title = 2131297662;
    public static final int family_home_content_level;
    public static final int family_home_content_level_tips;
    public static final int family_home_content_next_level;
    public static final int family_home_content_progress;
    public static final int family_home_content_tips;
    public static final int family_home_content_tips_img = 2131297668;
    public static final int family_home_content_total_rank;
    public static final int family_home_content_total_tips;
    public static final int family_home_content_week_rank;
    public static final int family_home_content_week_tips;
    public static final int family_home_designation;
    public static final int family_home_edit;
    public static final int family_home_id;
    public static final int family_home_more;
    public static final int family_home_nickname;
    public static final int family_home_nickname_layout = 2131297678;
    public static final int family_home_nickname_marquee;
    public static final int family_home_prestige;
    public static final int family_home_title;
    /**
     * family_home_top_bg (2131297682) is literal and therefore absent from the static block.
     */
    public static final int family_home_top_bg = 2131297682;
    public static final int family_home_voice_animation;
    public static final int family_home_voice_appface;
    public static final int family_home_voice_bg = 2131297685;
    public static final int family_home_voice_create_bg = 2131297686;
    public static final int family_home_voice_create_layout;
    /**
     * family_home_voice_divider and family_home_voice_join are literal.
     * family_home_voice_create_layout above and family_home_voice_layout below are blank.
     */
    public static final int family_home_voice_divider = 2131297688;
    public static final int family_home_voice_join = 2131297689;
    public static final int family_home_voice_layout;
    public static final int family_home_voice_name;
    public static final int family_home_voice_num;
    public static final int family_home_voice_running_layout;
    public static final int family_home_voice_title = 2131297694;
    public static final int family_invite_back;
    /**
     * family_invite_magicIndicator and its _container have literals. _container_chat,
     * _container_close and _line are blank and set later.
     */
    public static final int family_invite_magicIndicator = 2131297696;
    public static final int family_invite_magicIndicator_container = 2131297697;
    public static final int family_invite_magicIndicator_container_chat;
    public static final int family_invite_magicIndicator_container_close;
    public static final int family_invite_magicIndicator_line;
    public static final int family_invite_title;
    public static final int family_invite_vp;
    public static final int family_layer_ait_tips;
    public static final int family_layer_box_cut_time;
    public static final int family_layer_box_img;
    public static final int family_layer_box_layout;
    public static final int family_layer_box_num;
    public static final int family_layer_enter_view;
    /**
     * family_layer_gold_box_icon is literal (2131297709), but family_layer_gold_box_layout and
     * _layout_text below are blank.
     */
    public static final int family_layer_gold_box_icon = 2131297709;
    public static final int family_layer_gold_box_layout;
    public static final int family_layer_gold_box_layout_text;
    public static final int family_layer_join_apply;
    public static final int family_layer_join_apply_text = 2131297713;
    public static final int family_layer_red_bag_rain_view;
    public static final int family_layer_signin_layout;
    public static final int family_layer_top_tips_layout;
    public static final int family_layer_tourist;
    public static final int family_layer_voice_room_anim;
    public static final int family_layer_voice_room_layout;
    /**
     * family_layer_voice_room_oval is literal, while _anim, _layout and _text of the same prefix
     * are blank fields.
     */
    public static final int family_layer_voice_room_oval = 2131297720;
    public static final int family_layer_voice_room_text;
    public static final int family_manage_appface;
    public static final int family_manage_appface_layout;
    public static final int family_manage_auth1_layout;
    public static final int family_manage_auth2_layout;
    public static final int family_manage_auth3_layout;
    public static final int family_manage_auth_layout;
    public static final int family_manage_back;
    public static final int family_manage_change_layout;
    public static final int family_manage_disband_layout;
    public static final int family_manage_exit_layout;
    public static final int family_manage_family_life_layout;
    public static final int family_manage_msg_notify_divider;
    /**
     * family_manage_msg_notify_layout is the only literal in the family_manage_ run. Every other
     * family_manage_ field is set in the static block.
     */
    public static final int family_manage_msg_notify_layout = 2131297734;
    public static final int family_manage_msg_notify_switch;
    public static final int family_manage_my_life_layout;
    public static final int family_manage_name_layout;
    public static final int family_manage_notice_layout;
    public static final int family_manage_notice_text;
    public static final int family_manage_protocol_layout;
    public static final int family_manage_report_layout;
    public static final int family_manage_title;
    public static final int family_marquee_send_gift_icon;
    public static final int family_members_back;
    public static final int family_members_smart;
    public static final int family_members_sort;
    public static final int family_members_sort_text;
    public static final int family_members_title;
    public static final int family_members_title_text;
    /**
     * family_message_bottom_root_layout and _bottom_top_divider are literal;
     * family_message_content_layout below is blank.
     */
    public static final int family_message_bottom_root_layout = 2131297750;
    public static final int family_message_bottom_top_divider = 2131297751;
    public static final int family_message_content_layout;
    public static final int family_message_expression;
    public static final int family_message_ext_divider = 2131297754;
    public static final int family_message_ext_layout;
    public static final int family_message_input;
    public static final int family_message_input_child_layout = 2131297757;
    public static final int family_message_input_layout;
    public static final int family_message_input_type;
    public static final int family_message_item_ait_view;
    public static final int family_message_item_alert;
    public static final int family_message_item_appface;
    public static final int family_message_item_audio_root;
    public static final int family_message_item_body;
    public static final int family_message_item_content;
    public static final int family_message_item_family_medal;
    public static final int family_message_item_head;
    public static final int family_message_item_honor;
    public static final int family_message_item_honor_age;
    public static final int family_message_item_honor_honor;
    public static final int family_message_item_honor_level;
    public static final int family_message_item_honor_noble_medal;
    public static final int family_message_item_middle_layout;
    public static final int family_message_item_nickname;
    public static final int family_message_item_progress;
    public static final int family_message_item_time;
    public static final int family_message_item_tourist_medal;
    public static final int family_message_send;
    public static final int family_message_send_layout;
    public static final int family_message_tips_new;
    public static final int family_message_top;
    public static final int family_message_voice_record;
    public static final int family_record_audio_anim_view;
    public static final int family_red_bag_back;
    public static final int family_red_bag_send_appface;
    public static final int family_red_bag_send_bottom_tips;
    public static final int family_red_bag_send_coin;
    public static final int family_red_bag_send_coin_content;
    public static final int family_red_bag_send_content;
    public static final int family_red_bag_send_nickname;
    public static final int family_red_bag_send_not_receive_tips;
    public static final int family_red_bag_send_recyclerview;
    public static final int family_red_bag_send_tips;
    public static final int family_red_bag_title;
    public static final int family_single_gift_age;
    public static final int family_single_gift_appface;
    public static final int family_single_gift_at;
    public static final int family_single_gift_at_text;
    public static final int family_single_gift_bg;
    public static final int family_single_gift_chat;
    public static final int family_single_gift_chat_icon;
    public static final int family_single_gift_chat_text;
    public static final int family_single_gift_divider1;
    public static final int family_single_gift_divider2;
    public static final int family_single_gift_info;
    public static final int family_single_gift_info_icon;
    public static final int family_single_gift_info_text;
    public static final int family_single_gift_level;
    public static final int family_single_gift_nickname;
    public static final int family_single_gift_noble_medal;
    public static final int family_single_gift_report;
    public static final int family_space_back;
    public static final int family_space_banner;
    public static final int family_space_create;
    public static final int family_space_headerpage;
    public static final int family_space_indicator;
    public static final int family_space_my_family;
    public static final int family_space_my_family_banner;
    public static final int family_space_my_family_header;
    /**
     * family_space_my_family_join is literal (2131297820), so the family_space group in the static
     * block leaves it out.
     */
    public static final int family_space_my_family_join = 2131297820;
    public static final int family_space_my_family_members;
    public static final int family_space_my_family_name;
    public static final int family_space_my_family_prestige;
    public static final int family_space_my_family_vip;
    public static final int family_space_title;
    public static final int family_space_viewpager;
    public static final int family_space_voice_layout;
    public static final int family_space_voice_list;
    public static final int family_timer_tip;
    public static final int family_timer_tip_container;
    public static final int family_top_tips_appface;
    public static final int family_top_tips_content;
    public static final int family_top_tips_name;
    public static final int family_top_tips_noble;
    /**
     * fate_meet_call (2131297835) resumes a run of literal decimal fields after the family_ block.
     */
    public static final int fate_meet_call = 2131297835;
    public static final int fate_meet_cards = 2131297836;
    /**
     * fill (2131297837) is unrelated to FILL (0x7f09000a).
     */
    public static final int fill = 2131297837;
    public static final int fillCenter = 2131297838;
    public static final int fillEnd = 2131297839;
    public static final int fillRipple = 2131297840;
    public static final int fillStart = 2131297841;
    public static final int fill_horizontal = 2131297842;
    public static final int fill_vertical = 2131297843;
    public static final int filled = 2131297844;
    public static final int find_hall_top_banner_view = 2131297845;
    public static final int find_recommend_user_action = 2131297846;
    public static final int find_recommend_user_action_icon = 2131297847;
    public static final int find_recommend_user_action_text = 2131297848;
    public static final int find_recommend_user_auth = 2131297849;
    public static final int find_recommend_user_info = 2131297850;
    public static final int find_recommend_user_interest1 = 2131297851;
    public static final int find_recommend_user_interest2 = 2131297852;
    public static final int find_recommend_user_interest3 = 2131297853;
    public static final int find_recommend_user_interest_parent = 2131297854;
    public static final int find_recommend_user_intro = 2131297855;
    public static final int find_recommend_user_level = 2131297856;
    public static final int find_recommend_user_live_animview = 2131297857;
    public static final int find_recommend_user_live_layout = 2131297858;
    public static final int find_recommend_user_new_user = 2131297859;
    public static final int find_recommend_user_nickname = 2131297860;
    public static final int find_recommend_user_noble = 2131297861;
    public static final int find_recommend_user_online = 2131297862;
    public static final int find_recommend_user_photo = 2131297863;
    public static final int find_recommend_user_photo1 = 2131297864;
    public static final int find_recommend_user_photo2 = 2131297865;
    public static final int find_recommend_user_photo3 = 2131297866;
    public static final int find_recommend_user_photo_layout = 2131297867;
    public static final int find_recommend_user_photo_parent = 2131297868;
    public static final int find_recommend_user_voice_anim = 2131297869;
    public static final int find_recommend_user_voice_layout = 2131297870;
    public static final int find_recommend_user_voice_show_layout = 2131297871;
    public static final int find_recommend_user_voice_show_length = 2131297872;
    public static final int find_recommend_user_voice_time = 2131297873;
    public static final int finish_view = 2131297874;
    public static final int first_image = 2131297875;
    public static final int fitBottomStart = 2131297876;
    public static final int fitCenter = 2131297877;
    public static final int fitEnd = 2131297878;
    public static final int fitStart = 2131297879;
    /**
     * fitXY is 2131297881, two above fitStart (2131297879).
     */
    public static final int fitXY = 2131297881;
    public static final int five_img = 2131297882;
    public static final int fixed = 2131297883;
    public static final int flex_end = 2131297884;
    public static final int flex_start = 2131297885;
    public static final int flip = 2131297886;
    public static final int fliter_group = 2131297887;
    /**
     * floating is 2131297896, nine above fliter_group (2131297887).
     */
    public static final int floating = 2131297896;
    public static final int focusCrop = 2131297897;
    public static final int folder_list = 2131297898;
    public static final int follow_and_fans_item_age = 2131297899;
    public static final int follow_and_fans_item_level = 2131297900;
    public static final int follow_and_fans_item_nickname = 2131297901;
    public static final int follow_and_fans_item_portrait = 2131297902;

    /**
 * View resource identifiers, from the follow and fans items through to the intro text number.
 */

    public static final int follow_and_fans_item_sign = 2131297903;
    /**
     * follow_and_fans_item_state (2131297904) follows the _sign field above by one.
     */
    public static final int follow_and_fans_item_state = 2131297904;
    public static final int follow_and_fans_line_view = 2131297905;
    public static final int follow_and_fans_match_list_vp = 2131297906;
    /**
     * follow_list_honor is 2131297908, two above follow_and_fans_match_list_vp.
     */
    public static final int follow_list_honor = 2131297908;
    public static final int follow_recommend_list_item_btn = 2131297909;
    public static final int follow_recommend_list_item_btn2 = 2131297910;
    public static final int follow_recommend_list_item_car = 2131297911;
    public static final int follow_recommend_list_item_img = 2131297912;
    public static final int follow_recommend_list_item_nickname = 2131297913;
    public static final int follow_recommend_list_item_pk = 2131297914;
    public static final int follow_recommend_list_item_pos = 2131297915;
    public static final int follow_recommend_list_item_red_bag = 2131297916;
    public static final int follow_recommend_list_item_tag = 2131297917;
    public static final int follow_recommend_list_item_view_num = 2131297918;
    public static final int follow_recommend_list_item_wheelsurf = 2131297919;
    public static final int forever = 2131297920;
    public static final int forget_pwd = 2131297921;
    public static final int forget_pwd_btn = 2131297922;
    public static final int forget_pwd_layout = 2131297923;
    public static final int forget_pwd_phone = 2131297924;
    public static final int forget_pwd_phone_layout = 2131297925;
    public static final int forget_pwd_top = 2131297926;
    public static final int forget_pwd_two = 2131297927;
    public static final int forget_pwd_verification_code = 2131297928;
    public static final int forget_pwd_verification_code_layout = 2131297929;
    public static final int forget_pwd_verification_code_tips = 2131297930;
    public static final int forget_pwd_verification_code_tips_time = 2131297931;
    public static final int forward = 2131297932;
    public static final int four_honor_layout = 2131297933;
    public static final int four_img = 2131297934;
    public static final int fourcouponlinbottom = 2131297935;
    public static final int fourmenu = 2131297936;
    public static final int fourusercouponnumber = 2131297937;
    public static final int fourusergouponlevle = 2131297938;
    public static final int fourusergouponname = 2131297939;
    public static final int fourusergouponvip = 2131297940;
    public static final int fragment_container_view_tag = 2131297941;
    public static final int fragment_home_find_headerviewpager = 2131297942;
    public static final int fragment_home_find_real_certification_layout = 2131297943;
    public static final int fragment_home_find_top_panel = 2131297944;
    public static final int fragment_home_match_boy_layout = 2131297945;
    public static final int fragment_home_match_girl_layout = 2131297946;
    public static final int fragment_home_msg_no_net_tips = 2131297947;
    public static final int fragment_msg_close_empty_layout = 2131297948;
    public static final int fragment_msg_close_search_empty_layout = 2131297949;
    public static final int fragment_msg_close_search_result_layout = 2131297950;
    public static final int fragment_msg_close_search_result_list = 2131297951;
    public static final int fragment_msg_msg_list = 2131297952;
    public static final int fragment_msg_root = 2131297953;
    public static final int fragment_msg_search_cancel = 2131297954;
    public static final int fragment_msg_search_clear = 2131297955;
    public static final int fragment_msg_search_et = 2131297956;
    public static final int fragment_msg_search_layout = 2131297957;
    public static final int fragment_msg_search_right_layout = 2131297958;
    public static final int fragment_msg_search_sort = 2131297959;
    public static final int fragment_msg_sort_all = 2131297960;
    public static final int fragment_msg_sort_not_read = 2131297961;
    public static final int fragment_msg_sort_not_read_layout = 2131297962;
    public static final int fragment_msg_sort_not_read_num = 2131297963;
    public static final int fragment_msg_sort_read = 2131297964;
    public static final int fragment_msg_top = 2131297965;
    public static final int fragment_send_many_layout = 2131297966;
    public static final int fragment_send_many_num = 2131297967;
    /**
     * This blank field sits between literals 2131297967 and 2131297969. It is assigned
     * R.id.fragment_space_child_smart in the static block.
     */
    public static final int fragment_space_child_smart;
    public static final int fragment_userinfo_basic_intro = 2131297969;
    public static final int fragment_userinfo_basic_userinfo = 2131297970;
    public static final int fragment_userinfo_data_family = 2131297971;
    public static final int fragment_userinfo_data_family_title = 2131297972;
    public static final int fragment_userinfo_data_features = 2131297973;
    public static final int fragment_userinfo_data_features_title = 2131297974;
    public static final int fragment_userinfo_data_hobby_title = 2131297975;
    public static final int fragment_userinfo_data_honor = 2131297976;
    public static final int fragment_userinfo_data_honor_layout = 2131297977;
    public static final int fragment_userinfo_data_recycler_hobby_food = 2131297978;
    public static final int fragment_userinfo_data_recycler_hobby_motion = 2131297979;
    public static final int fragment_userinfo_data_recycler_hobby_music = 2131297980;
    public static final int fragment_voice_child_home_recyclerview = 2131297981;
    public static final int friend_list_item_ageeee = 2131297982;
    public static final int friend_list_item_checkbox = 2131297983;
    public static final int friend_list_item_grade = 2131297984;
    public static final int friend_list_item_icon = 2131297985;
    public static final int friend_list_item_nickname = 2131297986;
    public static final int friend_list_item_qingmidu = 2131297987;
    public static final int friend_list_item_sign = 2131297988;
    public static final int friend_menu = 2131297989;
    public static final int frost = 2131297990;
    public static final int full_id = 2131297991;
    public static final int fullscreen = 2131297992;
    public static final int getui_big_defaultView = 2131297993;
    public static final int getui_big_imageView_headsup = 2131297994;
    public static final int getui_big_notification_date = 2131297995;
    public static final int getui_big_notification_icon = 2131297996;
    public static final int getui_headsup_banner = 2131297997;
    public static final int getui_icon_headsup = 2131297998;
    public static final int getui_notification_L_icon = 2131297999;
    public static final int getui_notification_date = 2131298000;
    public static final int getui_notification_icon = 2131298001;
    public static final int getui_time_headsup = 2131298002;
    public static final int getui_title_headsup = 2131298003;
    public static final int ghost_view = 2131298004;
    public static final int ghost_view_holder = 2131298005;
    /**
     * giftIv (2131298006) precedes gift_anim because 'I' sorts below '_'.
     */
    public static final int giftIv = 2131298006;
    public static final int gift_anim = 2131298007;
    public static final int gift_batter_layout = 2131298008;
    public static final int gift_conn_num = 2131298009;
    public static final int gift_conn_progress_layout = 2131298010;
    public static final int gift_content = 2131298011;
    public static final int gift_energy = 2131298012;
    public static final int gift_img = 2131298013;
    public static final int gift_name = 2131298014;
    public static final int gift_parent = 2131298015;
    public static final int gift_radar = 2131298016;
    /**
     * The gift_select_num series is in text order. num1 is 2131298017, num10 is 2131298018, and
     * num2 is 2131298019, so numN is not a base plus N.
     */
    public static final int gift_select_num1 = 2131298017;
    /**
     * Worked example: num10 takes the slot right after num1, and each of num2 to num9 is one
     * higher than it would be in numeric order.
     */
    public static final int gift_select_num10 = 2131298018;
    public static final int gift_select_num2 = 2131298019;
    public static final int gift_select_num3 = 2131298020;
    public static final int gift_select_num4 = 2131298021;
    public static final int gift_select_num5 = 2131298022;
    public static final int gift_select_num6 = 2131298023;
    public static final int gift_select_num7 = 2131298024;
    public static final int gift_select_num8 = 2131298025;
    public static final int gift_select_num9 = 2131298026;
    public static final int gift_select_num_item_bg = 2131298027;
    public static final int gift_select_num_item_num = 2131298028;
    public static final int gift_select_num_item_tips = 2131298029;
    public static final int gift_select_num_layout = 2131298030;
    public static final int gift_send = 2131298031;
    public static final int gift_send_conn_img = 2131298032;
    public static final int gift_send_progress = 2131298033;
    public static final int gift_tag = 2131298034;
    public static final int gift_tips = 2131298035;
    public static final int gift_tips1_iv = 2131298036;
    public static final int gift_tips2_tv_images = 2131298037;
    public static final int gift_tips2_tv_layout = 2131298038;
    public static final int gift_tips_tv_marquee = 2131298039;
    public static final int gift_win_content = 2131298040;
    public static final int gift_win_ico = 2131298041;
    public static final int gift_win_layout = 2131298042;
    public static final int gift_win_light = 2131298043;
    public static final int gift_win_photo = 2131298044;
    public static final int girl_video_match_float_window_close = 2131298045;
    public static final int girl_video_match_float_window_parent = 2131298046;
    public static final int glide_custom_view_target_tag = 2131298047;
    public static final int go_to_hall = 2131298048;
    public static final int goit_btn = 2131298049;
    public static final int gold_detail_balance = 2131298050;
    public static final int gold_detail_content = 2131298051;
    public static final int gold_detail_date = 2131298052;
    public static final int gone = 2131298053;
    /**
     * greed_recording_anim_view is 2131298056, three above gone (2131298053).
     */
    public static final int greed_recording_anim_view = 2131298056;
    public static final int greed_recording_container = 2131298057;
    public static final int greed_recording_layout = 2131298058;
    public static final int greed_recording_tip = 2131298059;
    /**
     * greenSeekBar and greenToolTip mirror blueSeekBar and blueToolTip by name only; their values
     * are unrelated.
     */
    public static final int greenSeekBar = 2131298060;
    public static final int greenToolTip = 2131298061;
    public static final int greet_add_btn = 2131298062;
    public static final int greet_add_content_layout = 2131298063;
    public static final int greet_add_empty_view = 2131298064;
    public static final int greet_add_layout = 2131298065;
    public static final int greet_input_bottom = 2131298066;
    public static final int greet_input_bottom_icon = 2131298067;
    public static final int greet_input_bottom_save = 2131298068;
    public static final int greet_input_bottom_text = 2131298069;
    public static final int greet_input_cancel_btn = 2131298070;
    public static final int greet_input_edit = 2131298071;
    public static final int greet_input_save_btn = 2131298072;
    public static final int greet_input_tips = 2131298073;
    public static final int greet_input_voice = 2131298074;
    public static final int greet_input_voice_duration = 2131298075;
    public static final int greet_input_voice_icon = 2131298076;
    public static final int greet_list = 2131298077;
    public static final int greet_list_item_duration = 2131298078;
    public static final int greet_list_item_status = 2131298079;
    public static final int greet_list_item_title = 2131298080;
    public static final int greet_list_item_voice_icon = 2131298081;
    public static final int greet_list_item_voice_layout = 2131298082;
    public static final int greet_open_btn = 2131298083;
    public static final int greet_tips_layout = 2131298084;
    public static final int grid = 2131298085;
    public static final int group_divider = 2131298086;
    /**
     * guide_point1 to guide_point4 are 2131298089 to 2131298092, and guide_point_layout is
     * 2131298093.
     */
    public static final int guide_point1 = 2131298089;
    public static final int guide_point2 = 2131298090;
    public static final int guide_point3 = 2131298091;
    public static final int guide_point4 = 2131298092;
    public static final int guide_point_layout = 2131298093;
    public static final int guide_viewpager = 2131298094;
    public static final int guideline = 2131298095;
    public static final int hall_list_item_bottom_layout = 2131298096;
    public static final int hall_list_item_car = 2131298097;
    public static final int hall_list_item_cover_img = 2131298098;
    public static final int hall_list_item_img = 2131298099;
    public static final int hall_list_item_level = 2131298100;
    public static final int hall_list_item_living_tag_layout = 2131298101;
    public static final int hall_list_item_nickname = 2131298102;
    public static final int hall_list_item_pk = 2131298103;
    public static final int hall_list_item_pos = 2131298104;
    public static final int hall_list_item_red_bag = 2131298105;
    public static final int hall_list_item_view_num = 2131298106;
    public static final int hall_list_item_wheelsurf = 2131298107;
    public static final int hardware = 2131298108;
    public static final int headIv = 2131298109;
    public static final int header_img = 2131298110;
    public static final int header_title = 2131298111;
    /**
     * hms_message_text is 2131298113, two above header_title.
     */
    public static final int hms_message_text = 2131298113;
    public static final int hms_progress_bar = 2131298114;
    public static final int hms_progress_text = 2131298115;
    public static final int hold_idtitle = 2131298116;
    public static final int hold_img = 2131298117;
    public static final int hold_img_siz = 2131298118;
    public static final int hold_menu = 2131298119;
    public static final int home = 2131298120;
    public static final int homeAsUp = 2131298121;
    /**
     * The home_bottom_ fields fill 2131298122 to 2131298144 without a break.
     */
    public static final int home_bottom_find = 2131298122;
    public static final int home_bottom_find_img = 2131298123;
    public static final int home_bottom_find_text = 2131298124;
    public static final int home_bottom_follow = 2131298125;
    public static final int home_bottom_follow_img = 2131298126;
    public static final int home_bottom_follow_text = 2131298127;
    public static final int home_bottom_live = 2131298128;
    public static final int home_bottom_live_img = 2131298129;
    public static final int home_bottom_live_text = 2131298130;
    public static final int home_bottom_msg = 2131298131;
    public static final int home_bottom_msg_content = 2131298132;
    public static final int home_bottom_msg_img = 2131298133;
    public static final int home_bottom_msg_text = 2131298134;
    public static final int home_bottom_msg_unread_point_view = 2131298135;
    public static final int home_bottom_msg_unread_view = 2131298136;
    public static final int home_bottom_my = 2131298137;
    public static final int home_bottom_my_content = 2131298138;
    public static final int home_bottom_my_img = 2131298139;
    public static final int home_bottom_my_msg_point = 2131298140;
    public static final int home_bottom_my_text = 2131298141;
    public static final int home_bottom_square = 2131298142;
    public static final int home_bottom_square_img = 2131298143;
    public static final int home_bottom_square_text = 2131298144;
    public static final int home_content_tabs = 2131298145;
    public static final int home_content_viewpager = 2131298146;
    public static final int home_content_viewpager2 = 2131298147;
    public static final int home_find_match_audio_layout = 2131298148;
    public static final int home_find_match_audio_redbag_layout = 2131298149;
    public static final int home_find_match_audio_title = 2131298150;
    public static final int home_find_match_audio_tv = 2131298151;
    public static final int home_find_match_family_layout = 2131298152;
    public static final int home_find_match_family_title = 2131298153;
    public static final int home_find_match_family_tv = 2131298154;
    public static final int home_find_match_meet_layout = 2131298155;
    public static final int home_find_match_meet_tv = 2131298156;
    public static final int home_find_match_video_banner = 2131298157;
    public static final int home_find_match_video_layout = 2131298158;
    public static final int home_find_match_video_redbag_layout = 2131298159;
    public static final int home_find_match_video_title = 2131298160;
    public static final int home_find_match_video_tv = 2131298161;
    public static final int home_msg_item_arrow = 2131298162;
    public static final int home_msg_item_ata = 2131298163;
    public static final int home_msg_item_close_level = 2131298164;
    public static final int home_msg_item_container = 2131298165;
    public static final int home_msg_item_content = 2131298166;
    public static final int home_msg_item_content1 = 2131298167;
    public static final int home_msg_item_dnd = 2131298168;
    public static final int home_msg_item_dynamic_appface = 2131298169;
    public static final int home_msg_item_gold_box = 2131298170;
    public static final int home_msg_item_head = 2131298171;
    public static final int home_msg_item_head_layout = 2131298172;
    public static final int home_msg_item_new_tag = 2131298173;
    public static final int home_msg_item_nickname = 2131298174;
    public static final int home_msg_item_nickname_layout = 2131298175;
    public static final int home_msg_item_noble_tag = 2131298176;
    public static final int home_msg_item_online_status = 2131298177;
    public static final int home_msg_item_status = 2131298178;
    public static final int home_msg_item_tag = 2131298179;
    public static final int home_msg_item_time = 2131298180;
    public static final int home_msg_item_unread_number_tip = 2131298181;
    public static final int home_msg_item_unread_point = 2131298182;
    public static final int home_msg_item_viewflipper = 2131298183;
    public static final int home_msg_list_view = 2131298184;
    public static final int home_msg_top_contact = 2131298185;
    public static final int home_msg_top_fast_chat = 2131298186;
    public static final int home_msg_top_more = 2131298187;
    public static final int home_msg_unread_all_number_tip = 2131298188;
    public static final int home_msg_unread_close_number_tip = 2131298189;
    public static final int home_msg_viewpager = 2131298190;
    public static final int home_page_blindbox_notify = 2131298191;
    public static final int home_page_first_charge_anim = 2131298192;
    public static final int home_share_dynamic_btn = 2131298193;
    public static final int home_share_live_btn = 2131298194;
    public static final int home_top_contact = 2131298195;
    public static final int home_top_layout = 2131298196;
    public static final int home_top_live = 2131298197;
    public static final int home_top_public = 2131298198;
    public static final int home_top_rank = 2131298199;
    public static final int home_top_search = 2131298200;
    public static final int home_top_title_layout = 2131298201;
    public static final int honorRequest = 2131298202;
    public static final int horizontal = 2131298203;
    public static final int horizontal_only = 2131298204;
    public static final int hour = 2131298205;
    public static final int ib_delete = 2131298206;
    public static final int icon = 2131298207;
    public static final int icon_gift_msg_layout = 2131298208;
    public static final int icon_group = 2131298209;
    public static final int id_clipImageLayout = 2131298210;
    public static final int id_recycler = 2131298211;
    public static final int ifRoom = 2131298212;
    public static final int ignore = 2131298213;
    public static final int ignoreRequest = 2131298214;
    public static final int im_bottom_avchat_btn = 2131298215;
    public static final int im_bottom_expression_btn = 2131298216;
    public static final int im_bottom_gift_btn = 2131298217;
    public static final int im_bottom_layout_topic = 2131298218;
    public static final int im_bottom_layout_viewstub = 2131298219;
    public static final int im_bottom_more_btn = 2131298220;
    public static final int im_bottom_pic_btn = 2131298221;
    public static final int im_bottom_quwei_btn = 2131298222;
    public static final int im_bottom_quwei_btn_img = 2131298223;
    public static final int im_bottom_quwei_btn_point = 2131298224;
    public static final int im_bottom_recyclerview = 2131298225;
    public static final int im_bottom_voice_btn = 2131298226;
    public static final int im_fans_list_item_age = 2131298227;
    public static final int im_fans_list_item_follow_time = 2131298228;
    public static final int im_fans_list_item_icon = 2131298229;
    public static final int im_fans_list_item_level = 2131298230;
    public static final int im_fans_list_item_nickname = 2131298231;
    public static final int im_fans_list_item_portrait = 2131298232;
    public static final int im_fans_list_item_sign = 2131298233;
    /**
     * im_gift_layout (2131298234) is followed by im_gift_layout1 to 3 (2131298235 to 2131298237),
     * then im_gift_layout_background.
     */
    public static final int im_gift_layout = 2131298234;
    public static final int im_gift_layout1 = 2131298235;
    public static final int im_gift_layout2 = 2131298236;
    public static final int im_gift_layout3 = 2131298237;
    public static final int im_gift_layout_background = 2131298238;
    public static final int im_gift_layout_gift = 2131298239;
    public static final int im_gift_layout_info = 2131298240;
    public static final int im_gift_layout_title = 2131298241;
    public static final int im_gift_layout_top = 2131298242;
    public static final int im_gift_win_layout = 2131298243;
    public static final int im_gift_win_layout1 = 2131298244;
    public static final int im_gift_win_layout2 = 2131298245;
    public static final int im_huati_bottom_big_btn = 2131298246;
    public static final int im_more_bottom_layout = 2131298247;
    public static final int im_msg_hello_gift_tips_nettextview = 2131298248;
    public static final int im_msg_local_gift_iv = 2131298249;
    public static final int im_msg_local_gift_msg = 2131298250;
    public static final int im_msg_local_gift_root = 2131298251;
    public static final int im_msg_local_gift_title = 2131298252;
    public static final int im_msg_quwei_tips_layout = 2131298253;
    public static final int im_msg_tips_nettextview = 2131298254;
    public static final int im_msg_title = 2131298255;
    public static final int im_msg_warn_text = 2131298256;
    public static final int im_open_noble = 2131298257;
    public static final int im_open_noble_tv = 2131298258;
    public static final int im_quwei_bottom_layout = 2131298259;
    public static final int im_record_audio_anim_view = 2131298260;
    public static final int im_stranger_card_msg_layout = 2131298261;
    public static final int im_stranger_topic_et = 2131298262;
    public static final int im_stranger_topic_layout = 2131298263;
    public static final int im_stranger_topic_send = 2131298264;
    public static final int im_top_appface = 2131298265;
    public static final int im_truewords_bottom_big_btn = 2131298266;
    public static final int image = 2131298267;
    public static final int imageView = 2131298268;
    public static final int imageViewPreview = 2131298269;
    public static final int image_bg = 2131298270;
    public static final int image_flash = 2131298271;
    public static final int image_preview = 2131298272;
    public static final int image_preview_back = 2131298273;
    public static final int image_switch = 2131298274;
    public static final int image_view_crop = 2131298275;
    public static final int image_view_logo = 2131298276;
    public static final int image_view_state_aspect_ratio = 2131298277;
    public static final int image_view_state_rotate = 2131298278;
    public static final int image_view_state_scale = 2131298279;
    public static final int imgEmoji = 2131298280;
    public static final int imgSelect = 2131298281;
    public static final int img_head = 2131298282;
    public static final int img_head_local = 2131298283;
    public static final int img_item_portrait = 2131298284;
    public static final int img_msg_status = 2131298285;
    public static final int immediateStop = 2131298286;
    public static final int immersion_fits_layout_overlap = 2131298287;
    public static final int immersion_navigation_bar_view = 2131298288;
    public static final int immersion_status_bar_view = 2131298289;
    public static final int incitation_btn = 2131298290;
    public static final int incitation_top = 2131298291;
    public static final int included = 2131298292;
    public static final int indicator_arrow = 2131298293;
    public static final int indicator_container = 2131298294;
    public static final int industryText = 2131298295;
    public static final int info = 2131298296;
    public static final int infoRl = 2131298297;
    public static final int infoTv = 2131298298;
    public static final int input = 2131298299;
    public static final int intro_text_number = 2131298300;

    // View ID constants.

public static final int introduceEditText = 2131298301;

/**
 * invisible (2131298302) follows introduceEditText (2131298301) on the line above.
 */
public static final int invisible = 2131298302;

public static final int invitaiton_content_web = 2131298303;

public static final int invitaiton_friend_close = 2131298304;

/**
 * item_filter_tv (2131298441) is declared here although its value belongs beside item_filter_iv
 * (2131298440), much further down. Declaration order does not always follow value order.
 */
public static final int item_filter_tv = 2131298441;

/**
 * inward (2131298305) continues the run after invitaiton_friend_close (2131298304); the
 * item_filter_tv line above sits outside that run.
 */
public static final int inward = 2131298305;

public static final int isb_progress = 2131298306;

public static final int italic = 2131298307;

public static final int item1 = 2131298308;

public static final int item2 = 2131298309;

public static final int item3 = 2131298310;

public static final int item4 = 2131298311;

public static final int item_ann_bg = 2131298312;

public static final int item_ann_choose = 2131298313;

/**
 * item_attention_iv_circular is 2131298315, two above item_ann_choose.
 */
public static final int item_attention_iv_circular = 2131298315;

public static final int item_attention_iv_status = 2131298316;

public static final int item_attention_layout_center = 2131298317;

public static final int item_attention_tv_age = 2131298318;

public static final int item_attention_tv_features = 2131298319;

public static final int item_attention_tv_nickname = 2131298320;

public static final int item_beauty_face_iv = 2131298321;

public static final int item_beauty_face_root = 2131298322;

public static final int item_beauty_face_tv = 2131298323;

public static final int item_bg = 2131298324;

public static final int item_bottom_text = 2131298325;

/**
 * The item_chat_box_ and item_chat_red_bag_ fields down to item_chat_top_view are blank. The
 * static block assigns each one from R.id.
 */
public static final int item_chat_box_bg;

public static final int item_chat_box_content;

public static final int item_chat_box_icon;

public static final int item_chat_box_root;

public static final int item_chat_box_status;

public static final int item_chat_red_bag_bg;

public static final int item_chat_red_bag_content;

public static final int item_chat_red_bag_root;

public static final int item_chat_red_bag_status;

public static final int item_chat_root_view;

public static final int item_chat_text_view;

public static final int item_chat_top_view;

/**
 * item_choice_tv_content (2131298338) returns to literals after the blank item_chat_ fields.
 */
public static final int item_choice_tv_content = 2131298338;

public static final int item_choose_pic_bad_content = 2131298339;

public static final int item_choose_pic_bad_icon = 2131298340;

public static final int item_dec_room_menu_icon = 2131298341;

public static final int item_dec_room_menu_text = 2131298342;

/**
 * The item_family_ run that starts here is mostly blank, with some literals mixed in. Only the
 * blank ones appear in the static block.
 */
public static final int item_family_action;

public static final int item_family_announcement;

public static final int item_family_application_age;

public static final int item_family_application_agree;

public static final int item_family_application_circle;

public static final int item_family_application_level;

public static final int item_family_application_msg;

public static final int item_family_application_nickname;

public static final int item_family_application_refuse;

public static final int item_family_application_time;

public static final int item_family_box_appface;

/**
 * item_family_box_details_coin is literal (2131298356), so the item_family_box_details group in
 * the static block skips it.
 */
public static final int item_family_box_details_coin = 2131298356;

public static final int item_family_box_details_coin_value;

public static final int item_family_box_details_content;

public static final int item_family_box_details_discount;

public static final int item_family_box_details_gift1_icon;

/**
 * item_family_box_details_gift1_layout is literal; the gift1_icon field above is blank.
 */
public static final int item_family_box_details_gift1_layout = 2131298361;

public static final int item_family_box_details_name;

public static final int item_family_box_details_name_select;

public static final int item_family_box_details_recyclerview;

public static final int item_family_box_details_text;

public static final int item_family_box_details_tips;

public static final int item_family_box_gift_icon;

public static final int item_family_box_gift_text;

public static final int item_family_box_nickname;

public static final int item_family_box_time;

public static final int item_family_box_value;

public static final int item_family_chat_base_anim;

public static final int item_family_chat_base_image;

public static final int item_family_chat_base_layout;

public static final int item_family_child_living_action;

public static final int item_family_child_living_appface;

public static final int item_family_child_living_lottie;

public static final int item_family_header;

/**
 * item_family_invite_appface and _bg are literal, as are _num, _num_layout and _tips below.
 * _circle and _name are blank.
 */
public static final int item_family_invite_appface = 2131298379;

public static final int item_family_invite_bg = 2131298380;

public static final int item_family_invite_circle;

public static final int item_family_invite_name;

public static final int item_family_invite_num = 2131298383;

public static final int item_family_invite_num_layout = 2131298384;

public static final int item_family_invite_tips = 2131298385;

public static final int item_family_member2_age;

public static final int item_family_member2_head;

public static final int item_family_member2_headwear;

/**
 * item_family_member2_honor is the one literal among the member2 fields.
 */
public static final int item_family_member2_honor = 2131298389;

public static final int item_family_member2_level;

public static final int item_family_member2_medal;

public static final int item_family_member2_more;

public static final int item_family_member2_nickname;

public static final int item_family_member2_prestige;

public static final int item_family_member_header;

public static final int item_family_member_medal;

public static final int item_family_members_ait_appface;

public static final int item_family_members_ait_medal;

public static final int item_family_members_ait_nickname;

public static final int item_family_members_ait_prestige;

public static final int item_family_name;

public static final int item_family_netview_layout;

public static final int item_family_new_join_appface;

public static final int item_family_new_join_level;

public static final int item_family_new_join_nickname;

public static final int item_family_new_join_noble_medal;

public static final int item_family_new_join_welcome;

public static final int item_family_num;

/**
 * item_family_num_icon is literal (2131298409), unlike item_family_num above.
 */
public static final int item_family_num_icon = 2131298409;

public static final int item_family_prestige;

public static final int item_family_red_bag_appface;

public static final int item_family_red_bag_big_tag;

public static final int item_family_red_bag_nickname;

public static final int item_family_red_bag_time;

public static final int item_family_red_bag_value;

public static final int item_family_role_header;

public static final int item_family_role_level;

public static final int item_family_space_voice_animation;

public static final int item_family_space_voice_appface;

public static final int item_family_space_voice_banner;

public static final int item_family_space_voice_nickname;

public static final int item_family_space_voice_people_num;

public static final int item_family_user_living;

public static final int item_family_voice_room_start_cover;

public static final int item_family_voice_room_start_root;

/**
 * item_fate_meet_age (2131298426) starts a run of literal item_fate_meet_ fields ending at
 * item_fate_meet_video_price (2131298439).
 */
public static final int item_fate_meet_age = 2131298426;

public static final int item_fate_meet_auth = 2131298427;

public static final int item_fate_meet_dian = 2131298428;

public static final int item_fate_meet_distance = 2131298429;

public static final int item_fate_meet_head = 2131298430;

public static final int item_fate_meet_left_tips = 2131298431;

public static final int item_fate_meet_left_tips_close = 2131298432;

public static final int item_fate_meet_nickname = 2131298433;

public static final int item_fate_meet_right_tips = 2131298434;

public static final int item_fate_meet_status = 2131298435;

public static final int item_fate_meet_touch_layout = 2131298436;

public static final int item_fate_meet_video = 2131298437;

public static final int item_fate_meet_video_frame = 2131298438;

public static final int item_fate_meet_video_price = 2131298439;

/**
 * item_filter_iv (2131298440) is followed in value by item_filter_tv (2131298441), which is
 * declared far above.
 */
public static final int item_filter_iv = 2131298440;

/**
 * item_gift_appface, _choice, _medal and _nickname are blank and set in the static block.
 */
public static final int item_gift_appface;

public static final int item_gift_choice;

public static final int item_gift_medal;

public static final int item_gift_nickname;

/**
 * item_home_msg_search_head (2131298448) follows the blank item_gift_ fields.
 */
public static final int item_home_msg_search_head = 2131298448;

public static final int item_home_msg_search_nickname = 2131298449;

public static final int item_honor_iv = 2131298450;

/**
 * item_honor_tv_title is 2131298452, two above item_honor_iv.
 */
public static final int item_honor_tv_title = 2131298452;

public static final int item_image_iv = 2131298454;

public static final int item_image_layout = 2131298455;

public static final int item_level = 2131298457;

public static final int item_live_end_gift_con_head = 2131298458;

public static final int item_live_end_gift_con_level = 2131298459;

public static final int item_live_end_gift_con_news_fans = 2131298460;

public static final int item_live_end_gift_con_nickname = 2131298461;

public static final int item_live_end_gift_con_noble = 2131298462;

public static final int item_live_end_gift_con_score = 2131298463;

public static final int item_live_end_gift_con_thanks = 2131298464;

public static final int item_live_pk_con_head = 2131298465;

public static final int item_live_pk_con_head_effect = 2131298466;

public static final int item_live_rank_head = 2131298467;

public static final int item_live_rank_head_effect = 2131298468;

public static final int item_live_rank_level = 2131298469;

public static final int item_live_rank_nickname = 2131298470;

public static final int item_live_rank_noble_level = 2131298471;

public static final int item_live_rank_rank = 2131298472;

public static final int item_live_rank_score = 2131298473;

public static final int item_makeup_iv = 2131298474;

public static final int item_makeup_tv = 2131298475;

public static final int item_message_bottom_icon = 2131298476;

public static final int item_message_bottom_point = 2131298477;

public static final int item_message_bottom_title = 2131298478;

public static final int item_msg_view_tips_iv = 2131298479;

public static final int item_msg_view_tips_jump = 2131298480;

public static final int item_msg_view_tips_layout = 2131298481;

public static final int item_msg_view_tips_tv_content = 2131298482;

public static final int item_msg_view_tips_tv_title = 2131298483;

/**
 * item_new_user_heart_age is 2131298486, three above item_msg_view_tips_tv_title.
 */
public static final int item_new_user_heart_age = 2131298486;

public static final int item_new_user_heart_intro = 2131298487;

public static final int item_new_user_heart_iv = 2131298488;

public static final int item_new_user_heart_name = 2131298489;

public static final int item_nickname = 2131298490;

public static final int item_noble_chat_bg_iv = 2131298492;

public static final int item_noble_chat_bg_name = 2131298493;

public static final int item_noble_chat_bg_select = 2131298494;

public static final int item_noble_chat_bubble_iv = 2131298495;

public static final int item_noble_chat_bubble_level = 2131298496;

public static final int item_noble_chat_bubble_name = 2131298497;

public static final int item_noble_chat_bubble_select = 2131298498;

public static final int item_official_base_child = 2131298499;

public static final int item_official_base_header = 2131298500;

public static final int item_official_base_time = 2131298501;

public static final int item_official_list = 2131298502;

public static final int item_official_single_divide = 2131298503;

public static final int item_official_single_text = 2131298504;

public static final int item_pay_mode_iv = 2131298505;

public static final int item_pay_mode_parent = 2131298506;

public static final int item_pay_mode_select = 2131298507;

public static final int item_pay_mode_tv = 2131298508;

public static final int item_pay_show_layout = 2131298509;

public static final int item_pay_show_tv_rmb = 2131298510;

public static final int item_pay_show_tv_value = 2131298511;

public static final int item_permission_list_iv_arrow = 2131298512;

public static final int item_permission_list_setting = 2131298513;

public static final int item_permission_list_tv_content = 2131298514;

public static final int item_permission_list_tv_des = 2131298515;

public static final int item_permission_list_tv_go = 2131298516;

public static final int item_quick_chat_text = 2131298517;

public static final int item_quick_hello_text = 2131298518;

/**
 * item_recommend_fate_age is 2131298521, three above item_quick_hello_text.
 */
public static final int item_recommend_fate_age = 2131298521;

public static final int item_recommend_fate_appface = 2131298522;

public static final int item_recommend_fate_nickname = 2131298523;

public static final int item_recommend_fate_selector = 2131298524;

public static final int item_report_img_iv = 2131298525;

public static final int item_report_img_iv_close = 2131298526;

public static final int item_report_img_num = 2131298527;

public static final int item_report_reason_tv = 2131298528;

/**
 * item_state is 2131298531, three above item_report_reason_tv.
 */
public static final int item_state = 2131298531;

public static final int item_sticker_download = 2131298532;

public static final int item_sticker_iv = 2131298533;

public static final int item_sticker_layout = 2131298534;

public static final int item_topic_content = 2131298536;

public static final int item_topic_content_choice = 2131298537;

public static final int item_topic_list_iv = 2131298538;

public static final int item_topic_list_tv_content = 2131298539;

public static final int item_topic_list_tv_num = 2131298540;

public static final int item_topic_list_tv_title = 2131298541;

public static final int item_touch_helper_previous_elevation = 2131298542;

public static final int item_userinfo_features = 2131298543;

/**
 * item_voice_child_animation_anim is 2131298546, three above item_userinfo_features.
 */
public static final int item_voice_child_animation_anim = 2131298546;

public static final int item_voice_child_animation_bg = 2131298547;

public static final int item_voice_child_animation_oval = 2131298548;

public static final int item_voice_child_appface = 2131298549;

public static final int item_voice_child_bg = 2131298550;

public static final int item_voice_child_nickname = 2131298551;

public static final int item_voice_child_tag_layout = 2131298552;

public static final int item_voice_child_view_num = 2131298553;

/**
 * ivArrow is 2131298576 while item_voice_child_view_num is 2131298553. No literal in the class
 * holds the 22 values between.
 */
public static final int ivArrow = 2131298576;

public static final int ivEditor = 2131298577;

public static final int ivImage = 2131298578;

public static final int ivPicture = 2131298579;

public static final int ivPlay = 2131298580;

public static final int iv_dot = 2131298581;

public static final int iv_image = 2131298582;

public static final int iv_photo = 2131298583;

public static final int iv_play = 2131298584;

public static final int iv_video = 2131298585;

public static final int jumpToEnd = 2131298586;

public static final int jumpToStart = 2131298587;

public static final int jump_ad = 2131298588;

public static final int jump_start = 2131298589;

public static final int labeled = 2131298590;

public static final int layout = 2131298591;

public static final int layoutDownload = 2131298592;

public static final int layoutPlayAudio = 2131298593;

public static final int layout_aspect_ratio = 2131298594;

public static final int layout_bottom = 2131298595;

public static final int layout_rotate_wheel = 2131298596;

public static final int layout_scale_wheel = 2131298597;

public static final int layout_top = 2131298598;

public static final int lblVideoFileInfo = 2131298599;

public static final int lblVideoTimes = 2131298600;

/**
 * left (2131298601) is separate from Left (0x7f09000f).
 */
public static final int left = 2131298601;

public static final int leftToRight = 2131298602;

public static final int left_back = 2131298603;

public static final int left_giftext = 2131298604;

public static final int left_giftimg = 2131298605;

public static final int left_img = 2131298606;

public static final int left_text = 2131298607;

public static final int leftimgRanking = 2131298608;

/**
 * lianmai_list_item_level is 2131298610, two above leftimgRanking.
 */
public static final int lianmai_list_item_level = 2131298610;

public static final int lianmai_list_item_name = 2131298611;

public static final int lianmai_list_item_photo = 2131298612;

public static final int lianmai_list_item_remove = 2131298613;

public static final int lianmai_list_item_sex = 2131298614;

public static final int light = 2131298615;

public static final int line1 = 2131298616;

public static final int line3 = 2131298617;

public static final int linear = 2131298618;

public static final int listMode = 2131298619;

public static final int list_item = 2131298620;

public static final int listview_answer = 2131298621;

/**
 * The live_apply_ fields come in four groups (appface_auth, charm_level, real_name, wechat_qq) of
 * btn, content, layout and title. Each group takes four consecutive values, with live_apply_banner
 * and live_apply_btn between the second and third groups.
 */
public static final int live_apply_appface_auth_btn = 2131298622;

public static final int live_apply_appface_auth_content = 2131298623;

public static final int live_apply_appface_auth_layout = 2131298624;

public static final int live_apply_appface_auth_title = 2131298625;

public static final int live_apply_banner = 2131298626;

public static final int live_apply_btn = 2131298627;

public static final int live_apply_charm_level_btn = 2131298628;

public static final int live_apply_charm_level_content = 2131298629;

public static final int live_apply_charm_level_layout = 2131298630;

public static final int live_apply_charm_level_title = 2131298631;

public static final int live_apply_real_name_btn = 2131298632;

public static final int live_apply_real_name_content = 2131298633;

public static final int live_apply_real_name_layout = 2131298634;

public static final int live_apply_real_name_title = 2131298635;

public static final int live_apply_wechat_qq_btn = 2131298636;

public static final int live_apply_wechat_qq_content = 2131298637;

public static final int live_apply_wechat_qq_layout = 2131298638;

public static final int live_apply_wechat_qq_title = 2131298639;

public static final int live_backpack_pager_empty_btn = 2131298640;

public static final int live_banner = 2131298641;

public static final int live_bottom_exit = 2131298642;

public static final int live_bottom_layout = 2131298643;

public static final int live_bottom_lianmai = 2131298644;

public static final int live_bottom_menu = 2131298645;

public static final int live_bottom_msg_input = 2131298646;

public static final int live_bottom_pen = 2131298647;

public static final int live_bottom_pk = 2131298648;

public static final int live_bottom_send_gift = 2131298649;

public static final int live_bottom_voice_input = 2131298650;

public static final int live_bottom_wheel_surf = 2131298651;

public static final int live_bottom_wheel_surf_point = 2131298652;

public static final int live_conversation_bottom = 2131298653;

public static final int live_conversation_send_btn = 2131298654;

public static final int live_conversation_send_input = 2131298655;

public static final int live_conversation_send_layout = 2131298656;

public static final int live_conversation_top = 2131298657;

public static final int live_conversations_bottom = 2131298658;

public static final int live_danmu_ico = 2131298659;

public static final int live_data_ico = 2131298660;

public static final int live_data_layout = 2131298661;

public static final int live_data_record_list_item_cash = 2131298662;

public static final int live_data_record_list_item_gold = 2131298663;

public static final int live_data_record_list_item_hour = 2131298664;

public static final int live_data_record_list_item_time = 2131298665;

public static final int live_data_record_list_item_title = 2131298666;

public static final int live_data_record_list_item_view = 2131298667;

/**
 * live_first_charge_anim is 2131298671, four above live_data_record_list_item_view.
 */
public static final int live_first_charge_anim = 2131298671;

public static final int live_first_charge_layout = 2131298672;

public static final int live_follow_bottom_empty = 2131298673;

public static final int live_follow_bottom_empty_tips = 2131298674;

public static final int live_follow_bottom_recommend = 2131298675;

public static final int live_follow_recyclerview = 2131298676;

public static final int live_hall_list = 2131298677;

public static final int live_jq_layout = 2131298678;

public static final int live_kicked_back = 2131298679;

public static final int live_kicked_buyvip = 2131298680;

public static final int live_kicked_tips = 2131298681;

public static final int live_kicked_title = 2131298682;

public static final int live_lianmai_manager_bottom_layout = 2131298683;

public static final int live_lianmai_manager_empty = 2131298684;

public static final int live_lianmai_manager_listview = 2131298685;

public static final int live_lianmai_manager_status = 2131298686;

public static final int live_lianmai_manager_title = 2131298687;

public static final int live_lianmai_manager_top_layout = 2131298688;

public static final int live_manage_cancel = 2131298689;

public static final int live_manage_gag = 2131298690;

/**
 * live_manage_gag_15 (2131298691) and _gag_15_line (2131298692) sort before _gag_line (2131298693)
 * because '1' sorts below 'l'.
 */
public static final int live_manage_gag_15 = 2131298691;

public static final int live_manage_gag_15_line = 2131298692;

public static final int live_manage_gag_line = 2131298693;

public static final int live_manage_ico = 2131298694;

public static final int live_manage_layout = 2131298695;

public static final int live_manage_list_item_auth = 2131298696;

public static final int live_manage_list_item_level = 2131298697;

public static final int live_manage_list_item_name = 2131298698;

public static final int live_manage_list_item_photo = 2131298699;

public static final int live_manage_list_item_remove = 2131298700;

public static final int live_manage_list_item_sex = 2131298701;

public static final int live_manage_set = 2131298702;

public static final int live_manage_set_line = 2131298703;

public static final int live_master_layout = 2131298704;

public static final int live_master_nickname = 2131298705;

public static final int live_master_photo = 2131298706;

public static final int live_new_item_img = 2131298707;

public static final int live_new_item_nickname = 2131298708;

public static final int live_new_item_pos = 2131298709;

public static final int live_new_item_status = 2131298710;

public static final int live_new_item_view_num = 2131298711;

public static final int live_noble_zuo = 2131298712;

public static final int live_online_num = 2131298713;

public static final int live_red_bag_rain_view = 2131298714;

public static final int live_room_data_collect_item_btn = 2131298715;

public static final int live_room_data_collect_item_cash = 2131298716;

public static final int live_room_data_collect_item_content = 2131298717;

public static final int live_room_data_collect_item_data_cash = 2131298718;

public static final int live_room_data_collect_item_data_date = 2131298719;

public static final int live_room_data_collect_item_data_hour = 2131298720;

public static final int live_room_data_collect_item_date = 2131298721;

public static final int live_room_data_collect_item_hour = 2131298722;

public static final int live_room_data_collect_title_layout = 2131298723;

public static final int live_room_data_line1 = 2131298724;

public static final int live_room_data_line2 = 2131298725;

public static final int live_room_data_text1 = 2131298726;

public static final int live_room_data_text2 = 2131298727;

public static final int live_room_data_title_layout1 = 2131298728;

public static final int live_room_data_title_layout2 = 2131298729;

public static final int live_room_data_viewpager = 2131298730;

public static final int live_room_in_big_noble_content = 2131298731;

public static final int live_room_in_big_noble_content_layout = 2131298732;

public static final int live_room_in_big_noble_iv = 2131298733;

public static final int live_room_in_big_noble_nickname = 2131298734;

public static final int live_room_in_big_noble_shimmer = 2131298735;

public static final int live_room_in_small_noble_content = 2131298736;

public static final int live_room_in_small_noble_iv = 2131298737;

public static final int live_room_in_small_noble_shimmer = 2131298738;

public static final int live_room_manager_chat_list = 2131298739;

public static final int live_room_manager_chat_list_layout = 2131298740;

public static final int live_room_manager_chat_list_line = 2131298741;

public static final int live_room_manager_list = 2131298742;

public static final int live_room_manager_list_layout = 2131298743;

public static final int live_room_manager_list_line = 2131298744;

public static final int live_room_manager_list_num = 2131298745;

public static final int live_room_manager_top_layout = 2131298746;

public static final int live_room_manager_viewpager = 2131298747;

public static final int live_top_layout = 2131298748;

public static final int live_top_layout2 = 2131298749;

public static final int live_top_master_rank = 2131298750;

public static final int live_top_user_layout = 2131298751;

public static final int live_user_ata = 2131298752;

public static final int live_user_auth = 2131298753;

public static final int live_user_bottom_layout = 2131298754;

public static final int live_user_costlevel = 2131298755;

public static final int live_user_follow = 2131298756;


    // Resource id constants from the live_user names through the nim_message names.
    public static final int live_user_honor = 2131298757;
    /**
     * live_user_icon_layout (2131298758) follows live_user_honor on the line above.
     */
    public static final int live_user_icon_layout = 2131298758;
    public static final int live_user_icon_left = 2131298759;
    public static final int live_user_icon_right = 2131298760;
    public static final int live_user_img_bg = 2131298761;
    public static final int live_user_img_layout = 2131298762;
    public static final int live_user_info = 2131298763;
    public static final int live_user_layout = 2131298764;
    public static final int live_user_manage = 2131298765;
    public static final int live_user_menu = 2131298766;
    public static final int live_user_mystery_layout = 2131298767;
    public static final int live_user_nickname = 2131298768;
    public static final int live_user_numid = 2131298769;
    public static final int live_user_numid_layout = 2131298770;
    public static final int live_user_outer = 2131298771;
    public static final int live_user_parent = 2131298772;
    public static final int live_user_photo = 2131298773;
    public static final int live_user_photo_noble = 2131298774;
    public static final int live_user_pos = 2131298775;
    public static final int live_user_rcostlevel = 2131298776;
    public static final int live_user_ref_view = 2131298777;
    public static final int live_user_report = 2131298778;
    public static final int live_user_royal_card_bg = 2131298779;
    public static final int live_user_sex = 2131298780;
    public static final int live_user_space = 2131298781;
    public static final int live_user_space_line = 2131298782;
    public static final int live_user_space_line1 = 2131298783;
    public static final int live_user_to_room = 2131298784;
    public static final int live_voice_input_cancel = 2131298785;
    public static final int live_voice_input_icon = 2131298786;
    public static final int live_voice_input_layout = 2131298787;
    public static final int live_voice_input_unread = 2131298788;
    /**
     * live_watermark is 2131298793, five above live_voice_input_unread.
     */
    public static final int live_watermark = 2131298793;
    public static final int livecover_bg = 2131298794;
    public static final int livecover_img = 2131298795;
    public static final int livefollow = 2131298796;
    public static final int ll_tab_container = 2131298797;
    /**
     * The three load_more_ fields are blank and sort between ll_tab_container (2131298797) and
     * loading (2131298801). The static block assigns them from R.id.
     */
    public static final int load_more_load_end_view;
    public static final int load_more_load_fail_view;
    public static final int load_more_loading_view;
    public static final int loading = 2131298801;
    public static final int loadingImageView = 2131298802;
    public static final int loading_layout = 2131298803;
    public static final int loading_progress = 2131298804;
    public static final int loading_progressbar = 2131298805;
    public static final int loading_text = 2131298806;
    public static final int lock_screen = 2131298807;
    public static final int login_appname = 2131298808;
    public static final int login_phone_btn = 2131298809;
    public static final int login_wechat_btn = 2131298810;
    public static final int longImg = 2131298811;
    public static final int lottie_layer_name = 2131298812;
    public static final int lovebeannumber = 2131298813;
    public static final int lvMessages = 2131298814;
    public static final int main_image = 2131298815;
    /**
     * manager_bottom_layout is 2131298825, ten above main_image.
     */
    public static final int manager_bottom_layout = 2131298825;
    public static final int masked = 2131298829;
    public static final int master_jqnumber = 2131298830;
    public static final int match_constraint = 2131298831;
    public static final int match_parent = 2131298832;
    public static final int material_clock_display = 2131298833;
    public static final int material_clock_face = 2131298834;
    public static final int material_clock_hand = 2131298835;
    public static final int material_clock_period_am_button = 2131298836;
    public static final int material_clock_period_pm_button = 2131298837;
    public static final int material_clock_period_toggle = 2131298838;
    public static final int material_hour_text_input = 2131298839;
    public static final int material_hour_tv = 2131298840;
    public static final int material_label = 2131298841;
    public static final int material_minute_text_input = 2131298842;
    public static final int material_minute_tv = 2131298843;
    public static final int material_textinput_timepicker = 2131298844;
    public static final int material_timepicker_cancel_button = 2131298845;
    public static final int material_timepicker_container = 2131298846;
    public static final int material_timepicker_edit_text = 2131298847;
    public static final int material_timepicker_mode_button = 2131298848;
    public static final int material_timepicker_ok_button = 2131298849;
    public static final int material_timepicker_view = 2131298850;
    public static final int material_value_index = 2131298851;
    public static final int mebai_menu = 2131298852;
    public static final int mebai_text = 2131298853;
    public static final int media_actions = 2131298854;
    public static final int menu = 2131298855;
    public static final int menu_crop = 2131298856;
    /**
     * menu_loader is 2131298859, three above menu_crop.
     */
    public static final int menu_loader = 2131298859;
    public static final int message = 2131298860;
    public static final int messageActivityLayout = 2131298861;
    public static final int messageListView = 2131298862;
    public static final int message_activity_background = 2131298863;
    public static final int message_activity_list_view_hello_chat_layout = 2131298864;
    public static final int message_activity_list_view_hello_chat_list = 2131298865;
    public static final int message_activity_list_view_hello_chat_setting = 2131298866;
    public static final int message_activity_list_view_quick_chat = 2131298867;
    public static final int message_activity_list_view_topic_chat = 2131298868;
    public static final int message_audio_play_mode_tips_layout = 2131298869;
    public static final int message_audio_play_mode_tips_text = 2131298870;
    public static final int message_banner = 2131298871;
    public static final int message_chat_bg = 2131298872;
    public static final int message_fragment_container = 2131298873;
    public static final int message_free_chat = 2131298874;
    public static final int message_item_alert = 2131298875;
    /**
     * The four message_item_audio_ fields are blank. message_item_avchat_content resumes literals
     * at 2131298880.
     */
    public static final int message_item_audio_container;
    public static final int message_item_audio_duration;
    public static final int message_item_audio_playing_animation;
    public static final int message_item_audio_unread_indicator;
    public static final int message_item_avchat_content = 2131298880;
    public static final int message_item_avchat_state = 2131298881;
    public static final int message_item_avchat_type_img = 2131298882;
    public static final int message_item_avchat_type_in_img_right = 2131298883;
    public static final int message_item_bar_audio_container = 2131298884;
    public static final int message_item_bar_audio_duration = 2131298885;
    public static final int message_item_bar_audio_playing_animation = 2131298886;
    public static final int message_item_body = 2131298887;
    public static final int message_item_body_layout = 2131298888;
    /**
     * The three message_item_bqmm_ fields are blank and set from R.id.
     */
    public static final int message_item_bqmm_gif;
    public static final int message_item_bqmm_parent;
    public static final int message_item_bqmm_sticker;
    public static final int message_item_content = 2131298892;
    public static final int message_item_file_icon_image = 2131298893;
    public static final int message_item_file_name_label = 2131298894;
    public static final int message_item_file_status_label = 2131298895;
    public static final int message_item_file_transfer_progress_bar = 2131298896;
    public static final int message_item_huati_content_text = 2131298897;
    public static final int message_item_huati_parent = 2131298898;
    public static final int message_item_huati_title = 2131298899;
    public static final int message_item_location_address = 2131298900;
    public static final int message_item_location_image = 2131298901;
    public static final int message_item_name_icon = 2131298902;
    public static final int message_item_name_layout = 2131298903;
    public static final int message_item_nickname = 2131298904;
    public static final int message_item_notification_label = 2131298905;
    public static final int message_item_portrait_left = 2131298906;
    public static final int message_item_portrait_left_head = 2131298907;
    public static final int message_item_portrait_left_m = 2131298908;
    public static final int message_item_portrait_right = 2131298909;
    public static final int message_item_portrait_right_head = 2131298910;
    public static final int message_item_portrait_right_m = 2131298911;
    public static final int message_item_progress = 2131298912;
    public static final int message_item_sweet_circle_gift_top_content = 2131298913;
    public static final int message_item_sweet_circle_gift_top_img = 2131298914;
    public static final int message_item_sweet_circle_gift_top_play_img = 2131298915;
    /**
     * The five message_item_thumb_ fields are blank. message_item_time resumes literals at
     * 2131298921.
     */
    public static final int message_item_thumb_progress_bar;
    public static final int message_item_thumb_progress_cover;
    public static final int message_item_thumb_progress_text;
    public static final int message_item_thumb_root_layout;
    public static final int message_item_thumb_thumbnail;
    public static final int message_item_time = 2131298921;
    public static final int message_item_truth_answer = 2131298922;
    public static final int message_item_truth_answer_layout = 2131298923;
    public static final int message_item_truth_parent = 2131298924;
    public static final int message_item_truth_text = 2131298925;
    public static final int message_item_truth_tips = 2131298926;
    public static final int message_item_unsupport_image = 2131298927;
    public static final int message_sweet_friend_group = 2131298928;
    public static final int message_sweet_friend_level_iv = 2131298929;
    public static final int message_sweet_friend_level_tv = 2131298930;
    public static final int message_sweet_friend_tv_msg = 2131298931;
    public static final int message_top_tips = 2131298932;
    public static final int message_top_tips_content = 2131298933;
    public static final int message_top_tips_icon = 2131298934;
    public static final int messages_list_layout = 2131298935;
    public static final int method_colse = 2131298936;
    public static final int middle = 2131298937;
    public static final int min = 2131298938;
    public static final int mini = 2131298939;
    public static final int mission_back = 2131298940;
    public static final int mission_content_tips = 2131298941;
    public static final int mission_incoming_accept = 2131298942;
    public static final int mission_incoming_content = 2131298943;
    public static final int mission_incoming_hangup = 2131298944;
    public static final int mission_incoming_layout = 2131298945;
    public static final int mission_incoming_photo = 2131298946;
    public static final int mission_incoming_price = 2131298947;
    public static final int mission_incoming_screenshot = 2131298948;
    public static final int mission_incoming_texture_view = 2131298949;
    public static final int mission_incoming_video_layout = 2131298950;
    public static final int mission_lottie = 2131298951;
    public static final int mission_title = 2131298952;
    public static final int month = 2131298953;
    public static final int month_grid = 2131298954;
    public static final int month_navigation_bar = 2131298955;
    public static final int month_navigation_fragment_toggle = 2131298956;
    public static final int month_navigation_next = 2131298957;
    public static final int month_navigation_previous = 2131298958;
    public static final int month_title = 2131298959;
    public static final int monthcoupon = 2131298960;
    public static final int monthcoupon_text = 2131298961;
    public static final int mopi_menu = 2131298962;
    public static final int mopi_text = 2131298963;
    public static final int more_active_popu_root = 2131298964;
    public static final int motion_base = 2131298965;
    public static final int msg_item_sweet_circle_tips = 2131298966;
    public static final int msg_item_sweet_circle_top = 2131298967;
    public static final int msg_item_truth_text = 2131298968;
    /**
     * The mtrl_ names run 2131298969 to 2131298991.
     */
    public static final int mtrl_anchor_parent = 2131298969;
    public static final int mtrl_calendar_day_selector_frame = 2131298970;
    public static final int mtrl_calendar_days_of_week = 2131298971;
    public static final int mtrl_calendar_frame = 2131298972;
    public static final int mtrl_calendar_main_pane = 2131298973;
    public static final int mtrl_calendar_months = 2131298974;
    public static final int mtrl_calendar_selection_frame = 2131298975;
    public static final int mtrl_calendar_text_input_frame = 2131298976;
    public static final int mtrl_calendar_year_selector_frame = 2131298977;
    public static final int mtrl_card_checked_layer_id = 2131298978;
    public static final int mtrl_child_content_container = 2131298979;
    public static final int mtrl_internal_children_alpha_tag = 2131298980;
    public static final int mtrl_motion_snapshot_view = 2131298981;
    public static final int mtrl_picker_fullscreen = 2131298982;
    public static final int mtrl_picker_header = 2131298983;
    public static final int mtrl_picker_header_selection_text = 2131298984;
    public static final int mtrl_picker_header_title_and_selection = 2131298985;
    public static final int mtrl_picker_header_toggle = 2131298986;
    public static final int mtrl_picker_text_input_date = 2131298987;
    public static final int mtrl_picker_text_input_range_end = 2131298988;
    public static final int mtrl_picker_text_input_range_start = 2131298989;
    public static final int mtrl_picker_title_text = 2131298990;
    public static final int mtrl_view_tag_bottom_padding = 2131298991;
    public static final int multiply = 2131298992;
    public static final int musicSeekBar = 2131298993;
    public static final int my_ad_desc1 = 2131298994;
    public static final int my_ad_desc2 = 2131298995;
    public static final int my_ad_icon = 2131298996;
    public static final int my_ad_img1 = 2131298997;
    public static final int my_ad_img2 = 2131298998;
    public static final int my_ad_layout1 = 2131298999;
    public static final int my_ad_layout2 = 2131299000;
    public static final int my_ad_line = 2131299001;
    public static final int my_ad_title1 = 2131299002;
    public static final int my_ad_title2 = 2131299003;
    public static final int my_black_list = 2131299004;
    public static final int my_black_list_layout = 2131299005;
    public static final int my_boy_banner = 2131299006;
    public static final int my_boy_other_list_view = 2131299007;
    public static final int my_boy_top_list_view = 2131299008;
    public static final int my_boy_wallet_content1 = 2131299009;
    public static final int my_boy_wallet_content2 = 2131299010;
    public static final int my_boy_wallet_content3 = 2131299011;
    public static final int my_boy_wallet_layout = 2131299012;
    public static final int my_contract_layout = 2131299013;
    public static final int my_edit = 2131299014;
    public static final int my_fans_text = 2131299015;
    public static final int my_follow_text = 2131299016;
    public static final int my_friend_text = 2131299017;
    public static final int my_girl_banner = 2131299018;
    public static final int my_girl_income_content1 = 2131299019;
    public static final int my_girl_income_content2 = 2131299020;
    public static final int my_girl_income_content3 = 2131299021;
    public static final int my_girl_income_layout = 2131299022;
    public static final int my_girl_income_proportion = 2131299023;
    public static final int my_girl_income_single_content_layout = 2131299024;
    public static final int my_girl_income_single_viewstub = 2131299025;
    public static final int my_girl_income_task = 2131299026;
    public static final int my_girl_income_title_tips = 2131299027;
    public static final int my_girl_make_list_view = 2131299028;
    public static final int my_girl_other_list_view = 2131299029;
    public static final int my_girl_top_list_view = 2131299030;
    public static final int my_header_bg_arcview = 2131299031;
    public static final int my_item_content = 2131299032;
    public static final int my_item_icon_cell_arrow = 2131299033;
    public static final int my_item_icon_cell_divider = 2131299034;
    public static final int my_item_icon_cell_icon = 2131299035;
    public static final int my_item_icon_cell_name = 2131299036;
    public static final int my_item_icon_cell_point = 2131299037;
    public static final int my_item_icon_cell_tips = 2131299038;
    public static final int my_item_leftimg = 2131299039;
    public static final int my_item_right_content = 2131299040;
    public static final int my_item_rightimg = 2131299041;
    public static final int my_item_tips_has_bg = 2131299042;
    public static final int my_item_tips_none_bg = 2131299043;
    public static final int my_item_tips_point = 2131299044;
    public static final int my_item_title = 2131299045;
    public static final int my_nickname = 2131299046;
    public static final int my_noble = 2131299047;
    public static final int my_noble_iv = 2131299048;
    public static final int my_noble_open_type = 2131299049;
    public static final int my_noble_open_type_go = 2131299050;
    public static final int my_noble_open_type_tips = 2131299051;
    public static final int my_photo = 2131299052;
    public static final int my_red_bag_tips = 2131299053;
    public static final int my_user_id = 2131299054;
    public static final int myanswertop = 2131299055;
    public static final int mycouponbottom = 2131299056;
    public static final int myusercoupon = 2131299057;
    public static final int myusercouponnumber = 2131299058;
    public static final int myuserimg = 2131299059;
    public static final int name_layout = 2131299060;
    public static final int name_textview = 2131299061;
    public static final int navigation_bar_item_icon_view = 2131299062;
    public static final int navigation_bar_item_labels_group = 2131299063;
    public static final int navigation_bar_item_large_label_view = 2131299064;
    public static final int navigation_bar_item_small_label_view = 2131299065;
    public static final int navigation_header_container = 2131299066;
    public static final int net_bg_list = 2131299067;
    public static final int net_bg_ok = 2131299068;
    public static final int never = 2131299069;
    public static final int neverCompleteToEnd = 2131299070;
    public static final int neverCompleteToStart = 2131299071;
    public static final int new_like_hall_banner_item_img = 2131299072;
    public static final int new_like_hall_banner_item_num = 2131299073;
    public static final int new_like_hall_banner_item_text_layout = 2131299074;
    public static final int new_like_hall_default_item_appface = 2131299075;
    public static final int new_like_hall_default_item_content = 2131299076;
    public static final int new_like_hall_default_item_icon = 2131299077;
    public static final int new_like_hall_default_item_img = 2131299078;
    public static final int new_like_hall_default_item_love_anim = 2131299079;
    public static final int new_like_hall_default_item_love_icon = 2131299080;
    public static final int new_like_hall_default_item_love_layout = 2131299081;
    public static final int new_like_hall_default_item_love_num_text = 2131299082;
    public static final int new_like_hall_default_item_nickname = 2131299083;
    public static final int new_like_hall_default_item_title = 2131299084;
    public static final int new_like_hall_live_item_appface = 2131299085;
    public static final int new_like_hall_live_item_content = 2131299086;
    public static final int new_like_hall_live_item_img = 2131299087;
    public static final int new_like_hall_live_item_nickname = 2131299088;
    public static final int new_like_hall_live_item_position_icon = 2131299089;
    public static final int new_like_hall_live_item_position_text = 2131299090;
    public static final int new_like_hall_live_item_tag_layout = 2131299091;
    public static final int new_like_hall_live_item_title = 2131299092;
    public static final int new_like_hall_top_tips = 2131299093;
    public static final int new_like_hall_topic_item_content = 2131299094;
    public static final int new_like_hall_topic_item_img = 2131299095;
    public static final int new_like_hall_topic_item_tag_layout = 2131299096;
    public static final int new_like_hall_topic_item_title = 2131299097;
    public static final int new_like_hall_vshow_item_appface = 2131299098;
    public static final int new_like_hall_vshow_item_content = 2131299099;
    public static final int new_like_hall_vshow_item_img = 2131299100;
    public static final int new_like_hall_vshow_item_nickname = 2131299101;
    public static final int new_like_hall_vshow_item_position_icon = 2131299102;
    public static final int new_like_hall_vshow_item_position_text = 2131299103;
    public static final int new_like_hall_vshow_item_tag_layout = 2131299104;
    public static final int new_like_hall_vshow_item_title = 2131299105;
    public static final int new_like_home_item_all = 2131299106;
    public static final int new_like_home_item_info = 2131299107;
    public static final int new_like_home_item_layout = 2131299108;
    public static final int new_like_home_item_nickname = 2131299109;
    public static final int new_like_home_item_online_ring = 2131299110;
    public static final int new_like_home_item_online_ripple = 2131299111;
    public static final int new_like_home_item_online_text = 2131299112;
    public static final int new_like_home_item_photo = 2131299113;
    public static final int new_like_recommend_recycler_view = 2131299114;
    public static final int new_like_top_nearby_empty_layout = 2131299115;
    public static final int new_like_top_nearby_list = 2131299116;
    public static final int new_like_top_skill_item_text = 2131299117;
    /**
     * new_speed_chat_item_btn1 with its _icon and _text, then btn2 and its pair, take 2131299118
     * to 2131299123.
     */
    public static final int new_speed_chat_item_btn1 = 2131299118;
    public static final int new_speed_chat_item_btn1_icon = 2131299119;
    public static final int new_speed_chat_item_btn1_text = 2131299120;
    public static final int new_speed_chat_item_btn2 = 2131299121;
    public static final int new_speed_chat_item_btn2_icon = 2131299122;
    public static final int new_speed_chat_item_btn2_text = 2131299123;
    public static final int new_speed_chat_item_follow_btn = 2131299124;
    public static final int new_speed_chat_item_interest1 = 2131299125;
    public static final int new_speed_chat_item_interest2 = 2131299126;
    public static final int new_speed_chat_item_interest3 = 2131299127;
    public static final int new_speed_chat_item_intro = 2131299128;
    public static final int new_speed_chat_item_nickname = 2131299129;
    public static final int new_speed_chat_item_online = 2131299130;
    public static final int new_speed_chat_item_photo = 2131299131;
    public static final int new_speed_chat_item_play_icon = 2131299132;
    public static final int new_speed_chat_item_play_texture_view = 2131299133;
    public static final int new_speed_chat_item_pos = 2131299134;
    public static final int new_speed_chat_item_screenshot = 2131299135;
    public static final int new_speed_chat_item_screenshot_layout = 2131299136;
    public static final int new_speed_chat_item_topic = 2131299137;
    public static final int new_speed_chat_item_touch = 2131299138;
    public static final int new_speed_chat_view_back = 2131299139;
    public static final int new_speed_chat_view_guide = 2131299140;
    public static final int new_speed_chat_view_loading = 2131299141;
    public static final int new_speed_chat_view_menu = 2131299142;
    public static final int new_speed_chat_view_pager = 2131299143;
    public static final int nickNameTv = 2131299144;
    /**
     * The nim_message_ decimal literals end at nim_message_item_bar_right_time (2131299158). The
     * hexadecimal stretch below continues from there.
     */
    public static final int nim_message_activity_bottom_layout = 2131299145;
    public static final int nim_message_input_child_layout = 2131299146;
    public static final int nim_message_item_bar_audio_content = 2131299147;
    public static final int nim_message_item_bar_audio_destory = 2131299148;
    public static final int nim_message_item_bar_audio_layout = 2131299149;
    public static final int nim_message_item_bar_image = 2131299150;
    public static final int nim_message_item_bar_image_content_layout = 2131299151;
    public static final int nim_message_item_bar_image_destory = 2131299152;
    public static final int nim_message_item_bar_image_destory_img = 2131299153;
    public static final int nim_message_item_bar_image_destory_layout = 2131299154;
    public static final int nim_message_item_bar_image_look = 2131299155;
    public static final int nim_message_item_bar_image_look_img = 2131299156;
    public static final int nim_message_item_bar_left_time = 2131299157;
    public static final int nim_message_item_bar_right_time = 2131299158;

    // View resource identifier constants for message items, noble payment, pickers, popups, recharge, and room views.
	public static final int nim_message_item_bar_text_body=0x7f090b57;
	/**
	 * Literals switch back to hexadecimal here. The field above, 0x7f090b57, equals 2131299159,
	 * one past nim_message_item_bar_right_time, so the sequence runs on across the change of
	 * notation.
	 */
	public static final int nim_message_item_bar_text_destory=0x7f090b58;
	public static final int nim_message_item_bar_text_layout=0x7f090b59;
	public static final int nim_message_item_bottom_body=0x7f090b5a;
	public static final int nim_message_item_text_body=0x7f090b5b;
	public static final int nim_message_item_text_from=0x7f090b5c;
	public static final int nim_message_item_text_from_body=0x7f090b5d;
	public static final int nim_message_voice_record=0x7f090b5e;
	/**
	 * noState is 0x7f090b60, two above nim_message_voice_record. It precedes no_content because
	 * 'S' sorts below '_'.
	 */
	public static final int noState=0x7f090b60;
	public static final int no_content=0x7f090b61;
	public static final int no_content_img=0x7f090b62;
	public static final int no_content_text=0x7f090b63;
	public static final int noble_pay_ali_choice=0x7f090b64;
	public static final int noble_pay_ali_layout=0x7f090b65;
	public static final int noble_pay_btn=0x7f090b66;
	public static final int noble_pay_choice_protocol=0x7f090b67;
	public static final int noble_pay_choice_protocol_layout=0x7f090b68;
	public static final int noble_pay_user_month_first=0x7f090b69;
	public static final int noble_pay_user_month_layout=0x7f090b6a;
	public static final int noble_pay_user_month_renew=0x7f090b6b;
	public static final int noble_pay_user_noble_privilege_num=0x7f090b6c;
	public static final int noble_pay_user_noble_time=0x7f090b6d;
	public static final int noble_pay_user_noble_tips=0x7f090b6e;
	public static final int noble_pay_user_noble_title=0x7f090b6f;
	public static final int noble_pay_user_noble_user_tips=0x7f090b70;
	public static final int noble_pay_user_per=0x7f090b71;
	public static final int noble_pay_user_quarterly_first=0x7f090b72;
	public static final int noble_pay_user_quarterly_layout=0x7f090b73;
	public static final int noble_pay_user_quarterly_renew=0x7f090b74;
	public static final int noble_pay_user_quarterly_title=0x7f090b75;
	public static final int noble_pay_wechat_choice=0x7f090b76;
	public static final int noble_pay_wechat_layout=0x7f090b77;
	public static final int noble_pay_wechat_tips=0x7f090b78;
	public static final int none=0x7f090b79;
	public static final int normal=0x7f090b7a;
	/**
	 * north (0x7f090b7b) belongs with east, south and west only by name; the four values are far
	 * apart.
	 */
	public static final int north=0x7f090b7b;
	public static final int notification_background=0x7f090b7c;
	public static final int notification_main_column=0x7f090b7d;
	public static final int notification_main_column_container=0x7f090b7e;
	/**
	 * notify_barrage_container is blank between literals 0x7f090b7e and 0x7f090b80, and it is set
	 * in the static block.
	 */
	public static final int notify_barrage_container;
	public static final int nowrap=0x7f090b80;
	public static final int off=0x7f090b81;
	public static final int official_msg_item_bottom=0x7f090b82;
	public static final int official_msg_item_content=0x7f090b83;
	public static final int official_msg_item_img=0x7f090b84;
	public static final int official_msg_item_link_name=0x7f090b85;
	public static final int official_msg_item_time=0x7f090b86;
	public static final int official_msg_item_time_tips=0x7f090b87;
	public static final int official_msg_item_title=0x7f090b88;
	public static final int official_msg_list_lv=0x7f090b89;
	public static final int okColorButton=0x7f090b8a;
	public static final int ok_btn=0x7f090b8b;
	public static final int on=0x7f090b8c;
	public static final int one_img=0x7f090b8d;
	/**
	 * options1 to options3 are 0x7f090b8e to 0x7f090b90, and optionspicker follows at 0x7f090b91.
	 */
	public static final int options1=0x7f090b8e;
	public static final int options2=0x7f090b8f;
	public static final int options3=0x7f090b90;
	public static final int optionspicker=0x7f090b91;
	public static final int outline=0x7f090b92;
	public static final int outmost_container=0x7f090b93;
	public static final int outward=0x7f090b94;
	public static final int oval=0x7f090b95;
	public static final int overshoot=0x7f090b96;
	public static final int p2p_chat_coin_img=0x7f090b97;
	public static final int p2p_chat_coin_layout=0x7f090b98;
	public static final int p2p_chat_coin_text=0x7f090b99;
	public static final int p2p_chat_score_layout=0x7f090b9a;
	public static final int p2p_chat_score_text=0x7f090b9b;
	public static final int p2p_top_back=0x7f090b9c;
	public static final int p2p_top_ear_icon=0x7f090b9d;
	public static final int p2p_top_more=0x7f090b9e;
	public static final int p2p_top_more_tips=0x7f090b9f;
	public static final int p2p_top_title=0x7f090ba0;
	public static final int packed=0x7f090ba1;
	public static final int parallax=0x7f090ba2;
	public static final int parent=0x7f090ba3;
	public static final int parentPanel=0x7f090ba4;
	public static final int parentRelative=0x7f090ba5;
	public static final int parent_layout=0x7f090ba6;
	public static final int parent_matrix=0x7f090ba7;
	public static final int password_toggle=0x7f090ba8;
	public static final int path=0x7f090ba9;
	public static final int pathRelative=0x7f090baa;
	public static final int pay_bottom_help=0x7f090bab;
	public static final int pay_bottom_payment=0x7f090bac;
	public static final int pay_content_viewpager=0x7f090bad;
	public static final int pay_convert_btn=0x7f090bae;
	public static final int pay_convert_edittext=0x7f090baf;
	public static final int pay_convert_title=0x7f090bb0;
	public static final int pay_mode_recyclerview=0x7f090bb1;
	public static final int pay_my_energy_num=0x7f090bb2;
	public static final int pay_my_gold_num=0x7f090bb3;
	public static final int pay_my_love_num=0x7f090bb4;
	public static final int pay_parent=0x7f090bb5;
	public static final int pay_recyclerview=0x7f090bb6;
	public static final int pay_title_layout=0x7f090bb7;
	/**
	 * percent is 0x7f090bb9, two above pay_title_layout (0x7f090bb7).
	 */
	public static final int percent=0x7f090bb9;
	public static final int perfect_data_birthday=0x7f090bba;
	public static final int perfect_data_birthday_layout=0x7f090bbb;
	public static final int perfect_data_boy_header=0x7f090bbc;
	public static final int perfect_data_boy_layout=0x7f090bbd;
	public static final int perfect_data_boy_sex=0x7f090bbe;
	public static final int perfect_data_commit=0x7f090bbf;
	public static final int perfect_data_girl_header=0x7f090bc0;
	public static final int perfect_data_girl_layout=0x7f090bc1;
	public static final int perfect_data_girl_sex=0x7f090bc2;
	public static final int perfect_data_invite_code=0x7f090bc3;
	public static final int perfect_data_title=0x7f090bc4;
	public static final int performance=0x7f090bc5;
	public static final int pick_appface_h5=0x7f090bc6;
	public static final int pick_cancel=0x7f090bc7;
	public static final int pick_delete=0x7f090bc8;
	public static final int pick_image=0x7f090bc9;
	public static final int picker_album_fragment=0x7f090bca;
	public static final int picker_bottombar=0x7f090bcb;
	public static final int picker_bottombar_preview=0x7f090bcc;
	public static final int picker_bottombar_select=0x7f090bcd;
	public static final int picker_cancel=0x7f090bce;
	public static final int picker_content=0x7f090bcf;
	public static final int picker_image_folder_listView=0x7f090bd0;
	public static final int picker_image_folder_loading=0x7f090bd1;
	public static final int picker_image_folder_loading_empty=0x7f090bd2;
	public static final int picker_image_folder_loading_tips=0x7f090bd3;
	public static final int picker_image_preview_operator_bar=0x7f090bd4;
	public static final int picker_image_preview_orignal_image=0x7f090bd5;
	public static final int picker_image_preview_orignal_image_tip=0x7f090bd6;
	public static final int picker_image_preview_photos_select=0x7f090bd7;
	public static final int picker_image_preview_send=0x7f090bd8;
	public static final int picker_image_preview_viewpager=0x7f090bd9;
	public static final int picker_images_gridview=0x7f090bda;
	public static final int picker_layout=0x7f090bdb;
	public static final int picker_ok=0x7f090bdc;
	public static final int picker_photo_grid_item_img=0x7f090bdd;
	public static final int picker_photo_grid_item_select=0x7f090bde;
	public static final int picker_photo_grid_item_select_hotpot=0x7f090bdf;
	public static final int picker_photofolder_cover=0x7f090be0;
	public static final int picker_photofolder_info=0x7f090be1;
	public static final int picker_photofolder_num=0x7f090be2;
	public static final int picker_photos_fragment=0x7f090be3;
	public static final int pictureLeftBack=0x7f090be4;
	public static final int picture_id_editor=0x7f090be5;
	public static final int picture_id_preview=0x7f090be6;
	public static final int picture_recycler=0x7f090be7;
	public static final int picture_right=0x7f090be8;
	public static final int picture_title=0x7f090be9;
	public static final int picture_tv_cancel=0x7f090bea;
	public static final int picture_tv_ok=0x7f090beb;
	public static final int picture_tv_photo=0x7f090bec;
	public static final int picture_tv_video=0x7f090bed;
	public static final int pin=0x7f090bee;
	public static final int player_panel=0x7f090bef;
	public static final int player_scale=0x7f090bf0;
	public static final int player_seekbar=0x7f090bf1;
	public static final int player_start=0x7f090bf2;
	public static final int player_time=0x7f090bf3;
	public static final int player_top=0x7f090bf4;
	public static final int player_top_back=0x7f090bf5;
	public static final int popu_long_click_container=0x7f090bf6;
	public static final int popu_long_click_item_audio_play_mode=0x7f090bf7;
	public static final int popu_long_click_item_audio_play_mode_text=0x7f090bf8;
	public static final int popu_long_click_item_cancel=0x7f090bf9;
	public static final int popu_long_click_item_clear=0x7f090bfa;
	public static final int popu_long_click_item_copy=0x7f090bfb;
	public static final int popu_long_click_item_delete=0x7f090bfc;
	public static final int popu_long_click_item_delete_message=0x7f090bfd;
	public static final int popu_long_click_item_more=0x7f090bfe;
	public static final int popu_long_click_item_pic_about_container=0x7f090bff;
	public static final int popu_long_click_item_pull_cancel=0x7f090c00;
	public static final int popu_long_click_item_pullback=0x7f090c01;
	public static final int popu_long_click_item_select_pic=0x7f090c02;
	public static final int popu_long_click_item_take_pic=0x7f090c03;
	public static final int popu_long_click_item_unmatch=0x7f090c04;
	public static final int popu_long_click_item_up=0x7f090c05;
	public static final int popu_long_click_item_up_text=0x7f090c06;
	public static final int popu_long_click_message_about=0x7f090c07;
	public static final int popup_menu_icon=0x7f090c08;
	public static final int popup_menu_title=0x7f090c09;
	public static final int popupwindow_home_msg_clear=0x7f090c0a;
	public static final int popupwindow_home_msg_read=0x7f090c0b;
	public static final int popupwindow_home_msg_setting=0x7f090c0c;
	public static final int popupwindow_home_msg_sort_layout=0x7f090c0d;
	public static final int popupwindow_home_msg_sort_level=0x7f090c0e;
	public static final int popupwindow_home_msg_sort_online=0x7f090c0f;
	public static final int popupwindow_home_msg_sort_time=0x7f090c10;
	public static final int position=0x7f090c11;
	public static final int postLayout=0x7f090c12;
	public static final int present_detail_date=0x7f090c13;
	public static final int present_detail_list=0x7f090c14;
	public static final int present_detail_price=0x7f090c15;
	public static final int present_detail_state=0x7f090c16;
	public static final int present_detail_title=0x7f090c17;
	public static final int present_detail_title_line=0x7f090c18;
	public static final int present_detail_type=0x7f090c19;
	public static final int pressed=0x7f090c1a;
	public static final int preview_image=0x7f090c1b;
	public static final int preview_layout=0x7f090c1c;
	public static final int preview_pager=0x7f090c1d;
	public static final int privacy_hidden_wtop=0x7f090c1e;
	public static final int privacy_hidden_wtop_layout=0x7f090c1f;
	public static final int privacy_position=0x7f090c20;
	public static final int privilege_des_list=0x7f090c21;
	public static final int problemanswer=0x7f090c22;
	public static final int progress=0x7f090c23;
	public static final int progressBar=0x7f090c24;
	public static final int progress_circular=0x7f090c25;
	public static final int progress_horizontal=0x7f090c26;
	public static final int pw_beauty_content1=0x7f090c27;
	public static final int pw_beauty_content2=0x7f090c28;
	public static final int pw_beauty_content3=0x7f090c29;
	public static final int pw_beauty_menu1=0x7f090c2a;
	public static final int pw_beauty_menu2=0x7f090c2b;
	public static final int pw_beauty_menu3=0x7f090c2c;
	public static final int pw_beauty_menu4=0x7f090c2d;
	public static final int pw_beauty_shape_customize=0x7f090c2e;
	public static final int pw_beauty_shape_customize_btn=0x7f090c2f;
	public static final int pw_beauty_shape_default=0x7f090c30;
	public static final int pw_beauty_shape_default_btn=0x7f090c31;
	public static final int pw_beauty_shape_girl=0x7f090c32;
	public static final int pw_beauty_shape_girl_btn=0x7f090c33;
	public static final int pw_beauty_shape_nature=0x7f090c34;
	public static final int pw_beauty_shape_nature_btn=0x7f090c35;
	public static final int pw_beauty_shape_wanghong=0x7f090c36;
	public static final int pw_beauty_shape_wanghong_btn=0x7f090c37;
	public static final int pw_pk_con_empty_layout=0x7f090c38;
	public static final int pw_pk_con_left_info=0x7f090c39;
	public static final int pw_pk_con_recyclerview=0x7f090c3a;
	public static final int pw_pk_con_right_info=0x7f090c3b;
	public static final int pw_room_menu_item_icon=0x7f090c3c;
	public static final int pw_room_menu_item_text=0x7f090c3d;
	public static final int pw_room_menu_recyclerview=0x7f090c3e;
	public static final int pw_room_pk_count=0x7f090c3f;
	public static final int pw_room_pk_intro_btn=0x7f090c40;
	public static final int pw_room_pk_invite_btn=0x7f090c41;
	public static final int pw_room_pk_select_all_btn=0x7f090c42;
	public static final int pw_room_pk_select_checkbox=0x7f090c43;
	public static final int pw_room_pk_select_follow_btn=0x7f090c44;
	public static final int pw_room_pk_select_recent_btn=0x7f090c45;
	public static final int pw_room_pk_select_tab_bottom_line=0x7f090c46;
	public static final int pw_room_pk_select_tab_line=0x7f090c47;
	public static final int pw_room_pk_select_viewpager=0x7f090c48;
	public static final int pw_sticker_recyclerview=0x7f090c49;
	public static final int qqEditText=0x7f090c4a;
	public static final int qq_menu=0x7f090c4b;
	public static final int qqqznoe_menu=0x7f090c4c;
	public static final int radio=0x7f090c4d;
	/**
	 * rankingnum is 0x7f090c53 while radio is 0x7f090c4d. No literal holds the five values
	 * between.
	 */
	public static final int rankingnum=0x7f090c53;
	/**
	 * re_area_code is 0x7f090c55, two above rankingnum.
	 */
	public static final int re_area_code=0x7f090c55;
	public static final int re_area_code_text1=0x7f090c56;
	public static final int re_area_code_text2=0x7f090c57;
	public static final int re_id_input=0x7f090c58;
	public static final int re_name_input=0x7f090c59;
	public static final int re_phone_input=0x7f090c5a;
	public static final int realname_auth_layout=0x7f090c5b;
	public static final int realname_bank_layout=0x7f090c5c;
	public static final int realname_bank_name=0x7f090c5d;
	public static final int realname_bank_num=0x7f090c5e;
	public static final int realname_layout=0x7f090c5f;
	public static final int realname_tips=0x7f090c60;
	public static final int realname_tips_menu=0x7f090c61;
	public static final int realname_to_auth=0x7f090c62;
	public static final int realname_to_commint=0x7f090c63;
	public static final int realname_to_id=0x7f090c64;
	public static final int rec=0x7f090c65;
	public static final int recharge_detail_list=0x7f090c66;
	public static final int recharge_detail_title=0x7f090c67;
	public static final int recharge_detail_title_line=0x7f090c68;
	/**
	 * Each recharge_gift_pkg_item cell uses three consecutive values (cellN, _energy, _icon), so
	 * cellN is 0x7f090c6a + 3(N−1). For example, cell4 is 0x7f090c73.
	 */
	public static final int recharge_gift_pkg_item_add_icon=0x7f090c69;
	public static final int recharge_gift_pkg_item_cell1=0x7f090c6a;
	public static final int recharge_gift_pkg_item_cell1_energy=0x7f090c6b;
	public static final int recharge_gift_pkg_item_cell1_icon=0x7f090c6c;
	public static final int recharge_gift_pkg_item_cell2=0x7f090c6d;
	public static final int recharge_gift_pkg_item_cell2_energy=0x7f090c6e;
	public static final int recharge_gift_pkg_item_cell2_icon=0x7f090c6f;
	public static final int recharge_gift_pkg_item_cell3=0x7f090c70;
	public static final int recharge_gift_pkg_item_cell3_energy=0x7f090c71;
	public static final int recharge_gift_pkg_item_cell3_icon=0x7f090c72;
	public static final int recharge_gift_pkg_item_cell4=0x7f090c73;
	public static final int recharge_gift_pkg_item_cell4_energy=0x7f090c74;
	public static final int recharge_gift_pkg_item_cell4_icon=0x7f090c75;
	public static final int recharge_gift_pkg_item_price=0x7f090c76;
	public static final int recharge_gift_pkg_item_time=0x7f090c77;
	public static final int recharge_gift_pkg_item_tips=0x7f090c78;
	public static final int recharge_gift_pkg_item_title=0x7f090c79;
	public static final int recharge_item_bottom_tips=0x7f090c7a;
	public static final int recharge_item_energy=0x7f090c7b;
	public static final int recharge_item_first_charge_tips=0x7f090c7c;
	public static final int recharge_item_price=0x7f090c7d;
	public static final int recharge_item_tips=0x7f090c7e;
	public static final int record_btn=0x7f090c7f;
	public static final int record_times=0x7f090c80;
	public static final int recording_id=0x7f090c81;
	/**
	 * rectangles is 0x7f090c83, two above recording_id.
	 */
	public static final int rectangles=0x7f090c83;
	public static final int recyclerView=0x7f090c84;
	public static final int recycler_view=0x7f090c85;
	/**
	 * redSeekBar is 0x7f090c87, two above recycler_view; it is unrelated in value to blueSeekBar
	 * and greenSeekBar.
	 */
	public static final int redSeekBar=0x7f090c87;
	public static final int redToolTip=0x7f090c88;
	public static final int reg_btn=0x7f090c89;
	public static final int reg_phone=0x7f090c8a;
	public static final int reg_phone_layout=0x7f090c8b;
	public static final int reg_pwd=0x7f090c8c;
	public static final int reg_show_pwd=0x7f090c8d;
	public static final int reg_show_pwd_layout=0x7f090c8e;
	public static final int reg_top=0x7f090c8f;
	public static final int reg_topmenu=0x7f090c90;
	public static final int reg_verification_code=0x7f090c91;
	public static final int reg_verification_code_layout=0x7f090c92;
	public static final int reg_verification_code_tips=0x7f090c93;
	public static final int reg_verification_code_tips_time=0x7f090c94;
	public static final int remarkname_text=0x7f090c95;
	public static final int repet_continuous=0x7f090c96;
	public static final int repet_interval=0x7f090c97;
	public static final int repet_oncetime=0x7f090c98;
	public static final int report_commit=0x7f090c99;
	public static final int report_image_list=0x7f090c9a;
	public static final int report_input_msg=0x7f090c9b;
	public static final int report_input_msg_num=0x7f090c9c;
	public static final int report_reason_list=0x7f090c9d;
	public static final int restart=0x7f090c9e;
	public static final int reverse=0x7f090c9f;
	public static final int reverseSawtooth=0x7f090ca0;
	/**
	 * right (0x7f090ca1) is not Right (0x7f090014).
	 */
	public static final int right=0x7f090ca1;
	public static final int rightToLeft=0x7f090ca2;
	public static final int right_icon=0x7f090ca3;
	public static final int right_img=0x7f090ca4;
	public static final int right_side=0x7f090ca5;
	public static final int right_text=0x7f090ca6;
	public static final int rightmenu=0x7f090ca7;
	public static final int ripple=0x7f090ca8;
	public static final int rlAlbum=0x7f090ca9;
	public static final int rlSeekBar=0x7f090caa;
	public static final int room_announcement_drag=0x7f090cab;
	public static final int room_announcement_view=0x7f090cac;
	public static final int room_audio_bg_item_img=0x7f090cad;
	public static final int room_audio_bg_item_select=0x7f090cae;
	public static final int room_barrage_container1=0x7f090caf;
	public static final int room_barrage_container2=0x7f090cb0;
	public static final int room_barrage_item_appface=0x7f090cb1;
	public static final int room_barrage_item_msg=0x7f090cb2;
	public static final int room_barrage_layout=0x7f090cb3;
	public static final int room_barrage_noble_image=0x7f090cb4;
	public static final int room_barrage_noble_text=0x7f090cb5;
	public static final int room_box_layout=0x7f090cb6;
	public static final int room_box_time=0x7f090cb7;
	public static final int room_car_count_down_layout=0x7f090cb8;
	public static final int room_car_count_down_text=0x7f090cb9;
	/**
	 * room_car_svga_image is blank between 0x7f090cb9 and 0x7f090cbb, and it is set in the static
	 * block.
	 */
	public static final int room_car_svga_image;
	public static final int room_castle_photo1=0x7f090cbb;
	public static final int room_castle_photo2=0x7f090cbc;
	public static final int room_end_live_back=0x7f090cbd;
	public static final int room_end_live_bean=0x7f090cbe;
	public static final int room_end_live_bean_tips=0x7f090cbf;
	public static final int room_end_live_empty=0x7f090cc0;
	public static final int room_end_live_fans=0x7f090cc1;
	public static final int room_end_live_gift_list=0x7f090cc2;
	public static final int room_end_live_kefu=0x7f090cc3;
	public static final int room_end_live_num=0x7f090cc4;
	public static final int room_end_live_pay_num=0x7f090cc5;
	public static final int room_end_live_silver_bean=0x7f090cc6;
	public static final int room_end_live_time=0x7f090cc7;
	public static final int room_floating_window=0x7f090cc8;
	public static final int room_floating_window_close=0x7f090cc9;
	public static final int room_floating_window_player_view=0x7f090cca;
	public static final int room_floating_window_radio_appface=0x7f090ccb;
	public static final int room_floating_window_radio_bg=0x7f090ccc;
	public static final int room_gift_matrix_view=0x7f090ccd;
	public static final int room_gift_monkey_view=0x7f090cce;
	public static final int room_gift_mp4=0x7f090ccf;
	public static final int room_gift_num=0x7f090cd0;
	public static final int room_gift_num_effect=0x7f090cd1;
	public static final int room_gift_parent=0x7f090cd2;
	public static final int room_gift_svga_image=0x7f090cd3;
	public static final int room_gift_webp=0x7f090cd4;
	public static final int room_heart_layout=0x7f090cd5;
	public static final int room_in_honor_bg=0x7f090cd6;
	public static final int room_in_honor_img=0x7f090cd7;
	public static final int room_in_honor_nickname=0x7f090cd8;
	public static final int room_in_honor_parent=0x7f090cd9;
	public static final int room_in_honor_royal_msg=0x7f090cda;
	public static final int room_in_honor_tips=0x7f090cdb;
	public static final int room_in_layout=0x7f090cdc;
	public static final int room_in_level=0x7f090cdd;
	public static final int room_in_level_layout=0x7f090cde;
	public static final int room_in_level_nickname=0x7f090cdf;
	public static final int room_in_level_parent=0x7f090ce0;
	public static final int room_in_level_royal_msg=0x7f090ce1;
	public static final int room_in_level_text=0x7f090ce2;
	public static final int room_in_nickname=0x7f090ce3;
	public static final int room_in_noble_layout=0x7f090ce4;
	public static final int room_in_rank_img=0x7f090ce5;
	public static final int room_in_rank_layout=0x7f090ce6;
	public static final int room_in_rank_nickname=0x7f090ce7;
	public static final int room_in_rank_parent=0x7f090ce8;
	public static final int room_in_rank_playout=0x7f090ce9;
	public static final int room_in_rank_tips=0x7f090cea;
	public static final int room_in_royal_msg=0x7f090ceb;
	public static final int room_level_up_tips_content=0x7f090cec;
	/**
	 * room_level_up_tips_content_layout, at 0x7f090ced, ends the second hexadecimal stretch.
	 */
	public static final int room_level_up_tips_content_layout=0x7f090ced;

    // View resource identifiers for room, search, settings, sharing and sweet-circle views.
  public static final int room_level_up_tips_layout = 2131299566;
  /**
   * Decimal again. The field above, 2131299566, equals 0x7f090cee, one past
   * room_level_up_tips_content_layout, so the run continues unbroken.
   */
  public static final int room_level_up_tips_nickname = 2131299567;
  public static final int room_level_up_tips_photo = 2131299568;
  public static final int room_level_up_tips_title = 2131299569;
  public static final int room_lianmai_list_item_photo = 2131299570;
  public static final int room_lianmai_list_layout = 2131299571;
  public static final int room_lianmai_list_view = 2131299572;
  public static final int room_main = 2131299573;
  public static final int room_main_parent = 2131299574;
  public static final int room_main_viewpager = 2131299575;
  /**
   * room_marquee_noble_layout is 2131299577, two above room_main_viewpager.
   */
  public static final int room_marquee_noble_layout = 2131299577;
  public static final int room_marquee_send_gift_icon = 2131299578;
  public static final int room_marquee_send_gift_layout = 2131299579;
  public static final int room_marquee_send_gift_text = 2131299580;
  public static final int room_marquee_send_gift_text_layout = 2131299581;
  public static final int room_marquee_system_layout = 2131299582;
  public static final int room_marquee_system_parent = 2131299583;
  public static final int room_marquee_system_text = 2131299584;
  public static final int room_marquee_system_text_layout = 2131299585;
  public static final int room_menu_beauty = 2131299586;
  public static final int room_menu_camera = 2131299587;
  public static final int room_menu_danmu = 2131299588;
  public static final int room_menu_danmu_icon = 2131299589;
  public static final int room_menu_ears_back = 2131299590;
  public static final int room_menu_ears_back_icon = 2131299591;
  public static final int room_menu_lianmai = 2131299592;
  public static final int room_menu_lianmai_icon = 2131299593;
  public static final int room_menu_line1 = 2131299594;
  /**
   * room_menu_line1 to line7 are consecutive, so lineN is 2131299593 + N; line7 is 2131299600.
   */
  public static final int room_menu_line2 = 2131299595;
  public static final int room_menu_line3 = 2131299596;
  public static final int room_menu_line4 = 2131299597;
  public static final int room_menu_line5 = 2131299598;
  public static final int room_menu_line6 = 2131299599;
  public static final int room_menu_line7 = 2131299600;
  public static final int room_menu_manage = 2131299601;
  public static final int room_menu_share = 2131299602;
  public static final int room_menu_window = 2131299603;
  /**
   * room_msg_item_text is 2131299606, three above room_menu_window.
   */
  public static final int room_msg_item_text = 2131299606;
  public static final int room_msg_list_view = 2131299607;
  public static final int room_msg_list_view_big = 2131299608;
  public static final int room_msg_list_view_close_big = 2131299609;
  public static final int room_msg_list_view_replace = 2131299610;
  public static final int room_noble_bottom_layout = 2131299611;
  public static final int room_noble_go = 2131299612;
  public static final int room_noble_title = 2131299613;
  public static final int room_noble_title_zuoxi = 2131299614;
  public static final int room_noble_zuo_appface = 2131299615;
  public static final int room_noble_zuo_item_appface = 2131299616;
  public static final int room_noble_zuo_item_head_effect = 2131299617;
  public static final int room_noble_zuo_item_icon = 2131299618;
  public static final int room_noble_zuo_item_level = 2131299619;
  public static final int room_noble_zuo_item_member = 2131299620;
  public static final int room_noble_zuo_item_nickname = 2131299621;
  public static final int room_noble_zuo_list = 2131299622;
  public static final int room_noble_zuo_nickname = 2131299623;
  public static final int room_noble_zuo_title2 = 2131299624;
  public static final int room_pk_animation = 2131299625;
  public static final int room_pk_bottom_layout = 2131299626;
  public static final int room_pk_bottom_layout_left = 2131299627;
  public static final int room_pk_bottom_layout_lose = 2131299628;
  public static final int room_pk_bottom_layout_right = 2131299629;
  public static final int room_pk_center_animation = 2131299630;
  public static final int room_pk_center_left_contribution_recyclerview = 2131299631;
  public static final int room_pk_center_right_contribution_recyclerview = 2131299632;
  public static final int room_pk_close = 2131299633;
  public static final int room_pk_content_empty = 2131299634;
  public static final int room_pk_content_item_appface = 2131299635;
  public static final int room_pk_content_item_btn = 2131299636;
  public static final int room_pk_content_item_intro = 2131299637;
  public static final int room_pk_content_item_level = 2131299638;
  public static final int room_pk_content_item_nickname = 2131299639;
  public static final int room_pk_content_item_num = 2131299640;
  public static final int room_pk_content_list = 2131299641;
  public static final int room_pk_gift_first = 2131299642;
  public static final int room_pk_gift_icon = 2131299643;
  public static final int room_pk_gift_layout = 2131299644;
  public static final int room_pk_gift_num = 2131299645;
  public static final int room_pk_intro_btn = 2131299646;
  public static final int room_pk_layout = 2131299647;
  public static final int room_pk_left_num = 2131299648;
  public static final int room_pk_my_info_head = 2131299649;
  public static final int room_pk_my_info_layout = 2131299650;
  public static final int room_pk_my_info_nickname = 2131299651;
  public static final int room_pk_other_info_head = 2131299652;
  public static final int room_pk_other_info_layout = 2131299653;
  public static final int room_pk_other_info_nickname = 2131299654;
  public static final int room_pk_parent = 2131299655;
  public static final int room_pk_progress = 2131299656;
  public static final int room_pk_result_again = 2131299657;
  public static final int room_pk_result_layout = 2131299658;
  public static final int room_pk_result_left = 2131299659;
  public static final int room_pk_result_mvp_anim = 2131299660;
  public static final int room_pk_result_mvp_head = 2131299661;
  public static final int room_pk_result_mvp_nickname = 2131299662;
  public static final int room_pk_result_mvp_score = 2131299663;
  public static final int room_pk_result_right = 2131299664;
  public static final int room_pk_right_appface = 2131299665;
  public static final int room_pk_right_follow = 2131299666;
  public static final int room_pk_right_intro = 2131299667;
  public static final int room_pk_right_nickname = 2131299668;
  public static final int room_pk_right_num = 2131299669;
  public static final int room_pk_root_layout = 2131299670;
  public static final int room_pk_start_timer_viewstub = 2131299671;
  public static final int room_pk_time_countdown = 2131299672;
  public static final int room_pk_timer1 = 2131299673;
  public static final int room_pk_timer1_icon = 2131299674;
  public static final int room_pk_timer2 = 2131299675;
  public static final int room_pk_timer_layout1 = 2131299676;
  public static final int room_pk_tips = 2131299677;
  public static final int room_player_texture_view_parent = 2131299678;
  public static final int room_player_view_pager = 2131299679;
  public static final int room_rank_empty = 2131299680;
  public static final int room_rank_list = 2131299681;
  public static final int room_red_bag_countdown = 2131299682;
  public static final int room_red_bag_layout = 2131299683;
  public static final int room_red_bag_num = 2131299684;
  /**
   * room_share_qq is 2131299687, three above room_red_bag_num.
   */
  public static final int room_share_qq = 2131299687;
  public static final int room_share_qzone = 2131299688;
  public static final int room_share_title = 2131299689;
  public static final int room_share_wx = 2131299690;
  public static final int room_share_wx_friends = 2131299691;
  public static final int room_start_live_audio_top_appface = 2131299692;
  public static final int room_start_live_audio_top_layout = 2131299693;
  public static final int room_start_live_audio_top_ripple = 2131299694;
  public static final int room_start_live_audio_top_title = 2131299695;
  public static final int room_start_live_net_warn_layout = 2131299696;
  public static final int room_start_live_net_warn_text = 2131299697;
  public static final int room_start_live_time = 2131299698;
  public static final int room_touch_layout = 2131299699;
  public static final int room_user_layout = 2131299700;
  public static final int room_user_m = 2131299701;
  public static final int room_user_num = 2131299702;
  public static final int room_user_num_layout = 2131299703;
  public static final int room_user_photo = 2131299704;
  public static final int room_user_score = 2131299705;
  public static final int room_video_loading_img = 2131299706;
  public static final int room_video_loading_img_anim = 2131299707;
  public static final int room_video_loading_img_anim_layout = 2131299708;
  public static final int room_week_star = 2131299709;
  public static final int room_week_star_gift_icon = 2131299710;
  public static final int room_week_star_text = 2131299711;
  public static final int room_wheel_surf_bao_gift = 2131299712;
  public static final int room_wheel_surf_bao_gift_countdown = 2131299713;
  public static final int room_wheel_surf_bao_gift_layout = 2131299714;
  public static final int room_win_tips = 2131299715;
  public static final int roomin_normal_layout_nickname = 2131299716;
  public static final int roomin_normal_layout_royal_msg = 2131299717;
  public static final int rootView = 2131299718;
  public static final int rootViewBg = 2131299719;
  public static final int rotate_menu = 2131299720;
  public static final int rotate_scroll_wheel = 2131299721;
  public static final int round = 2131299722;
  public static final int rounded = 2131299723;
  public static final int rounded_corners = 2131299724;
  public static final int row = 2131299725;
  public static final int row_index_key = 2131299726;
  public static final int row_reverse = 2131299727;
  public static final int rv_gallery = 2131299728;
  public static final int rv_topbar = 2131299729;
  public static final int save_btn = 2131299730;
  public static final int save_non_transition_alpha = 2131299731;
  public static final int save_overlay_view = 2131299732;
  public static final int sawtooth = 2131299733;
  /**
   * scale (2131299734) is separate from Scale (0x7f09001b).
   */
  public static final int scale = 2131299734;
  public static final int scale_scroll_wheel = 2131299735;
  public static final int screen = 2131299736;
  /**
   * scrollIndicatorDown is 2131299738, two above screen.
   */
  public static final int scrollIndicatorDown = 2131299738;
  public static final int scrollIndicatorUp = 2131299739;
  public static final int scrollView = 2131299740;
  public static final int scroll_layout = 2131299741;
  public static final int scroll_view = 2131299742;
  public static final int scrollable = 2131299743;
  public static final int search_badge = 2131299744;
  public static final int search_bar = 2131299745;
  public static final int search_button = 2131299746;
  public static final int search_cancel_btn = 2131299747;
  public static final int search_close_btn = 2131299748;
  public static final int search_edit_frame = 2131299749;
  public static final int search_go_btn = 2131299750;
  public static final int search_icon = 2131299751;
  public static final int search_list = 2131299752;
  public static final int search_mag_icon = 2131299753;
  public static final int search_null = 2131299754;
  public static final int search_plate = 2131299755;
  public static final int search_src_text = 2131299756;
  public static final int search_voice_btn = 2131299757;
  public static final int searchima_null = 2131299758;
  public static final int second = 2131299759;
  public static final int select_bar_layout = 2131299760;
  public static final int select_dialog_listview = 2131299761;
  public static final int selected = 2131299762;
  public static final int selectedimg = 2131299763;
  public static final int selection_type = 2131299764;
  public static final int setting_Invisible = 2131299765;
  public static final int setting_call = 2131299766;
  public static final int setting_live_List = 2131299767;
  public static final int setting_live_hide = 2131299768;
  public static final int setting_msg_notify = 2131299769;
  public static final int setting_msg_notify_layout = 2131299770;
  public static final int setting_sendgift = 2131299771;
  public static final int setting_sterious = 2131299772;
  /**
   * settings_Strangeseniors_au and _vu come before settings_about_app because the capital 'S'
   * sorts below every lowercase letter.
   */
  public static final int settings_Strangeseniors_au = 2131299773;
  public static final int settings_Strangeseniors_vu = 2131299774;
  public static final int settings_about_app = 2131299775;
  public static final int settings_account_safety = 2131299776;
  public static final int settings_beginremind = 2131299777;
  public static final int settings_blacklist = 2131299778;
  public static final int settings_clear_cache = 2131299779;
  public static final int settings_common = 2131299780;
  public static final int settings_exit = 2131299781;
  public static final int settings_fee = 2131299782;
  public static final int settings_invitation_friends = 2131299783;
  public static final int settings_minors_protect_tools = 2131299784;
  public static final int settings_modify_password = 2131299785;
  public static final int settings_modify_password_layout = 2131299786;
  public static final int settings_night = 2131299787;
  public static final int settings_night_tips = 2131299788;
  public static final int settings_noble = 2131299789;
  public static final int settings_permission = 2131299790;
  public static final int settings_prevent = 2131299791;
  public static final int settings_prevent_charm = 2131299792;
  public static final int settings_prevent_charm_content = 2131299793;
  public static final int settings_prevent_distance = 2131299794;
  public static final int settings_prevent_distance_content = 2131299795;
  public static final int settings_prevent_energy = 2131299796;
  public static final int settings_prevent_energy_content = 2131299797;
  public static final int settings_prevent_settings = 2131299798;
  public static final int settings_prevent_sex = 2131299799;
  public static final int settings_prevent_sex_content = 2131299800;
  public static final int settings_prevent_tips = 2131299801;
  public static final int settings_prevent_video = 2131299802;
  public static final int settings_prevent_video_content = 2131299803;
  public static final int settings_privacy = 2131299804;
  public static final int settings_stranger = 2131299805;
  public static final int settings_sweet = 2131299806;
  public static final int settings_version_update = 2131299807;
  public static final int settings_vip = 2131299808;
  public static final int settings_vip_chat_bg = 2131299809;
  public static final int settings_vip_invisible = 2131299810;
  public static final int settings_vip_msg_bubble = 2131299811;
  public static final int shanyan_view_authority_finish = 2131299812;
  public static final int shanyan_view_baseweb_webview = 2131299813;
  public static final int shanyan_view_bt_one_key_login = 2131299814;
  public static final int shanyan_view_identify_tv = 2131299815;
  public static final int shanyan_view_loading = 2131299816;
  public static final int shanyan_view_loading_parent = 2131299817;
  public static final int shanyan_view_log_image = 2131299818;
  public static final int shanyan_view_login_boby = 2131299819;
  public static final int shanyan_view_login_layout = 2131299820;
  public static final int shanyan_view_navigationbar_back = 2131299821;
  public static final int shanyan_view_navigationbar_back_root = 2131299822;
  public static final int shanyan_view_navigationbar_include = 2131299823;
  public static final int shanyan_view_navigationbar_title = 2131299824;
  public static final int shanyan_view_onkeylogin_loading = 2131299825;
  public static final int shanyan_view_privace_cancel = 2131299826;
  public static final int shanyan_view_privacy_checkbox = 2131299827;
  public static final int shanyan_view_privacy_checkbox_rootlayout = 2131299828;
  public static final int shanyan_view_privacy_ensure = 2131299829;
  public static final int shanyan_view_privacy_include = 2131299830;
  public static final int shanyan_view_privacy_layout = 2131299831;
  public static final int shanyan_view_privacy_text = 2131299832;
  public static final int shanyan_view_shanyan_navigationbar_root = 2131299833;
  public static final int shanyan_view_shanyan_privacy_rootlayout = 2131299834;
  public static final int shanyan_view_slogan = 2131299835;
  public static final int shanyan_view_tv_per_code = 2131299836;
  public static final int sharedValueSet = 2131299837;
  public static final int sharedValueUnset = 2131299838;
  public static final int shortcut = 2131299839;
  public static final int showCustom = 2131299840;
  public static final int showHome = 2131299841;
  public static final int showTitle = 2131299842;
  public static final int simpleSmartRefreshLayout = 2131299843;
  public static final int simple_list_popwindow_item_text = 2131299844;
  public static final int sin = 2131299845;
  public static final int size_layout = 2131299846;
  /**
   * skipped is 2131299848, two above size_layout.
   */
  public static final int skipped = 2131299848;
  public static final int slide = 2131299849;
  public static final int small_close = 2131299850;
  public static final int small_id = 2131299851;
  public static final int smart_refresh_layout = 2131299852;
  public static final int snackbar_action = 2131299854;
  public static final int snackbar_text = 2131299855;
  /**
   * software is 2131299858, three above snackbar_text.
   */
  public static final int software = 2131299858;
  /**
   * south is another compass name placed by spelling; see east, north and west.
   */
  public static final int south = 2131299859;
  public static final int space_around = 2131299860;
  public static final int space_between = 2131299861;
  public static final int space_bottom_layout_attention = 2131299862;
  public static final int space_bottom_layout_attention_iv = 2131299863;
  public static final int space_bottom_layout_attention_tv = 2131299864;
  public static final int space_bottom_layout_chat = 2131299865;
  public static final int space_bottom_layout_chat_iv = 2131299866;
  public static final int space_bottom_layout_chat_small = 2131299867;
  public static final int space_bottom_layout_chat_tv = 2131299868;
  public static final int space_bottom_layout_chat_video = 2131299869;
  public static final int space_bottom_layout_chat_video_tv = 2131299870;
  public static final int space_bottom_layout_gift = 2131299871;
  public static final int space_bottom_layout_public = 2131299872;
  public static final int space_evenly = 2131299873;
  public static final int spacer = 2131299874;
  public static final int span_tag_mystery = 2131299875;
  public static final int span_tag_nickname = 2131299876;
  public static final int span_tag_uid = 2131299877;
  public static final int special_effects_controller_view_tag = 2131299878;
  public static final int spline = 2131299879;
  public static final int split_action_bar = 2131299880;
  public static final int spread = 2131299881;
  public static final int spread_inside = 2131299882;
  public static final int spring = 2131299883;
  public static final int square = 2131299884;
  public static final int square_corners = 2131299885;
  public static final int src_atop = 2131299886;
  public static final int src_in = 2131299887;
  public static final int src_over = 2131299888;
  public static final int srl_classics_arrow = 2131299889;
  public static final int srl_classics_center = 2131299890;
  public static final int srl_classics_progress = 2131299891;
  public static final int srl_classics_title = 2131299892;
  public static final int srl_classics_update = 2131299893;
  public static final int standard = 2131299894;
  public static final int start = 2131299895;
  public static final int startHorizontal = 2131299896;
  public static final int startToEnd = 2131299897;
  public static final int startVertical = 2131299898;
  public static final int start_live_audio_bg = 2131299899;
  public static final int start_live_parent = 2131299900;
  public static final int startimg = 2131299901;
  public static final int state_aspect_ratio = 2131299902;
  public static final int state_rotate = 2131299903;
  public static final int state_scale = 2131299904;
  public static final int staticLayout = 2131299905;
  public static final int staticPostLayout = 2131299906;
  public static final int status_bar_latest_event_content = 2131299908;
  public static final int sticker_desc_label = 2131299909;
  public static final int sticker_thumb_image = 2131299910;
  public static final int stop = 2131299911;
  public static final int stretch = 2131299912;
  public static final int strokeRipple = 2131299913;
  public static final int submenuarrow = 2131299914;
  public static final int submit_area = 2131299915;
  public static final int surface_container = 2131299917;
  public static final int surface_view = 2131299918;
  public static final int sweet_circle_comment_item_content = 2131299919;
  public static final int sweet_circle_comment_item_img = 2131299920;
  public static final int sweet_circle_comment_item_text_layout = 2131299921;
  public static final int sweet_circle_comment_parent = 2131299922;
  public static final int sweet_circle_list = 2131299923;
  public static final int sweet_circle_list_cover = 2131299924;
  public static final int sweet_circle_list_cover_friend_img = 2131299925;
  public static final int sweet_circle_list_cover_img = 2131299926;
  public static final int sweet_circle_list_cover_txt = 2131299927;
  public static final int sweet_circle_list_item_comment_layout = 2131299928;
  public static final int sweet_circle_list_item_comment_list = 2131299929;
  public static final int sweet_circle_list_item_comment_more = 2131299930;
  public static final int sweet_circle_list_item_content = 2131299931;
  public static final int sweet_circle_list_item_follow = 2131299932;
  public static final int sweet_circle_list_item_gift = 2131299933;
  public static final int sweet_circle_list_item_gift_num = 2131299934;
  public static final int sweet_circle_list_item_honor = 2131299935;
  /**
   * sweet_circle_list_item_image_imgN is 2131299935 + N for N from 1 to 9, so img9 is 2131299944.
   * Single digits keep text and numeric order the same.
   */
  public static final int sweet_circle_list_item_image_img1 = 2131299936;
  public static final int sweet_circle_list_item_image_img2 = 2131299937;
  public static final int sweet_circle_list_item_image_img3 = 2131299938;
  public static final int sweet_circle_list_item_image_img4 = 2131299939;
  public static final int sweet_circle_list_item_image_img5 = 2131299940;
  public static final int sweet_circle_list_item_image_img6 = 2131299941;
  public static final int sweet_circle_list_item_image_img7 = 2131299942;
  public static final int sweet_circle_list_item_image_img8 = 2131299943;
  public static final int sweet_circle_list_item_image_img9 = 2131299944;
  /**
   * The image_row1 to row3 values follow the nine images: 2131299945 to 2131299947.
   */
  public static final int sweet_circle_list_item_image_row1 = 2131299945;
  public static final int sweet_circle_list_item_image_row2 = 2131299946;
  public static final int sweet_circle_list_item_image_row3 = 2131299947;
  public static final int sweet_circle_list_item_image_single_img = 2131299948;
  public static final int sweet_circle_list_item_image_single_play = 2131299949;
  public static final int sweet_circle_list_item_image_two_img1 = 2131299950;
  public static final int sweet_circle_list_item_image_two_img2 = 2131299951;
  public static final int sweet_circle_list_item_level = 2131299952;
  public static final int sweet_circle_list_item_love = 2131299953;
  public static final int sweet_circle_list_item_love_anim = 2131299954;
  public static final int sweet_circle_list_item_love_content = 2131299955;
  public static final int sweet_circle_list_item_love_num = 2131299956;
  public static final int sweet_circle_list_item_love_photo = 2131299957;
  public static final int sweet_circle_list_item_msg = 2131299958;
  public static final int sweet_circle_list_item_multi_imagview = 2131299959;
  public static final int sweet_circle_list_item_name = 2131299960;
  public static final int sweet_circle_list_item_option = 2131299961;
  public static final int sweet_circle_list_item_photo = 2131299962;
  public static final int sweet_circle_list_item_private = 2131299963;
  public static final int sweet_circle_list_item_recommend = 2131299964;
  public static final int sweet_circle_list_item_time = 2131299965;
  public static final int sweet_circle_list_item_topic = 2131299966;

    // View resource identifier constants for sweet circle, live, topic, tab, text, toast, update,
    // user info and video views.
    public static final int sweet_circle_list_item_view_num = 2131299967;
    /**
     * sweet_circle_list_item_view_status (2131299968) follows _view_num on the line above.
     */
    public static final int sweet_circle_list_item_view_status = 2131299968;
    public static final int sweet_circle_list_item_viewstub = 2131299969;
    public static final int sweet_circle_msg_list = 2131299970;
    public static final int sweet_circle_msg_list_item_img = 2131299971;
    public static final int sweet_circle_msg_list_item_nickname = 2131299972;
    public static final int sweet_circle_msg_list_item_parent = 2131299973;
    public static final int sweet_circle_msg_list_item_photo = 2131299974;
    public static final int sweet_circle_msg_list_item_time = 2131299975;
    public static final int sweet_circle_msg_list_smart = 2131299976;
    public static final int sweet_circle_options_listview = 2131299977;
    public static final int sweet_circle_options_ok = 2131299978;
    public static final int sweet_circle_original_layout = 2131299979;
    public static final int sweet_circle_public_btn = 2131299980;
    public static final int sweet_circle_public_content = 2131299981;
    public static final int sweet_circle_public_img_item_del = 2131299982;
    public static final int sweet_circle_public_img_item_icon = 2131299983;
    public static final int sweet_circle_public_img_item_play = 2131299984;
    public static final int sweet_circle_public_imgs = 2131299985;
    public static final int sweet_circle_public_look = 2131299986;
    public static final int sweet_circle_public_look_content = 2131299987;
    public static final int sweet_circle_public_ok = 2131299988;
    public static final int sweet_circle_public_recommend = 2131299989;
    public static final int sweet_circle_public_recommend_content = 2131299990;
    public static final int sweet_circle_public_tips = 2131299991;
    public static final int sweet_circle_public_topic = 2131299992;
    public static final int sweet_circle_public_topic_close = 2131299993;
    public static final int sweet_circle_public_topic_content = 2131299994;
    public static final int sweet_circle_smart = 2131299995;
    public static final int switch_cameras = 2131299996;
    public static final int tabMode = 2131299997;
    public static final int tab_close = 2131299998;
    public static final int tab_fans = 2131299999;
    public static final int tab_follow = 2131300000;
    /**
     * The thirteen tag_ names run 2131300001 to 2131300013 without a break.
     */
    public static final int tag_accessibility_actions = 2131300001;
    public static final int tag_accessibility_clickable_spans = 2131300002;
    public static final int tag_accessibility_heading = 2131300003;
    public static final int tag_accessibility_pane_title = 2131300004;
    public static final int tag_on_apply_window_listener = 2131300005;
    public static final int tag_on_receive_content_listener = 2131300006;
    public static final int tag_on_receive_content_mime_types = 2131300007;
    public static final int tag_screen_reader_focusable = 2131300008;
    public static final int tag_state_description = 2131300009;
    public static final int tag_transition_group = 2131300010;
    public static final int tag_unhandled_key_event_manager = 2131300011;
    public static final int tag_unhandled_key_listeners = 2131300012;
    public static final int tag_window_insets_animation_callback = 2131300013;
    public static final int tagsText = 2131300014;
    public static final int test_checkbox_android_button_tint = 2131300015;
    public static final int test_checkbox_app_button_tint = 2131300016;
    public static final int test_radiobutton_android_button_tint = 2131300017;
    public static final int test_radiobutton_app_button_tint = 2131300018;
    public static final int text = 2131300019;
    public static final int text2 = 2131300020;
    /**
     * textMessageLayout is 2131300022, two above text2.
     */
    public static final int textMessageLayout = 2131300022;
    public static final int textPlus = 2131300023;
    public static final int textSpacerNoButtons = 2131300024;
    public static final int textSpacerNoTitle = 2131300025;
    /**
     * textView is 2131300028, three above textSpacerNoTitle.
     */
    public static final int textView = 2131300028;
    public static final int textViewAlreadyRead = 2131300029;
    public static final int text_input_end_icon = 2131300030;
    public static final int text_input_error_icon = 2131300031;
    public static final int text_input_start_icon = 2131300032;
    public static final int text_result = 2131300033;
    public static final int text_view_crop = 2131300034;
    public static final int text_view_rotate = 2131300035;
    public static final int text_view_scale = 2131300036;
    public static final int textinput_counter = 2131300037;
    public static final int textinput_error = 2131300038;
    public static final int textinput_helper_text = 2131300039;
    public static final int textinput_placeholder = 2131300040;
    public static final int textinput_prefix_text = 2131300041;
    public static final int textinput_suffix_text = 2131300042;
    public static final int texture_view = 2131300043;
    public static final int third_app_dl_progress_text = 2131300044;
    public static final int third_app_dl_progressbar = 2131300045;
    public static final int third_app_warn_text = 2131300046;
    public static final int three_img = 2131300047;
    public static final int thumb = 2131300048;
    public static final int thumbnail = 2131300049;
    public static final int time = 2131300050;
    public static final int timepicker = 2131300051;
    public static final int timer_tip = 2131300052;
    public static final int timer_tip_container = 2131300053;
    public static final int tipTextView = 2131300054;
    public static final int title = 2131300055;
    public static final int titleBar = 2131300056;
    public static final int titleDividerNoCustom = 2131300057;
    public static final int title_container = 2131300058;
    /**
     * title_layout is 2131300060, two above title_container.
     */
    public static final int title_layout = 2131300060;
    public static final int title_menu = 2131300061;
    public static final int title_template = 2131300062;
    public static final int titlebar_cancle_btn = 2131300063;
    public static final int titlebar_title_tv = 2131300064;
    public static final int titlebar_yes_btn = 2131300065;
    public static final int titleicon = 2131300066;
    public static final int to_avchat = 2131300067;
    public static final int to_beauty_setting = 2131300068;
    public static final int to_sweet_page = 2131300069;
    public static final int toast_content = 2131300070;
    public static final int toast_content_main = 2131300071;
    /**
     * tolive_audio is 2131300073, two above toast_content_main.
     */
    public static final int tolive_audio = 2131300073;
    public static final int tolive_audio_bg = 2131300074;
    public static final int tolive_audio_title = 2131300075;
    public static final int tolive_back = 2131300076;
    public static final int tolive_beauty_btn = 2131300077;
    public static final int tolive_btn = 2131300078;
    public static final int tolive_camera = 2131300079;
    public static final int tolive_cover = 2131300080;
    public static final int tolive_info_layout = 2131300081;
    public static final int tolive_layout = 2131300082;
    public static final int tolive_replace_cover = 2131300083;
    public static final int tolive_share_layout = 2131300084;
    public static final int tolive_share_pyq = 2131300085;
    public static final int tolive_share_qq = 2131300086;
    public static final int tolive_share_qzone = 2131300087;
    public static final int tolive_share_wechat = 2131300088;
    public static final int tolive_top_icon_layout = 2131300089;
    public static final int tolive_video = 2131300090;
    public static final int toolbar = 2131300091;
    public static final int toolbar_title = 2131300092;
    public static final int top = 2131300093;
    public static final int topPanel = 2131300094;
    public static final int top_back = 2131300095;
    public static final int top_back_img = 2131300096;
    public static final int top_camera_img = 2131300097;
    public static final int top_divide = 2131300098;
    public static final int top_layout = 2131300099;
    public static final int top_left_text = 2131300100;
    public static final int top_line = 2131300101;
    public static final int top_right = 2131300102;
    public static final int top_right_img = 2131300103;
    public static final int top_right_text = 2131300104;
    public static final int top_save = 2131300105;
    public static final int top_title = 2131300106;
    public static final int top_title_layout = 2131300107;
    public static final int topaddchat_back = 2131300108;
    public static final int topic_bottom_btn_viewpager = 2131300109;
    public static final int topic_detail_attend = 2131300110;
    public static final int topic_detail_back = 2131300111;
    public static final int topic_detail_back2 = 2131300112;
    public static final int topic_detail_bg = 2131300113;
    public static final int topic_detail_content = 2131300114;
    public static final int topic_detail_content_title_layout = 2131300115;
    public static final int topic_detail_parent = 2131300116;
    public static final int topic_detail_public = 2131300117;
    public static final int topic_detail_public_content = 2131300118;
    public static final int topic_detail_public_icon = 2131300119;
    public static final int topic_detail_title = 2131300120;
    public static final int topic_detail_title2 = 2131300121;
    public static final int topic_detail_title_layout = 2131300122;
    public static final int topic_detail_viewpager = 2131300123;
    public static final int topic_item_appface = 2131300124;
    public static final int topic_item_arrow = 2131300125;
    public static final int topic_item_content = 2131300126;
    public static final int topic_item_img1 = 2131300127;
    public static final int topic_item_img2 = 2131300128;
    public static final int topic_item_img3 = 2131300129;
    public static final int topic_item_img_layout = 2131300130;
    public static final int topic_item_num = 2131300131;
    public static final int topic_item_title = 2131300132;
    public static final int topmenu = 2131300133;
    public static final int topright_btn = 2131300134;
    public static final int total = 2131300135;
    public static final int totalcoupon = 2131300136;
    public static final int totalcoupon_text = 2131300137;
    public static final int touch_outside = 2131300138;
    /**
     * transition_current_scene is 2131300141, three above touch_outside.
     */
    public static final int transition_current_scene = 2131300141;
    public static final int transition_layout_save = 2131300142;
    public static final int transition_position = 2131300143;
    public static final int transition_scene_layoutid_cache = 2131300144;
    public static final int transition_transform = 2131300145;
    public static final int triangle = 2131300146;
    public static final int tvCamera = 2131300147;
    public static final int tvCheck = 2131300148;
    public static final int tvTitle = 2131300149;
    public static final int tv_PlayPause = 2131300150;
    public static final int tv_Quit = 2131300151;
    public static final int tv_Stop = 2131300152;
    public static final int tv_avchat_recharge_content = 2131300153;
    public static final int tv_cancel = 2131300154;
    public static final int tv_clear_chat_record = 2131300155;
    public static final int tv_confirm = 2131300156;
    public static final int tv_content = 2131300157;
    public static final int tv_current = 2131300158;
    public static final int tv_date_time = 2131300159;
    public static final int tv_duration = 2131300160;
    public static final int tv_empty = 2131300161;
    public static final int tv_folder_name = 2131300162;
    public static final int tv_gif = 2131300163;
    public static final int tv_image_mime_type = 2131300164;
    public static final int tv_long_chart = 2131300165;
    public static final int tv_media_num = 2131300166;
    public static final int tv_message = 2131300167;
    public static final int tv_musicStatus = 2131300168;
    public static final int tv_musicTime = 2131300169;
    public static final int tv_musicTotal = 2131300170;
    public static final int tv_nickname = 2131300171;
    public static final int tv_prompt = 2131300172;
    public static final int tv_pull_back = 2131300173;
    public static final int tv_recharge_rule = 2131300174;
    public static final int tv_right_free = 2131300175;
    public static final int tv_right_img = 2131300176;
    public static final int tv_right_love_appface = 2131300177;
    public static final int tv_selected = 2131300178;
    public static final int tv_sign = 2131300179;
    /**
     * tv_touser_info is 2131300181, two above tv_sign.
     */
    public static final int tv_touser_info = 2131300181;
    public static final int two_img = 2131300182;
    public static final int type_hollow = 2131300183;
    public static final int type_solid = 2131300184;
    public static final int type_underline = 2131300185;
    public static final int ucrop = 2131300186;
    public static final int ucrop_frame = 2131300187;
    public static final int ucrop_photobox = 2131300188;
    public static final int unchecked = 2131300189;
    public static final int uniform = 2131300190;
    public static final int unlabeled = 2131300191;
    public static final int unread_number_explosion = 2131300192;
    public static final int unread_number_tip = 2131300193;
    public static final int unread_point = 2131300194;
    /**
     * up (2131300195) is not Up (0x7f09001f).
     */
    public static final int up = 2131300195;
    public static final int update_dialog_btn = 2131300196;
    public static final int update_dialog_close = 2131300197;
    public static final int update_dialog_content = 2131300198;
    public static final int update_dialog_top_layout = 2131300199;
    public static final int update_dialog_versionName = 2131300200;
    public static final int update_pwd_btn = 2131300201;
    public static final int update_pwd_new = 2131300202;
    public static final int update_pwd_new_layout = 2131300203;
    public static final int update_pwd_new_two = 2131300204;
    public static final int update_pwd_old = 2131300205;
    public static final int update_pwd_old_layout = 2131300206;
    public static final int update_pwd_top = 2131300207;
    public static final int useLogo = 2131300208;
    public static final int user_head_effect = 2131300209;
    /**
     * user_honor_layout is 2131300211, two above user_head_effect.
     */
    public static final int user_honor_layout = 2131300211;
    public static final int user_levle = 2131300212;
    public static final int user_name = 2131300213;
    public static final int user_top_rank_right = 2131300214;
    public static final int user_top_rank_tips = 2131300215;
    public static final int user_top_rank_user1 = 2131300216;
    public static final int user_top_rank_user2 = 2131300217;
    public static final int user_top_rank_user3 = 2131300218;
    public static final int user_top_rank_user_layout = 2131300219;
    public static final int usercenter_tab_line = 2131300220;
    public static final int usercentercoupon_viewpager = 2131300221;
    public static final int usercentertitle = 2131300222;
    public static final int usercouponnumber = 2131300223;
    public static final int usergouponlevle = 2131300224;
    public static final int usergouponname = 2131300225;
    public static final int usergouponvip = 2131300226;
    public static final int userimg = 2131300227;
    public static final int userinfo_photo_layout = 2131300228;
    public static final int userinfo_scrollview = 2131300229;
    public static final int userinfo_space_bottom_layout = 2131300230;
    public static final int userinfo_space_family_num = 2131300231;
    public static final int userinfo_space_family_num_icon = 2131300232;
    public static final int userinfo_space_family_prestige = 2131300233;
    public static final int userinfo_space_family_tips = 2131300234;
    public static final int userinfo_space_my_family_header = 2131300235;
    public static final int userinfo_space_my_family_name = 2131300236;
    public static final int userinfo_voice_icon = 2131300237;
    public static final int userinfo_voice_title = 2131300238;
    public static final int version_layout = 2131300239;
    public static final int version_textview = 2131300240;
    public static final int vertical = 2131300241;
    public static final int vertical_only = 2131300242;
    /**
     * videoIcon is 2131300244, two above vertical_only.
     */
    public static final int videoIcon = 2131300244;
    public static final int videoView = 2131300245;
    public static final int video_line = 2131300246;
    public static final int video_play_preview = 2131300247;
    public static final int video_show_item_img = 2131300248;
    public static final int video_show_item_intro = 2131300249;
    public static final int video_show_item_live_icon = 2131300250;
    public static final int video_show_item_lock = 2131300251;
    public static final int video_show_item_online = 2131300252;
    public static final int video_show_item_position_icon = 2131300253;
    public static final int video_show_item_position_text = 2131300254;
    public static final int video_show_item_tag = 2131300255;
    public static final int video_show_item_tag_layout = 2131300256;
    public static final int video_show_public_cancel = 2131300257;
    public static final int video_show_public_content = 2131300258;
    public static final int video_show_public_ok = 2131300259;
    public static final int video_show_public_preview = 2131300260;
    public static final int video_show_public_tips = 2131300261;
    public static final int video_view = 2131300262;
    public static final int view = 2131300263;
    public static final int viewBorder = 2131300264;
    public static final int viewClickMask = 2131300265;
    public static final int viewPager = 2131300266;
    public static final int viewPagerImage = 2131300267;
    public static final int view_announcement_bg = 2131300268;
    public static final int view_announcement_close = 2131300269;
    public static final int view_announcement_input_commit = 2131300270;
    public static final int view_announcement_input_et = 2131300271;
    public static final int view_announcement_input_recyclerview = 2131300272;
    public static final int view_announcement_text = 2131300273;
    public static final int view_banner_normal_iv_layout = 2131300274;
    public static final int view_base_notify_layout = 2131300275;
    public static final int view_basic_info_arrow = 2131300276;
    public static final int view_basic_info_divider = 2131300277;
    public static final int view_basic_info_key = 2131300278;
    public static final int view_basic_info_value = 2131300279;
    public static final int view_basic_user_info_iv_right = 2131300280;
    public static final int view_basic_user_info_key = 2131300281;
    public static final int view_basic_user_info_line = 2131300282;
    public static final int view_basic_user_info_recyclerview = 2131300283;
    public static final int view_basic_user_info_value = 2131300284;
    public static final int view_blind_box_notify_bg = 2131300285;
    public static final int view_blind_box_notify_marquee = 2131300286;
    public static final int view_blind_box_notify_root = 2131300287;
    public static final int view_count_tag = 2131300288;
    public static final int view_family_normal_enter_appface = 2131300289;
    public static final int view_family_normal_enter_layout = 2131300290;
    public static final int view_family_normal_enter_nickname = 2131300291;
    public static final int view_family_notify_bg = 2131300292;
    /**
     * view_family_notify_marquee is blank between literals 2131300292 and 2131300294, and it is
     * set in the static block.
     */
    public static final int view_family_notify_marquee;
    public static final int view_family_notify_root = 2131300294;
    public static final int view_index_tag = 2131300295;
    public static final int view_live_room_in_big_noble_layout = 2131300296;
    public static final int view_normal_notify_appface = 2131300297;
    public static final int view_normal_notify_button = 2131300298;
    public static final int view_normal_notify_msg = 2131300299;
    public static final int view_normal_notify_num = 2131300300;
    public static final int view_normal_notify_small_title = 2131300301;
    public static final int view_offset_helper = 2131300302;
    public static final int view_overlay = 2131300303;
    public static final int view_pager_image = 2131300304;
    public static final int view_placeholder = 2131300305;
    public static final int view_red_bag_rain_grab = 2131300306;
    public static final int view_red_bag_rain_icon = 2131300307;
    public static final int view_red_bag_rain_layout = 2131300308;
    public static final int view_red_bag_rain_mp4 = 2131300309;
    public static final int view_red_bag_rain_progress = 2131300310;
    public static final int view_red_bag_rain_progress_bg = 2131300311;
    public static final int view_red_bag_rain_progress_layout = 2131300312;
    public static final int view_red_bag_rain_tips = 2131300313;
    public static final int view_red_bag_rain_tips_layout = 2131300314;
    public static final int view_red_bag_rain_title = 2131300315;
    public static final int view_red_bag_tips_icon = 2131300316;
    public static final int view_red_bag_tips_text = 2131300317;
    public static final int view_refresh_v2_header_lottie = 2131300318;
    public static final int view_refresh_v2_header_tv = 2131300319;
    /**
     * view_tag is 2131300323, four above view_refresh_v2_header_tv.
     */
    public static final int view_tag = 2131300323;
    public static final int view_topic_change = 2131300324;
    public static final int view_topic_change_iv = 2131300325;
    public static final int view_topic_content_title = 2131300326;
    public static final int view_topic_recyclerview = 2131300327;
    public static final int view_topic_tips = 2131300328;
    public static final int view_transition = 2131300329;
    public static final int view_tree_lifecycle_owner = 2131300330;
    public static final int view_tree_saved_state_registry_owner = 2131300331;
    public static final int view_tree_view_model_store_owner = 2131300332;
    public static final int view_user_info_kv_tv_key = 2131300333;
    public static final int view_user_info_kv_tv_value = 2131300334;
    public static final int view_userinfo_recycler = 2131300335;
    public static final int view_userinfo_recycler_iv_key = 2131300336;
    public static final int view_userinfo_recycler_iv_right = 2131300337;
    public static final int view_userinfo_recycler_line = 2131300338;
    public static final int view_userinfo_recycler_tv_default = 2131300339;
    /**
     * viewstub_family_gift_layout and viewstub_family_layer_layout are blank.
     * viewstub_im_gift_layout below is literal.
     */
    public static final int viewstub_family_gift_layout;
    public static final int viewstub_family_layer_layout;
    public static final int viewstub_im_gift_layout = 2131300342;
    public static final int vip_left_name = 2131300343;
    public static final int visible = 2131300344;
    public static final int visible_removing_fragment_view_tag = 2131300345;
    /**
     * volume_progressbar is 2131300437 while the field above is 2131300345. No literal in the
     * class uses the 91 values between.
     */
    public static final int volume_progressbar = 2131300437;
    public static final int vp_tab_bottom = 2131300438;
    public static final int vp_tab_widget = 2131300439;
    public static final int watch_image_view = 2131300440;
    public static final int webview_top_layout = 2131300441;
    public static final int wechatEditText = 2131300442;
    public static final int wechat_firend = 2131300443;
    public static final int wechat_menu = 2131300444;
    public static final int weekcoupon = 2131300445;
    public static final int weekcoupon_text = 2131300446;
    /**
     * west completes the four compass names spread across the class by spelling.
     */
    public static final int west = 2131300447;
    /**
     * wheel_surf_itemN is in text order. item1 is 2131300448, items 10 to 12 take 2131300449 to
     * 2131300451, and item2 is 2131300452.
     */
    public static final int wheel_surf_item1 = 2131300448;
    /**
     * Worked example: item10 directly follows item1, which pushes item2 to item9 three values
     * higher than a numeric order would put them.
     */
    public static final int wheel_surf_item10 = 2131300449;
    public static final int wheel_surf_item11 = 2131300450;
    public static final int wheel_surf_item12 = 2131300451;
    /**
     * item2 lands at 2131300452, after item12, because the character '1' sorts below '2'.
     */
    public static final int wheel_surf_item2 = 2131300452;
    public static final int wheel_surf_item3 = 2131300453;
    public static final int wheel_surf_item4 = 2131300454;
    public static final int wheel_surf_item5 = 2131300455;
    public static final int wheel_surf_item6 = 2131300456;
    public static final int wheel_surf_item7 = 2131300457;
    public static final int wheel_surf_item8 = 2131300458;
    public static final int wheel_surf_item9 = 2131300459;
    public static final int wheel_surf_item_icon = 2131300460;
    public static final int wheel_surf_item_overlay = 2131300461;
    public static final int wheel_surf_item_text = 2131300462;
    public static final int wheel_surf_item_type = 2131300463;
    public static final int widget_container = 2131300464;
    public static final int withText = 2131300465;
    public static final int withinBounds = 2131300466;
    public static final int work_space = 2131300467;
    public static final int wrap = 2131300468;
    public static final int wrap_content = 2131300469;
    public static final int wrap_content_constrained = 2131300470;
    public static final int wrap_reverse = 2131300471;
    public static final int wrapper_controls = 2131300472;
    public static final int wrapper_reset_rotate = 2131300473;
    public static final int wrapper_rotate_by_angle = 2131300474;
    public static final int wrapper_states = 2131300475;
    public static final int x_left = 2131300476;
    public static final int x_right = 2131300477;
    public static final int year = 2131300478;
    public static final int yes_btn = 2131300479;
    /**
     * zero_corner_chip, at 2131300480, is the highest literal in the class and still well below
     * Integer.MAX_VALUE.
     */
    public static final int zero_corner_chip = 2131300480;

    // View id constants for the family screens, dialogs and list items.

    public static final int
            activity_fragment_container,
            activity_family_create_create,
            activity_family_create_img,
            activity_family_create_name,
            activity_family_edit_name_clear,
            activity_family_edit_name_edit,
            activity_family_edit_name_num,
            activity_family_edit_name_tips,
            activity_family_edit_notice_edit,
            activity_family_edit_notice_num,
            activity_family_edit_photo_create,
            activity_family_edit_photo_img,
            activity_family_edit_photo_tips,
            dialog_user_webview,
    dialog_user_yes;

    /**
     * Like the declaration just above, this single statement declares many blank final fields at
     * once. Sharing one statement does not share assignment: each name still needs its own line in
     * the static block.
     */
    public static final int
    dialog_gift_container,
            dialog_gift_silver_num,
            dialog_gift_num,
            dialog_gift_num_title,
            dialog_gift_viewpager,
            dialog_gift_gold_num,
            dialog_gift_container_ext,
            dialog_gift_point,
    dialog_tips_family_change_appface,
            dialog_tips_family_change_nickname,
            dialog_tips_content_title,
            dialog_tips_content_content,
            family_ait_back,
            family_ait_recyclerview,
            family_ait_title,
            family_apply_simplesmart,
            dialog_family_red_bag_send_appface,
            dialog_family_red_bag_send_nickname,
            dialog_family_red_bag_my_coin,
            dialog_family_red_bag_content,
            dialog_family_red_bag_coins,
            dialog_family_red_bag_num,
            dialog_family_red_bag_check,
            dialog_family_red_bag_pay,
            dialog_family_red_bag_send,
            dialog_family_red_bag_open,
            dialog_family_red_bag_result_root_layout,
            dialog_family_red_bag_result_layout,
    dialog_box_rule_arrow,
            dialog_family_box_rule,
            dialog_family_box_rule_icon,
            dialog_family_box_coin,
            dialog_family_box_recyclerview,
            dialog_family_box_grab_now_icon,
            dialog_family_box_grab_now,
            dialog_family_box_grab_now_text,
            dialog_family_box_grab_after,
            dialog_family_box_grab_after_icon,
            dialog_family_box_grab_after_text,
            dialog_family_box_send,
            dialog_family_box_pay,
            dialog_family_box_result_btn,
            dialog_family_box_result_icon,
            dialog_family_box_result_glare,
    dialog_family_auth_choice_condition_layout,
            dialog_family_auth_choice_condition,
            dialog_family_auth_choice_condition_boy,
            dialog_family_auth_choice_condition_girl,
            dialog_family_auth_choice_exemption,
            dialog_family_auth_choice_audit,
            dialog_family_auth_choice_confirm,
            family_action_iv,
            family_action_tv,
            family_action_tag,
    family_application_back,
            family_application_title,
            family_application_clear,
            dialog_family_gift_choose,
            dialog_family_gift_choose_text,
    dialog_gold_box_rule_title_arrow,
            dialog_gold_box_special_confirm,
            dialog_gold_box_tomorrow_msg_value,
            dialog_gold_box_tomorrow_people_value,
            dialog_gold_box_tomorrow_prestige_value,
            dialog_gold_box_rule_webview,
    dialog_gold_box_banner,
            dialog_gold_box_level,
            dialog_gold_box_people_num,
            dialog_gold_box_people_how,
            dialog_gold_box_gold_num,
            dialog_gold_box_today,
            dialog_gold_box_today_layout,
            dialog_gold_box_tomorrow,
            dialog_gold_box_tomorrow_msg,
            dialog_gold_box_tomorrow_layout,
            dialog_gold_box_btn,
            dialog_gold_box_rule,
            dialog_gold_box_special_num,
            dialog_gold_box_special_btn,
            dialog_gold_box_manage,
            dialog_gold_box_tomorrow_rule,
    dialog_gold_box_group_host,
            dialog_gold_box_group_normal,
            dialog_gold_box_group_loading,
            dialog_gold_box_special_group_failed,
            dialog_gold_box_special_group_success,
    dialog_family_gold_box_result_btn,
            dialog_family_gold_box_result_coin,
            dialog_family_gold_box_result_glare;

    static {
        // The static block runs once, when ViewIds is initialized, for example on the first read
        // of a blank field. Reading only a literal field does not trigger it, since those constant
        // values are inlined. Each line copies one R.id field into the same-named field here, so
        // the R.id name must exist or the class does not compile.
        activity_fragment_container = R.id.activity_fragment_container;
        // The activity_family_create and activity_family_edit fields come from the first
        // multi-field declaration. Assignment order here is free, but each must be assigned once
        // before anything reads it.
        activity_family_create_create = R.id.activity_family_create_create;
        activity_family_create_img = R.id.activity_family_create_img;
        activity_family_create_name = R.id.activity_family_create_name;
        activity_family_edit_name_clear = R.id.activity_family_edit_name_clear;
        activity_family_edit_name_edit = R.id.activity_family_edit_name_edit;
        activity_family_edit_name_num = R.id.activity_family_edit_name_num;
        activity_family_edit_name_tips = R.id.activity_family_edit_name_tips;
        activity_family_edit_notice_edit = R.id.activity_family_edit_notice_edit;
        activity_family_edit_notice_num = R.id.activity_family_edit_notice_num;
        activity_family_edit_photo_create = R.id.activity_family_edit_photo_create;
        activity_family_edit_photo_img = R.id.activity_family_edit_photo_img;
        activity_family_edit_photo_tips = R.id.activity_family_edit_photo_tips;
        // fragment_space_child_smart is declared in the middle of the class; the block may assign
        // fields declared anywhere in ViewIds.
        fragment_space_child_smart = R.id.fragment_space_child_smart;
        dialog_user_webview = R.id.dialog_user_webview;
        dialog_user_yes = R.id.dialog_user_yes;

        // item_family_box_details_coin and _gift1_layout are left out of this group because they
        // already carry literals.
        item_family_box_details_recyclerview = R.id.item_family_box_details_recyclerview;
        item_family_box_details_gift1_icon = R.id.item_family_box_details_gift1_icon;
        item_family_box_details_name = R.id.item_family_box_details_name;
        item_family_box_details_name_select = R.id.item_family_box_details_name_select;
        item_family_box_details_coin_value = R.id.item_family_box_details_coin_value;
        item_family_box_details_discount = R.id.item_family_box_details_discount;
        item_family_box_details_tips = R.id.item_family_box_details_tips;
        item_family_box_details_content = R.id.item_family_box_details_content;
        item_family_box_details_text = R.id.item_family_box_details_text;


        // The dialog_family_gift_choose fields belong to the second multi-field declaration.
        dialog_family_gift_choose = R.id.dialog_family_gift_choose;
        dialog_family_gift_choose_text = R.id.dialog_family_gift_choose_text;
        // Every blank item_chat_box_ and item_chat_red_bag_ field, plus item_chat_root_view,
        // text_view and top_view, is assigned in these twelve lines.
        item_chat_box_bg = R.id.item_chat_box_bg;
        item_chat_box_content = R.id.item_chat_box_content;
        item_chat_box_icon = R.id.item_chat_box_icon;
        item_chat_box_root = R.id.item_chat_box_root;
        item_chat_box_status = R.id.item_chat_box_status;
        item_chat_red_bag_bg = R.id.item_chat_red_bag_bg;
        item_chat_red_bag_content = R.id.item_chat_red_bag_content;
        item_chat_red_bag_root = R.id.item_chat_red_bag_root;
        item_chat_red_bag_status = R.id.item_chat_red_bag_status;
        item_chat_root_view = R.id.item_chat_root_view;
        item_chat_text_view = R.id.item_chat_text_view;
        item_chat_top_view = R.id.item_chat_top_view;

        // family_layer_gold_box_icon, family_layer_join_apply_text and
        // family_layer_voice_room_oval have literals and are absent from this group.
        viewstub_family_layer_layout = R.id.viewstub_family_layer_layout;
        family_layer_enter_view = R.id.family_layer_enter_view;
        family_layer_join_apply = R.id.family_layer_join_apply;
        family_layer_tourist = R.id.family_layer_tourist;
        family_layer_red_bag_rain_view = R.id.family_layer_red_bag_rain_view;
        family_layer_ait_tips = R.id.family_layer_ait_tips;
        family_layer_top_tips_layout = R.id.family_layer_top_tips_layout;
        family_layer_box_layout = R.id.family_layer_box_layout;
        family_layer_box_img = R.id.family_layer_box_img;
        family_layer_box_num = R.id.family_layer_box_num;
        family_layer_box_cut_time = R.id.family_layer_box_cut_time;
        family_layer_signin_layout = R.id.family_layer_signin_layout;
        family_layer_gold_box_layout = R.id.family_layer_gold_box_layout;
        family_layer_gold_box_layout_text = R.id.family_layer_gold_box_layout_text;

        family_layer_voice_room_layout = R.id.family_layer_voice_room_layout;
        family_layer_voice_room_anim = R.id.family_layer_voice_room_anim;
        family_layer_voice_room_text = R.id.family_layer_voice_room_text;

        // The family_gift_ lines set all of that prefix's blank fields. Their order here differs
        // from declaration order, which is allowed.
        viewstub_family_gift_layout = R.id.viewstub_family_gift_layout;
        family_gift_root_layout = R.id.family_gift_root_layout;
        family_gift_win_layout = R.id.family_gift_win_layout;
        family_gift_nickname = R.id.family_gift_nickname;
        family_gift_gift = R.id.family_gift_gift;
        family_gift_send_text = R.id.family_gift_send_text;
        family_gift_appface = R.id.family_gift_appface;
        family_gift_des = R.id.family_gift_des;
        family_gift_layout1 = R.id.family_gift_layout1;
        family_gift_marquee = R.id.family_gift_marquee;
        family_gift_layout2 = R.id.family_gift_layout2;
        family_gift_layout3 = R.id.family_gift_layout3;
        family_gift_layout4 = R.id.family_gift_layout4;
        family_gift_layout5 = R.id.family_gift_layout5;
        family_big_gift_panel = R.id.family_big_gift_panel;

        // These dialog_family_box lines set the second multi-field declaration's box fields.
        // dialog_family_box_content_bg and the _result_content and _result_title fields keep their
        // literals.
        dialog_box_rule_arrow = R.id.dialog_box_rule_arrow;
        dialog_family_box_rule = R.id.dialog_family_box_rule;
        dialog_family_box_rule_icon = R.id.dialog_family_box_rule_icon;
        dialog_family_box_coin = R.id.dialog_family_box_coin;
        dialog_family_box_recyclerview = R.id.dialog_family_box_recyclerview;
        dialog_family_box_grab_now_icon = R.id.dialog_family_box_grab_now_icon;
        dialog_family_box_grab_now = R.id.dialog_family_box_grab_now;
        dialog_family_box_grab_now_text = R.id.dialog_family_box_grab_now_text;
        dialog_family_box_grab_after = R.id.dialog_family_box_grab_after;
        dialog_family_box_grab_after_icon = R.id.dialog_family_box_grab_after_icon;
        dialog_family_box_grab_after_text = R.id.dialog_family_box_grab_after_text;
        dialog_family_box_send = R.id.dialog_family_box_send;
        dialog_family_box_pay = R.id.dialog_family_box_pay;
        dialog_family_box_result_btn = R.id.dialog_family_box_result_btn;
        dialog_family_box_result_icon = R.id.dialog_family_box_result_icon;
        dialog_family_box_result_glare = R.id.dialog_family_box_result_glare;

        // This is the only assignment for view_family_notify_marquee. Its neighbours
        // view_family_notify_bg and view_family_notify_root are literals.
        view_family_notify_marquee = R.id.view_family_notify_marquee;

        // notify_barrage_container comes from the hexadecimal stretch, while the family_timer_ and
        // family_top_tips_ fields come from the family_ blank run.
        notify_barrage_container = R.id.notify_barrage_container;
        family_timer_tip = R.id.family_timer_tip;
        family_timer_tip_container = R.id.family_timer_tip_container;
        family_top_tips_appface = R.id.family_top_tips_appface;
        family_top_tips_name = R.id.family_top_tips_name;
        family_top_tips_content = R.id.family_top_tips_content;
        family_top_tips_noble = R.id.family_top_tips_noble;
        family_marquee_send_gift_icon = R.id.family_marquee_send_gift_icon;

        // family_space_my_family_join is literal and is therefore not assigned here.
        family_space_banner = R.id.family_space_banner;
        family_space_back = R.id.family_space_back;
        family_space_create = R.id.family_space_create;
        family_space_headerpage = R.id.family_space_headerpage;
        family_space_indicator = R.id.family_space_indicator;
        family_space_my_family = R.id.family_space_my_family;
        family_space_my_family_banner = R.id.family_space_my_family_banner;
        family_space_my_family_header = R.id.family_space_my_family_header;
        family_space_my_family_vip = R.id.family_space_my_family_vip;
        family_space_my_family_members = R.id.family_space_my_family_members;
        family_space_my_family_prestige = R.id.family_space_my_family_prestige;
        family_space_my_family_name = R.id.family_space_my_family_name;
        family_space_title = R.id.family_space_title;
        family_space_viewpager = R.id.family_space_viewpager;
        family_space_voice_layout = R.id.family_space_voice_layout;
        family_space_voice_list = R.id.family_space_voice_list;

        // All six family_members_ fields are blank, and all six are assigned here.
        family_members_back = R.id.family_members_back;
        family_members_sort_text = R.id.family_members_sort_text;
        family_members_sort = R.id.family_members_sort;
        family_members_title = R.id.family_members_title;
        family_members_title_text = R.id.family_members_title_text;
        family_members_smart = R.id.family_members_smart;

        // The literal family_home_ fields are not assigned here: family_home_nickname_layout,
        // top_bg, voice_bg, voice_create_bg, voice_divider, voice_join and voice_title.
        family_home_back = R.id.family_home_back;
        family_home_title = R.id.family_home_title;
        family_home_edit = R.id.family_home_edit;
        family_home_more = R.id.family_home_more;
        family_home_apply = R.id.family_home_apply;
        family_home_appface = R.id.family_home_appface;
        family_home_voice_appface = R.id.family_home_voice_appface;
        family_home_voice_name = R.id.family_home_voice_name;
        family_home_voice_num = R.id.family_home_voice_num;
        family_home_voice_layout = R.id.family_home_voice_layout;
        family_home_voice_animation = R.id.family_home_voice_animation;
        family_home_nickname = R.id.family_home_nickname;
        family_home_prestige = R.id.family_home_prestige;
        family_home_id = R.id.family_home_id;
        family_home_nickname_marquee = R.id.family_home_nickname_marquee;
        family_home_voice_create_layout = R.id.family_home_voice_create_layout;
        family_home_voice_running_layout = R.id.family_home_voice_running_layout;

        // family_home_content, _content_divider, _content_family_title and _content_tips_img keep
        // their literals and are absent here.
        family_home_designation = R.id.family_home_designation;
        family_home_content_family_members = R.id.family_home_content_family_members;
        family_home_content_family_arrow_text = R.id.family_home_content_family_arrow_text;
        family_home_content_family_arrow = R.id.family_home_content_family_arrow;
        family_home_content_level = R.id.family_home_content_level;
        family_home_content_tips = R.id.family_home_content_tips;
        family_home_content_next_level = R.id.family_home_content_next_level;
        family_home_content_total_rank = R.id.family_home_content_total_rank;
        family_home_content_week_rank = R.id.family_home_content_week_rank;
        family_home_content_total_tips = R.id.family_home_content_total_tips;
        family_home_content_week_tips = R.id.family_home_content_week_tips;

        family_home_content_family_num = R.id.family_home_content_family_num;
        family_home_content_level_tips = R.id.family_home_content_level_tips;
        family_home_content_progress = R.id.family_home_content_progress;
        family_home_content_announcement = R.id.family_home_content_announcement;
        family_home_chat_self = R.id.family_home_chat_self;
        family_home_chat_tourist = R.id.family_home_chat_tourist;
        family_home_chat_invite = R.id.family_home_chat_invite;
        family_home_bottom = R.id.family_home_bottom;
        /**
         * 礼物
         */
        dialog_gift_container = R.id.dialog_gift_container;
        // These eight dialog_gift_ fields come from the second multi-field declaration.
        // dialog_gift_menu_layout and dialog_gift_outer are literal elsewhere.
        dialog_gift_silver_num = R.id.dialog_gift_silver_num;
        dialog_gift_num = R.id.dialog_gift_num;
        dialog_gift_num_title = R.id.dialog_gift_num_title;
        dialog_gift_viewpager = R.id.dialog_gift_viewpager;

        dialog_gift_gold_num = R.id.dialog_gift_gold_num;
        dialog_gift_container_ext = R.id.dialog_gift_container_ext;
        dialog_gift_point = R.id.dialog_gift_point;

        // The dialog_tips_ fields likewise come from the second multi-field declaration.
        dialog_tips_family_change_appface = R.id.dialog_tips_family_change_appface;
        dialog_tips_family_change_nickname = R.id.dialog_tips_family_change_nickname;
        dialog_tips_content_title = R.id.dialog_tips_content_title;
        dialog_tips_content_content = R.id.dialog_tips_content_content;

        // These ten lines cover every blank family_create_ and family_edit_ field.
        family_create_back = R.id.family_create_back;
        family_create_title = R.id.family_create_title;
        family_edit_name_back = R.id.family_edit_name_back;
        family_edit_name_ok = R.id.family_edit_name_ok;
        family_edit_name_title = R.id.family_edit_name_title;
        family_edit_notice_back = R.id.family_edit_notice_back;
        family_edit_notice_ok = R.id.family_edit_notice_ok;
        family_edit_notice_title = R.id.family_edit_notice_title;
        family_edit_photo_back = R.id.family_edit_photo_back;
        family_edit_photo_title = R.id.family_edit_photo_title;

        family_ait_back = R.id.family_ait_back;
        family_ait_recyclerview = R.id.family_ait_recyclerview;
        family_ait_title = R.id.family_ait_title;

        // The family_message_ lines assign every blank field of that prefix. The literal
        // _bottom_root_layout, _bottom_top_divider, _ext_divider and _input_child_layout are left
        // alone.
        family_message_tips_new = R.id.family_message_tips_new;
        family_message_send = R.id.family_message_send;
        family_chat_play_audio = R.id.family_chat_play_audio;
        family_message_top = R.id.family_message_top;
        family_message_send_layout = R.id.family_message_send_layout;
        family_message_input = R.id.family_message_input;
        family_message_input_type = R.id.family_message_input_type;
        family_message_expression = R.id.family_message_expression;
        family_message_content_layout = R.id.family_message_content_layout;
        family_message_ext_layout = R.id.family_message_ext_layout;
        family_message_input_layout = R.id.family_message_input_layout;
        family_message_voice_record = R.id.family_message_voice_record;
        family_message_item_ait_view = R.id.family_message_item_ait_view;
        family_message_item_alert = R.id.family_message_item_alert;
        family_message_item_appface = R.id.family_message_item_appface;
        family_message_item_audio_root = R.id.family_message_item_audio_root;
        family_message_item_body = R.id.family_message_item_body;
        family_message_item_content = R.id.family_message_item_content;
        family_message_item_family_medal = R.id.family_message_item_family_medal;
        family_message_item_head = R.id.family_message_item_head;
        family_message_item_honor = R.id.family_message_item_honor;
        family_message_item_honor_age = R.id.family_message_item_honor_age;
        family_message_item_honor_honor = R.id.family_message_item_honor_honor;
        family_message_item_honor_level = R.id.family_message_item_honor_level;
        family_message_item_honor_noble_medal = R.id.family_message_item_honor_noble_medal;
        family_message_item_middle_layout = R.id.family_message_item_middle_layout;
        family_message_item_nickname = R.id.family_message_item_nickname;
        family_message_item_progress = R.id.family_message_item_progress;
        family_message_item_time = R.id.family_message_item_time;
        family_message_item_tourist_medal = R.id.family_message_item_tourist_medal;
        family_record_audio_anim_view = R.id.family_record_audio_anim_view;

        // family_auth_switch_tourist_layout and _tips are literal, so only
        // family_auth_switch_tourist itself is assigned in this run.
        family_apply_simplesmart = R.id.family_apply_simplesmart;
        family_auth_switch_fuzuzhang = R.id.family_auth_switch_fuzuzhang;
        family_auth_switch_fuzuzhang_layout = R.id.family_auth_switch_fuzuzhang_layout;
        family_auth_switch_fuzuzhang_tips = R.id.family_auth_switch_fuzuzhang_tips;
        family_auth_switch_tourist = R.id.family_auth_switch_tourist;
        family_auth_join = R.id.family_auth_join;
        family_auth_join_tips = R.id.family_auth_join_tips;
        family_auth_back = R.id.family_auth_back;
        family_auth_title = R.id.family_auth_title;
        family_red_bag_back = R.id.family_red_bag_back;

        family_red_bag_send_bottom_tips = R.id.family_red_bag_send_bottom_tips;
        family_red_bag_send_content = R.id.family_red_bag_send_content;
        family_red_bag_send_coin = R.id.family_red_bag_send_coin;
        family_red_bag_send_coin_content = R.id.family_red_bag_send_coin_content;
        family_red_bag_title = R.id.family_red_bag_title;
        family_red_bag_send_not_receive_tips = R.id.family_red_bag_send_not_receive_tips;
        family_red_bag_send_tips = R.id.family_red_bag_send_tips;
        family_red_bag_send_recyclerview = R.id.family_red_bag_send_recyclerview;
        family_red_bag_send_appface = R.id.family_red_bag_send_appface;
        family_red_bag_send_nickname = R.id.family_red_bag_send_nickname;

        // All five item_family_red_bag_ fields are blank and assigned here.
        item_family_red_bag_big_tag = R.id.item_family_red_bag_big_tag;
        item_family_red_bag_appface = R.id.item_family_red_bag_appface;
        item_family_red_bag_time = R.id.item_family_red_bag_time;
        item_family_red_bag_nickname = R.id.item_family_red_bag_nickname;
        item_family_red_bag_value = R.id.item_family_red_bag_value;

        // These twelve dialog_family_red_bag_ fields come from the second multi-field declaration.
        dialog_family_red_bag_send_appface = R.id.dialog_family_red_bag_send_appface;
        dialog_family_red_bag_send_nickname = R.id.dialog_family_red_bag_send_nickname;
        dialog_family_red_bag_my_coin = R.id.dialog_family_red_bag_my_coin;
        dialog_family_red_bag_content = R.id.dialog_family_red_bag_content;
        dialog_family_red_bag_coins = R.id.dialog_family_red_bag_coins;
        dialog_family_red_bag_num = R.id.dialog_family_red_bag_num;
        dialog_family_red_bag_check = R.id.dialog_family_red_bag_check;
        dialog_family_red_bag_pay = R.id.dialog_family_red_bag_pay;
        dialog_family_red_bag_send = R.id.dialog_family_red_bag_send;
        dialog_family_red_bag_open = R.id.dialog_family_red_bag_open;
        dialog_family_red_bag_result_root_layout = R.id.dialog_family_red_bag_result_root_layout;
        dialog_family_red_bag_result_layout = R.id.dialog_family_red_bag_result_layout;

        family_box_back = R.id.family_box_back;
        family_box_title = R.id.family_box_title;

        // The six item_family_box_ fields without "details" in their names are assigned here.
        item_family_box_gift_icon = R.id.item_family_box_gift_icon;
        item_family_box_gift_text = R.id.item_family_box_gift_text;
        item_family_box_nickname = R.id.item_family_box_nickname;
        item_family_box_value = R.id.item_family_box_value;
        item_family_box_time = R.id.item_family_box_time;
        item_family_box_appface = R.id.item_family_box_appface;

        // family_invite_magicIndicator and its _container keep literals. Only _container_close,
        // _container_chat and _line are set here, along with item_family_invite_name and _circle.
        family_invite_vp = R.id.family_invite_vp;
        family_invite_magicIndicator_container_close = R.id.family_invite_magicIndicator_container_close;
        family_invite_magicIndicator_container_chat = R.id.family_invite_magicIndicator_container_chat;
        family_invite_magicIndicator_line = R.id.family_invite_magicIndicator_line;
        item_family_invite_name = R.id.item_family_invite_name;
        item_family_invite_circle = R.id.item_family_invite_circle;
        family_invite_back = R.id.family_invite_back;
        family_invite_title = R.id.family_invite_title;

        // The seven dialog_family_auth_choice_ fields come from the second multi-field
        // declaration.
        dialog_family_auth_choice_condition_layout = R.id.dialog_family_auth_choice_condition_layout;
        dialog_family_auth_choice_condition = R.id.dialog_family_auth_choice_condition;
        dialog_family_auth_choice_condition_boy = R.id.dialog_family_auth_choice_condition_boy;
        dialog_family_auth_choice_condition_girl = R.id.dialog_family_auth_choice_condition_girl;
        dialog_family_auth_choice_exemption = R.id.dialog_family_auth_choice_exemption;
        dialog_family_auth_choice_audit = R.id.dialog_family_auth_choice_audit;
        dialog_family_auth_choice_confirm = R.id.dialog_family_auth_choice_confirm;

        // item_family_num_icon is literal and therefore not assigned beside item_family_num.
        item_family_prestige = R.id.item_family_prestige;
        item_family_num = R.id.item_family_num;
        item_family_name = R.id.item_family_name;
        item_family_action = R.id.item_family_action;
        family_action_iv = R.id.family_action_iv;
        family_action_tv = R.id.family_action_tv;
        family_action_tag = R.id.family_action_tag;
        family_application_back = R.id.family_application_back;
        family_application_title = R.id.family_application_title;
        family_application_clear = R.id.family_application_clear;
        family_box_send_recyclerview = R.id.family_box_send_recyclerview;
        family_box_send_appface = R.id.family_box_send_appface;
        family_box_send_box_icon = R.id.family_box_send_box_icon;
        family_box_send_box_name = R.id.family_box_send_box_name;
        family_box_send_name = R.id.family_box_send_name;
        family_box_send_value_tips = R.id.family_box_send_value_tips;
        family_box_send_tips = R.id.family_box_send_tips;

        // All eight item_family_application_ fields are blank and assigned here.
        item_family_application_nickname = R.id.item_family_application_nickname;
        item_family_application_agree = R.id.item_family_application_agree;
        item_family_application_refuse = R.id.item_family_application_refuse;
        item_family_application_age = R.id.item_family_application_age;
        item_family_application_level = R.id.item_family_application_level;
        item_family_application_time = R.id.item_family_application_time;
        item_family_application_circle = R.id.item_family_application_circle;
        item_family_application_msg = R.id.item_family_application_msg;

        // family_manage_msg_notify_layout is the only family_manage_ field not set in this run,
        // since it has a literal.
        family_manage_back = R.id.family_manage_back;
        family_manage_title = R.id.family_manage_title;

        family_manage_family_life_layout = R.id.family_manage_family_life_layout;
        family_manage_msg_notify_divider = R.id.family_manage_msg_notify_divider;
        family_manage_msg_notify_switch = R.id.family_manage_msg_notify_switch;
        family_manage_my_life_layout = R.id.family_manage_my_life_layout;
        family_manage_name_layout = R.id.family_manage_name_layout;
        family_manage_notice_layout = R.id.family_manage_notice_layout;
        family_manage_notice_text = R.id.family_manage_notice_text;

        family_manage_appface_layout = R.id.family_manage_appface_layout;
        family_manage_appface = R.id.family_manage_appface;
        family_manage_change_layout = R.id.family_manage_change_layout;
        family_manage_auth_layout = R.id.family_manage_auth_layout;
        family_manage_auth1_layout = R.id.family_manage_auth1_layout;
        family_manage_auth2_layout = R.id.family_manage_auth2_layout;
        family_manage_auth3_layout = R.id.family_manage_auth3_layout;
        family_manage_report_layout = R.id.family_manage_report_layout;

        family_manage_disband_layout = R.id.family_manage_disband_layout;
        family_manage_protocol_layout = R.id.family_manage_protocol_layout;
        family_manage_exit_layout = R.id.family_manage_exit_layout;
        // The role, member, members_ait and new_join item fields are set together here.
        item_family_role_header = R.id.item_family_role_header;
        item_family_role_level = R.id.item_family_role_level;
        item_family_member_header = R.id.item_family_member_header;
        item_family_member_medal = R.id.item_family_member_medal;
        item_family_members_ait_appface = R.id.item_family_members_ait_appface;
        item_family_members_ait_nickname = R.id.item_family_members_ait_nickname;
        item_family_members_ait_prestige = R.id.item_family_members_ait_prestige;
        item_family_members_ait_medal = R.id.item_family_members_ait_medal;
        item_family_new_join_appface = R.id.item_family_new_join_appface;
        item_family_new_join_nickname = R.id.item_family_new_join_nickname;
        item_family_new_join_level = R.id.item_family_new_join_level;
        item_family_new_join_noble_medal = R.id.item_family_new_join_noble_medal;
        item_family_new_join_welcome = R.id.item_family_new_join_welcome;
        item_family_header = R.id.item_family_header;
        item_family_announcement = R.id.item_family_announcement;
        item_family_voice_room_start_cover = R.id.item_family_voice_room_start_cover;
        item_family_voice_room_start_root = R.id.item_family_voice_room_start_root;

        // These dialog_gold_box_ fields come from the second multi-field declaration. The literal
        // dialog_gold_box_ fields, such as dialog_gold_box_title, are not repeated here.
        dialog_gold_box_rule_title_arrow = R.id.dialog_gold_box_rule_title_arrow;
        dialog_gold_box_special_confirm = R.id.dialog_gold_box_special_confirm;
        dialog_gold_box_tomorrow_msg_value = R.id.dialog_gold_box_tomorrow_msg_value;
        dialog_gold_box_tomorrow_people_value = R.id.dialog_gold_box_tomorrow_people_value;
        dialog_gold_box_tomorrow_prestige_value = R.id.dialog_gold_box_tomorrow_prestige_value;
        dialog_gold_box_rule_webview = R.id.dialog_gold_box_rule_webview;

        // The five item_family_space_voice_ fields are blank and assigned here.
        item_family_space_voice_animation = R.id.item_family_space_voice_animation;

        item_family_space_voice_appface = R.id.item_family_space_voice_appface;
        item_family_space_voice_nickname = R.id.item_family_space_voice_nickname;
        item_family_space_voice_banner = R.id.item_family_space_voice_banner;
        item_family_space_voice_people_num = R.id.item_family_space_voice_people_num;

        dialog_gold_box_banner = R.id.dialog_gold_box_banner;
        dialog_gold_box_level = R.id.dialog_gold_box_level;
        dialog_gold_box_people_num = R.id.dialog_gold_box_people_num;
        dialog_gold_box_people_how = R.id.dialog_gold_box_people_how;
        dialog_gold_box_gold_num = R.id.dialog_gold_box_gold_num;
        dialog_gold_box_today = R.id.dialog_gold_box_today;
        dialog_gold_box_today_layout = R.id.dialog_gold_box_today_layout;
        dialog_gold_box_tomorrow = R.id.dialog_gold_box_tomorrow;
        dialog_gold_box_tomorrow_msg = R.id.dialog_gold_box_tomorrow_msg;
        dialog_gold_box_tomorrow_layout = R.id.dialog_gold_box_tomorrow_layout;
        dialog_gold_box_btn = R.id.dialog_gold_box_btn;
        dialog_gold_box_rule = R.id.dialog_gold_box_rule;

        dialog_gold_box_special_num = R.id.dialog_gold_box_special_num;
        dialog_gold_box_special_btn = R.id.dialog_gold_box_special_btn;
        dialog_gold_box_manage = R.id.dialog_gold_box_manage;
        dialog_gold_box_tomorrow_rule = R.id.dialog_gold_box_tomorrow_rule;

        // The dialog_gold_box_group_ and _special_group_ fields also come from the second
        // multi-field declaration.
        dialog_gold_box_group_host = R.id.dialog_gold_box_group_host;
        dialog_gold_box_group_normal = R.id.dialog_gold_box_group_normal;
        dialog_gold_box_group_loading = R.id.dialog_gold_box_group_loading;
        dialog_gold_box_special_group_failed = R.id.dialog_gold_box_special_group_failed;
        dialog_gold_box_special_group_success = R.id.dialog_gold_box_special_group_success;

        // These three fields complete dialog_family_gold_box_result. Its _content and _icon
        // siblings are literal.
        dialog_family_gold_box_result_btn = R.id.dialog_family_gold_box_result_btn;
        dialog_family_gold_box_result_coin = R.id.dialog_family_gold_box_result_coin;
        dialog_family_gold_box_result_glare = R.id.dialog_family_gold_box_result_glare;

        // All eight family_chat_ fields, including family_chat_list, are assigned here.
        // family_chat_play_audio is set earlier with the family_message_ group.
        family_chat_list = R.id.family_chat_list;
        family_chat_back = R.id.family_chat_back;
        family_chat_more = R.id.family_chat_more;
        family_chat_more_viewpager = R.id.family_chat_more_viewpager;
        family_chat_more_viewpager_indicator = R.id.family_chat_more_viewpager_indicator;
        family_chat_title = R.id.family_chat_title;
        family_chat_title_notify = R.id.family_chat_title_notify;
        family_chat_title_text = R.id.family_chat_title_text;
        // family_gift_choose_bottom and _title_text keep their literals and are not assigned here.
        family_gift_choose_bottom_text = R.id.family_gift_choose_bottom_text;
        family_gift_choose_bottom_choice = R.id.family_gift_choose_bottom_choice;
        family_gift_choose_bottom_confirm = R.id.family_gift_choose_bottom_confirm;
        family_gift_choose_mag = R.id.family_gift_choose_mag;
        family_gift_choose_back = R.id.family_gift_choose_back;
        family_gift_choose_title = R.id.family_gift_choose_title;
        family_gift_choose_vp = R.id.family_gift_choose_vp;
        // The load_more_ fields are blank by declaration near loading, not part of the family_
        // run.
        load_more_loading_view  = R.id.load_more_loading_view;
        load_more_load_fail_view = R.id.load_more_load_fail_view;
        load_more_load_end_view = R.id.load_more_load_end_view;
        item_family_netview_layout = R.id.item_family_netview_layout;
        item_family_member2_level = R.id.item_family_member2_level;
        item_family_member2_medal=R.id.item_family_member2_medal;
        // The message_item_ thumbnail, bqmm and audio-animation fields are assigned here; the rest
        // of the audio fields follow near the end.
        message_item_audio_playing_animation = R.id.message_item_audio_playing_animation;
        message_item_thumb_root_layout = R.id.message_item_thumb_root_layout;
        message_item_thumb_thumbnail = R.id.message_item_thumb_thumbnail;
        message_item_thumb_progress_cover = R.id.message_item_thumb_progress_cover;
        message_item_thumb_progress_bar = R.id.message_item_thumb_progress_bar;
        message_item_thumb_progress_text = R.id.message_item_thumb_progress_text;
        message_item_bqmm_parent = R.id.message_item_bqmm_parent;
        message_item_bqmm_sticker = R.id.message_item_bqmm_sticker;
        message_item_bqmm_gif = R.id.message_item_bqmm_gif;

        item_family_chat_base_layout = R.id.item_family_chat_base_layout;
        item_family_chat_base_image = R.id.item_family_chat_base_image;
        item_family_chat_base_anim = R.id.item_family_chat_base_anim;
        // This is the only assignment of room_car_svga_image, a blank field from the second
        // hexadecimal stretch.
        room_car_svga_image = R.id.room_car_svga_image;

        // All four item_gift_ fields are blank and assigned here.
        item_gift_choice = R.id.item_gift_choice;
        item_gift_appface = R.id.item_gift_appface;
        item_gift_nickname = R.id.item_gift_nickname;
        item_gift_medal=R.id.item_gift_medal;

        // All seventeen family_single_gift_ fields are blank and are set in this consecutive run.
        family_single_gift_age = R.id.family_single_gift_age;
        family_single_gift_appface = R.id.family_single_gift_appface;
        family_single_gift_at = R.id.family_single_gift_at;
        family_single_gift_at_text = R.id.family_single_gift_at_text;
        family_single_gift_bg = R.id.family_single_gift_bg;
        family_single_gift_chat = R.id.family_single_gift_chat;
        family_single_gift_chat_icon = R.id.family_single_gift_chat_icon;
        family_single_gift_chat_text = R.id.family_single_gift_chat_text;
        family_single_gift_divider1 = R.id.family_single_gift_divider1;
        family_single_gift_divider2 = R.id.family_single_gift_divider2;
        family_single_gift_info = R.id.family_single_gift_info;
        family_single_gift_info_icon = R.id.family_single_gift_info_icon;
        family_single_gift_info_text = R.id.family_single_gift_info_text;
        family_single_gift_level = R.id.family_single_gift_level;
        family_single_gift_nickname = R.id.family_single_gift_nickname;
        family_single_gift_noble_medal = R.id.family_single_gift_noble_medal;
        family_single_gift_report = R.id.family_single_gift_report;

        // The three item_family_child_living_ fields are set here.
        item_family_child_living_action = R.id.item_family_child_living_action;
        item_family_child_living_appface = R.id.item_family_child_living_appface;
        item_family_child_living_lottie = R.id.item_family_child_living_lottie;

        item_family_user_living = R.id.item_family_user_living;
        message_item_audio_unread_indicator = R.id.message_item_audio_unread_indicator;
        message_item_audio_duration = R.id.message_item_audio_duration;
        message_item_audio_container = R.id.message_item_audio_container;
        item_family_member2_nickname = R.id.item_family_member2_nickname;
        item_family_member2_age = R.id.item_family_member2_age;
        item_family_member2_head = R.id.item_family_member2_head;
        item_family_member2_headwear = R.id.item_family_member2_headwear;
        item_family_member2_more = R.id.item_family_member2_more;
        // This is the last assignment of the block. Any blank final added to the class needs a
        // line here, or the class no longer compiles.
        item_family_member2_prestige = R.id.item_family_member2_prestige;
    }
}
