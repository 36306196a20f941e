package app.ui.ids;

// View ID constants.
public final class ViewIds {
    /**
     * Every constant here is a public static final int with a constant initializer, so the
     * compiler copies its value into each class that reads it. Changing a value here does not
     * reach already-compiled callers until they are rebuilt too. The values also work as switch
     * case labels. A switch over two constants that share a value fails to compile on a duplicate
     * label, so each value must stay distinct. All shown values start with 0x7f09 and differ only
     * in the low 16 bits. They rise strictly from top to bottom.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * Values follow the ASCII order of the names, not dictionary order. Upper-case letters sort
     * before lower-case ones, so "BOTTOM_START" (0x7f090002) comes before "Backward" (0x7f090003),
     * because 'O' (0x4f) is less than 'a' (0x61).
     */
    public static final int Backward = 0x7f090003;
    public static final int BaseQuickAdapter_databinding_support = 0x7f090004;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090005;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090006;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;
    /**
     * The values skip 0x7f090008, so nothing may assume that neighbouring names hold consecutive
     * ids. Here Down is 0x7f090009 while the entry above it is 0x7f090007.
     */
    public static final int Down = 0x7f090009;
    public static final int FILL = 0x7f09000a;
    public static final int FixedBehind = 0x7f09000c;
    public static final int FixedFront = 0x7f09000d;
    public static final int Forward = 0x7f09000e;
    public static final int Left = 0x7f09000f;
    public static final int MatchLayout = 0x7f090011;
    public static final int NO_DEBUG = 0x7f090012;
    public static final int None = 0x7f090013;
    public static final int Right = 0x7f090014;
    public static final int SHOW_ALL = 0x7f090016;
    public static final int SHOW_PATH = 0x7f090017;
    public static final int SHOW_PROGRESS = 0x7f090018;
    public static final int STROKE = 0x7f090019;
    public static final int Scale = 0x7f09001b;
    public static final int TOP_END = 0x7f09001c;
    public static final int TOP_START = 0x7f09001d;
    public static final int Translate = 0x7f09001e;
    public static final int Up = 0x7f09001f;
    /**
     * All capitalised names end at Up (0x7f09001f) before the first lower-case name, because 'U'
     * (0x55) sorts below 'a' (0x61). A new capitalised name would therefore belong in the block
     * above, not among these lower-case entries.
     */
    public static final int accelerate = 0x7f090020;
    public static final int accessibility_action_clickable_span = 0x7f090021;
    /**
     * The numeric suffixes sort as text, not as numbers. After _0 (0x7f090022) comes _1
     * (0x7f090023) and then _10 to _19 (0x7f090024 to 0x7f09002d). Only after those comes _2
     * (0x7f09002e). A suffix therefore cannot be turned into an id by adding it to _0's value: _2
     * is 0x7f09002e, not 0x7f090024.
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
     * _2 (0x7f09002e) is larger than _19 (0x7f09002d), and _20 to _29 follow it. _3 (0x7f090039)
     * then sits after _29 (0x7f090038), and _30 and _31 come after _3.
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
     * _4 through _9 close the group at 0x7f090041. Code that walks these ids in numeric order
     * visits the suffixes as 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9.
     */
    public static final int accessibility_custom_action_4 = 0x7f09003c;
    public static final int accessibility_custom_action_5 = 0x7f09003d;
    public static final int accessibility_custom_action_6 = 0x7f09003e;
    public static final int accessibility_custom_action_7 = 0x7f09003f;
    public static final int accessibility_custom_action_8 = 0x7f090040;
    public static final int accessibility_custom_action_9 = 0x7f090041;
    public static final int account_logout_btn = 0x7f090042;
    /**
     * The order action, action0, actionDown, actionDownUp, actionUp, action_bar follows the
     * character codes '0' (0x30) < 'D' (0x44) < 'U' (0x55) < '_' (0x5f) < 'b' (0x62). A shorter
     * name that is a prefix of a longer one always sorts first.
     */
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
    /**
     * From here to 0x7f090158 every name begins with "activity_", all in the same ASCII order.
     * Names that share a longer prefix therefore hold a run of adjacent values, such as the
     * login_by_phone entries at 0x7f0900a8 to 0x7f0900b0.
     */
    public static final int activity_about_app_code_conduct = 0x7f09005d;
    public static final int activity_about_app_privacy_policy = 0x7f09005e;
    public static final int activity_about_app_user_privacy = 0x7f09005f;
    public static final int activity_about_app_user_title = 0x7f090060;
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
     * The values jump from 0x7f090085 to 0x7f090094, skipping fourteen values. The gap shows that
     * no step here relies on ids being dense, so new entries cannot be numbered by counting lines.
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
    /**
     * The capital 'L' in this name still sorts by character code. 'c' sorts below 'h', so the name
     * sits before activity_minor_lock_set_pwd_help.
     */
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
    /**
     * "voice1" sorts ahead of "voice_anim" because '1' (0x31) is less than '_' (0x5f). A digit
     * suffix joined straight onto a name lands before any underscore continuation of the same
     * name.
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
    public static final int activity_voice_create_create;
    public static final int activity_voice_create_img;
    public static final int activity_voice_create_name;
    public static final int activity_voice_create_private_choice;
    public static final int activity_voice_create_private_content;
    public static final int activity_voice_create_private_group = 0x7f090144;
    public static final int activity_voice_create_private_title;
    public static final int activity_voice_create_public_choice;
    public static final int activity_voice_create_public_content;
    public static final int activity_voice_create_public_title;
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
    /**
     * "ad_" entries come after every "activity_" entry because 'd' (0x64) is greater than 'c'
     * (0x63) in the second character. ad_full_id at 0x7f090159 directly follows activity_webview
     * at 0x7f090158.
     */
    public static final int ad_full_id = 0x7f090159;
    public static final int ad_small_id = 0x7f09015a;
    public static final int ad_time = 0x7f09015b;
    public static final int add = 0x7f09015c;
    /**
     * The agora_avchat entries take the run 0x7f09015d to 0x7f090180 with no gaps. They end the
     * shown range at the highest value here, 0x7f090180, so any value above it is not yet taken in
     * this list.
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
    public static final int agora_avchat_video_layout = 0x7f090180;
}
