package app.ids;

// View identifier constants; the rest of the constants are declared in the other parts of this class.
public final class ViewIds {
    /**
     * Every field here that has an initializer is a compile-time constant. The compiler copies its
     * number into each class that reads it, so a changed value only reaches callers that are
     * recompiled. Those callers can also use it as a case label or inside other constant
     * expressions.
     */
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
    /**
     * This field and the others declared without an initializer are blank finals. Java requires
     * each to be definitely assigned exactly once in a static initializer of this class, or the
     * class does not compile. They are not constant expressions, so they cannot be case labels,
     * and every read goes through the class at run time and triggers its initialization.
     */
    public static final int dialog_user_webview;
    public static final int dialog_user_yes;
    public static final int dialog_video_show_options_report_btn = 2131297411;
    public static final int dialog_video_show_options_share_btn = 2131297412;
    public static final int dialog_video_show_tips1 = 2131297413;
    public static final int dialog_video_show_tips2 = 2131297414;
    /**
     * The numbers are not contiguous. This value follows 2131297414 with a jump of 27, skipping 26
     * values, so no field's value can be worked out from its neighbour or its position in the
     * list.
     */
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
     * Another gap: 2131297471 is followed by 2131297474, skipping two values.
     */
    public static final int disableHome = 2131297474;
    public static final int discrete_ticks = 2131297478;
    public static final int discrete_ticks_texts = 2131297479;
    public static final int discrete_ticks_texts_ends = 2131297480;
    /**
     * Nothing in Java stops two of these fields from holding the same number. A duplicate would
     * compile without any warning, so check that a new value is not already taken before adding
     * it.
     */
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
    public static final int end = 2131297554;
    public static final int endToStart = 2131297555;
    public static final int end_padder = 2131297559;
    public static final int event_banner_iv = 2131297567;
    public static final int event_banner_layout = 2131297568;
    public static final int event_banner_other_iv = 2131297569;
    public static final int event_banner_other_layout = 2131297570;
    public static final int event_banner_other_tv = 2131297571;
    public static final int expand_activities_button = 2131297574;
    public static final int expanded_menu = 2131297575;
    public static final int fade = 2131297576;
    /**
     * From here on, most fields are blank finals with a few constants mixed in. Constant variables
     * are set before any static initializer runs, whatever their textual order. Blank finals are
     * set only when their assignment executes. Inside a static initializer of this class, reading
     * one of them by simple name before its assignment is a compile error. Reading it as
     * ViewIds.family_action_iv at that point yields 0.
     */
    public static final int family_action_iv;
    public static final int family_action_tag;
    public static final int family_action_tv;
    public static final int family_ait_back;
    public static final int family_ait_recyclerview;
    public static final int family_ait_title;
    public static final int family_application_back;
    public static final int family_application_clear;
    public static final int family_application_title;
    public static final int family_apply_simplesmart;
    public static final int family_auth_back;
    public static final int family_auth_join;
    public static final int family_auth_join_tips;
    public static final int family_auth_switch_fuzuzhang;
    public static final int family_auth_switch_fuzuzhang_layout;
    public static final int family_auth_switch_fuzuzhang_tips;
    public static final int family_auth_switch_tourist;
    /**
     * These two keep initializers while the lines around them have none, so they stay compile-time
     * constants. Removing either initializer turns it into a blank final, which must then be
     * assigned in a static initializer. Any use of it as a case label or in another constant
     * expression would stop compiling.
     */
    public static final int family_auth_switch_tourist_layout = 2131297594;
    public static final int family_auth_switch_tourist_tips = 2131297595;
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
     * This one is a constant among blank finals. Its number is inlined into callers, while its
     * neighbours are read at run time.
     */
    public static final int family_gift_choose_bottom = 2131297628;
    public static final int family_gift_choose_bottom_choice;
    public static final int family_gift_choose_bottom_confirm;
    public static final int family_gift_choose_bottom_text;
    public static final int family_gift_choose_mag;
    public static final int family_gift_choose_title;
    /**
     * Like the other initialized fields in this run, it keeps its fixed number whatever the blank
     * finals around it are assigned.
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
     * Constant fields in this block keep rising (2131297655 here, 2131297657 two lines down,
     * 2131297662 after that). The blank finals between them are not bound by that order, because
     * their values come from the static initializer rather than from their position.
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
    /**
     * 2131297678 here and 2131297682 four lines later: the order of initialized values still
     * follows declaration order within this block.
     */
    public static final int family_home_nickname_layout = 2131297678;
    public static final int family_home_nickname_marquee;
    public static final int family_home_prestige;
    public static final int family_home_title;
    public static final int family_home_top_bg = 2131297682;
    public static final int family_home_voice_animation;
    public static final int family_home_voice_appface;
    public static final int family_home_voice_bg = 2131297685;
    public static final int family_home_voice_create_bg = 2131297686;
    public static final int family_home_voice_create_layout;
    public static final int family_home_voice_divider = 2131297688;
    public static final int family_home_voice_join = 2131297689;
    public static final int family_home_voice_layout;
    public static final int family_home_voice_name;
    public static final int family_home_voice_num;
    public static final int family_home_voice_running_layout;
    public static final int family_home_voice_title = 2131297694;
    public static final int family_invite_back;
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
     * The only initialized field in this stretch of blank finals. It is inlined into callers,
     * unlike the fields around it.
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
     * From here on, every field again has an initializer, so all of them are compile-time
     * constants.
     */
    public static final int fate_meet_call = 2131297835;
    public static final int fate_meet_cards = 2131297836;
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
     * fitStart is 2131297879 and this is 2131297881, so 2131297880 is not used by any field in
     * this list.
     */
    public static final int fitXY = 2131297881;
    public static final int five_img = 2131297882;
    public static final int fixed = 2131297883;
    public static final int flex_end = 2131297884;
    public static final int flex_start = 2131297885;
    public static final int flip = 2131297886;
    public static final int fliter_group = 2131297887;
    /**
     * fliter_group is 2131297887 and this is 2131297896, a jump of 9 that leaves eight values
     * unused here.
     */
    public static final int floating = 2131297896;
    public static final int focusCrop = 2131297897;
    public static final int folder_list = 2131297898;
    public static final int follow_and_fans_item_age = 2131297899;
    public static final int follow_and_fans_item_level = 2131297900;
    public static final int follow_and_fans_item_nickname = 2131297901;
    public static final int follow_and_fans_item_portrait = 2131297902;
}
