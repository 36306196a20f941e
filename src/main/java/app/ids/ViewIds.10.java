package app.ids;

// View resource identifier constants for sweet circle, live, topic, tab, text, toast, update,
// user info and video views.
public final class ViewIds {
    /**
     * Each value here is a compile-time constant, so javac copies the number into every class that
     * reads it. Changing a number only reaches callers once they are rebuilt too. This is also
     * what lets these fields serve as switch case labels.
     */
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
    /**
     * tabMode sorts ahead of tab_close because 'M' (77) comes before '_' (95). That is why
     * 2131299997 precedes 2131299998.
     */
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
    /**
     * text and text2 are separate ids, 2131300019 and 2131300020. The digit is part of the name,
     * not an index into anything.
     */
    public static final int text = 2131300019;
    public static final int text2 = 2131300020;
    /**
     * The step from 2131300020 to 2131300022 skips 2131300021. Gaps like this recur throughout the
     * class, so a value cannot be found by adding one to its neighbour. A skipped number also does
     * not mean an entry was dropped from this listing.
     */
    public static final int textMessageLayout = 2131300022;
    public static final int textPlus = 2131300023;
    public static final int textSpacerNoButtons = 2131300024;
    public static final int textSpacerNoTitle = 2131300025;
    /**
     * The run jumps from 2131300025 to 2131300028, leaving 2131300026 and 2131300027 unused here.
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
    /**
     * titleDividerNoCustom (2131300057) precedes title_container (2131300058) for the same reason:
     * 'D' sorts before '_'.
     */
    public static final int titleDividerNoCustom = 2131300057;
    public static final int title_container = 2131300058;
    /**
     * 2131300059 is skipped between title_container and title_layout.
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
     * Two values, 2131300139 and 2131300140, are skipped between touch_outside and
     * transition_current_scene.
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
    /**
     * tv_PlayPause, tv_Quit and tv_Stop come before tv_avchat_recharge_content because their
     * capitals sort ahead of lower-case 'a'. The capitalised entries therefore hold the lower
     * numbers, 2131300150 to 2131300152.
     */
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
     * 2131300210 is skipped between user_head_effect and user_honor_layout.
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
     * 2131300243 is skipped between vertical_only and videoIcon.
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
     * Three values, 2131300320 to 2131300322, are skipped before view_tag.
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
    public static final int viewstub_family_gift_layout;
    public static final int viewstub_family_layer_layout;
    public static final int viewstub_im_gift_layout = 2131300342;
    public static final int vip_left_name = 2131300343;
    public static final int visible = 2131300344;
    public static final int visible_removing_fragment_view_tag = 2131300345;
    /**
     * This is the widest gap in the class. It runs from 2131300345 to 2131300437, leaving 91
     * values unused, so the ids after this point are not contiguous with those before it.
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
    /**
     * The wheel_surf_item entries follow string order, not numeric order: item1, item10, item11,
     * item12, then item2 through item9. For example, wheel_surf_item10 is 2131300449 while
     * wheel_surf_item2 is 2131300452. The id for item N therefore cannot be computed as
     * wheel_surf_item1 + N - 1; each one has to be named directly.
     */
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
    /**
     * wheel_surf_item_icon follows wheel_surf_item9 because '_' (95) sorts after the digits (48 to
     * 57).
     */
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
    public static final int zero_corner_chip = 2131300480;
}
