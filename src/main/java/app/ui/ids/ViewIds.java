/*
 * Collects integer view identifiers as public static final int fields of one final class with no
 * methods, so callers only read values such as ViewIds.title. Each value is given in one of three
 * ways: a literal written in hex or decimal, a copy of the R.id field with the same name, or a
 * blank final that the static block at the end assigns exactly once. The written-out values share
 * the high half 0x7f09 and climb as the sorted names go down the file, from 0x7f090001
 * (2131296257) to 2131300480, with some numbers skipped. Literal fields are compile-time constants
 * that javac copies into calling classes, while the blank finals are read from this class at run
 * time after its static block has run.
 */
package app.ui.ids;

// View ID constants.
public final class ViewIds {
    /**
     * Every written-out value equals 2131296256 (0x7f090000) plus a low offset, so the hex and
     * decimal runs below are one numbering. For example, Right is 0x7f090014, which is 2131296256
     * + 20 = 2131296276. This is the arithmetic used to check that a decimal value fits between
     * its hex neighbours.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * Java names are case-sensitive, so Backward (0x7f090003) and the lowercase backward further
     * down (2131296721) are two separate fields with different values. Typing one for the other
     * still compiles but looks up a different view.
     */
    public static final int Backward = 0x7f090003;
    public static final int BaseQuickAdapter_databinding_support = 0x7f090004;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090005;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090006;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;
    /**
     * The numbering jumps here from 0x7f090007 to 0x7f090009, so 0x7f090008 has no field in this
     * run. Offsets are not assumed to be contiguous anywhere in the class.
     */
    public static final int Down = 0x7f090009;
    /**
     * FILL and the lowercase fill further down are distinct fields. fill takes its value from
     * R.id.fill rather than from a literal, so the two are not kept in step by anything in this
     * class.
     */
    public static final int FILL = 0x7f09000a;
    /**
     * 0x7f09000b is skipped between FILL and FixedBehind, another case of a gap inside a sorted
     * run.
     */
    public static final int FixedBehind = 0x7f09000c;
    public static final int FixedFront = 0x7f09000d;
    public static final int Forward = 0x7f09000e;
    /**
     * Left (0x7f09000f) is not the same field as the lowercase left (2131298601). Choosing by case
     * changes the id without any compile error.
     */
    public static final int Left = 0x7f09000f;
    /**
     * 0x7f090010 is skipped between Left and MatchLayout.
     */
    public static final int MatchLayout = 0x7f090011;
    public static final int NO_DEBUG = 0x7f090012;
    /**
     * None here and the lowercase none (0x7f090b79) are unrelated fields with different values.
     */
    public static final int None = 0x7f090013;
    /**
     * Right (0x7f090014) and the lowercase right (0x7f090ca1) differ, so case matters when picking
     * one.
     */
    public static final int Right = 0x7f090014;
    /**
     * The run skips 0x7f090015, passing straight from Right to SHOW_ALL at 0x7f090016.
     */
    public static final int SHOW_ALL = 0x7f090016;
    public static final int SHOW_PATH = 0x7f090017;
    public static final int SHOW_PROGRESS = 0x7f090018;
    public static final int STROKE = 0x7f090019;
    /**
     * Scale (0x7f09001b) and the lowercase scale (2131299734) are separate ids. 0x7f09001a is
     * skipped just before this field.
     */
    public static final int Scale = 0x7f09001b;
    public static final int TOP_END = 0x7f09001c;
    public static final int TOP_START = 0x7f09001d;
    public static final int Translate = 0x7f09001e;
    /**
     * Up (0x7f09001f) is distinct from the lowercase up (2131300195). After this, the lowercase
     * names begin at 0x7f090020, because sorting puts every uppercase first letter ahead of
     * lowercase ones.
     */
    public static final int Up = 0x7f09001f;
    public static final int accelerate = 0x7f090020;
    public static final int accessibility_action_clickable_span = 0x7f090021;
    /**
     * The numbered accessibility fields follow string order, not numeric order: _0 is 0x7f090022,
     * _1 is 0x7f090023, then _10 is 0x7f090024. So the number in the name is not an offset from
     * _0, and no value can be computed from the suffix.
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
     * Under string sorting, _2 comes after _19: _19 is 0x7f09002d and _2 is 0x7f09002e. Code that
     * builds these ids from a loop index cannot add the index to _0 and must name each field.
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
    /**
     * _3 lands at 0x7f090039, nine past _2, because _20 through _29 sit between them in sorted
     * order.
     */
    public static final int accessibility_custom_action_3 = 0x7f090039;
    public static final int accessibility_custom_action_30 = 0x7f09003a;
    public static final int accessibility_custom_action_31 = 0x7f09003b;
    public static final int accessibility_custom_action_4 = 0x7f09003c;
    public static final int accessibility_custom_action_5 = 0x7f09003d;
    public static final int accessibility_custom_action_6 = 0x7f09003e;
    public static final int accessibility_custom_action_7 = 0x7f09003f;
    public static final int accessibility_custom_action_8 = 0x7f090040;
    public static final int accessibility_custom_action_9 = 0x7f090041;
    /**
     * account_logout_btn (0x7f090042) and activity_account_logout_btn (0x7f090063) are two
     * different ids. Nothing here ties them together.
     */
    public static final int account_logout_btn = 0x7f090042;
    public static final int action = 0x7f090043;
    public static final int action0 = 0x7f090044;
    public static final int actionDown = 0x7f090045;
    public static final int actionDownUp = 0x7f090046;
    public static final int actionUp = 0x7f090047;
    public static final int action_bar = 0x7f090048;
    public static final int action_bar_activity_content = 0x7f090049;
    public static final int action_bar_container = 0x7f09004a;
    public static final int action_bar_right_clickable_textview = 0x7f09004b;
    public static final int action_bar_root = 0x7f09004c;
    public static final int action_bar_spinner = 0x7f09004d;
    public static final int action_bar_subtitle = 0x7f09004e;
    public static final int action_bar_title = 0x7f09004f;
    public static final int action_container = 0x7f090050;
    public static final int action_context_bar = 0x7f090051;
    public static final int action_divider = 0x7f090052;
    public static final int action_image = 0x7f090053;
    public static final int action_menu_divider = 0x7f090054;
    public static final int action_menu_presenter = 0x7f090055;
    public static final int action_mode_bar = 0x7f090056;
    public static final int action_mode_bar_stub = 0x7f090057;
    public static final int action_mode_close_button = 0x7f090058;
    public static final int action_text = 0x7f090059;
    public static final int actions = 0x7f09005a;
    public static final int actionsLayout = 0x7f09005b;
    public static final int actions_page_indicator = 0x7f09005c;
    public static final int activity_about_app_code_conduct = 0x7f09005d;
    public static final int activity_about_app_privacy_policy = 0x7f09005e;
    public static final int activity_about_app_user_privacy = 0x7f09005f;
    public static final int activity_about_app_user_title = 0x7f090060;
    /**
     * The activity_account group runs contiguously from 0x7f090061 to 0x7f090066. Fields added
     * between them would have to shift the later values.
     */
    public static final int activity_account = 0x7f090061;
    public static final int activity_account_logout = 0x7f090062;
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
    public static final int activity_areacode_icon = 0x7f09006e;
    public static final int activity_areacode_index_view = 0x7f09006f;
    public static final int activity_areacode_input = 0x7f090070;
    public static final int activity_areacode_recycler_view = 0x7f090071;
    public static final int activity_areacode_search_recycler_view = 0x7f090072;
    public static final int activity_attention_btn_ok = 0x7f090073;
    public static final int activity_attention_recycler = 0x7f090074;
    public static final int activity_attention_tv_skip = 0x7f090075;
    public static final int activity_attention_tv_tips = 0x7f090076;
    public static final int activity_attention_tv_welcome = 0x7f090077;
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
     * The run jumps from 0x7f090085 to 0x7f090094, leaving the 14 offsets 0x86 through 0x93
     * without a field here.
     */
    public static final int activity_forget_iv_layout_clear = 0x7f090094;
    public static final int activity_fragment_container = 0x7f090095;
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
    public static final int activity_local_webview = 0x7f0900a7;
    /**
     * The login-by-phone and login-by-user groups are contiguous, from 0x7f0900a8 to 0x7f0900bb,
     * in sorted order of their name suffixes.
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
    public static final int activity_mall_back_view = 0x7f0900c0;
    public static final int activity_mall_svga_image = 0x7f0900c1;
    public static final int activity_master_live_data = 0x7f0900c2;
    public static final int activity_master_live_end_head = 0x7f0900c3;
    public static final int activity_master_live_end_nickname = 0x7f0900c4;
    public static final int activity_master_live_end_time = 0x7f0900c5;
    public static final int activity_minor_lock_set_pwd_codeLayout = 0x7f0900c6;
    public static final int activity_minor_lock_set_pwd_help = 0x7f0900c7;
    public static final int activity_minor_lock_set_pwd_tips = 0x7f0900c8;
    public static final int activity_minor_lock_set_pwd_title = 0x7f0900c9;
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
    public static final int activity_pay_banner = 0x7f0900d4;
    public static final int activity_pay_btn_pay = 0x7f0900d5;
    public static final int activity_pay_list = 0x7f0900d6;
    public static final int activity_pay_title = 0x7f0900d7;
    public static final int activity_pay_type_list = 0x7f0900d8;
    public static final int activity_recommend_fate_close = 0x7f0900d9;
    public static final int activity_recommend_fate_recyclerview = 0x7f0900da;
    public static final int activity_recommend_fate_say_hi = 0x7f0900db;
    public static final int activity_recommend_fate_title = 0x7f0900dc;
    public static final int activity_recommend_fragment_container = 0x7f0900dd;
    public static final int activity_reg_tv_title = 0x7f0900de;
    public static final int activity_send_many_content = 0x7f0900df;
    public static final int activity_send_many_parent = 0x7f0900e0;
    public static final int activity_send_many_title = 0x7f0900e1;
    public static final int activity_send_many_title_parent = 0x7f0900e2;
    public static final int activity_stranger_msg_empty_layout = 0x7f0900e3;
    public static final int activity_stranger_msg_list_view = 0x7f0900e4;
    public static final int activity_update_nickname_et_nickname = 0x7f0900e5;
    public static final int activity_user_info_choice_num = 0x7f0900e6;
    public static final int activity_user_info_choice_recycler = 0x7f0900e7;
    public static final int activity_userinfo_age = 0x7f0900e8;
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
    public static final int activity_userinfo_food = 0x7f0900fc;
    public static final int activity_userinfo_forbidden_layout = 0x7f0900fd;
    public static final int activity_userinfo_honor = 0x7f0900fe;
    public static final int activity_userinfo_level_icon = 0x7f0900ff;
    public static final int activity_userinfo_level_value = 0x7f090100;
    public static final int activity_userinfo_living = 0x7f090101;
    public static final int activity_userinfo_living_anim = 0x7f090102;
    public static final int activity_userinfo_living_oval = 0x7f090103;
    public static final int activity_userinfo_more_btn = 0x7f090104;
    public static final int activity_userinfo_more_icon = 0x7f090105;
    public static final int activity_userinfo_music = 0x7f090106;
    public static final int activity_userinfo_my_tag = 0x7f090107;
    public static final int activity_userinfo_nickname = 0x7f090108;
    public static final int activity_userinfo_noble = 0x7f090109;
    public static final int activity_userinfo_parent = 0x7f09010a;
    public static final int activity_userinfo_picture_point = 0x7f09010b;
    public static final int activity_userinfo_sport = 0x7f09010c;
    public static final int activity_userinfo_sweet_btn = 0x7f09010d;
    public static final int activity_userinfo_sweet_circle_recyclerview = 0x7f09010e;
    public static final int activity_userinfo_time = 0x7f09010f;
    public static final int activity_userinfo_title_menu = 0x7f090110;
    public static final int activity_userinfo_title_text = 0x7f090111;
    public static final int activity_userinfo_to_im = 0x7f090112;
    public static final int activity_userinfo_to_im_av = 0x7f090113;
    public static final int activity_userinfo_to_im_av_icon = 0x7f090114;
    public static final int activity_userinfo_to_im_av_text = 0x7f090115;
    public static final int activity_userinfo_to_say_hi = 0x7f090116;
    public static final int activity_userinfo_to_say_hi_before = 0x7f090117;
    public static final int activity_userinfo_top_layout = 0x7f090118;
    public static final int activity_userinfo_video_tips = 0x7f090119;
    public static final int activity_userinfo_video_tips_close = 0x7f09011a;
    public static final int activity_userinfo_viewpager = 0x7f09011b;
    public static final int activity_userinfo_voice1 = 0x7f09011c;
    public static final int activity_userinfo_voice_anim = 0x7f09011d;
    public static final int activity_userinfo_voice_layout = 0x7f09011e;
    public static final int activity_userinfo_voice_play_time = 0x7f09011f;
    public static final int activity_userinfo_voice_progress = 0x7f090120;
    public static final int activity_userinfo_voice_show_layout = 0x7f090121;
    public static final int activity_userinfo_voice_status = 0x7f090122;
    public static final int activity_userinfo_voice_time = 0x7f090123;
    public static final int activity_userinfo_voice_title = 0x7f090124;
    public static final int activity_verify_appface = 0x7f090125;
    public static final int activity_verify_appface_redbagtips = 0x7f090126;
    public static final int activity_verify_realname = 0x7f090127;
    public static final int activity_video_length_tips = 0x7f090128;
    public static final int activity_video_select_length = 0x7f090129;
    public static final int activity_video_show_empty_parent = 0x7f09012a;
    public static final int activity_video_show_empty_text = 0x7f09012b;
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
    public static final int activity_video_trim_back = 0x7f090136;
    public static final int activity_video_trim_frame_list = 0x7f090137;
    public static final int activity_video_trim_hand_left = 0x7f090138;
    public static final int activity_video_trim_hand_right = 0x7f090139;
    public static final int activity_video_trim_line_bottom = 0x7f09013a;
    public static final int activity_video_trim_line_progress = 0x7f09013b;
    public static final int activity_video_trim_line_top = 0x7f09013c;
    public static final int activity_video_trim_ok = 0x7f09013d;
    public static final int activity_video_trim_player_start = 0x7f09013e;
    /**
     * This and the other activity_voice_create fields without a literal are blank finals, assigned
     * in the static block at the end. create gets 2131296575, which is 2131296256 + 319 =
     * 0x7f09013f, one past trim_player_start just above. Java requires each blank static final to
     * be assigned exactly once there. Because they are not constant variables, they cannot be used
     * as switch case labels.
     */
    public static final int activity_voice_create_create;
    public static final int activity_voice_create_img;
    public static final int activity_voice_create_name;
    public static final int activity_voice_create_private_choice;
    public static final int activity_voice_create_private_content;
    /**
     * private_group keeps a literal, 0x7f090144 = 2131296256 + 324 = 2131296580. It fills the slot
     * between private_content (2131296579) and private_title (2131296581), which are set in the
     * static block, so the two forms interleave within one run.
     */
    public static final int activity_voice_create_private_group = 0x7f090144;
    public static final int activity_voice_create_private_title;
    public static final int activity_voice_create_public_choice;
    public static final int activity_voice_create_public_content;
    public static final int activity_voice_create_public_title;
    /**
     * 0x7f090149 = 2131296585, one past public_title's 2131296584 from the static block. This
     * confirms that the blank finals fill the offsets 0x13f to 0x148 with no gap.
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
    public static final int activity_webview = 0x7f090158;
    public static final int ad_full_id = 0x7f090159;
    public static final int ad_small_id = 0x7f09015a;
    public static final int ad_time = 0x7f09015b;
    public static final int add = 0x7f09015c;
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
    public static final int agora_avchat_btn_hangup = 0x7f09016c;
    public static final int agora_avchat_calling_report = 0x7f09016d;
    public static final int agora_avchat_calling_time_tips = 0x7f09016e;
    public static final int agora_avchat_calling_top_follow = 0x7f09016f;
    public static final int agora_avchat_calling_top_layout = 0x7f090170;
    public static final int agora_avchat_calling_top_nickname = 0x7f090171;
    public static final int agora_avchat_calling_top_photo = 0x7f090172;
    public static final int agora_avchat_calling_top_time = 0x7f090173;
    public static final int agora_avchat_cover = 0x7f090174;
    public static final int agora_avchat_float_window_audio_layout = 0x7f090175;
    public static final int agora_avchat_float_window_audio_time = 0x7f090176;
    public static final int agora_avchat_float_window_video_camera_layout = 0x7f090177;
    public static final int agora_avchat_float_window_video_view = 0x7f090178;
    public static final int agora_avchat_mask_tips = 0x7f090179;
    public static final int agora_avchat_seqing_tips = 0x7f09017a;
    public static final int agora_avchat_tv_tips = 0x7f09017b;
    public static final int agora_avchat_video_camera = 0x7f09017c;
    public static final int agora_avchat_video_chatting = 0x7f09017d;
    public static final int agora_avchat_video_large_cover = 0x7f09017e;
    public static final int agora_avchat_video_large_view = 0x7f09017f;
    /**
     * 0x7f090180 = 2131296640 is the last hex literal of this run. The decimal run that follows
     * resumes at 2131296641.
     */
    public static final int agora_avchat_video_layout = 0x7f090180;

    // Resource ids of the app's views.
  public static final int agora_avchat_video_red_bag_rain_view = 2131296641;

  public static final int agora_avchat_video_send_gift = 2131296642;

  public static final int agora_avchat_video_small_container = 2131296643;

  public static final int agora_avchat_video_small_cover = 2131296644;

  public static final int agora_avchat_video_wait_appface = 2131296645;

  public static final int agora_avchat_video_wait_layout = 2131296646;

  public static final int agora_avchat_video_wait_nickname = 2131296647;

  public static final int agora_avchat_video_wait_tip = 2131296648;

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

  public static final int agreement_btn1 = 2131296663;

  public static final int agreement_btn2 = 2131296664;

  public static final int alertTitle = 2131296665;

  public static final int aligned = 2131296666;

  /**
   * 2131296667 is skipped between aligned (2131296666) and allStates (2131296668).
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

  /**
   * area_code and asConfigured sit at consecutive values 2131296704 and 2131296705, so this part
   * of the run is dense.
   */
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
   * back, back_btn, back_tiny and back_to_main are four separate ids, from 2131296717 to
   * 2131296720. Similar names do not share a value.
   */
  public static final int back = 2131296717;

  public static final int back_btn = 2131296718;

  public static final int back_tiny = 2131296719;

  public static final int back_to_main = 2131296720;

  /**
   * backward (2131296721) is lowercase and differs from Backward (0x7f090003) at the top.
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
   * 2131296752 is skipped between beauty_select_line and begin_list.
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
   * Three values, 2131296776 to 2131296778, are skipped after bounce (2131296775).
   */
  public static final int bt_photo_cancle = 2131296779;

  public static final int bt_photo_ok = 2131296780;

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
   * 2131296792 is skipped between buttonSendMessage and cameraPreviewView.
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
   * 2131296810 is skipped after chain (2131296809).
   */
  public static final int chat_bg_net_item_cover = 2131296811;

  public static final int chat_bg_net_item_img = 2131296812;

  public static final int chat_bg_net_item_select = 2131296813;

  public static final int chat_btn = 2131296814;

  /**
   * The five chat_effect fields are blank finals. The static block gives them 2131296815 to
   * 2131296819, filling the gap between chat_btn (2131296814) and chat_first_charge (2131296820).
   */
  public static final int chat_effect_enter_room_car;

  public static final int chat_effect_enter_room_level;

  public static final int chat_effect_enter_room_noble;

  public static final int chat_effect_enter_room_normal;

  public static final int chat_effect_float_screen;

  public static final int chat_first_charge = 2131296820;

  public static final int chat_message_cancel = 2131296821;

  public static final int chat_message_checkbox = 2131296822;

  public static final int chat_message_remove = 2131296823;

  public static final int chat_set_bg_all = 2131296824;

  public static final int chat_set_bg_from_local = 2131296825;

  public static final int chat_set_bg_from_net = 2131296826;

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

  /**
   * close_btn is a blank final. The static block sets it to 2131296868, which falls between
   * clockwise (2131296867) and closest (2131296869).
   */
  public static final int close_btn;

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

  /**
   * 2131296917 is skipped between deltaRelative and design_bottom_sheet.
   */
  public static final int design_bottom_sheet = 2131296918;

  public static final int design_menu_item_action_area = 2131296919;

  public static final int design_menu_item_action_area_stub = 2131296920;

  public static final int design_menu_item_text = 2131296921;

  public static final int design_navigation_view = 2131296922;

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
   * Two values, 2131296946 and 2131296947, are skipped after dialog_bottom_recyclerview.
   */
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
   * The run leaps from 2131296985 to 2131297031, leaving the 45 values 2131296986 through
   * 2131297030 without a field in this class.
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
   * dialog_gift_container, container_ext and gold_num are blank finals. The static block gives
   * them 2131297039 to 2131297041, between coin_btn (2131297038) and menu_layout (2131297042).
   */
  public static final int dialog_gift_container;

  public static final int dialog_gift_container_ext;

  public static final int dialog_gift_gold_num;

  public static final int dialog_gift_menu_layout = 2131297042;

  public static final int dialog_gift_msg_close = 2131297043;

  public static final int dialog_gift_msg_gift = 2131297044;

  public static final int dialog_gift_msg_giftinfo = 2131297045;

  public static final int dialog_gift_msg_giftvalue = 2131297046;

  public static final int dialog_gift_msg_re = 2131297047;

  /**
   * dialog_gift_num and num_title get 2131297048 and 2131297049 in the static block, fitting after
   * msg_re (2131297047).
   */
  public static final int dialog_gift_num;

  public static final int dialog_gift_num_title;

  public static final int dialog_gift_outer = 2131297050;

  /**
   * dialog_gift_point is assigned 2131297051 in the static block, between outer (2131297050) and
   * score_btn (2131297052).
   */
  public static final int dialog_gift_point;

  public static final int dialog_gift_score_btn = 2131297052;

  /**
   * dialog_gift_silver_num is assigned 2131297053, between score_btn and tips_checkbox.
   */
  public static final int dialog_gift_silver_num;

  public static final int dialog_gift_tips_checkbox = 2131297054;

  public static final int dialog_gift_tips_name = 2131297055;

  public static final int dialog_gift_tips_num = 2131297056;

  public static final int dialog_gift_top_seat_all = 2131297057;

  public static final int dialog_gift_top_seat_list = 2131297058;

  /**
   * dialog_gift_viewpager gets 2131297059 from the static block, just before
   * dialog_girl_video_match_tips1 (2131297060).
   */
  public static final int dialog_gift_viewpager;

  public static final int dialog_girl_video_match_tips1 = 2131297060;

  public static final int dialog_girl_video_match_tips2 = 2131297061;

  public static final int dialog_girl_video_match_tips3 = 2131297062;

  public static final int dialog_girl_vm_appface_btn = 2131297063;

  public static final int dialog_girl_vm_faceverify_btn = 2131297064;

  public static final int dialog_girl_vm_realname_btn = 2131297065;

  /**
   * The values jump from 2131297065 to 2131297110, skipping the 44 values 2131297066 through
   * 2131297109.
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

    /**
     * Spacing changes here but the numbering does not. 2131297151 = 2131296256 + 895 = 0x7f09037f,
     * one past judge_yiban_layout.
     */
    public static final int dialog_kefu_bottom_camera = 2131297151;
    public static final int dialog_kefu_bottom_photos = 2131297152;
    public static final int dialog_kick_people_btn_confirm = 2131297153;
    public static final int dialog_kick_people_tv_msg = 2131297154;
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
     * The six dialog_seat_manage fields are blank finals, assigned 2131297315 to 2131297320. They
     * close the gap between save_picture_view (2131297314) and sign_in_reword_btn (2131297321).
     */
    public static final int dialog_seat_manage_apply;
    public static final int dialog_seat_manage_apply_type;
    public static final int dialog_seat_manage_apply_type_layout;
    public static final int dialog_seat_manage_empty;
    public static final int dialog_seat_manage_manager;
    public static final int dialog_seat_manage_recyclerview;
    public static final int dialog_sign_in_reword_btn = 2131297321;
    public static final int dialog_sign_in_reword_content = 2131297322;
    public static final int dialog_sign_in_reword_glare = 2131297323;
    public static final int dialog_sign_in_reword_icon = 2131297324;
    public static final int dialog_sign_in_reword_title = 2131297325;
    public static final int dialog_signin_btn = 2131297326;
    public static final int dialog_signin_day = 2131297327;
    public static final int dialog_signin_item_day1 = 2131297328;
    public static final int dialog_signin_item_day2 = 2131297329;
    public static final int dialog_signin_item_day3 = 2131297330;
    public static final int dialog_signin_item_day4 = 2131297331;
    public static final int dialog_signin_item_day5 = 2131297332;
    public static final int dialog_signin_item_day6 = 2131297333;
    public static final int dialog_signin_item_day7 = 2131297334;
    public static final int dialog_signin_item_gold_num1 = 2131297335;
    public static final int dialog_signin_item_gold_num2 = 2131297336;
    public static final int dialog_signin_item_gold_num3 = 2131297337;
    public static final int dialog_signin_item_gold_num4 = 2131297338;
    public static final int dialog_signin_item_gold_num5 = 2131297339;
    public static final int dialog_signin_item_gold_num6 = 2131297340;
    public static final int dialog_signin_item_gold_num7 = 2131297341;
    public static final int dialog_signin_item_icon1 = 2131297342;
    public static final int dialog_signin_item_icon2 = 2131297343;
    public static final int dialog_signin_item_icon3 = 2131297344;
    public static final int dialog_signin_item_icon4 = 2131297345;
    public static final int dialog_signin_item_icon5 = 2131297346;
    public static final int dialog_signin_item_icon6 = 2131297347;
    public static final int dialog_signin_item_icon7 = 2131297348;
    public static final int dialog_signin_item_layout1 = 2131297349;
    public static final int dialog_signin_item_layout2 = 2131297350;
    public static final int dialog_signin_item_layout3 = 2131297351;
    public static final int dialog_signin_item_layout4 = 2131297352;
    public static final int dialog_signin_item_layout5 = 2131297353;
    public static final int dialog_signin_item_layout6 = 2131297354;
    public static final int dialog_signin_item_layout7 = 2131297355;
    public static final int dialog_signin_layout = 2131297356;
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
    public static final int dialog_tips_content_content = 2131297389;
    public static final int dialog_tips_content_title = 2131297390;
    /**
     * 2131297391 and 2131297392 are skipped after dialog_tips_content_title.
     */
    public static final int dialog_top_img = 2131297393;
    public static final int dialog_top_title = 2131297394;
    public static final int dialog_universal_any = 2131297395;
    public static final int dialog_universal_confirm = 2131297396;
    public static final int dialog_universal_edit = 2131297397;
    public static final int dialog_universal_edit_num = 2131297398;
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
    public static final int dialog_user_webview = 2131297409;
    public static final int dialog_user_yes = 2131297410;
    public static final int dialog_video_show_options_report_btn = 2131297411;
    public static final int dialog_video_show_options_share_btn = 2131297412;
    public static final int dialog_video_show_tips1 = 2131297413;
    public static final int dialog_video_show_tips2 = 2131297414;
    /**
     * all_voice and people_list are assigned 2131297415 and 2131297416 in the static block. The
     * literal title takes 2131297417.
     */
    public static final int dialog_voice_multi_gift_all_voice;
    public static final int dialog_voice_multi_gift_people_list;
    public static final int dialog_voice_multi_gift_title = 2131297417;
    /**
     * The four dialog_voice_room_apply_list fields are blank finals, assigned 2131297418 to
     * 2131297421.
     */
    public static final int dialog_voice_room_apply_list;
    public static final int dialog_voice_room_apply_list_btn;
    public static final int dialog_voice_room_apply_list_empty;
    public static final int dialog_voice_room_apply_list_title;
    public static final int dialog_voice_room_dressup_bg = 2131297422;
    /**
     * dressup_has and dressup_ok get 2131297423 and 2131297424 from the static block. The literal
     * ok_layout then takes 2131297425.
     */
    public static final int dialog_voice_room_dressup_has;
    public static final int dialog_voice_room_dressup_ok;
    public static final int dialog_voice_room_dressup_ok_layout = 2131297425;
    /**
     * The fifteen blank finals from dressup_recyclerview to dialog_voice_room_normal take
     * 2131297426 through 2131297440 in the static block. week_top1_content resumes the literals at
     * 2131297441.
     */
    public static final int dialog_voice_room_dressup_recyclerview;
    public static final int dialog_voice_room_dressup_store;
    public static final int dialog_voice_room_info_apply;
    public static final int dialog_voice_room_info_btn_layout;
    public static final int dialog_voice_room_info_collect;
    public static final int dialog_voice_room_info_content;
    public static final int dialog_voice_room_info_cover;
    public static final int dialog_voice_room_info_id;
    public static final int dialog_voice_room_info_manager_list;
    public static final int dialog_voice_room_info_name;
    public static final int dialog_voice_room_info_notice;
    public static final int dialog_voice_room_noble;
    public static final int dialog_voice_room_noble_recyclerview;
    public static final int dialog_voice_room_noble_zuoxi;
    public static final int dialog_voice_room_normal;
    public static final int dialog_week_top1_content = 2131297441;
    public static final int dialog_week_top1_content_btn = 2131297442;
    public static final int dialog_week_top1_content_close = 2131297443;
    public static final int dialog_week_top1_title = 2131297444;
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
    public static final int dialog_wheel_surf_type1 = 2131297468;
    public static final int dialog_wheel_surf_type2 = 2131297469;
    public static final int dialog_wheel_surf_type3 = 2131297470;
    public static final int dialog_wheel_surf_type_tips = 2131297471;
    /**
     * 2131297472 and 2131297473 are skipped before disableHome.
     */
    public static final int disableHome = 2131297474;
    /**
     * 2131297475 to 2131297477 are skipped between disableHome and discrete_ticks.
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
    public static final int east = 2131297503;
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
    /**
     * 2131297514 = 2131296256 + 1258 = 0x7f0904ea is the last written-out value before the block
     * of fields copied from R.id.
     */
    public static final int easy_chat_message_content = 2131297514;

    // View ID constants for the chat, dialog, find, follow, gift, greet, home and message screens.


    public static final int easy_chat_right_filter = R.id.easy_chat_right_filter;
    public static final int easy_chat_right_more = R.id.easy_chat_right_more;
    public static final int easy_chat_tips_window = R.id.easy_chat_tips_window;
    public static final int easy_chat_title = R.id.easy_chat_title;
    public static final int easy_chat_user_item_layout = R.id.easy_chat_user_item_layout;
    public static final int easy_chat_user_item_photo = R.id.easy_chat_user_item_photo;
    public static final int easy_chat_user_item_unread_num = R.id.easy_chat_user_item_unread_num;
    public static final int easy_dialog_btn_divide_view = R.id.easy_dialog_btn_divide_view;
    public static final int easy_dialog_list_view = R.id.easy_dialog_list_view;
    public static final int easy_dialog_message_2 = R.id.easy_dialog_message_2;
    public static final int easy_dialog_message_text_view = R.id.easy_dialog_message_text_view;
    public static final int easy_dialog_negative_btn = R.id.easy_dialog_negative_btn;
    public static final int easy_dialog_positive_btn = R.id.easy_dialog_positive_btn;
    public static final int easy_dialog_title_button = R.id.easy_dialog_title_button;
    public static final int easy_dialog_title_text_view = R.id.easy_dialog_title_text_view;
    public static final int easy_dialog_title_view = R.id.easy_dialog_title_view;
    public static final int easy_edit_dialog_root = R.id.easy_edit_dialog_root;
    public static final int easy_progress_bar = R.id.easy_progress_bar;
    public static final int easy_progress_dialog_message = R.id.easy_progress_dialog_message;
    public static final int editSendLayout = R.id.editSendLayout;
    public static final int editSendTipsLayout = R.id.editSendTipsLayout;
    public static final int editTextMessage = R.id.editTextMessage;
    public static final int edit_album_red_bag_tips = R.id.edit_album_red_bag_tips;
    public static final int edit_query = R.id.edit_query;
    public static final int edit_text_length = R.id.edit_text_length;
    public static final int editmenu = R.id.editmenu;
    public static final int edittexbottom = R.id.edittexbottom;
    public static final int edittextop = R.id.edittextop;
    public static final int elastic = R.id.elastic;
    public static final int emoticon_picker_layout = R.id.emoticon_picker_layout;
    public static final int emoticon_picker_view = R.id.emoticon_picker_view;
    public static final int emotion_face = R.id.emotion_face;
    public static final int emptyBg = R.id.emptyBg;
    public static final int empty_layout_btn = R.id.empty_layout_btn;
    public static final int empty_layout_icon = R.id.empty_layout_icon;
    public static final int empty_layout_text = R.id.empty_layout_text;
    public static final int empty_layout_text_title = R.id.empty_layout_text_title;
    public static final int emptylayout = R.id.emptylayout;
    public static final int enable_service_text = R.id.enable_service_text;
    public static final int end = R.id.end;
    public static final int endToStart = R.id.endToStart;
    /**
     * end_back, end_cover and end_follow_num are blank finals among R.id copies, assigned
     * 2131297556 to 2131297558 in the static block. Their neighbours' values are not written in
     * this class, so only the static block shows where they fall.
     */
    public static final int end_back;
    public static final int end_cover;
    public static final int end_follow_num;
    public static final int end_padder = R.id.end_padder;
    public static final int end_parent = R.id.end_parent;
    public static final int end_time = R.id.end_time;
    /**
     * end_time_num, end_title and end_view_num take 2131297562 to 2131297564 from the static
     * block. This leaves three values after end_follow_num for the R.id-copied end_padder,
     * end_parent and end_time that sit between them by name.
     */
    public static final int end_time_num;
    public static final int end_title;
    public static final int end_view_num;
    /**
     * The five event_banner fields are blank finals, assigned 2131297567 to 2131297571.
     */
    public static final int event_banner_iv;
    public static final int event_banner_layout;
    public static final int event_banner_other_iv;
    public static final int event_banner_other_layout;
    public static final int event_banner_other_tv;
    /**
     * exit_btn is set to 2131297573 in the static block.
     */
    public static final int exit_btn;

    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fade = R.id.fade;

    public static final int family_message_input_layout = R.id.family_message_input_layout;

    public static final int fate_meet_call = R.id.fate_meet_call;

    public static final int fate_meet_cards = R.id.fate_meet_cards;


    public static final int fill = R.id.fill;
    public static final int fillCenter = R.id.fillCenter;
    public static final int fillEnd = R.id.fillEnd;
    public static final int fillRipple = R.id.fillRipple;
    public static final int fillStart = R.id.fillStart;
    public static final int fill_horizontal = R.id.fill_horizontal;
    public static final int fill_vertical = R.id.fill_vertical;
    public static final int filled = R.id.filled;

    public static final int find_hall_top_banner_view = R.id.find_hall_top_banner_view;

    public static final int find_recommend_user_action = R.id.find_recommend_user_action;
    public static final int find_recommend_user_action_icon = R.id.find_recommend_user_action_icon;
    public static final int find_recommend_user_action_text = R.id.find_recommend_user_action_text;
    public static final int find_recommend_user_auth = R.id.find_recommend_user_auth;
    public static final int find_recommend_user_info = R.id.find_recommend_user_info;
    public static final int find_recommend_user_interest1 = R.id.find_recommend_user_interest1;
    public static final int find_recommend_user_interest2 = R.id.find_recommend_user_interest2;
    public static final int find_recommend_user_interest3 = R.id.find_recommend_user_interest3;
    public static final int find_recommend_user_interest_parent = R.id.find_recommend_user_interest_parent;
    public static final int find_recommend_user_intro = R.id.find_recommend_user_intro;
    public static final int find_recommend_user_level = R.id.find_recommend_user_level;
    public static final int find_recommend_user_live_animview = R.id.find_recommend_user_live_animview;
    public static final int find_recommend_user_live_layout = R.id.find_recommend_user_live_layout;
    public static final int find_recommend_user_new_user = R.id.find_recommend_user_new_user;
    public static final int find_recommend_user_nickname = R.id.find_recommend_user_nickname;
    public static final int find_recommend_user_noble = R.id.find_recommend_user_noble;
    public static final int find_recommend_user_online = R.id.find_recommend_user_online;
    public static final int find_recommend_user_photo = R.id.find_recommend_user_photo;
    public static final int find_recommend_user_photo1 = R.id.find_recommend_user_photo1;
    public static final int find_recommend_user_photo2 = R.id.find_recommend_user_photo2;
    public static final int find_recommend_user_photo3 = R.id.find_recommend_user_photo3;
    public static final int find_recommend_user_photo_layout = R.id.find_recommend_user_photo_layout;
    public static final int find_recommend_user_photo_parent = R.id.find_recommend_user_photo_parent;
    public static final int find_recommend_user_voice_anim = R.id.find_recommend_user_voice_anim;
    public static final int find_recommend_user_voice_layout = R.id.find_recommend_user_voice_layout;
    public static final int find_recommend_user_voice_show_layout = R.id.find_recommend_user_voice_show_layout;
    public static final int find_recommend_user_voice_show_length = R.id.find_recommend_user_voice_show_length;
    public static final int find_recommend_user_voice_time = R.id.find_recommend_user_voice_time;
    public static final int finish_view = R.id.finish_view;
    public static final int first_image = R.id.first_image;

    public static final int fitBottomStart = R.id.fitBottomStart;
    public static final int fitCenter = R.id.fitCenter;
    public static final int fitEnd = R.id.fitEnd;
    public static final int fitStart = R.id.fitStart;
    public static final int fitXY = R.id.fitXY;

    public static final int five_img = R.id.five_img;
    public static final int fixed = R.id.fixed;

    public static final int flex_end = R.id.flex_end;
    public static final int flex_start = R.id.flex_start;

    public static final int flip = R.id.flip;
    public static final int fliter_group = R.id.fliter_group;
    /**
     * float_btn through float_view_cover are eight blank finals, given 2131297888 to 2131297895 in
     * declaration order.
     */
    public static final int float_btn;
    public static final int float_screen_appface;
    public static final int float_screen_icon;
    public static final int float_screen_layout;
    public static final int float_screen_parent;
    public static final int float_screen_text;
    public static final int float_view_close;
    public static final int float_view_cover;

    public static final int floating = R.id.floating;
    public static final int focusCrop = R.id.focusCrop;
    public static final int folder_list = R.id.folder_list;
    public static final int follow_and_fans_item_age = R.id.follow_and_fans_item_age;
    public static final int follow_and_fans_item_level = R.id.follow_and_fans_item_level;
    public static final int follow_and_fans_item_nickname = R.id.follow_and_fans_item_nickname;

    public static final int follow_and_fans_item_portrait = R.id.follow_and_fans_item_portrait;
    public static final int follow_and_fans_item_sign = R.id.follow_and_fans_item_sign;
    public static final int follow_and_fans_item_state = R.id.follow_and_fans_item_state;

    public static final int follow_and_fans_line_view = R.id.follow_and_fans_line_view;
    public static final int follow_and_fans_match_list_vp = R.id.follow_and_fans_match_list_vp;
    //关注
    public static final int follow_btn;
    public static final int follow_list_honor = R.id.follow_list_honor;
    public static final int follow_recommend_list_item_btn = R.id.follow_recommend_list_item_btn;
    public static final int follow_recommend_list_item_btn2 = R.id.follow_recommend_list_item_btn2;
    public static final int follow_recommend_list_item_car = R.id.follow_recommend_list_item_car;
    public static final int follow_recommend_list_item_img = R.id.follow_recommend_list_item_img;
    public static final int follow_recommend_list_item_nickname = R.id.follow_recommend_list_item_nickname;
    public static final int follow_recommend_list_item_pk = R.id.follow_recommend_list_item_pk;
    public static final int follow_recommend_list_item_pos = R.id.follow_recommend_list_item_pos;
    public static final int follow_recommend_list_item_red_bag = R.id.follow_recommend_list_item_red_bag;
    public static final int follow_recommend_list_item_tag = R.id.follow_recommend_list_item_tag;
    public static final int follow_recommend_list_item_view_num = R.id.follow_recommend_list_item_view_num;
    public static final int follow_recommend_list_item_wheelsurf = R.id.follow_recommend_list_item_wheelsurf;
    public static final int forever = R.id.forever;
    public static final int forget_pwd = R.id.forget_pwd;
    public static final int forget_pwd_btn = R.id.forget_pwd_btn;
    public static final int forget_pwd_layout = R.id.forget_pwd_layout;
    public static final int forget_pwd_phone = R.id.forget_pwd_phone;
    public static final int forget_pwd_phone_layout = R.id.forget_pwd_phone_layout;
    public static final int forget_pwd_top = R.id.forget_pwd_top;
    public static final int forget_pwd_two = R.id.forget_pwd_two;
    public static final int forget_pwd_verification_code = R.id.forget_pwd_verification_code;
    public static final int forget_pwd_verification_code_layout = R.id.forget_pwd_verification_code_layout;
    public static final int forget_pwd_verification_code_tips = R.id.forget_pwd_verification_code_tips;
    public static final int forget_pwd_verification_code_tips_time = R.id.forget_pwd_verification_code_tips_time;
    /**
     * forward copies R.id.forward and is a separate field from the uppercase Forward (0x7f09000e)
     * at the top.
     */
    public static final int forward = R.id.forward;
    public static final int four_honor_layout = R.id.four_honor_layout;
    public static final int four_img = R.id.four_img;
    public static final int fourcouponlinbottom = R.id.fourcouponlinbottom;
    public static final int fourmenu = R.id.fourmenu;
    public static final int fourusercouponnumber = R.id.fourusercouponnumber;
    public static final int fourusergouponlevle = R.id.fourusergouponlevle;
    public static final int fourusergouponname = R.id.fourusergouponname;
    public static final int fourusergouponvip = R.id.fourusergouponvip;
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int fragment_home_find_headerviewpager = R.id.fragment_home_find_headerviewpager;
    public static final int fragment_home_find_real_certification_layout = R.id.fragment_home_find_real_certification_layout;
    public static final int fragment_home_find_top_panel = R.id.fragment_home_find_top_panel;
    public static final int fragment_home_match_boy_layout = R.id.fragment_home_match_boy_layout;

    public static final int fragment_home_match_girl_layout = R.id.fragment_home_match_girl_layout;
    public static final int fragment_home_msg_no_net_tips = R.id.fragment_home_msg_no_net_tips;
    public static final int fragment_msg_close_empty_layout = R.id.fragment_msg_close_empty_layout;
    public static final int fragment_msg_close_search_empty_layout = R.id.fragment_msg_close_search_empty_layout;
    public static final int fragment_msg_close_search_result_layout = R.id.fragment_msg_close_search_result_layout;
    public static final int fragment_msg_close_search_result_list = R.id.fragment_msg_close_search_result_list;
    public static final int fragment_msg_msg_list = R.id.fragment_msg_msg_list;
    public static final int fragment_msg_root = R.id.fragment_msg_root;
    public static final int fragment_msg_search_cancel = R.id.fragment_msg_search_cancel;
    public static final int fragment_msg_search_clear = R.id.fragment_msg_search_clear;
    public static final int fragment_msg_search_et = R.id.fragment_msg_search_et;
    public static final int fragment_msg_search_layout = R.id.fragment_msg_search_layout;

    public static final int fragment_msg_search_right_layout = R.id.fragment_msg_search_right_layout;
    public static final int fragment_msg_search_sort = R.id.fragment_msg_search_sort;
    public static final int fragment_msg_sort_all = R.id.fragment_msg_sort_all;
    public static final int fragment_msg_sort_not_read = R.id.fragment_msg_sort_not_read;
    public static final int fragment_msg_sort_not_read_layout = R.id.fragment_msg_sort_not_read_layout;
    public static final int fragment_msg_sort_not_read_num = R.id.fragment_msg_sort_not_read_num;
    public static final int fragment_msg_sort_read = R.id.fragment_msg_sort_read;
    public static final int fragment_msg_top = R.id.fragment_msg_top;
    public static final int fragment_send_many_layout = R.id.fragment_send_many_layout;
    public static final int fragment_send_many_num = R.id.fragment_send_many_num;
    public static final int fragment_userinfo_basic_intro = R.id.fragment_userinfo_basic_intro;
    public static final int fragment_userinfo_basic_userinfo = R.id.fragment_userinfo_basic_userinfo;
    public static final int fragment_userinfo_data_family = R.id.fragment_userinfo_data_family;
    public static final int fragment_userinfo_data_family_title = R.id.fragment_userinfo_data_family_title;
    public static final int fragment_userinfo_data_features = R.id.fragment_userinfo_data_features;
    public static final int fragment_userinfo_data_features_title = R.id.fragment_userinfo_data_features_title;
    public static final int fragment_userinfo_data_hobby_title = R.id.fragment_userinfo_data_hobby_title;
    public static final int fragment_userinfo_data_honor = R.id.fragment_userinfo_data_honor;
    public static final int fragment_userinfo_data_honor_layout = R.id.fragment_userinfo_data_honor_layout;
    public static final int fragment_userinfo_data_recycler_hobby_food = R.id.fragment_userinfo_data_recycler_hobby_food;
    public static final int fragment_userinfo_data_recycler_hobby_motion = R.id.fragment_userinfo_data_recycler_hobby_motion;
    public static final int fragment_userinfo_data_recycler_hobby_music = R.id.fragment_userinfo_data_recycler_hobby_music;
    public static final int fragment_voice_child_home_recyclerview = R.id.fragment_voice_child_home_recyclerview;
    public static final int friend_list_item_ageeee = R.id.friend_list_item_ageeee;
    public static final int friend_list_item_checkbox = R.id.friend_list_item_checkbox;
    public static final int friend_list_item_grade = R.id.friend_list_item_grade;
    public static final int friend_list_item_icon = R.id.friend_list_item_icon;
    public static final int friend_list_item_nickname = R.id.friend_list_item_nickname;
    public static final int friend_list_item_qingmidu = R.id.friend_list_item_qingmidu;
    public static final int friend_list_item_sign = R.id.friend_list_item_sign;
    public static final int friend_menu = R.id.friend_menu;
    public static final int frost = R.id.frost;
    public static final int full_id = R.id.full_id;
    public static final int fullscreen = R.id.fullscreen;
    public static final int getui_big_defaultView = R.id.getui_big_defaultView;
    public static final int getui_big_imageView_headsup = R.id.getui_big_imageView_headsup;
    public static final int getui_big_notification_date = R.id.getui_big_notification_date;
    public static final int getui_big_notification_icon = R.id.getui_big_notification_icon;
    public static final int getui_headsup_banner = R.id.getui_headsup_banner;
    public static final int getui_icon_headsup = R.id.getui_icon_headsup;
    public static final int getui_notification_L_icon = R.id.getui_notification_L_icon;
    public static final int getui_notification_date = R.id.getui_notification_date;
    public static final int getui_notification_icon = R.id.getui_notification_icon;
    public static final int getui_time_headsup = R.id.getui_time_headsup;
    public static final int getui_title_headsup = R.id.getui_title_headsup;
    public static final int ghost_view = R.id.ghost_view;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    public static final int giftIv = R.id.giftIv;
    public static final int gift_anim = R.id.gift_anim;
    public static final int gift_batter_layout = R.id.gift_batter_layout;
    public static final int gift_conn_num = R.id.gift_conn_num;
    public static final int gift_conn_progress_layout = R.id.gift_conn_progress_layout;
    public static final int gift_content = R.id.gift_content;
    public static final int gift_energy = R.id.gift_energy;
    public static final int gift_img = R.id.gift_img;
    public static final int gift_name = R.id.gift_name;
    public static final int gift_parent = R.id.gift_parent;
    public static final int gift_radar = R.id.gift_radar;
    public static final int gift_select_num1 = R.id.gift_select_num1;
    public static final int gift_select_num10 = R.id.gift_select_num10;
    public static final int gift_select_num2 = R.id.gift_select_num2;
    public static final int gift_select_num3 = R.id.gift_select_num3;
    public static final int gift_select_num4 = R.id.gift_select_num4;
    public static final int gift_select_num5 = R.id.gift_select_num5;
    public static final int gift_select_num6 = R.id.gift_select_num6;
    public static final int gift_select_num7 = R.id.gift_select_num7;
    public static final int gift_select_num8 = R.id.gift_select_num8;
    public static final int gift_select_num9 = R.id.gift_select_num9;
    public static final int gift_select_num_item_bg = R.id.gift_select_num_item_bg;
    public static final int gift_select_num_item_num = R.id.gift_select_num_item_num;

    public static final int gift_select_num_item_tips = R.id.gift_select_num_item_tips;
    public static final int gift_select_num_layout = R.id.gift_select_num_layout;
    public static final int gift_send = R.id.gift_send;
    public static final int gift_send_conn_img = R.id.gift_send_conn_img;
    public static final int gift_send_progress = R.id.gift_send_progress;
    public static final int gift_tag = R.id.gift_tag;
    public static final int gift_tips = R.id.gift_tips;
    public static final int gift_tips1_iv = R.id.gift_tips1_iv;
    public static final int gift_tips2_tv_images = R.id.gift_tips2_tv_images;
    public static final int gift_tips2_tv_layout = R.id.gift_tips2_tv_layout;
    public static final int gift_tips_tv_marquee = R.id.gift_tips_tv_marquee;
    public static final int gift_win_content = R.id.gift_win_content;
    public static final int gift_win_ico = R.id.gift_win_ico;
    public static final int gift_win_layout = R.id.gift_win_layout;
    public static final int gift_win_light = R.id.gift_win_light;
    public static final int gift_win_photo = R.id.gift_win_photo;
    public static final int girl_video_match_float_window_close = R.id.girl_video_match_float_window_close;
    public static final int girl_video_match_float_window_parent = R.id.girl_video_match_float_window_parent;
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int go_to_hall = R.id.go_to_hall;
    public static final int goit_btn = R.id.goit_btn;
    public static final int gold_detail_balance = R.id.gold_detail_balance;
    public static final int gold_detail_content = R.id.gold_detail_content;
    public static final int gold_detail_date = R.id.gold_detail_date;
    public static final int gone = R.id.gone;
    public static final int greed_recording_anim_view = R.id.greed_recording_anim_view;
    public static final int greed_recording_container = R.id.greed_recording_container;
    public static final int greed_recording_layout = R.id.greed_recording_layout;
    public static final int greed_recording_tip = R.id.greed_recording_tip;
    public static final int greenSeekBar = R.id.greenSeekBar;
    public static final int greenToolTip = R.id.greenToolTip;
    //greeting
    public static final int greet_add_btn = R.id.greet_add_btn;
    public static final int greet_add_content_layout = R.id.greet_add_content_layout;
    public static final int greet_add_empty_view = R.id.greet_add_empty_view;
    public static final int greet_add_layout = R.id.greet_add_layout;
    public static final int greet_input_bottom = R.id.greet_input_bottom;
    public static final int greet_input_bottom_icon = R.id.greet_input_bottom_icon;
    public static final int greet_input_bottom_save = R.id.greet_input_bottom_save;
    public static final int greet_input_bottom_text = R.id.greet_input_bottom_text;
    public static final int greet_input_cancel_btn = R.id.greet_input_cancel_btn;
    public static final int greet_input_edit = R.id.greet_input_edit;
    public static final int greet_input_save_btn = R.id.greet_input_save_btn;
    public static final int greet_input_tips = R.id.greet_input_tips;
    public static final int greet_input_voice = R.id.greet_input_voice;
    public static final int greet_input_voice_duration = R.id.greet_input_voice_duration;
    public static final int greet_input_voice_icon = R.id.greet_input_voice_icon;
    public static final int greet_list = R.id.greet_list;
    public static final int greet_list_item_duration = R.id.greet_list_item_duration;
    public static final int greet_list_item_status = R.id.greet_list_item_status;
    public static final int greet_list_item_title = R.id.greet_list_item_title;
    public static final int greet_list_item_voice_icon = R.id.greet_list_item_voice_icon;
    public static final int greet_list_item_voice_layout = R.id.greet_list_item_voice_layout;
    public static final int greet_open_btn = R.id.greet_open_btn;
    public static final int greet_tips_layout = R.id.greet_tips_layout;
    public static final int grid = R.id.grid;
    public static final int group_divider = R.id.group_divider;

    public static final int guide_point1 = R.id.guide_point1;
    public static final int guide_point2 = R.id.guide_point2;
    public static final int guide_point3 = R.id.guide_point3;
    public static final int guide_point4 = R.id.guide_point4;
    public static final int guide_point_layout = R.id.guide_point_layout;
    public static final int guide_viewpager = R.id.guide_viewpager;
    public static final int guideline = R.id.guideline;
    public static final int hall_list_item_bottom_layout = R.id.hall_list_item_bottom_layout;
    public static final int hall_list_item_car = R.id.hall_list_item_car;
    public static final int hall_list_item_cover_img = R.id.hall_list_item_cover_img;
    public static final int hall_list_item_img = R.id.hall_list_item_img;
    public static final int hall_list_item_level = R.id.hall_list_item_level;
    public static final int hall_list_item_living_tag_layout = R.id.hall_list_item_living_tag_layout;
    public static final int hall_list_item_nickname = R.id.hall_list_item_nickname;
    public static final int hall_list_item_pk = R.id.hall_list_item_pk;
    public static final int hall_list_item_pos = R.id.hall_list_item_pos;

    public static final int hall_list_item_red_bag = R.id.hall_list_item_red_bag;
    public static final int hall_list_item_view_num = R.id.hall_list_item_view_num;
    public static final int hall_list_item_wheelsurf = R.id.hall_list_item_wheelsurf;
    public static final int hardware = R.id.hardware;
    public static final int headIv = R.id.headIv;
    public static final int header_img = R.id.header_img;
    public static final int header_title = R.id.header_title;

    public static final int hms_message_text = R.id.hms_message_text;
    public static final int hms_progress_bar = R.id.hms_progress_bar;
    public static final int hms_progress_text = R.id.hms_progress_text;
    public static final int hold_idtitle = R.id.hold_idtitle;
    public static final int hold_img = R.id.hold_img;
    public static final int hold_img_siz = R.id.hold_img_siz;
    public static final int hold_menu = R.id.hold_menu;
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int home_bottom_find = R.id.home_bottom_find;
    public static final int home_bottom_find_img = R.id.home_bottom_find_img;
    public static final int home_bottom_find_text = R.id.home_bottom_find_text;
    public static final int home_bottom_follow = R.id.home_bottom_follow;
    public static final int home_bottom_follow_img = R.id.home_bottom_follow_img;
    public static final int home_bottom_follow_text = R.id.home_bottom_follow_text;
    public static final int home_bottom_live = R.id.home_bottom_live;
    public static final int home_bottom_live_img = R.id.home_bottom_live_img;
    public static final int home_bottom_live_text = R.id.home_bottom_live_text;
    public static final int home_bottom_msg = R.id.home_bottom_msg;
    public static final int home_bottom_msg_content = R.id.home_bottom_msg_content;
    public static final int home_bottom_msg_img = R.id.home_bottom_msg_img;
    public static final int home_bottom_msg_text = R.id.home_bottom_msg_text;
    public static final int home_bottom_msg_unread_point_view = R.id.home_bottom_msg_unread_point_view;
    public static final int home_bottom_msg_unread_view = R.id.home_bottom_msg_unread_view;
    public static final int home_bottom_my = R.id.home_bottom_my;
    public static final int home_bottom_my_content = R.id.home_bottom_my_content;
    public static final int home_bottom_my_img = R.id.home_bottom_my_img;
    public static final int home_bottom_my_msg_point = R.id.home_bottom_my_msg_point;
    public static final int home_bottom_my_text = R.id.home_bottom_my_text;
    public static final int home_bottom_square = R.id.home_bottom_square;
    public static final int home_bottom_square_img = R.id.home_bottom_square_img;
    public static final int home_bottom_square_text = R.id.home_bottom_square_text;
    public static final int home_content_tabs = R.id.home_content_tabs;
    public static final int home_content_viewpager = R.id.home_content_viewpager;
    public static final int home_content_viewpager2 = R.id.home_content_viewpager2;
    public static final int home_find_match_audio_layout = R.id.home_find_match_audio_layout;
    public static final int home_find_match_audio_redbag_layout = R.id.home_find_match_audio_redbag_layout;
    public static final int home_find_match_audio_title = R.id.home_find_match_audio_title;
    public static final int home_find_match_audio_tv = R.id.home_find_match_audio_tv;
    //家族赛
    public static final int home_find_match_family_layout = R.id.home_find_match_family_layout;
    public static final int home_find_match_family_title = R.id.home_find_match_family_title;
    public static final int home_find_match_family_tv = R.id.home_find_match_family_tv;
    public static final int home_find_match_meet_layout = R.id.home_find_match_meet_layout;
    public static final int home_find_match_meet_tv = R.id.home_find_match_meet_tv;
    //视频匹配
    public static final int home_find_match_video_banner = R.id.home_find_match_video_banner;
    public static final int home_find_match_video_layout = R.id.home_find_match_video_layout;
    public static final int home_find_match_video_redbag_layout = R.id.home_find_match_video_redbag_layout;
    public static final int home_find_match_video_title = R.id.home_find_match_video_title;
    public static final int home_find_match_video_tv = R.id.home_find_match_video_tv;
    public static final int home_msg_item_arrow = R.id.home_msg_item_arrow;
    public static final int home_msg_item_ata = R.id.home_msg_item_ata;
    public static final int home_msg_item_close_level = R.id.home_msg_item_close_level;
    public static final int home_msg_item_container = R.id.home_msg_item_container;
    public static final int home_msg_item_content = R.id.home_msg_item_content;
    public static final int home_msg_item_content1 = R.id.home_msg_item_content1;
    public static final int home_msg_item_dnd = R.id.home_msg_item_dnd;
    public static final int home_msg_item_dynamic_appface = R.id.home_msg_item_dynamic_appface;
    public static final int home_msg_item_gold_box = R.id.home_msg_item_gold_box;
    public static final int home_msg_item_head = R.id.home_msg_item_head;
    public static final int home_msg_item_head_layout = R.id.home_msg_item_head_layout;
    public static final int home_msg_item_new_tag = R.id.home_msg_item_new_tag;
    public static final int home_msg_item_nickname = R.id.home_msg_item_nickname;
    public static final int home_msg_item_nickname_layout = R.id.home_msg_item_nickname_layout;
    public static final int home_msg_item_noble_tag = R.id.home_msg_item_noble_tag;
    public static final int home_msg_item_online_status = R.id.home_msg_item_online_status;
    public static final int home_msg_item_status = R.id.home_msg_item_status;
    public static final int home_msg_item_tag = R.id.home_msg_item_tag;
    public static final int home_msg_item_time = R.id.home_msg_item_time;
    public static final int home_msg_item_unread_number_tip = R.id.home_msg_item_unread_number_tip;
    public static final int home_msg_item_unread_point = R.id.home_msg_item_unread_point;
    public static final int home_msg_item_viewflipper = R.id.home_msg_item_viewflipper;
    public static final int home_msg_list_view = R.id.home_msg_list_view;
    public static final int home_msg_top_contact = R.id.home_msg_top_contact;
    public static final int home_msg_top_fast_chat = R.id.home_msg_top_fast_chat;
    public static final int home_msg_top_more = R.id.home_msg_top_more;
    public static final int home_msg_unread_all_number_tip = R.id.home_msg_unread_all_number_tip;
    public static final int home_msg_unread_close_number_tip = R.id.home_msg_unread_close_number_tip;
    public static final int home_msg_viewpager = R.id.home_msg_viewpager;
    public static final int home_page_blindbox_notify = R.id.home_page_blindbox_notify;
    public static final int home_page_first_charge_anim = R.id.home_page_first_charge_anim;


    // Integer identifiers of views.
    public static final int home_share_dynamic_btn 			= 2131298193;
    public static final int home_share_live_btn 			= 2131298194;
    public static final int home_top_contact                = 2131298195;
    public static final int home_top_layout                 = 2131298196;
    public static final int home_top_live                   = 2131298197;
    public static final int home_top_public                 = 2131298198;
    public static final int home_top_rank                   = 2131298199;
    public static final int home_top_search                 = 2131298200;
    public static final int home_top_title_layout           = 2131298201;
    public static final int honorRequest                    = 2131298202;
    public static final int horizontal                      = 2131298203;
    public static final int horizontal_only                 = 2131298204;
    public static final int hour                            = 2131298205;
    public static final int ib_delete                       = 2131298206;
    public static final int icon                            = 2131298207;
    public static final int icon_gift_msg_layout            = 2131298208;
    public static final int icon_group                      = 2131298209;
    public static final int id_clipImageLayout              = 2131298210;
    public static final int id_recycler                     = 2131298211;
    public static final int ifRoom                          = 2131298212;
    public static final int ignore                          = 2131298213;
    public static final int ignoreRequest                   = 2131298214;
    public static final int im_bottom_avchat_btn            = 2131298215;
    public static final int im_bottom_expression_btn        = 2131298216;
    public static final int im_bottom_gift_btn              = 2131298217;
    public static final int im_bottom_layout_topic          = 2131298218;
    public static final int im_bottom_layout_viewstub       = 2131298219;
    public static final int im_bottom_more_btn              = 2131298220;
    public static final int im_bottom_pic_btn               = 2131298221;
    public static final int im_bottom_quwei_btn             = 2131298222;
    public static final int im_bottom_quwei_btn_img        = 2131298223;
    public static final int im_bottom_quwei_btn_point       = 2131298224;
    public static final int im_bottom_recyclerview          = 2131298225;
    public static final int im_bottom_voice_btn             = 2131298226;
    public static final int im_fans_list_item_age           = 2131298227;
    public static final int im_fans_list_item_follow_time   = 2131298228;
    public static final int im_fans_list_item_icon          = 2131298229;
    public static final int im_fans_list_item_level         = 2131298230;
    public static final int im_fans_list_item_nickname      = 2131298231;
    public static final int im_fans_list_item_portrait      = 2131298232;
    public static final int im_fans_list_item_sign          = 2131298233;
    public static final int im_gift_layout                  = 2131298234;
    public static final int im_gift_layout1                 = 2131298235;
    public static final int im_gift_layout2                 = 2131298236;
    public static final int im_gift_layout3                 = 2131298237;
    public static final int im_gift_layout_background       = 2131298238;
    public static final int im_gift_layout_gift             = 2131298239;
    public static final int im_gift_layout_info             = 2131298240;
    public static final int im_gift_layout_title            = 2131298241;
    public static final int im_gift_layout_top              = 2131298242;
    public static final int im_gift_win_layout              = 2131298243;
    public static final int im_gift_win_layout1             = 2131298244;
    public static final int im_gift_win_layout2             = 2131298245;
    public static final int im_huati_bottom_big_btn         = 2131298246;
    public static final int im_more_bottom_layout           = 2131298247;
    public static final int im_msg_hello_gift_tips_nettextview  = 2131298248;
    public static final int im_msg_local_gift_iv            = 2131298249;
    public static final int im_msg_local_gift_msg           = 2131298250;
    public static final int im_msg_local_gift_root          = 2131298251;
    public static final int im_msg_local_gift_title         = 2131298252;
    public static final int im_msg_quwei_tips_layout        = 2131298253;
    public static final int im_msg_tips_nettextview         = 2131298254;
    public static final int im_msg_title                    = 2131298255;
    public static final int im_msg_warn_text                = 2131298256;
    public static final int im_open_noble                  = 2131298257;
    public static final int im_open_noble_tv                = 2131298258;
    public static final int im_quwei_bottom_layout          = 2131298259;
    public static final int im_record_audio_anim_view       = 2131298260;
    public static final int im_stranger_card_msg_layout     = 2131298261;
    public static final int im_stranger_topic_et            = 2131298262;
    public static final int im_stranger_topic_layout        = 2131298263;
    public static final int im_stranger_topic_send          = 2131298264;
    public static final int im_top_appface                  = 2131298265;
    public static final int im_truewords_bottom_big_btn     = 2131298266;
    public static final int image                           = 2131298267;
    public static final int imageView                       = 2131298268;
    public static final int imageViewPreview                = 2131298269;
    public static final int image_bg                        = 2131298270;
    public static final int image_flash                     = 2131298271;
    public static final int image_preview                   = 2131298272;
    public static final int image_preview_back              = 2131298273;
    public static final int image_switch                    = 2131298274;
    public static final int image_view_crop                 = 2131298275;
    public static final int image_view_logo                 = 2131298276;
    public static final int image_view_state_aspect_ratio   = 2131298277;
    public static final int image_view_state_rotate         = 2131298278;
    public static final int image_view_state_scale          = 2131298279;
    public static final int imgEmoji                        = 2131298280;
    public static final int imgSelect                       = 2131298281;
    public static final int img_head                        = 2131298282;
    public static final int img_head_local                  = 2131298283;
    public static final int img_item_portrait               = 2131298284;
    public static final int img_msg_status                  = 2131298285;
    public static final int immediateStop                   = 2131298286;
    public static final int immersion_fits_layout_overlap                   = 2131298287;
    public static final int immersion_navigation_bar_view                   = 2131298288;
    public static final int immersion_status_bar_view                       = 2131298289;
    public static final int incitation_btn                  = 2131298290;
    public static final int incitation_top                  = 2131298291;
    public static final int included                        = 2131298292;
    public static final int indicator_arrow             	= 2131298293;
    public static final int indicator_container             = 2131298294;
    public static final int industryText                    = 2131298295;
    public static final int info                            = 2131298296;
    public static final int infoRl                          = 2131298297;
    public static final int infoTv                          = 2131298298;
    public static final int input                           = 2131298299;
    public static final int intro_text_number               = 2131298300;
    public static final int introduceEditText               = 2131298301;
    public static final int invisible                       = 2131298302;
    public static final int invitaiton_content_web          = 2131298303;
    public static final int invitaiton_friend_close         = 2131298304;
    public static final int inward                          = 2131298305;
    public static final int isb_progress                    = 2131298306;
    public static final int italic                          = 2131298307;
    public static final int item1                           = 2131298308;
    public static final int item2                           = 2131298309;
    public static final int item3                           = 2131298310;
    public static final int item4                           = 2131298311;
    public static final int item_ann_bg                     = 2131298312;
    public static final int item_ann_choose                 = 2131298313;
    /**
     * item_appface is a blank final, assigned 2131298314 in the static block, between
     * item_ann_choose (2131298313) and item_attention_iv_circular (2131298315).
     */
    public static final int item_appface;
    public static final int item_attention_iv_circular      = 2131298315;
    public static final int item_attention_iv_status        = 2131298316;
    public static final int item_attention_layout_center    = 2131298317;
    public static final int item_attention_tv_age            = 2131298318;
    public static final int item_attention_tv_features      = 2131298319;
    public static final int item_attention_tv_nickname      = 2131298320;
    public static final int item_beauty_face_iv             = 2131298321;
    public static final int item_beauty_face_root           = 2131298322;
    public static final int item_beauty_face_tv             = 2131298323;
    public static final int item_bg                         = 2131298324;
    public static final int item_bottom_text                = 2131298325;
    /**
     * Twelve values, 2131298326 through 2131298337, are skipped after item_bottom_text.
     */
    public static final int item_choice_tv_content          = 2131298338;
    public static final int item_choose_pic_bad_content     = 2131298339;
    public static final int item_choose_pic_bad_icon        = 2131298340;
    public static final int item_dec_room_menu_icon         = 2131298341;
    public static final int item_dec_room_menu_text         = 2131298342;
    /**
     * item_dressup_bg_icon and item_dressup_bg_select get 2131298343 and 2131298344 from the
     * static block, right after item_dec_room_menu_text (2131298342).
     */
    public static final int item_dressup_bg_icon;
    public static final int item_dressup_bg_select;
    /**
     * The run jumps from 2131298344 to 2131298379, leaving the 34 values 2131298345 through
     * 2131298378 unnamed here.
     */
    public static final int item_family_invite_appface      = 2131298379;
    public static final int item_family_invite_bg           = 2131298380;
    /**
     * 2131298381 is skipped between item_family_invite_bg and item_family_invite_name.
     */
    public static final int item_family_invite_name         = 2131298382;
    public static final int item_family_invite_num          = 2131298383;
    public static final int item_family_invite_num_layout   = 2131298384;
    public static final int item_family_invite_tips         = 2131298385;
    /**
     * The 40 values 2131298386 through 2131298425 are skipped before item_fate_meet_age.
     */
    public static final int item_fate_meet_age              = 2131298426;
    public static final int item_fate_meet_auth             = 2131298427;
    public static final int item_fate_meet_dian             = 2131298428;
    public static final int item_fate_meet_distance         = 2131298429;
    public static final int item_fate_meet_head             = 2131298430;
    public static final int item_fate_meet_left_tips        = 2131298431;
    public static final int item_fate_meet_left_tips_close  = 2131298432;
    public static final int item_fate_meet_nickname         = 2131298433;
    public static final int item_fate_meet_right_tips       = 2131298434;
    public static final int item_fate_meet_status           = 2131298435;
    public static final int item_fate_meet_touch_layout     = 2131298436;
    public static final int item_fate_meet_video            = 2131298437;
    public static final int item_fate_meet_video_frame            = 2131298438;
    public static final int item_fate_meet_video_price      = 2131298439;
    public static final int item_filter_iv                  = 2131298440;
    public static final int item_filter_tv                  = 2131298441;
    /**
     * item_head_effect is assigned 2131298446 in the static block, just before the literal
     * item_head_layout (2131298447).
     */
    public static final int item_head_effect;
    public static final int item_head_layout                = 2131298447;
    public static final int item_home_msg_search_head       = 2131298448;
    public static final int item_home_msg_search_nickname   = 2131298449;
    public static final int item_honor_iv                   = 2131298450;
    /**
     * item_honor_layout is a blank final worth 2131298451, between item_honor_iv and
     * item_honor_tv_title.
     */
    public static final int item_honor_layout;
    public static final int item_honor_tv_title             = 2131298452;
    /**
     * item_icon is a blank final worth 2131298453.
     */
    public static final int item_icon;
    public static final int item_image_iv                      = 2131298454;
    public static final int item_image_layout               = 2131298455;
    /**
     * item_layout and item_level get 2131298456 and 2131298457, filling the slots before
     * item_live_end_gift_con_head (2131298458).
     */
    public static final int item_layout;
    public static final int item_level;
    public static final int item_live_end_gift_con_head             = 2131298458;
    public static final int item_live_end_gift_con_level            = 2131298459;
    public static final int item_live_end_gift_con_news_fans        = 2131298460;
    public static final int item_live_end_gift_con_nickname         = 2131298461;
    public static final int item_live_end_gift_con_noble            = 2131298462;
    public static final int item_live_end_gift_con_score            = 2131298463;
    public static final int item_live_end_gift_con_thanks           = 2131298464;
    public static final int item_live_pk_con_head           = 2131298465;
    public static final int item_live_pk_con_head_effect    = 2131298466;
    public static final int item_live_rank_head             = 2131298467;
    public static final int item_live_rank_head_effect      = 2131298468;
    public static final int item_live_rank_level            = 2131298469;
    public static final int item_live_rank_nickname         = 2131298470;
    public static final int item_live_rank_noble_level      = 2131298471;
    public static final int item_live_rank_rank             = 2131298472;
    public static final int item_live_rank_score            = 2131298473;
    public static final int item_makeup_iv                  = 2131298474;
    public static final int item_makeup_tv                  = 2131298475;
    public static final int item_message_bottom_icon        = 2131298476;
    public static final int item_message_bottom_point       = 2131298477;
    public static final int item_message_bottom_title       = 2131298478;
    public static final int item_msg_view_tips_iv           = 2131298479;
    public static final int item_msg_view_tips_jump         = 2131298480;
    public static final int item_msg_view_tips_layout       = 2131298481;
    public static final int item_msg_view_tips_tv_content   = 2131298482;
    public static final int item_msg_view_tips_tv_title     = 2131298483;
    /**
     * The two item_mult_gift_voice_user fields take 2131298484 and 2131298485 from the static
     * block.
     */
    public static final int item_mult_gift_voice_user_appface;
    public static final int item_mult_gift_voice_user_auth;
    public static final int item_new_user_heart_age         = 2131298486;
    public static final int item_new_user_heart_intro       = 2131298487;
    public static final int item_new_user_heart_iv          = 2131298488;
    public static final int item_new_user_heart_name        = 2131298489;
    /**
     * item_nickname is a blank final set to 2131298490.
     */
    public static final int item_nickname;
    public static final int item_nickname_layout            = 2131298491;
    public static final int item_noble_chat_bg_iv           = 2131298492;
    public static final int item_noble_chat_bg_name         = 2131298493;
    public static final int item_noble_chat_bg_select       = 2131298494;
    public static final int item_noble_chat_bubble_iv       = 2131298495;
    public static final int item_noble_chat_bubble_level    = 2131298496;
    public static final int item_noble_chat_bubble_name     = 2131298497;
    public static final int item_noble_chat_bubble_select   = 2131298498;
    public static final int item_official_base_child        = 2131298499;
    public static final int item_official_base_header       = 2131298500;
    public static final int item_official_base_time         = 2131298501;
    public static final int item_official_list              = 2131298502;
    public static final int item_official_single_divide     = 2131298503;
    public static final int item_official_single_text       = 2131298504;
    public static final int item_pay_mode_iv                = 2131298505;
    public static final int item_pay_mode_parent            = 2131298506;
    public static final int item_pay_mode_select            = 2131298507;
    public static final int item_pay_mode_tv                = 2131298508;
    public static final int item_pay_show_layout            = 2131298509;
    public static final int item_pay_show_tv_rmb            = 2131298510;
    public static final int item_pay_show_tv_value          = 2131298511;
    public static final int item_permission_list_iv_arrow   = 2131298512;
    public static final int item_permission_list_setting    = 2131298513;
    public static final int item_permission_list_tv_content = 2131298514;
    public static final int item_permission_list_tv_des     = 2131298515;
    public static final int item_permission_list_tv_go      = 2131298516;
    public static final int item_quick_chat_text            = 2131298517;
    public static final int item_quick_hello_text           = 2131298518;
    /**
     * item_rank and item_rank_icon are assigned 2131298519 and 2131298520.
     */
    public static final int item_rank;
    public static final int item_rank_icon;
    public static final int item_recommend_fate_age         = 2131298521;
    public static final int item_recommend_fate_appface     = 2131298522;
    public static final int item_recommend_fate_nickname    = 2131298523;
    public static final int item_recommend_fate_selector    = 2131298524;
    public static final int item_report_img_iv              = 2131298525;
    public static final int item_report_img_iv_close        = 2131298526;
    public static final int item_report_img_num             = 2131298527;
    public static final int item_report_reason_tv           = 2131298528;
    /**
     * item_seat_tag and item_select get 2131298529 and 2131298530, so item_state's literal
     * 2131298531 follows directly.
     */
    public static final int item_seat_tag;
    public static final int item_select;
    public static final int item_state                      = 2131298531;
    public static final int item_sticker_download           = 2131298532;
    public static final int item_sticker_iv                 = 2131298533;
    public static final int item_sticker_layout             = 2131298534;
    /**
     * item_title is assigned 2131298535 in the static block.
     */
    public static final int item_title;
    public static final int item_topic_content              = 2131298536;
    public static final int item_topic_content_choice       = 2131298537;
    public static final int item_topic_list_iv              = 2131298538;
    public static final int item_topic_list_tv_content      = 2131298539;
    public static final int item_topic_list_tv_num          = 2131298540;
    public static final int item_topic_list_tv_title        = 2131298541;
    public static final int item_touch_helper_previous_elevation        = 2131298542;
    public static final int item_userinfo_features          = 2131298543;
    /**
     * item_value is a blank final set to 2131298544, before item_vip at 2131298545.
     */
    public static final int item_value;
    public static final int item_vip                        = 2131298545;
    public static final int item_voice_child_animation_anim     = 2131298546;
    public static final int item_voice_child_animation_bg       = 2131298547;
    public static final int item_voice_child_animation_oval     = 2131298548;
    public static final int item_voice_child_appface            = 2131298549;
    public static final int item_voice_child_bg                 = 2131298550;
    public static final int item_voice_child_nickname           = 2131298551;
    public static final int item_voice_child_tag_layout         = 2131298552;
    public static final int item_voice_child_view_num           = 2131298553;
    /**
     * The six item_voice_noble fields take 2131298554 to 2131298559 from the static block, in
     * declaration order.
     */
    public static final int item_voice_noble_age;
    public static final int item_voice_noble_appface;
    public static final int item_voice_noble_level;
    public static final int item_voice_noble_nickname;
    public static final int item_voice_noble_noble;
    public static final int item_voice_noble_tag;
    /**
     * The six item_voice_seat_apply blank finals are 2131298560 to 2131298565. The literal
     * item_voice_seat_apply_noble that follows is 2131298566.
     */
    public static final int item_voice_seat_apply_age;
    public static final int item_voice_seat_apply_agree;
    public static final int item_voice_seat_apply_appface;
    public static final int item_voice_seat_apply_ignore;
    public static final int item_voice_seat_apply_level;
    public static final int item_voice_seat_apply_nickname;
    public static final int item_voice_seat_apply_noble                 = 2131298566;
    /**
     * The seven item_voice_seat_manager blank finals from age to nickname are 2131298567 to
     * 2131298573. noble breaks the run with the literal 2131298574, and seat resumes at
     * 2131298575.
     */
    public static final int item_voice_seat_manager_age;
    public static final int item_voice_seat_manager_appface;
    public static final int item_voice_seat_manager_bao;
    public static final int item_voice_seat_manager_host;
    public static final int item_voice_seat_manager_level;
    public static final int item_voice_seat_manager_mute;
    public static final int item_voice_seat_manager_nickname;
    public static final int item_voice_seat_manager_noble           = 2131298574;
    public static final int item_voice_seat_manager_seat;
    public static final int ivArrow                         = 2131298576;
    public static final int ivEditor                        = 2131298577;
    public static final int ivImage                         = 2131298578;
    public static final int ivPicture                       = 2131298579;
    public static final int ivPlay                          = 2131298580;
    public static final int iv_dot                          = 2131298581;
    public static final int iv_image                        = 2131298582;
    public static final int iv_photo                        = 2131298583;
    public static final int iv_play                         = 2131298584;
    public static final int iv_video                        = 2131298585;
    public static final int jumpToEnd                       = 2131298586;
    public static final int jumpToStart                     = 2131298587;
    public static final int jump_ad                         = 2131298588;
    public static final int jump_start                      = 2131298589;
    public static final int labeled                         = 2131298590;
    public static final int layout                          = 2131298591;
    public static final int layoutDownload                  = 2131298592;
    public static final int layoutPlayAudio                 = 2131298593;
    public static final int layout_aspect_ratio             = 2131298594;
    public static final int layout_bottom                   = 2131298595;
    public static final int layout_rotate_wheel             = 2131298596;
    public static final int layout_scale_wheel              = 2131298597;
    public static final int layout_top                      = 2131298598;
    public static final int lblVideoFileInfo                = 2131298599;
    public static final int lblVideoTimes                   = 2131298600;
    public static final int left                            = 2131298601;
    public static final int leftToRight                     = 2131298602;
    public static final int left_back                       = 2131298603;
    public static final int left_giftext                    = 2131298604;
    public static final int left_giftimg                    = 2131298605;
    public static final int left_img                        = 2131298606;
    public static final int left_text                       = 2131298607;
    public static final int leftimgRanking                  = 2131298608;
    /**
     * 2131298609 is skipped after leftimgRanking.
     */
    public static final int lianmai_list_item_level         = 2131298610;
    public static final int lianmai_list_item_name          = 2131298611;
    public static final int lianmai_list_item_photo         = 2131298612;
    public static final int lianmai_list_item_remove        = 2131298613;
    public static final int lianmai_list_item_sex           = 2131298614;
    public static final int light                           = 2131298615;
    public static final int line1                           = 2131298616;
    public static final int line3                           = 2131298617;
    public static final int linear                          = 2131298618;
    public static final int listMode                        = 2131298619;
    public static final int list_item                       = 2131298620;
    public static final int listview_answer                 = 2131298621;
    public static final int live_apply_appface_auth_btn     = 2131298622;
    public static final int live_apply_appface_auth_content = 2131298623;
    public static final int live_apply_appface_auth_layout  = 2131298624;
    public static final int live_apply_appface_auth_title   = 2131298625;
    public static final int live_apply_banner               = 2131298626;
    public static final int live_apply_btn                  = 2131298627;
    public static final int live_apply_charm_level_btn      = 2131298628;
    public static final int live_apply_charm_level_content  = 2131298629;
    public static final int live_apply_charm_level_layout   = 2131298630;
    public static final int live_apply_charm_level_title    = 2131298631;
    public static final int live_apply_real_name_btn        = 2131298632;
    public static final int live_apply_real_name_content    = 2131298633;
    public static final int live_apply_real_name_layout     = 2131298634;
    public static final int live_apply_real_name_title      = 2131298635;
    public static final int live_apply_wechat_qq_btn        = 2131298636;
    public static final int live_apply_wechat_qq_content    = 2131298637;
    public static final int live_apply_wechat_qq_layout     = 2131298638;
    public static final int live_apply_wechat_qq_title      = 2131298639;
    public static final int live_backpack_pager_empty_btn   = 2131298640;
    public static final int live_banner                     = 2131298641;
    public static final int live_bottom_exit                = 2131298642;
    public static final int live_bottom_layout              = 2131298643;
    public static final int live_bottom_lianmai             = 2131298644;
    public static final int live_bottom_menu                = 2131298645;
    public static final int live_bottom_msg_input           = 2131298646;
    public static final int live_bottom_pen                 = 2131298647;
    public static final int live_bottom_pk                 = 2131298648;
    public static final int live_bottom_send_gift           = 2131298649;
    public static final int live_bottom_voice_input         = 2131298650;
    public static final int live_bottom_wheel_surf          = 2131298651;
    public static final int live_bottom_wheel_surf_point    = 2131298652;
    public static final int live_conversation_bottom        = 2131298653;
    public static final int live_conversation_send_btn          =2131298654;
    public static final int live_conversation_send_input          =2131298655;
    public static final int live_conversation_send_layout      =2131298656;
    public static final int live_conversation_top      =2131298657;
    public static final int live_conversations_bottom      =2131298658;
    public static final int live_danmu_ico                  = 2131298659;
    public static final int live_data_ico                   = 2131298660;
    public static final int live_data_layout                = 2131298661;
    public static final int live_data_record_list_item_cash = 2131298662;
    public static final int live_data_record_list_item_gold = 2131298663;
    public static final int live_data_record_list_item_hour = 2131298664;
    public static final int live_data_record_list_item_time = 2131298665;
    public static final int live_data_record_list_item_title = 2131298666;
    public static final int live_data_record_list_item_view = 2131298667;
    /**
     * The three live_edit_notice fields are blank finals, assigned 2131298668 to 2131298670
     * between live_data_record_list_item_view and live_first_charge_anim.
     */
    public static final int live_edit_notice;
    public static final int live_edit_notice_bt;
    public static final int live_edit_notice_num;
    public static final int live_first_charge_anim           = 2131298671;
    public static final int live_first_charge_layout         = 2131298672;
    public static final int live_follow_bottom_empty         = 2131298673;
    public static final int live_follow_bottom_empty_tips    = 2131298674;
    public static final int live_follow_bottom_recommend     = 2131298675;
    public static final int live_follow_recyclerview         = 2131298676;
    public static final int live_hall_list                   = 2131298677;
    public static final int live_jq_layout                   = 2131298678;
    public static final int live_kicked_back                 = 2131298679;
    public static final int live_kicked_buyvip               = 2131298680;
    public static final int live_kicked_tips                 = 2131298681;
    public static final int live_kicked_title                = 2131298682;
    public static final int live_lianmai_manager_bottom_layout  = 2131298683;
    public static final int live_lianmai_manager_empty       = 2131298684;
    public static final int live_lianmai_manager_listview    = 2131298685;
    public static final int live_lianmai_manager_status      = 2131298686;
    public static final int live_lianmai_manager_title       = 2131298687;
    public static final int live_lianmai_manager_top_layout  = 2131298688;
    public static final int live_manage_cancel               = 2131298689;
    public static final int live_manage_gag                  = 2131298690;
    public static final int live_manage_gag_15               = 2131298691;
    public static final int live_manage_gag_15_line          = 2131298692;
    public static final int live_manage_gag_line             = 2131298693;
    public static final int live_manage_ico                  = 2131298694;
    public static final int live_manage_layout               = 2131298695;
    public static final int live_manage_list_item_auth       = 2131298696;
    public static final int live_manage_list_item_level      = 2131298697;
    public static final int live_manage_list_item_name       = 2131298698;
    public static final int live_manage_list_item_photo      = 2131298699;
    public static final int live_manage_list_item_remove     = 2131298700;
    public static final int live_manage_list_item_sex        = 2131298701;
    public static final int live_manage_set                  = 2131298702;

    /**
     * The alignment style changes but the sequence continues: 2131298703 follows live_manage_set's
     * 2131298702.
     */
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
    public static final int live_user_honor = 2131298757;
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
     * The four live_voice_room fields take 2131298789 to 2131298792 from the static block.
     * live_watermark then resumes at 2131298793.
     */
    public static final int live_voice_room_banner;
    public static final int live_voice_room_content_top_layout;
    public static final int live_voice_room_layer_chat;
    public static final int live_voice_room_view_stub_gift;
    public static final int live_watermark = 2131298793;
    public static final int livecover_bg = 2131298794;
    public static final int livecover_img = 2131298795;
    public static final int livefollow = 2131298796;
    public static final int ll_tab_container = 2131298797;
    public static final int load_more_load_end_view = 2131298798;
    public static final int load_more_load_fail_view = 2131298799;
    public static final int load_more_loading_view = 2131298800;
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
     * The nine manage_item blank finals run from 2131298816 to 2131298824. The literal
     * manager_bottom_layout picks up at 2131298825.
     */
    public static final int manage_item_appface;
    public static final int manage_item_host_icon;
    public static final int manage_item_level;
    public static final int manage_item_nameplate;
    public static final int manage_item_nameplate_img;
    public static final int manage_item_nameplate_t;
    public static final int manage_item_nickname;
    public static final int manage_item_option;
    public static final int manage_item_sex;
    public static final int manager_bottom_layout = 2131298825;
    /**
     * manager_item_appface, nickname and tag are 2131298826 to 2131298828.
     */
    public static final int manager_item_appface;
    public static final int manager_item_nickname;
    public static final int manager_item_tag;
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
     * menu_item_icon and menu_item_title are assigned 2131298857 and 2131298858.
     */
    public static final int menu_item_icon;
    public static final int menu_item_title;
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
    public static final int message_item_audio_container = 2131298876;
    public static final int message_item_audio_duration = 2131298877;
    public static final int message_item_audio_playing_animation = 2131298878;
    public static final int message_item_audio_unread_indicator = 2131298879;
    public static final int message_item_avchat_content = 2131298880;
    public static final int message_item_avchat_state = 2131298881;
    public static final int message_item_avchat_type_img = 2131298882;
    public static final int message_item_avchat_type_in_img_right = 2131298883;
    public static final int message_item_bar_audio_container = 2131298884;
    public static final int message_item_bar_audio_duration = 2131298885;
    public static final int message_item_bar_audio_playing_animation = 2131298886;
    public static final int message_item_body = 2131298887;
    public static final int message_item_body_layout = 2131298888;
    public static final int message_item_bqmm_gif = 2131298889;
    public static final int message_item_bqmm_parent = 2131298890;
    public static final int message_item_bqmm_sticker = 2131298891;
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
    public static final int message_item_thumb_progress_bar = 2131298916;
    public static final int message_item_thumb_progress_cover = 2131298917;
    public static final int message_item_thumb_progress_text = 2131298918;
    /**
     * 2131298919 is skipped between message_item_thumb_progress_text and
     * message_item_thumb_thumbnail.
     */
    public static final int message_item_thumb_thumbnail = 2131298920;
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
    /**
     * 2131299106 = 2131296256 + 2850 = 0x7f090b22. The hex run below starts at the next value.
     */
    public static final int new_like_home_item_all = 2131299106;

    /**
 * View resource ID constants.
 */

    public static final int new_like_home_item_info=0x7f090b23;
	/**
	 * 0x7f090b23 in the field above is 2131299107, one past the decimal new_like_home_item_all.
	 * The switch to hex with tab indentation does not change the sequence.
	 */
	public static final int new_like_home_item_layout=0x7f090b24;
	public static final int new_like_home_item_nickname=0x7f090b25;
	public static final int new_like_home_item_online_ring=0x7f090b26;
	public static final int new_like_home_item_online_ripple=0x7f090b27;
	public static final int new_like_home_item_online_text=0x7f090b28;
	public static final int new_like_home_item_photo=0x7f090b29;
	public static final int new_like_recommend_recycler_view=0x7f090b2a;
	public static final int new_like_top_nearby_empty_layout=0x7f090b2b;
	public static final int new_like_top_nearby_list=0x7f090b2c;
	public static final int new_like_top_skill_item_text=0x7f090b2d;
	public static final int new_speed_chat_item_btn1=0x7f090b2e;
	public static final int new_speed_chat_item_btn1_icon=0x7f090b2f;
	public static final int new_speed_chat_item_btn1_text=0x7f090b30;
	public static final int new_speed_chat_item_btn2=0x7f090b31;
	public static final int new_speed_chat_item_btn2_icon=0x7f090b32;
	public static final int new_speed_chat_item_btn2_text=0x7f090b33;
	public static final int new_speed_chat_item_follow_btn=0x7f090b34;
	public static final int new_speed_chat_item_interest1=0x7f090b35;
	public static final int new_speed_chat_item_interest2=0x7f090b36;
	public static final int new_speed_chat_item_interest3=0x7f090b37;
	public static final int new_speed_chat_item_intro=0x7f090b38;
	public static final int new_speed_chat_item_nickname=0x7f090b39;
	public static final int new_speed_chat_item_online=0x7f090b3a;
	public static final int new_speed_chat_item_photo=0x7f090b3b;
	public static final int new_speed_chat_item_play_icon=0x7f090b3c;
	public static final int new_speed_chat_item_play_texture_view=0x7f090b3d;
	public static final int new_speed_chat_item_pos=0x7f090b3e;
	public static final int new_speed_chat_item_screenshot=0x7f090b3f;
	public static final int new_speed_chat_item_screenshot_layout=0x7f090b40;
	public static final int new_speed_chat_item_topic=0x7f090b41;
	public static final int new_speed_chat_item_touch=0x7f090b42;
	public static final int new_speed_chat_view_back=0x7f090b43;
	public static final int new_speed_chat_view_guide=0x7f090b44;
	public static final int new_speed_chat_view_loading=0x7f090b45;
	public static final int new_speed_chat_view_menu=0x7f090b46;
	public static final int new_speed_chat_view_pager=0x7f090b47;
	public static final int nickNameTv=0x7f090b48;
	public static final int nim_message_activity_bottom_layout=0x7f090b49;
	public static final int nim_message_input_child_layout=0x7f090b4a;
	public static final int nim_message_item_bar_audio_content=0x7f090b4b;
	public static final int nim_message_item_bar_audio_destory=0x7f090b4c;
	public static final int nim_message_item_bar_audio_layout=0x7f090b4d;
	public static final int nim_message_item_bar_image=0x7f090b4e;
	public static final int nim_message_item_bar_image_content_layout=0x7f090b4f;
	public static final int nim_message_item_bar_image_destory=0x7f090b50;
	public static final int nim_message_item_bar_image_destory_img=0x7f090b51;
	public static final int nim_message_item_bar_image_destory_layout=0x7f090b52;
	public static final int nim_message_item_bar_image_look=0x7f090b53;
	public static final int nim_message_item_bar_image_look_img=0x7f090b54;
	public static final int nim_message_item_bar_left_time=0x7f090b55;
	public static final int nim_message_item_bar_right_time=0x7f090b56;
	public static final int nim_message_item_bar_text_body=0x7f090b57;
	public static final int nim_message_item_bar_text_destory=0x7f090b58;
	public static final int nim_message_item_bar_text_layout=0x7f090b59;
	public static final int nim_message_item_bottom_body=0x7f090b5a;
	public static final int nim_message_item_text_body=0x7f090b5b;
	public static final int nim_message_item_text_from=0x7f090b5c;
	public static final int nim_message_item_text_from_body=0x7f090b5d;
	public static final int nim_message_voice_record=0x7f090b5e;
	/**
	 * 0x7f090b5f (2131299167) is skipped between nim_message_voice_record and noState.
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
	public static final int north=0x7f090b7b;
	public static final int notification_background=0x7f090b7c;
	public static final int notification_main_column=0x7f090b7d;
	public static final int notification_main_column_container=0x7f090b7e;
	public static final int notify_barrage_container=0x7f090b7f;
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
	/**
	 * parent is a blank final. The static block sets it to 2131299235 = 2131296256 + 2979 =
	 * 0x7f090ba3, which falls between parallax (0x7f090ba2) and parentPanel (0x7f090ba4).
	 */
	public static final int parent;
	public static final int parentPanel=0x7f090ba4;
	public static final int parentRelative=0x7f090ba5;
	/**
	 * parent_layout gets 2131299238 = 0x7f090ba6 from the static block, between parentRelative
	 * (0x7f090ba5) and parent_matrix (0x7f090ba7).
	 */
	public static final int parent_layout;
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
	 * 0x7f090bb8 is skipped between pay_title_layout and percent.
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
	 * The five rank blank finals get 2131299406 to 2131299410 from the static block, that is
	 * 0x7f090c4e to 0x7f090c52. They sit between radio (0x7f090c4d) and rankingnum (0x7f090c53).
	 */
	public static final int rank_list;
	public static final int rank_my_appface;
	public static final int rank_my_layout;
	public static final int rank_my_rank;
	public static final int rank_my_value;
	public static final int rankingnum=0x7f090c53;
	/**
	 * 0x7f090c54 is skipped between rankingnum and re_area_code.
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
	 * 0x7f090c82 is skipped between recording_id and rectangles.
	 */
	public static final int rectangles=0x7f090c83;
	public static final int recyclerView=0x7f090c84;
	public static final int recycler_view=0x7f090c85;
	public static final int recyclerview=0x7f090c86;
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
	/**
	 * 0x7f090cb7 is 2131299511, the last hex literal. The decimal run after it starts at
	 * 2131299512 = 0x7f090cb8.
	 */
	public static final int room_box_time=0x7f090cb7;

    // View resource ID constants, from the room_ prefixed names through the sweet_circle_ names.
    public static final int room_car_count_down_layout = 2131299512;
    public static final int room_car_count_down_text = 2131299513;
    public static final int room_car_svga_image = 2131299514;
    public static final int room_castle_photo1 = 2131299515;
    public static final int room_castle_photo2 = 2131299516;
    public static final int room_end_live_back = 2131299517;
    public static final int room_end_live_bean = 2131299518;
    public static final int room_end_live_bean_tips = 2131299519;
    public static final int room_end_live_empty = 2131299520;
    public static final int room_end_live_fans = 2131299521;
    public static final int room_end_live_gift_list = 2131299522;
    public static final int room_end_live_kefu = 2131299523;
    public static final int room_end_live_num = 2131299524;
    public static final int room_end_live_pay_num = 2131299525;
    public static final int room_end_live_silver_bean = 2131299526;
    public static final int room_end_live_time = 2131299527;
    public static final int room_floating_window = 2131299528;
    public static final int room_floating_window_close = 2131299529;
    public static final int room_floating_window_player_view = 2131299530;
    public static final int room_floating_window_radio_appface = 2131299531;
    public static final int room_floating_window_radio_bg = 2131299532;
    public static final int room_gift_matrix_view = 2131299533;
    public static final int room_gift_monkey_view = 2131299534;
    public static final int room_gift_mp4 = 2131299535;
    public static final int room_gift_num = 2131299536;
    public static final int room_gift_num_effect = 2131299537;
    public static final int room_gift_parent = 2131299538;
    public static final int room_gift_svga_image = 2131299539;
    public static final int room_gift_webp = 2131299540;
    public static final int room_heart_layout = 2131299541;
    public static final int room_in_honor_bg = 2131299542;
    public static final int room_in_honor_img = 2131299543;
    public static final int room_in_honor_nickname = 2131299544;
    public static final int room_in_honor_parent = 2131299545;
    public static final int room_in_honor_royal_msg = 2131299546;
    public static final int room_in_honor_tips = 2131299547;
    public static final int room_in_layout = 2131299548;
    public static final int room_in_level = 2131299549;
    public static final int room_in_level_layout = 2131299550;
    public static final int room_in_level_nickname = 2131299551;
    public static final int room_in_level_parent = 2131299552;
    public static final int room_in_level_royal_msg = 2131299553;
    public static final int room_in_level_text = 2131299554;
    public static final int room_in_nickname = 2131299555;
    public static final int room_in_noble_layout = 2131299556;
    public static final int room_in_rank_img = 2131299557;
    public static final int room_in_rank_layout = 2131299558;
    public static final int room_in_rank_nickname = 2131299559;
    public static final int room_in_rank_parent = 2131299560;
    public static final int room_in_rank_playout = 2131299561;
    public static final int room_in_rank_tips = 2131299562;
    public static final int room_in_royal_msg = 2131299563;
    public static final int room_level_up_tips_content = 2131299564;
    public static final int room_level_up_tips_content_layout = 2131299565;
    public static final int room_level_up_tips_layout = 2131299566;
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
     * room_manage_list is assigned 2131299576 in the static block, between room_main_viewpager and
     * room_marquee_noble_layout.
     */
    public static final int room_manage_list;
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
     * room_more_list, room_msg_item_manager_tag and room_msg_item_text take 2131299604 to
     * 2131299606.
     */
    public static final int room_more_list;
    public static final int room_msg_item_manager_tag;
    public static final int room_msg_item_text;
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
     * room_setting_list and room_setting_title are 2131299685 and 2131299686.
     */
    public static final int room_setting_list;
    public static final int room_setting_title;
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
    /**
     * room_user_layout is 2131299700. The literal room_user_m takes 2131299701, and the following
     * four blank finals take 2131299702 to 2131299705.
     */
    public static final int room_user_layout;
    public static final int room_user_m = 2131299701;
    public static final int room_user_num;
    public static final int room_user_num_layout;
    public static final int room_user_photo;
    public static final int room_user_score;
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
     * scale (2131299734) is distinct from the uppercase Scale (0x7f09001b).
     */
    public static final int scale = 2131299734;
    public static final int scale_scroll_wheel = 2131299735;
    public static final int screen = 2131299736;
    /**
     * 2131299737 is skipped between screen and scrollIndicatorDown.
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
     * 2131299847 is skipped between size_layout and skipped.
     */
    public static final int skipped = 2131299848;
    public static final int slide = 2131299849;
    public static final int small_close = 2131299850;
    public static final int small_id = 2131299851;
    /**
     * smart_refresh_layout and smooth_input_layout are set to 2131299852 and 2131299853.
     */
    public static final int smart_refresh_layout;
    public static final int smooth_input_layout;
    public static final int snackbar_action = 2131299854;
    public static final int snackbar_text = 2131299855;
    /**
     * 2131299856 and 2131299857 are skipped between snackbar_text and software.
     */
    public static final int software = 2131299858;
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
    /**
     * The three span_tag fields are blank finals worth 2131299875 to 2131299877.
     */
    public static final int span_tag_mystery;
    public static final int span_tag_nickname;
    public static final int span_tag_uid;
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
    /**
     * status_bar_diver is set to 2131299907 in the static block.
     */
    public static final int status_bar_diver;
    public static final int status_bar_latest_event_content = 2131299908;
    public static final int sticker_desc_label = 2131299909;
    public static final int sticker_thumb_image = 2131299910;
    public static final int stop = 2131299911;
    public static final int stretch = 2131299912;
    public static final int strokeRipple = 2131299913;
    public static final int submenuarrow = 2131299914;
    public static final int submit_area = 2131299915;
    /**
     * 2131299916 is skipped between submit_area and surface_container.
     */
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


    /**
     * The blank lines above do not break the sequence: 2131299933 follows
     * sweet_circle_list_item_follow's 2131299932.
     */
    public static final int sweet_circle_list_item_gift = 2131299933;
    public static final int sweet_circle_list_item_gift_num = 2131299934;
    public static final int sweet_circle_list_item_honor = 2131299935;
    public static final int sweet_circle_list_item_image_img1 = 2131299936;
    public static final int sweet_circle_list_item_image_img2 = 2131299937;
    public static final int sweet_circle_list_item_image_img3 = 2131299938;
    public static final int sweet_circle_list_item_image_img4 = 2131299939;
    public static final int sweet_circle_list_item_image_img5 = 2131299940;
    public static final int sweet_circle_list_item_image_img6 = 2131299941;
    public static final int sweet_circle_list_item_image_img7 = 2131299942;
    public static final int sweet_circle_list_item_image_img8 = 2131299943;
    public static final int sweet_circle_list_item_image_img9 = 2131299944;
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
    public static final int sweet_circle_list_item_view_num = 2131299967;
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
     * 2131300021 is skipped between text2 and textMessageLayout.
     */
    public static final int textMessageLayout = 2131300022;
    public static final int textPlus = 2131300023;
    public static final int textSpacerNoButtons = 2131300024;
    public static final int textSpacerNoTitle = 2131300025;
    /**
     * 2131300026 and 2131300027 are skipped before textView.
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
     * title_end_layout is a blank final worth 2131300059.
     */
    public static final int title_end_layout;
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
     * 2131300072 is skipped between toast_content_main and tolive_audio.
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
    /**
     * top_title_layout is set to 2131300107 in the static block.
     */
    public static final int top_title_layout;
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
     * 2131300139 and 2131300140 are skipped before transition_current_scene.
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
     * 2131300180 is skipped between tv_sign and tv_touser_info.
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
     * up (2131300195) is not the uppercase Up (0x7f09001f).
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
     * user_head_img is a blank final, assigned 2131300210.
     */
    public static final int user_head_img;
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
     * vertical_view_pager_voice_room is assigned 2131300243, before videoIcon at 2131300244.
     */
    public static final int vertical_view_pager_voice_room;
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
    /**
     * 2131300292 through 2131300294 are skipped before view_index_tag.
     */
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
    /**
     * view_placeholder gets 2131300305 from the static block.
     */
    public static final int view_placeholder;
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
     * The three view_stub fields take 2131300320 to 2131300322.
     */
    public static final int view_stub_im_effect_layout;
    public static final int view_stub_im_end_layout;
    public static final int view_stub_voice_room_create;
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
     * 2131300340 and 2131300341 are skipped before viewstub_im_gift_layout.
     */
    public static final int viewstub_im_gift_layout = 2131300342;
    public static final int vip_left_name = 2131300343;
    public static final int visible = 2131300344;
    public static final int visible_removing_fragment_view_tag = 2131300345;
    /**
     * The fifteen blank finals from voice_big_gift_panel to voice_room_appface take 2131300346
     * through 2131300360 in order, following visible_removing_fragment_view_tag (2131300345).
     */
    public static final int voice_big_gift_panel;
    public static final int voice_big_red_bag_view_panel;
    public static final int voice_create_back;
    public static final int voice_create_title;
    public static final int voice_create_title_text;
    public static final int voice_gift_layout1;
    public static final int voice_gift_layout2;
    public static final int voice_gift_layout3;
    public static final int voice_gift_layout4;
    public static final int voice_gift_layout5;
    public static final int voice_gift_win_layout;
    public static final int voice_notice_back;
    public static final int voice_notice_title;
    public static final int voice_notice_title_text;
    public static final int voice_room_appface;

    // View id constants. Fields without an initializer get their values in the static block.
    public static final int voice_room_btm_chat;
    /**
     * The run of blank finals continues from voice_room_btm_chat at 2131300361.
     */
    public static final int voice_room_btm_chat_tips;
    public static final int voice_room_btm_gift;
    public static final int voice_room_btm_menu;
    public static final int voice_room_btm_seat_mic;
    public static final int voice_room_btm_seat_up;
    public static final int voice_room_charm_layout;
    public static final int voice_room_charm_num;
    public static final int voice_room_collect_btn;
    public static final int voice_room_collect_num;
    public static final int voice_room_exit_btn;
    public static final int voice_room_family_up_marquee_view;
    /**
     * voice_room_input_btm keeps the literal 2131300373 between blank finals worth 2131300372 and
     * 2131300374. So the static block skips that value and goes from family_up_marquee_view to
     * input_edittext.
     */
    public static final int voice_room_input_btm = 2131300373;
    public static final int voice_room_input_edittext;
    public static final int voice_room_input_layout;
    public static final int voice_room_input_send_btn;
    public static final int voice_room_input_top;
    public static final int voice_room_main_bg;
    public static final int voice_room_main_live;
    public static final int voice_room_main_viewpager;
    public static final int voice_room_noble_btn;
    public static final int voice_room_notice;
    public static final int voice_room_notice_bottom_layout;
    public static final int voice_room_notice_bubble;
    public static final int voice_room_notice_cancel;
    public static final int voice_room_notice_edit;
    public static final int voice_room_notice_update;
    public static final int voice_room_people_size;
    public static final int voice_room_seat1;
    public static final int voice_room_seat2;
    public static final int voice_room_seat3;
    public static final int voice_room_seat4;
    public static final int voice_room_seat5;
    public static final int voice_room_seat6;
    public static final int voice_room_seat7;
    public static final int voice_room_seat8;
    public static final int voice_room_seat_appface;
    public static final int voice_room_seat_apply;
    public static final int voice_room_seat_ban_layout;
    public static final int voice_room_seat_head_effect;
    public static final int voice_room_seat_host;
    public static final int voice_room_seat_host_icon;
    public static final int voice_room_seat_manage;
    public static final int voice_room_seat_mic_status;
    public static final int voice_room_seat_score_icon;
    public static final int voice_room_seat_score_layout;
    public static final int voice_room_seat_score_num;
    public static final int voice_room_seat_seat;
    /**
     * voice_room_seat_seat_layout keeps the literal 2131300409, between seat_seat (2131300408) and
     * seat_title (2131300410) from the static block.
     */
    public static final int voice_room_seat_seat_layout = 2131300409;
    public static final int voice_room_seat_title;
    public static final int voice_room_seat_wave;
    public static final int voice_room_title;
    /**
     * voice_room_title_layout holds 2131300413, between voice_room_title (2131300412) and
     * voice_room_user_layout (2131300414).
     */
    public static final int voice_room_title_layout = 2131300413;
    public static final int voice_room_user_layout;
    public static final int voice_single_gift_age;
    public static final int voice_single_gift_appface;
    public static final int voice_single_gift_at;
    public static final int voice_single_gift_attention;
    public static final int voice_single_gift_attention_icon;
    public static final int voice_single_gift_attention_text;
    public static final int voice_single_gift_bg;
    public static final int voice_single_gift_chat;
    public static final int voice_single_gift_family_appface;
    public static final int voice_single_gift_family_layout;
    public static final int voice_single_gift_family_nickname;
    public static final int voice_single_gift_family_prestige;
    /**
     * family_prestige_icon keeps the literal 2131300427, between family_prestige (2131300426) and
     * family_type (2131300428).
     */
    public static final int voice_single_gift_family_prestige_icon = 2131300427;
    public static final int voice_single_gift_family_type;
    public static final int voice_single_gift_family_view_num;
    /**
     * family_view_num_icon is the literal 2131300430, after family_view_num (2131300429) and
     * before honor (2131300431).
     */
    public static final int voice_single_gift_family_view_num_icon = 2131300430;
    public static final int voice_single_gift_honor;
    public static final int voice_single_gift_honor_layout;
    public static final int voice_single_gift_info;
    public static final int voice_single_gift_more;
    public static final int voice_single_gift_nickname;
    public static final int voice_single_gift_noble_medal;
    /**
     * volume_progressbar returns to literals at 2131300437, one past
     * voice_single_gift_noble_medal's 2131300436 from the static block.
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
    public static final int west = 2131300447;
    public static final int wheel_surf_item1 = 2131300448;
    public static final int wheel_surf_item10 = 2131300449;
    public static final int wheel_surf_item11 = 2131300450;
    public static final int wheel_surf_item12 = 2131300451;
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
     * 2131300480 = 2131296256 + 4224 = 0x7f091080 is the highest value in the class. The low half
     * stays below 0x10000, so the 0x7f09 high half still holds.
     */
    public static final int zero_corner_chip = 2131300480;

    static {
        // Runs once, when the class is initialized, and gives every blank final its only value in
        // declaration order. Java fails to compile if any blank static final is left unassigned or
        // assigned twice, so adding a field without a literal needs a line here. Reading a
        // literal-valued field from elsewhere does not start class initialization, because javac
        // inlines it, but reading any field assigned here does.
        activity_voice_create_create = 2131296575;
        activity_voice_create_img = 2131296576;
        activity_voice_create_name = 2131296577;
        activity_voice_create_private_choice = 2131296578;
        activity_voice_create_private_content = 2131296579;
        activity_voice_create_private_title = 2131296581;
        activity_voice_create_public_choice = 2131296582;
        activity_voice_create_public_content = 2131296583;
        activity_voice_create_public_title = 2131296584;
        chat_effect_enter_room_car = 2131296815;
        chat_effect_enter_room_level = 2131296816;
        chat_effect_enter_room_noble = 2131296817;
        chat_effect_enter_room_normal = 2131296818;
        chat_effect_float_screen = 2131296819;
        // close_btn is the only blank final between the chat_effect group and the dialog_gift
        // group, which is why it stands alone here.
        close_btn = 2131296868;
        dialog_gift_container = 2131297039;
        dialog_gift_container_ext = 2131297040;
        dialog_gift_gold_num = 2131297041;
        dialog_gift_num = 2131297048;
        dialog_gift_num_title = 2131297049;
        dialog_gift_point = 2131297051;
        dialog_gift_silver_num = 2131297053;
        dialog_gift_viewpager = 2131297059;
        dialog_seat_manage_apply = 2131297315;
        dialog_seat_manage_apply_type = 2131297316;
        dialog_seat_manage_apply_type_layout = 2131297317;
        dialog_seat_manage_empty = 2131297318;
        dialog_seat_manage_manager = 2131297319;
        dialog_seat_manage_recyclerview = 2131297320;
        dialog_voice_multi_gift_all_voice = 2131297415;
        dialog_voice_multi_gift_people_list = 2131297416;
        dialog_voice_room_apply_list = 2131297418;
        dialog_voice_room_apply_list_btn = 2131297419;
        dialog_voice_room_apply_list_empty = 2131297420;
        dialog_voice_room_apply_list_title = 2131297421;
        dialog_voice_room_dressup_has = 2131297423;
        dialog_voice_room_dressup_ok = 2131297424;
        dialog_voice_room_dressup_recyclerview = 2131297426;
        dialog_voice_room_dressup_store = 2131297427;
        dialog_voice_room_info_apply = 2131297428;
        dialog_voice_room_info_btn_layout = 2131297429;
        dialog_voice_room_info_collect = 2131297430;
        dialog_voice_room_info_content = 2131297431;
        dialog_voice_room_info_cover = 2131297432;
        dialog_voice_room_info_id = 2131297433;
        dialog_voice_room_info_manager_list = 2131297434;
        dialog_voice_room_info_name = 2131297435;
        dialog_voice_room_info_notice = 2131297436;
        dialog_voice_room_noble = 2131297437;
        dialog_voice_room_noble_recyclerview = 2131297438;
        dialog_voice_room_noble_zuoxi = 2131297439;
        dialog_voice_room_normal = 2131297440;
        end_back = 2131297556;
        // end_cover is 2131297557. end_time_num jumps to 2131297562 just below because three
        // R.id-copied fields sit between them by name.
        end_cover = 2131297557;
        end_follow_num = 2131297558;
        end_time_num = 2131297562;
        end_title = 2131297563;
        end_view_num = 2131297564;
        event_banner_iv = 2131297567;
        event_banner_layout = 2131297568;
        event_banner_other_iv = 2131297569;
        event_banner_other_layout = 2131297570;
        event_banner_other_tv = 2131297571;
        exit_btn = 2131297573;
        float_btn = 2131297888;
        float_screen_appface = 2131297889;
        float_screen_icon = 2131297890;
        float_screen_layout = 2131297891;
        float_screen_parent = 2131297892;
        float_screen_text = 2131297893;
        float_view_close = 2131297894;
        float_view_cover = 2131297895;
        follow_btn = 2131297907;
        item_appface = 2131298314;
        item_dressup_bg_icon = 2131298343;
        item_dressup_bg_select = 2131298344;
        item_head_effect = 2131298446;
        item_honor_layout = 2131298451;
        item_icon = 2131298453;
        item_layout = 2131298456;
        item_level = 2131298457;
        item_mult_gift_voice_user_appface = 2131298484;
        item_mult_gift_voice_user_auth = 2131298485;
        item_nickname = 2131298490;
        item_rank = 2131298519;
        item_rank_icon = 2131298520;
        item_seat_tag = 2131298529;
        item_select = 2131298530;
        item_title = 2131298535;
        item_value = 2131298544;
        item_voice_noble_age = 2131298554;
        item_voice_noble_appface = 2131298555;
        item_voice_noble_level = 2131298556;
        item_voice_noble_nickname = 2131298557;
        item_voice_noble_noble = 2131298558;
        item_voice_noble_tag = 2131298559;
        item_voice_seat_apply_age = 2131298560;
        item_voice_seat_apply_agree = 2131298561;
        item_voice_seat_apply_appface = 2131298562;
        item_voice_seat_apply_ignore = 2131298563;
        item_voice_seat_apply_level = 2131298564;
        item_voice_seat_apply_nickname = 2131298565;
        item_voice_seat_manager_age = 2131298567;
        item_voice_seat_manager_appface = 2131298568;
        item_voice_seat_manager_bao = 2131298569;
        item_voice_seat_manager_host = 2131298570;
        item_voice_seat_manager_level = 2131298571;
        item_voice_seat_manager_mute = 2131298572;
        item_voice_seat_manager_nickname = 2131298573;
        item_voice_seat_manager_seat = 2131298575;
        live_edit_notice = 2131298668;
        live_edit_notice_bt = 2131298669;
        live_edit_notice_num = 2131298670;
        live_voice_room_banner = 2131298789;
        live_voice_room_content_top_layout = 2131298790;
        live_voice_room_layer_chat = 2131298791;
        live_voice_room_view_stub_gift = 2131298792;
        manage_item_appface = 2131298816;
        manage_item_host_icon = 2131298817;
        manage_item_level = 2131298818;
        manage_item_nameplate = 2131298819;
        manage_item_nameplate_img = 2131298820;
        manage_item_nameplate_t = 2131298821;
        manage_item_nickname = 2131298822;
        manage_item_option = 2131298823;
        manage_item_sex = 2131298824;
        manager_item_appface = 2131298826;
        manager_item_nickname = 2131298827;
        manager_item_tag = 2131298828;
        menu_item_icon = 2131298857;
        menu_item_title = 2131298858;
        // parent and parent_layout differ by three (2131299235, 2131299238) because parentPanel,
        // parentRelative and their literal neighbours take the values in between.
        parent = 2131299235;
        parent_layout = 2131299238;
        rank_list = 2131299406;
        rank_my_appface = 2131299407;
        rank_my_layout = 2131299408;
        rank_my_rank = 2131299409;
        rank_my_value = 2131299410;
        room_manage_list = 2131299576;
        room_more_list = 2131299604;
        room_msg_item_manager_tag = 2131299605;
        room_msg_item_text = 2131299606;
        room_setting_list = 2131299685;
        room_setting_title = 2131299686;
        room_user_layout = 2131299700;
        room_user_num = 2131299702;
        room_user_num_layout = 2131299703;
        room_user_photo = 2131299704;
        room_user_score = 2131299705;
        smart_refresh_layout = 2131299852;
        smooth_input_layout = 2131299853;
        span_tag_mystery = 2131299875;
        span_tag_nickname = 2131299876;
        span_tag_uid = 2131299877;
        status_bar_diver = 2131299907;
        title_end_layout = 2131300059;
        top_title_layout = 2131300107;
        user_head_img = 2131300210;
        vertical_view_pager_voice_room = 2131300243;
        view_placeholder = 2131300305;
        view_stub_im_effect_layout = 2131300320;
        view_stub_im_end_layout = 2131300321;
        view_stub_voice_room_create = 2131300322;
        voice_big_gift_panel = 2131300346;
        voice_big_red_bag_view_panel = 2131300347;
        voice_create_back = 2131300348;
        voice_create_title = 2131300349;
        voice_create_title_text = 2131300350;
        voice_gift_layout1 = 2131300351;
        voice_gift_layout2 = 2131300352;
        voice_gift_layout3 = 2131300353;
        voice_gift_layout4 = 2131300354;
        voice_gift_layout5 = 2131300355;
        voice_gift_win_layout = 2131300356;
        voice_notice_back = 2131300357;
        voice_notice_title = 2131300358;
        voice_notice_title_text = 2131300359;
        voice_room_appface = 2131300360;
        // The voice_room_btm group continues straight on from voice_room_appface at 2131300360.
        voice_room_btm_chat = 2131300361;
        voice_room_btm_chat_tips = 2131300362;
        voice_room_btm_gift = 2131300363;
        voice_room_btm_menu = 2131300364;
        voice_room_btm_seat_mic = 2131300365;
        voice_room_btm_seat_up = 2131300366;
        voice_room_charm_layout = 2131300367;
        voice_room_charm_num = 2131300368;
        voice_room_collect_btn = 2131300369;
        voice_room_collect_num = 2131300370;
        voice_room_exit_btn = 2131300371;
        voice_room_family_up_marquee_view = 2131300372;
        // input_edittext is 2131300374, not 2131300373, because voice_room_input_btm keeps
        // 2131300373 as a literal.
        voice_room_input_edittext = 2131300374;
        voice_room_input_layout = 2131300375;
        voice_room_input_send_btn = 2131300376;
        voice_room_input_top = 2131300377;
        voice_room_main_bg = 2131300378;
        voice_room_main_live = 2131300379;
        voice_room_main_viewpager = 2131300380;
        voice_room_noble_btn = 2131300381;
        voice_room_notice = 2131300382;
        voice_room_notice_bottom_layout = 2131300383;
        voice_room_notice_bubble = 2131300384;
        voice_room_notice_cancel = 2131300385;
        voice_room_notice_edit = 2131300386;
        voice_room_notice_update = 2131300387;
        voice_room_people_size = 2131300388;
        voice_room_seat1 = 2131300389;
        voice_room_seat2 = 2131300390;
        voice_room_seat3 = 2131300391;
        voice_room_seat4 = 2131300392;
        voice_room_seat5 = 2131300393;
        voice_room_seat6 = 2131300394;
        voice_room_seat7 = 2131300395;
        voice_room_seat8 = 2131300396;
        voice_room_seat_appface = 2131300397;
        voice_room_seat_apply = 2131300398;
        voice_room_seat_ban_layout = 2131300399;
        voice_room_seat_head_effect = 2131300400;
        voice_room_seat_host = 2131300401;
        voice_room_seat_host_icon = 2131300402;
        voice_room_seat_manage = 2131300403;
        voice_room_seat_mic_status = 2131300404;
        voice_room_seat_score_icon = 2131300405;
        voice_room_seat_score_layout = 2131300406;
        voice_room_seat_score_num = 2131300407;
        voice_room_seat_seat = 2131300408;
        // seat_title is 2131300410, skipping 2131300409, which the literal
        // voice_room_seat_seat_layout holds.
        voice_room_seat_title = 2131300410;
        voice_room_seat_wave = 2131300411;
        voice_room_title = 2131300412;
        // voice_room_user_layout is 2131300414, since voice_room_title_layout keeps 2131300413 as
        // a literal.
        voice_room_user_layout = 2131300414;
        voice_single_gift_age = 2131300415;
        voice_single_gift_appface = 2131300416;
        voice_single_gift_at = 2131300417;
        voice_single_gift_attention = 2131300418;
        voice_single_gift_attention_icon = 2131300419;
        voice_single_gift_attention_text = 2131300420;
        voice_single_gift_bg = 2131300421;
        voice_single_gift_chat = 2131300422;
        voice_single_gift_family_appface = 2131300423;
        voice_single_gift_family_layout = 2131300424;
        voice_single_gift_family_nickname = 2131300425;
        voice_single_gift_family_prestige = 2131300426;
        // family_type is 2131300428, skipping 2131300427 held by the literal family_prestige_icon.
        voice_single_gift_family_type = 2131300428;
        voice_single_gift_family_view_num = 2131300429;
        // honor is 2131300431, skipping 2131300430 held by the literal family_view_num_icon.
        voice_single_gift_honor = 2131300431;
        voice_single_gift_honor_layout = 2131300432;
        voice_single_gift_info = 2131300433;
        voice_single_gift_more = 2131300434;
        voice_single_gift_nickname = 2131300435;
        // 2131300436 is the last value assigned here. The literal volume_progressbar continues at
        // 2131300437.
        voice_single_gift_noble_medal = 2131300436;
    }
}
