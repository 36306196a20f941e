package app.ids;

// View resource identifiers for room, search, settings, sharing and sweet-circle views.
public final class ViewIds {
  /**
   * Every field here is a static final int with a constant initializer, so each is a compile-time
   * constant. Other classes copy the number into their own compiled code, and a field can serve as
   * a case label in a switch. If a value changes, every class that reads it must be recompiled, or
   * it keeps using the old number. The values rise strictly in declaration order, from 2131299566
   * here to 2131299966 at the end, and that ordering is what keeps them distinct. A lookup by id
   * cannot tell two names apart if they share a number.
   */
  public static final int room_level_up_tips_layout = 2131299566;
  public static final int room_level_up_tips_nickname = 2131299567;
  public static final int room_level_up_tips_photo = 2131299568;
  public static final int room_level_up_tips_title = 2131299569;
  public static final int room_lianmai_list_item_photo = 2131299570;
  public static final int room_lianmai_list_layout = 2131299571;
  public static final int room_lianmai_list_view = 2131299572;
  public static final int room_main = 2131299573;
  public static final int room_main_parent = 2131299574;
  public static final int room_main_viewpager = 2131299575;
  /**
   * The sequence skips 2131299576, between room_main_viewpager at 2131299575 and this entry at
   * 2131299577. A new entry must take a number no other field in this class holds. The gaps are
   * not slots this class can vouch for as free.
   */
  public static final int room_marquee_noble_layout = 2131299577;
  public static final int room_marquee_send_gift_icon = 2131299578;
  public static final int room_marquee_send_gift_layout = 2131299579;
  public static final int room_marquee_send_gift_text = 2131299580;
  public static final int room_marquee_send_gift_text_layout = 2131299581;
  public static final int room_marquee_system_layout = 2131299582;
  public static final int room_marquee_system_parent = 2131299583;
  public static final int room_marquee_system_text = 2131299584;
  public static final int room_marquee_system_text_layout = 2131299585;
  public static final int room_menu_beauty = 2131299586;
  public static final int room_menu_camera = 2131299587;
  public static final int room_menu_danmu = 2131299588;
  public static final int room_menu_danmu_icon = 2131299589;
  public static final int room_menu_ears_back = 2131299590;
  public static final int room_menu_ears_back_icon = 2131299591;
  public static final int room_menu_lianmai = 2131299592;
  public static final int room_menu_lianmai_icon = 2131299593;
  /**
   * room_menu_line1 through room_menu_line7 are consecutive, 2131299594 to 2131299600, so line n
   * currently equals 2131299593 + n. Nothing in this class fixes that spacing, and one inserted
   * entry would shift it. Refer to each line by its name, not by an offset from line1.
   */
  public static final int room_menu_line1 = 2131299594;
  public static final int room_menu_line2 = 2131299595;
  public static final int room_menu_line3 = 2131299596;
  public static final int room_menu_line4 = 2131299597;
  public static final int room_menu_line5 = 2131299598;
  public static final int room_menu_line6 = 2131299599;
  public static final int room_menu_line7 = 2131299600;
  public static final int room_menu_manage = 2131299601;
  public static final int room_menu_share = 2131299602;
  public static final int room_menu_window = 2131299603;
  /**
   * Two numbers, 2131299604 and 2131299605, are skipped between room_menu_window and this entry.
   */
  public static final int room_msg_item_text = 2131299606;
  public static final int room_msg_list_view = 2131299607;
  public static final int room_msg_list_view_big = 2131299608;
  public static final int room_msg_list_view_close_big = 2131299609;
  public static final int room_msg_list_view_replace = 2131299610;
  public static final int room_noble_bottom_layout = 2131299611;
  public static final int room_noble_go = 2131299612;
  public static final int room_noble_title = 2131299613;
  public static final int room_noble_title_zuoxi = 2131299614;
  public static final int room_noble_zuo_appface = 2131299615;
  public static final int room_noble_zuo_item_appface = 2131299616;
  public static final int room_noble_zuo_item_head_effect = 2131299617;
  public static final int room_noble_zuo_item_icon = 2131299618;
  public static final int room_noble_zuo_item_level = 2131299619;
  public static final int room_noble_zuo_item_member = 2131299620;
  public static final int room_noble_zuo_item_nickname = 2131299621;
  public static final int room_noble_zuo_list = 2131299622;
  public static final int room_noble_zuo_nickname = 2131299623;
  public static final int room_noble_zuo_title2 = 2131299624;
  public static final int room_pk_animation = 2131299625;
  public static final int room_pk_bottom_layout = 2131299626;
  public static final int room_pk_bottom_layout_left = 2131299627;
  public static final int room_pk_bottom_layout_lose = 2131299628;
  public static final int room_pk_bottom_layout_right = 2131299629;
  public static final int room_pk_center_animation = 2131299630;
  public static final int room_pk_center_left_contribution_recyclerview = 2131299631;
  public static final int room_pk_center_right_contribution_recyclerview = 2131299632;
  public static final int room_pk_close = 2131299633;
  public static final int room_pk_content_empty = 2131299634;
  public static final int room_pk_content_item_appface = 2131299635;
  public static final int room_pk_content_item_btn = 2131299636;
  public static final int room_pk_content_item_intro = 2131299637;
  public static final int room_pk_content_item_level = 2131299638;
  public static final int room_pk_content_item_nickname = 2131299639;
  public static final int room_pk_content_item_num = 2131299640;
  public static final int room_pk_content_list = 2131299641;
  public static final int room_pk_gift_first = 2131299642;
  public static final int room_pk_gift_icon = 2131299643;
  public static final int room_pk_gift_layout = 2131299644;
  public static final int room_pk_gift_num = 2131299645;
  public static final int room_pk_intro_btn = 2131299646;
  public static final int room_pk_layout = 2131299647;
  public static final int room_pk_left_num = 2131299648;
  public static final int room_pk_my_info_head = 2131299649;
  public static final int room_pk_my_info_layout = 2131299650;
  public static final int room_pk_my_info_nickname = 2131299651;
  public static final int room_pk_other_info_head = 2131299652;
  public static final int room_pk_other_info_layout = 2131299653;
  public static final int room_pk_other_info_nickname = 2131299654;
  public static final int room_pk_parent = 2131299655;
  public static final int room_pk_progress = 2131299656;
  public static final int room_pk_result_again = 2131299657;
  public static final int room_pk_result_layout = 2131299658;
  public static final int room_pk_result_left = 2131299659;
  public static final int room_pk_result_mvp_anim = 2131299660;
  public static final int room_pk_result_mvp_head = 2131299661;
  public static final int room_pk_result_mvp_nickname = 2131299662;
  public static final int room_pk_result_mvp_score = 2131299663;
  public static final int room_pk_result_right = 2131299664;
  public static final int room_pk_right_appface = 2131299665;
  public static final int room_pk_right_follow = 2131299666;
  public static final int room_pk_right_intro = 2131299667;
  public static final int room_pk_right_nickname = 2131299668;
  public static final int room_pk_right_num = 2131299669;
  public static final int room_pk_root_layout = 2131299670;
  public static final int room_pk_start_timer_viewstub = 2131299671;
  public static final int room_pk_time_countdown = 2131299672;
  public static final int room_pk_timer1 = 2131299673;
  public static final int room_pk_timer1_icon = 2131299674;
  public static final int room_pk_timer2 = 2131299675;
  public static final int room_pk_timer_layout1 = 2131299676;
  public static final int room_pk_tips = 2131299677;
  public static final int room_player_texture_view_parent = 2131299678;
  public static final int room_player_view_pager = 2131299679;
  public static final int room_rank_empty = 2131299680;
  public static final int room_rank_list = 2131299681;
  public static final int room_red_bag_countdown = 2131299682;
  public static final int room_red_bag_layout = 2131299683;
  public static final int room_red_bag_num = 2131299684;
  /**
   * Two numbers, 2131299685 and 2131299686, are skipped between room_red_bag_num and this entry.
   */
  public static final int room_share_qq = 2131299687;
  public static final int room_share_qzone = 2131299688;
  public static final int room_share_title = 2131299689;
  public static final int room_share_wx = 2131299690;
  public static final int room_share_wx_friends = 2131299691;
  public static final int room_start_live_audio_top_appface = 2131299692;
  public static final int room_start_live_audio_top_layout = 2131299693;
  public static final int room_start_live_audio_top_ripple = 2131299694;
  public static final int room_start_live_audio_top_title = 2131299695;
  public static final int room_start_live_net_warn_layout = 2131299696;
  public static final int room_start_live_net_warn_text = 2131299697;
  public static final int room_start_live_time = 2131299698;
  public static final int room_touch_layout = 2131299699;
  public static final int room_user_layout = 2131299700;
  public static final int room_user_m = 2131299701;
  public static final int room_user_num = 2131299702;
  public static final int room_user_num_layout = 2131299703;
  public static final int room_user_photo = 2131299704;
  public static final int room_user_score = 2131299705;
  public static final int room_video_loading_img = 2131299706;
  public static final int room_video_loading_img_anim = 2131299707;
  public static final int room_video_loading_img_anim_layout = 2131299708;
  public static final int room_week_star = 2131299709;
  public static final int room_week_star_gift_icon = 2131299710;
  public static final int room_week_star_text = 2131299711;
  public static final int room_wheel_surf_bao_gift = 2131299712;
  public static final int room_wheel_surf_bao_gift_countdown = 2131299713;
  public static final int room_wheel_surf_bao_gift_layout = 2131299714;
  public static final int room_win_tips = 2131299715;
  public static final int roomin_normal_layout_nickname = 2131299716;
  public static final int roomin_normal_layout_royal_msg = 2131299717;
  /**
   * The names leave the room prefix here. The numbering continues without a break, from 2131299717
   * to 2131299718.
   */
  public static final int rootView = 2131299718;
  public static final int rootViewBg = 2131299719;
  public static final int rotate_menu = 2131299720;
  public static final int rotate_scroll_wheel = 2131299721;
  public static final int round = 2131299722;
  public static final int rounded = 2131299723;
  public static final int rounded_corners = 2131299724;
  public static final int row = 2131299725;
  public static final int row_index_key = 2131299726;
  public static final int row_reverse = 2131299727;
  public static final int rv_gallery = 2131299728;
  public static final int rv_topbar = 2131299729;
  public static final int save_btn = 2131299730;
  public static final int save_non_transition_alpha = 2131299731;
  public static final int save_overlay_view = 2131299732;
  public static final int sawtooth = 2131299733;
  public static final int scale = 2131299734;
  public static final int scale_scroll_wheel = 2131299735;
  public static final int screen = 2131299736;
  /**
   * 2131299737 is skipped between screen and this entry.
   */
  public static final int scrollIndicatorDown = 2131299738;
  public static final int scrollIndicatorUp = 2131299739;
  public static final int scrollView = 2131299740;
  public static final int scroll_layout = 2131299741;
  public static final int scroll_view = 2131299742;
  public static final int scrollable = 2131299743;
  public static final int search_badge = 2131299744;
  public static final int search_bar = 2131299745;
  public static final int search_button = 2131299746;
  public static final int search_cancel_btn = 2131299747;
  public static final int search_close_btn = 2131299748;
  public static final int search_edit_frame = 2131299749;
  public static final int search_go_btn = 2131299750;
  public static final int search_icon = 2131299751;
  public static final int search_list = 2131299752;
  public static final int search_mag_icon = 2131299753;
  public static final int search_null = 2131299754;
  public static final int search_plate = 2131299755;
  public static final int search_src_text = 2131299756;
  public static final int search_voice_btn = 2131299757;
  public static final int searchima_null = 2131299758;
  public static final int second = 2131299759;
  public static final int select_bar_layout = 2131299760;
  public static final int select_dialog_listview = 2131299761;
  public static final int selected = 2131299762;
  public static final int selectedimg = 2131299763;
  public static final int selection_type = 2131299764;
  /**
   * Field names are case-sensitive and stand exactly as declared, including the capitals in
   * setting_Invisible, setting_live_List and settings_Strangeseniors_au. Callers must match that
   * spelling.
   */
  public static final int setting_Invisible = 2131299765;
  public static final int setting_call = 2131299766;
  public static final int setting_live_List = 2131299767;
  public static final int setting_live_hide = 2131299768;
  public static final int setting_msg_notify = 2131299769;
  public static final int setting_msg_notify_layout = 2131299770;
  public static final int setting_sendgift = 2131299771;
  public static final int setting_sterious = 2131299772;
  public static final int settings_Strangeseniors_au = 2131299773;
  public static final int settings_Strangeseniors_vu = 2131299774;
  public static final int settings_about_app = 2131299775;
  public static final int settings_account_safety = 2131299776;
  public static final int settings_beginremind = 2131299777;
  public static final int settings_blacklist = 2131299778;
  public static final int settings_clear_cache = 2131299779;
  public static final int settings_common = 2131299780;
  public static final int settings_exit = 2131299781;
  public static final int settings_fee = 2131299782;
  public static final int settings_invitation_friends = 2131299783;
  public static final int settings_minors_protect_tools = 2131299784;
  public static final int settings_modify_password = 2131299785;
  public static final int settings_modify_password_layout = 2131299786;
  public static final int settings_night = 2131299787;
  public static final int settings_night_tips = 2131299788;
  public static final int settings_noble = 2131299789;
  public static final int settings_permission = 2131299790;
  public static final int settings_prevent = 2131299791;
  public static final int settings_prevent_charm = 2131299792;
  public static final int settings_prevent_charm_content = 2131299793;
  public static final int settings_prevent_distance = 2131299794;
  public static final int settings_prevent_distance_content = 2131299795;
  public static final int settings_prevent_energy = 2131299796;
  public static final int settings_prevent_energy_content = 2131299797;
  public static final int settings_prevent_settings = 2131299798;
  public static final int settings_prevent_sex = 2131299799;
  public static final int settings_prevent_sex_content = 2131299800;
  public static final int settings_prevent_tips = 2131299801;
  public static final int settings_prevent_video = 2131299802;
  public static final int settings_prevent_video_content = 2131299803;
  public static final int settings_privacy = 2131299804;
  public static final int settings_stranger = 2131299805;
  public static final int settings_sweet = 2131299806;
  public static final int settings_version_update = 2131299807;
  public static final int settings_vip = 2131299808;
  public static final int settings_vip_chat_bg = 2131299809;
  public static final int settings_vip_invisible = 2131299810;
  public static final int settings_vip_msg_bubble = 2131299811;
  /**
   * The shanyan_view_ entries run unbroken from 2131299812 to 2131299836: 2131299836 - 2131299812
   * + 1 = 25 ids, one for each of the 25 names in this block.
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
  public static final int sharedValueSet = 2131299837;
  public static final int sharedValueUnset = 2131299838;
  public static final int shortcut = 2131299839;
  public static final int showCustom = 2131299840;
  public static final int showHome = 2131299841;
  public static final int showTitle = 2131299842;
  public static final int simpleSmartRefreshLayout = 2131299843;
  public static final int simple_list_popwindow_item_text = 2131299844;
  public static final int sin = 2131299845;
  public static final int size_layout = 2131299846;
  /**
   * 2131299847 is skipped between size_layout and this entry.
   */
  public static final int skipped = 2131299848;
  public static final int slide = 2131299849;
  public static final int small_close = 2131299850;
  public static final int small_id = 2131299851;
  public static final int smart_refresh_layout = 2131299852;
  /**
   * 2131299853 is skipped between smart_refresh_layout and this entry.
   */
  public static final int snackbar_action = 2131299854;
  public static final int snackbar_text = 2131299855;
  /**
   * Two numbers, 2131299856 and 2131299857, are skipped between snackbar_text and this entry.
   */
  public static final int software = 2131299858;
  public static final int south = 2131299859;
  public static final int space_around = 2131299860;
  public static final int space_between = 2131299861;
  public static final int space_bottom_layout_attention = 2131299862;
  public static final int space_bottom_layout_attention_iv = 2131299863;
  public static final int space_bottom_layout_attention_tv = 2131299864;
  public static final int space_bottom_layout_chat = 2131299865;
  public static final int space_bottom_layout_chat_iv = 2131299866;
  public static final int space_bottom_layout_chat_small = 2131299867;
  public static final int space_bottom_layout_chat_tv = 2131299868;
  public static final int space_bottom_layout_chat_video = 2131299869;
  public static final int space_bottom_layout_chat_video_tv = 2131299870;
  public static final int space_bottom_layout_gift = 2131299871;
  public static final int space_bottom_layout_public = 2131299872;
  public static final int space_evenly = 2131299873;
  public static final int spacer = 2131299874;
  public static final int span_tag_mystery = 2131299875;
  public static final int span_tag_nickname = 2131299876;
  public static final int span_tag_uid = 2131299877;
  public static final int special_effects_controller_view_tag = 2131299878;
  public static final int spline = 2131299879;
  public static final int split_action_bar = 2131299880;
  public static final int spread = 2131299881;
  public static final int spread_inside = 2131299882;
  public static final int spring = 2131299883;
  public static final int square = 2131299884;
  public static final int square_corners = 2131299885;
  public static final int src_atop = 2131299886;
  public static final int src_in = 2131299887;
  public static final int src_over = 2131299888;
  public static final int srl_classics_arrow = 2131299889;
  public static final int srl_classics_center = 2131299890;
  public static final int srl_classics_progress = 2131299891;
  public static final int srl_classics_title = 2131299892;
  public static final int srl_classics_update = 2131299893;
  public static final int standard = 2131299894;
  public static final int start = 2131299895;
  public static final int startHorizontal = 2131299896;
  public static final int startToEnd = 2131299897;
  public static final int startVertical = 2131299898;
  public static final int start_live_audio_bg = 2131299899;
  public static final int start_live_parent = 2131299900;
  public static final int startimg = 2131299901;
  public static final int state_aspect_ratio = 2131299902;
  public static final int state_rotate = 2131299903;
  public static final int state_scale = 2131299904;
  public static final int staticLayout = 2131299905;
  public static final int staticPostLayout = 2131299906;
  /**
   * 2131299907 is skipped between staticPostLayout and this entry.
   */
  public static final int status_bar_latest_event_content = 2131299908;
  public static final int sticker_desc_label = 2131299909;
  public static final int sticker_thumb_image = 2131299910;
  public static final int stop = 2131299911;
  public static final int stretch = 2131299912;
  public static final int strokeRipple = 2131299913;
  public static final int submenuarrow = 2131299914;
  public static final int submit_area = 2131299915;
  /**
   * 2131299916 is skipped between submit_area and this entry.
   */
  public static final int surface_container = 2131299917;
  public static final int surface_view = 2131299918;
  public static final int sweet_circle_comment_item_content = 2131299919;
  public static final int sweet_circle_comment_item_img = 2131299920;
  public static final int sweet_circle_comment_item_text_layout = 2131299921;
  public static final int sweet_circle_comment_parent = 2131299922;
  public static final int sweet_circle_list = 2131299923;
  public static final int sweet_circle_list_cover = 2131299924;
  public static final int sweet_circle_list_cover_friend_img = 2131299925;
  public static final int sweet_circle_list_cover_img = 2131299926;
  public static final int sweet_circle_list_cover_txt = 2131299927;
  public static final int sweet_circle_list_item_comment_layout = 2131299928;
  public static final int sweet_circle_list_item_comment_list = 2131299929;
  public static final int sweet_circle_list_item_comment_more = 2131299930;
  public static final int sweet_circle_list_item_content = 2131299931;
  public static final int sweet_circle_list_item_follow = 2131299932;
  public static final int sweet_circle_list_item_gift = 2131299933;
  public static final int sweet_circle_list_item_gift_num = 2131299934;
  public static final int sweet_circle_list_item_honor = 2131299935;
  /**
   * sweet_circle_list_item_image_img1 through img9 are consecutive, 2131299936 to 2131299944, so
   * img n currently equals 2131299935 + n. row1 to row3 follow directly at 2131299945 to
   * 2131299947. The spacing holds only while no entry is inserted among them, so address each
   * image and row by name.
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
  public static final int sweet_circle_list_item_image_row1 = 2131299945;
  public static final int sweet_circle_list_item_image_row2 = 2131299946;
  public static final int sweet_circle_list_item_image_row3 = 2131299947;
  public static final int sweet_circle_list_item_image_single_img = 2131299948;
  public static final int sweet_circle_list_item_image_single_play = 2131299949;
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
}
