package com.beltetix.quyouchat;

// View identifier constants used across the app.
public final class ViewIds {
    public static final int present_detail_type;
    public static final int present_detail_title;
    public static final int present_detail_title_line;
    public static final int present_detail_state;
    public static final int present_detail_list;
    public static final int present_detail_price;
    /**
     * Fields given a literal here are compile-time constants. Java copies such a number into every
     * class that reads it when that class is compiled. After changing a value, recompile every
     * class that uses the constant, or those classes keep the old number.
     */
    public static final int pressed = 2131299354;
    public static final int preview_image = 2131299355;
    public static final int preview_layout = 2131299356;
    public static final int preview_pager = 2131299357;
    public static final int privacy_hidden_wtop;
    public static final int privacy_hidden_wtop_layout;
    public static final int privacy_position;
    public static final int privilege_des_list;
    public static final int problemanswer;
    public static final int progress = 2131299363;
    public static final int progressBar;
    public static final int progress_circular = 2131299365;
    public static final int progress_horizontal = 2131299366;
    /**
     * The three content ids run from 2131299367 to 2131299369, and the four menu ids continue from
     * 2131299370 to 2131299373. They are consecutive only as currently assigned, so refer to each
     * constant by name rather than adding an index to the first one.
     */
    public static final int pw_beauty_content1 = 2131299367;
    public static final int pw_beauty_content2 = 2131299368;
    public static final int pw_beauty_content3 = 2131299369;
    public static final int pw_beauty_menu1 = 2131299370;
    public static final int pw_beauty_menu2 = 2131299371;
    public static final int pw_beauty_menu3 = 2131299372;
    public static final int pw_beauty_menu4 = 2131299373;
    /**
     * Each shape constant is followed by its button constant, whose value is one higher. For
     * example, pw_beauty_shape_customize is 2131299374 and pw_beauty_shape_customize_btn is
     * 2131299375. That adjacency is not a rule to compute with, so look up both by name.
     */
    public static final int pw_beauty_shape_customize = 2131299374;
    public static final int pw_beauty_shape_customize_btn = 2131299375;
    public static final int pw_beauty_shape_default = 2131299376;
    public static final int pw_beauty_shape_default_btn = 2131299377;
    public static final int pw_beauty_shape_girl = 2131299378;
    public static final int pw_beauty_shape_girl_btn = 2131299379;
    public static final int pw_beauty_shape_nature = 2131299380;
    public static final int pw_beauty_shape_nature_btn = 2131299381;
    public static final int pw_beauty_shape_wanghong = 2131299382;
    public static final int pw_beauty_shape_wanghong_btn = 2131299383;
    public static final int pw_room_menu_recyclerview;
    public static final int pw_room_menu_item_icon;
    public static final int pw_room_menu_item_text;
    public static final int pw_pk_con_recyclerview;
    public static final int pw_pk_con_right_info;
    public static final int pw_pk_con_empty_layout;
    public static final int pw_pk_con_left_info;
    public static final int pw_room_pk_count;
    public static final int pw_room_pk_intro_btn;
    public static final int pw_room_pk_invite_btn;
    public static final int pw_room_pk_select_all_btn;
    public static final int pw_room_pk_select_checkbox;
    public static final int pw_room_pk_select_follow_btn;
    public static final int pw_room_pk_select_recent_btn;
    /**
     * This value, 2131299398, is 15 above pw_beauty_shape_wanghong_btn (2131299383), although only
     * a few constants are declared between them. Positions in this list do not map to value
     * offsets.
     */
    public static final int pw_room_pk_select_tab_bottom_line = 2131299398;
    public static final int pw_room_pk_select_tab_line;
    public static final int pw_room_pk_select_viewpager;
    public static final int pw_sticker_recyclerview;
    public static final int qqEditText;
    public static final int qq_menu;
    public static final int qqqznoe_menu;
    public static final int radio = 2131299405;
    public static final int rankingnum;
    public static final int re_area_code;
    public static final int re_area_code_text1;
    public static final int re_area_code_text2;
    public static final int re_id_input;
    public static final int re_name_input;
    public static final int re_phone_input;
    public static final int realname_auth_layout;
    public static final int realname_bank_layout;
    public static final int realname_bank_name;
    public static final int realname_bank_num;
    public static final int realname_layout;
    public static final int realname_tips_menu;
    public static final int realname_tips;
    public static final int realname_to_id;
    public static final int realname_to_auth;
    public static final int realname_to_commint;
    public static final int rec = 2131299429;
    public static final int recharge_detail_title;
    public static final int recharge_detail_title_line;
    public static final int recharge_detail_list;
    public static final int recharge_gift_pkg_item_price;
    public static final int recharge_gift_pkg_item_add_icon;
    public static final int recharge_gift_pkg_item_cell1;
    public static final int recharge_gift_pkg_item_cell1_icon;
    public static final int recharge_gift_pkg_item_cell1_energy;
    public static final int recharge_gift_pkg_item_cell2;
    public static final int recharge_gift_pkg_item_cell2_energy;
    public static final int recharge_gift_pkg_item_cell2_icon;
    public static final int recharge_gift_pkg_item_cell3_energy;
    public static final int recharge_gift_pkg_item_cell3;
    public static final int recharge_gift_pkg_item_cell3_icon;
    public static final int recharge_gift_pkg_item_cell4_energy;
    public static final int recharge_gift_pkg_item_cell4;
    public static final int recharge_gift_pkg_item_cell4_icon;
    public static final int recharge_gift_pkg_item_time;
    public static final int recharge_gift_pkg_item_title;
    public static final int recharge_gift_pkg_item_tips;
    public static final int recharge_item_energy;
    public static final int recharge_item_tips;
    public static final int recharge_item_price;
    public static final int recharge_item_first_charge_tips;
    public static final int recharge_item_bottom_tips;
    public static final int record_btn;
    public static final int record_times;
    public static final int recording_id;
    public static final int recyclerView;
    public static final int recycler_view;
    public static final int redSeekBar = 2131299463;
    public static final int redToolTip = 2131299464;
    public static final int reg_btn;
    public static final int reg_phone;
    public static final int reg_phone_layout = 2131299467;
    public static final int reg_pwd;
    public static final int reg_show_pwd;
    public static final int reg_show_pwd_layout;
    public static final int reg_top = 2131299471;
    public static final int reg_topmenu = 2131299472;
    public static final int reg_verification_code;
    public static final int reg_verification_code_layout = 2131299474;
    public static final int reg_verification_code_tips_time;
    public static final int reg_verification_code_tips;
    public static final int remarkname_text;
    public static final int repet_continuous = 2131299478;
    public static final int repet_interval = 2131299479;
    public static final int repet_oncetime = 2131299480;
    public static final int report_reason_list;
    public static final int report_image_list;
    public static final int report_commit;
    public static final int report_input_msg;
    public static final int report_input_msg_num;
    public static final int restart = 2131299486;
    public static final int reverse = 2131299487;
    /**
     * right is 2131299489 and reverse is 2131299487, so 2131299488 appears nowhere in this class.
     * Because the numbering has holes, arithmetic on one constant can produce an id with no
     * matching field here.
     */
    public static final int right = 2131299489;
    public static final int right_icon = 2131299491;
    public static final int right_img = 2131299492;
    public static final int right_side = 2131299493;
    public static final int right_text = 2131299494;
    public static final int rightmenu;
    public static final int ripple = 2131299496;
    public static final int rlAlbum = 2131299497;
    public static final int rlSeekBar = 2131299498;
    public static final int room_announcement_drag;
    public static final int room_announcement_view;
    public static final int room_audio_bg_item_img;
    public static final int room_audio_bg_item_select;
    public static final int room_barrage_container2;
    public static final int room_barrage_container1;
    public static final int room_barrage_item_msg;
    public static final int room_barrage_item_appface;
    public static final int room_barrage_layout;
    public static final int room_barrage_noble_text;
    public static final int room_barrage_noble_image;
    public static final int room_box_layout;
    public static final int room_box_time;
    public static final int room_car_count_down_layout;
    public static final int room_car_count_down_text;
    public static final int room_car_svga_image;
    public static final int room_castle_photo2;
    public static final int room_castle_photo1;
    public static final int room_end_live_back;
    public static final int room_end_live_time;
    public static final int room_end_live_num;
    public static final int room_end_live_fans;
    public static final int room_end_live_bean;
    public static final int room_end_live_silver_bean;
    public static final int room_end_live_bean_tips;
    public static final int room_end_live_pay_num;
    public static final int room_end_live_gift_list;
    public static final int room_end_live_empty;
    public static final int room_end_live_kefu;
    public static final int room_floating_window;
    public static final int room_floating_window_close;
    public static final int room_floating_window_player_view;
    public static final int room_floating_window_radio_bg;
    public static final int room_floating_window_radio_appface;
    public static final int room_gift_num_effect;
    public static final int room_gift_svga_image;
    public static final int room_gift_mp4;
    public static final int room_gift_num;
    public static final int room_gift_matrix_view;
    public static final int room_gift_parent;
    public static final int room_gift_monkey_view;
    public static final int room_gift_webp;
    public static final int room_heart_layout;
    public static final int room_in_royal_msg;
    public static final int room_in_level_royal_msg;
    public static final int room_in_rank_img;
    public static final int room_in_noble_layout;
    public static final int room_in_level_layout;
    public static final int room_in_level_text;
    public static final int room_in_rank_layout;
    public static final int room_in_rank_tips;
    public static final int room_in_rank_nickname;
    public static final int room_in_rank_playout;
    public static final int room_in_rank_parent;
    public static final int room_in_level_parent;
    public static final int room_in_layout;
    public static final int room_in_nickname;
    public static final int room_in_level;
    public static final int room_in_level_nickname;
    public static final int room_in_honor_royal_msg;
    public static final int room_in_honor_nickname;
    public static final int room_in_honor_img;
    public static final int room_in_honor_bg;
    public static final int room_in_honor_parent;
    public static final int room_in_honor_tips;
    public static final int room_level_up_tips_layout;
    public static final int room_level_up_tips_content_layout;
    public static final int room_level_up_tips_title;
    public static final int room_level_up_tips_photo;
    public static final int room_level_up_tips_content;
    public static final int room_level_up_tips_nickname;
    public static final int room_lianmai_list_view;
    public static final int room_lianmai_list_layout;
    public static final int room_lianmai_list_item_photo;
    public static final int room_main;
    public static final int room_main_parent;
    public static final int room_main_viewpager;
    public static final int room_marquee_noble_layout;
    public static final int room_marquee_system_layout;
    public static final int room_marquee_system_parent;
    public static final int room_marquee_send_gift_layout;
    public static final int room_marquee_send_gift_icon;
    public static final int room_marquee_send_gift_text;
    public static final int room_marquee_system_text;
    public static final int room_marquee_system_text_layout;
    public static final int room_marquee_send_gift_text_layout;
    /**
     * Declaration order here does not follow numeric order. room_menu_ears_back_icon (2131299591)
     * is listed before room_menu_ears_back (2131299590). The room_menu_ constants cover 2131299586
     * to 2131299603 but are scattered among other names. Anything that needs them in sequence must
     * sort by value, not by source position.
     */
    public static final int room_menu_ears_back_icon = 2131299591;
    public static final int room_menu_ears_back = 2131299590;
    public static final int room_msg_item_text;
    public static final int room_msg_list_view;
    public static final int room_msg_list_view_big;
    /**
     * This constant is declared among the room_menu_ entries, but at 2131299610 it lies outside
     * their range of 2131299586 to 2131299603.
     */
    public static final int room_msg_list_view_replace = 2131299610;
    public static final int room_menu_lianmai = 2131299592;
    public static final int room_menu_lianmai_icon = 2131299593;
    public static final int room_menu_danmu_icon = 2131299589;
    public static final int room_menu_danmu = 2131299588;
    public static final int room_menu_manage = 2131299601;
    public static final int room_menu_line5 = 2131299598;
    public static final int room_noble_go;
    public static final int room_menu_line6 = 2131299599;
    public static final int room_menu_window = 2131299603;
    public static final int room_menu_camera = 2131299587;
    public static final int room_menu_line2 = 2131299595;
    public static final int room_menu_line3 = 2131299596;
    public static final int room_menu_line1 = 2131299594;
    public static final int room_menu_line7 = 2131299600;
    public static final int room_menu_beauty = 2131299586;
    public static final int room_menu_line4 = 2131299597;
    public static final int room_menu_share = 2131299602;
    public static final int room_noble_bottom_layout;
    public static final int room_pk_bottom_layout_lose;
    public static final int room_msg_list_view_close_big;
    public static final int room_pk_content_list;
    public static final int room_pk_content_item_appface;
    public static final int room_pk_content_item_num;
    public static final int room_pk_content_item_nickname;
    public static final int room_pk_content_item_intro;
    public static final int room_pk_content_item_btn;
    public static final int room_pk_content_item_level;
    public static final int room_pk_content_empty;
    /**
     * room_noble_title is 2131299613, only three above room_msg_list_view_replace (2131299610),
     * even though it is declared well after it. Values and source order diverge throughout this
     * region.
     */
    public static final int room_noble_title = 2131299613;
    public static final int room_pk_gift_num;
    public static final int room_pk_gift_first;
    public static final int room_pk_gift_layout;
    public static final int room_pk_gift_icon;
    public static final int room_pk_center_left_contribution_recyclerview;
    public static final int room_pk_center_animation;
    public static final int room_pk_center_right_contribution_recyclerview;
    public static final int room_pk_animation;
    /**
     * The left and right bottom layouts are 2131299627 and 2131299629. They differ by two, not
     * one, so the value between them does not belong to either side.
     */
    public static final int room_pk_bottom_layout_left = 2131299627;
    public static final int room_pk_close;
    public static final int room_pk_bottom_layout_right = 2131299629;
    public static final int room_pk_bottom_layout;
    public static final int room_noble_zuo_title2;
    public static final int room_noble_zuo_item_nickname;
    public static final int room_noble_zuo_item_appface;
    public static final int room_noble_zuo_item_head_effect;
    public static final int room_noble_zuo_item_level;
    public static final int room_noble_zuo_item_icon;
    public static final int room_noble_zuo_list;
    public static final int room_pk_intro_btn;
    public static final int room_noble_zuo_item_member;
    public static final int room_noble_zuo_nickname;
    public static final int room_pk_layout;
    public static final int room_pk_left_num;
    public static final int room_noble_title_zuoxi;
    public static final int room_noble_zuo_appface;
    public static final int room_pk_my_info_nickname;
    public static final int room_pk_my_info_head;
    public static final int room_pk_my_info_layout;
    public static final int room_pk_other_info_nickname;
    public static final int room_pk_other_info_layout;
    public static final int room_pk_other_info_head;
    public static final int room_pk_parent;
    public static final int room_pk_progress;
    public static final int room_pk_result_again;
    public static final int room_pk_result_layout;
    public static final int room_pk_result_left;
    public static final int room_pk_result_mvp_anim;
    public static final int room_pk_result_mvp_head;
    public static final int room_pk_result_mvp_nickname;
    public static final int room_pk_result_mvp_score;
    public static final int room_pk_result_right;
    public static final int room_pk_right_appface;
    public static final int room_pk_right_follow;
    public static final int room_pk_right_intro;
    public static final int room_pk_right_nickname;
    public static final int room_pk_right_num;
    public static final int room_pk_root_layout;
    public static final int room_pk_start_timer_viewstub;
    public static final int room_pk_time_countdown;
    public static final int room_pk_timer1;
    public static final int room_pk_timer1_icon;
    public static final int room_pk_timer2;
    public static final int room_pk_timer_layout1;
    public static final int room_pk_tips;
    public static final int room_player_texture_view_parent;
    public static final int room_player_view_pager;
    public static final int room_rank_empty;
    public static final int room_rank_list;
    public static final int room_red_bag_countdown;
    public static final int room_red_bag_layout;
    public static final int room_red_bag_num;
    public static final int room_share_qq;
    public static final int room_share_qzone;
    public static final int room_share_title;
    public static final int room_share_wx;
    public static final int room_share_wx_friends;
    public static final int room_start_live_audio_top_appface;
    public static final int room_start_live_audio_top_layout;
    public static final int room_start_live_audio_top_ripple;
    public static final int room_start_live_audio_top_title;
    public static final int room_start_live_net_warn_layout;
    public static final int room_start_live_net_warn_text;
    public static final int room_start_live_time;
    public static final int room_touch_layout;
    public static final int room_user_layout;
    public static final int room_user_m;
    public static final int room_user_num;
    public static final int room_user_num_layout;
    public static final int room_user_photo;
    public static final int room_user_score;
    public static final int room_video_loading_img;
    public static final int room_video_loading_img_anim;
    public static final int room_video_loading_img_anim_layout;
    public static final int room_week_star;
    public static final int room_week_star_gift_icon;
    public static final int room_week_star_text;
    public static final int room_wheel_surf_bao_gift;
    public static final int room_wheel_surf_bao_gift_countdown;
    public static final int room_wheel_surf_bao_gift_layout;
    public static final int room_win_tips;
    public static final int roomin_normal_layout_nickname;
    public static final int roomin_normal_layout_royal_msg;
    /**
     * rootView (2131299718) and rootViewBg (2131299719) are adjacent values, but nothing in this
     * class links them beyond their numbers.
     */
    public static final int rootView = 2131299718;
    public static final int rootViewBg = 2131299719;
    public static final int rotate_menu;
    public static final int rotate_scroll_wheel = 2131299721;
    public static final int round = 2131299722;
    public static final int rounded_corners = 2131299724;
    public static final int row = 2131299725;
    public static final int row_reverse = 2131299727;
    public static final int rv_gallery = 2131299728;
    public static final int rv_topbar = 2131299729;
    public static final int save_btn = 2131299730;
    public static final int save_non_transition_alpha = 2131299731;
    public static final int save_overlay_view = 2131299732;
    public static final int scale_scroll_wheel = 2131299735;
    public static final int screen = 2131299736;
    public static final int scrollIndicatorDown = 2131299738;
    public static final int scrollIndicatorUp = 2131299739;
    public static final int scrollView = 2131299740;
    public static final int scroll_layout = 2131299741;
    public static final int scroll_view = 2131299742;
    public static final int scrollable = 2131299743;
    public static final int search_badge = 2131299744;
    public static final int search_bar = 2131299745;
    public static final int search_button = 2131299746;

    /**
     * The search_ constants are declared out of numeric order again. search_src_text (2131299756)
     * and search_voice_btn (2131299757) come before search_close_btn (2131299748), while
     * search_edit_frame, search_go_btn and search_icon follow at 2131299749 to 2131299751.
     */
    public static final int search_src_text = 2131299756;
    public static final int search_close_btn = 2131299748;
    public static final int search_voice_btn = 2131299757;
    public static final int search_cancel_btn;
    public static final int search_edit_frame = 2131299749;
    public static final int search_go_btn = 2131299750;
    public static final int search_icon = 2131299751;
    public static final int search_list;
    /**
     * search_mag_icon is 2131299753 and search_plate is 2131299755. The values in between have no
     * literal here, so the search_ range is not a complete run.
     */
    public static final int search_mag_icon = 2131299753;
    public static final int search_null;
    public static final int search_plate = 2131299755;
    /**
     * searchima_null (2131299758) directly follows search_voice_btn (2131299757) in value,
     * although the two are declared apart.
     */
    public static final int searchima_null = 2131299758;
    public static final int second = 2131299759;
    public static final int select_bar_layout = 2131299760;
    public static final int select_dialog_listview = 2131299761;
    public static final int selected = 2131299762;
    public static final int selectedimg;
    public static final int setting_Invisible;
    public static final int setting_call;
    public static final int setting_live_List;
    public static final int setting_live_hide;
    public static final int setting_msg_notify;
    public static final int setting_msg_notify_layout;
    public static final int setting_sendgift;
    public static final int setting_sterious;
    public static final int settings_Strangeseniors_au;
    public static final int settings_Strangeseniors_vu;
    public static final int settings_about_app;
    public static final int settings_account_safety;
    public static final int settings_beginremind;
    public static final int settings_blacklist;
    public static final int settings_clear_cache;
    public static final int settings_common;
    public static final int settings_exit;
    public static final int settings_fee;
    public static final int settings_invitation_friends;
    public static final int settings_minors_protect_tools;
    public static final int settings_modify_password;
    public static final int settings_modify_password_layout;
    public static final int settings_night;
    public static final int settings_night_tips;
    public static final int settings_noble;
    public static final int settings_permission;
    public static final int settings_prevent;
    public static final int settings_prevent_charm;
    public static final int settings_prevent_charm_content;
    public static final int settings_prevent_distance;
    public static final int settings_prevent_distance_content;
    public static final int settings_prevent_energy;
    public static final int settings_prevent_energy_content;
    public static final int settings_prevent_settings;
    public static final int settings_prevent_sex;
    public static final int settings_prevent_sex_content;
    public static final int settings_prevent_tips;
    public static final int settings_prevent_video;
    public static final int settings_prevent_video_content;
    public static final int settings_privacy;
    public static final int settings_stranger;
    public static final int settings_sweet;
    public static final int settings_version_update;
    public static final int settings_vip;
    public static final int settings_vip_chat_bg;
    public static final int settings_vip_invisible;
    public static final int settings_vip_msg_bubble;
    /**
     * The shanyan_view_ constants form one unbroken run of 25 values, 2131299812 through
     * 2131299836, in the same order as they are declared.
     */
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
    /**
     * shortcut is 2131299839, three above the last shanyan_view_ value (2131299836). The run above
     * does not continue into the next names.
     */
    public static final int shortcut = 2131299839;
    public static final int showCustom = 2131299840;
    public static final int showHome = 2131299841;
    public static final int showTitle = 2131299842;
    public static final int size_layout = 2131299846;
    /**
     * small_id (2131299851) is declared before small_close (2131299850) and
     * simple_list_popwindow_item_text (2131299844). As elsewhere, read the value and not the
     * position when order matters.
     */
    public static final int small_id = 2131299851;
    public static final int smart_refresh_layout;
    public static final int simple_list_popwindow_item_text = 2131299844;
    public static final int simpleSmartRefreshLayout;
    public static final int small_close = 2131299850;
    /**
     * snackbar_action (2131299854) and snackbar_text (2131299855) are the highest values given in
     * this class.
     */
    public static final int snackbar_action = 2131299854;
    public static final int snackbar_text = 2131299855;
}
