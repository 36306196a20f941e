package app.ui.ids;

/**
 * Holds view id constants as plain ints in one final class with only static members. Nothing
 * checks at compile time which widget an id belongs to, so any of these values can be passed
 * wherever an int is expected.
 */
public final class ViewIds {

    /**
     * Each field is a static final int set to a literal, so it is a compile-time constant. The
     * value is copied into every class that reads it when that class is compiled, and it can be
     * used as a switch case label. Changing a number here has no effect on already compiled
     * callers until they are rebuilt.
     */
    public static final int sweet_circle_list_item_gift = 2131299933;
    public static final int sweet_circle_list_item_gift_num = 2131299934;
    public static final int sweet_circle_list_item_honor = 2131299935;
    /**
     * img1 through img9 happen to run consecutively, from 2131299936 to 2131299944. That does not
     * make img1 plus index a safe way to reach the others, because the sequence breaks elsewhere
     * in this class. Refer to each image by its own name.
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
     * Row ids 1 to 3 follow img9 directly, at 2131299945 to 2131299947. A loop that counts past
     * img9 by adding 1 would reach row1 instead of failing.
     */
    public static final int sweet_circle_list_item_image_row1 = 2131299945;
    public static final int sweet_circle_list_item_image_row2 = 2131299946;
    public static final int sweet_circle_list_item_image_row3 = 2131299947;
    public static final int sweet_circle_list_item_image_single_img = 2131299948;
    public static final int sweet_circle_list_item_image_single_play = 2131299949;
    /**
     * The two_img ids are separate from img1 and img2 above, 2131299950 against 2131299936. Code
     * filling a two-image layout must use these, not the nine-image ones.
     */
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
    /**
     * From here the sweet_circle_msg_list ids rise one by one, from 2131299970 to 2131299976. The
     * series ends with the _smart entry, which breaks the item_ naming pattern.
     */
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
    /**
     * The values cross from 2131299999 to 2131300000 between tab_fans and tab_follow. Nothing
     * changes in kind there; it is just the next int.
     */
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
     * The values are not contiguous. text2 is 2131300020 and textMessageLayout is 2131300022, so
     * 2131300021 is not assigned to any name in this class. An id computed by adding to a
     * neighbour can therefore land on no field at all.
     */
    public static final int text = 2131300019;
    public static final int text2 = 2131300020;
    public static final int textMessageLayout = 2131300022;
    public static final int textPlus = 2131300023;
    public static final int textSpacerNoButtons = 2131300024;
    public static final int textSpacerNoTitle = 2131300025;
    /**
     * textView and text_view_crop are distinct names with unrelated values, 2131300028 against
     * 2131300034. Names that differ only by camel case or underscores must not be treated as
     * interchangeable.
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
     * The tolive ids start at 2131300073, one past where toast_content_main at 2131300071 would
     * place a neighbour. Here too, 2131300072 has no name in this class.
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
    /**
     * toolbar and toolbar_title differ by 1 only because they are declared next to each other. No
     * code here links the two values.
     */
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
     * The transition ids begin at 2131300141. touch_outside is 2131300138, so 2131300139 and
     * 2131300140 are unnamed here.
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
     * tv_touser_info is 2131300181, skipping 2131300180 after tv_sign at 2131300179.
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
    public static final int user_head_img;
    public static final int user_honor_layout = 2131300211;
    /**
     * user_levle is spelled as it stands, as are usergouponlevle and the similar names below.
     * Callers compile against these exact names, so renaming one breaks every source reference
     * even if the value stays the same.
     */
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
    public static final int vertical_view_pager_voice_room;
    public static final int videoIcon = 2131300244;
    /**
     * videoView at 2131300245 and video_view at 2131300262 are different ids. Looking up a view
     * with the wrong one of the pair compiles fine and only fails at run time.
     */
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
    /**
     * viewPager at 2131300266, viewPagerImage at 2131300267 and view_pager_image at 2131300304 are
     * three distinct values. Pick the exact name used by the layout being searched.
     */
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
     * view_index_tag is 2131300295, while view_family_normal_enter_nickname just above is
     * 2131300291. 2131300292 to 2131300294 are unnamed here.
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
    public static final int view_stub_im_effect_layout;
    public static final int view_stub_im_end_layout;
    public static final int view_stub_voice_room_create;
    /**
     * view_tag, view_count_tag and view_index_tag are ordinary int constants like the rest, with
     * no separate type. A mix-up between them is not caught by the compiler.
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
     * viewstub_im_gift_layout is 2131300342, and view_userinfo_recycler_tv_default is 2131300339.
     * 2131300340 and 2131300341 have no name in this class.
     */
    public static final int viewstub_im_gift_layout = 2131300342;
    public static final int vip_left_name = 2131300343;
    /**
     * visible is a view id here, with the value 2131300344. It is not a visibility flag, and
     * passing it where a visibility state is expected would compile without any warning.
     */
    public static final int visible = 2131300344;
    public static final int visible_removing_fragment_view_tag = 2131300345;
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
}
