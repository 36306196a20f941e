package com.beltetix.quyouchat;

/**
 * View id constants.
 */
public final class ViewIds {
    /**
     * Fields are declared in case-sensitive ASCII order of their names, not in plain alphabetical
     * order. Every initialized field in this class also has a larger value than any initialized
     * field above it. Put a new field at its sorted position so both orders stay true.
     */
    public static final int dialog_signin_item_day2;
    public static final int dialog_signin_item_day3;
    public static final int dialog_signin_item_day4;
    public static final int dialog_signin_item_day5;
    public static final int dialog_signin_item_day6;
    public static final int dialog_signin_item_day7;
    public static final int dialog_signin_item_gold_num1;
    public static final int dialog_signin_item_gold_num2;
    public static final int dialog_signin_item_gold_num3;
    public static final int dialog_signin_item_gold_num4;
    public static final int dialog_signin_item_gold_num5;
    public static final int dialog_signin_item_gold_num6;
    public static final int dialog_signin_item_gold_num7;
    public static final int dialog_signin_item_icon1;
    public static final int dialog_signin_item_icon2;
    public static final int dialog_signin_item_icon3;
    public static final int dialog_signin_item_icon4;
    public static final int dialog_signin_item_icon5;
    public static final int dialog_signin_item_icon6;
    public static final int dialog_signin_item_icon7;
    public static final int dialog_signin_item_layout1;
    public static final int dialog_signin_item_layout2;
    public static final int dialog_signin_item_layout3;
    public static final int dialog_signin_item_layout4;
    public static final int dialog_signin_item_layout5;
    public static final int dialog_signin_item_layout6;
    public static final int dialog_signin_item_layout7;
    /**
     * This field has a constant initializer, so it is a compile-time constant. The compiler copies
     * 2131297356 into every class that uses it, which means changing the value here has no effect
     * on those classes until they are recompiled.
     */
    public static final int dialog_signin_layout = 2131297356;
    public static final int dialog_standard_btn_ok;
    public static final int dialog_standard_iv_close;
    public static final int dialog_standard_iv_title;
    public static final int dialog_standard_layout_customize;
    public static final int dialog_standard_tips_content_four_checkout;
    public static final int dialog_standard_tips_content_four_content;
    public static final int dialog_standard_tips_content_four_title;
    public static final int dialog_standard_tips_content_one_content;
    public static final int dialog_standard_tips_content_one_title;
    public static final int dialog_standard_tips_content_three_get;
    public static final int dialog_standard_tips_content_three_input;
    public static final int dialog_standard_tips_content_three_title;
    public static final int dialog_standard_tips_content_two_checkout;
    public static final int dialog_standard_tips_content_two_title;
    public static final int dialog_standard_tv_tips;
    public static final int dialog_sweet_circle_item_options_delete;
    public static final int dialog_sweet_circle_item_options_noun;
    public static final int dialog_sweet_circle_item_options_report;
    public static final int dialog_sweet_circle_recommend_content;
    public static final int dialog_sweet_circle_report_ok_btn;
    public static final int dialog_sweet_circle_report_recyclerview;
    public static final int dialog_task_reward_open;
    public static final int dialog_task_reward_open_layout;
    public static final int dialog_task_reward_open_reward;
    /**
     * This value is 25 above dialog_signin_layout (2131297381 - 2131297356). The sorted order
     * between the two fields still holds.
     */
    public static final int dialog_task_reward_open_reward_line = 2131297381;
    public static final int dialog_task_reward_open_reward_ok;
    public static final int dialog_task_reward_open_reward_receive;
    public static final int dialog_task_reward_open_reward_tips;
    public static final int dialog_task_reward_open_reward_unit;
    public static final int dialog_task_reward_open_titles;
    public static final int dialog_task_reward_redbag_layout;
    public static final int dialog_task_reward_tips;
    public static final int dialog_tips_content_content;
    public static final int dialog_tips_content_title;
    public static final int dialog_top_img;
    public static final int dialog_top_title;
    public static final int dialog_universal_any;
    public static final int dialog_universal_confirm;
    public static final int dialog_universal_edit;
    public static final int dialog_universal_edit_num;
    public static final int dialog_universal_tips;
    public static final int dialog_universal_title;
    public static final int dialog_universal_view;
    public static final int dialog_update_download_backrun_button;
    public static final int dialog_update_download_bottom;
    public static final int dialog_update_download_bottom_line;
    public static final int dialog_update_download_cancel_button;
    public static final int dialog_update_download_progress;
    public static final int dialog_update_download_progress_text;
    public static final int dialog_user_no;
    public static final int dialog_user_webview;
    public static final int dialog_user_yes;
    public static final int dialog_video_show_options_report_btn;
    public static final int dialog_video_show_options_share_btn;
    /**
     * The two tips fields hold consecutive values, 2131297413 and 2131297414. Inserting a new
     * initialized name between them would need a value between the two, and no integer fits.
     */
    public static final int dialog_video_show_tips1 = 2131297413;
    public static final int dialog_video_show_tips2 = 2131297414;
    public static final int dialog_week_top1_content;
    public static final int dialog_week_top1_content_btn;
    public static final int dialog_week_top1_content_close;
    public static final int dialog_week_top1_title;
    public static final int dialog_wheel_surf_award_bottom_tips;
    public static final int dialog_wheel_surf_award_btn;
    public static final int dialog_wheel_surf_award_icon;
    public static final int dialog_wheel_surf_award_item_icon;
    public static final int dialog_wheel_surf_award_item_name;
    public static final int dialog_wheel_surf_award_item_tips;
    public static final int dialog_wheel_surf_award_line;
    public static final int dialog_wheel_surf_award_list;
    public static final int dialog_wheel_surf_award_name;
    public static final int dialog_wheel_surf_award_num;
    public static final int dialog_wheel_surf_award_one_layout;
    public static final int dialog_wheel_surf_award_tips;
    public static final int dialog_wheel_surf_award_title;
    public static final int dialog_wheel_surf_bao_help;
    public static final int dialog_wheel_surf_bao_max;
    public static final int dialog_wheel_surf_bao_seekbar;
    public static final int dialog_wheel_surf_coin_num;
    public static final int dialog_wheel_surf_panel;
    public static final int dialog_wheel_surf_panel_btn;
    public static final int dialog_wheel_surf_price;
    public static final int dialog_wheel_surf_recharge;
    public static final int dialog_wheel_surf_rule;
    public static final int dialog_wheel_surf_tips;
    public static final int dialog_wheel_surf_type1;
    public static final int dialog_wheel_surf_type2;
    public static final int dialog_wheel_surf_type3;
    public static final int dialog_wheel_surf_type_tips;
    /**
     * The value 2131297474 is larger than dialog_video_show_tips2's 2131297414. The ascending
     * order across the initialized fields still holds.
     */
    public static final int disableHome = 2131297474;
    /**
     * The three discrete_ticks fields take the consecutive values 2131297478, 2131297479 and
     * 2131297480, in the same order as their names.
     */
    public static final int discrete_ticks = 2131297478;
    public static final int discrete_ticks_texts = 2131297479;
    public static final int discrete_ticks_texts_ends = 2131297480;
    public static final int diver_left;
    public static final int diver_right;
    public static final int divider = 2131297484;
    /**
     * These camelCase names come before download_info_progress because 'P' (0x50) sorts before '_'
     * (0x5F) in ASCII.
     */
    public static final int downloadProgressBackground;
    public static final int downloadProgressForeground;
    public static final int downloadProgressText;
    public static final int download_info_progress = 2131297488;
    public static final int duration_image_tip = 2131297498;
    public static final int duration_progressbar = 2131297499;
    public static final int easy_alert_dialog_edit_text;
    public static final int easy_alert_dialog_layout;
    public static final int easy_chat_back;
    public static final int easy_chat_default_layout;
    public static final int easy_chat_ear_icon;
    public static final int easy_chat_filter_all;
    public static final int easy_chat_filter_cancel;
    public static final int easy_chat_filter_friends;
    public static final int easy_chat_filter_stranger;
    public static final int easy_chat_list;
    public static final int easy_chat_message_content;
    public static final int easy_chat_right_filter;
    public static final int easy_chat_right_more;
    public static final int easy_chat_tips_window;
    public static final int easy_chat_title;
    public static final int easy_chat_user_item_layout;
    public static final int easy_chat_user_item_photo;
    public static final int easy_chat_user_item_unread_num;
    public static final int easy_dialog_btn_divide_view;
    public static final int easy_dialog_list_view;
    public static final int easy_dialog_message_2;
    public static final int easy_dialog_message_text_view;
    public static final int easy_dialog_negative_btn;
    public static final int easy_dialog_positive_btn;
    public static final int easy_dialog_title_button;
    public static final int easy_dialog_title_text_view;
    public static final int easy_dialog_title_view;
    public static final int easy_edit_dialog_root;
    public static final int easy_progress_bar = 2131297532;
    public static final int easy_progress_dialog_message;
    /**
     * editSendLayout and the fields after it come before edit_album_red_bag_tips because 'S' sorts
     * before '_'.
     */
    public static final int editSendLayout;
    public static final int editSendTipsLayout;
    public static final int editTextMessage;
    public static final int edit_album_red_bag_tips;
    public static final int edit_query = 2131297538;
    public static final int edit_text_length;
    public static final int editmenu = 2131297540;
    public static final int edittexbottom = 2131297541;
    public static final int edittextop = 2131297542;
    public static final int emoticon_picker_layout;
    public static final int emoticon_picker_view;
    public static final int emotion_face = 2131297546;
    public static final int emptyBg;
    public static final int empty_layout_btn;
    public static final int empty_layout_icon;
    public static final int empty_layout_text;
    public static final int empty_layout_text_title;
    public static final int emptylayout;
    public static final int enable_service_text = 2131297553;
    public static final int end = 2131297554;
    public static final int end_padder = 2131297559;
    public static final int event_banner_iv;
    public static final int event_banner_layout;
    public static final int event_banner_other_iv;
    public static final int event_banner_other_layout;
    public static final int event_banner_other_tv;
    public static final int expand_activities_button = 2131297574;
    public static final int expanded_menu = 2131297575;
    public static final int family_message_input_layout = 2131297758;
    public static final int fate_meet_call;
    public static final int fate_meet_cards;
    /**
     * The eight names from fill to filled take the eight consecutive values 2131297837 to
     * 2131297844. fill_horizontal comes after fillStart because '_' sorts after 'S', and filled
     * comes after fill_vertical because 'l' sorts after '_'.
     */
    public static final int fill = 2131297837;
    public static final int fillCenter = 2131297838;
    public static final int fillEnd = 2131297839;
    public static final int fillRipple = 2131297840;
    public static final int fillStart = 2131297841;
    public static final int fill_horizontal = 2131297842;
    public static final int fill_vertical = 2131297843;
    public static final int filled = 2131297844;
    public static final int find_hall_top_banner_view;
    public static final int find_recommend_user_action;
    public static final int find_recommend_user_action_icon;
    public static final int find_recommend_user_action_text;
    public static final int find_recommend_user_auth;
    public static final int find_recommend_user_info;
    public static final int find_recommend_user_interest1;
    public static final int find_recommend_user_interest2;
    public static final int find_recommend_user_interest3;
    public static final int find_recommend_user_interest_parent;
    public static final int find_recommend_user_intro;
    public static final int find_recommend_user_level;
    public static final int find_recommend_user_live_animview = 2131297857;
    public static final int find_recommend_user_live_layout;
    public static final int find_recommend_user_new_user;
    public static final int find_recommend_user_nickname;
    public static final int find_recommend_user_noble;
    public static final int find_recommend_user_online;
    public static final int find_recommend_user_photo;
    public static final int find_recommend_user_photo1;
    public static final int find_recommend_user_photo2;
    public static final int find_recommend_user_photo3;
    public static final int find_recommend_user_photo_layout = 2131297867;
    public static final int find_recommend_user_photo_parent;
    public static final int find_recommend_user_voice_anim = 2131297869;
    public static final int find_recommend_user_voice_layout;
    public static final int find_recommend_user_voice_show_layout;
    public static final int find_recommend_user_voice_show_length;
    public static final int find_recommend_user_voice_time;
    public static final int finish_view;
    public static final int first_image = 2131297875;
    /**
     * fitBottomStart through fitXY take the values 2131297876 to 2131297881, skipping 2131297880.
     * No field in this class holds that value.
     */
    public static final int fitBottomStart = 2131297876;
    public static final int fitCenter = 2131297877;
    public static final int fitEnd = 2131297878;
    public static final int fitStart = 2131297879;
    /**
     * fitXY comes after fitStart because 'X' sorts after 'S'. Its value, 2131297881, is still
     * larger than fitStart's 2131297879.
     */
    public static final int fitXY = 2131297881;
    public static final int five_img = 2131297882;
    public static final int fixed = 2131297883;
    public static final int flex_end = 2131297884;
    public static final int flex_start = 2131297885;
    public static final int fliter_group = 2131297887;
    public static final int focusCrop = 2131297897;
    public static final int folder_list = 2131297898;
    public static final int follow_and_fans_item_age;
    public static final int follow_and_fans_item_level;
    public static final int follow_and_fans_item_nickname;
    public static final int follow_and_fans_item_portrait;
    public static final int follow_and_fans_item_sign;
    public static final int follow_and_fans_item_state;
    public static final int follow_and_fans_line_view;
    public static final int follow_and_fans_match_list_vp;
    public static final int follow_list_honor;
    public static final int follow_recommend_list_item_btn;
    public static final int follow_recommend_list_item_btn2;
    public static final int follow_recommend_list_item_car;
    public static final int follow_recommend_list_item_img;
    public static final int follow_recommend_list_item_nickname;
    public static final int follow_recommend_list_item_pk;
    public static final int follow_recommend_list_item_pos;
    public static final int follow_recommend_list_item_red_bag;
    public static final int follow_recommend_list_item_tag;
    public static final int follow_recommend_list_item_view_num;
    public static final int follow_recommend_list_item_wheelsurf;
    public static final int forever = 2131297920;
    public static final int forget_pwd;
    public static final int forget_pwd_btn;
    public static final int forget_pwd_layout = 2131297923;
    public static final int forget_pwd_phone;
    public static final int forget_pwd_phone_layout;
    public static final int forget_pwd_top = 2131297926;
    public static final int forget_pwd_two;
    public static final int forget_pwd_verification_code;
    public static final int forget_pwd_verification_code_layout;
    public static final int forget_pwd_verification_code_tips;
    public static final int forget_pwd_verification_code_tips_time;
    public static final int forward = 2131297932;
    public static final int four_honor_layout;
    public static final int four_img = 2131297934;
    public static final int fourcouponlinbottom = 2131297935;
    public static final int fourmenu;
    public static final int fourusercouponnumber;
    public static final int fourusergouponlevle;
    public static final int fourusergouponname;
    public static final int fourusergouponvip;
    public static final int fragment_container_view_tag = 2131297941;
    public static final int fragment_home_find_headerviewpager;
    public static final int fragment_home_find_real_certification_layout;
    public static final int fragment_home_find_top_panel;
    public static final int fragment_home_match_boy_layout = 2131297945;
    public static final int fragment_home_match_girl_layout = 2131297946;
    public static final int fragment_home_msg_no_net_tips;
    public static final int fragment_msg_close_empty_layout;
    public static final int fragment_msg_close_search_empty_layout;
    public static final int fragment_msg_close_search_result_layout;
    public static final int fragment_msg_close_search_result_list;
    public static final int fragment_msg_msg_list;
    public static final int fragment_msg_root;
    public static final int fragment_msg_search_cancel;
    public static final int fragment_msg_search_clear;
    public static final int fragment_msg_search_et;
    public static final int fragment_msg_search_layout = 2131297957;
    public static final int fragment_msg_search_right_layout = 2131297958;
    public static final int fragment_msg_search_sort;
    public static final int fragment_msg_sort_all;
    public static final int fragment_msg_sort_not_read;
    public static final int fragment_msg_sort_not_read_layout;
    public static final int fragment_msg_sort_not_read_num;
    public static final int fragment_msg_sort_read;
    public static final int fragment_msg_top = 2131297965;
    public static final int fragment_send_many_layout;
    public static final int fragment_send_many_num;
    public static final int fragment_userinfo_basic_intro;
    public static final int fragment_userinfo_basic_userinfo;
    public static final int fragment_userinfo_data_family;
    public static final int fragment_userinfo_data_family_title;
    public static final int fragment_userinfo_data_features;
    public static final int fragment_userinfo_data_features_title;
    public static final int fragment_userinfo_data_hobby_title;
    public static final int fragment_userinfo_data_honor;
    public static final int fragment_userinfo_data_honor_layout;
    public static final int fragment_userinfo_data_recycler_hobby_food;
    public static final int fragment_userinfo_data_recycler_hobby_motion;
    public static final int fragment_userinfo_data_recycler_hobby_music;
    public static final int fragment_voice_child_home_recyclerview;
    public static final int friend_list_item_ageeee;
    public static final int friend_list_item_checkbox;
    public static final int friend_list_item_grade;
    public static final int friend_list_item_icon;
    public static final int friend_list_item_nickname;
    public static final int friend_list_item_qingmidu;
    public static final int friend_list_item_sign;
    public static final int friend_menu;
    public static final int full_id = 2131297991;
    public static final int fullscreen = 2131297992;
    public static final int getui_big_defaultView = 2131297993;
    public static final int getui_big_imageView_headsup = 2131297994;
    public static final int getui_big_notification_date = 2131297995;
    public static final int getui_big_notification_icon = 2131297996;
    public static final int getui_headsup_banner = 2131297997;
    public static final int getui_icon_headsup = 2131297998;
    /**
     * getui_notification_L_icon comes before getui_notification_date because the uppercase 'L'
     * sorts before the lowercase 'd'.
     */
    public static final int getui_notification_L_icon = 2131297999;
    public static final int getui_notification_date = 2131298000;
    public static final int getui_notification_icon = 2131298001;
    public static final int getui_time_headsup = 2131298002;
    public static final int getui_title_headsup = 2131298003;
    public static final int ghost_view = 2131298004;
    public static final int ghost_view_holder = 2131298005;
    /**
     * giftIv comes before gift_anim because 'I' sorts before '_'.
     */
    public static final int giftIv;
    public static final int gift_anim;
    public static final int gift_batter_layout;
    public static final int gift_conn_num;
    public static final int gift_conn_progress_layout;
    public static final int gift_content = 2131298011;
    public static final int gift_energy;
    public static final int gift_img;
    public static final int gift_name;
    public static final int gift_parent;
    public static final int gift_radar;
    /**
     * The order is by string, not by number, which is why gift_select_num10 sits between num1 and
     * num2. A new num11 would go between num10 and num2.
     */
    public static final int gift_select_num1;
    public static final int gift_select_num10;
    public static final int gift_select_num2;
    public static final int gift_select_num3;
    public static final int gift_select_num4;
    public static final int gift_select_num5;
    public static final int gift_select_num6;
    public static final int gift_select_num7;
    public static final int gift_select_num8;
    public static final int gift_select_num9;
    public static final int gift_select_num_item_bg;
    public static final int gift_select_num_item_num;
    public static final int gift_select_num_item_tips;
    public static final int gift_select_num_layout;
    public static final int gift_send;
    public static final int gift_send_conn_img;
    public static final int gift_send_progress;
    public static final int gift_tag;
    public static final int gift_tips = 2131298035;
    public static final int gift_tips1_iv;
    public static final int gift_tips2_tv_images;
    public static final int gift_tips2_tv_layout;
    public static final int gift_tips_tv_marquee;
    public static final int gift_win_content;
    public static final int gift_win_ico;
    public static final int gift_win_layout;
    public static final int gift_win_light;
    public static final int gift_win_photo;
    public static final int girl_video_match_float_window_close;
    public static final int girl_video_match_float_window_parent;
    /**
     * glide_custom_view_target_tag (2131298047) and goit_btn (2131298049) are two apart, and
     * go_to_hall sits between them with no initializer.
     */
    public static final int glide_custom_view_target_tag = 2131298047;
    public static final int go_to_hall;
    public static final int goit_btn = 2131298049;
    public static final int gold_detail_balance;
    public static final int gold_detail_content;
    public static final int gold_detail_date;
    public static final int gone = 2131298053;
    public static final int greed_recording_anim_view;
    public static final int greed_recording_container;
    public static final int greed_recording_layout;
    public static final int greed_recording_tip;
    public static final int greenSeekBar = 2131298060;
    public static final int greenToolTip = 2131298061;
    public static final int greet_add_btn;
    public static final int greet_add_content_layout;
    public static final int greet_add_empty_view;
    public static final int greet_add_layout;
    public static final int greet_input_bottom;
    public static final int greet_input_bottom_icon;
    public static final int greet_input_bottom_save;
    public static final int greet_input_bottom_text;
    public static final int greet_input_cancel_btn;
    public static final int greet_input_edit;
    public static final int greet_input_save_btn;
    public static final int greet_input_tips;
    public static final int greet_input_voice;
    public static final int greet_input_voice_duration;
    public static final int greet_input_voice_icon;
    public static final int greet_list;
    public static final int greet_list_item_duration;
    public static final int greet_list_item_status;
    public static final int greet_list_item_title;
    public static final int greet_list_item_voice_icon;
    public static final int greet_list_item_voice_layout;
    public static final int greet_open_btn;
    public static final int greet_tips_layout;
    public static final int grid = 2131298085;
    public static final int group_divider = 2131298086;
    public static final int guide_point1;
    public static final int guide_point2;
    public static final int guide_point3;
    public static final int guide_point4;
    public static final int guide_point_layout;
    public static final int guide_viewpager;
    public static final int hall_list_item_bottom_layout = 2131298096;
    public static final int hall_list_item_car;
    public static final int hall_list_item_cover_img;
    public static final int hall_list_item_img;
    public static final int hall_list_item_level;
    public static final int hall_list_item_living_tag_layout;
    public static final int hall_list_item_nickname;
    public static final int hall_list_item_pk;
    public static final int hall_list_item_pos;
    public static final int hall_list_item_red_bag;
    public static final int hall_list_item_view_num;
    public static final int hall_list_item_wheelsurf;
    public static final int hardware = 2131298108;
    /**
     * headIv comes before header_img because 'I' sorts before 'e'. The same rule puts homeAsUp
     * before home_bottom_find.
     */
    public static final int headIv;
    public static final int header_img = 2131298110;
    public static final int hms_message_text = 2131298113;
    public static final int hms_progress_bar = 2131298114;
    public static final int hms_progress_text = 2131298115;
    public static final int hold_idtitle;
    public static final int hold_img;
    public static final int hold_img_siz;
    public static final int hold_menu;
    public static final int home = 2131298120;
    public static final int homeAsUp = 2131298121;
    public static final int home_bottom_find;
    public static final int home_bottom_find_img;
    public static final int home_bottom_find_text;
    public static final int home_bottom_follow;
    public static final int home_bottom_follow_img;
    public static final int home_bottom_follow_text;
    public static final int home_bottom_live;
    public static final int home_bottom_live_img;
    public static final int home_bottom_live_text;
    public static final int home_bottom_msg;
    /**
     * This is the only initialized field in the home_bottom group. Its value, 2131298132, is
     * larger than homeAsUp's 2131298121, as the ordering requires.
     */
    public static final int home_bottom_msg_content = 2131298132;
    public static final int home_bottom_msg_img;
    public static final int home_bottom_msg_text;
    public static final int home_bottom_msg_unread_point_view;
    public static final int home_bottom_msg_unread_view;
    public static final int home_bottom_my;
}
