package app.ui.ids;

// View ID constants for the chat, dialog, find, follow, gift, greet, home and message screens.

public final class ViewIds {

    /**
     * Each constant copies the generated R.id value under the same name, so removing or renaming
     * an id in the layout XML makes this file fail to compile before any screen that uses it. The
     * numbers come from the resource build and can change between builds, so they are only good
     * for lookups in the running app and should never be stored or compared across builds.
     */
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
    /**
     * Entries follow character-code order, not dictionary order. Uppercase letters sort before
     * '_', so emptyBg comes before empty_layout_btn, and editSendLayout and editTextMessage come
     * before edit_album_red_bag_tips. Keep new entries in the same order so a name can be found by
     * scanning.
     */
    public static final int emptyBg = R.id.emptyBg;
    public static final int empty_layout_btn = R.id.empty_layout_btn;
    public static final int empty_layout_icon = R.id.empty_layout_icon;
    public static final int empty_layout_text = R.id.empty_layout_text;
    public static final int empty_layout_text_title = R.id.empty_layout_text_title;
    public static final int emptylayout = R.id.emptylayout;
    public static final int enable_service_text = R.id.enable_service_text;
    public static final int end = R.id.end;
    /**
     * endToStart sits between end and end_back because 'T' has a lower code than '_'.
     */
    public static final int endToStart = R.id.endToStart;
    public static final int end_back;
    public static final int end_cover;
    public static final int end_follow_num;
    public static final int end_padder = R.id.end_padder;
    public static final int end_parent = R.id.end_parent;
    public static final int end_time = R.id.end_time;
    public static final int end_time_num;
    public static final int end_title;
    public static final int end_view_num;
    public static final int event_banner_iv;
    public static final int event_banner_layout;
    public static final int event_banner_other_iv;
    public static final int event_banner_other_layout;
    public static final int event_banner_other_tv;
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
    /**
     * The capital L puts this entry before getui_notification_date, since uppercase letters sort
     * ahead of lowercase ones.
     */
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
    /**
     * num10 comes right after num1, not after num9, because names are compared character by
     * character: "num1" followed by '0' sorts before "num2". An eleventh entry, num11, would go
     * between num10 and num2.
     */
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

}
