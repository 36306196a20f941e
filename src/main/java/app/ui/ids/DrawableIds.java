/*
 * Holds one public static final int per drawable name, so other code can name a drawable by a
 * constant instead of a bare number. There are no methods and no mutable state. Most fields carry
 * their value inline, which makes them compile-time constants that javac copies into each class
 * that reads them. The rest are declared without a value and receive it in the static initializer
 * at the end of the class. Those are plain final fields, read at run time, and they hold their
 * values only once this class has been initialized.
 */
package app.ui.ids;

/** Drawable resource ids. */
public final class DrawableIds {
    /**
     * Within this opening stretch the value rises by one per line in listing order:
     * abc_ab_share_pack_mtrl_alpha is 2131231169 and abc_action_bar_item_background_material just
     * below is 2131231170. Every field given its value inline is a compile-time constant, so a
     * class that reads it keeps its own copy of the number. Editing a value here therefore reaches
     * only classes that are recompiled afterward.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231169;
    public static final int abc_action_bar_item_background_material = 2131231170;
    public static final int abc_btn_borderless_material = 2131231171;
    public static final int abc_btn_check_material = 2131231172;
    /**
     * A name that extends the one above it comes right after it in the listing and takes the next
     * value: 2131231173 here against 2131231172 for abc_btn_check_material. The two are separate
     * ids, so using the longer name in place of the shorter one selects a different drawable.
     */
    public static final int abc_btn_check_material_anim = 2131231173;
    /**
     * The zero-padded suffixes _000 and _015 keep text order and number order the same, giving
     * 2131231174 and 2131231175 on consecutive lines.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231174;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231175;
    public static final int abc_btn_colored_material = 2131231176;
    public static final int abc_btn_default_mtrl_shape = 2131231177;
    public static final int abc_btn_radio_material = 2131231178;
    public static final int abc_btn_radio_material_anim = 2131231179;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231180;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231181;
    /**
     * The suffixes _00001 and _00012 are padded to the same width, so they list in numeric order
     * with adjacent values 2131231182 and 2131231183.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231182;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231183;
    public static final int abc_cab_background_internal_bg = 2131231184;
    public static final int abc_cab_background_top_material = 2131231185;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231186;
    public static final int abc_control_background_material = 2131231187;
    public static final int abc_dialog_material_background = 2131231188;
    public static final int abc_edit_text_material = 2131231189;
    public static final int abc_ic_ab_back_material = 2131231190;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231191;
    public static final int abc_ic_clear_material = 2131231192;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231193;
    public static final int abc_ic_go_search_api_material = 2131231194;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231195;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231196;
    public static final int abc_ic_menu_overflow_material = 2131231197;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231198;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231199;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231200;
    public static final int abc_ic_search_api_material = 2131231201;
    public static final int abc_ic_voice_search_api_material = 2131231202;
    public static final int abc_item_background_holo_dark = 2131231203;
    public static final int abc_item_background_holo_light = 2131231204;
    public static final int abc_list_divider_material = 2131231205;
    public static final int abc_list_divider_mtrl_alpha = 2131231206;
    public static final int abc_list_focused_holo = 2131231207;
    public static final int abc_list_longpressed_holo = 2131231208;
    public static final int abc_list_pressed_holo_dark = 2131231209;
    public static final int abc_list_pressed_holo_light = 2131231210;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231211;
    public static final int abc_list_selector_background_transition_holo_light = 2131231212;
    public static final int abc_list_selector_disabled_holo_dark = 2131231213;
    public static final int abc_list_selector_disabled_holo_light = 2131231214;
    public static final int abc_list_selector_holo_dark = 2131231215;
    public static final int abc_list_selector_holo_light = 2131231216;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231217;
    public static final int abc_popup_background_mtrl_mult = 2131231218;
    public static final int abc_ratingbar_indicator_material = 2131231219;
    public static final int abc_ratingbar_material = 2131231220;
    public static final int abc_ratingbar_small_material = 2131231221;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231222;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231223;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231224;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231225;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231226;
    public static final int abc_seekbar_thumb_material = 2131231227;
    public static final int abc_seekbar_tick_mark_material = 2131231228;
    public static final int abc_seekbar_track_material = 2131231229;
    public static final int abc_spinner_mtrl_am_alpha = 2131231230;
    public static final int abc_spinner_textfield_background_material = 2131231231;
    public static final int abc_star_black_48dp = 2131231232;
    public static final int abc_star_half_black_48dp = 2131231233;
    public static final int abc_switch_thumb_material = 2131231234;
    public static final int abc_switch_track_mtrl_alpha = 2131231235;
    public static final int abc_tab_indicator_material = 2131231236;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231237;
    public static final int abc_text_cursor_material = 2131231238;
    public static final int abc_text_select_handle_left_mtrl = 2131231239;
    public static final int abc_text_select_handle_middle_mtrl = 2131231240;
    public static final int abc_text_select_handle_right_mtrl = 2131231241;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231242;
    public static final int abc_textfield_default_mtrl_alpha = 2131231243;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231244;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231245;
    public static final int abc_textfield_search_material = 2131231246;
    public static final int abc_vector_test = 2131231247;
    /**
     * Names outside the abc_ prefix continue the same count: add takes 2131231248, one above
     * abc_vector_test at 2131231247.
     */
    public static final int add = 2131231248;
    public static final int anim_explosion = 2131231249;
    public static final int anim_greet_voice = 2131231250;
    public static final int anim_pk_start = 2131231251;
    public static final int anim_record_audio = 2131231252;
    public static final int anim_voice_show_play = 2131231253;
    public static final int app_welcome_drawable = 2131231254;
    public static final int app_welcome_img = 2131231255;
    public static final int app_welcome_img_long = 2131231256;
    public static final int app_welcome_img_long1 = 2131231257;
    public static final int appface_auth_complete = 2131231258;
    public static final int appface_auth_complete_small = 2131231259;
    public static final int appface_auth_fail = 2131231260;
    public static final int appface_auth_icon = 2131231261;
    public static final int appface_auth_success = 2131231262;
    public static final int area_code_arrow = 2131231263;
    /**
     * The bare name is listed before its numbered variants, and the four values run consecutively,
     * from arrow at 2131231264 to arrow4 at 2131231267. A numbered variant is not interchangeable
     * with the bare name, because each holds its own value.
     */
    public static final int arrow = 2131231264;
    public static final int arrow2 = 2131231265;
    public static final int arrow3 = 2131231266;
    public static final int arrow4 = 2131231267;
    public static final int arrow_left = 2131231268;
    public static final int arrow_right_black = 2131231269;
    public static final int arrow_white = 2131231270;
    /**
     * arrow_white_left and its 2 and 3 variants run 2131231271, 2131231272 and 2131231273,
     * directly after arrow_white at 2131231270.
     */
    public static final int arrow_white_left = 2131231271;
    public static final int arrow_white_left2 = 2131231272;
    public static final int arrow_white_left3 = 2131231273;
    public static final int audio_p2p_icon = 2131231274;
    public static final int avchat_bubble_type_audio = 2131231275;
    public static final int avchat_bubble_type_video = 2131231276;
    public static final int avchat_close_video_send = 2131231277;
    public static final int avchat_left_type_audio = 2131231278;
    public static final int avchat_left_type_video = 2131231279;
    public static final int avchat_right_type_audio = 2131231280;
    public static final int avchat_right_type_video = 2131231281;
    public static final int avchat_video_cover_icon = 2131231282;
    public static final int avchat_video_report = 2131231283;
    public static final int avd_hide_password = 2131231284;
    public static final int avd_show_password = 2131231285;
    public static final int back2 = 2131231286;
    public static final int bar_tips_dialog_bg = 2131231287;
    public static final int bar_watch_lock = 2131231288;
    public static final int bar_watch_long_click_bg = 2131231289;
    public static final int beauty_icon = 2131231290;
    /**
     * The default and pressed names form a pair one apart, 2131231291 and 2131231292. The same
     * pattern repeats for green_thumb and red_thumb further down.
     */
    public static final int blue_thumb_default = 2131231291;
    public static final int blue_thumb_pressed = 2131231292;
    public static final int brvah_sample_footer_loading = 2131231293;
    public static final int brvah_sample_footer_loading_progress = 2131231294;
    public static final int btn_bg_click = 2131231295;
    public static final int btn_bg_normal = 2131231296;
    public static final int btn_bg_selector = 2131231297;
    /**
     * The checked and unchecked checkbox entries and their animation entries interleave by text
     * order: checked 2131231298, checked_to_unchecked 2131231299, unchecked 2131231300,
     * unchecked_to_checked 2131231301.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231298;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231299;
    public static final int btn_checkbox_unchecked_mtrl = 2131231300;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231301;
    public static final int btn_circle_bg_click = 2131231302;
    public static final int btn_circle_bg_normal = 2131231303;
    public static final int btn_circle_bg_selector = 2131231304;
    public static final int btn_radio_off_mtrl = 2131231305;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231306;
    public static final int btn_radio_on_mtrl = 2131231307;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231308;
    public static final int bulletin_choice_no = 2131231309;
    public static final int bulletin_choice_yes = 2131231310;
    public static final int camera = 2131231311;
    public static final int cancel_one_bg = 2131231312;
    public static final int cancel_one_sbg = 2131231313;
    public static final int castle_bg = 2131231314;
    public static final int chat_audio = 2131231326;
    public static final int chat_image = 2131231327;
    public static final int chat_input_bg_left = 2131231328;
    public static final int chat_input_bg_right = 2131231329;
    public static final int chat_more = 2131231330;
    public static final int chat_switch_camera_icon = 2131231331;
    public static final int chat_take_picture = 2131231332;
    public static final int chat_truth = 2131231333;
    public static final int chat_video = 2131231334;
    public static final int chat_video_cancel_icon = 2131231335;
    public static final int chat_voice_recept = 2131231336;
    public static final int chating_video_close_camera = 2131231337;
    public static final int chating_video_open_camera = 2131231338;
    public static final int chating_video_over = 2131231339;
    public static final int chatting_icon_huati = 2131231340;
    public static final int chatting_mkf = 2131231341;
    public static final int chatting_mkf_mute = 2131231342;
    public static final int chatting_video_window_icon = 2131231343;
    public static final int chatting_ysq = 2131231344;
    public static final int chatting_ysq_mute = 2131231345;
    public static final int checkbox_check_bg = 2131231346;
    public static final int checkbox_checked = 2131231347;
    public static final int checkbox_unchecked = 2131231348;
    public static final int choice_no = 2131231349;
    /**
     * choice_yes (2131231350) is a separate id from icon_choice_yes, which gets 2131231980 in the
     * static block. choice_yes_noble and choice_yes_noble_red are likewise separate, at 2131231351
     * and 2131231352, so similar names must be matched exactly.
     */
    public static final int choice_yes = 2131231350;
    public static final int choice_yes_noble = 2131231351;
    public static final int choice_yes_noble_red = 2131231352;
    /**
     * close2 through close6 hold five consecutive values, 2131231353 to 2131231357. Adding 4 to
     * close2 gives close6 in this run.
     */
    public static final int close2 = 2131231353;
    public static final int close3 = 2131231354;
    public static final int close4 = 2131231355;
    public static final int close5 = 2131231356;
    public static final int close6 = 2131231357;
    public static final int close_pk = 2131231358;
    /**
     * countdown1 to countdown5 are consecutive. For example, countdown1 + 4 = 2131231359 + 4 =
     * 2131231363, which is countdown5. That offset only holds while the five stay adjacent with no
     * entry between them.
     */
    public static final int countdown1 = 2131231359;
    public static final int countdown2 = 2131231360;
    public static final int countdown3 = 2131231361;
    public static final int countdown4 = 2131231362;
    public static final int countdown5 = 2131231363;
    public static final int cover_f5f5f5_transparent = 2131231364;
    public static final int crop_normal = 2131231365;
    public static final int crop_pressed = 2131231366;
    public static final int cursor_0888ff = 2131231367;
    public static final int cursor_black = 2131231368;
    public static final int cursor_black_2 = 2131231369;
    public static final int cursor_text = 2131231370;
    public static final int customer_icon = 2131231371;
    /**
     * Declared without a value. The static block assigns 2131231372, which falls between
     * customer_icon (2131231371) and default_im_gift_icon (2131231373). Because it is not a
     * compile-time constant, it cannot be a switch case label or an annotation value, and reading
     * it from another class first runs this class's static initializer.
     */
    public static final int default_circle_bg;
    public static final int default_im_gift_icon = 2131231373;
    public static final int default_img_bg = 2131231374;
    /**
     * Suffixes compare as text, so default_img_bg_10 (2131231375) comes before default_img_bg_8
     * (2131231376) even though 10 is the larger number.
     */
    public static final int default_img_bg_10 = 2131231375;
    public static final int default_img_bg_8 = 2131231376;
    public static final int default_img_src = 2131231377;
    public static final int design_fab_background = 2131231378;
    public static final int design_ic_visibility = 2131231379;
    public static final int design_ic_visibility_off = 2131231380;
    public static final int design_password_eye = 2131231381;
    public static final int design_snackbar_background = 2131231382;
    public static final int dialog_bind_phone_icon = 2131231383;
    public static final int dialog_bind_phone_icon2 = 2131231384;
    public static final int dialog_close = 2131231385;
    public static final int dialog_close2 = 2131231386;
    public static final int dialog_greet_add = 2131231387;
    public static final int dialog_greet_item_select = 2131231388;
    public static final int dialog_greet_top = 2131231389;
    public static final int dialog_guide_im_boy_top = 2131231390;
    public static final int dialog_huati_tips_top = 2131231391;
    public static final int dialog_income_girl_top = 2131231392;
    public static final int dialog_intimacy_icon = 2131231393;
    /**
     * Each click name is listed before its normal partner and sits one below it: kaixin_click
     * 2131231394 and kaixin_normal 2131231395. nanguo and yiban repeat the pattern at
     * 2131231396/97 and 2131231398/99.
     */
    public static final int dialog_judge_kaixin_click = 2131231394;
    public static final int dialog_judge_kaixin_normal = 2131231395;
    public static final int dialog_judge_nanguo_click = 2131231396;
    public static final int dialog_judge_nanguo_normal = 2131231397;
    public static final int dialog_judge_yiban_click = 2131231398;
    public static final int dialog_judge_yiban_normal = 2131231399;
    public static final int dialog_lianmai_apply_icon = 2131231400;
    public static final int dialog_loading = 2131231401;
    public static final int dialog_loading_img = 2131231402;
    public static final int dialog_minor_lock_icon = 2131231403;
    public static final int dialog_mystery_top = 2131231404;
    public static final int dialog_noble_free_chat = 2131231405;
    public static final int dialog_pay_icon = 2131231406;
    public static final int dialog_position_icon = 2131231407;
    public static final int dialog_room_box_award_top = 2131231408;
    public static final int dialog_share_reword_icon = 2131231409;
    public static final int dialog_she_huang = 2131231410;
    public static final int dialog_signin_ok = 2131231411;
    public static final int dialog_sysnotification_top = 2131231412;
    public static final int dialog_top_gift = 2131231413;
    public static final int dialog_truth_tips_top = 2131231414;
    public static final int dialog_upgrade_girl_top = 2131231415;
    public static final int dialog_vip_login_award_box = 2131231416;
    public static final int dialog_wheel_surf_line = 2131231417;
    public static final int dialog_wheel_surf_sorry = 2131231418;
    /**
     * The type1, type2 and type3 tip names are consecutive, 2131231419 to 2131231421.
     */
    public static final int dialog_wheel_surf_type1_tips = 2131231419;
    public static final int dialog_wheel_surf_type2_tips = 2131231420;
    public static final int dialog_wheel_surf_type3_tips = 2131231421;
    public static final int dt_back = 2131231422;
    public static final int dt_load_failure = 2131231423;
    public static final int dt_loading = 2131231424;
    public static final int dt_store_back = 2131231425;
    public static final int dt_store_emoji_fail = 2131231426;
    public static final int dt_store_setting2x = 2131231427;
    public static final int dt_store_sticker_fail = 2131231428;
    public static final int dt_video_progress = 2131231429;
    public static final int easy_chat_filter_icon = 2131231430;
    public static final int easy_chat_img = 2131231431;
    public static final int easy_chat_select_bg = 2131231432;
    public static final int easy_chat_tips_img = 2131231433;
    /**
     * These names sort as words, not numbers, so the values do not follow counting order: five
     * 2131231434, four 2131231435, one 2131231436, then the s-prefixed set 2131231437 to
     * 2131231441, then three 2131231442 and two 2131231443. Stepping from one to two needs a
     * lookup of each name, not an offset.
     */
    public static final int edit_beauty_five = 2131231434;
    public static final int edit_beauty_four = 2131231435;
    public static final int edit_beauty_one = 2131231436;
    public static final int edit_beauty_sfive = 2131231437;
    public static final int edit_beauty_sfour = 2131231438;
    public static final int edit_beauty_sone = 2131231439;
    public static final int edit_beauty_sthree = 2131231440;
    public static final int edit_beauty_stwo = 2131231441;
    public static final int edit_beauty_three = 2131231442;
    public static final int edit_beauty_two = 2131231443;
    public static final int empty_drawable = 2131231444;
    public static final int eraser_normal = 2131231445;
    public static final int eraser_seleced = 2131231446;
    /**
     * Word suffixes again decide the order: five 2131231447, four 2131231448, one 2131231449,
     * three 2131231450, two 2131231451. explosion_one + 1 is explosion_three, not explosion_two.
     */
    public static final int explosion_five = 2131231447;
    public static final int explosion_four = 2131231448;
    public static final int explosion_one = 2131231449;
    public static final int explosion_three = 2131231450;
    public static final int explosion_two = 2131231451;
    public static final int fate_meet_bg = 2131231452;
    public static final int first_charge_left = 2131231453;
    public static final int first_charge_right = 2131231454;
    public static final int fliters_normal = 2131231455;
    public static final int fliters_pressed = 2131231456;
    public static final int float_window_icon = 2131231457;
    public static final int follow_fans_add = 2131231458;
    public static final int follow_fans_match = 2131231459;
    public static final int follow_fans_yes = 2131231460;
    public static final int follow_icon = 2131231461;
    public static final int gallery_back = 2131231462;
    public static final int gift_tips_checkbox_checked = 2131231463;
    public static final int gift_tips_checkbox_unchecked = 2131231464;
    public static final int gift_win_local_room_bg = 2131231465;
    public static final int gift_win_other_room_bg = 2131231466;
    public static final int green_thumb_default = 2131231467;
    public static final int green_thumb_pressed = 2131231468;
    public static final int greet_card_tips = 2131231469;
    public static final int greet_input_icon = 2131231470;
    public static final int greet_voice_icon = 2131231471;
    /**
     * greet_voice_play1 through greet_voice_play4 are adjacent at 2131231472 to 2131231475, so
     * play1 + 3 gives play4.
     */
    public static final int greet_voice_play1 = 2131231472;
    public static final int greet_voice_play2 = 2131231473;
    public static final int greet_voice_play3 = 2131231474;
    public static final int greet_voice_play4 = 2131231475;
    public static final int help_icon = 2131231919;
    public static final int history = 2131231920;
    public static final int hold_id = 2131231921;
    public static final int hold_id_siz = 2131231922;
    public static final int hold_sampleimg = 2131231923;
    public static final int hold_sampleimg_siz = 2131231924;
    public static final int home_msg_point_bg = 2131231925;
    public static final int home_share_dynamic = 2131231926;
    public static final int home_share_live = 2131231927;
    public static final int homepage_live_icon = 2131231928;
    public static final int homepage_video_icon = 2131231929;
    public static final int ic_clock_black_24dp = 2131231930;
    public static final int ic_close_pay_dialog = 2131231931;
    public static final int ic_keyboard_black_24dp = 2131231932;
    public static final int ic_menu_gallery = 2131231933;
    public static final int ic_mtrl_checked_circle = 2131231934;
    public static final int ic_mtrl_chip_checked_black = 2131231935;
    public static final int ic_mtrl_chip_checked_circle = 2131231936;
    public static final int ic_mtrl_chip_close_circle = 2131231937;
    public static final int icon_agora_mask_tips = 2131231938;
    public static final int icon_arrow_right = 2131231939;
    public static final int icon_arrow_right_orange = 2131231940;
    public static final int icon_bean = 2131231941;
    /**
     * Where a plain name has a _sel partner, the _sel entry follows it and is one higher: changbi
     * 2131231943 and changbi_sel 2131231944. icon_beautify_beautify (2131231942) and restart
     * (2131231959) have no _sel entry in this listing.
     */
    public static final int icon_beautify_beautify = 2131231942;
    public static final int icon_beautify_beautify_changbi = 2131231943;
    public static final int icon_beautify_beautify_changbi_sel = 2131231944;
    public static final int icon_beautify_beautify_eye = 2131231945;
    public static final int icon_beautify_beautify_eye_sel = 2131231946;
    public static final int icon_beautify_beautify_fajixian = 2131231947;
    public static final int icon_beautify_beautify_fajixian_sel = 2131231948;
    public static final int icon_beautify_beautify_falingwen = 2131231949;
    public static final int icon_beautify_beautify_falingwen_sel = 2131231950;
    public static final int icon_beautify_beautify_hongrun = 2131231951;
    public static final int icon_beautify_beautify_hongrun_sel = 2131231952;
    public static final int icon_beautify_beautify_mopi = 2131231953;
    public static final int icon_beautify_beautify_mopi_sel = 2131231954;
    public static final int icon_beautify_beautify_mouth = 2131231955;
    public static final int icon_beautify_beautify_mouth_sel = 2131231956;
    public static final int icon_beautify_beautify_quangu = 2131231957;
    public static final int icon_beautify_beautify_quangu_sel = 2131231958;
    public static final int icon_beautify_beautify_restart = 2131231959;
    public static final int icon_beautify_beautify_shoubi = 2131231960;
    public static final int icon_beautify_beautify_shoubi_sel = 2131231961;
    public static final int icon_beautify_beautify_soulian = 2131231962;
    public static final int icon_beautify_beautify_soulian_sel = 2131231963;
    public static final int icon_beautify_beautify_white = 2131231964;
    public static final int icon_beautify_beautify_white_sel = 2131231965;
    public static final int icon_beautify_beautify_xiaba = 2131231966;
    public static final int icon_beautify_beautify_xiaba_sel = 2131231967;
    public static final int icon_beautify_beautify_xiaolian = 2131231968;
    public static final int icon_beautify_beautify_xiaolian_sel = 2131231969;
    public static final int icon_beautify_beautify_zhailian = 2131231970;
    public static final int icon_beautify_beautify_zhailian_sel = 2131231971;
    public static final int icon_beautify_notice = 2131231972;
    public static final int icon_beautify_tips = 2131231973;
    public static final int icon_beautify_tips_cancel = 2131231974;
    public static final int icon_beautify_tips_download = 2131231975;
    public static final int icon_blind_box_notify_bg = 2131231976;
    public static final int icon_boy_wallet_bg = 2131231977;
    /**
     * Declared without a value. The static block gives it 2131231979, between icon_boy_wallet_bg
     * (2131231977) and icon_choice_yes (2131231980). It is not the same id as choice_no at
     * 2131231349.
     */
    public static final int icon_choice_no;
    /**
     * Assigned 2131231980 in the static block, one above icon_choice_no and one below icon_coin
     * (2131231981). Code that reads this field from another class triggers initialization of this
     * class.
     */
    public static final int icon_choice_yes;
    public static final int icon_coin = 2131231981;
    public static final int icon_contact = 2131231982;
    public static final int icon_create_choose_img = 2131231983;
    public static final int icon_dialog_exit_bg = 2131231984;
    public static final int icon_dialog_mask_tips = 2131231985;
    public static final int icon_edit_user_info_change = 2131231987;
    public static final int icon_event_first_event_bg = 2131231988;
    public static final int icon_event_first_event_btn = 2131231989;
    public static final int icon_family_chat_user_info_chat_white = 2131232010;
    public static final int icon_family_gold_box_small1 = 2131232028;
    public static final int icon_family_message_notify = 2131232059;
    public static final int icon_family_message_text = 2131232065;
    public static final int icon_family_message_voice = 2131232067;
    public static final int icon_family_my_family_tag = 2131232069;
    public static final int icon_family_noble_card_count = 2131232070;
    /**
     * The family noble card names hold values apart from the plain icon_noble_card names:
     * icon_family_noble_card_duke is 2131232071, while icon_noble_card_duke is 2131232223.
     */
    public static final int icon_family_noble_card_duke = 2131232071;
    public static final int icon_family_noble_card_emperor = 2131232072;
    public static final int icon_family_noble_card_king = 2131232073;
    public static final int icon_family_noble_card_knight = 2131232074;
    public static final int icon_family_noble_card_lord = 2131232075;
    public static final int icon_family_noble_card_marquis = 2131232076;
    public static final int icon_family_noble_card_viscount = 2131232077;
    public static final int icon_family_people_num = 2131232078;
    public static final int icon_family_single_gift_info = 2131232083;
    public static final int icon_family_single_gift_info_white = 2131232084;
    public static final int icon_fate_meet_left_tips = 2131232095;
    public static final int icon_fate_meet_left_tips_close = 2131232096;
    public static final int icon_fate_meet_right_tips = 2131232097;
    public static final int icon_find_user_chat = 2131232098;
    public static final int icon_find_user_like = 2131232099;
    public static final int icon_find_user_living = 2131232100;
    public static final int icon_find_user_new_tag = 2131232101;
    public static final int icon_gift_backpack_empty_im = 2131232102;
    /**
     * Receives 2131232103 from the static block. The value sits just after
     * icon_gift_backpack_empty_im (2131232102) on the line above.
     */
    public static final int icon_gift_dialog_attention;
    /**
     * Receives 2131232104 from the static block. The next line, icon_gift_dialog_msg, is an inline
     * constant at 2131232105, so blank and inline fields here still sit one value apart.
     */
    public static final int icon_gift_dialog_attentioned;
    public static final int icon_gift_dialog_msg = 2131232105;
    public static final int icon_gift_dialog_userinfo = 2131232106;
    public static final int icon_gift_noble_open = 2131232107;
    public static final int icon_gift_tips_small_tips = 2131232108;
    public static final int icon_heart_bg = 2131232109;
    public static final int icon_heart_btn = 2131232110;
    public static final int icon_heart_close = 2131232111;
    public static final int icon_home_find_match_redbag = 2131232112;
    public static final int icon_home_find_match_redbag_mine = 2131232113;
    public static final int icon_home_find_real = 2131232114;
    public static final int icon_home_msg_bg = 2131232115;
    public static final int icon_home_msg_bg_small = 2131232116;
    public static final int icon_home_msg_clear = 2131232117;
    public static final int icon_home_msg_close_level = 2131232118;
    public static final int icon_home_msg_more = 2131232119;
    public static final int icon_home_msg_no_net = 2131232120;
    public static final int icon_home_msg_read = 2131232121;
    public static final int icon_home_msg_search = 2131232122;
    public static final int icon_home_msg_search_close = 2131232123;
    public static final int icon_home_msg_setting = 2131232124;
    public static final int icon_home_msg_sort = 2131232125;
    public static final int icon_huati = 2131232126;
    public static final int icon_im_gift_left = 2131232127;
    public static final int icon_im_gift_right = 2131232128;
    public static final int icon_level_big_female = 2131232129;
    public static final int icon_level_big_male = 2131232130;
    public static final int icon_like_first_charge_bg = 2131232131;
    public static final int icon_like_first_charge_pay = 2131232132;
    public static final int icon_like_first_charge_task = 2131232133;
    public static final int icon_like_heart = 2131232134;
    public static final int icon_like_tips_heart = 2131232135;
    public static final int icon_live_big_text = 2131232136;
    public static final int icon_live_btm_exit = 2131232137;
    public static final int icon_live_btm_gift = 2131232138;
    public static final int icon_live_btm_more = 2131232139;
    public static final int icon_live_btm_msg = 2131232140;
    public static final int icon_live_end_gift = 2131232141;
    public static final int icon_live_end_gift_empty = 2131232142;
    public static final int icon_live_end_kefu = 2131232143;
    public static final int icon_live_end_new_fans = 2131232144;
    public static final int icon_live_end_up = 2131232145;
    public static final int icon_live_first_charge_close = 2131232146;
    public static final int icon_live_first_charge_dialog = 2131232147;
    public static final int icon_live_input_msg = 2131232148;
    public static final int icon_live_list_empty = 2131232149;
    public static final int icon_live_magic_pen = 2131232150;
    public static final int icon_live_mystery_bg = 2131232151;
    public static final int icon_live_noble_zuoxi = 2131232152;
    public static final int icon_live_pk_con_first = 2131232153;
    public static final int icon_live_pk_con_left_empty = 2131232154;
    public static final int icon_live_pk_con_mvp = 2131232155;
    public static final int icon_live_pk_con_right_empty = 2131232156;
    public static final int icon_live_pk_con_second = 2131232157;
    public static final int icon_live_pk_con_third = 2131232158;
    public static final int icon_live_pk_follow = 2131232159;
    public static final int icon_live_pk_lose = 2131232160;
    public static final int icon_live_pk_lose_left_bg = 2131232161;
    public static final int icon_live_pk_lose_right_bg = 2131232162;
    public static final int icon_live_pk_my_bg = 2131232163;
    public static final int icon_live_pk_other_bg = 2131232164;
    public static final int icon_live_pk_result_mvp_bg = 2131232165;
    public static final int icon_live_start = 2131232166;
    public static final int icon_live_voice_zuoxi_wenhao = 2131232167;
    public static final int icon_location_empty = 2131232168;
    public static final int icon_luck_gift_limit_bg = 2131232169;
    public static final int icon_luck_gift_limit_btn_bg = 2131232170;
    public static final int icon_luck_gift_limit_not_btn_bg = 2131232171;
    public static final int icon_match = 2131232172;
    public static final int icon_match_girl_audio = 2131232173;
    public static final int icon_match_girl_video = 2131232174;
    public static final int icon_message = 2131232175;
    public static final int icon_message_camera = 2131232176;
    public static final int icon_message_expression = 2131232177;
    public static final int icon_message_hello_setting = 2131232178;
    public static final int icon_message_image = 2131232179;
    public static final int icon_mission_bg = 2131232180;
    public static final int icon_money_low_bg = 2131232181;
    public static final int icon_money_low_heart = 2131232182;
    public static final int icon_money_low_line = 2131232183;
    public static final int icon_more = 2131232184;
    public static final int icon_msg_family = 2131232185;
    public static final int icon_msg_family_invite_left_bg = 2131232186;
    public static final int icon_msg_family_invite_right_bg = 2131232187;
    public static final int icon_msg_family_red_bag = 2131232188;
    public static final int icon_msg_first_charge_red_bag = 2131232189;
    public static final int icon_msg_first_charge_text = 2131232190;
    public static final int icon_msg_gift_background = 2131232191;
    public static final int icon_msg_gift_button = 2131232192;
    public static final int icon_msg_official_tag = 2131232193;
    public static final int icon_msg_sort_level = 2131232194;
    public static final int icon_msg_sort_online = 2131232195;
    public static final int icon_msg_sort_time = 2131232196;
    public static final int icon_msg_strike_gift = 2131232197;
    public static final int icon_msg_strike_gift_love = 2131232198;
    public static final int icon_my_gift = 2131232199;
    public static final int icon_my_help = 2131232200;
    public static final int icon_my_like = 2131232201;
    public static final int icon_my_like_sel = 2131232202;
    public static final int icon_my_live = 2131232203;
    public static final int icon_my_living = 2131232204;
    public static final int icon_my_notice = 2131232205;
    public static final int icon_my_now = 2131232206;
    public static final int icon_my_setting = 2131232207;
    public static final int icon_my_today = 2131232208;
    public static final int icon_my_video = 2131232209;
    public static final int icon_nav_settings = 2131232210;
    public static final int icon_new_user_heart_bg = 2131232211;
    public static final int icon_nice_pic = 2131232212;
    public static final int icon_nim_bottom_avchat = 2131232213;
    public static final int icon_nim_bottom_game = 2131232214;
    public static final int icon_nim_bottom_gift = 2131232215;
    public static final int icon_nim_bottom_more = 2131232216;
    public static final int icon_nim_bottom_pic = 2131232217;
    public static final int icon_nim_msg_topic = 2131232218;
    public static final int icon_nim_topic_change = 2131232219;
    public static final int icon_nim_topic_choice_no = 2131232220;
    public static final int icon_nim_topic_choice_yes = 2131232221;
    public static final int icon_noble_card_count = 2131232222;
    /**
     * These eight card names list alphabetically and run consecutively from count 2131232222 to
     * viscount 2131232229.
     */
    public static final int icon_noble_card_duke = 2131232223;
    public static final int icon_noble_card_emperor = 2131232224;
    public static final int icon_noble_card_king = 2131232225;
    public static final int icon_noble_card_knight = 2131232226;
    public static final int icon_noble_card_lord = 2131232227;
    public static final int icon_noble_card_marquis = 2131232228;
    public static final int icon_noble_card_viscount = 2131232229;
    public static final int icon_noble_count = 2131232230;
    public static final int icon_noble_duke = 2131232231;
    public static final int icon_noble_emperor = 2131232232;
    public static final int icon_noble_enter_bg = 2131232233;
    public static final int icon_noble_free_chat = 2131232234;
    public static final int icon_noble_king = 2131232235;
    public static final int icon_noble_knight = 2131232236;
    public static final int icon_noble_lord = 2131232237;
    public static final int icon_noble_marquis = 2131232238;
    /**
     * The family and space medal names sort inside the plain medal run, between emperor
     * (2131232241) and king (2131232250). So the plain medal names are not a contiguous block of
     * values: icon_noble_medal_emperor + 1 is icon_noble_medal_family_count.
     */
    public static final int icon_noble_medal_count = 2131232239;
    public static final int icon_noble_medal_duke = 2131232240;
    public static final int icon_noble_medal_emperor = 2131232241;
    public static final int icon_noble_medal_family_count = 2131232242;
    public static final int icon_noble_medal_family_duke = 2131232243;
    public static final int icon_noble_medal_family_emperor = 2131232244;
    public static final int icon_noble_medal_family_king = 2131232245;
    public static final int icon_noble_medal_family_knight = 2131232246;
    public static final int icon_noble_medal_family_lord = 2131232247;
    public static final int icon_noble_medal_family_marquis = 2131232248;
    public static final int icon_noble_medal_family_viscount = 2131232249;
    public static final int icon_noble_medal_king = 2131232250;
    public static final int icon_noble_medal_knight = 2131232251;
    public static final int icon_noble_medal_lord = 2131232252;
    public static final int icon_noble_medal_marquis = 2131232253;
    public static final int icon_noble_medal_space_count = 2131232254;
    public static final int icon_noble_medal_space_duke = 2131232255;
    public static final int icon_noble_medal_space_emperor = 2131232256;
    public static final int icon_noble_medal_space_king = 2131232257;
    public static final int icon_noble_medal_space_knight = 2131232258;
    public static final int icon_noble_medal_space_lord = 2131232259;
    public static final int icon_noble_medal_space_marquis = 2131232260;
    public static final int icon_noble_medal_space_viscount = 2131232261;
    public static final int icon_noble_medal_viscount = 2131232262;
    public static final int icon_noble_open = 2131232263;
    public static final int icon_noble_pay_long_select_bg = 2131232264;
    public static final int icon_noble_pay_long_unselect_bg = 2131232265;
    public static final int icon_noble_pay_per_bg = 2131232266;
    public static final int icon_noble_pay_short_select_bg = 2131232267;
    public static final int icon_noble_pay_short_unselect_bg = 2131232268;
    public static final int icon_noble_viscount = 2131232269;
    public static final int icon_official_assistant = 2131232270;
    public static final int icon_official_assistant_help = 2131232271;
    public static final int icon_pay_first_charge_background = 2131232272;
    public static final int icon_pay_mode_background = 2131232273;
    public static final int icon_pay_mode_select = 2131232274;
    public static final int icon_perfect_data_boy_checked = 2131232275;
    public static final int icon_perfect_data_boy_uncheck = 2131232276;
    public static final int icon_perfect_data_girl_checked = 2131232277;
    public static final int icon_perfect_data_girl_uncheck = 2131232278;
    public static final int icon_perfect_dta_random = 2131232279;
    public static final int icon_pic_bad_luolou = 2131232280;
    public static final int icon_pic_bad_mohu = 2131232281;
    public static final int icon_pic_bad_network = 2131232282;
    public static final int icon_pic_bad_not_people = 2131232283;
    public static final int icon_pic_bad_small = 2131232284;
    public static final int icon_play_white = 2131232285;
    public static final int icon_plus = 2131232286;
    public static final int icon_public = 2131232287;
    public static final int icon_rank = 2131232288;
    public static final int icon_red_bag_edit_not_bg = 2131232289;
    public static final int icon_red_bag_rain_award_bg = 2131232290;
    public static final int icon_red_bag_rain_bg = 2131232291;
    public static final int icon_red_bag_rain_grab = 2131232292;
    public static final int icon_red_bag_rain_grab1 = 2131232293;
    public static final int icon_red_bag_rain_has_bg = 2131232294;
    public static final int icon_red_bag_rain_progress_bg = 2131232295;
    public static final int icon_red_bag_rain_result_bg = 2131232296;
    public static final int icon_red_bag_rain_result_btn = 2131232297;
    public static final int icon_red_bag_rain_text = 2131232298;
    public static final int icon_red_bag_rain_tiger = 2131232299;
    public static final int icon_reg_award_bg = 2131232301;
    public static final int icon_reg_award_btn = 2131232302;
    public static final int icon_right_more = 2131232303;
    public static final int icon_say_hi = 2131232304;
    public static final int icon_score = 2131232305;
    public static final int icon_search = 2131232306;
    public static final int icon_sigin_reword_glare = 2131232307;
    public static final int icon_sign_reword_title = 2131232308;
    public static final int icon_signin_bg = 2131232309;
    public static final int icon_stranger_topic_choice_yes = 2131232310;
    public static final int icon_sweet_circle_cover_img = 2131232311;
    public static final int icon_switch_off = 2131232312;
    public static final int icon_switch_on = 2131232313;
    /**
     * _not sorts before _sel, so for each tab name the _sel entry is one above its _not entry:
     * attention 2131232314 and 2131232315, through square 2131232324 and 2131232325.
     */
    public static final int icon_tab_attention_not = 2131232314;
    public static final int icon_tab_attention_sel = 2131232315;
    public static final int icon_tab_friend_not = 2131232316;
    public static final int icon_tab_friend_sel = 2131232317;
    public static final int icon_tab_live_not = 2131232318;
    public static final int icon_tab_live_sel = 2131232319;
    public static final int icon_tab_messages_not = 2131232320;
    public static final int icon_tab_messages_sel = 2131232321;
    public static final int icon_tab_my_not = 2131232322;
    public static final int icon_tab_my_sel = 2131232323;
    public static final int icon_tab_square_not = 2131232324;
    public static final int icon_tab_square_sel = 2131232325;
    public static final int icon_task_reward_open = 2131232326;
    public static final int icon_task_reward_open_bg = 2131232327;
    public static final int icon_task_reward_open_ok = 2131232328;
    public static final int icon_task_reward_redbag = 2131232329;
    public static final int icon_tips_edit_userinfo = 2131232330;
    public static final int icon_tips_wraning = 2131232331;
    public static final int icon_update_app = 2131232332;
    public static final int icon_user_info_like = 2131232333;
    public static final int icon_user_info_message_small = 2131232334;
    public static final int icon_user_info_video_tips = 2131232335;
    public static final int icon_user_info_voice_play = 2131232336;
    public static final int icon_user_info_voice_tips_close = 2131232337;
    public static final int icon_user_space_like_bg = 2131232339;
    public static final int icon_user_space_like_click_bg = 2131232340;
    public static final int icon_user_voice_play = 2131232341;
    public static final int icon_user_voice_stop = 2131232342;
    public static final int icon_userinfo_have_family_bg = 2131232343;
    public static final int icon_userinfo_space_family = 2131232344;
    public static final int icon_verification = 2131232345;
    public static final int icon_video = 2131232346;
    public static final int icon_video_mask = 2131232347;
    public static final int icon_video_tips = 2131232348;
    public static final int icon_voice_01 = 2131232349;
    /**
     * icon_voice_child_bg_1 to _4 are consecutive, 2131232350 to 2131232353.
     */
    public static final int icon_voice_child_bg_1 = 2131232350;
    public static final int icon_voice_child_bg_2 = 2131232351;
    public static final int icon_voice_child_bg_3 = 2131232352;
    public static final int icon_voice_child_bg_4 = 2131232353;
    public static final int icon_voice_family_gift_people_num = 2131232354;
    public static final int icon_voice_family_rank = 2131232355;
    /**
     * Set to 2131232356 in the static block, between icon_voice_family_rank (2131232355) and
     * icon_voice_float_view_bg (2131232357).
     */
    public static final int icon_voice_family_single_bg;
    public static final int icon_voice_float_view_bg = 2131232357;
    public static final int icon_voice_microphone = 2131232358;
    public static final int icon_voice_new_msg_tips = 2131232359;
    public static final int icon_voice_play = 2131232360;
    public static final int icon_voice_room_ban = 2131232361;
    public static final int icon_voice_room_seat_apply_change = 2131232362;
    public static final int im_action_bar = 2131232363;
    public static final int im_bar_destory_left = 2131232364;
    public static final int im_bar_destory_right = 2131232365;
    public static final int im_bar_picture_destory = 2131232366;
    public static final int im_bar_picture_destory_img = 2131232367;
    public static final int im_bar_picture_lock = 2131232368;
    public static final int im_bar_picture_original = 2131232369;
    public static final int im_bar_timer_bg = 2131232370;
    public static final int im_expression_default = 2131232371;
    public static final int im_expression_selected = 2131232372;
    public static final int im_game_default = 2131232373;
    public static final int im_game_selected = 2131232374;
    public static final int im_huati_bottom_btn = 2131232375;
    public static final int im_more_default = 2131232376;
    public static final int im_more_selected = 2131232377;
    public static final int im_msg_free_icon = 2131232378;
    public static final int im_official_circle = 2131232379;
    /**
     * im_record1 through im_record6 run 2131232380 to 2131232385, so im_record1 + 5 = im_record6.
     * im_record_cancel follows at 2131232386 because digits sort before underscores.
     */
    public static final int im_record1 = 2131232380;
    public static final int im_record2 = 2131232381;
    public static final int im_record3 = 2131232382;
    public static final int im_record4 = 2131232383;
    public static final int im_record5 = 2131232384;
    public static final int im_record6 = 2131232385;
    public static final int im_record_cancel = 2131232386;
    public static final int im_stranger = 2131232387;
    public static final int im_stranger_boy = 2131232388;
    public static final int im_stranger_girl = 2131232389;
    public static final int im_sweet_circle = 2131232390;
    public static final int im_sweet_circle_msg = 2131232391;
    /**
     * The five sweet level icons take consecutive values from 2131232392 (level 1) to 2131232396
     * (level 5).
     */
    public static final int im_sweet_level_1_icon = 2131232392;
    public static final int im_sweet_level_2_icon = 2131232393;
    public static final int im_sweet_level_3_icon = 2131232394;
    public static final int im_sweet_level_4_icon = 2131232395;
    public static final int im_sweet_level_5_icon = 2131232396;
    public static final int im_truewords_bottom_btn = 2131232397;
    public static final int im_user_not_renzheng = 2131232398;
    public static final int im_user_renzheng = 2131232399;
    public static final int im_userinfo_send_msg_circle = 2131232400;
    public static final int im_voice_bottom_btn = 2131232401;
    public static final int im_voice_bottom_btn_selected = 2131232402;
    public static final int im_voice_default = 2131232403;
    public static final int im_voice_selected = 2131232404;
    public static final int image_edit_back = 2131232405;
    public static final int image_loading_progressbar = 2131232406;
    public static final int income_girl_text = 2131232407;
    public static final int income_girl_video = 2131232408;
    public static final int income_girl_voice = 2131232409;
    public static final int input_delete = 2131232410;
    public static final int isb_indicator_rounded_corners = 2131232411;
    public static final int isb_indicator_square_corners = 2131232412;
    public static final int item_select = 2131232413;
    public static final int item_selector_white_gray = 2131232414;
    /**
     * Text order puts the two-digit names right after jiazai1: jiazai1 2131232415, jiazai10
     * 2131232416, jiazai11 2131232417, jiazai12 2131232418, then jiazai2 at 2131232419 up to
     * jiazai9 at 2131232426. jiazai1 + 1 is jiazai10, so frames cannot be reached by adding the
     * frame number to jiazai1.
     */
    public static final int jiazai1 = 2131232415;
    public static final int jiazai10 = 2131232416;
    public static final int jiazai11 = 2131232417;
    public static final int jiazai12 = 2131232418;
    public static final int jiazai2 = 2131232419;
    public static final int jiazai3 = 2131232420;
    public static final int jiazai4 = 2131232421;
    public static final int jiazai5 = 2131232422;
    public static final int jiazai6 = 2131232423;
    public static final int jiazai7 = 2131232424;
    public static final int jiazai8 = 2131232425;
    public static final int jiazai9 = 2131232426;
    public static final int ksy_scale = 2131232427;
    public static final int ksy_scale_fit = 2131232428;
    public static final int laba_icon = 2131232429;
    public static final int lianmai_empty_icon = 2131232430;
    public static final int like_chat = 2131232431;
    public static final int lile_viewpage_back = 2131232432;
    public static final int lile_viewpage_icon = 2131232433;
    public static final int live_apply_icon = 2131232434;
    public static final int live_beauty = 2131232435;
    public static final int live_click_close_icon = 2131232436;
    public static final int live_danmaku_close = 2131232437;
    public static final int live_danmaku_open = 2131232438;
    public static final int live_data_close_ico = 2131232439;
    public static final int live_data_ico = 2131232440;
    public static final int live_data_open_ico = 2131232441;
    public static final int live_detect_bg_blue = 2131232442;
    public static final int live_detect_bg_red = 2131232443;
    public static final int live_exit = 2131232444;
    public static final int live_home_pos_gray = 2131232445;
    public static final int live_icon = 2131232446;
    public static final int live_icon_btm_bg = 2131232447;
    /**
     * Gets 2131232448 from the static block, one above live_icon_btm_bg (2131232447). The two
     * entries below continue at 2131232449 and 2131232450 before live_icon_more at 2131232451.
     */
    public static final int live_icon_empty;
    /**
     * Set to 2131232449 in the static block. As a non-constant field its value is fetched at run
     * time wherever it is used, not copied into the reading class.
     */
    public static final int live_icon_gift_seat_all_select;
    /**
     * Set to 2131232450 in the static block, the last of three blank finals before the inline
     * live_icon_more (2131232451).
     */
    public static final int live_icon_gift_seat_all_select_none;
    public static final int live_icon_more = 2131232451;
    /**
     * Assigned 2131232452 in the static block. In this seat run, blank and inline declarations
     * alternate, yet the values stay consecutive: live_icon_seat_apply_empty below is inline at
     * 2131232453.
     */
    public static final int live_icon_seat;
    public static final int live_icon_seat_apply_empty = 2131232453;
    /**
     * Set to 2131232454 in the static block, directly after the inline apply_empty entry.
     */
    public static final int live_icon_seat_down;
    /**
     * Set to 2131232455 in the static block. live_icon_seat_love on the next line is inline at
     * 2131232456.
     */
    public static final int live_icon_seat_lock;
    public static final int live_icon_seat_love = 2131232456;
    /**
     * Set to 2131232457 in the static block. The _boy and _girl variants follow the plain love
     * entry one after another.
     */
    public static final int live_icon_seat_love_boy;
    /**
     * Set to 2131232458 in the static block, one below the inline live_icon_seat_manage
     * (2131232459).
     */
    public static final int live_icon_seat_love_girl;
    public static final int live_icon_seat_manage = 2131232459;
    /**
     * The six mic and up entries from here get 2131232460 through 2131232465 in the static block,
     * in the same order as declared.
     */
    public static final int live_icon_seat_mic_banned_big;
    /**
     * Static block value 2131232461, one above the banned_big entry.
     */
    public static final int live_icon_seat_mic_close_big;
    /**
     * Static block value 2131232462. It is a different id from the girl variant at 2131232463.
     */
    public static final int live_icon_seat_mic_close_boy;
    /**
     * Static block value 2131232463.
     */
    public static final int live_icon_seat_mic_close_girl;
    /**
     * Static block value 2131232464, between the close_girl entry and live_icon_seat_up.
     */
    public static final int live_icon_seat_mic_normal;
    /**
     * Static block value 2131232465. The inline live_icon_voice_room_close_exit follows at
     * 2131232466.
     */
    public static final int live_icon_seat_up;
    public static final int live_icon_voice_room_close_exit = 2131232466;
    public static final int live_icon_voice_room_close_float = 2131232467;
    /**
     * The menu entries mix inline and blank declarations. dressup and edit get 2131232468 and
     * 2131232469 from the static block, after the inline close_float at 2131232467.
     */
    public static final int live_icon_voice_room_menu_dressup;
    /**
     * Static block value 2131232469, one below the inline menu_float (2131232470).
     */
    public static final int live_icon_voice_room_menu_edit;
    public static final int live_icon_voice_room_menu_float = 2131232470;
    /**
     * Static block value 2131232471, sitting between the inline menu_float (2131232470) and
     * menu_notice (2131232472).
     */
    public static final int live_icon_voice_room_menu_manage;
    public static final int live_icon_voice_room_menu_notice = 2131232472;
    /**
     * Static block value 2131232473, between the inline menu_notice (2131232472) and menu_share
     * (2131232474).
     */
    public static final int live_icon_voice_room_menu_report;
    public static final int live_icon_voice_room_menu_share = 2131232474;
    public static final int live_manage_ico = 2131232475;
    public static final int live_manage_right_ico = 2131232476;
    public static final int live_menu = 2131232477;
    public static final int live_menu_barrage_close = 2131232478;
    public static final int live_menu_barrage_open = 2131232479;
    public static final int live_menu_beauty = 2131232480;
    public static final int live_menu_camera = 2131232481;
    public static final int live_menu_ears_back_close = 2131232482;
    public static final int live_menu_ears_back_open = 2131232483;
    public static final int live_menu_input = 2131232484;
    public static final int live_menu_lianmai = 2131232485;
    public static final int live_menu_lianmai_close = 2131232486;
    public static final int live_menu_lianmai_open = 2131232487;
    public static final int live_menu_manage = 2131232488;
    public static final int live_menu_report = 2131232489;
    public static final int live_menu_share = 2131232490;
    public static final int live_menu_voice_normal = 2131232491;
    public static final int live_menu_window = 2131232492;
    public static final int live_pen_bulletin = 2131232493;
    public static final int live_pk = 2131232494;
    public static final int live_send_gift = 2131232495;
    public static final int live_top_icon = 2131232496;
    /**
     * Gets 2131232497 from the static block, between live_top_icon (2131232496) and
     * live_wheel_surf (2131232498).
     */
    public static final int live_voice_room_bg;
    public static final int live_wheel_surf = 2131232498;
    public static final int live_win_tips = 2131232499;
    public static final int livecover_img = 2131232500;
    public static final int livestart_btn_audio_bg = 2131232501;
    public static final int livestart_btn_back = 2131232502;
    public static final int livestart_btn_beauty = 2131232503;
    public static final int livestart_btn_photo_old = 2131232504;
    public static final int loading_bg = 2131232505;
    public static final int lock = 2131232506;
    public static final int manage_item_selector = 2131232507;
    public static final int material_cursor_drawable = 2131232508;
    public static final int material_ic_calendar_black_24dp = 2131232509;
    public static final int material_ic_clear_black_24dp = 2131232510;
    public static final int material_ic_edit_black_24dp = 2131232511;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232512;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232513;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232514;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232515;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232516;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232517;
    public static final int materialcolorpicker__blue_progress = 2131232518;
    public static final int materialcolorpicker__blue_thumb_drawable = 2131232519;
    public static final int materialcolorpicker__color_button = 2131232520;
    public static final int materialcolorpicker__color_button_16 = 2131232521;
    public static final int materialcolorpicker__green_progress = 2131232522;
    public static final int materialcolorpicker__green_thumb_drawable = 2131232523;
    public static final int materialcolorpicker__red_thumb_drawable = 2131232524;
    public static final int menu2 = 2131232525;
    public static final int menu3 = 2131232526;
    public static final int message_check_selector = 2131232527;
    public static final int mission_incoming_audio_icon = 2131232528;
    public static final int mission_incoming_bg = 2131232529;
    public static final int mission_incoming_hangup_icon = 2131232530;
    public static final int mission_incoming_video_icon = 2131232531;
    public static final int msg_audio_play_ear = 2131232532;
    public static final int msg_p2p_icon = 2131232533;
    public static final int mtrl_dialog_background = 2131232534;
    public static final int mtrl_dropdown_arrow = 2131232535;
    public static final int mtrl_ic_arrow_drop_down = 2131232536;
    public static final int mtrl_ic_arrow_drop_up = 2131232537;
    public static final int mtrl_ic_cancel = 2131232538;
    public static final int mtrl_ic_error = 2131232539;
    public static final int mtrl_navigation_bar_item_background = 2131232540;
    public static final int mtrl_popupmenu_background = 2131232541;
    public static final int mtrl_popupmenu_background_dark = 2131232542;
    public static final int mtrl_tabs_default_indicator = 2131232543;
    public static final int my_chat_more = 2131232544;
    public static final int my_level = 2131232545;
    public static final int my_msg = 2131232546;
    public static final int navigation_empty_icon = 2131232547;
    public static final int new_speed_chat_bottom_cover = 2131232548;
    public static final int new_speed_chat_cover_icon = 2131232549;
    public static final int newlike_recommend_voice = 2131232550;
    public static final int nim_actionbar_dark_back_icon = 2131232551;
    public static final int nim_actionbar_dark_logo_icon = 2131232552;
    public static final int nim_actionbar_nest_dark_logo = 2131232553;
    public static final int nim_align_bottom_green_btn_selector = 2131232554;
    /**
     * The plain left name, its numbered frames, the bubble variant with its frames and the right
     * set run unbroken. left is 2131232555, left_1 to left_3 are 556 to 558, left_bubble is 559,
     * bubble_1 to bubble_3 are 560 to 562, and right through right_3 are 563 to 566, all prefixed
     * 21312325.
     */
    public static final int nim_audio_animation_list_left = 2131232555;
    public static final int nim_audio_animation_list_left_1 = 2131232556;
    public static final int nim_audio_animation_list_left_2 = 2131232557;
    public static final int nim_audio_animation_list_left_3 = 2131232558;
    public static final int nim_audio_animation_list_left_bubble = 2131232559;
    public static final int nim_audio_animation_list_left_bubble_1 = 2131232560;
    public static final int nim_audio_animation_list_left_bubble_2 = 2131232561;
    public static final int nim_audio_animation_list_left_bubble_3 = 2131232562;
    public static final int nim_audio_animation_list_right = 2131232563;
    public static final int nim_audio_animation_list_right_1 = 2131232564;
    public static final int nim_audio_animation_list_right_2 = 2131232565;
    public static final int nim_audio_animation_list_right_3 = 2131232566;
    public static final int nim_cameras = 2131232567;
    public static final int nim_cameras_hover = 2131232568;
    public static final int nim_cameras_selector = 2131232569;
    public static final int nim_cancel_record_red_bg = 2131232570;
    public static final int nim_contact_list_item_selecter = 2131232571;
    public static final int nim_default_img_failed = 2131232572;
    public static final int nim_dialog_toast_bg = 2131232573;
    public static final int nim_emoji_ck_bg = 2131232574;
    public static final int nim_emoji_del = 2131232575;
    public static final int nim_emoji_item_selector = 2131232576;
    public static final int nim_g_download_progress_bar = 2131232577;
    public static final int nim_g_download_progress_bar_bg = 2131232578;
    public static final int nim_g_ic_failed_small = 2131232579;
    public static final int nim_ic_failed = 2131232580;
    public static final int nim_icon_download_pause = 2131232581;
    public static final int nim_icon_download_resume = 2131232582;
    public static final int nim_image_default = 2131232583;
    public static final int nim_image_download_failed = 2131232584;
    public static final int nim_loading_small_white = 2131232585;
    public static final int nim_location_bk = 2131232586;
    public static final int nim_message_item_left = 2131232587;
    public static final int nim_message_item_right = 2131232588;
    public static final int nim_message_item_round_bg = 2131232589;
    public static final int nim_message_left_white_bg = 2131232590;
    public static final int nim_message_right_blue_bg = 2131232591;
    public static final int nim_moon_page_selected = 2131232592;
    public static final int nim_moon_page_unselected = 2131232593;
    public static final int nim_music_icon_play = 2131232594;
    public static final int nim_new_message_notify = 2131232595;
    public static final int nim_nim_action_bar_button_selector = 2131232596;
    public static final int nim_p2p_pic = 2131232597;
    public static final int nim_p2p_settings = 2131232598;
    public static final int nim_p2p_voice = 2131232599;
    public static final int nim_picker_image_normal = 2131232600;
    public static final int nim_picker_image_selected = 2131232601;
    public static final int nim_picker_orignal_checked = 2131232602;
    public static final int nim_picker_orignal_normal = 2131232603;
    public static final int nim_picker_preview_btn_selector = 2131232604;
    public static final int nim_picker_preview_disable = 2131232605;
    public static final int nim_picker_preview_normal = 2131232606;
    public static final int nim_picker_preview_pressed = 2131232607;
    public static final int nim_picker_preview_unselected = 2131232608;
    public static final int nim_play_btn_select = 2131232609;
    public static final int nim_popup_menu_item_black_selector = 2131232610;
    public static final int nim_popup_menu_item_selector = 2131232611;
    public static final int nim_progress_bar_background = 2131232612;
    public static final int nim_progress_bar_foreground = 2131232613;
    public static final int nim_progress_small_white = 2131232614;
    public static final int nim_recent_contact_ic_sending = 2131232615;
    public static final int nim_record_start = 2131232616;
    public static final int nim_record_video = 2131232617;
    public static final int nim_slide_toggle = 2131232618;
    public static final int nim_slide_toggle_off = 2131232619;
    public static final int nim_slide_toggle_on = 2131232620;
    public static final int nim_unsupport_mime_type = 2131232621;
    public static final int nim_video_capture_start_btn = 2131232622;
    public static final int nim_video_capture_stop_btn = 2131232623;
    public static final int nim_video_play_icon = 2131232624;
    public static final int nim_video_play_icon_pressed = 2131232625;
    public static final int nim_video_play_icon_selector = 2131232626;
    public static final int nim_view_pager_indicator_selector = 2131232627;
    public static final int nim_watch_video_download_progress_background = 2131232628;
    public static final int nim_watch_video_download_progress_foreground = 2131232629;
    public static final int no_chat_voice = 2131232630;
    public static final int no_content_contact = 2131232631;
    public static final int no_content_data = 2131232632;
    public static final int no_content_error_net = 2131232633;
    public static final int no_content_hall = 2131232634;
    public static final int no_content_live_data = 2131232635;
    public static final int no_content_msg = 2131232636;
    public static final int no_content_net = 2131232637;
    public static final int notification_action_background = 2131232638;
    public static final int notification_bg = 2131232639;
    public static final int notification_bg_low = 2131232640;
    public static final int notification_bg_low_normal = 2131232641;
    public static final int notification_bg_low_pressed = 2131232642;
    public static final int notification_bg_normal = 2131232643;
    public static final int notification_bg_normal_pressed = 2131232644;
    public static final int notification_icon_background = 2131232645;
    public static final int notification_template_icon_bg = 2131232646;
    public static final int notification_template_icon_low_bg = 2131232647;
    public static final int notification_tile_bg = 2131232648;
    public static final int notify_panel_notification_icon_bg = 2131232649;
    /**
     * off and on sit one apart at 2131232650 and 2131232651. icon_switch_off and icon_switch_on
     * (2131232312 and 2131232313) are separate ids.
     */
    public static final int off = 2131232650;
    public static final int on = 2131232651;
    public static final int order = 2131232652;
    public static final int pay_ali_icon = 2131232653;
    public static final int perfect_top_icon = 2131232654;
    public static final int phone_input_code_bg = 2131232655;
    public static final int picker_tv_bg = 2131232656;
    public static final int picture_album_bg = 2131232657;
    public static final int picture_anim_progress = 2131232658;
    public static final int picture_audio_placeholder = 2131232659;
    public static final int picture_btn_bottom_selector = 2131232660;
    public static final int picture_btn_left_bottom_selector = 2131232661;
    public static final int picture_btn_left_false = 2131232662;
    public static final int picture_btn_left_true = 2131232663;
    public static final int picture_btn_music_shape = 2131232664;
    public static final int picture_btn_right_bottom_selector = 2131232665;
    public static final int picture_btn_right_false = 2131232666;
    public static final int picture_btn_right_true = 2131232667;
    public static final int picture_check_green = 2131232668;
    public static final int picture_checkbox_num_selector = 2131232669;
    public static final int picture_checkbox_selector = 2131232670;
    public static final int picture_dialog_custom_bg = 2131232671;
    public static final int picture_dialog_shadow = 2131232672;
    public static final int picture_gif_tag = 2131232673;
    public static final int picture_ic_camera = 2131232674;
    public static final int picture_ic_flash_auto = 2131232675;
    public static final int picture_ic_flash_off = 2131232676;
    public static final int picture_ic_flash_on = 2131232677;
    public static final int picture_icon = 2131232678;
    public static final int picture_icon_arrow_down = 2131232679;
    public static final int picture_icon_arrow_up = 2131232680;
    public static final int picture_icon_audio = 2131232681;
    public static final int picture_icon_audio_bg = 2131232682;
    public static final int picture_icon_back = 2131232683;
    public static final int picture_icon_back_arrow = 2131232684;
    public static final int picture_icon_black_delete = 2131232685;
    public static final int picture_icon_blue_org_normal = 2131232686;
    public static final int picture_icon_camera = 2131232687;
    public static final int picture_icon_check = 2131232688;
    public static final int picture_icon_checked = 2131232689;
    public static final int picture_icon_close = 2131232690;
    public static final int picture_icon_data_error = 2131232691;
    public static final int picture_icon_def = 2131232692;
    public static final int picture_icon_def_qq = 2131232693;
    public static final int picture_icon_delete = 2131232694;
    public static final int picture_icon_delete_photo = 2131232695;
    public static final int picture_icon_editor = 2131232696;
    public static final int picture_icon_grey_org_normal = 2131232697;
    public static final int picture_icon_more = 2131232698;
    public static final int picture_icon_no_data = 2131232699;
    public static final int picture_icon_orange_arrow_down = 2131232700;
    public static final int picture_icon_orange_arrow_up = 2131232701;
    public static final int picture_icon_org_normal = 2131232702;
    public static final int picture_icon_org_selected = 2131232703;
    public static final int picture_icon_placeholder = 2131232704;
    public static final int picture_icon_progress = 2131232705;
    public static final int picture_icon_sel = 2131232706;
    public static final int picture_icon_sel_qq = 2131232707;
    public static final int picture_icon_shadow_bg = 2131232708;
    public static final int picture_icon_video = 2131232709;
    public static final int picture_icon_video_play = 2131232710;
    public static final int picture_icon_warning = 2131232711;
    public static final int picture_icon_wechat_check = 2131232712;
    public static final int picture_icon_wechat_down = 2131232713;
    public static final int picture_icon_wechat_up = 2131232714;
    public static final int picture_image_placeholder = 2131232715;
    public static final int picture_item_select_bg = 2131232716;
    public static final int picture_layer_progress = 2131232717;
    public static final int picture_num_oval = 2131232718;
    public static final int picture_num_oval_blue = 2131232719;
    public static final int picture_num_oval_blue_def = 2131232720;
    public static final int picture_orange_oval = 2131232721;
    public static final int picture_original_blue_checkbox = 2131232722;
    public static final int picture_original_checkbox = 2131232723;
    public static final int picture_original_wechat_checkbox = 2131232724;
    public static final int picture_original_wechat_normal = 2131232725;
    public static final int picture_original_wechat_selected = 2131232726;
    public static final int picture_preview_gallery_border_bg = 2131232727;
    public static final int picture_sb_thumb = 2131232728;
    public static final int picture_seek_bar_thumb_normal = 2131232729;
    public static final int picture_seek_bar_thumb_pressed = 2131232730;
    public static final int picture_send_button_bg = 2131232731;
    public static final int picture_send_button_default_bg = 2131232732;
    public static final int picture_view_normal = 2131232733;
    public static final int picture_view_press = 2131232734;
    public static final int picture_wechat_num_oval_normal = 2131232735;
    public static final int picture_wechat_num_oval_selected = 2131232736;
    public static final int picture_wechat_num_selector = 2131232737;
    public static final int picture_wechat_select_cb = 2131232738;
    /**
     * The 42 pk_ frames are zero-padded to five digits, so text order matches frame order and the
     * values are consecutive. pk_00000 + 41 = 2131232739 + 41 = 2131232780, which is pk_00041.
     */
    public static final int pk_00000 = 2131232739;
    public static final int pk_00001 = 2131232740;
    public static final int pk_00002 = 2131232741;
    public static final int pk_00003 = 2131232742;
    public static final int pk_00004 = 2131232743;
    public static final int pk_00005 = 2131232744;
    public static final int pk_00006 = 2131232745;
    public static final int pk_00007 = 2131232746;
    public static final int pk_00008 = 2131232747;
    public static final int pk_00009 = 2131232748;
    public static final int pk_00010 = 2131232749;
    public static final int pk_00011 = 2131232750;
    public static final int pk_00012 = 2131232751;
    public static final int pk_00013 = 2131232752;
    public static final int pk_00014 = 2131232753;
    public static final int pk_00015 = 2131232754;
    public static final int pk_00016 = 2131232755;
    public static final int pk_00017 = 2131232756;
    public static final int pk_00018 = 2131232757;
    public static final int pk_00019 = 2131232758;
    public static final int pk_00020 = 2131232759;
    public static final int pk_00021 = 2131232760;
    public static final int pk_00022 = 2131232761;
    public static final int pk_00023 = 2131232762;
    public static final int pk_00024 = 2131232763;
    public static final int pk_00025 = 2131232764;
    public static final int pk_00026 = 2131232765;
    public static final int pk_00027 = 2131232766;
    public static final int pk_00028 = 2131232767;
    public static final int pk_00029 = 2131232768;
    public static final int pk_00030 = 2131232769;
    public static final int pk_00031 = 2131232770;
    public static final int pk_00032 = 2131232771;
    public static final int pk_00033 = 2131232772;
    public static final int pk_00034 = 2131232773;
    public static final int pk_00035 = 2131232774;
    public static final int pk_00036 = 2131232775;
    public static final int pk_00037 = 2131232776;
    public static final int pk_00038 = 2131232777;
    public static final int pk_00039 = 2131232778;
    public static final int pk_00040 = 2131232779;
    public static final int pk_00041 = 2131232780;
    /**
     * play_icon1 to play_icon3 are consecutive at 2131232781 to 2131232783. position_icon1 to
     * position_icon3 follow at 2131232784 to 2131232786.
     */
    public static final int play_icon1 = 2131232781;
    public static final int play_icon2 = 2131232782;
    public static final int play_icon3 = 2131232783;
    public static final int position_icon1 = 2131232784;
    public static final int position_icon2 = 2131232785;
    public static final int position_icon3 = 2131232786;
    public static final int pride_left = 2131232787;
    public static final int pride_right = 2131232788;
    public static final int progress_beauty_control_bg = 2131232789;
    public static final int progress_beauty_icon = 2131232790;
    public static final int progress_pk = 2131232792;
    public static final int progress_red_bag_rain = 2131232793;
    public static final int progress_study = 2131232794;
    public static final int progress_video_control_bg = 2131232795;
    public static final int progress_video_icon = 2131232796;
    public static final int progress_voice = 2131232797;
    public static final int progress_webview = 2131232798;
    public static final int progress_wheel_surf_bao = 2131232799;
    public static final int progress_wheel_surf_bao_thumb = 2131232800;
    /**
     * The six rankingnb names are all blank finals. The static block interleaves each number with
     * its _bg entry: rankingnb1 2131232801, rankingnb1_bg 2131232802, rankingnb2 2131232803, and
     * so on. So rankingnbN is 2131232801 + 2 × (N − 1) and its _bg is one more; for N = 3 that
     * gives 2131232805 and 2131232806.
     */
    public static final int rankingnb1;
    /**
     * Static block value 2131232802, one above rankingnb1.
     */
    public static final int rankingnb1_bg;
    /**
     * Static block value 2131232803. It is two above rankingnb1, not one, because rankingnb1_bg
     * lies between them.
     */
    public static final int rankingnb2;
    /**
     * Static block value 2131232804.
     */
    public static final int rankingnb2_bg;
    /**
     * Static block value 2131232805.
     */
    public static final int rankingnb3;
    /**
     * Static block value 2131232806, the last of the six. The inline realname_ico follows at
     * 2131232807.
     */
    public static final int rankingnb3_bg;
    public static final int realname_ico = 2131232807;
    public static final int recharge_gift_package_add = 2131232808;
    public static final int recharge_gift_package_cell_bg = 2131232809;
    public static final int recharge_gift_package_tips_icon = 2131232810;
    public static final int recsuccessheader = 2131232811;
    public static final int recsuccessheader_prdeheader = 2131232812;
    public static final int red_bag_bg = 2131232813;
    public static final int red_bag_bg_cell = 2131232814;
    public static final int red_bag_close = 2131232815;
    public static final int red_bag_get = 2131232816;
    public static final int red_bag_icon = 2131232817;
    public static final int red_bag_none = 2131232818;
    public static final int red_bag_radiobutton_icon = 2131232819;
    public static final int red_bag_radiobutton_text_color = 2131232820;
    public static final int red_bag_renqi_icon = 2131232821;
    public static final int red_bag_select = 2131232822;
    public static final int red_bag_stroke = 2131232823;
    public static final int red_bag_unselect = 2131232824;
    public static final int red_progress = 2131232825;
    public static final int red_thumb_default = 2131232826;
    public static final int red_thumb_pressed = 2131232827;
    public static final int reg_boy_icon = 2131232828;
    public static final int reg_girl_icon = 2131232829;
    public static final int reg_hide_pwd = 2131232830;
    public static final int reg_show_pwd = 2131232831;
    public static final int regist_done = 2131232832;
    public static final int room_beauty_icon = 2131232833;
    public static final int room_bg = 2131232834;
    public static final int room_box_icon = 2131232835;
    public static final int room_floating_window_close = 2131232836;
    /**
     * room_gift_tag1 to room_gift_tag4 are consecutive, 2131232837 to 2131232840.
     */
    public static final int room_gift_tag1 = 2131232837;
    public static final int room_gift_tag2 = 2131232838;
    public static final int room_gift_tag3 = 2131232839;
    public static final int room_gift_tag4 = 2131232840;
    /**
     * Seventeen heart names sorted as text: room_heart1 2131232841, then room_heart10 to
     * room_heart17 at 2131232842 to 2131232849, then room_heart2 at 2131232850 up to room_heart9
     * at 2131232857. room_heart2 − room_heart1 is 9, not 1.
     */
    public static final int room_heart1 = 2131232841;
    public static final int room_heart10 = 2131232842;
    public static final int room_heart11 = 2131232843;
    public static final int room_heart12 = 2131232844;
    public static final int room_heart13 = 2131232845;
    public static final int room_heart14 = 2131232846;
    public static final int room_heart15 = 2131232847;
    public static final int room_heart16 = 2131232848;
    public static final int room_heart17 = 2131232849;
    public static final int room_heart2 = 2131232850;
    public static final int room_heart3 = 2131232851;
    public static final int room_heart4 = 2131232852;
    public static final int room_heart5 = 2131232853;
    public static final int room_heart6 = 2131232854;
    public static final int room_heart7 = 2131232855;
    public static final int room_heart8 = 2131232856;
    public static final int room_heart9 = 2131232857;
    public static final int room_level_up_tips_boy = 2131232858;
    public static final int room_level_up_tips_cover = 2131232859;
    public static final int room_level_up_tips_girl = 2131232860;
    public static final int room_like_icon = 2131232861;
    public static final int room_loading = 2131232862;
    public static final int room_marquee_fen_bg = 2131232863;
    public static final int room_marquee_send_gift_bg = 2131232864;
    public static final int room_marquee_send_gift_right = 2131232865;
    public static final int room_marquee_zi_bg = 2131232866;
    public static final int room_master_leave = 2131232867;
    /**
     * Assigned 2131232868 in the static block, between room_master_leave (2131232867) and
     * room_msg_item_to_award (2131232869).
     */
    public static final int room_msg_item_bg0;
    public static final int room_msg_item_to_award = 2131232869;
    public static final int room_msg_item_to_pk = 2131232870;
    public static final int room_noble_zuo = 2131232871;
    public static final int room_pk_again = 2131232872;
    public static final int room_pk_draw = 2131232873;
    public static final int room_pk_fail = 2131232874;
    public static final int room_pk_gift_first = 2131232875;
    public static final int room_pk_icon = 2131232876;
    public static final int room_pk_icon2 = 2131232877;
    public static final int room_pk_punish = 2131232878;
    public static final int room_pk_pw_invite_icon = 2131232879;
    public static final int room_pk_pw_random_icon = 2131232880;
    public static final int room_pk_pw_top = 2131232881;
    public static final int room_pk_vs = 2131232882;
    public static final int room_pk_wait = 2131232883;
    public static final int room_pk_win = 2131232884;
    public static final int room_pyq_click = 2131232885;
    public static final int room_pyq_normal = 2131232886;
    public static final int room_qq_click = 2131232887;
    public static final int room_qq_normal = 2131232888;
    public static final int room_qzone_click = 2131232889;
    public static final int room_qzone_normal = 2131232890;
    public static final int room_share_qq = 2131232891;
    public static final int room_share_qzone = 2131232892;
    public static final int room_share_wx = 2131232893;
    public static final int room_share_wx_friends = 2131232894;
    public static final int room_start_live_net_warn = 2131232895;
    public static final int room_start_tips = 2131232896;
    public static final int room_stop_live_icon = 2131232897;
    public static final int room_user_num_default_bg = 2131232898;
    public static final int room_voice_cancel = 2131232899;
    public static final int room_voice_cover = 2131232900;
    public static final int room_voice_icon = 2131232901;
    public static final int room_voice_unread = 2131232902;
    public static final int room_wechat_click = 2131232903;
    public static final int room_wechat_normal = 2131232904;
    /**
     * roomin_boy_bg1 to roomin_boy_bg4 run 2131232905 to 2131232908. roomin_girl_bg follows at
     * 2131232909.
     */
    public static final int roomin_boy_bg1 = 2131232905;
    public static final int roomin_boy_bg2 = 2131232906;
    public static final int roomin_boy_bg3 = 2131232907;
    public static final int roomin_boy_bg4 = 2131232908;
    public static final int roomin_girl_bg = 2131232909;
    public static final int roomin_rank_boy = 2131232910;
    public static final int roomin_rank_girl = 2131232911;
    public static final int roomin_rank_local = 2131232912;
    /**
     * roomin_rank_no1 to no3 are consecutive at 2131232913 to 2131232915.
     */
    public static final int roomin_rank_no1 = 2131232913;
    public static final int roomin_rank_no2 = 2131232914;
    public static final int roomin_rank_no3 = 2131232915;
    public static final int rotate_right_bg = 2131232916;
    public static final int scroll_bar_style = 2131232917;
    public static final int sdkc_shape_placeholder_circle = 2131232918;
    public static final int sdkc_shape_placeholder_rec_rad3 = 2131232919;
    public static final int sdkc_shape_placeholder_rec_rad5 = 2131232920;
    public static final int search_null_icon = 2131232921;
    public static final int search_user_icon = 2131232922;
    public static final int security_level_high = 2131232923;
    public static final int security_level_low = 2131232924;
    public static final int security_level_medium = 2131232925;
    public static final int selector_pickerview_btn = 2131232926;
    public static final int shadow_15_white = 2131232927;
    public static final int shadow_line_top = 2131232928;
    public static final int shape_circle_check = 2131232929;
    public static final int shape_circle_uncheck = 2131232930;
    public static final int shape_corners_10_1a1a1a_top = 2131232931;
    public static final int shape_corners_10_d8d8d8 = 2131232932;
    public static final int shape_corners_10_f5f5f5 = 2131232933;
    public static final int shape_corners_10_f5f5f5_stroke = 2131232934;
    public static final int shape_corners_14_main = 2131232935;
    public static final int shape_corners_15_252525_top = 2131232936;
    public static final int shape_corners_15_462cb3 = 2131232937;
    public static final int shape_corners_15_white_bottom = 2131232938;
    public static final int shape_corners_16_f5f5f5 = 2131232939;
    public static final int shape_corners_16_main = 2131232940;
    /**
     * Not the same id as shape_rect_corners_25_5a57f7, which the static block sets to 2131233103.
     * This one is 2131232941, so the shape_corners_ and shape_rect_corners_ prefixes must not be
     * mixed up.
     */
    public static final int shape_corners_25_5a57f7 = 2131232941;
    public static final int shape_corners_25_dddddd = 2131232942;
    public static final int shape_corners_27_ffcf88_ffa150_gradient = 2131232943;
    public static final int shape_corners_50_303030 = 2131232944;
    public static final int shape_corners_50_d8d8d8 = 2131232945;
    public static final int shape_corners_50_da342c = 2131232946;
    public static final int shape_corners_50_fad786 = 2131232947;
    public static final int shape_corners_5_333333 = 2131232948;
    public static final int shape_corners_5_c96cff_ff54c0 = 2131232949;
    public static final int shape_corners_5_fc5c9c = 2131232950;
    public static final int shape_corners_no_left_8_ffffff = 2131232951;
    public static final int shape_gradient_my_bg = 2131232960;
    public static final int shape_inverted_triangle = 2131232961;
    public static final int shape_inverted_triangle_main = 2131232962;
    public static final int shape_live_barrage_count = 2131232963;
    public static final int shape_live_barrage_duke = 2131232964;
    public static final int shape_live_barrage_emperor = 2131232965;
    public static final int shape_live_barrage_king = 2131232966;
    public static final int shape_live_barrage_knight = 2131232967;
    public static final int shape_live_barrage_lord = 2131232968;
    public static final int shape_live_barrage_marquis = 2131232969;
    public static final int shape_live_barrage_people = 2131232970;
    public static final int shape_live_barrage_viscount = 2131232971;
    public static final int shape_live_msg_duke = 2131232972;
    public static final int shape_live_msg_emperor = 2131232973;
    public static final int shape_live_msg_king = 2131232974;
    public static final int shape_live_msg_marquis = 2131232975;
    public static final int shape_live_msg_people = 2131232976;
    public static final int shape_live_room_in_count = 2131232977;
    public static final int shape_live_room_in_duke = 2131232978;
    public static final int shape_live_room_in_emperor = 2131232979;
    public static final int shape_live_room_in_king = 2131232980;
    public static final int shape_live_room_in_knight = 2131232981;
    public static final int shape_live_room_in_lord = 2131232982;
    public static final int shape_live_room_in_marquis = 2131232983;
    public static final int shape_live_room_in_viscount = 2131232984;
    /**
     * The four shape_mulit_gift entries are blank finals, set to 2131232988 to 2131232991 in the
     * static block in declaration order. The inline shape_normal_user_enter_room_bg follows at
     * 2131232992.
     */
    public static final int shape_mulit_gift_all_voice_checked;
    /**
     * Static block value 2131232989, one above the checked variant.
     */
    public static final int shape_mulit_gift_all_voice_unchecked;
    /**
     * Static block value 2131232990.
     */
    public static final int shape_mulit_gift_normal_user_bg;
    /**
     * Static block value 2131232991.
     */
    public static final int shape_mulit_gift_user_bg;
    public static final int shape_normal_user_enter_room_bg = 2131232992;
    /**
     * Static block value 2131232993, one below the inline shape_oval_14ea9b at 2131232994.
     */
    public static final int shape_oval_008eff;
    public static final int shape_oval_14ea9b = 2131232994;
    /**
     * Static block value 2131232995, between the inline 14ea9b (2131232994) and 43a0ff
     * (2131232996) entries.
     */
    public static final int shape_oval_30_d8d8d8;
    public static final int shape_oval_43a0ff = 2131232996;
    public static final int shape_oval_5289f7 = 2131232997;
    public static final int shape_oval_58dad2 = 2131232998;
    /**
     * Static block value 2131232999, between the inline 58dad2 (2131232998) and 666666
     * (2131233000) entries.
     */
    public static final int shape_oval_60000000;
    public static final int shape_oval_666666 = 2131233000;
    public static final int shape_oval_88eeeeee = 2131233001;
    public static final int shape_oval_88ffffff = 2131233002;
    public static final int shape_oval_979797_ffffff = 2131233003;
    public static final int shape_oval_999999 = 2131233004;
    public static final int shape_oval_aa74ff = 2131233005;
    public static final int shape_oval_black = 2131233006;
    /**
     * Static block value 2131233007, between shape_oval_black (2131233006) and shape_oval_dcdcdc
     * (2131233008).
     */
    public static final int shape_oval_d8d8d8;
    public static final int shape_oval_dcdcdc = 2131233008;
    public static final int shape_oval_eeeeee = 2131233009;
    public static final int shape_oval_f033ac_f02b58 = 2131233010;
    public static final int shape_oval_ff0000 = 2131233011;
    public static final int shape_oval_ff4366 = 2131233012;
    public static final int shape_oval_ffeb45 = 2131233013;
    public static final int shape_oval_ffec9e = 2131233014;
    /**
     * Static block value 2131233015, between shape_oval_ffec9e (2131233014) and
     * shape_oval_msg_unread (2131233016).
     */
    public static final int shape_oval_main;
    public static final int shape_oval_msg_unread = 2131233016;
    public static final int shape_oval_red_bg = 2131233017;
    public static final int shape_oval_stroke_1_5_07da66 = 2131233018;
    public static final int shape_oval_stroke_1_5_5a57f7 = 2131233019;
    public static final int shape_oval_stroke_1_5_ff3473 = 2131233020;
    public static final int shape_oval_stroke_1_999999 = 2131233021;
    public static final int shape_oval_transparent_stroke_1dp_999999 = 2131233022;
    public static final int shape_oval_white = 2131233023;
    public static final int shape_pk_left_bg = 2131233024;
    public static final int shape_pk_right_bg = 2131233025;
    public static final int shape_rect = 2131233026;
    public static final int shape_rect_13_ffc680_fff460 = 2131233027;
    public static final int shape_rect_50_ff8dba = 2131233028;
    public static final int shape_rect_50_ffc997_ffebd5 = 2131233029;
    public static final int shape_rect_50_main2 = 2131233030;
    /**
     * Static block value 2131233031, with the inline shape_rect_50_main2 (2131233030) above and
     * shape_rect_50_storke_1_white (2131233032) below.
     */
    public static final int shape_rect_50_storke_1_b35ffd;
    public static final int shape_rect_50_storke_1_white = 2131233032;
    public static final int shape_rect_6_1a000000 = 2131233033;
    public static final int shape_rect_6_storke_2_e76ea3 = 2131233034;
    public static final int shape_rect_8_background30 = 2131233035;
    public static final int shape_rect_8_e82121 = 2131233036;
    public static final int shape_rect_8_feeffb_ecf0ff = 2131233037;
    public static final int shape_rect_boy_audio = 2131233038;
    public static final int shape_rect_boy_family = 2131233039;
    public static final int shape_rect_boy_fatemeet = 2131233040;
    public static final int shape_rect_boy_video = 2131233041;
    public static final int shape_rect_c96cff_ff54c0 = 2131233042;
    public static final int shape_rect_coners_3_fafafa = 2131233043;
    public static final int shape_rect_coners_top_25_fff = 2131233044;
    public static final int shape_rect_conrners_ffd3e4 = 2131233046;
    public static final int shape_rect_corners_0_5289f7 = 2131233047;
    public static final int shape_rect_corners_10_141314_bottom = 2131233048;
    public static final int shape_rect_corners_10_160832_top = 2131233049;
    public static final int shape_rect_corners_10_1f1e1f = 2131233050;
    public static final int shape_rect_corners_10_242430 = 2131233051;
    public static final int shape_rect_corners_10_30000000_top = 2131233052;
    public static final int shape_rect_corners_10_48000000_bottom = 2131233053;
    public static final int shape_rect_corners_10_80000000_bottom = 2131233054;
    public static final int shape_rect_corners_10_b8171717 = 2131233055;
    public static final int shape_rect_corners_10_black = 2131233056;
    public static final int shape_rect_corners_10_ff3473 = 2131233057;
    public static final int shape_rect_corners_10_white = 2131233058;
    public static final int shape_rect_corners_10_white_top = 2131233059;
    public static final int shape_rect_corners_12_000000 = 2131233060;
    public static final int shape_rect_corners_12_28272c = 2131233061;
    public static final int shape_rect_corners_12_30white = 2131233062;
    public static final int shape_rect_corners_12_64000000 = 2131233063;
    public static final int shape_rect_corners_12_a0000000 = 2131233064;
    public static final int shape_rect_corners_12_bc46ff_9d3dfa_7e33f5_vertical = 2131233065;
    public static final int shape_rect_corners_12_ff3473 = 2131233066;
    public static final int shape_rect_corners_12_ffeb45_bottom_left = 2131233067;
    public static final int shape_rect_corners_12_ffeb45_bottom_right = 2131233068;
    public static final int shape_rect_corners_12_main = 2131233069;
    public static final int shape_rect_corners_12_transparent_stroke_1dp_999999 = 2131233070;
    public static final int shape_rect_corners_12_white = 2131233071;
    public static final int shape_rect_corners_12_white_bottom = 2131233072;
    public static final int shape_rect_corners_13_5_5892f7 = 2131233073;
    public static final int shape_rect_corners_13_f5f5f5 = 2131233074;
    public static final int shape_rect_corners_13_main_left = 2131233075;
    public static final int shape_rect_corners_14_ff3473 = 2131233076;
    public static final int shape_rect_corners_15_333333 = 2131233077;
    public static final int shape_rect_corners_15_4d000000 = 2131233078;
    public static final int shape_rect_corners_15_66000000 = 2131233079;
    public static final int shape_rect_corners_15_f2f2f2 = 2131233080;
    public static final int shape_rect_corners_15_f5f5f5 = 2131233081;
    public static final int shape_rect_corners_15_ff3491 = 2131233082;
    public static final int shape_rect_corners_15_main_top = 2131233083;
    public static final int shape_rect_corners_15_white = 2131233084;
    /**
     * Static block value 2131233085, between the inline 15_white (2131233084) and 16_000000_top
     * (2131233086).
     */
    public static final int shape_rect_corners_15_white_top;
    public static final int shape_rect_corners_16_000000_top = 2131233086;
    public static final int shape_rect_corners_16_fff6e7 = 2131233087;
    public static final int shape_rect_corners_17_15fc5c9c = 2131233089;
    public static final int shape_rect_corners_17_15main = 2131233090;
    public static final int shape_rect_corners_18_fac441_ff6996 = 2131233091;
    public static final int shape_rect_corners_18_fff = 2131233092;
    public static final int shape_rect_corners_1_333333 = 2131233093;
    public static final int shape_rect_corners_1_50_main = 2131233094;
    public static final int shape_rect_corners_1_storke_dedede = 2131233095;
    public static final int shape_rect_corners_20_160832_top = 2131233096;
    public static final int shape_rect_corners_20_20000000 = 2131233097;
    public static final int shape_rect_corners_20_333333 = 2131233098;
    public static final int shape_rect_corners_20_e078ff_5a57f7 = 2131233099;
    public static final int shape_rect_corners_20_eeeeee = 2131233100;
    public static final int shape_rect_corners_20_f5f5f5 = 2131233101;
    public static final int shape_rect_corners_25_1f1e1f_top = 2131233102;
    /**
     * Static block value 2131233103, between 25_1f1e1f_top (2131233102) and 2_48000000
     * (2131233104). The _2_ names sort after _25_ because text comparison looks at the character
     * after 2.
     */
    public static final int shape_rect_corners_25_5a57f7;
    public static final int shape_rect_corners_2_48000000 = 2131233104;
    public static final int shape_rect_corners_2_5_white = 2131233105;
    public static final int shape_rect_corners_2_main = 2131233106;
    public static final int shape_rect_corners_2_white = 2131233107;
    public static final int shape_rect_corners_3_48070319 = 2131233108;
    public static final int shape_rect_corners_3_beb4e9 = 2131233109;
    public static final int shape_rect_corners_3_face15_left = 2131233110;
    public static final int shape_rect_corners_3_face15_right = 2131233111;
    public static final int shape_rect_corners_3_main = 2131233112;
    public static final int shape_rect_corners_3_transparent_stroke_1px_white = 2131233113;
    public static final int shape_rect_corners_3_white = 2131233114;
    public static final int shape_rect_corners_4_50000000 = 2131233115;
    public static final int shape_rect_corners_4_eaeaea = 2131233116;
    public static final int shape_rect_corners_4_main = 2131233119;
    public static final int shape_rect_corners_4_stroke_efefef = 2131233120;
    /**
     * Static block value 2131233121, directly after shape_rect_corners_4_stroke_efefef
     * (2131233120). That is where the corners_50 run begins.
     */
    public static final int shape_rect_corners_50_008eff;
    public static final int shape_rect_corners_50_30000000 = 2131233122;
    public static final int shape_rect_corners_50_333333 = 2131233123;
    public static final int shape_rect_corners_50_33eeeeee = 2131233124;
    /**
     * Static block value 2131233125, between 50_33eeeeee (2131233124) and 50_3e1d2e (2131233126).
     */
    public static final int shape_rect_corners_50_33main;
    public static final int shape_rect_corners_50_3e1d2e = 2131233126;
    public static final int shape_rect_corners_50_40000000 = 2131233127;
    public static final int shape_rect_corners_50_40333333 = 2131233128;
    public static final int shape_rect_corners_50_48000000 = 2131233129;
    public static final int shape_rect_corners_50_4c000000_right = 2131233130;
    public static final int shape_rect_corners_50_5089df = 2131233131;
    public static final int shape_rect_corners_50_50main = 2131233132;
    public static final int shape_rect_corners_50_5289f7 = 2131233133;
    public static final int shape_rect_corners_50_58dad2 = 2131233134;
    public static final int shape_rect_corners_50_64000000 = 2131233135;
    public static final int shape_rect_corners_50_80000000 = 2131233136;
    public static final int shape_rect_corners_50_88eeeeee = 2131233137;
    public static final int shape_rect_corners_50_8d65de = 2131233138;
    /**
     * Static block value 2131233139, between 50_8d65de (2131233138) and 50_999999 (2131233140).
     */
    public static final int shape_rect_corners_50_99000000;
    public static final int shape_rect_corners_50_999999 = 2131233140;
    public static final int shape_rect_corners_50_a6000000 = 2131233141;
    public static final int shape_rect_corners_50_a841ff = 2131233142;
    /**
     * Static block value 2131233143, between 50_a841ff (2131233142) and 50_b3ffffff (2131233144).
     */
    public static final int shape_rect_corners_50_b35ffd;
    public static final int shape_rect_corners_50_b3ffffff = 2131233144;
    public static final int shape_rect_corners_50_b74dff = 2131233145;
    /**
     * Static block value 2131233146. shape_rect_corners_50_gradient_b7927d_875e45 further down is
     * a separate inline id at 2131233175, so the two names are not interchangeable.
     */
    public static final int shape_rect_corners_50_b7927d_875e45;
    public static final int shape_rect_corners_50_d01186 = 2131233149;
    public static final int shape_rect_corners_50_d3d3d3 = 2131233150;
    /**
     * Static block value 2131233151, one above 50_d3d3d3 (2131233150). The gradient_d6d6d6_b0b0b0
     * name is a separate id at 2131233176.
     */
    public static final int shape_rect_corners_50_d6d6d6_b0b0b0;
    /**
     * Static block value 2131233152, one below the inline 50_dddddd (2131233153).
     */
    public static final int shape_rect_corners_50_d8d8d8;
    public static final int shape_rect_corners_50_dddddd = 2131233153;
    /**
     * Static block value 2131233154. shape_rect_corners_20_e078ff_5a57f7 is an unrelated inline id
     * at 2131233099.
     */
    public static final int shape_rect_corners_50_e078ff_5a57f7;
    /**
     * Static block value 2131233155, one below 50_eeeeee (2131233156).
     */
    public static final int shape_rect_corners_50_e3e3e3;
    public static final int shape_rect_corners_50_eeeeee = 2131233156;
    public static final int shape_rect_corners_50_f3f4f5 = 2131233157;
    /**
     * Static block value 2131233158, one above 50_f3f4f5 (2131233157).
     */
    public static final int shape_rect_corners_50_f5f5f5;
    /**
     * Static block value 2131233159, one below 50_f8d996 (2131233160).
     */
    public static final int shape_rect_corners_50_f6f1ff;
    public static final int shape_rect_corners_50_f8d996 = 2131233160;
    public static final int shape_rect_corners_50_fdf2ec_e4ad62 = 2131233162;
    public static final int shape_rect_corners_50_fdf3f5 = 2131233163;
    public static final int shape_rect_corners_50_fee9f1 = 2131233165;
    public static final int shape_rect_corners_50_ff3473 = 2131233166;
    public static final int shape_rect_corners_50_ff3f3f = 2131233167;
    public static final int shape_rect_corners_50_ff618e = 2131233168;
    public static final int shape_rect_corners_50_ff8080 = 2131233169;
    public static final int shape_rect_corners_50_ffab3d = 2131233170;
    public static final int shape_rect_corners_50_ffc85a_ff852c_vertical = 2131233171;
    /**
     * Static block value 2131233172, between 50_ffc85a_ff852c_vertical (2131233171) and 50_ffeb45
     * (2131233173). The gradient_ffd15b_ffba69 name is a different id at 2131233181.
     */
    public static final int shape_rect_corners_50_ffd15b_ffba69;
    public static final int shape_rect_corners_50_ffeb45 = 2131233173;
    public static final int shape_rect_corners_50_ffec9e = 2131233174;
    public static final int shape_rect_corners_50_gradient_b7927d_875e45 = 2131233175;
    public static final int shape_rect_corners_50_gradient_d6d6d6_b0b0b0 = 2131233176;
    public static final int shape_rect_corners_50_gradient_fb32a6_ff71cb = 2131233177;
    public static final int shape_rect_corners_50_gradient_fc5c9c_ff91d6 = 2131233178;
    public static final int shape_rect_corners_50_gradient_ff91d6_fc5c9c = 2131233179;
    public static final int shape_rect_corners_50_gradient_ffb4db_fc5c9c = 2131233180;
    public static final int shape_rect_corners_50_gradient_ffd15b_ffba69 = 2131233181;
    /**
     * Static block value 2131233182. The two names below, main_btn_color and the inline
     * main_fe95cb, continue at 2131233183 and 2131233184.
     */
    public static final int shape_rect_corners_50_main;
    /**
     * Static block value 2131233183.
     */
    public static final int shape_rect_corners_50_main_btn_color;
    public static final int shape_rect_corners_50_main_fe95cb = 2131233184;
    public static final int shape_rect_corners_50_red = 2131233185;
    /**
     * Static block value 2131233187 − 1 = 2131233186, between 50_red (2131233185) and the
     * transparent_stroke_1dp_cccccc entry (2131233187).
     */
    public static final int shape_rect_corners_50_storke_1_main;
    public static final int shape_rect_corners_50_transparent_stroke_1dp_cccccc = 2131233187;
    public static final int shape_rect_corners_50_transparent_stroke_1dp_cdcdcd = 2131233188;
    public static final int shape_rect_corners_50_transparent_stroke_1dp_dddddd = 2131233189;
    public static final int shape_rect_corners_50_transparent_stroke_1dp_white = 2131233190;
    /**
     * Static block value 2131233191, between the transparent_stroke_1dp_white entry (2131233190)
     * and 50_white_end (2131233192).
     */
    public static final int shape_rect_corners_50_white;
    public static final int shape_rect_corners_50_white_end = 2131233192;
    public static final int shape_rect_corners_50_white_stroke_1dp_dddddd = 2131233193;
    public static final int shape_rect_corners_5_07da66 = 2131233194;
    public static final int shape_rect_corners_5_20000000 = 2131233195;
    public static final int shape_rect_corners_5_30000000 = 2131233196;
    public static final int shape_rect_corners_5_48000000 = 2131233197;
    public static final int shape_rect_corners_5_black = 2131233198;
    public static final int shape_rect_corners_5_c0000000 = 2131233199;
    public static final int shape_rect_corners_5_cccccc = 2131233200;
    public static final int shape_rect_corners_5_eaeaea = 2131233202;
    public static final int shape_rect_corners_5_eeeeee = 2131233203;
    public static final int shape_rect_corners_5_f2f2f2 = 2131233204;
    public static final int shape_rect_corners_5_f5f5f5 = 2131233205;
    public static final int shape_rect_corners_5_f8f8f8 = 2131233206;
    public static final int shape_rect_corners_5_ff5676 = 2131233207;
    public static final int shape_rect_corners_5_ffeb45 = 2131233208;
    public static final int shape_rect_corners_5_ffeb45_bottom = 2131233209;
    public static final int shape_rect_corners_5_ffeb45_top = 2131233210;
    public static final int shape_rect_corners_5_ffec9e = 2131233211;
    public static final int shape_rect_corners_5_main = 2131233212;
    public static final int shape_rect_corners_5_main_stroke_2 = 2131233213;
    public static final int shape_rect_corners_5_main_top_right = 2131233214;
    public static final int shape_rect_corners_5_transparent_stroke_1dp_e3e3e3 = 2131233215;
    public static final int shape_rect_corners_5_transparent_stroke_1dp_f0f0f0 = 2131233216;
    public static final int shape_rect_corners_5_transparent_stroke_1dp_white = 2131233217;
    public static final int shape_rect_corners_5_white = 2131233218;
    public static final int shape_rect_corners_5_white_stroke_1dp_eaeaea = 2131233219;
    public static final int shape_rect_corners_5_white_stroke_1px_d5d5d5 = 2131233220;
    public static final int shape_rect_corners_6_99333333 = 2131233221;
    public static final int shape_rect_corners_6_dbdbdb = 2131233222;
    public static final int shape_rect_corners_6_f14d61 = 2131233223;
    public static final int shape_rect_corners_6_f5f5f5 = 2131233224;
    public static final int shape_rect_corners_6_ffffff = 2131233225;
    public static final int shape_rect_corners_6_main = 2131233226;
    public static final int shape_rect_corners_8_100a1d = 2131233227;
    public static final int shape_rect_corners_8_5b9dff = 2131233228;
    public static final int shape_rect_corners_8_99000000 = 2131233229;
    public static final int shape_rect_corners_8_99000000_bottom = 2131233230;
    public static final int shape_rect_corners_8_e64139 = 2131233231;
    public static final int shape_rect_corners_8_f5f5f5 = 2131233232;
    /**
     * Static block value 2131233233, between 8_f5f5f5 (2131233232) and 8_white (2131233234).
     */
    public static final int shape_rect_corners_8_storke_2_main;
    public static final int shape_rect_corners_8_white = 2131233234;
    public static final int shape_rect_corners_9_07da66 = 2131233235;
    public static final int shape_rect_corners_9_ff3473 = 2131233236;
    public static final int shape_rect_corners_9_main = 2131233237;
    public static final int shape_rect_corners_bottom_50_ddecff = 2131233238;
    public static final int shape_rect_corners_e0000000_10000000 = 2131233244;
    public static final int shape_rect_corners_fcfdff = 2131233245;
    public static final int shape_rect_corners_signin = 2131233249;
    public static final int shape_rect_corners_top_10_48000000 = 2131233250;
    public static final int shape_rect_corners_top_16_ddecff = 2131233251;
    public static final int shape_rect_edit_redbag = 2131233252;
    public static final int shape_rect_find_living = 2131233253;
    public static final int shape_rect_find_match_redbag = 2131233254;
    public static final int shape_rect_gradient_50_00eaff_77ceff = 2131233255;
    public static final int shape_rect_input_bg = 2131233256;
    public static final int shape_rect_login_bg2 = 2131233257;
    public static final int shape_rect_red_bag = 2131233258;
    public static final int shape_rect_redbag_mine = 2131233259;
    public static final int shape_rect_stroke_2_e1702d_white = 2131233260;
    public static final int shape_rect_user_space_living = 2131233261;
    public static final int shape_rect_voice_tag = 2131233263;
    public static final int shape_ring_2_ffffff = 2131233266;
    public static final int shape_single_gift_family_bg = 2131233267;
    public static final int simple_red_dot = 2131233268;
    public static final int sticker_normal = 2131233269;
    public static final int sticker_pressed = 2131233270;
    public static final int sticker_rotate = 2131233271;
    public static final int stickers_type_animal = 2131233272;
    public static final int stickers_type_cos = 2131233273;
    public static final int stickers_type_decoration = 2131233274;
    public static final int stickers_type_frame = 2131233275;
    public static final int stickers_type_mark = 2131233276;
    public static final int stickers_type_motion = 2131233277;
    public static final int stickers_type_number = 2131233278;
    public static final int stickers_type_profession = 2131233279;
    public static final int stickers_type_spring = 2131233280;
    public static final int stickers_type_text = 2131233281;
    public static final int sweet_circle_empty_icon = 2131233282;
    public static final int sweet_circle_forbidden_icon = 2131233283;
    public static final int sweet_circle_icon_gift = 2131233284;
    public static final int sweet_circle_icon_love = 2131233285;
    public static final int sweet_circle_icon_love_click = 2131233286;
    public static final int sweet_circle_icon_msg = 2131233287;
    public static final int sweet_circle_icon_options = 2131233288;
    public static final int sweet_circle_look = 2131233289;
    public static final int sweet_circle_recommend = 2131233290;
    public static final int sweet_circle_topic = 2131233291;
    public static final int sy_phone_login_bg = 2131233292;
    public static final int sy_phone_login_tip1 = 2131233293;
    public static final int sy_phone_login_tip2 = 2131233294;
    public static final int sy_phone_login_tip3 = 2131233295;
    public static final int test_custom_background = 2131233296;
    public static final int test_level_drawable = 2131233297;
    public static final int texture_normal = 2131233298;
    public static final int texture_pressed = 2131233299;
    public static final int tooltip_frame_dark = 2131233300;
    public static final int tooltip_frame_light = 2131233301;
    public static final int topic_public_dynamic = 2131233302;
    public static final int truth_tips_forbidden_dialog_bg = 2131233303;
    public static final int turn_aina1 = 2131233304;
    /**
     * The u-prefixed names list in text order, so every u1f name comes before u23f0. The values
     * follow that order: u1f6bf is 2131233434 and u23f0 is 2131233435, ending with u2b50 at
     * 2131233453.
     */
    public static final int u1f004 = 2131233305;
    public static final int u1f30f = 2131233306;
    public static final int u1f319 = 2131233307;
    public static final int u1f332 = 2131233308;
    public static final int u1f339 = 2131233309;
    public static final int u1f33b = 2131233310;
    public static final int u1f349 = 2131233311;
    public static final int u1f356 = 2131233312;
    public static final int u1f35a = 2131233313;
    public static final int u1f366 = 2131233314;
    public static final int u1f368 = 2131233315;
    public static final int u1f36b = 2131233316;
    public static final int u1f377 = 2131233317;
    public static final int u1f37b = 2131233318;
    public static final int u1f381 = 2131233319;
    public static final int u1f382 = 2131233320;
    public static final int u1f384 = 2131233321;
    public static final int u1f389 = 2131233322;
    public static final int u1f393 = 2131233323;
    public static final int u1f3a4 = 2131233324;
    public static final int u1f3b2 = 2131233325;
    public static final int u1f3b5 = 2131233326;
    public static final int u1f3c0 = 2131233327;
    public static final int u1f3c2 = 2131233328;
    public static final int u1f3e1 = 2131233329;
    public static final int u1f412 = 2131233330;
    public static final int u1f434 = 2131233331;
    public static final int u1f436 = 2131233332;
    public static final int u1f437 = 2131233333;
    public static final int u1f440 = 2131233334;
    public static final int u1f444 = 2131233335;
    public static final int u1f44a = 2131233336;
    public static final int u1f44c = 2131233337;
    public static final int u1f44d = 2131233338;
    public static final int u1f44e = 2131233339;
    public static final int u1f44f = 2131233340;
    public static final int u1f451 = 2131233341;
    public static final int u1f46a = 2131233342;
    public static final int u1f46b = 2131233343;
    public static final int u1f46f = 2131233344;
    public static final int u1f47b = 2131233345;
    public static final int u1f47c = 2131233346;
    public static final int u1f47d = 2131233347;
    public static final int u1f47f = 2131233348;
    public static final int u1f480 = 2131233349;
    public static final int u1f484 = 2131233350;
    public static final int u1f485 = 2131233351;
    public static final int u1f48a = 2131233352;
    public static final int u1f48b = 2131233353;
    public static final int u1f48d = 2131233354;
    public static final int u1f48e = 2131233355;
    public static final int u1f494 = 2131233356;
    public static final int u1f49d = 2131233357;
    public static final int u1f4a1 = 2131233358;
    public static final int u1f4a2 = 2131233359;
    public static final int u1f4a3 = 2131233360;
    public static final int u1f4a4 = 2131233361;
    public static final int u1f4a6 = 2131233362;
    public static final int u1f4a8 = 2131233363;
    public static final int u1f4a9 = 2131233364;
    public static final int u1f4aa = 2131233365;
    public static final int u1f4b0 = 2131233366;
    public static final int u1f4da = 2131233367;
    public static final int u1f4de = 2131233368;
    public static final int u1f4e2 = 2131233369;
    public static final int u1f506 = 2131233370;
    public static final int u1f525 = 2131233371;
    public static final int u1f52b = 2131233372;
    public static final int u1f556 = 2131233373;
    public static final int u1f600 = 2131233374;
    public static final int u1f601 = 2131233375;
    public static final int u1f602 = 2131233376;
    public static final int u1f603 = 2131233377;
    public static final int u1f604 = 2131233378;
    public static final int u1f605 = 2131233379;
    public static final int u1f606 = 2131233380;
    public static final int u1f607 = 2131233381;
    public static final int u1f608 = 2131233382;
    public static final int u1f609 = 2131233383;
    public static final int u1f60a = 2131233384;
    public static final int u1f60b = 2131233385;
    public static final int u1f60c = 2131233386;
    public static final int u1f60d = 2131233387;
    public static final int u1f60e = 2131233388;
    public static final int u1f60f = 2131233389;
    public static final int u1f610 = 2131233390;
    public static final int u1f611 = 2131233391;
    public static final int u1f612 = 2131233392;
    public static final int u1f613 = 2131233393;
    public static final int u1f614 = 2131233394;
    public static final int u1f615 = 2131233395;
    public static final int u1f616 = 2131233396;
    public static final int u1f618 = 2131233397;
    public static final int u1f61a = 2131233398;
    public static final int u1f61c = 2131233399;
    public static final int u1f61d = 2131233400;
    public static final int u1f61e = 2131233401;
    public static final int u1f61f = 2131233402;
    public static final int u1f621 = 2131233403;
    public static final int u1f622 = 2131233404;
    public static final int u1f623 = 2131233405;
    public static final int u1f624 = 2131233406;
    public static final int u1f625 = 2131233407;
    public static final int u1f627 = 2131233408;
    public static final int u1f628 = 2131233409;
    public static final int u1f629 = 2131233410;
    public static final int u1f62a = 2131233411;
    public static final int u1f62b = 2131233412;
    public static final int u1f62c = 2131233413;
    public static final int u1f62d = 2131233414;
    public static final int u1f62e = 2131233415;
    public static final int u1f62f = 2131233416;
    public static final int u1f630 = 2131233417;
    public static final int u1f631 = 2131233418;
    public static final int u1f632 = 2131233419;
    public static final int u1f633 = 2131233420;
    public static final int u1f634 = 2131233421;
    public static final int u1f635 = 2131233422;
    public static final int u1f636 = 2131233423;
    public static final int u1f637 = 2131233424;
    public static final int u1f645 = 2131233425;
    public static final int u1f647 = 2131233426;
    public static final int u1f648 = 2131233427;
    public static final int u1f649 = 2131233428;
    public static final int u1f64a = 2131233429;
    public static final int u1f64f = 2131233430;
    public static final int u1f680 = 2131233431;
    public static final int u1f6ab = 2131233432;
    public static final int u1f6b2 = 2131233433;
    public static final int u1f6bf = 2131233434;
    public static final int u23f0 = 2131233435;
    public static final int u23f3 = 2131233436;
    public static final int u2600 = 2131233437;
    public static final int u2601 = 2131233438;
    public static final int u2614 = 2131233439;
    public static final int u2615 = 2131233440;
    public static final int u261d = 2131233441;
    public static final int u263a = 2131233442;
    public static final int u26a1 = 2131233443;
    public static final int u26bd = 2131233444;
    public static final int u26c4 = 2131233445;
    public static final int u26c5 = 2131233446;
    public static final int u270a = 2131233447;
    public static final int u270b = 2131233448;
    public static final int u270c = 2131233449;
    public static final int u270f = 2131233450;
    public static final int u2744 = 2131233451;
    public static final int u2764 = 2131233452;
    public static final int u2b50 = 2131233453;
    public static final int ucrop_crop = 2131233454;
    public static final int ucrop_gif_bg = 2131233455;
    public static final int ucrop_ic_angle = 2131233456;
    public static final int ucrop_ic_crop = 2131233457;
    public static final int ucrop_ic_crop_unselected = 2131233458;
    public static final int ucrop_ic_cross = 2131233459;
    public static final int ucrop_ic_default_video = 2131233460;
    public static final int ucrop_ic_done = 2131233461;
    public static final int ucrop_ic_next = 2131233462;
    public static final int ucrop_ic_reset = 2131233463;
    public static final int ucrop_ic_rotate = 2131233464;
    public static final int ucrop_ic_rotate_unselected = 2131233465;
    public static final int ucrop_ic_scale = 2131233466;
    public static final int ucrop_ic_scale_unselected = 2131233467;
    public static final int ucrop_oval_true = 2131233468;
    public static final int ucrop_rotate = 2131233469;
    public static final int ucrop_scale = 2131233470;
    public static final int ucrop_shadow_upside = 2131233471;
    public static final int ucrop_vector_ic_crop = 2131233472;
    public static final int ucrop_vector_loader = 2131233473;
    public static final int ucrop_vector_loader_animated = 2131233474;
    public static final int ucrop_wrapper_controls_shape = 2131233475;
    public static final int umcsdk_check_image = 2131233476;
    public static final int umcsdk_load_dot_white = 2131233477;
    public static final int umcsdk_login_btn_bg = 2131233478;
    public static final int umcsdk_mobile_logo = 2131233479;
    public static final int umcsdk_return_bg = 2131233480;
    public static final int umcsdk_shanyan_authbackground = 2131233481;
    public static final int umcsdk_shanyan_btn_normal = 2131233482;
    public static final int umcsdk_shanyan_btn_press = 2131233483;
    public static final int umcsdk_shanyan_loading_bg = 2131233484;
    public static final int umcsdk_shanyan_progress_anim = 2131233485;
    public static final int umcsdk_shanyan_progress_bar_states = 2131233486;
    public static final int umcsdk_uncheck_image = 2131233487;
    public static final int unlock = 2131233488;
    public static final int update_head_dialog_gril = 2131233489;
    public static final int upsdk_cancel_bg = 2131233490;
    public static final int upsdk_cancel_normal = 2131233491;
    public static final int upsdk_cancel_pressed_bg = 2131233492;
    public static final int upsdk_third_download_bg = 2131233493;
    public static final int user_info_hobby_food_icon = 2131233494;
    public static final int user_info_hobby_motion_icon = 2131233495;
    public static final int user_info_hobby_music_icon = 2131233496;
    /**
     * Single-digit suffixes keep text and number order the same, so user_level_boy_0 + 9 =
     * 2131233497 + 9 = 2131233506, which is user_level_boy_9.
     */
    public static final int user_level_boy_0 = 2131233497;
    public static final int user_level_boy_1 = 2131233498;
    public static final int user_level_boy_2 = 2131233499;
    public static final int user_level_boy_3 = 2131233500;
    public static final int user_level_boy_4 = 2131233501;
    public static final int user_level_boy_5 = 2131233502;
    public static final int user_level_boy_6 = 2131233503;
    public static final int user_level_boy_7 = 2131233504;
    public static final int user_level_boy_8 = 2131233505;
    public static final int user_level_boy_9 = 2131233506;
    /**
     * user_level_girl_0 to _4 continue straight after boy_9 at 2131233507 to 2131233511.
     */
    public static final int user_level_girl_0 = 2131233507;
    public static final int user_level_girl_1 = 2131233508;
    public static final int user_level_girl_2 = 2131233509;
    public static final int user_level_girl_3 = 2131233510;
    public static final int user_level_girl_4 = 2131233511;
    public static final int user_level_sweet = 2131233512;
    public static final int user_sex_boy = 2131233513;
    public static final int user_sex_girl = 2131233514;
    public static final int userinfo_auth_pause = 2131233515;
    public static final int userinfo_auth_play = 2131233516;
    public static final int userinfo_auth_play2 = 2131233517;
    public static final int userinfo_auth_play4 = 2131233518;
    public static final int userinfo_edit = 2131233519;
    public static final int userinfo_voice_bg = 2131233520;
    public static final int userinfo_voice_show_play_big = 2131233521;
    public static final int userinfo_voice_show_stop_big = 2131233522;
    public static final int version_update_close = 2131233523;
    public static final int video_back = 2131233524;
    public static final int video_backward_icon = 2131233525;
    public static final int video_brightness_6_white_36dp = 2131233526;
    public static final int video_click_error_selector = 2131233527;
    public static final int video_click_pause_selector = 2131233528;
    public static final int video_click_play_selector = 2131233529;
    public static final int video_dialog_progress = 2131233530;
    public static final int video_dialog_progress_bg = 2131233531;
    public static final int video_enlarge = 2131233532;
    public static final int video_error_normal = 2131233533;
    public static final int video_error_pressed = 2131233534;
    public static final int video_forward_icon = 2131233535;
    public static final int video_jump_btn_bg = 2131233536;
    public static final int video_loading = 2131233537;
    public static final int video_loading_bg = 2131233538;
    public static final int video_p2p_gray_icon = 2131233539;
    public static final int video_p2p_icon = 2131233540;
    public static final int video_pa_boy_bg = 2131233541;
    public static final int video_pause_normal = 2131233542;
    public static final int video_pause_pressed = 2131233543;
    public static final int video_play_normal = 2131233544;
    public static final int video_play_pressed = 2131233545;
    public static final int video_progress = 2131233546;
    public static final int video_seek_progress = 2131233547;
    public static final int video_seek_thumb = 2131233548;
    public static final int video_seek_thumb_normal = 2131233549;
    public static final int video_seek_thumb_pressed = 2131233550;
    public static final int video_show_delete_btn = 2131233551;
    public static final int video_show_item_lock = 2131233552;
    public static final int video_show_online_bg = 2131233553;
    public static final int video_show_save_btn = 2131233554;
    public static final int video_show_upload_icon = 2131233555;
    public static final int video_shrink = 2131233556;
    public static final int video_small_close = 2131233557;
    public static final int video_title_bg = 2131233558;
    public static final int video_volume_icon = 2131233559;
    public static final int video_volume_progress_bg = 2131233560;
    public static final int view_all_icon = 2131233561;
    public static final int vip_title_ico2 = 2131233562;
    public static final int voice_show_commit = 2131233563;
    public static final int voice_show_play = 2131233564;
    /**
     * The three play animation frames are consecutive at 2131233565 to 2131233567.
     */
    public static final int voice_show_play_anim1 = 2131233565;
    public static final int voice_show_play_anim2 = 2131233566;
    public static final int voice_show_play_anim3 = 2131233567;
    public static final int voice_show_re_record_gray = 2131233568;
    public static final int voice_show_re_record_red = 2131233569;
    public static final int voice_show_record = 2131233570;
    public static final int voice_show_record_touch = 2131233571;
    public static final int voice_show_stop = 2131233572;
    public static final int webp_live_anim = 2131233573;
    public static final int webview_pk_style = 2131233574;
    public static final int weixin = 2131233575;
    public static final int wheel_surf_btn = 2131233576;
    public static final int wheel_surf_item_bg = 2131233577;
    /**
     * wheel_surf_item_type1 to type3 run 2131233578 to 2131233580.
     */
    public static final int wheel_surf_item_type1 = 2131233578;
    public static final int wheel_surf_item_type2 = 2131233579;
    public static final int wheel_surf_item_type3 = 2131233580;
    public static final int wheel_surf_kuang = 2131233581;
    public static final int wheel_surf_rule = 2131233582;
    public static final int wheel_surf_select_bg = 2131233583;
    public static final int windowmanager_audio_bg = 2131233584;
    public static final int windowmanager_audio_icon = 2131233585;
    public static final int zhifubao = 2131233586;

    static {
        // Runs once, when the class is initialized, and gives each blank final declared above its
        // only value. The compiler requires each of those fields to be assigned exactly once here:
        // dropping a line, or assigning the same name twice, stops the class from compiling.
        // Reading an inline constant from elsewhere does not start this initialization, but
        // reading any field assigned here does.
        default_circle_bg = 2131231372;
        icon_choice_no = 2131231979;
        icon_choice_yes = 2131231980;
        icon_gift_dialog_attention = 2131232103;
        icon_gift_dialog_attentioned = 2131232104;
        icon_voice_family_single_bg = 2131232356;
        // The live_icon assignments follow declaration order. A new blank final added to the seat
        // or menu run needs its own line here, or the class will not compile.
        live_icon_empty = 2131232448;
        live_icon_gift_seat_all_select = 2131232449;
        live_icon_gift_seat_all_select_none = 2131232450;
        live_icon_seat = 2131232452;
        live_icon_seat_down = 2131232454;
        live_icon_seat_lock = 2131232455;
        live_icon_seat_love_boy = 2131232457;
        live_icon_seat_love_girl = 2131232458;
        live_icon_seat_mic_banned_big = 2131232460;
        live_icon_seat_mic_close_big = 2131232461;
        live_icon_seat_mic_close_boy = 2131232462;
        live_icon_seat_mic_close_girl = 2131232463;
        live_icon_seat_mic_normal = 2131232464;
        live_icon_seat_up = 2131232465;
        live_icon_voice_room_menu_dressup = 2131232468;
        live_icon_voice_room_menu_edit = 2131232469;
        live_icon_voice_room_menu_manage = 2131232471;
        live_icon_voice_room_menu_report = 2131232473;
        live_voice_room_bg = 2131232497;
        // The six ranking lines are listed number then _bg, matching the declarations, so the
        // values climb by one down this group.
        rankingnb1 = 2131232801;
        rankingnb1_bg = 2131232802;
        rankingnb2 = 2131232803;
        rankingnb2_bg = 2131232804;
        rankingnb3 = 2131232805;
        rankingnb3_bg = 2131232806;
        room_msg_item_bg0 = 2131232868;
        // The four shape_mulit_gift values are consecutive in the order written, 2131232988
        // through 2131232991.
        shape_mulit_gift_all_voice_checked = 2131232988;
        shape_mulit_gift_all_voice_unchecked = 2131232989;
        shape_mulit_gift_normal_user_bg = 2131232990;
        shape_mulit_gift_user_bg = 2131232991;
        // The shape_oval assignments are spread out, 2131232993 to 2131233015. Inline shape_oval
        // constants declared between them take the numbers in between.
        shape_oval_008eff = 2131232993;
        shape_oval_30_d8d8d8 = 2131232995;
        shape_oval_60000000 = 2131232999;
        shape_oval_d8d8d8 = 2131233007;
        shape_oval_main = 2131233015;
        shape_rect_50_storke_1_b35ffd = 2131233031;
        shape_rect_corners_15_white_top = 2131233085;
        shape_rect_corners_25_5a57f7 = 2131233103;
        // The corners_50 assignments from here to the end of the next few lines fill gaps left
        // between inline corners_50 constants. Each value lands between those of the declarations
        // above and below its own.
        shape_rect_corners_50_008eff = 2131233121;
        shape_rect_corners_50_33main = 2131233125;
        shape_rect_corners_50_99000000 = 2131233139;
        shape_rect_corners_50_b35ffd = 2131233143;
        shape_rect_corners_50_b7927d_875e45 = 2131233146;
        shape_rect_corners_50_d6d6d6_b0b0b0 = 2131233151;
        shape_rect_corners_50_d8d8d8 = 2131233152;
        shape_rect_corners_50_e078ff_5a57f7 = 2131233154;
        shape_rect_corners_50_e3e3e3 = 2131233155;
        shape_rect_corners_50_f5f5f5 = 2131233158;
        shape_rect_corners_50_f6f1ff = 2131233159;
        shape_rect_corners_50_ffd15b_ffba69 = 2131233172;
        shape_rect_corners_50_main = 2131233182;
        shape_rect_corners_50_main_btn_color = 2131233183;
        shape_rect_corners_50_storke_1_main = 2131233186;
        shape_rect_corners_50_white = 2131233191;
        // After this final assignment, every blank final in the class has its value and
        // initialization completes. Until then, any read of one of these fields made during that
        // initialization would still see 0.
        shape_rect_corners_8_storke_2_main = 2131233233;
    }
}
