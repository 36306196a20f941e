package app.ui.ids;

/**
 * Holds one int per view id, in name order, with each value one above the entry before unless
 * noted. Each field with a literal initializer is a compile-time constant, so javac copies the
 * number into every class that reads it. A changed value reaches a caller only after that caller
 * is recompiled. Referring to the field by name keeps callers correct when numbers move; copying
 * the raw number does not.
 */
public final class ViewIds {
    /**
     * Lowest value in the class and the base of the run. The entries below count up from here by
     * one per field. For example, live_master_layout is 2131298703 + 1 = 2131298704.
     */
    public static final int live_manage_set_line = 2131298703;
    public static final int live_master_layout = 2131298704;
    public static final int live_master_nickname = 2131298705;
    public static final int live_master_photo = 2131298706;
    public static final int live_new_item_img = 2131298707;
    public static final int live_new_item_nickname = 2131298708;
    public static final int live_new_item_pos = 2131298709;
    public static final int live_new_item_status = 2131298710;
    public static final int live_new_item_view_num = 2131298711;
    /**
     * Kept as spelled; other code looks the id up by this exact field name, so renaming it means
     * renaming every reference.
     */
    public static final int live_noble_zuo = 2131298712;
    public static final int live_online_num = 2131298713;
    public static final int live_red_bag_rain_view = 2131298714;
    public static final int live_room_data_collect_item_btn = 2131298715;
    /**
     * live_room_data_collect_item_cash and live_room_data_collect_item_data_cash are separate ids,
     * 2131298716 and 2131298718. A lookup with the wrong one gets a different view.
     */
    public static final int live_room_data_collect_item_cash = 2131298716;
    public static final int live_room_data_collect_item_content = 2131298717;
    public static final int live_room_data_collect_item_data_cash = 2131298718;
    /**
     * The _data_date and _data_hour ids are distinct from the plain _date and _hour ids two lines
     * further on. The prefixes differ only by the inner "data_", so these are easy to mix up.
     */
    public static final int live_room_data_collect_item_data_date = 2131298719;
    public static final int live_room_data_collect_item_data_hour = 2131298720;
    public static final int live_room_data_collect_item_date = 2131298721;
    public static final int live_room_data_collect_item_hour = 2131298722;
    public static final int live_room_data_collect_title_layout = 2131298723;
    /**
     * The numbered pairs here (line1/line2, text1/text2, title_layout1/title_layout2) are
     * independent ids, each with its own value. The digit is part of the name, not an index that
     * can be computed from a base.
     */
    public static final int live_room_data_line1 = 2131298724;
    public static final int live_room_data_line2 = 2131298725;
    public static final int live_room_data_text1 = 2131298726;
    public static final int live_room_data_text2 = 2131298727;
    public static final int live_room_data_title_layout1 = 2131298728;
    public static final int live_room_data_title_layout2 = 2131298729;
    public static final int live_room_data_viewpager = 2131298730;
    public static final int live_room_in_big_noble_content = 2131298731;
    public static final int live_room_in_big_noble_content_layout = 2131298732;
    public static final int live_room_in_big_noble_iv = 2131298733;
    public static final int live_room_in_big_noble_nickname = 2131298734;
    public static final int live_room_in_big_noble_shimmer = 2131298735;
    public static final int live_room_in_small_noble_content = 2131298736;
    public static final int live_room_in_small_noble_iv = 2131298737;
    public static final int live_room_in_small_noble_shimmer = 2131298738;
    public static final int live_room_manager_chat_list = 2131298739;
    public static final int live_room_manager_chat_list_layout = 2131298740;
    public static final int live_room_manager_chat_list_line = 2131298741;
    public static final int live_room_manager_list = 2131298742;
    public static final int live_room_manager_list_layout = 2131298743;
    public static final int live_room_manager_list_line = 2131298744;
    public static final int live_room_manager_list_num = 2131298745;
    public static final int live_room_manager_top_layout = 2131298746;
    public static final int live_room_manager_viewpager = 2131298747;
    public static final int live_top_layout = 2131298748;
    public static final int live_top_layout2 = 2131298749;
    public static final int live_top_master_rank = 2131298750;
    public static final int live_top_user_layout = 2131298751;
    /**
     * Kept as spelled, like the other short or unusual names in this class. Callers match on the
     * exact identifier.
     */
    public static final int live_user_ata = 2131298752;
    public static final int live_user_auth = 2131298753;
    public static final int live_user_bottom_layout = 2131298754;
    /**
     * live_user_costlevel (2131298755) and live_user_rcostlevel (2131298776) are different
     * constants. The second sits later in the list only because of name order.
     */
    public static final int live_user_costlevel = 2131298755;
    public static final int live_user_follow = 2131298756;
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
    /**
     * live_user_space_line and live_user_space_line1 are separate ids, 2131298782 and 2131298783.
     * The trailing digit does not make the second a variant of the first.
     */
    public static final int live_user_space_line = 2131298782;
    public static final int live_user_space_line1 = 2131298783;
    public static final int live_user_to_room = 2131298784;
    public static final int live_voice_input_cancel = 2131298785;
    public static final int live_voice_input_icon = 2131298786;
    public static final int live_voice_input_layout = 2131298787;
    public static final int live_voice_input_unread = 2131298788;
    public static final int live_voice_room_banner;
    public static final int live_voice_room_content_top_layout;
    public static final int live_voice_room_layer_chat;
    public static final int live_voice_room_view_stub_gift;
    /**
     * Worked check on the numbering: this entry is ninety fields below live_manage_set_line, and
     * 2131298793 − 2131298703 = 90.
     */
    public static final int live_watermark = 2131298793;
    public static final int livecover_bg = 2131298794;
    public static final int livecover_img = 2131298795;
    public static final int livefollow = 2131298796;
    public static final int ll_tab_container = 2131298797;
    public static final int load_more_load_end_view = 2131298798;
    public static final int load_more_load_fail_view = 2131298799;
    public static final int load_more_loading_view = 2131298800;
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
     * Names in this class mix snake_case and camelCase (longImg, lvMessages, loadingImageView).
     * They are used exactly as declared, so the case must match at every use.
     */
    public static final int longImg = 2131298811;
    public static final int lottie_layer_name = 2131298812;
    public static final int lovebeannumber = 2131298813;
    public static final int lvMessages = 2131298814;
    public static final int main_image = 2131298815;
    public static final int manage_item_appface;
    public static final int manage_item_host_icon;
    public static final int manage_item_level;
    public static final int manage_item_nameplate;
    public static final int manage_item_nameplate_img;
    public static final int manage_item_nameplate_t;
    public static final int manage_item_nickname;
    public static final int manage_item_option;
    public static final int manage_item_sex;
    public static final int manager_bottom_layout = 2131298825;
    public static final int manager_item_appface;
    public static final int manager_item_nickname;
    public static final int manager_item_tag;
    public static final int masked = 2131298829;
    public static final int master_jqnumber = 2131298830;
    public static final int match_constraint = 2131298831;
    /**
     * This is only a view id with the value 2131298832. It is not the framework's
     * ViewGroup.LayoutParams.MATCH_PARENT (-1), and passing it as a width or height would request
     * a size, not match the parent. The same holds for the other plain-word names nearby, such as
     * never, min, mini, middle and multiply.
     */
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
    /**
     * Kept as spelled; mebai_menu/mebai_text and mopi_menu/mopi_text further down form matching
     * menu/text pairs by name only. Nothing in this class links the two ids of a pair.
     */
    public static final int mebai_menu = 2131298852;
    public static final int mebai_text = 2131298853;
    public static final int media_actions = 2131298854;
    public static final int menu = 2131298855;
    public static final int menu_crop = 2131298856;
    public static final int menu_item_icon;
    public static final int menu_item_title;
    public static final int menu_loader = 2131298859;
    public static final int message = 2131298860;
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
    public static final int message_item_audio_container = 2131298876;
    public static final int message_item_audio_duration = 2131298877;
    public static final int message_item_audio_playing_animation = 2131298878;
    public static final int message_item_audio_unread_indicator = 2131298879;
    public static final int message_item_avchat_content = 2131298880;
    public static final int message_item_avchat_state = 2131298881;
    public static final int message_item_avchat_type_img = 2131298882;
    public static final int message_item_avchat_type_in_img_right = 2131298883;
    public static final int message_item_bar_audio_container = 2131298884;
    public static final int message_item_bar_audio_duration = 2131298885;
    public static final int message_item_bar_audio_playing_animation = 2131298886;
    /**
     * message_item_body and message_item_body_layout are distinct ids (2131298887 and 2131298888).
     * The same holds for the many _layout and _parent suffixes in the message_item_ group.
     */
    public static final int message_item_body = 2131298887;
    public static final int message_item_body_layout = 2131298888;
    public static final int message_item_bqmm_gif = 2131298889;
    public static final int message_item_bqmm_parent = 2131298890;
    public static final int message_item_bqmm_sticker = 2131298891;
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
    /**
     * Left and right portraits each have three ids: plain, _head and _m. They are six unrelated
     * numbers, 2131298906 to 2131298911, and none is derived from another.
     */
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
    public static final int message_item_thumb_progress_bar = 2131298916;
    public static final int message_item_thumb_progress_cover = 2131298917;
    public static final int message_item_thumb_progress_text = 2131298918;
    /**
     * The run breaks here. The previous entry is 2131298918 and this one is 2131298920, so
     * 2131298919 does not appear in this class. Code must not work out an id as a base value plus
     * a position, because entries from here on sit one higher than their position in the list
     * would suggest.
     */
    public static final int message_item_thumb_thumbnail = 2131298920;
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
     * Kept as spelled; callers refer to the field by this exact name.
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
    /**
     * The msg_item_ prefix is separate from message_item_. msg_item_truth_text (2131298968) and
     * message_item_truth_text (2131298925) are different ids, and using one for the other finds a
     * different view or none.
     */
    public static final int msg_item_sweet_circle_tips = 2131298966;
    public static final int msg_item_sweet_circle_top = 2131298967;
    public static final int msg_item_truth_text = 2131298968;
    /**
     * The mtrl_ and material_ names follow the same numbering as the rest of the class. Nothing in
     * their values sets them apart from the other entries.
     */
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
    /**
     * my_ad_layout1 and my_ad_layout2 straddle the step from 2131298999 to 2131299000. The values
     * stay consecutive across that decimal rollover, so no entry is skipped.
     */
    public static final int my_ad_layout1 = 2131298999;
    public static final int my_ad_layout2 = 2131299000;
    public static final int my_ad_line = 2131299001;
    public static final int my_ad_title1 = 2131299002;
    public static final int my_ad_title2 = 2131299003;
    /**
     * my_black_list and my_black_list_layout are separate ids (2131299004 and 2131299005). A
     * layout id does not stand in for the list id.
     */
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
    /**
     * The three numbered income contents are independent constants (2131299019 to 2131299021),
     * like the my_boy_wallet_content1..3 set above them. A loop over them has to list each field
     * rather than add an offset to the first.
     */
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
     * These lower-case run-together names (myanswertop, mycouponbottom, myusercoupon and the rest)
     * sort after the my_ entries because "y" followed by a letter comes after "y_" in name order.
     * That is why they sit here and not beside the matching my_ ids.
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
    /**
     * The new_like_hall_ ids come in parallel groups: banner_item, default_item, live_item,
     * topic_item and vshow_item. Fields with the same suffix in different groups, such as _appface
     * or _nickname, still have different values.
     */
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
    /**
     * Highest value in the class.
     */
    public static final int new_like_home_item_all = 2131299106;
}
