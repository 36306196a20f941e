package com.beltetix.quyouchat;

/**
 * Each value is a view identifier. All values shown are distinct, so a lookup by one of them never
 * matches a view that was given another. Fields are listed in string order of their names, and the
 * assigned values rise in that same order, with uppercase names sorting before lowercase ones.
 */
public final class ViewIds {
    /**
     * A static final int with a constant initializer is a compile-time constant, so Java copies
     * its value into every class that reads it. Changing a value here has no effect on those
     * classes until they are recompiled. It also means these fields can be used as switch case
     * labels.
     */
    public static final int Backward = 2131296259;
    public static final int BaseQuickAdapter_databinding_support = 2131296260;
    public static final int BaseQuickAdapter_dragging_support;
    public static final int BaseQuickAdapter_swiping_support;
    public static final int BaseQuickAdapter_viewholder_support;
    /**
     * The values are not contiguous, so an id cannot be worked out from a field's position. For
     * example, Down is 2131296265 and FILL is 2131296266, but FixedBehind is 2131296268; no field
     * shown here has 2131296267.
     */
    public static final int Down = 2131296265;
    public static final int FILL = 2131296266;
    public static final int FixedBehind = 2131296268;
    public static final int FixedFront = 2131296269;
    public static final int Forward = 2131296270;
    public static final int Left = 2131296271;
    public static final int MatchLayout = 2131296273;
    public static final int None = 2131296275;
    public static final int Right = 2131296276;
    public static final int STROKE = 2131296281;
    public static final int Scale = 2131296283;
    public static final int Translate = 2131296286;
    public static final int Up = 2131296287;
    public static final int accessibility_action_clickable_span = 2131296289;
    /**
     * The 32 custom action ids, suffixes 0 to 31, take the unbroken range 2131296290 to
     * 2131296321. Because names sort as strings, the suffix is not an offset from action_0. For
     * example, action_0 + 2 gives 2131296292, which is action_10, not action_2.
     */
    public static final int accessibility_custom_action_0 = 2131296290;
    public static final int accessibility_custom_action_1 = 2131296291;
    /**
     * Suffixes 10 to 19 sort between 1 and 2, so action_10 (2131296292) follows action_1
     * (2131296291). Look up each id by its field name; do not compute it from the suffix.
     */
    public static final int accessibility_custom_action_10 = 2131296292;
    public static final int accessibility_custom_action_11 = 2131296293;
    public static final int accessibility_custom_action_12 = 2131296294;
    public static final int accessibility_custom_action_13 = 2131296295;
    public static final int accessibility_custom_action_14 = 2131296296;
    public static final int accessibility_custom_action_15 = 2131296297;
    public static final int accessibility_custom_action_16 = 2131296298;
    public static final int accessibility_custom_action_17 = 2131296299;
    public static final int accessibility_custom_action_18 = 2131296300;
    public static final int accessibility_custom_action_19 = 2131296301;
    /**
     * action_2 is 2131296302, twelve above action_0, because all of 10 to 19 sort ahead of it.
     */
    public static final int accessibility_custom_action_2 = 2131296302;
    public static final int accessibility_custom_action_20 = 2131296303;
    public static final int accessibility_custom_action_21 = 2131296304;
    public static final int accessibility_custom_action_22 = 2131296305;
    public static final int accessibility_custom_action_23 = 2131296306;
    public static final int accessibility_custom_action_24 = 2131296307;
    public static final int accessibility_custom_action_25 = 2131296308;
    public static final int accessibility_custom_action_26 = 2131296309;
    public static final int accessibility_custom_action_27 = 2131296310;
    public static final int accessibility_custom_action_28 = 2131296311;
    public static final int accessibility_custom_action_29 = 2131296312;
    /**
     * action_3 is 2131296313. It comes only after action_20 to action_29, which take 2131296303 to
     * 2131296312.
     */
    public static final int accessibility_custom_action_3 = 2131296313;
    public static final int accessibility_custom_action_30 = 2131296314;
    public static final int accessibility_custom_action_31 = 2131296315;
    /**
     * action_4 to action_9 follow action_31 and run 2131296316 to 2131296321. That closes the
     * 32-value range.
     */
    public static final int accessibility_custom_action_4 = 2131296316;
    public static final int accessibility_custom_action_5 = 2131296317;
    public static final int accessibility_custom_action_6 = 2131296318;
    public static final int accessibility_custom_action_7 = 2131296319;
    public static final int accessibility_custom_action_8 = 2131296320;
    public static final int accessibility_custom_action_9 = 2131296321;
    public static final int account_logout_btn;
    public static final int action = 2131296323;
    public static final int action0 = 2131296324;
    public static final int action_bar = 2131296328;
    public static final int action_bar_activity_content = 2131296329;
    public static final int action_bar_container = 2131296330;
    public static final int action_bar_right_clickable_textview;
    public static final int action_bar_root = 2131296332;
    public static final int action_bar_spinner = 2131296333;
    public static final int action_bar_subtitle = 2131296334;
    public static final int action_bar_title = 2131296335;
    public static final int action_container = 2131296336;
    public static final int action_context_bar = 2131296337;
    public static final int action_divider = 2131296338;
    public static final int action_image = 2131296339;
    public static final int action_menu_divider = 2131296340;
    public static final int action_menu_presenter = 2131296341;
    public static final int action_mode_bar = 2131296342;
    public static final int action_mode_bar_stub = 2131296343;
    public static final int action_mode_close_button = 2131296344;
    public static final int action_text = 2131296345;
    public static final int actions = 2131296346;
    public static final int actionsLayout;
    public static final int actions_page_indicator;
    public static final int activity_about_app_code_conduct;
    public static final int activity_about_app_privacy_policy;
    public static final int activity_about_app_user_privacy;
    public static final int activity_about_app_user_title;
    public static final int activity_account;
    public static final int activity_account_logout;
    public static final int activity_account_logout_btn;
    public static final int activity_account_logout_get_code;
    public static final int activity_account_logout_input;
    public static final int activity_account_logout_title;
    public static final int activity_account_safety_logo;
    public static final int activity_account_safety_text;
    public static final int activity_all_detail_content_viewpager;
    public static final int activity_all_detail_title_layout;
    public static final int activity_appface_auth_btn;
    public static final int activity_appface_auth_cancel_btn;
    public static final int activity_appface_auth_update_appface_btn;
    public static final int activity_areacode_icon = 2131296366;
    public static final int activity_areacode_index_view;
    public static final int activity_areacode_input;
    public static final int activity_areacode_recycler_view;
    public static final int activity_areacode_search_recycler_view;
    public static final int activity_attention_btn_ok;
    public static final int activity_attention_recycler;
    public static final int activity_attention_tv_skip;
    public static final int activity_attention_tv_tips = 2131296374;
    public static final int activity_attention_tv_welcome = 2131296375;
    public static final int activity_basic_userinfo_ubikv_birthday;
    public static final int activity_basic_userinfo_ubikv_body_weight;
    public static final int activity_basic_userinfo_ubikv_emotion;
    public static final int activity_basic_userinfo_ubikv_height;
    public static final int activity_basic_userinfo_ubikv_income;
    public static final int activity_basic_userinfo_ubikv_intro;
    public static final int activity_basic_userinfo_ubikv_intro_info;
    public static final int activity_basic_userinfo_ubikv_name;
    public static final int activity_basic_userinfo_ubikv_occupation;
    public static final int activity_basic_userinfo_voice_layout;
    public static final int activity_certification_info;
    public static final int activity_chooser_view_content = 2131296387;
    public static final int activity_edit_picture_item_add_view;
    public static final int activity_edit_picture_item_icon;
    public static final int activity_forget_iv_layout_clear;
    public static final int activity_fragment_container;
    public static final int activity_girl_video_match_beauty;
    public static final int activity_girl_video_match_chatnum;
    public static final int activity_girl_video_match_help;
    public static final int activity_girl_video_match_online;
    public static final int activity_girl_video_match_preview_parent;
    public static final int activity_girl_video_match_start;
    public static final int activity_girl_video_match_start_close;
    public static final int activity_girl_video_match_start_tips;
    public static final int activity_girl_video_match_start_title;
    public static final int activity_girl_video_match_tips;
    public static final int activity_girl_video_match_users;
    public static final int activity_girl_video_match_window;
    public static final int activity_greet_quick_my_list;
    public static final int activity_greet_quick_recommend_list;
    public static final int activity_home_page_video;
    public static final int activity_home_page_video_plus;
    public static final int activity_home_page_video_tips;
    public static final int activity_local_webview;
    public static final int activity_login_by_phone_btn_area_code;
    public static final int activity_login_by_phone_change_user;
    public static final int activity_login_by_phone_commit;
    public static final int activity_login_by_phone_et_input_code;
    public static final int activity_login_by_phone_et_input_phone;
    public static final int activity_login_by_phone_iv_clear;
    public static final int activity_login_by_phone_iv_layout_clear;
    public static final int activity_login_by_phone_tv_area_code;
    public static final int activity_login_by_phone_tv_code_tips;
    public static final int activity_login_by_user_btn_area_code;
    public static final int activity_login_by_user_commit;
    public static final int activity_login_by_user_et_input_code;
    public static final int activity_login_by_user_et_input_phone;
    public static final int activity_login_by_user_forget_pwd;
    public static final int activity_login_by_user_iv_clear;
    public static final int activity_login_by_user_iv_clear_layout;
    public static final int activity_login_by_user_iv_look;
    public static final int activity_login_by_user_iv_look_layout;
    public static final int activity_login_by_user_register;
    public static final int activity_login_by_user_tv_area_code;
    public static final int activity_login_checkout_network;
    public static final int activity_login_permission;
    public static final int activity_login_permission_layout;
    public static final int activity_login_reg_iv_layout_clear;
    public static final int activity_mall_back_view;
    public static final int activity_mall_svga_image;
    public static final int activity_master_live_data;
    public static final int activity_master_live_end_head;
    public static final int activity_master_live_end_nickname;
    public static final int activity_master_live_end_time;
    public static final int activity_minor_lock_set_pwd_codeLayout;
    public static final int activity_minor_lock_set_pwd_help;
    public static final int activity_minor_lock_set_pwd_tips;
    public static final int activity_minor_lock_set_pwd_title;
    public static final int activity_noble_dress_up_bg;
    public static final int activity_noble_dress_up_bg_line;
    public static final int activity_noble_dress_up_bg_tv;
    public static final int activity_noble_dress_up_bubble;
    public static final int activity_noble_dress_up_bubble_line;
    public static final int activity_noble_dress_up_bubble_tv;
    public static final int activity_noble_dress_up_recyclerview;
    public static final int activity_official_assistant_help;
    public static final int activity_official_assistant_recyclerview;
    public static final int activity_password_change;
    public static final int activity_pay_banner;
    public static final int activity_pay_btn_pay;
    public static final int activity_pay_list;
    public static final int activity_pay_title = 2131296471;
    public static final int activity_pay_type_list;
    public static final int activity_recommend_fate_close;
    public static final int activity_recommend_fate_recyclerview;
    public static final int activity_recommend_fate_say_hi;
    public static final int activity_recommend_fate_title = 2131296476;
    public static final int activity_recommend_fragment_container;
    public static final int activity_reg_tv_title;
    public static final int activity_send_many_content;
    public static final int activity_send_many_parent;
    public static final int activity_send_many_title;
    public static final int activity_send_many_title_parent;
    public static final int activity_stranger_msg_empty_layout;
    public static final int activity_stranger_msg_list_view;
    public static final int activity_update_nickname_et_nickname;
    public static final int activity_user_info_choice_num;
    public static final int activity_user_info_choice_recycler;
    public static final int activity_userinfo_age;
    public static final int activity_userinfo_appface_auth;
    public static final int activity_userinfo_auth_play_img;
    public static final int activity_userinfo_back_btn;
    public static final int activity_userinfo_back_icon;
    public static final int activity_userinfo_bottom_menu;
    public static final int activity_userinfo_bottom_title;
    public static final int activity_userinfo_bottom_viewpager;
    public static final int activity_userinfo_distance;
    public static final int activity_userinfo_edit_appface;
    public static final int activity_userinfo_edit_appface_score;
    public static final int activity_userinfo_edit_appface_tips;
    public static final int activity_userinfo_edit_btn;
    public static final int activity_userinfo_edit_icon;
    public static final int activity_userinfo_edit_icon_tips;
    public static final int activity_userinfo_edit_pictures;
    public static final int activity_userinfo_edit_userinfo_tips;
    public static final int activity_userinfo_empty_layout;
    public static final int activity_userinfo_empty_parent;
    public static final int activity_userinfo_empty_text;
    public static final int activity_userinfo_food;
    public static final int activity_userinfo_forbidden_layout;
    public static final int activity_userinfo_honor;
    public static final int activity_userinfo_level_icon;
    public static final int activity_userinfo_level_value;
    public static final int activity_userinfo_living;
    public static final int activity_userinfo_living_anim;
    public static final int activity_userinfo_living_oval = 2131296515;
    public static final int activity_userinfo_more_btn;
    public static final int activity_userinfo_more_icon;
    public static final int activity_userinfo_music;
    public static final int activity_userinfo_my_tag;
    public static final int activity_userinfo_nickname;
    public static final int activity_userinfo_noble;
    public static final int activity_userinfo_parent;
    public static final int activity_userinfo_picture_point;
    public static final int activity_userinfo_sport;
    public static final int activity_userinfo_sweet_btn;
    public static final int activity_userinfo_sweet_circle_recyclerview;
    public static final int activity_userinfo_time;
    public static final int activity_userinfo_title_menu;
    public static final int activity_userinfo_title_text;
    public static final int activity_userinfo_to_im;
    public static final int activity_userinfo_to_im_av;
    public static final int activity_userinfo_to_im_av_icon = 2131296532;
    public static final int activity_userinfo_to_im_av_text;
    public static final int activity_userinfo_to_say_hi;
    public static final int activity_userinfo_to_say_hi_before;
    public static final int activity_userinfo_top_layout = 2131296536;
    public static final int activity_userinfo_video_tips;
    public static final int activity_userinfo_video_tips_close;
    public static final int activity_userinfo_viewpager;
    public static final int activity_userinfo_voice1 = 2131296540;
    public static final int activity_userinfo_voice_anim;
    public static final int activity_userinfo_voice_layout;
    public static final int activity_userinfo_voice_play_time;
    public static final int activity_userinfo_voice_progress;
    public static final int activity_userinfo_voice_show_layout;
    public static final int activity_userinfo_voice_status;
    public static final int activity_userinfo_voice_time;
    public static final int activity_userinfo_voice_title;
    public static final int activity_verify_appface;
    public static final int activity_verify_appface_redbagtips;
    public static final int activity_verify_realname;
    public static final int activity_video_length_tips;
    public static final int activity_video_select_length;
    public static final int activity_video_show_empty_parent;
    public static final int activity_video_show_empty_text;
    public static final int activity_video_show_record_beauty = 2131296556;
    public static final int activity_video_show_record_btn = 2131296557;
    public static final int activity_video_show_record_delete = 2131296558;
    public static final int activity_video_show_record_ok = 2131296559;
    public static final int activity_video_show_record_preview = 2131296560;
    public static final int activity_video_show_record_progress = 2131296561;
    public static final int activity_video_show_record_time = 2131296562;
    public static final int activity_video_show_record_upload = 2131296563;
    public static final int activity_video_show_recycler_view;
    public static final int activity_video_touch_view;
    public static final int activity_video_trim_back;
    public static final int activity_video_trim_frame_list;
    public static final int activity_video_trim_hand_left;
    public static final int activity_video_trim_hand_right;
    public static final int activity_video_trim_line_bottom;
    public static final int activity_video_trim_line_progress;
    public static final int activity_video_trim_line_top;
    public static final int activity_video_trim_ok;
    public static final int activity_video_trim_player_start;
    public static final int activity_voice_show_bottom_btn_layout;
    public static final int activity_voice_show_bottom_left_btn;
    public static final int activity_voice_show_bottom_left_img;
    public static final int activity_voice_show_bottom_left_text;
    public static final int activity_voice_show_bottom_record_btn;
    public static final int activity_voice_show_bottom_record_tips;
    public static final int activity_voice_show_bottom_right_btn;
    public static final int activity_voice_show_bottom_right_img;
    public static final int activity_voice_show_bottom_right_text;
    public static final int activity_voice_show_content_change;
    public static final int activity_voice_show_content_layout;
    public static final int activity_voice_show_content_left;
    public static final int activity_voice_show_content_length;
    public static final int activity_voice_show_content_right;
    public static final int activity_voice_show_text_tips;
    public static final int activity_webview;
    /**
     * The three ad ids are consecutive, 2131296601 to 2131296603. Still, rely on the names and not
     * on that spacing, since the values are not contiguous across the class as a whole.
     */
    public static final int ad_full_id = 2131296601;
    public static final int ad_small_id = 2131296602;
    public static final int ad_time = 2131296603;
    public static final int add = 2131296604;
    public static final int agora_avchat_audio_chatting;
    public static final int agora_avchat_audio_layout;
    public static final int agora_avchat_audio_send_gift;
    public static final int agora_avchat_audio_wait_appface;
    public static final int agora_avchat_audio_wait_layout;
    public static final int agora_avchat_audio_wait_nickname;
    public static final int agora_avchat_audio_wait_tip;
    public static final int agora_avchat_bottom_cancel;
    public static final int agora_avchat_bottom_cancel_btn;
    public static final int agora_avchat_bottom_cancel_text;
    public static final int agora_avchat_bottom_cancel_tips;
    public static final int agora_avchat_bottom_receive;
    public static final int agora_avchat_bottom_receive_btn;
    public static final int agora_avchat_bottom_receive_cancel;
    public static final int agora_avchat_bottom_receive_tips;
    public static final int agora_avchat_btn_hangup;
    public static final int agora_avchat_calling_report;
    public static final int agora_avchat_calling_time_tips;
    public static final int agora_avchat_calling_top_follow;
    public static final int agora_avchat_calling_top_layout;
    public static final int agora_avchat_calling_top_nickname;
    public static final int agora_avchat_calling_top_photo;
    public static final int agora_avchat_calling_top_time;
    public static final int agora_avchat_cover;
    public static final int agora_avchat_float_window_audio_layout;
    public static final int agora_avchat_float_window_audio_time;
    public static final int agora_avchat_float_window_video_camera_layout;
    public static final int agora_avchat_float_window_video_view;
    public static final int agora_avchat_mask_tips;
    public static final int agora_avchat_seqing_tips;
    public static final int agora_avchat_tv_tips;
    public static final int agora_avchat_video_camera;
    public static final int agora_avchat_video_chatting;
    public static final int agora_avchat_video_large_cover;
    public static final int agora_avchat_video_large_view;
    public static final int agora_avchat_video_layout;
    public static final int agora_avchat_video_red_bag_rain_view;
    public static final int agora_avchat_video_send_gift;
    public static final int agora_avchat_video_small_container;
    public static final int agora_avchat_video_small_cover;
    public static final int agora_avchat_video_wait_appface;
    public static final int agora_avchat_video_wait_layout;
    public static final int agora_avchat_video_wait_nickname;
    public static final int agora_avchat_video_wait_tip;
    public static final int agora_chat_audio_hangup;
    public static final int agora_chat_audio_huati;
    public static final int agora_chat_audio_mic;
    public static final int agora_chat_audio_mic_icon;
    public static final int agora_chat_audio_smaller;
    public static final int agora_chat_audio_ysq;
    public static final int agora_chat_audio_ysq_icon;
    public static final int agora_chat_video_beauty;
    public static final int agora_chat_video_close_camera;
    public static final int agora_chat_video_close_camera_img;
    public static final int agora_chat_video_hangup;
    public static final int agora_chat_video_huati;
    public static final int agora_chat_video_mask;
    public static final int agora_chat_video_smaller;
    public static final int agreement_btn1;
    public static final int agreement_btn2;
    public static final int alertTitle = 2131296665;
    public static final int all_detail_item_cash;
    public static final int all_detail_item_msg;
    public static final int all_detail_item_record_time;
    public static final int all_detail_item_value;
    public static final int allsize_textview = 2131296673;
    public static final int always = 2131296674;
    public static final int animation_iv;
    public static final int animation_num;
    public static final int answerEditText;
    public static final int answer_item_content = 2131296680;
    public static final int answer_item_icon = 2131296681;
    public static final int answer_item_title = 2131296682;
    public static final int answernumber;
    public static final int answertitel;
    public static final int app_video_brightness = 2131296687;
    public static final int app_video_brightness_box = 2131296688;
    public static final int app_video_brightness_icon = 2131296689;
    public static final int appface_auth_result_appface;
    public static final int appface_auth_result_icon;
    public static final int appface_auth_result_man_btn;
    public static final int appface_auth_result_tips;
    public static final int appface_auth_result_title;
    public static final int appface_auth_result_update_btn;
    public static final int appface_auth_result_video_img;
    public static final int appface_view;
    public static final int apply = 2131296698;
    public static final int appsize_textview = 2131296699;
    public static final int area_code_item_code;
    public static final int area_code_item_name;
    public static final int area_code_text;
    public static final int area_code_view;
    public static final int async = 2131296706;
    public static final int auto = 2131296707;
    public static final int automatic = 2131296711;
    public static final int avchat_huati_item_text;
    public static final int avchat_judge_item_layout;
    public static final int avchat_judge_item_text;
    public static final int avchat_video_report_item_icon;
    public static final int avchat_video_report_item_text;
    /**
     * back, back_tiny and back_to_main are separate ids with separate values. Passing one where
     * another is meant finds a different view or none at all.
     */
    public static final int back = 2131296717;
    public static final int back_btn;
    public static final int back_tiny = 2131296719;
    public static final int back_to_main = 2131296720;
    /**
     * Java names are case-sensitive, so backward (2131296721) and Backward (2131296259) are two
     * fields with two values. Choosing the wrong capitalisation compiles without error but refers
     * to a different view.
     */
    public static final int backward = 2131296721;
    public static final int banner = 2131296722;
    public static final int bar_tips_dialog_btn = 2131296723;
    public static final int bar_tips_dialog_text1 = 2131296724;
    public static final int bar_tips_dialog_text2 = 2131296725;
    public static final int bar_watch_image;
    public static final int bar_watch_long_click_layout;
    public static final int bar_watch_long_click_time;
    public static final int bar_watch_progress;
    public static final int bar_watch_progress_layout;
    public static final int bar_watch_progress_time;
    public static final int baseline = 2131296733;
    public static final int basic_user_info_red_bag_tips;
    public static final int beauty_face_recyclerview = 2131296735;
    public static final int beauty_filter_item_img = 2131296736;
    public static final int beauty_filter_item_name = 2131296737;
    public static final int beauty_filter_item_parent = 2131296738;
    public static final int beauty_filter_item_top = 2131296739;
    public static final int beauty_lvjing;
    public static final int beauty_meiyan;
}
