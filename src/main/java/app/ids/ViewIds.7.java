package app.ids;

// Resource id constants from the live_user names through the nim_message names.
public final class ViewIds {
    /**
     * Each initialized field here is a compile-time constant, so javac copies its value into every
     * class that reads it. A class compiled against an old value keeps that value until it is
     * recompiled. Change a number only with a full rebuild of everything that refers to it. The
     * same rule lets these fields serve as switch case labels.
     */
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
     * The run breaks here: live_voice_input_unread is 2131298788 and live_watermark is 2131298793.
     * Four values, 2131298789 through 2131298792, are not given to any name in this class, so a
     * lookup by number in that range matches no field here.
     */
    public static final int live_watermark = 2131298793;
    public static final int livecover_bg = 2131298794;
    public static final int livecover_img = 2131298795;
    public static final int livefollow = 2131298796;
    public static final int ll_tab_container = 2131298797;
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
    /**
     * The order is by character code, not by dictionary order. "longImg" sorts after
     * "login_wechat_btn" because 'n' comes after 'g', and the number follows that order:
     * 2131298810, then 2131298811.
     */
    public static final int longImg = 2131298811;
    public static final int lottie_layer_name = 2131298812;
    public static final int lovebeannumber = 2131298813;
    public static final int lvMessages = 2131298814;
    public static final int main_image = 2131298815;
    /**
     * Another break in the numbers: main_image is 2131298815 and manager_bottom_layout is
     * 2131298825. The nine values 2131298816 to 2131298824 have no name in this class.
     */
    public static final int manager_bottom_layout = 2131298825;
    /**
     * masked is 2131298829, three past manager_bottom_layout at 2131298825. Code that walks a
     * range of ids from this class must not assume every integer in it has a name.
     */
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
     * menu_crop is 2131298856 and menu_loader is 2131298859. The two values between them are
     * unused here.
     */
    public static final int menu_loader = 2131298859;
    public static final int message = 2131298860;
    /**
     * An upper-case letter sorts before '_' ('A' is 65, '_' is 95). That is why
     * messageActivityLayout (2131298861) comes before message_activity_background (2131298863),
     * and the numbers follow the same order.
     */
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
    /**
     * The spelling "colse" is part of the field name. Code that refers to this id must use it
     * exactly as written here.
     */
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
    /**
     * Values keep climbing by one across the decimal change, 2131298999 to 2131299000. Nothing in
     * the numbers marks a new group.
     */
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
    /**
     * '_' (95) sorts before lower-case 'a' (97). So every my_ name, ending with my_user_id at
     * 2131299054, comes before myanswertop at 2131299055.
     */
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
    /**
     * nickNameTv (2131299144) comes after all new_ names and before the nim_ names. In 'w' (119)
     * against 'c' (99) the 'c' is smaller, and 'i' (105) is larger than 'e' (101), so the value
     * order stays the same as the name order.
     */
    public static final int nickNameTv = 2131299144;
    public static final int nim_message_activity_bottom_layout = 2131299145;
    public static final int nim_message_input_child_layout = 2131299146;
    public static final int nim_message_item_bar_audio_content = 2131299147;
    /**
     * "destory" is spelled this way in several field names (here and at 383 to 385). Code must use
     * these names exactly as written.
     */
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
    /**
     * This is the largest value in the class, 2131299158. It is still below Integer.MAX_VALUE
     * (2147483647) by 16184489, so every value here is a positive int. Arithmetic on them, such as
     * a difference between two ids, cannot overflow unless it adds to or multiplies them.
     */
    public static final int nim_message_item_bar_right_time = 2131299158;
}
