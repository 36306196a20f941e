package app.ids;

/**
 * View resource identifiers, from the follow and fans items through to the intro text number.
 */
public final class ViewIds {

    /**
     * Each initialized field is a static final int with a constant initializer, so Java copies its
     * value into every class that reads it. A changed value only reaches those readers when they
     * are recompiled as well. The same rule lets these fields serve as switch case labels.
     */
    public static final int follow_and_fans_item_sign = 2131297903;
    public static final int follow_and_fans_item_state = 2131297904;
    public static final int follow_and_fans_line_view = 2131297905;
    public static final int follow_and_fans_match_list_vp = 2131297906;
    /**
     * 2131297907 is skipped here. The line above holds 2131297906 and this one holds 2131297908,
     * so no constant in this class has 2131297907.
     */
    public static final int follow_list_honor = 2131297908;
    public static final int follow_recommend_list_item_btn = 2131297909;
    public static final int follow_recommend_list_item_btn2 = 2131297910;
    public static final int follow_recommend_list_item_car = 2131297911;
    public static final int follow_recommend_list_item_img = 2131297912;
    public static final int follow_recommend_list_item_nickname = 2131297913;
    public static final int follow_recommend_list_item_pk = 2131297914;
    public static final int follow_recommend_list_item_pos = 2131297915;
    public static final int follow_recommend_list_item_red_bag = 2131297916;
    public static final int follow_recommend_list_item_tag = 2131297917;
    public static final int follow_recommend_list_item_view_num = 2131297918;
    public static final int follow_recommend_list_item_wheelsurf = 2131297919;
    public static final int forever = 2131297920;
    public static final int forget_pwd = 2131297921;
    public static final int forget_pwd_btn = 2131297922;
    public static final int forget_pwd_layout = 2131297923;
    public static final int forget_pwd_phone = 2131297924;
    public static final int forget_pwd_phone_layout = 2131297925;
    public static final int forget_pwd_top = 2131297926;
    public static final int forget_pwd_two = 2131297927;
    public static final int forget_pwd_verification_code = 2131297928;
    public static final int forget_pwd_verification_code_layout = 2131297929;
    public static final int forget_pwd_verification_code_tips = 2131297930;
    public static final int forget_pwd_verification_code_tips_time = 2131297931;
    public static final int forward = 2131297932;
    public static final int four_honor_layout = 2131297933;
    public static final int four_img = 2131297934;
    public static final int fourcouponlinbottom = 2131297935;
    public static final int fourmenu = 2131297936;
    public static final int fourusercouponnumber = 2131297937;
    public static final int fourusergouponlevle = 2131297938;
    public static final int fourusergouponname = 2131297939;
    public static final int fourusergouponvip = 2131297940;
    public static final int fragment_container_view_tag = 2131297941;
    public static final int fragment_home_find_headerviewpager = 2131297942;
    public static final int fragment_home_find_real_certification_layout = 2131297943;
    public static final int fragment_home_find_top_panel = 2131297944;
    public static final int fragment_home_match_boy_layout = 2131297945;
    public static final int fragment_home_match_girl_layout = 2131297946;
    public static final int fragment_home_msg_no_net_tips = 2131297947;
    public static final int fragment_msg_close_empty_layout = 2131297948;
    public static final int fragment_msg_close_search_empty_layout = 2131297949;
    public static final int fragment_msg_close_search_result_layout = 2131297950;
    public static final int fragment_msg_close_search_result_list = 2131297951;
    public static final int fragment_msg_msg_list = 2131297952;
    public static final int fragment_msg_root = 2131297953;
    public static final int fragment_msg_search_cancel = 2131297954;
    public static final int fragment_msg_search_clear = 2131297955;
    public static final int fragment_msg_search_et = 2131297956;
    public static final int fragment_msg_search_layout = 2131297957;
    public static final int fragment_msg_search_right_layout = 2131297958;
    public static final int fragment_msg_search_sort = 2131297959;
    public static final int fragment_msg_sort_all = 2131297960;
    public static final int fragment_msg_sort_not_read = 2131297961;
    public static final int fragment_msg_sort_not_read_layout = 2131297962;
    public static final int fragment_msg_sort_not_read_num = 2131297963;
    public static final int fragment_msg_sort_read = 2131297964;
    public static final int fragment_msg_top = 2131297965;
    public static final int fragment_send_many_layout = 2131297966;
    public static final int fragment_send_many_num = 2131297967;
    public static final int fragment_space_child_smart;
    public static final int fragment_userinfo_basic_intro = 2131297969;
    public static final int fragment_userinfo_basic_userinfo = 2131297970;
    public static final int fragment_userinfo_data_family = 2131297971;
    public static final int fragment_userinfo_data_family_title = 2131297972;
    public static final int fragment_userinfo_data_features = 2131297973;
    public static final int fragment_userinfo_data_features_title = 2131297974;
    public static final int fragment_userinfo_data_hobby_title = 2131297975;
    public static final int fragment_userinfo_data_honor = 2131297976;
    public static final int fragment_userinfo_data_honor_layout = 2131297977;
    public static final int fragment_userinfo_data_recycler_hobby_food = 2131297978;
    public static final int fragment_userinfo_data_recycler_hobby_motion = 2131297979;
    public static final int fragment_userinfo_data_recycler_hobby_music = 2131297980;
    public static final int fragment_voice_child_home_recyclerview = 2131297981;
    public static final int friend_list_item_ageeee = 2131297982;
    public static final int friend_list_item_checkbox = 2131297983;
    public static final int friend_list_item_grade = 2131297984;
    public static final int friend_list_item_icon = 2131297985;
    public static final int friend_list_item_nickname = 2131297986;
    public static final int friend_list_item_qingmidu = 2131297987;
    public static final int friend_list_item_sign = 2131297988;
    public static final int friend_menu = 2131297989;
    public static final int frost = 2131297990;
    public static final int full_id = 2131297991;
    public static final int fullscreen = 2131297992;
    public static final int getui_big_defaultView = 2131297993;
    public static final int getui_big_imageView_headsup = 2131297994;
    public static final int getui_big_notification_date = 2131297995;
    public static final int getui_big_notification_icon = 2131297996;
    public static final int getui_headsup_banner = 2131297997;
    public static final int getui_icon_headsup = 2131297998;
    /**
     * Names are ordered by character code, so capitals sort before lower case. The 'L' (76) here
     * sorts before the 'd' (100) of getui_notification_date, which gives this name 2131297999 and
     * that one 2131298000.
     */
    public static final int getui_notification_L_icon = 2131297999;
    public static final int getui_notification_date = 2131298000;
    public static final int getui_notification_icon = 2131298001;
    public static final int getui_time_headsup = 2131298002;
    public static final int getui_title_headsup = 2131298003;
    public static final int ghost_view = 2131298004;
    public static final int ghost_view_holder = 2131298005;
    /**
     * The character order also puts capitals before the underscore. giftIv ('I' is 73) comes
     * before gift_anim ('_' is 95), so it takes the lower value: 2131298006 against 2131298007.
     */
    public static final int giftIv = 2131298006;
    public static final int gift_anim = 2131298007;
    public static final int gift_batter_layout = 2131298008;
    public static final int gift_conn_num = 2131298009;
    public static final int gift_conn_progress_layout = 2131298010;
    public static final int gift_content = 2131298011;
    public static final int gift_energy = 2131298012;
    public static final int gift_img = 2131298013;
    public static final int gift_name = 2131298014;
    public static final int gift_parent = 2131298015;
    public static final int gift_radar = 2131298016;
    /**
     * Each bottom tab has its own container, image and text constant with a distinct value. A
     * lookup by one of them can then never return another tab's view.
     */
    public static final int gift_select_num1 = 2131298017;
    public static final int gift_select_num10 = 2131298018;
    public static final int gift_select_num2 = 2131298019;
    public static final int gift_select_num3 = 2131298020;
    public static final int gift_select_num4 = 2131298021;
    public static final int gift_select_num5 = 2131298022;
    public static final int gift_select_num6 = 2131298023;
    public static final int gift_select_num7 = 2131298024;
    public static final int gift_select_num8 = 2131298025;
    public static final int gift_select_num9 = 2131298026;
    public static final int gift_select_num_item_bg = 2131298027;
    public static final int gift_select_num_item_num = 2131298028;
    public static final int gift_select_num_item_tips = 2131298029;
    public static final int gift_select_num_layout = 2131298030;
    public static final int gift_send = 2131298031;
    public static final int gift_send_conn_img = 2131298032;
    public static final int gift_send_progress = 2131298033;
    public static final int gift_tag = 2131298034;
    public static final int gift_tips = 2131298035;
    public static final int gift_tips1_iv = 2131298036;
    public static final int gift_tips2_tv_images = 2131298037;
    public static final int gift_tips2_tv_layout = 2131298038;
    public static final int gift_tips_tv_marquee = 2131298039;
    public static final int gift_win_content = 2131298040;
    public static final int gift_win_ico = 2131298041;
    public static final int gift_win_layout = 2131298042;
    public static final int gift_win_light = 2131298043;
    public static final int gift_win_photo = 2131298044;
    public static final int girl_video_match_float_window_close = 2131298045;
    public static final int girl_video_match_float_window_parent = 2131298046;
    public static final int glide_custom_view_target_tag = 2131298047;
    public static final int go_to_hall = 2131298048;
    public static final int goit_btn = 2131298049;
    public static final int gold_detail_balance = 2131298050;
    public static final int gold_detail_content = 2131298051;
    public static final int gold_detail_date = 2131298052;
    public static final int gone = 2131298053;
    /**
     * Two values are skipped here. gone holds 2131298053 and this line starts again at 2131298056,
     * so 2131298054 and 2131298055 appear in no constant of this class.
     */
    public static final int greed_recording_anim_view = 2131298056;
    public static final int greed_recording_container = 2131298057;
    public static final int greed_recording_layout = 2131298058;
    public static final int greed_recording_tip = 2131298059;
    /**
     * greenSeekBar follows the greed_ names because 'd' sorts before 'n'. It precedes the greet_
     * names because 'n' sorts before 't'. Its value 2131298060 sits between 2131298059 and
     * 2131298062 accordingly.
     */
    public static final int greenSeekBar = 2131298060;
    public static final int greenToolTip = 2131298061;
    public static final int greet_add_btn = 2131298062;
    public static final int greet_add_content_layout = 2131298063;
    public static final int greet_add_empty_view = 2131298064;
    public static final int greet_add_layout = 2131298065;
    public static final int greet_input_bottom = 2131298066;
    public static final int greet_input_bottom_icon = 2131298067;
    public static final int greet_input_bottom_save = 2131298068;
    public static final int greet_input_bottom_text = 2131298069;
    public static final int greet_input_cancel_btn = 2131298070;
    public static final int greet_input_edit = 2131298071;
    public static final int greet_input_save_btn = 2131298072;
    public static final int greet_input_tips = 2131298073;
    public static final int greet_input_voice = 2131298074;
    public static final int greet_input_voice_duration = 2131298075;
    public static final int greet_input_voice_icon = 2131298076;
    public static final int greet_list = 2131298077;
    public static final int greet_list_item_duration = 2131298078;
    public static final int greet_list_item_status = 2131298079;
    public static final int greet_list_item_title = 2131298080;
    public static final int greet_list_item_voice_icon = 2131298081;
    public static final int greet_list_item_voice_layout = 2131298082;
    public static final int greet_open_btn = 2131298083;
    public static final int greet_tips_layout = 2131298084;
    public static final int grid = 2131298085;
    public static final int group_divider = 2131298086;
    /**
     * 2131298087 and 2131298088 are skipped after group_divider, which holds 2131298086. The
     * guide_point names start again at 2131298089.
     */
    public static final int guide_point1 = 2131298089;
    public static final int guide_point2 = 2131298090;
    public static final int guide_point3 = 2131298091;
    public static final int guide_point4 = 2131298092;
    public static final int guide_point_layout = 2131298093;
    public static final int guide_viewpager = 2131298094;
    public static final int guideline = 2131298095;
    public static final int hall_list_item_bottom_layout = 2131298096;
    public static final int hall_list_item_car = 2131298097;
    public static final int hall_list_item_cover_img = 2131298098;
    public static final int hall_list_item_img = 2131298099;
    public static final int hall_list_item_level = 2131298100;
    public static final int hall_list_item_living_tag_layout = 2131298101;
    public static final int hall_list_item_nickname = 2131298102;
    public static final int hall_list_item_pk = 2131298103;
    public static final int hall_list_item_pos = 2131298104;
    public static final int hall_list_item_red_bag = 2131298105;
    public static final int hall_list_item_view_num = 2131298106;
    public static final int hall_list_item_wheelsurf = 2131298107;
    public static final int hardware = 2131298108;
    public static final int headIv = 2131298109;
    public static final int header_img = 2131298110;
    public static final int header_title = 2131298111;
    /**
     * 2131298112 is skipped after header_title, which holds 2131298111.
     */
    public static final int hms_message_text = 2131298113;
    public static final int hms_progress_bar = 2131298114;
    public static final int hms_progress_text = 2131298115;
    public static final int hold_idtitle = 2131298116;
    public static final int hold_img = 2131298117;
    public static final int hold_img_siz = 2131298118;
    public static final int hold_menu = 2131298119;
    public static final int home = 2131298120;
    /**
     * homeAsUp sorts before every home_ name because 'A' (65) precedes '_' (95). It takes
     * 2131298121, one above home at 2131298120 and one below home_bottom_find at 2131298122.
     */
    public static final int homeAsUp = 2131298121;
    public static final int home_bottom_find = 2131298122;
    public static final int home_bottom_find_img = 2131298123;
    public static final int home_bottom_find_text = 2131298124;
    public static final int home_bottom_follow = 2131298125;
    public static final int home_bottom_follow_img = 2131298126;
    public static final int home_bottom_follow_text = 2131298127;
    public static final int home_bottom_live = 2131298128;
    public static final int home_bottom_live_img = 2131298129;
    public static final int home_bottom_live_text = 2131298130;
    public static final int home_bottom_msg = 2131298131;
    public static final int home_bottom_msg_content = 2131298132;
    public static final int home_bottom_msg_img = 2131298133;
    public static final int home_bottom_msg_text = 2131298134;
    public static final int home_bottom_msg_unread_point_view = 2131298135;
    public static final int home_bottom_msg_unread_view = 2131298136;
    public static final int home_bottom_my = 2131298137;
    public static final int home_bottom_my_content = 2131298138;
    public static final int home_bottom_my_img = 2131298139;
    public static final int home_bottom_my_msg_point = 2131298140;
    public static final int home_bottom_my_text = 2131298141;
    public static final int home_bottom_square = 2131298142;
    public static final int home_bottom_square_img = 2131298143;
    public static final int home_bottom_square_text = 2131298144;
    public static final int home_content_tabs = 2131298145;
    public static final int home_content_viewpager = 2131298146;
    public static final int home_content_viewpager2 = 2131298147;
    public static final int home_find_match_audio_layout = 2131298148;
    public static final int home_find_match_audio_redbag_layout = 2131298149;
    public static final int home_find_match_audio_title = 2131298150;
    public static final int home_find_match_audio_tv = 2131298151;
    public static final int home_find_match_family_layout = 2131298152;
    public static final int home_find_match_family_title = 2131298153;
    public static final int home_find_match_family_tv = 2131298154;
    public static final int home_find_match_meet_layout = 2131298155;
    public static final int home_find_match_meet_tv = 2131298156;
    public static final int home_find_match_video_banner = 2131298157;
    public static final int home_find_match_video_layout = 2131298158;
    public static final int home_find_match_video_redbag_layout = 2131298159;
    public static final int home_find_match_video_title = 2131298160;
    public static final int home_find_match_video_tv = 2131298161;
    public static final int home_msg_item_arrow = 2131298162;
    public static final int home_msg_item_ata = 2131298163;
    public static final int home_msg_item_close_level = 2131298164;
    public static final int home_msg_item_container = 2131298165;
    public static final int home_msg_item_content = 2131298166;
    public static final int home_msg_item_content1 = 2131298167;
    public static final int home_msg_item_dnd = 2131298168;
    public static final int home_msg_item_dynamic_appface = 2131298169;
    public static final int home_msg_item_gold_box = 2131298170;
    public static final int home_msg_item_head = 2131298171;
    public static final int home_msg_item_head_layout = 2131298172;
    public static final int home_msg_item_new_tag = 2131298173;
    public static final int home_msg_item_nickname = 2131298174;
    public static final int home_msg_item_nickname_layout = 2131298175;
    public static final int home_msg_item_noble_tag = 2131298176;
    public static final int home_msg_item_online_status = 2131298177;
    public static final int home_msg_item_status = 2131298178;
    public static final int home_msg_item_tag = 2131298179;
    public static final int home_msg_item_time = 2131298180;
    public static final int home_msg_item_unread_number_tip = 2131298181;
    public static final int home_msg_item_unread_point = 2131298182;
    public static final int home_msg_item_viewflipper = 2131298183;
    public static final int home_msg_list_view = 2131298184;
    public static final int home_msg_top_contact = 2131298185;
    public static final int home_msg_top_fast_chat = 2131298186;
    public static final int home_msg_top_more = 2131298187;
    public static final int home_msg_unread_all_number_tip = 2131298188;
    public static final int home_msg_unread_close_number_tip = 2131298189;
    public static final int home_msg_viewpager = 2131298190;
    public static final int home_page_blindbox_notify = 2131298191;
    public static final int home_page_first_charge_anim = 2131298192;
    public static final int home_share_dynamic_btn = 2131298193;
    public static final int home_share_live_btn = 2131298194;
    public static final int home_top_contact = 2131298195;
    public static final int home_top_layout = 2131298196;
    public static final int home_top_live = 2131298197;
    public static final int home_top_public = 2131298198;
    public static final int home_top_rank = 2131298199;
    public static final int home_top_search = 2131298200;
    public static final int home_top_title_layout = 2131298201;
    public static final int honorRequest = 2131298202;
    public static final int horizontal = 2131298203;
    public static final int horizontal_only = 2131298204;
    public static final int hour = 2131298205;
    public static final int ib_delete = 2131298206;
    public static final int icon = 2131298207;
    public static final int icon_gift_msg_layout = 2131298208;
    public static final int icon_group = 2131298209;
    public static final int id_clipImageLayout = 2131298210;
    public static final int id_recycler = 2131298211;
    public static final int ifRoom = 2131298212;
    public static final int ignore = 2131298213;
    public static final int ignoreRequest = 2131298214;
    /**
     * The im_ names come before image because '_' (95) sorts ahead of 'a' (97). That puts all the
     * im_ entries between ignoreRequest (2131298214) and image (2131298267).
     */
    public static final int im_bottom_avchat_btn = 2131298215;
    public static final int im_bottom_expression_btn = 2131298216;
    public static final int im_bottom_gift_btn = 2131298217;
    public static final int im_bottom_layout_topic = 2131298218;
    public static final int im_bottom_layout_viewstub = 2131298219;
    public static final int im_bottom_more_btn = 2131298220;
    public static final int im_bottom_pic_btn = 2131298221;
    public static final int im_bottom_quwei_btn = 2131298222;
    public static final int im_bottom_quwei_btn_img = 2131298223;
    public static final int im_bottom_quwei_btn_point = 2131298224;
    public static final int im_bottom_recyclerview = 2131298225;
    public static final int im_bottom_voice_btn = 2131298226;
    public static final int im_fans_list_item_age = 2131298227;
    public static final int im_fans_list_item_follow_time = 2131298228;
    public static final int im_fans_list_item_icon = 2131298229;
    public static final int im_fans_list_item_level = 2131298230;
    public static final int im_fans_list_item_nickname = 2131298231;
    public static final int im_fans_list_item_portrait = 2131298232;
    public static final int im_fans_list_item_sign = 2131298233;
    public static final int im_gift_layout = 2131298234;
    public static final int im_gift_layout1 = 2131298235;
    public static final int im_gift_layout2 = 2131298236;
    public static final int im_gift_layout3 = 2131298237;
    public static final int im_gift_layout_background = 2131298238;
    public static final int im_gift_layout_gift = 2131298239;
    public static final int im_gift_layout_info = 2131298240;
    public static final int im_gift_layout_title = 2131298241;
    public static final int im_gift_layout_top = 2131298242;
    public static final int im_gift_win_layout = 2131298243;
    public static final int im_gift_win_layout1 = 2131298244;
    public static final int im_gift_win_layout2 = 2131298245;
    public static final int im_huati_bottom_big_btn = 2131298246;
    public static final int im_more_bottom_layout = 2131298247;
    public static final int im_msg_hello_gift_tips_nettextview = 2131298248;
    public static final int im_msg_local_gift_iv = 2131298249;
    public static final int im_msg_local_gift_msg = 2131298250;
    public static final int im_msg_local_gift_root = 2131298251;
    public static final int im_msg_local_gift_title = 2131298252;
    public static final int im_msg_quwei_tips_layout = 2131298253;
    public static final int im_msg_tips_nettextview = 2131298254;
    public static final int im_msg_title = 2131298255;
    public static final int im_msg_warn_text = 2131298256;
    public static final int im_open_noble = 2131298257;
    public static final int im_open_noble_tv = 2131298258;
    public static final int im_quwei_bottom_layout = 2131298259;
    public static final int im_record_audio_anim_view = 2131298260;
    public static final int im_stranger_card_msg_layout = 2131298261;
    public static final int im_stranger_topic_et = 2131298262;
    public static final int im_stranger_topic_layout = 2131298263;
    public static final int im_stranger_topic_send = 2131298264;
    public static final int im_top_appface = 2131298265;
    public static final int im_truewords_bottom_big_btn = 2131298266;
    public static final int image = 2131298267;
    /**
     * imageView and imageViewPreview precede image_bg because 'V' (86) sorts before '_' (95). This
     * gives them 2131298268 and 2131298269, while image_bg gets 2131298270.
     */
    public static final int imageView = 2131298268;
    public static final int imageViewPreview = 2131298269;
    public static final int image_bg = 2131298270;
    public static final int image_flash = 2131298271;
    public static final int image_preview = 2131298272;
    public static final int image_preview_back = 2131298273;
    public static final int image_switch = 2131298274;
    public static final int image_view_crop = 2131298275;
    public static final int image_view_logo = 2131298276;
    public static final int image_view_state_aspect_ratio = 2131298277;
    public static final int image_view_state_rotate = 2131298278;
    public static final int image_view_state_scale = 2131298279;
    /**
     * imgEmoji follows the image_ names because 'a' precedes 'g' at the third character.
     * immediateStop then follows the img names because 'g' precedes 'm'.
     */
    public static final int imgEmoji = 2131298280;
    public static final int imgSelect = 2131298281;
    public static final int img_head = 2131298282;
    public static final int img_head_local = 2131298283;
    public static final int img_item_portrait = 2131298284;
    public static final int img_msg_status = 2131298285;
    public static final int immediateStop = 2131298286;
    public static final int immersion_fits_layout_overlap = 2131298287;
    public static final int immersion_navigation_bar_view = 2131298288;
    public static final int immersion_status_bar_view = 2131298289;
    public static final int incitation_btn = 2131298290;
    public static final int incitation_top = 2131298291;
    public static final int included = 2131298292;
    public static final int indicator_arrow = 2131298293;
    public static final int indicator_container = 2131298294;
    public static final int industryText = 2131298295;
    public static final int info = 2131298296;
    public static final int infoRl = 2131298297;
    public static final int infoTv = 2131298298;
    public static final int input = 2131298299;
    /**
     * This is the highest value in the run, 2131298300. A value added past it keeps the ascending
     * order only if its name also sorts after intro_text_number.
     */
    public static final int intro_text_number = 2131298300;
}
