/*
 * Holds a fixed table of named int constants and declares no methods, so other code uses these
 * values only by naming a field. Each field is public, static and final with a literal
 * initializer, which makes it a compile-time constant: a class that reads one gets the number
 * copied in when it is compiled, so a changed value here reaches that class only after it is
 * compiled again. The 1741 fields are listed with names in ascending string order. Each value is
 * larger than the one above it, running from 2131231169 up to 2131233586. Nothing here changes at
 * run time, so no state is shared and no order of calls matters.
 */
package com.beltetix.quyouchat;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one; an instance would hold nothing, because every field is static. Reading
 * one of these constant fields from another class does not start this class's static
 * initialization, since the value is already copied into the reader.
 */
public final class DrawableResources {

    /**
     * Lowest value in the table, and the start of an unbroken run: this field and the next 77,
     * ending at abc_textfield_search_material, take the 78 numbers 2131231169 through 2131231246
     * with none skipped. Within that run a field's value is 2131231169 plus its position counted
     * from zero, so abc_btn_check_material at position 3 is 2131231172.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131231169;

    public final static int abc_action_bar_item_background_material = 2131231170;

    public final static int abc_btn_borderless_material = 2131231171;

    public final static int abc_btn_check_material = 2131231172;

    /**
     * A name that is a prefix of another sorts before it, so abc_btn_check_material (2131231172)
     * is directly followed by abc_btn_check_material_anim (2131231173). Both sort before
     * abc_btn_check_to_on_mtrl_000 (2131231174), because 'm' comes before 't' once the shared
     * abc_btn_check_ prefix ends.
     */
    public final static int abc_btn_check_material_anim = 2131231173;

    /**
     * The zero-padded suffixes _000 and _015 keep string order and numeric order the same, so the
     * _000 field (2131231174) is one below the _015 field (2131231175). The radio and switch names
     * below follow the same padding.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131231174;

    public final static int abc_btn_check_to_on_mtrl_015 = 2131231175;

    public final static int abc_btn_colored_material = 2131231176;

    public final static int abc_btn_default_mtrl_shape = 2131231177;

    public final static int abc_btn_radio_material = 2131231178;

    public final static int abc_btn_radio_material_anim = 2131231179;

    public final static int abc_btn_radio_to_on_mtrl_000 = 2131231180;

    public final static int abc_btn_radio_to_on_mtrl_015 = 2131231181;

    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131231182;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131231183;

    public final static int abc_cab_background_internal_bg = 2131231184;

    public final static int abc_cab_background_top_material = 2131231185;

    public final static int abc_cab_background_top_mtrl_alpha = 2131231186;

    public final static int abc_control_background_material = 2131231187;

    public final static int abc_dialog_material_background = 2131231188;

    public final static int abc_edit_text_material = 2131231189;

    public final static int abc_ic_ab_back_material = 2131231190;

    public final static int abc_ic_arrow_drop_right_black_24dp = 2131231191;

    public final static int abc_ic_clear_material = 2131231192;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131231193;

    public final static int abc_ic_go_search_api_material = 2131231194;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131231195;

    public final static int abc_ic_menu_cut_mtrl_alpha = 2131231196;

    public final static int abc_ic_menu_overflow_material = 2131231197;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131231198;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131231199;

    public final static int abc_ic_menu_share_mtrl_alpha = 2131231200;

    public final static int abc_ic_search_api_material = 2131231201;

    public final static int abc_ic_voice_search_api_material = 2131231202;

    public final static int abc_item_background_holo_dark = 2131231203;

    public final static int abc_item_background_holo_light = 2131231204;

    public final static int abc_list_divider_material = 2131231205;

    public final static int abc_list_divider_mtrl_alpha = 2131231206;

    public final static int abc_list_focused_holo = 2131231207;

    public final static int abc_list_longpressed_holo = 2131231208;

    public final static int abc_list_pressed_holo_dark = 2131231209;

    public final static int abc_list_pressed_holo_light = 2131231210;

    public final static int abc_list_selector_background_transition_holo_dark = 2131231211;

    public final static int abc_list_selector_background_transition_holo_light = 2131231212;

    public final static int abc_list_selector_disabled_holo_dark = 2131231213;

    public final static int abc_list_selector_disabled_holo_light = 2131231214;

    public final static int abc_list_selector_holo_dark = 2131231215;

    public final static int abc_list_selector_holo_light = 2131231216;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131231217;

    public final static int abc_popup_background_mtrl_mult = 2131231218;

    public final static int abc_ratingbar_indicator_material = 2131231219;

    public final static int abc_ratingbar_material = 2131231220;

    public final static int abc_ratingbar_small_material = 2131231221;

    public final static int abc_scrubber_control_off_mtrl_alpha = 2131231222;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131231223;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131231224;

    public final static int abc_scrubber_primary_mtrl_alpha = 2131231225;

    public final static int abc_scrubber_track_mtrl_alpha = 2131231226;

    public final static int abc_seekbar_thumb_material = 2131231227;

    public final static int abc_seekbar_tick_mark_material = 2131231228;

    public final static int abc_seekbar_track_material = 2131231229;

    public final static int abc_spinner_mtrl_am_alpha = 2131231230;

    public final static int abc_spinner_textfield_background_material = 2131231231;

    public final static int abc_star_black_48dp = 2131231232;

    public final static int abc_star_half_black_48dp = 2131231233;

    public final static int abc_switch_thumb_material = 2131231234;

    public final static int abc_switch_track_mtrl_alpha = 2131231235;

    public final static int abc_tab_indicator_material = 2131231236;

    public final static int abc_tab_indicator_mtrl_alpha = 2131231237;

    public final static int abc_text_cursor_material = 2131231238;

    public final static int abc_text_select_handle_left_mtrl = 2131231239;

    public final static int abc_text_select_handle_middle_mtrl = 2131231240;

    public final static int abc_text_select_handle_right_mtrl = 2131231241;

    public final static int abc_textfield_activated_mtrl_alpha = 2131231242;

    public final static int abc_textfield_default_mtrl_alpha = 2131231243;

    public final static int abc_textfield_search_activated_mtrl_alpha = 2131231244;

    public final static int abc_textfield_search_default_mtrl_alpha = 2131231245;

    /**
     * abc_textfield_search_material, at 2131231246, is the second-to-last value of the opening
     * run; abc_vector_test closes that run at 2131231247.
     */
    public final static int abc_textfield_search_material = 2131231246;

    public final static int abc_vector_test = 2131231247;

    /**
     * add takes 2131231248, exactly one above abc_vector_test, because every name starting with
     * abc_ sorts before add: the second letters compare as 'b' before 'd'.
     */
    public final static int add = 2131231248;

    /**
     * The five anim_ names hold 2131231249 through 2131231253 in string order, so anim_explosion +
     * 4 = anim_voice_show_play.
     */
    public final static int anim_explosion = 2131231249;

    public final static int anim_greet_voice = 2131231250;

    public final static int anim_pk_start = 2131231251;

    public final static int anim_record_audio = 2131231252;

    public final static int anim_voice_show_play = 2131231253;

    public final static int app_welcome_drawable = 2131231254;

    public final static int app_welcome_img = 2131231255;

    public final static int app_welcome_img_long = 2131231256;

    public final static int app_welcome_img_long1 = 2131231257;

    /**
     * appface_ names sort after every app_welcome name because '_' (code 95) is lower than any
     * lowercase letter (codes 97 to 122), here 'f'. That is why app_welcome_img_long1 (2131231257)
     * sits directly below appface_auth_complete (2131231258).
     */
    public final static int appface_auth_complete = 2131231258;

    public final static int appface_auth_complete_small = 2131231259;

    public final static int appface_auth_fail = 2131231260;

    public final static int appface_auth_icon = 2131231261;

    public final static int appface_auth_success = 2131231262;

    public final static int area_code_arrow = 2131231263;

    /**
     * Digits sort below '_', so arrow (2131231264) is followed by arrow2, arrow3 and arrow4
     * (2131231265 to 2131231267) before arrow_left (2131231268). The same rule puts close6 before
     * close_pk further down.
     */
    public final static int arrow = 2131231264;

    public final static int arrow2 = 2131231265;

    public final static int arrow3 = 2131231266;

    public final static int arrow4 = 2131231267;

    public final static int arrow_left = 2131231268;

    public final static int arrow_right_black = 2131231269;

    public final static int arrow_white = 2131231270;

    public final static int arrow_white_left = 2131231271;

    public final static int arrow_white_left2 = 2131231272;

    public final static int arrow_white_left3 = 2131231273;

    public final static int audio_p2p_icon = 2131231274;

    /**
     * The avchat_ names, 2131231275 to 2131231283, come straight after audio_p2p_icon (2131231274)
     * because 'u' sorts before 'v' in the second letter.
     */
    public final static int avchat_bubble_type_audio = 2131231275;

    public final static int avchat_bubble_type_video = 2131231276;

    public final static int avchat_close_video_send = 2131231277;

    public final static int avchat_left_type_audio = 2131231278;

    public final static int avchat_left_type_video = 2131231279;

    public final static int avchat_right_type_audio = 2131231280;

    public final static int avchat_right_type_video = 2131231281;

    public final static int avchat_video_cover_icon = 2131231282;

    public final static int avchat_video_report = 2131231283;

    /**
     * The two avd_ names share every character up to hide versus show, so avd_hide_password
     * (2131231284) precedes avd_show_password (2131231285).
     */
    public final static int avd_hide_password = 2131231284;

    public final static int avd_show_password = 2131231285;

    public final static int back2 = 2131231286;

    public final static int bar_tips_dialog_bg = 2131231287;

    public final static int bar_watch_lock = 2131231288;

    public final static int bar_watch_long_click_bg = 2131231289;

    public final static int beauty_icon = 2131231290;

    public final static int blue_thumb_default = 2131231291;

    public final static int blue_thumb_pressed = 2131231292;

    public final static int brvah_sample_footer_loading = 2131231293;

    public final static int brvah_sample_footer_loading_progress = 2131231294;

    /**
     * btn_bg_click, btn_bg_normal and btn_bg_selector take 2131231295, 2131231296 and 2131231297;
     * btn_circle_bg_ below repeats the same three suffixes at 2131231302 to 2131231304.
     */
    public final static int btn_bg_click = 2131231295;

    public final static int btn_bg_normal = 2131231296;

    public final static int btn_bg_selector = 2131231297;

    /**
     * In the btn_checkbox_ group each short name sorts before its longer _to_ form, giving checked
     * 2131231298, checked_to_unchecked 2131231299, unchecked 2131231300 and unchecked_to_checked
     * 2131231301.
     */
    public final static int btn_checkbox_checked_mtrl = 2131231298;

    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231299;

    public final static int btn_checkbox_unchecked_mtrl = 2131231300;

    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231301;

    public final static int btn_circle_bg_click = 2131231302;

    public final static int btn_circle_bg_normal = 2131231303;

    public final static int btn_circle_bg_selector = 2131231304;

    /**
     * btn_radio_off_mtrl (2131231305) comes before btn_radio_off_to_on_mtrl_animation (2131231306)
     * because after the shared btn_radio_off_ the letter 'm' precedes 't'. The two on names follow
     * at 2131231307 and 2131231308.
     */
    public final static int btn_radio_off_mtrl = 2131231305;

    public final static int btn_radio_off_to_on_mtrl_animation = 2131231306;

    public final static int btn_radio_on_mtrl = 2131231307;

    public final static int btn_radio_on_to_off_mtrl_animation = 2131231308;

    public final static int bulletin_choice_no = 2131231309;

    public final static int bulletin_choice_yes = 2131231310;

    public final static int camera = 2131231311;

    public final static int cancel_one_bg = 2131231312;

    public final static int cancel_one_sbg = 2131231313;

    public final static int castle_bg = 2131231314;

    /**
     * chat_audio is 2131231326, while castle_bg above it is 2131231314, so the eleven numbers
     * 2131231315 to 2131231325 belong to no field in this table. Values here are not all adjacent,
     * and a value cannot be worked out from a neighbour's value without checking for such a skip.
     */
    public final static int chat_audio = 2131231326;

    public final static int chat_image = 2131231327;

    public final static int chat_input_bg_left = 2131231328;

    public final static int chat_input_bg_right = 2131231329;

    public final static int chat_more = 2131231330;

    public final static int chat_switch_camera_icon = 2131231331;

    public final static int chat_take_picture = 2131231332;

    public final static int chat_truth = 2131231333;

    public final static int chat_video = 2131231334;

    public final static int chat_video_cancel_icon = 2131231335;

    public final static int chat_voice_recept = 2131231336;

    /**
     * chating_ names (2131231337 to 2131231339) sort before chatting_ names (2131231340 onward):
     * after the shared chat the letters compare as 'i' before 't'.
     */
    public final static int chating_video_close_camera = 2131231337;

    public final static int chating_video_open_camera = 2131231338;

    public final static int chating_video_over = 2131231339;

    public final static int chatting_icon_huati = 2131231340;

    public final static int chatting_mkf = 2131231341;

    public final static int chatting_mkf_mute = 2131231342;

    public final static int chatting_video_window_icon = 2131231343;

    public final static int chatting_ysq = 2131231344;

    public final static int chatting_ysq_mute = 2131231345;

    public final static int checkbox_check_bg = 2131231346;

    public final static int checkbox_checked = 2131231347;

    public final static int checkbox_unchecked = 2131231348;

    /**
     * choice_no is 2131231349. The chain choice_yes, choice_yes_noble and choice_yes_noble_red
     * rises by one each (2131231350 to 2131231352), since each name is a prefix of the next.
     */
    public final static int choice_no = 2131231349;

    public final static int choice_yes = 2131231350;

    public final static int choice_yes_noble = 2131231351;

    public final static int choice_yes_noble_red = 2131231352;

    /**
     * close2 through close6 take 2131231353 to 2131231357, so closeN = 2131231351 + N for N from 2
     * to 6; close4 gives 2131231355.
     */
    public final static int close2 = 2131231353;

    public final static int close3 = 2131231354;

    public final static int close4 = 2131231355;

    public final static int close5 = 2131231356;

    public final static int close6 = 2131231357;

    public final static int close_pk = 2131231358;

    /**
     * countdown1 to countdown5 are consecutive, countdownN = 2131231358 + N; countdown3 =
     * 2131231361.
     */
    public final static int countdown1 = 2131231359;

    public final static int countdown2 = 2131231360;

    public final static int countdown3 = 2131231361;

    public final static int countdown4 = 2131231362;

    public final static int countdown5 = 2131231363;

    public final static int cover_f5f5f5_transparent = 2131231364;

    public final static int crop_normal = 2131231365;

    public final static int crop_pressed = 2131231366;

    /**
     * cursor_0888ff sorts first among the cursor_ names because digits come before letters, so it
     * takes 2131231367, below cursor_black (2131231368) and cursor_black_2 (2131231369).
     */
    public final static int cursor_0888ff = 2131231367;

    public final static int cursor_black = 2131231368;

    public final static int cursor_black_2 = 2131231369;

    /**
     * customer_icon is 2131231371, so 2131231370 lies between cursor_black_2 and this field and
     * belongs to no field here.
     */
    public final static int customer_icon = 2131231371;

    public final static int default_circle_bg = 2131231372;

    public final static int default_im_gift_icon = 2131231373;

    public final static int default_img_bg = 2131231374;

    /**
     * default_img_src is 2131231377, three above default_img_bg (2131231374); the two numbers
     * between them are not held by any field here.
     */
    public final static int default_img_src = 2131231377;

    public final static int design_fab_background = 2131231378;

    public final static int design_ic_visibility = 2131231379;

    public final static int design_ic_visibility_off = 2131231380;

    public final static int design_password_eye = 2131231381;

    public final static int design_snackbar_background = 2131231382;

    /**
     * Start of 39 unbroken values: dialog_bind_phone_icon (2131231383) through
     * dialog_wheel_surf_type3_tips (2131231421). Inside the run, dialog_bind_phone_icon + k gives
     * the k-th dialog_ field that follows it.
     */
    public final static int dialog_bind_phone_icon = 2131231383;

    public final static int dialog_bind_phone_icon2 = 2131231384;

    public final static int dialog_close = 2131231385;

    public final static int dialog_close2 = 2131231386;

    public final static int dialog_greet_add = 2131231387;

    public final static int dialog_greet_item_select = 2131231388;

    public final static int dialog_greet_top = 2131231389;

    public final static int dialog_guide_im_boy_top = 2131231390;

    public final static int dialog_huati_tips_top = 2131231391;

    public final static int dialog_income_girl_top = 2131231392;

    public final static int dialog_intimacy_icon = 2131231393;

    /**
     * In each dialog_judge_ pair the _click name sorts before _normal ('c' before 'n'), so _normal
     * is _click + 1; for the kaixin pair that is 2131231394 and 2131231395.
     */
    public final static int dialog_judge_kaixin_click = 2131231394;

    public final static int dialog_judge_kaixin_normal = 2131231395;

    public final static int dialog_judge_nanguo_click = 2131231396;

    public final static int dialog_judge_nanguo_normal = 2131231397;

    public final static int dialog_judge_yiban_click = 2131231398;

    public final static int dialog_judge_yiban_normal = 2131231399;

    public final static int dialog_lianmai_apply_icon = 2131231400;

    public final static int dialog_loading = 2131231401;

    public final static int dialog_loading_img = 2131231402;

    public final static int dialog_minor_lock_icon = 2131231403;

    public final static int dialog_mystery_top = 2131231404;

    public final static int dialog_noble_free_chat = 2131231405;

    public final static int dialog_pay_icon = 2131231406;

    public final static int dialog_position_icon = 2131231407;

    public final static int dialog_room_box_award_top = 2131231408;

    public final static int dialog_share_reword_icon = 2131231409;

    public final static int dialog_she_huang = 2131231410;

    public final static int dialog_signin_ok = 2131231411;

    public final static int dialog_sysnotification_top = 2131231412;

    public final static int dialog_top_gift = 2131231413;

    public final static int dialog_truth_tips_top = 2131231414;

    public final static int dialog_upgrade_girl_top = 2131231415;

    public final static int dialog_vip_login_award_box = 2131231416;

    public final static int dialog_wheel_surf_line = 2131231417;

    public final static int dialog_wheel_surf_sorry = 2131231418;

    /**
     * dialog_wheel_surf_type1_tips to type3_tips are 2131231419 to 2131231421, so typeN_tips =
     * 2131231418 + N. dialog_wheel_surf_line and dialog_wheel_surf_sorry sort just before them.
     */
    public final static int dialog_wheel_surf_type1_tips = 2131231419;

    public final static int dialog_wheel_surf_type2_tips = 2131231420;

    public final static int dialog_wheel_surf_type3_tips = 2131231421;

    /**
     * The eight dt_ names hold 2131231422 through 2131231429 without a skip.
     */
    public final static int dt_back = 2131231422;

    public final static int dt_load_failure = 2131231423;

    public final static int dt_loading = 2131231424;

    public final static int dt_store_back = 2131231425;

    public final static int dt_store_emoji_fail = 2131231426;

    public final static int dt_store_setting2x = 2131231427;

    public final static int dt_store_sticker_fail = 2131231428;

    public final static int dt_video_progress = 2131231429;

    public final static int easy_chat_filter_icon = 2131231430;

    public final static int easy_chat_img = 2131231431;

    public final static int easy_chat_select_bg = 2131231432;

    public final static int easy_chat_tips_img = 2131231433;

    /**
     * The edit_beauty_ suffixes are spelled-out words, so string order decides: five (2131231434),
     * four, one (2131231436), sfive, sfour, sone, sthree, stwo, three (2131231442), two
     * (2131231443). edit_beauty_one is therefore not the smallest of the group, and
     * edit_beauty_two is the largest.
     */
    public final static int edit_beauty_five = 2131231434;

    public final static int edit_beauty_four = 2131231435;

    public final static int edit_beauty_one = 2131231436;

    public final static int edit_beauty_sfive = 2131231437;

    public final static int edit_beauty_sfour = 2131231438;

    public final static int edit_beauty_sone = 2131231439;

    public final static int edit_beauty_sthree = 2131231440;

    public final static int edit_beauty_stwo = 2131231441;

    public final static int edit_beauty_three = 2131231442;

    public final static int edit_beauty_two = 2131231443;

    public final static int empty_drawable = 2131231444;

    public final static int eraser_normal = 2131231445;

    public final static int eraser_seleced = 2131231446;

    /**
     * The explosion_ names also sort as words: five 2131231447, four 2131231448, one 2131231449,
     * three 2131231450, two 2131231451. Here three is below two.
     */
    public final static int explosion_five = 2131231447;

    public final static int explosion_four = 2131231448;

    public final static int explosion_one = 2131231449;

    public final static int explosion_three = 2131231450;

    public final static int explosion_two = 2131231451;

    public final static int fate_meet_bg = 2131231452;

    public final static int first_charge_left = 2131231453;

    public final static int first_charge_right = 2131231454;

    public final static int fliters_normal = 2131231455;

    public final static int fliters_pressed = 2131231456;

    public final static int float_window_icon = 2131231457;

    public final static int follow_fans_add = 2131231458;

    public final static int follow_fans_match = 2131231459;

    public final static int follow_fans_yes = 2131231460;

    public final static int follow_icon = 2131231461;

    public final static int gallery_back = 2131231462;

    public final static int gift_tips_checkbox_checked = 2131231463;

    public final static int gift_tips_checkbox_unchecked = 2131231464;

    public final static int gift_win_local_room_bg = 2131231465;

    public final static int gift_win_other_room_bg = 2131231466;

    /**
     * green_thumb_default (2131231467) is one below green_thumb_pressed (2131231468), the same
     * default-then-pressed spacing as the blue_thumb_ pair at 2131231291 and 2131231292.
     */
    public final static int green_thumb_default = 2131231467;

    public final static int green_thumb_pressed = 2131231468;

    public final static int greet_card_tips = 2131231469;

    public final static int greet_input_icon = 2131231470;

    public final static int greet_voice_icon = 2131231471;

    /**
     * greet_voice_play1 to greet_voice_play4 are consecutive, greet_voice_playN = 2131231471 + N,
     * so play4 = 2131231475.
     */
    public final static int greet_voice_play1 = 2131231472;

    public final static int greet_voice_play2 = 2131231473;

    public final static int greet_voice_play3 = 2131231474;

    public final static int greet_voice_play4 = 2131231475;

    /**
     * help_icon is 2131231919, yet greet_voice_play4 just above is 2131231475: 443 numbers lie
     * between them with no field here, the widest such stretch in the table.
     */
    public final static int help_icon = 2131231919;

    public final static int history = 2131231920;

    public final static int hold_id = 2131231921;

    /**
     * hold_id_siz (2131231922) comes straight after hold_id (2131231921), and hold_sampleimg_siz
     * (2131231924) straight after hold_sampleimg (2131231923); each longer name extends the
     * shorter one.
     */
    public final static int hold_id_siz = 2131231922;

    public final static int hold_sampleimg = 2131231923;

    public final static int hold_sampleimg_siz = 2131231924;

    /**
     * home_ names sort before homepage_ because '_' is lower than 'p', giving home_msg_point_bg to
     * home_share_live the values 2131231925 to 2131231927 ahead of homepage_live_icon at
     * 2131231928.
     */
    public final static int home_msg_point_bg = 2131231925;

    public final static int home_share_dynamic = 2131231926;

    public final static int home_share_live = 2131231927;

    public final static int homepage_live_icon = 2131231928;

    public final static int homepage_video_icon = 2131231929;

    /**
     * ic_menu_gallery is 2131231933, three above homepage_video_icon (2131231929); the next field,
     * ic_mtrl_chip_checked_black, is 2131231935, so 2131231934 is also not used here.
     */
    public final static int ic_menu_gallery = 2131231933;

    public final static int ic_mtrl_chip_checked_black = 2131231935;

    public final static int ic_mtrl_chip_checked_circle = 2131231936;

    public final static int ic_mtrl_chip_close_circle = 2131231937;

    /**
     * All ic_ names sort before all icon_ names because '_' is lower than 'o', so
     * icon_agora_mask_tips begins the icon_ stretch at 2131231938.
     */
    public final static int icon_agora_mask_tips = 2131231938;

    public final static int icon_arrow_right = 2131231939;

    public final static int icon_arrow_right_orange = 2131231940;

    public final static int icon_bean = 2131231941;

    public final static int icon_beautify_beautify = 2131231942;

    /**
     * Each icon_beautify_beautify_ pair that has a _sel form puts it one above the plain name, for
     * example changbi 2131231943 and changbi_sel 2131231944. The shared prefix makes them adjacent
     * in string order.
     */
    public final static int icon_beautify_beautify_changbi = 2131231943;

    public final static int icon_beautify_beautify_changbi_sel = 2131231944;

    public final static int icon_beautify_beautify_eye = 2131231945;

    public final static int icon_beautify_beautify_eye_sel = 2131231946;

    public final static int icon_beautify_beautify_fajixian = 2131231947;

    public final static int icon_beautify_beautify_fajixian_sel = 2131231948;

    public final static int icon_beautify_beautify_falingwen = 2131231949;

    public final static int icon_beautify_beautify_falingwen_sel = 2131231950;

    public final static int icon_beautify_beautify_hongrun = 2131231951;

    public final static int icon_beautify_beautify_hongrun_sel = 2131231952;

    public final static int icon_beautify_beautify_mopi = 2131231953;

    public final static int icon_beautify_beautify_mopi_sel = 2131231954;

    public final static int icon_beautify_beautify_mouth = 2131231955;

    public final static int icon_beautify_beautify_mouth_sel = 2131231956;

    public final static int icon_beautify_beautify_quangu = 2131231957;

    public final static int icon_beautify_beautify_quangu_sel = 2131231958;

    /**
     * icon_beautify_beautify_restart (2131231959) has no _sel partner listed, so shoubi follows at
     * 2131231960 and the pairs after it start on even numbers instead of odd.
     */
    public final static int icon_beautify_beautify_restart = 2131231959;

    public final static int icon_beautify_beautify_shoubi = 2131231960;

    public final static int icon_beautify_beautify_shoubi_sel = 2131231961;

    public final static int icon_beautify_beautify_soulian = 2131231962;

    public final static int icon_beautify_beautify_soulian_sel = 2131231963;

    public final static int icon_beautify_beautify_white = 2131231964;

    public final static int icon_beautify_beautify_white_sel = 2131231965;

    public final static int icon_beautify_beautify_xiaba = 2131231966;

    public final static int icon_beautify_beautify_xiaba_sel = 2131231967;

    public final static int icon_beautify_beautify_xiaolian = 2131231968;

    public final static int icon_beautify_beautify_xiaolian_sel = 2131231969;

    public final static int icon_beautify_beautify_zhailian = 2131231970;

    public final static int icon_beautify_beautify_zhailian_sel = 2131231971;

    /**
     * icon_beautify_notice, tips, tips_cancel and tips_download rise one at a time from 2131231972
     * to 2131231975; tips precedes its longer forms because it is their prefix.
     */
    public final static int icon_beautify_notice = 2131231972;

    public final static int icon_beautify_tips = 2131231973;

    public final static int icon_beautify_tips_cancel = 2131231974;

    public final static int icon_beautify_tips_download = 2131231975;

    public final static int icon_blind_box_notify_bg = 2131231976;

    public final static int icon_boy_wallet_bg = 2131231977;

    /**
     * icon_choice_no is 2131231979, two above icon_boy_wallet_bg (2131231977), so 2131231978 is
     * held by no field in this table.
     */
    public final static int icon_choice_no = 2131231979;

    public final static int icon_choice_yes = 2131231980;

    public final static int icon_coin = 2131231981;

    public final static int icon_contact = 2131231982;

    public final static int icon_create_choose_img = 2131231983;

    public final static int icon_dialog_exit_bg = 2131231984;

    public final static int icon_dialog_mask_tips = 2131231985;

    public final static int icon_edit_user_info_change = 2131231987;

    public final static int icon_event_first_event_bg = 2131231988;

    public final static int icon_event_first_event_btn = 2131231989;

    /**
     * icon_family_chat_user_info_chat_white is 2131232010, while icon_event_first_event_btn above
     * is 2131231989, leaving twenty numbers unused here. The icon_family_ fields below skip again:
     * 17 numbers before gold_box_small1 and 30 before message_notify.
     */
    public final static int icon_family_chat_user_info_chat_white = 2131232010;

    public final static int icon_family_gold_box_small1 = 2131232028;

    public final static int icon_family_message_notify = 2131232059;

    public final static int icon_family_message_text = 2131232065;

    public final static int icon_family_message_voice = 2131232067;

    public final static int icon_family_my_family_tag = 2131232069;

    /**
     * The eight icon_family_noble_card_ names run 2131232070 to 2131232077 in the order count,
     * duke, emperor, king, knight, lord, marquis, viscount. icon_noble_card_ below has the same
     * order and spacing, each exactly 152 higher: duke 2131232071 here, 2131232223 there.
     */
    public final static int icon_family_noble_card_count = 2131232070;

    public final static int icon_family_noble_card_duke = 2131232071;

    public final static int icon_family_noble_card_emperor = 2131232072;

    public final static int icon_family_noble_card_king = 2131232073;

    public final static int icon_family_noble_card_knight = 2131232074;

    public final static int icon_family_noble_card_lord = 2131232075;

    public final static int icon_family_noble_card_marquis = 2131232076;

    public final static int icon_family_noble_card_viscount = 2131232077;

    public final static int icon_family_people_num = 2131232078;

    /**
     * icon_family_single_gift_info and its _white form are 2131232083 and 2131232084; four numbers
     * before them and ten after them are unused here, since icon_fate_meet_left_tips is
     * 2131232095.
     */
    public final static int icon_family_single_gift_info = 2131232083;

    public final static int icon_family_single_gift_info_white = 2131232084;

    public final static int icon_fate_meet_left_tips = 2131232095;

    public final static int icon_fate_meet_left_tips_close = 2131232096;

    public final static int icon_fate_meet_right_tips = 2131232097;

    public final static int icon_find_user_chat = 2131232098;

    public final static int icon_find_user_like = 2131232099;

    public final static int icon_find_user_living = 2131232100;

    public final static int icon_find_user_new_tag = 2131232101;

    public final static int icon_gift_backpack_empty_im = 2131232102;

    /**
     * icon_gift_noble_open is 2131232107, five above icon_gift_backpack_empty_im (2131232102); the
     * four numbers between are held by no field here.
     */
    public final static int icon_gift_noble_open = 2131232107;

    public final static int icon_gift_tips_small_tips = 2131232108;

    public final static int icon_heart_bg = 2131232109;

    public final static int icon_heart_btn = 2131232110;

    public final static int icon_heart_close = 2131232111;

    public final static int icon_home_find_match_redbag = 2131232112;

    public final static int icon_home_find_match_redbag_mine = 2131232113;

    public final static int icon_home_find_real = 2131232114;

    /**
     * The eleven icon_home_msg_ names take 2131232115 to 2131232125 without a skip, with bg and
     * bg_small first and sort last.
     */
    public final static int icon_home_msg_bg = 2131232115;

    public final static int icon_home_msg_bg_small = 2131232116;

    public final static int icon_home_msg_clear = 2131232117;

    public final static int icon_home_msg_close_level = 2131232118;

    public final static int icon_home_msg_more = 2131232119;

    public final static int icon_home_msg_no_net = 2131232120;

    public final static int icon_home_msg_read = 2131232121;

    public final static int icon_home_msg_search = 2131232122;

    public final static int icon_home_msg_search_close = 2131232123;

    public final static int icon_home_msg_setting = 2131232124;

    public final static int icon_home_msg_sort = 2131232125;

    public final static int icon_huati = 2131232126;

    public final static int icon_im_gift_left = 2131232127;

    public final static int icon_im_gift_right = 2131232128;

    public final static int icon_level_big_female = 2131232129;

    public final static int icon_level_big_male = 2131232130;

    public final static int icon_like_first_charge_bg = 2131232131;

    public final static int icon_like_first_charge_pay = 2131232132;

    public final static int icon_like_first_charge_task = 2131232133;

    public final static int icon_like_heart = 2131232134;

    public final static int icon_like_tips_heart = 2131232135;

    public final static int icon_live_big_text = 2131232136;

    /**
     * icon_live_end_gift is 2131232141, five above icon_live_big_text (2131232136), so four
     * numbers are skipped before the icon_live_end_ group.
     */
    public final static int icon_live_end_gift = 2131232141;

    public final static int icon_live_end_gift_empty = 2131232142;

    public final static int icon_live_end_kefu = 2131232143;

    public final static int icon_live_end_new_fans = 2131232144;

    public final static int icon_live_end_up = 2131232145;

    public final static int icon_live_first_charge_close = 2131232146;

    public final static int icon_live_first_charge_dialog = 2131232147;

    public final static int icon_live_input_msg = 2131232148;

    public final static int icon_live_list_empty = 2131232149;

    public final static int icon_live_magic_pen = 2131232150;

    public final static int icon_live_mystery_bg = 2131232151;

    public final static int icon_live_noble_zuoxi = 2131232152;

    /**
     * The icon_live_pk_con_ suffixes sort as words: first 2131232153, left_empty 2131232154, mvp
     * 2131232155, right_empty 2131232156, second 2131232157, third 2131232158. So first and second
     * are four apart, not adjacent.
     */
    public final static int icon_live_pk_con_first = 2131232153;

    public final static int icon_live_pk_con_left_empty = 2131232154;

    public final static int icon_live_pk_con_mvp = 2131232155;

    public final static int icon_live_pk_con_right_empty = 2131232156;

    public final static int icon_live_pk_con_second = 2131232157;

    public final static int icon_live_pk_con_third = 2131232158;

    public final static int icon_live_pk_follow = 2131232159;

    /**
     * icon_live_pk_lose (2131232160) is the prefix of lose_left_bg and lose_right_bg, which follow
     * at 2131232161 and 2131232162.
     */
    public final static int icon_live_pk_lose = 2131232160;

    public final static int icon_live_pk_lose_left_bg = 2131232161;

    public final static int icon_live_pk_lose_right_bg = 2131232162;

    public final static int icon_live_pk_my_bg = 2131232163;

    public final static int icon_live_pk_other_bg = 2131232164;

    public final static int icon_live_pk_result_mvp_bg = 2131232165;

    public final static int icon_live_start = 2131232166;

    /**
     * icon_location_empty is 2131232168, two above icon_live_start (2131232166); 2131232167
     * belongs to no field here.
     */
    public final static int icon_location_empty = 2131232168;

    public final static int icon_luck_gift_limit_bg = 2131232169;

    public final static int icon_luck_gift_limit_btn_bg = 2131232170;

    public final static int icon_luck_gift_limit_not_btn_bg = 2131232171;

    public final static int icon_match = 2131232172;

    public final static int icon_match_girl_audio = 2131232173;

    public final static int icon_match_girl_video = 2131232174;

    public final static int icon_message = 2131232175;

    public final static int icon_message_camera = 2131232176;

    public final static int icon_message_expression = 2131232177;

    public final static int icon_message_hello_setting = 2131232178;

    public final static int icon_message_image = 2131232179;

    public final static int icon_mission_bg = 2131232180;

    public final static int icon_money_low_bg = 2131232181;

    public final static int icon_money_low_heart = 2131232182;

    public final static int icon_money_low_line = 2131232183;

    public final static int icon_more = 2131232184;

    public final static int icon_msg_family = 2131232185;

    public final static int icon_msg_family_invite_left_bg = 2131232186;

    public final static int icon_msg_family_invite_right_bg = 2131232187;

    public final static int icon_msg_family_red_bag = 2131232188;

    public final static int icon_msg_first_charge_red_bag = 2131232189;

    public final static int icon_msg_first_charge_text = 2131232190;

    public final static int icon_msg_gift_background = 2131232191;

    public final static int icon_msg_gift_button = 2131232192;

    public final static int icon_msg_official_tag = 2131232193;

    /**
     * icon_msg_sort_level, online and time take 2131232194, 2131232195 and 2131232196, ordered by
     * the letter after icon_msg_sort_.
     */
    public final static int icon_msg_sort_level = 2131232194;

    public final static int icon_msg_sort_online = 2131232195;

    public final static int icon_msg_sort_time = 2131232196;

    public final static int icon_msg_strike_gift = 2131232197;

    public final static int icon_msg_strike_gift_love = 2131232198;

    public final static int icon_my_gift = 2131232199;

    public final static int icon_my_help = 2131232200;

    public final static int icon_my_like = 2131232201;

    public final static int icon_my_like_sel = 2131232202;

    public final static int icon_my_live = 2131232203;

    public final static int icon_my_living = 2131232204;

    public final static int icon_my_notice = 2131232205;

    public final static int icon_my_now = 2131232206;

    public final static int icon_my_setting = 2131232207;

    public final static int icon_my_today = 2131232208;

    public final static int icon_my_video = 2131232209;

    public final static int icon_nav_settings = 2131232210;

    public final static int icon_new_user_heart_bg = 2131232211;

    public final static int icon_nice_pic = 2131232212;

    /**
     * The five icon_nim_bottom_ names run 2131232213 to 2131232217 in string order of their last
     * word; icon_nim_msg_topic and the icon_nim_topic_ names follow from 2131232218.
     */
    public final static int icon_nim_bottom_avchat = 2131232213;

    public final static int icon_nim_bottom_game = 2131232214;

    public final static int icon_nim_bottom_gift = 2131232215;

    public final static int icon_nim_bottom_more = 2131232216;

    public final static int icon_nim_bottom_pic = 2131232217;

    public final static int icon_nim_msg_topic = 2131232218;

    public final static int icon_nim_topic_change = 2131232219;

    public final static int icon_nim_topic_choice_no = 2131232220;

    public final static int icon_nim_topic_choice_yes = 2131232221;

    /**
     * icon_noble_card_count is 2131232222. The eight icon_noble_card_ values keep the order used
     * by icon_family_noble_card_, so subtracting 152 from any of them gives its family
     * counterpart: 2131232229 - 152 = 2131232077 for viscount.
     */
    public final static int icon_noble_card_count = 2131232222;

    public final static int icon_noble_card_duke = 2131232223;

    public final static int icon_noble_card_emperor = 2131232224;

    public final static int icon_noble_card_king = 2131232225;

    public final static int icon_noble_card_knight = 2131232226;

    public final static int icon_noble_card_lord = 2131232227;

    public final static int icon_noble_card_marquis = 2131232228;

    public final static int icon_noble_card_viscount = 2131232229;

    /**
     * The icon_noble_ rank names are not adjacent: enter_bg and free_chat sort between emperor
     * (2131232232) and king (2131232235). All icon_noble_medal_, open and pay_ names sort between
     * marquis (2131232238) and viscount (2131232269).
     */
    public final static int icon_noble_count = 2131232230;

    public final static int icon_noble_duke = 2131232231;

    public final static int icon_noble_emperor = 2131232232;

    public final static int icon_noble_enter_bg = 2131232233;

    public final static int icon_noble_free_chat = 2131232234;

    public final static int icon_noble_king = 2131232235;

    public final static int icon_noble_knight = 2131232236;

    public final static int icon_noble_lord = 2131232237;

    public final static int icon_noble_marquis = 2131232238;

    /**
     * Inside icon_noble_medal_ the family_ and space_ forms sort among the plain ranks. Count,
     * duke and emperor are 2131232239 to 2131232241, then eight family_ values, then king
     * 2131232250, so emperor + 1 is medal_family_count, not medal_king.
     */
    public final static int icon_noble_medal_count = 2131232239;

    public final static int icon_noble_medal_duke = 2131232240;

    public final static int icon_noble_medal_emperor = 2131232241;

    /**
     * The eight icon_noble_medal_family_ names occupy 2131232242 to 2131232249 in the rank order
     * count, duke, emperor, king, knight, lord, marquis, viscount.
     */
    public final static int icon_noble_medal_family_count = 2131232242;

    public final static int icon_noble_medal_family_duke = 2131232243;

    public final static int icon_noble_medal_family_emperor = 2131232244;

    public final static int icon_noble_medal_family_king = 2131232245;

    public final static int icon_noble_medal_family_knight = 2131232246;

    public final static int icon_noble_medal_family_lord = 2131232247;

    public final static int icon_noble_medal_family_marquis = 2131232248;

    public final static int icon_noble_medal_family_viscount = 2131232249;

    public final static int icon_noble_medal_king = 2131232250;

    public final static int icon_noble_medal_knight = 2131232251;

    public final static int icon_noble_medal_lord = 2131232252;

    public final static int icon_noble_medal_marquis = 2131232253;

    /**
     * icon_noble_medal_space_ repeats that rank order from 2131232254 to 2131232261, each value
     * exactly 12 above its medal_family_ counterpart: 2131232254 - 12 = 2131232242 for count.
     */
    public final static int icon_noble_medal_space_count = 2131232254;

    public final static int icon_noble_medal_space_duke = 2131232255;

    public final static int icon_noble_medal_space_emperor = 2131232256;

    public final static int icon_noble_medal_space_king = 2131232257;

    public final static int icon_noble_medal_space_knight = 2131232258;

    public final static int icon_noble_medal_space_lord = 2131232259;

    public final static int icon_noble_medal_space_marquis = 2131232260;

    public final static int icon_noble_medal_space_viscount = 2131232261;

    /**
     * icon_noble_medal_viscount (2131232262) sorts after every space_ name because 'v' follows
     * 's', so it sits far from the other plain medal ranks, which end with marquis at 2131232253.
     */
    public final static int icon_noble_medal_viscount = 2131232262;

    public final static int icon_noble_open = 2131232263;

    /**
     * The five icon_noble_pay_ names run 2131232264 to 2131232268: long_select, long_unselect,
     * per, short_select, short_unselect; per falls between long and short in string order.
     */
    public final static int icon_noble_pay_long_select_bg = 2131232264;

    public final static int icon_noble_pay_long_unselect_bg = 2131232265;

    public final static int icon_noble_pay_per_bg = 2131232266;

    public final static int icon_noble_pay_short_select_bg = 2131232267;

    public final static int icon_noble_pay_short_unselect_bg = 2131232268;

    public final static int icon_noble_viscount = 2131232269;

    public final static int icon_official_assistant = 2131232270;

    public final static int icon_official_assistant_help = 2131232271;

    public final static int icon_pay_first_charge_background = 2131232272;

    public final static int icon_pay_mode_background = 2131232273;

    public final static int icon_pay_mode_select = 2131232274;

    /**
     * For both the boy and girl icon_perfect_data_ pairs, _checked (ending 'e...') sorts before
     * _uncheck, so boy_checked is 2131232275 and girl_uncheck is 2131232278.
     */
    public final static int icon_perfect_data_boy_checked = 2131232275;

    public final static int icon_perfect_data_boy_uncheck = 2131232276;

    public final static int icon_perfect_data_girl_checked = 2131232277;

    public final static int icon_perfect_data_girl_uncheck = 2131232278;

    /**
     * icon_perfect_dta_random (2131232279) follows every icon_perfect_data_ name because after the
     * shared icon_perfect_d the letter 't' comes after 'a'.
     */
    public final static int icon_perfect_dta_random = 2131232279;

    public final static int icon_pic_bad_luolou = 2131232280;

    public final static int icon_pic_bad_mohu = 2131232281;

    public final static int icon_pic_bad_network = 2131232282;

    public final static int icon_pic_bad_not_people = 2131232283;

    public final static int icon_pic_bad_small = 2131232284;

    public final static int icon_play_white = 2131232285;

    public final static int icon_plus = 2131232286;

    public final static int icon_public = 2131232287;

    public final static int icon_rank = 2131232288;

    public final static int icon_red_bag_edit_not_bg = 2131232289;

    public final static int icon_red_bag_rain_award_bg = 2131232290;

    public final static int icon_red_bag_rain_bg = 2131232291;

    public final static int icon_red_bag_rain_grab = 2131232292;

    /**
     * icon_red_bag_rain_grab1 (2131232293) directly follows icon_red_bag_rain_grab (2131232292)
     * because the shorter name is its prefix.
     */
    public final static int icon_red_bag_rain_grab1 = 2131232293;

    public final static int icon_red_bag_rain_has_bg = 2131232294;

    public final static int icon_red_bag_rain_progress_bg = 2131232295;

    public final static int icon_red_bag_rain_result_bg = 2131232296;

    public final static int icon_red_bag_rain_result_btn = 2131232297;

    public final static int icon_red_bag_rain_text = 2131232298;

    public final static int icon_red_bag_rain_tiger = 2131232299;

    /**
     * icon_reg_award_bg is 2131232301, two above icon_red_bag_rain_tiger (2131232299); 2131232300
     * is held by no field here.
     */
    public final static int icon_reg_award_bg = 2131232301;

    public final static int icon_reg_award_btn = 2131232302;

    public final static int icon_right_more = 2131232303;

    public final static int icon_say_hi = 2131232304;

    public final static int icon_score = 2131232305;

    public final static int icon_search = 2131232306;

    /**
     * icon_sigin_reword_glare (2131232307) sorts before icon_sign_reword_title (2131232308): after
     * icon_sig the letters compare as 'i' before 'n'.
     */
    public final static int icon_sigin_reword_glare = 2131232307;

    public final static int icon_sign_reword_title = 2131232308;

    public final static int icon_signin_bg = 2131232309;

    public final static int icon_stranger_topic_choice_yes = 2131232310;

    public final static int icon_sweet_circle_cover_img = 2131232311;

    public final static int icon_switch_off = 2131232312;

    public final static int icon_switch_on = 2131232313;

    /**
     * Each of the six icon_tab_ pairs puts _not one below _sel, from attention (2131232314,
     * 2131232315) through square (2131232324, 2131232325); 'n' sorts before 's'.
     */
    public final static int icon_tab_attention_not = 2131232314;

    public final static int icon_tab_attention_sel = 2131232315;

    public final static int icon_tab_friend_not = 2131232316;

    public final static int icon_tab_friend_sel = 2131232317;

    public final static int icon_tab_live_not = 2131232318;

    public final static int icon_tab_live_sel = 2131232319;

    public final static int icon_tab_messages_not = 2131232320;

    public final static int icon_tab_messages_sel = 2131232321;

    public final static int icon_tab_my_not = 2131232322;

    public final static int icon_tab_my_sel = 2131232323;

    public final static int icon_tab_square_not = 2131232324;

    public final static int icon_tab_square_sel = 2131232325;

    public final static int icon_task_reward_open = 2131232326;

    public final static int icon_task_reward_open_bg = 2131232327;

    public final static int icon_task_reward_open_ok = 2131232328;

    public final static int icon_task_reward_redbag = 2131232329;

    public final static int icon_tips_edit_userinfo = 2131232330;

    public final static int icon_tips_wraning = 2131232331;

    public final static int icon_update_app = 2131232332;

    public final static int icon_user_info_like = 2131232333;

    public final static int icon_user_info_message_small = 2131232334;

    public final static int icon_user_info_video_tips = 2131232335;

    public final static int icon_user_info_voice_play = 2131232336;

    public final static int icon_user_info_voice_tips_close = 2131232337;

    /**
     * icon_user_space_like_bg is 2131232339, two above icon_user_info_voice_tips_close
     * (2131232337); 2131232338 is not used here.
     */
    public final static int icon_user_space_like_bg = 2131232339;

    public final static int icon_user_space_like_click_bg = 2131232340;

    public final static int icon_user_voice_play = 2131232341;

    public final static int icon_user_voice_stop = 2131232342;

    public final static int icon_userinfo_have_family_bg = 2131232343;

    public final static int icon_userinfo_space_family = 2131232344;

    public final static int icon_verification = 2131232345;

    public final static int icon_video = 2131232346;

    public final static int icon_video_mask = 2131232347;

    public final static int icon_video_tips = 2131232348;

    public final static int icon_voice_01 = 2131232349;

    /**
     * icon_voice_child_bg_1 to _4 run 2131232350 to 2131232353, so child_bg_N = 2131232349 + N;
     * icon_voice_01 just above is 2131232349.
     */
    public final static int icon_voice_child_bg_1 = 2131232350;

    public final static int icon_voice_child_bg_2 = 2131232351;

    public final static int icon_voice_child_bg_3 = 2131232352;

    public final static int icon_voice_child_bg_4 = 2131232353;

    /**
     * icon_voice_microphone is 2131232358, five above icon_voice_child_bg_4, and icon_voice_play
     * is 2131232360, so 2131232354 to 2131232357 and 2131232359 belong to no field here.
     */
    public final static int icon_voice_microphone = 2131232358;

    public final static int icon_voice_play = 2131232360;

    /**
     * im_action_bar is 2131232363, three above icon_voice_play, which leaves 2131232361 and
     * 2131232362 unused here; the im_ names then run unbroken to im_voice_selected at 2131232404.
     */
    public final static int im_action_bar = 2131232363;

    public final static int im_bar_destory_left = 2131232364;

    public final static int im_bar_destory_right = 2131232365;

    public final static int im_bar_picture_destory = 2131232366;

    public final static int im_bar_picture_destory_img = 2131232367;

    public final static int im_bar_picture_lock = 2131232368;

    public final static int im_bar_picture_original = 2131232369;

    public final static int im_bar_timer_bg = 2131232370;

    /**
     * For im_expression_, im_game_ and im_more_, _selected is always _default + 1, for example
     * im_game_default 2131232373 and im_game_selected 2131232374; 'd' sorts before 's'.
     */
    public final static int im_expression_default = 2131232371;

    public final static int im_expression_selected = 2131232372;

    public final static int im_game_default = 2131232373;

    public final static int im_game_selected = 2131232374;

    public final static int im_huati_bottom_btn = 2131232375;

    public final static int im_more_default = 2131232376;

    public final static int im_more_selected = 2131232377;

    public final static int im_msg_free_icon = 2131232378;

    public final static int im_official_circle = 2131232379;

    /**
     * im_record1 to im_record6 are consecutive, im_recordN = 2131232379 + N, and im_record_cancel
     * follows at 2131232386 because digits sort below '_'.
     */
    public final static int im_record1 = 2131232380;

    public final static int im_record2 = 2131232381;

    public final static int im_record3 = 2131232382;

    public final static int im_record4 = 2131232383;

    public final static int im_record5 = 2131232384;

    public final static int im_record6 = 2131232385;

    public final static int im_record_cancel = 2131232386;

    public final static int im_stranger = 2131232387;

    public final static int im_stranger_boy = 2131232388;

    public final static int im_stranger_girl = 2131232389;

    public final static int im_sweet_circle = 2131232390;

    public final static int im_sweet_circle_msg = 2131232391;

    /**
     * im_sweet_level_N_icon = 2131232391 + N for N from 1 to 5; level 3 is 2131232394.
     */
    public final static int im_sweet_level_1_icon = 2131232392;

    public final static int im_sweet_level_2_icon = 2131232393;

    public final static int im_sweet_level_3_icon = 2131232394;

    public final static int im_sweet_level_4_icon = 2131232395;

    public final static int im_sweet_level_5_icon = 2131232396;

    public final static int im_truewords_bottom_btn = 2131232397;

    /**
     * im_user_not_renzheng (2131232398) precedes im_user_renzheng (2131232399) because 'n' sorts
     * before 'r'.
     */
    public final static int im_user_not_renzheng = 2131232398;

    public final static int im_user_renzheng = 2131232399;

    public final static int im_userinfo_send_msg_circle = 2131232400;

    public final static int im_voice_bottom_btn = 2131232401;

    public final static int im_voice_bottom_btn_selected = 2131232402;

    /**
     * im_voice_default and im_voice_selected are 2131232403 and 2131232404, the same +1 spacing as
     * the other im_ default/selected pairs.
     */
    public final static int im_voice_default = 2131232403;

    public final static int im_voice_selected = 2131232404;

    public final static int image_edit_back = 2131232405;

    public final static int image_loading_progressbar = 2131232406;

    public final static int income_girl_text = 2131232407;

    public final static int income_girl_video = 2131232408;

    public final static int income_girl_voice = 2131232409;

    public final static int input_delete = 2131232410;

    public final static int isb_indicator_rounded_corners = 2131232411;

    public final static int isb_indicator_square_corners = 2131232412;

    public final static int item_select = 2131232413;

    public final static int item_selector_white_gray = 2131232414;

    /**
     * The jiazai names sort as text, not as numbers: jiazai1 is 2131232415, jiazai10 to jiazai12
     * are 2131232416 to 2131232418, and jiazai2 to jiazai9 are 2131232419 to 2131232426. Adding 1
     * to jiazai1 therefore gives jiazai10, not jiazai2; jiazaiN = 2131232417 + N for N from 2 to
     * 9.
     */
    public final static int jiazai1 = 2131232415;

    public final static int jiazai10 = 2131232416;

    public final static int jiazai11 = 2131232417;

    public final static int jiazai12 = 2131232418;

    public final static int jiazai2 = 2131232419;

    public final static int jiazai3 = 2131232420;

    public final static int jiazai4 = 2131232421;

    public final static int jiazai5 = 2131232422;

    public final static int jiazai6 = 2131232423;

    public final static int jiazai7 = 2131232424;

    public final static int jiazai8 = 2131232425;

    public final static int jiazai9 = 2131232426;

    /**
     * ksy_scale_fit (2131232428) directly follows ksy_scale (2131232427) because the shorter name
     * is its prefix.
     */
    public final static int ksy_scale = 2131232427;

    public final static int ksy_scale_fit = 2131232428;

    public final static int laba_icon = 2131232429;

    public final static int lianmai_empty_icon = 2131232430;

    public final static int like_chat = 2131232431;

    public final static int lile_viewpage_back = 2131232432;

    public final static int lile_viewpage_icon = 2131232433;

    public final static int live_apply_icon = 2131232434;

    public final static int live_beauty = 2131232435;

    public final static int live_click_close_icon = 2131232436;

    /**
     * The live_danmaku_ and live_data_ pairs put close before open, giving live_danmaku_close
     * 2131232437 and live_danmaku_open 2131232438.
     */
    public final static int live_danmaku_close = 2131232437;

    public final static int live_danmaku_open = 2131232438;

    public final static int live_data_close_ico = 2131232439;

    public final static int live_data_ico = 2131232440;

    public final static int live_data_open_ico = 2131232441;

    public final static int live_detect_bg_blue = 2131232442;

    public final static int live_detect_bg_red = 2131232443;

    public final static int live_exit = 2131232444;

    public final static int live_home_pos_gray = 2131232445;

    public final static int live_icon = 2131232446;

    /**
     * live_manage_ico is 2131232475, while live_icon above is 2131232446, so 28 numbers between
     * them belong to no field here.
     */
    public final static int live_manage_ico = 2131232475;

    public final static int live_manage_right_ico = 2131232476;

    public final static int live_menu = 2131232477;

    /**
     * Among the live_menu_ names each _close sorts before its _open, for example barrage close
     * 2131232478 and open 2131232479. live_menu_lianmai (2131232485) precedes its own _close and
     * _open forms as their prefix.
     */
    public final static int live_menu_barrage_close = 2131232478;

    public final static int live_menu_barrage_open = 2131232479;

    public final static int live_menu_beauty = 2131232480;

    public final static int live_menu_camera = 2131232481;

    public final static int live_menu_ears_back_close = 2131232482;

    public final static int live_menu_ears_back_open = 2131232483;

    public final static int live_menu_input = 2131232484;

    public final static int live_menu_lianmai = 2131232485;

    public final static int live_menu_lianmai_close = 2131232486;

    public final static int live_menu_lianmai_open = 2131232487;

    public final static int live_menu_manage = 2131232488;

    public final static int live_menu_report = 2131232489;

    public final static int live_menu_share = 2131232490;

    public final static int live_menu_voice_normal = 2131232491;

    public final static int live_menu_window = 2131232492;

    public final static int live_pen_bulletin = 2131232493;

    public final static int live_pk = 2131232494;

    public final static int live_send_gift = 2131232495;

    public final static int live_top_icon = 2131232496;

    public final static int live_voice_room_bg = 2131232497;

    public final static int live_wheel_surf = 2131232498;

    public final static int live_win_tips = 2131232499;

    /**
     * livecover_img (2131232500) and the livestart_ names sort after every live_ name because '_'
     * is lower than 'c' and 's'.
     */
    public final static int livecover_img = 2131232500;

    public final static int livestart_btn_audio_bg = 2131232501;

    public final static int livestart_btn_back = 2131232502;

    public final static int livestart_btn_beauty = 2131232503;

    public final static int livestart_btn_photo_old = 2131232504;

    public final static int loading_bg = 2131232505;

    public final static int lock = 2131232506;

    public final static int manage_item_selector = 2131232507;

    /**
     * materialcolorpicker__blue_progress is 2131232518, eleven above manage_item_selector
     * (2131232507). The seven materialcolorpicker__ names then run unbroken to 2131232524.
     */
    public final static int materialcolorpicker__blue_progress = 2131232518;

    public final static int materialcolorpicker__blue_thumb_drawable = 2131232519;

    public final static int materialcolorpicker__color_button = 2131232520;

    public final static int materialcolorpicker__color_button_16 = 2131232521;

    public final static int materialcolorpicker__green_progress = 2131232522;

    public final static int materialcolorpicker__green_thumb_drawable = 2131232523;

    public final static int materialcolorpicker__red_thumb_drawable = 2131232524;

    public final static int menu2 = 2131232525;

    public final static int menu3 = 2131232526;

    public final static int message_check_selector = 2131232527;

    public final static int mission_incoming_audio_icon = 2131232528;

    public final static int mission_incoming_bg = 2131232529;

    public final static int mission_incoming_hangup_icon = 2131232530;

    public final static int mission_incoming_video_icon = 2131232531;

    public final static int msg_audio_play_ear = 2131232532;

    public final static int msg_p2p_icon = 2131232533;

    /**
     * mtrl_tabs_default_indicator is 2131232543, ten above msg_p2p_icon (2131232533), so nine
     * numbers are skipped here.
     */
    public final static int mtrl_tabs_default_indicator = 2131232543;

    public final static int my_chat_more = 2131232544;

    public final static int my_level = 2131232545;

    public final static int my_msg = 2131232546;

    public final static int navigation_empty_icon = 2131232547;

    public final static int new_speed_chat_bottom_cover = 2131232548;

    public final static int new_speed_chat_cover_icon = 2131232549;

    public final static int newlike_recommend_voice = 2131232550;

    /**
     * Start of 79 unbroken values: nim_actionbar_dark_back_icon (2131232551) through
     * nim_watch_video_download_progress_foreground (2131232629).
     */
    public final static int nim_actionbar_dark_back_icon = 2131232551;

    public final static int nim_actionbar_dark_logo_icon = 2131232552;

    public final static int nim_actionbar_nest_dark_logo = 2131232553;

    public final static int nim_align_bottom_green_btn_selector = 2131232554;

    /**
     * nim_audio_animation_list_left is 2131232555, and its _1 to _3 forms add 1 to 3. The _bubble
     * form is left + 4 with its own _1 to _3 at +5 to +7, and nim_audio_animation_list_right is
     * left + 8, at 2131232563.
     */
    public final static int nim_audio_animation_list_left = 2131232555;

    public final static int nim_audio_animation_list_left_1 = 2131232556;

    public final static int nim_audio_animation_list_left_2 = 2131232557;

    public final static int nim_audio_animation_list_left_3 = 2131232558;

    public final static int nim_audio_animation_list_left_bubble = 2131232559;

    public final static int nim_audio_animation_list_left_bubble_1 = 2131232560;

    public final static int nim_audio_animation_list_left_bubble_2 = 2131232561;

    public final static int nim_audio_animation_list_left_bubble_3 = 2131232562;

    /**
     * nim_audio_animation_list_right_N = 2131232563 + N for N from 1 to 3, matching the left-hand
     * numbering without a bubble group.
     */
    public final static int nim_audio_animation_list_right = 2131232563;

    public final static int nim_audio_animation_list_right_1 = 2131232564;

    public final static int nim_audio_animation_list_right_2 = 2131232565;

    public final static int nim_audio_animation_list_right_3 = 2131232566;

    public final static int nim_cameras = 2131232567;

    public final static int nim_cameras_hover = 2131232568;

    public final static int nim_cameras_selector = 2131232569;

    public final static int nim_cancel_record_red_bg = 2131232570;

    public final static int nim_contact_list_item_selecter = 2131232571;

    public final static int nim_default_img_failed = 2131232572;

    public final static int nim_dialog_toast_bg = 2131232573;

    public final static int nim_emoji_ck_bg = 2131232574;

    public final static int nim_emoji_del = 2131232575;

    public final static int nim_emoji_item_selector = 2131232576;

    public final static int nim_g_download_progress_bar = 2131232577;

    public final static int nim_g_download_progress_bar_bg = 2131232578;

    public final static int nim_g_ic_failed_small = 2131232579;

    public final static int nim_ic_failed = 2131232580;

    /**
     * nim_icon_download_pause (2131232581) sorts before nim_icon_download_resume (2131232582), 'p'
     * before 'r'.
     */
    public final static int nim_icon_download_pause = 2131232581;

    public final static int nim_icon_download_resume = 2131232582;

    public final static int nim_image_default = 2131232583;

    public final static int nim_image_download_failed = 2131232584;

    public final static int nim_loading_small_white = 2131232585;

    public final static int nim_location_bk = 2131232586;

    public final static int nim_message_item_left = 2131232587;

    public final static int nim_message_item_right = 2131232588;

    public final static int nim_message_item_round_bg = 2131232589;

    public final static int nim_message_left_white_bg = 2131232590;

    public final static int nim_message_right_blue_bg = 2131232591;

    public final static int nim_moon_page_selected = 2131232592;

    public final static int nim_moon_page_unselected = 2131232593;

    public final static int nim_music_icon_play = 2131232594;

    public final static int nim_new_message_notify = 2131232595;

    public final static int nim_nim_action_bar_button_selector = 2131232596;

    public final static int nim_p2p_pic = 2131232597;

    public final static int nim_p2p_settings = 2131232598;

    public final static int nim_p2p_voice = 2131232599;

    /**
     * The nim_picker_ names run 2131232600 to 2131232608. nim_picker_orignal_checked precedes
     * nim_picker_orignal_normal, and the preview_ forms sort by their last word: btn_selector,
     * disable, normal, pressed, unselected.
     */
    public final static int nim_picker_image_normal = 2131232600;

    public final static int nim_picker_image_selected = 2131232601;

    public final static int nim_picker_orignal_checked = 2131232602;

    public final static int nim_picker_orignal_normal = 2131232603;

    public final static int nim_picker_preview_btn_selector = 2131232604;

    public final static int nim_picker_preview_disable = 2131232605;

    public final static int nim_picker_preview_normal = 2131232606;

    public final static int nim_picker_preview_pressed = 2131232607;

    public final static int nim_picker_preview_unselected = 2131232608;

    public final static int nim_play_btn_select = 2131232609;

    public final static int nim_popup_menu_item_black_selector = 2131232610;

    public final static int nim_popup_menu_item_selector = 2131232611;

    public final static int nim_progress_bar_background = 2131232612;

    public final static int nim_progress_bar_foreground = 2131232613;

    public final static int nim_progress_small_white = 2131232614;

    public final static int nim_recent_contact_ic_sending = 2131232615;

    public final static int nim_record_start = 2131232616;

    public final static int nim_record_video = 2131232617;

    /**
     * nim_slide_toggle (2131232618) precedes nim_slide_toggle_off and _on (2131232619, 2131232620)
     * as their prefix; off precedes on because 'f' sorts before 'n'.
     */
    public final static int nim_slide_toggle = 2131232618;

    public final static int nim_slide_toggle_off = 2131232619;

    public final static int nim_slide_toggle_on = 2131232620;

    public final static int nim_unsupport_mime_type = 2131232621;

    public final static int nim_video_capture_start_btn = 2131232622;

    public final static int nim_video_capture_stop_btn = 2131232623;

    /**
     * nim_video_play_icon, _pressed and _selector take 2131232624 to 2131232626 in that order.
     */
    public final static int nim_video_play_icon = 2131232624;

    public final static int nim_video_play_icon_pressed = 2131232625;

    public final static int nim_video_play_icon_selector = 2131232626;

    public final static int nim_view_pager_indicator_selector = 2131232627;

    public final static int nim_watch_video_download_progress_background = 2131232628;

    public final static int nim_watch_video_download_progress_foreground = 2131232629;

    /**
     * The no_ names follow nim_ immediately from 2131232630, with the seven no_content_ forms at
     * 2131232631 to 2131232637.
     */
    public final static int no_chat_voice = 2131232630;

    public final static int no_content_contact = 2131232631;

    public final static int no_content_data = 2131232632;

    public final static int no_content_error_net = 2131232633;

    public final static int no_content_hall = 2131232634;

    public final static int no_content_live_data = 2131232635;

    public final static int no_content_msg = 2131232636;

    public final static int no_content_net = 2131232637;

    /**
     * The twelve notification_ and notify_ names hold 2131232638 through 2131232649 without a
     * skip; notification_ sorts first because 'i' precedes 'y'.
     */
    public final static int notification_action_background = 2131232638;

    public final static int notification_bg = 2131232639;

    public final static int notification_bg_low = 2131232640;

    public final static int notification_bg_low_normal = 2131232641;

    public final static int notification_bg_low_pressed = 2131232642;

    public final static int notification_bg_normal = 2131232643;

    public final static int notification_bg_normal_pressed = 2131232644;

    public final static int notification_icon_background = 2131232645;

    public final static int notification_template_icon_bg = 2131232646;

    public final static int notification_template_icon_low_bg = 2131232647;

    public final static int notification_tile_bg = 2131232648;

    public final static int notify_panel_notification_icon_bg = 2131232649;

    /**
     * off (2131232650) and on (2131232651) are adjacent because no other name sorts between them.
     */
    public final static int off = 2131232650;

    public final static int on = 2131232651;

    public final static int order = 2131232652;

    public final static int pay_ali_icon = 2131232653;

    public final static int perfect_top_icon = 2131232654;

    public final static int phone_input_code_bg = 2131232655;

    public final static int picker_tv_bg = 2131232656;

    /**
     * Start of 82 unbroken values: picture_album_bg (2131232657) through picture_wechat_select_cb
     * (2131232738).
     */
    public final static int picture_album_bg = 2131232657;

    public final static int picture_anim_progress = 2131232658;

    public final static int picture_audio_placeholder = 2131232659;

    public final static int picture_btn_bottom_selector = 2131232660;

    public final static int picture_btn_left_bottom_selector = 2131232661;

    /**
     * The picture_btn_ pairs put _false one below _true, for example picture_btn_left_false
     * 2131232662 and picture_btn_left_true 2131232663.
     */
    public final static int picture_btn_left_false = 2131232662;

    public final static int picture_btn_left_true = 2131232663;

    public final static int picture_btn_music_shape = 2131232664;

    public final static int picture_btn_right_bottom_selector = 2131232665;

    public final static int picture_btn_right_false = 2131232666;

    public final static int picture_btn_right_true = 2131232667;

    public final static int picture_check_green = 2131232668;

    public final static int picture_checkbox_num_selector = 2131232669;

    public final static int picture_checkbox_selector = 2131232670;

    public final static int picture_dialog_custom_bg = 2131232671;

    public final static int picture_dialog_shadow = 2131232672;

    public final static int picture_gif_tag = 2131232673;

    public final static int picture_ic_camera = 2131232674;

    /**
     * picture_ic_flash_auto, _off and _on take 2131232675 to 2131232677, in string order of their
     * last word.
     */
    public final static int picture_ic_flash_auto = 2131232675;

    public final static int picture_ic_flash_off = 2131232676;

    public final static int picture_ic_flash_on = 2131232677;

    public final static int picture_icon = 2131232678;

    public final static int picture_icon_arrow_down = 2131232679;

    public final static int picture_icon_arrow_up = 2131232680;

    public final static int picture_icon_audio = 2131232681;

    public final static int picture_icon_audio_bg = 2131232682;

    public final static int picture_icon_back = 2131232683;

    public final static int picture_icon_back_arrow = 2131232684;

    public final static int picture_icon_black_delete = 2131232685;

    public final static int picture_icon_blue_org_normal = 2131232686;

    public final static int picture_icon_camera = 2131232687;

    public final static int picture_icon_check = 2131232688;

    public final static int picture_icon_checked = 2131232689;

    public final static int picture_icon_close = 2131232690;

    public final static int picture_icon_data_error = 2131232691;

    public final static int picture_icon_def = 2131232692;

    public final static int picture_icon_def_qq = 2131232693;

    public final static int picture_icon_delete = 2131232694;

    public final static int picture_icon_delete_photo = 2131232695;

    public final static int picture_icon_editor = 2131232696;

    public final static int picture_icon_grey_org_normal = 2131232697;

    public final static int picture_icon_more = 2131232698;

    public final static int picture_icon_no_data = 2131232699;

    public final static int picture_icon_orange_arrow_down = 2131232700;

    public final static int picture_icon_orange_arrow_up = 2131232701;

    public final static int picture_icon_org_normal = 2131232702;

    public final static int picture_icon_org_selected = 2131232703;

    public final static int picture_icon_placeholder = 2131232704;

    public final static int picture_icon_progress = 2131232705;

    public final static int picture_icon_sel = 2131232706;

    public final static int picture_icon_sel_qq = 2131232707;

    public final static int picture_icon_shadow_bg = 2131232708;

    public final static int picture_icon_video = 2131232709;

    public final static int picture_icon_video_play = 2131232710;

    public final static int picture_icon_warning = 2131232711;

    public final static int picture_icon_wechat_check = 2131232712;

    public final static int picture_icon_wechat_down = 2131232713;

    public final static int picture_icon_wechat_up = 2131232714;

    public final static int picture_image_placeholder = 2131232715;

    public final static int picture_item_select_bg = 2131232716;

    public final static int picture_layer_progress = 2131232717;

    public final static int picture_num_oval = 2131232718;

    public final static int picture_num_oval_blue = 2131232719;

    public final static int picture_num_oval_blue_def = 2131232720;

    public final static int picture_orange_oval = 2131232721;

    public final static int picture_original_blue_checkbox = 2131232722;

    public final static int picture_original_checkbox = 2131232723;

    public final static int picture_original_wechat_checkbox = 2131232724;

    public final static int picture_original_wechat_normal = 2131232725;

    public final static int picture_original_wechat_selected = 2131232726;

    public final static int picture_preview_gallery_border_bg = 2131232727;

    public final static int picture_sb_thumb = 2131232728;

    public final static int picture_seek_bar_thumb_normal = 2131232729;

    public final static int picture_seek_bar_thumb_pressed = 2131232730;

    public final static int picture_send_button_bg = 2131232731;

    public final static int picture_send_button_default_bg = 2131232732;

    public final static int picture_view_normal = 2131232733;

    public final static int picture_view_press = 2131232734;

    public final static int picture_wechat_num_oval_normal = 2131232735;

    public final static int picture_wechat_num_oval_selected = 2131232736;

    public final static int picture_wechat_num_selector = 2131232737;

    public final static int picture_wechat_select_cb = 2131232738;

    /**
     * The 42 pk_ names are zero-padded to five digits, so string order matches numeric order and
     * pk_N = 2131232739 + N for N from 0 to 41; pk_00041 = 2131232780.
     */
    public final static int pk_00000 = 2131232739;

    public final static int pk_00001 = 2131232740;

    public final static int pk_00002 = 2131232741;

    public final static int pk_00003 = 2131232742;

    public final static int pk_00004 = 2131232743;

    public final static int pk_00005 = 2131232744;

    public final static int pk_00006 = 2131232745;

    public final static int pk_00007 = 2131232746;

    public final static int pk_00008 = 2131232747;

    public final static int pk_00009 = 2131232748;

    public final static int pk_00010 = 2131232749;

    public final static int pk_00011 = 2131232750;

    public final static int pk_00012 = 2131232751;

    public final static int pk_00013 = 2131232752;

    public final static int pk_00014 = 2131232753;

    public final static int pk_00015 = 2131232754;

    public final static int pk_00016 = 2131232755;

    public final static int pk_00017 = 2131232756;

    public final static int pk_00018 = 2131232757;

    public final static int pk_00019 = 2131232758;

    public final static int pk_00020 = 2131232759;

    public final static int pk_00021 = 2131232760;

    public final static int pk_00022 = 2131232761;

    public final static int pk_00023 = 2131232762;

    public final static int pk_00024 = 2131232763;

    public final static int pk_00025 = 2131232764;

    public final static int pk_00026 = 2131232765;

    public final static int pk_00027 = 2131232766;

    public final static int pk_00028 = 2131232767;

    public final static int pk_00029 = 2131232768;

    public final static int pk_00030 = 2131232769;

    public final static int pk_00031 = 2131232770;

    public final static int pk_00032 = 2131232771;

    public final static int pk_00033 = 2131232772;

    public final static int pk_00034 = 2131232773;

    public final static int pk_00035 = 2131232774;

    public final static int pk_00036 = 2131232775;

    public final static int pk_00037 = 2131232776;

    public final static int pk_00038 = 2131232777;

    public final static int pk_00039 = 2131232778;

    public final static int pk_00040 = 2131232779;

    public final static int pk_00041 = 2131232780;

    /**
     * play_icon1 to play_icon3 are 2131232781 to 2131232783, and position_icon1 to position_icon3
     * follow at 2131232784 to 2131232786.
     */
    public final static int play_icon1 = 2131232781;

    public final static int play_icon2 = 2131232782;

    public final static int play_icon3 = 2131232783;

    public final static int position_icon1 = 2131232784;

    public final static int position_icon2 = 2131232785;

    public final static int position_icon3 = 2131232786;

    public final static int pride_left = 2131232787;

    public final static int pride_right = 2131232788;

    public final static int progress_beauty_control_bg = 2131232789;

    public final static int progress_beauty_icon = 2131232790;

    /**
     * progress_pk is 2131232792, two above progress_beauty_icon (2131232790); 2131232791 is held
     * by no field here.
     */
    public final static int progress_pk = 2131232792;

    public final static int progress_red_bag_rain = 2131232793;

    public final static int progress_study = 2131232794;

    public final static int progress_video_control_bg = 2131232795;

    public final static int progress_video_icon = 2131232796;

    public final static int progress_voice = 2131232797;

    public final static int progress_webview = 2131232798;

    public final static int progress_wheel_surf_bao = 2131232799;

    public final static int progress_wheel_surf_bao_thumb = 2131232800;

    /**
     * Each rankingnbN is directly followed by rankingnbN_bg, so rankingnbN = 2131232799 + 2N and
     * rankingnbN_bg = 2131232800 + 2N; rankingnb2 is 2131232803 and its _bg is 2131232804.
     */
    public final static int rankingnb1 = 2131232801;

    public final static int rankingnb1_bg = 2131232802;

    public final static int rankingnb2 = 2131232803;

    public final static int rankingnb2_bg = 2131232804;

    public final static int rankingnb3 = 2131232805;

    public final static int rankingnb3_bg = 2131232806;

    public final static int realname_ico = 2131232807;

    public final static int recharge_gift_package_add = 2131232808;

    public final static int recharge_gift_package_cell_bg = 2131232809;

    public final static int recharge_gift_package_tips_icon = 2131232810;

    public final static int recsuccessheader = 2131232811;

    public final static int recsuccessheader_prdeheader = 2131232812;

    public final static int red_bag_bg = 2131232813;

    public final static int red_bag_bg_cell = 2131232814;

    public final static int red_bag_close = 2131232815;

    public final static int red_bag_get = 2131232816;

    public final static int red_bag_icon = 2131232817;

    public final static int red_bag_none = 2131232818;

    public final static int red_bag_radiobutton_icon = 2131232819;

    public final static int red_bag_radiobutton_text_color = 2131232820;

    public final static int red_bag_renqi_icon = 2131232821;

    public final static int red_bag_select = 2131232822;

    public final static int red_bag_stroke = 2131232823;

    public final static int red_bag_unselect = 2131232824;

    /**
     * red_progress (2131232825) sorts after every red_bag_ name because 'b' precedes 'p';
     * red_thumb_default and red_thumb_pressed follow at 2131232826 and 2131232827.
     */
    public final static int red_progress = 2131232825;

    public final static int red_thumb_default = 2131232826;

    public final static int red_thumb_pressed = 2131232827;

    public final static int reg_boy_icon = 2131232828;

    public final static int reg_girl_icon = 2131232829;

    public final static int reg_hide_pwd = 2131232830;

    public final static int reg_show_pwd = 2131232831;

    public final static int regist_done = 2131232832;

    public final static int room_beauty_icon = 2131232833;

    public final static int room_bg = 2131232834;

    public final static int room_box_icon = 2131232835;

    public final static int room_floating_window_close = 2131232836;

    /**
     * room_gift_tag1 to room_gift_tag4 are 2131232837 to 2131232840, so room_gift_tagN =
     * 2131232836 + N.
     */
    public final static int room_gift_tag1 = 2131232837;

    public final static int room_gift_tag2 = 2131232838;

    public final static int room_gift_tag3 = 2131232839;

    public final static int room_gift_tag4 = 2131232840;

    /**
     * The 17 room_heart names sort as text: room_heart1 is 2131232841, room_heart10 to
     * room_heart17 are 2131232842 to 2131232849, and room_heart2 to room_heart9 are 2131232850 to
     * 2131232857. So room_heartN = 2131232848 + N for N from 2 to 9, and 2131232832 + N for N from
     * 10 to 17.
     */
    public final static int room_heart1 = 2131232841;

    public final static int room_heart10 = 2131232842;

    public final static int room_heart11 = 2131232843;

    public final static int room_heart12 = 2131232844;

    public final static int room_heart13 = 2131232845;

    public final static int room_heart14 = 2131232846;

    public final static int room_heart15 = 2131232847;

    public final static int room_heart16 = 2131232848;

    public final static int room_heart17 = 2131232849;

    public final static int room_heart2 = 2131232850;

    public final static int room_heart3 = 2131232851;

    public final static int room_heart4 = 2131232852;

    public final static int room_heart5 = 2131232853;

    public final static int room_heart6 = 2131232854;

    public final static int room_heart7 = 2131232855;

    public final static int room_heart8 = 2131232856;

    public final static int room_heart9 = 2131232857;

    /**
     * room_level_up_tips_boy, cover and girl take 2131232858 to 2131232860; 'b' before 'c' before
     * 'g'.
     */
    public final static int room_level_up_tips_boy = 2131232858;

    public final static int room_level_up_tips_cover = 2131232859;

    public final static int room_level_up_tips_girl = 2131232860;

    public final static int room_like_icon = 2131232861;

    public final static int room_loading = 2131232862;

    public final static int room_marquee_fen_bg = 2131232863;

    public final static int room_marquee_send_gift_bg = 2131232864;

    public final static int room_marquee_send_gift_right = 2131232865;

    public final static int room_marquee_zi_bg = 2131232866;

    public final static int room_master_leave = 2131232867;

    public final static int room_msg_item_bg0 = 2131232868;

    public final static int room_msg_item_to_award = 2131232869;

    public final static int room_msg_item_to_pk = 2131232870;

    public final static int room_noble_zuo = 2131232871;

    /**
     * The room_pk_ suffixes sort as words from again (2131232872) to win (2131232884); the
     * room_pk_pw_ names fall between punish and vs.
     */
    public final static int room_pk_again = 2131232872;

    public final static int room_pk_draw = 2131232873;

    public final static int room_pk_fail = 2131232874;

    public final static int room_pk_gift_first = 2131232875;

    public final static int room_pk_icon = 2131232876;

    public final static int room_pk_icon2 = 2131232877;

    public final static int room_pk_punish = 2131232878;

    public final static int room_pk_pw_invite_icon = 2131232879;

    public final static int room_pk_pw_random_icon = 2131232880;

    public final static int room_pk_pw_top = 2131232881;

    public final static int room_pk_vs = 2131232882;

    public final static int room_pk_wait = 2131232883;

    public final static int room_pk_win = 2131232884;

    /**
     * In each of the share-channel pairs here, the _click form sorts one below _normal, for
     * example room_pyq_click 2131232885 and room_pyq_normal 2131232886; the same holds for the
     * pair at 2131232903 and 2131232904.
     */
    public final static int room_pyq_click = 2131232885;

    public final static int room_pyq_normal = 2131232886;

    public final static int room_qq_click = 2131232887;

    public final static int room_qq_normal = 2131232888;

    public final static int room_qzone_click = 2131232889;

    public final static int room_qzone_normal = 2131232890;

    public final static int room_share_qq = 2131232891;

    public final static int room_share_qzone = 2131232892;

    public final static int room_share_wx = 2131232893;

    public final static int room_share_wx_friends = 2131232894;

    public final static int room_start_live_net_warn = 2131232895;

    public final static int room_start_tips = 2131232896;

    public final static int room_stop_live_icon = 2131232897;

    public final static int room_user_num_default_bg = 2131232898;

    public final static int room_voice_cancel = 2131232899;

    public final static int room_voice_cover = 2131232900;

    public final static int room_voice_icon = 2131232901;

    public final static int room_voice_unread = 2131232902;

    public final static int room_wechat_click = 2131232903;

    public final static int room_wechat_normal = 2131232904;

    /**
     * roomin_boy_bg1 to roomin_boy_bg4 are 2131232905 to 2131232908, so roomin_boy_bgN =
     * 2131232904 + N. roomin_ sorts after every room_ name because '_' is lower than 'i'.
     */
    public final static int roomin_boy_bg1 = 2131232905;

    public final static int roomin_boy_bg2 = 2131232906;

    public final static int roomin_boy_bg3 = 2131232907;

    public final static int roomin_boy_bg4 = 2131232908;

    public final static int roomin_girl_bg = 2131232909;

    public final static int roomin_rank_boy = 2131232910;

    public final static int roomin_rank_girl = 2131232911;

    public final static int roomin_rank_local = 2131232912;

    public final static int roomin_rank_no1 = 2131232913;

    public final static int roomin_rank_no2 = 2131232914;

    public final static int roomin_rank_no3 = 2131232915;

    public final static int rotate_right_bg = 2131232916;

    public final static int scroll_bar_style = 2131232917;

    public final static int sdkc_shape_placeholder_circle = 2131232918;

    public final static int sdkc_shape_placeholder_rec_rad3 = 2131232919;

    public final static int sdkc_shape_placeholder_rec_rad5 = 2131232920;

    public final static int search_null_icon = 2131232921;

    public final static int search_user_icon = 2131232922;

    /**
     * security_level_high, low and medium take 2131232923, 2131232924 and 2131232925, so medium is
     * the largest of the three.
     */
    public final static int security_level_high = 2131232923;

    public final static int security_level_low = 2131232924;

    public final static int security_level_medium = 2131232925;

    public final static int selector_pickerview_btn = 2131232926;

    public final static int shadow_15_white = 2131232927;

    public final static int shadow_line_top = 2131232928;

    public final static int shape_circle_check = 2131232929;

    public final static int shape_circle_uncheck = 2131232930;

    /**
     * The 21 shape_corners_ names run unbroken from 2131232931 to 2131232951. Their size numbers
     * sort as text, so shape_corners_50_fad786 (2131232947) comes before shape_corners_5_333333
     * (2131232948): '0' is lower than '_'.
     */
    public final static int shape_corners_10_1a1a1a_top = 2131232931;

    public final static int shape_corners_10_d8d8d8 = 2131232932;

    public final static int shape_corners_10_f5f5f5 = 2131232933;

    public final static int shape_corners_10_f5f5f5_stroke = 2131232934;

    public final static int shape_corners_14_main = 2131232935;

    public final static int shape_corners_15_252525_top = 2131232936;

    public final static int shape_corners_15_462cb3 = 2131232937;

    public final static int shape_corners_15_white_bottom = 2131232938;

    public final static int shape_corners_16_f5f5f5 = 2131232939;

    public final static int shape_corners_16_main = 2131232940;

    public final static int shape_corners_25_5a57f7 = 2131232941;

    public final static int shape_corners_25_dddddd = 2131232942;

    public final static int shape_corners_27_ffcf88_ffa150_gradient = 2131232943;

    public final static int shape_corners_50_303030 = 2131232944;

    public final static int shape_corners_50_d8d8d8 = 2131232945;

    public final static int shape_corners_50_da342c = 2131232946;

    public final static int shape_corners_50_fad786 = 2131232947;

    public final static int shape_corners_5_333333 = 2131232948;

    public final static int shape_corners_5_c96cff_ff54c0 = 2131232949;

    public final static int shape_corners_5_fc5c9c = 2131232950;

    public final static int shape_corners_no_left_8_ffffff = 2131232951;

    /**
     * shape_gradient_my_bg is 2131232960, nine above shape_corners_no_left_8_ffffff (2131232951),
     * so eight numbers are skipped here.
     */
    public final static int shape_gradient_my_bg = 2131232960;

    public final static int shape_inverted_triangle = 2131232961;

    public final static int shape_inverted_triangle_main = 2131232962;

    /**
     * The nine shape_live_barrage_ names take 2131232963 to 2131232971, with people sorting
     * between marquis and viscount.
     */
    public final static int shape_live_barrage_count = 2131232963;

    public final static int shape_live_barrage_duke = 2131232964;

    public final static int shape_live_barrage_emperor = 2131232965;

    public final static int shape_live_barrage_king = 2131232966;

    public final static int shape_live_barrage_knight = 2131232967;

    public final static int shape_live_barrage_lord = 2131232968;

    public final static int shape_live_barrage_marquis = 2131232969;

    public final static int shape_live_barrage_people = 2131232970;

    public final static int shape_live_barrage_viscount = 2131232971;

    /**
     * shape_live_msg_ has five names, duke, emperor, king, marquis and people, at 2131232972 to
     * 2131232976.
     */
    public final static int shape_live_msg_duke = 2131232972;

    public final static int shape_live_msg_emperor = 2131232973;

    public final static int shape_live_msg_king = 2131232974;

    public final static int shape_live_msg_marquis = 2131232975;

    public final static int shape_live_msg_people = 2131232976;

    /**
     * The eight shape_live_room_in_ names take 2131232977 to 2131232984 in the order count, duke,
     * emperor, king, knight, lord, marquis, viscount.
     */
    public final static int shape_live_room_in_count = 2131232977;

    public final static int shape_live_room_in_duke = 2131232978;

    public final static int shape_live_room_in_emperor = 2131232979;

    public final static int shape_live_room_in_king = 2131232980;

    public final static int shape_live_room_in_knight = 2131232981;

    public final static int shape_live_room_in_lord = 2131232982;

    public final static int shape_live_room_in_marquis = 2131232983;

    public final static int shape_live_room_in_viscount = 2131232984;

    /**
     * shape_normal_user_enter_room_bg is 2131232992, eight above shape_live_room_in_viscount, and
     * shape_oval_14ea9b is 2131232994, so 2131232985 to 2131232991 and 2131232993 are not used
     * here.
     */
    public final static int shape_normal_user_enter_room_bg = 2131232992;

    public final static int shape_oval_14ea9b = 2131232994;

    public final static int shape_oval_30_d8d8d8 = 2131232995;

    public final static int shape_oval_43a0ff = 2131232996;

    public final static int shape_oval_5289f7 = 2131232997;

    public final static int shape_oval_58dad2 = 2131232998;

    public final static int shape_oval_60000000 = 2131232999;

    public final static int shape_oval_666666 = 2131233000;

    public final static int shape_oval_88eeeeee = 2131233001;

    public final static int shape_oval_88ffffff = 2131233002;

    public final static int shape_oval_979797_ffffff = 2131233003;

    public final static int shape_oval_999999 = 2131233004;

    public final static int shape_oval_aa74ff = 2131233005;

    /**
     * shape_oval_d8d8d8 is 2131233007, two above shape_oval_aa74ff (2131233005); 2131233006
     * belongs to no field here.
     */
    public final static int shape_oval_d8d8d8 = 2131233007;

    public final static int shape_oval_dcdcdc = 2131233008;

    public final static int shape_oval_eeeeee = 2131233009;

    public final static int shape_oval_f033ac_f02b58 = 2131233010;

    public final static int shape_oval_ff0000 = 2131233011;

    public final static int shape_oval_ff4366 = 2131233012;

    public final static int shape_oval_ffeb45 = 2131233013;

    public final static int shape_oval_ffec9e = 2131233014;

    public final static int shape_oval_main = 2131233015;

    public final static int shape_oval_msg_unread = 2131233016;

    public final static int shape_oval_red_bg = 2131233017;

    public final static int shape_oval_stroke_1_5_07da66 = 2131233018;

    /**
     * shape_oval_stroke_1_5_ff3473 is 2131233020, two above shape_oval_stroke_1_5_07da66
     * (2131233018), skipping 2131233019.
     */
    public final static int shape_oval_stroke_1_5_ff3473 = 2131233020;

    public final static int shape_oval_stroke_1_999999 = 2131233021;

    public final static int shape_oval_transparent_stroke_1dp_999999 = 2131233022;

    public final static int shape_oval_white = 2131233023;

    public final static int shape_pk_left_bg = 2131233024;

    public final static int shape_pk_right_bg = 2131233025;

    /**
     * shape_rect (2131233026) is the prefix of every name below it up to shape_rect_voice_tag. The
     * words coners, conrners and corners sort in that order because after 'co' the letter 'n'
     * precedes 'r', and after 'con' the letter 'e' precedes 'r'.
     */
    public final static int shape_rect = 2131233026;

    public final static int shape_rect_13_ffc680_fff460 = 2131233027;

    public final static int shape_rect_50_ff8dba = 2131233028;

    public final static int shape_rect_50_ffc997_ffebd5 = 2131233029;

    public final static int shape_rect_50_main2 = 2131233030;

    /**
     * shape_rect_50_storke_1_white is 2131233032, two above shape_rect_50_main2 (2131233030);
     * 2131233031 is not used here.
     */
    public final static int shape_rect_50_storke_1_white = 2131233032;

    public final static int shape_rect_6_1a000000 = 2131233033;

    public final static int shape_rect_6_storke_2_e76ea3 = 2131233034;

    public final static int shape_rect_8_background30 = 2131233035;

    public final static int shape_rect_8_e82121 = 2131233036;

    public final static int shape_rect_8_feeffb_ecf0ff = 2131233037;

    public final static int shape_rect_boy_audio = 2131233038;

    public final static int shape_rect_boy_family = 2131233039;

    public final static int shape_rect_boy_fatemeet = 2131233040;

    public final static int shape_rect_boy_video = 2131233041;

    public final static int shape_rect_c96cff_ff54c0 = 2131233042;

    public final static int shape_rect_coners_3_fafafa = 2131233043;

    public final static int shape_rect_coners_top_25_fff = 2131233044;

    /**
     * shape_rect_conrners_ffd3e4 is 2131233046, two above shape_rect_coners_top_25_fff
     * (2131233044); 2131233045 is skipped.
     */
    public final static int shape_rect_conrners_ffd3e4 = 2131233046;

    public final static int shape_rect_corners_0_5289f7 = 2131233047;

    /**
     * The shape_rect_corners_10_ names run from 2131233048 to 2131233059 but skip 2131233051 and
     * 2131233053, so only ten of those twelve numbers have fields here.
     */
    public final static int shape_rect_corners_10_141314_bottom = 2131233048;

    public final static int shape_rect_corners_10_160832_top = 2131233049;

    public final static int shape_rect_corners_10_1f1e1f = 2131233050;

    public final static int shape_rect_corners_10_30000000_top = 2131233052;

    public final static int shape_rect_corners_10_80000000_bottom = 2131233054;

    public final static int shape_rect_corners_10_b8171717 = 2131233055;

    public final static int shape_rect_corners_10_black = 2131233056;

    public final static int shape_rect_corners_10_ff3473 = 2131233057;

    public final static int shape_rect_corners_10_white = 2131233058;

    public final static int shape_rect_corners_10_white_top = 2131233059;

    public final static int shape_rect_corners_12_000000 = 2131233060;

    public final static int shape_rect_corners_12_28272c = 2131233061;

    public final static int shape_rect_corners_12_30white = 2131233062;

    public final static int shape_rect_corners_12_64000000 = 2131233063;

    public final static int shape_rect_corners_12_a0000000 = 2131233064;

    public final static int shape_rect_corners_12_bc46ff_9d3dfa_7e33f5_vertical = 2131233065;

    public final static int shape_rect_corners_12_ff3473 = 2131233066;

    public final static int shape_rect_corners_12_ffeb45_bottom_left = 2131233067;

    public final static int shape_rect_corners_12_ffeb45_bottom_right = 2131233068;

    public final static int shape_rect_corners_12_main = 2131233069;

    public final static int shape_rect_corners_12_transparent_stroke_1dp_999999 = 2131233070;

    public final static int shape_rect_corners_12_white = 2131233071;

    public final static int shape_rect_corners_12_white_bottom = 2131233072;

    /**
     * shape_rect_corners_13_5_5892f7 (2131233073) sorts before 13_f5f5f5 (2131233074) because the
     * digit '5' is lower than 'f'.
     */
    public final static int shape_rect_corners_13_5_5892f7 = 2131233073;

    public final static int shape_rect_corners_13_f5f5f5 = 2131233074;

    public final static int shape_rect_corners_13_main_left = 2131233075;

    /**
     * shape_rect_corners_15_333333 is 2131233077, two above shape_rect_corners_13_main_left
     * (2131233075); 2131233076 is skipped.
     */
    public final static int shape_rect_corners_15_333333 = 2131233077;

    public final static int shape_rect_corners_15_4d000000 = 2131233078;

    public final static int shape_rect_corners_15_66000000 = 2131233079;

    public final static int shape_rect_corners_15_f2f2f2 = 2131233080;

    public final static int shape_rect_corners_15_f5f5f5 = 2131233081;

    public final static int shape_rect_corners_15_ff3491 = 2131233082;

    public final static int shape_rect_corners_15_main_top = 2131233083;

    public final static int shape_rect_corners_15_white = 2131233084;

    public final static int shape_rect_corners_15_white_top = 2131233085;

    public final static int shape_rect_corners_16_fff6e7 = 2131233087;

    public final static int shape_rect_corners_17_15fc5c9c = 2131233089;

    public final static int shape_rect_corners_17_15main = 2131233090;

    public final static int shape_rect_corners_18_fac441_ff6996 = 2131233091;

    public final static int shape_rect_corners_18_fff = 2131233092;

    /**
     * shape_rect_corners_1_333333 (2131233093) sorts after shape_rect_corners_18_fff (2131233092)
     * because '_' is higher than every digit, so the 1_ names sit between the 18 and 20 groups.
     */
    public final static int shape_rect_corners_1_333333 = 2131233093;

    public final static int shape_rect_corners_1_50_main = 2131233094;

    public final static int shape_rect_corners_1_storke_dedede = 2131233095;

    public final static int shape_rect_corners_20_160832_top = 2131233096;

    public final static int shape_rect_corners_20_20000000 = 2131233097;

    public final static int shape_rect_corners_20_333333 = 2131233098;

    public final static int shape_rect_corners_20_eeeeee = 2131233100;

    public final static int shape_rect_corners_20_f5f5f5 = 2131233101;

    public final static int shape_rect_corners_25_1f1e1f_top = 2131233102;

    /**
     * The same rule puts shape_rect_corners_2_48000000 (2131233104) after
     * shape_rect_corners_25_1f1e1f_top (2131233102), with 2131233103 skipped between them.
     */
    public final static int shape_rect_corners_2_48000000 = 2131233104;

    public final static int shape_rect_corners_2_5_white = 2131233105;

    public final static int shape_rect_corners_2_main = 2131233106;

    public final static int shape_rect_corners_2_white = 2131233107;

    public final static int shape_rect_corners_3_48070319 = 2131233108;

    public final static int shape_rect_corners_3_beb4e9 = 2131233109;

    public final static int shape_rect_corners_3_face15_left = 2131233110;

    public final static int shape_rect_corners_3_face15_right = 2131233111;

    public final static int shape_rect_corners_3_main = 2131233112;

    public final static int shape_rect_corners_3_transparent_stroke_1px_white = 2131233113;

    public final static int shape_rect_corners_3_white = 2131233114;

    public final static int shape_rect_corners_4_50000000 = 2131233115;

    public final static int shape_rect_corners_4_eaeaea = 2131233116;

    /**
     * shape_rect_corners_4_main is 2131233119, three above shape_rect_corners_4_eaeaea
     * (2131233116); two numbers are skipped.
     */
    public final static int shape_rect_corners_4_main = 2131233119;

    public final static int shape_rect_corners_4_stroke_efefef = 2131233120;

    /**
     * The shape_rect_corners_50_ group starts at 2131233122 and ends at 2131233193 but has several
     * skips, for example 2131233125 and 2131233126 before 50_40000000, and three numbers before
     * 50_d01186 (2131233149).
     */
    public final static int shape_rect_corners_50_30000000 = 2131233122;

    public final static int shape_rect_corners_50_333333 = 2131233123;

    public final static int shape_rect_corners_50_33eeeeee = 2131233124;

    public final static int shape_rect_corners_50_40000000 = 2131233127;

    public final static int shape_rect_corners_50_40333333 = 2131233128;

    public final static int shape_rect_corners_50_48000000 = 2131233129;

    public final static int shape_rect_corners_50_5089df = 2131233131;

    public final static int shape_rect_corners_50_50main = 2131233132;

    public final static int shape_rect_corners_50_5289f7 = 2131233133;

    public final static int shape_rect_corners_50_58dad2 = 2131233134;

    public final static int shape_rect_corners_50_64000000 = 2131233135;

    public final static int shape_rect_corners_50_80000000 = 2131233136;

    public final static int shape_rect_corners_50_88eeeeee = 2131233137;

    public final static int shape_rect_corners_50_8d65de = 2131233138;

    public final static int shape_rect_corners_50_99000000 = 2131233139;

    public final static int shape_rect_corners_50_999999 = 2131233140;

    public final static int shape_rect_corners_50_a6000000 = 2131233141;

    public final static int shape_rect_corners_50_a841ff = 2131233142;

    public final static int shape_rect_corners_50_b3ffffff = 2131233144;

    public final static int shape_rect_corners_50_b74dff = 2131233145;

    public final static int shape_rect_corners_50_d01186 = 2131233149;

    public final static int shape_rect_corners_50_d3d3d3 = 2131233150;

    public final static int shape_rect_corners_50_d8d8d8 = 2131233152;

    public final static int shape_rect_corners_50_dddddd = 2131233153;

    public final static int shape_rect_corners_50_e3e3e3 = 2131233155;

    public final static int shape_rect_corners_50_eeeeee = 2131233156;

    public final static int shape_rect_corners_50_f3f4f5 = 2131233157;

    public final static int shape_rect_corners_50_f5f5f5 = 2131233158;

    public final static int shape_rect_corners_50_f8d996 = 2131233160;

    public final static int shape_rect_corners_50_fdf2ec_e4ad62 = 2131233162;

    public final static int shape_rect_corners_50_fdf3f5 = 2131233163;

    public final static int shape_rect_corners_50_fee9f1 = 2131233165;

    public final static int shape_rect_corners_50_ff3473 = 2131233166;

    public final static int shape_rect_corners_50_ff3f3f = 2131233167;

    public final static int shape_rect_corners_50_ff618e = 2131233168;

    public final static int shape_rect_corners_50_ff8080 = 2131233169;

    public final static int shape_rect_corners_50_ffab3d = 2131233170;

    /**
     * shape_rect_corners_50_ffeb45 is 2131233173, two above
     * shape_rect_corners_50_ffc85a_ff852c_vertical (2131233171), so 2131233172 is skipped.
     */
    public final static int shape_rect_corners_50_ffc85a_ff852c_vertical = 2131233171;

    public final static int shape_rect_corners_50_ffeb45 = 2131233173;

    public final static int shape_rect_corners_50_ffec9e = 2131233174;

    public final static int shape_rect_corners_50_gradient_b7927d_875e45 = 2131233175;

    public final static int shape_rect_corners_50_gradient_d6d6d6_b0b0b0 = 2131233176;

    public final static int shape_rect_corners_50_gradient_fb32a6_ff71cb = 2131233177;

    public final static int shape_rect_corners_50_gradient_fc5c9c_ff91d6 = 2131233178;

    public final static int shape_rect_corners_50_gradient_ff91d6_fc5c9c = 2131233179;

    public final static int shape_rect_corners_50_gradient_ffb4db_fc5c9c = 2131233180;

    public final static int shape_rect_corners_50_gradient_ffd15b_ffba69 = 2131233181;

    public final static int shape_rect_corners_50_main = 2131233182;

    public final static int shape_rect_corners_50_main_btn_color = 2131233183;

    public final static int shape_rect_corners_50_main_fe95cb = 2131233184;

    public final static int shape_rect_corners_50_red = 2131233185;

    public final static int shape_rect_corners_50_storke_1_main = 2131233186;

    public final static int shape_rect_corners_50_transparent_stroke_1dp_cccccc = 2131233187;

    public final static int shape_rect_corners_50_transparent_stroke_1dp_cdcdcd = 2131233188;

    public final static int shape_rect_corners_50_transparent_stroke_1dp_dddddd = 2131233189;

    public final static int shape_rect_corners_50_transparent_stroke_1dp_white = 2131233190;

    public final static int shape_rect_corners_50_white = 2131233191;

    public final static int shape_rect_corners_50_white_end = 2131233192;

    public final static int shape_rect_corners_50_white_stroke_1dp_dddddd = 2131233193;

    /**
     * The shape_rect_corners_5_ group starts at 2131233194, directly after
     * shape_rect_corners_50_white_stroke_1dp_dddddd (2131233193), because 50 sorts before 5_ as
     * text.
     */
    public final static int shape_rect_corners_5_07da66 = 2131233194;

    public final static int shape_rect_corners_5_20000000 = 2131233195;

    public final static int shape_rect_corners_5_30000000 = 2131233196;

    public final static int shape_rect_corners_5_48000000 = 2131233197;

    public final static int shape_rect_corners_5_black = 2131233198;

    public final static int shape_rect_corners_5_c0000000 = 2131233199;

    public final static int shape_rect_corners_5_cccccc = 2131233200;

    /**
     * shape_rect_corners_5_eaeaea is 2131233202, two above shape_rect_corners_5_cccccc
     * (2131233200); 2131233201 is skipped.
     */
    public final static int shape_rect_corners_5_eaeaea = 2131233202;

    public final static int shape_rect_corners_5_eeeeee = 2131233203;

    public final static int shape_rect_corners_5_f2f2f2 = 2131233204;

    public final static int shape_rect_corners_5_f5f5f5 = 2131233205;

    public final static int shape_rect_corners_5_f8f8f8 = 2131233206;

    public final static int shape_rect_corners_5_ff5676 = 2131233207;

    public final static int shape_rect_corners_5_ffeb45 = 2131233208;

    public final static int shape_rect_corners_5_ffeb45_bottom = 2131233209;

    public final static int shape_rect_corners_5_ffeb45_top = 2131233210;

    public final static int shape_rect_corners_5_ffec9e = 2131233211;

    public final static int shape_rect_corners_5_main = 2131233212;

    public final static int shape_rect_corners_5_main_stroke_2 = 2131233213;

    public final static int shape_rect_corners_5_main_top_right = 2131233214;

    public final static int shape_rect_corners_5_transparent_stroke_1dp_e3e3e3 = 2131233215;

    public final static int shape_rect_corners_5_transparent_stroke_1dp_f0f0f0 = 2131233216;

    public final static int shape_rect_corners_5_transparent_stroke_1dp_white = 2131233217;

    public final static int shape_rect_corners_5_white = 2131233218;

    public final static int shape_rect_corners_5_white_stroke_1dp_eaeaea = 2131233219;

    public final static int shape_rect_corners_5_white_stroke_1px_d5d5d5 = 2131233220;

    public final static int shape_rect_corners_6_99333333 = 2131233221;

    public final static int shape_rect_corners_6_dbdbdb = 2131233222;

    public final static int shape_rect_corners_6_f14d61 = 2131233223;

    public final static int shape_rect_corners_6_f5f5f5 = 2131233224;

    public final static int shape_rect_corners_6_ffffff = 2131233225;

    public final static int shape_rect_corners_6_main = 2131233226;

    /**
     * shape_rect_corners_8_5b9dff is 2131233228, two above shape_rect_corners_6_main (2131233226).
     * Inside the 8_ group, 2131233233 is also skipped before shape_rect_corners_8_white.
     */
    public final static int shape_rect_corners_8_5b9dff = 2131233228;

    public final static int shape_rect_corners_8_99000000 = 2131233229;

    public final static int shape_rect_corners_8_99000000_bottom = 2131233230;

    public final static int shape_rect_corners_8_e64139 = 2131233231;

    public final static int shape_rect_corners_8_f5f5f5 = 2131233232;

    public final static int shape_rect_corners_8_white = 2131233234;

    public final static int shape_rect_corners_9_07da66 = 2131233235;

    public final static int shape_rect_corners_9_ff3473 = 2131233236;

    public final static int shape_rect_corners_9_main = 2131233237;

    /**
     * shape_rect_corners_bottom_50_ddecff is 2131233238, and shape_rect_corners_fcfdff is
     * 2131233245, so six numbers between them are held by no field here.
     */
    public final static int shape_rect_corners_bottom_50_ddecff = 2131233238;

    public final static int shape_rect_corners_fcfdff = 2131233245;

    /**
     * shape_rect_corners_signin is 2131233249, four above shape_rect_corners_fcfdff, so three
     * numbers are skipped.
     */
    public final static int shape_rect_corners_signin = 2131233249;

    public final static int shape_rect_corners_top_10_48000000 = 2131233250;

    public final static int shape_rect_corners_top_16_ddecff = 2131233251;

    public final static int shape_rect_edit_redbag = 2131233252;

    public final static int shape_rect_find_living = 2131233253;

    public final static int shape_rect_find_match_redbag = 2131233254;

    public final static int shape_rect_gradient_50_00eaff_77ceff = 2131233255;

    public final static int shape_rect_input_bg = 2131233256;

    public final static int shape_rect_login_bg2 = 2131233257;

    public final static int shape_rect_red_bag = 2131233258;

    public final static int shape_rect_redbag_mine = 2131233259;

    public final static int shape_rect_stroke_2_e1702d_white = 2131233260;

    public final static int shape_rect_user_space_living = 2131233261;

    /**
     * shape_rect_voice_tag (2131233263), shape_ring_2_ffffff (2131233266) and simple_red_dot
     * (2131233268) are each separated by unused numbers: 2131233262, 2131233264 and 2131233265,
     * and 2131233267.
     */
    public final static int shape_rect_voice_tag = 2131233263;

    public final static int shape_ring_2_ffffff = 2131233266;

    public final static int simple_red_dot = 2131233268;

    public final static int sticker_normal = 2131233269;

    public final static int sticker_pressed = 2131233270;

    public final static int sticker_rotate = 2131233271;

    /**
     * The ten stickers_type_ names take 2131233272 to 2131233281 without a skip; stickers_ sorts
     * after sticker_ because '_' is lower than 's'.
     */
    public final static int stickers_type_animal = 2131233272;

    public final static int stickers_type_cos = 2131233273;

    public final static int stickers_type_decoration = 2131233274;

    public final static int stickers_type_frame = 2131233275;

    public final static int stickers_type_mark = 2131233276;

    public final static int stickers_type_motion = 2131233277;

    public final static int stickers_type_number = 2131233278;

    public final static int stickers_type_profession = 2131233279;

    public final static int stickers_type_spring = 2131233280;

    public final static int stickers_type_text = 2131233281;

    public final static int sweet_circle_empty_icon = 2131233282;

    public final static int sweet_circle_forbidden_icon = 2131233283;

    public final static int sweet_circle_icon_gift = 2131233284;

    public final static int sweet_circle_icon_love = 2131233285;

    public final static int sweet_circle_icon_love_click = 2131233286;

    public final static int sweet_circle_icon_msg = 2131233287;

    public final static int sweet_circle_icon_options = 2131233288;

    public final static int sweet_circle_look = 2131233289;

    public final static int sweet_circle_recommend = 2131233290;

    public final static int sweet_circle_topic = 2131233291;

    /**
     * sy_phone_login_bg is 2131233292, and tip1 to tip3 follow at 2131233293 to 2131233295, so
     * sy_phone_login_tipN = 2131233292 + N.
     */
    public final static int sy_phone_login_bg = 2131233292;

    public final static int sy_phone_login_tip1 = 2131233293;

    public final static int sy_phone_login_tip2 = 2131233294;

    public final static int sy_phone_login_tip3 = 2131233295;

    /**
     * test_level_drawable is 2131233297, two above sy_phone_login_tip3; 2131233296 is not used
     * here.
     */
    public final static int test_level_drawable = 2131233297;

    public final static int texture_normal = 2131233298;

    public final static int texture_pressed = 2131233299;

    public final static int tooltip_frame_dark = 2131233300;

    public final static int tooltip_frame_light = 2131233301;

    public final static int topic_public_dynamic = 2131233302;

    public final static int truth_tips_forbidden_dialog_bg = 2131233303;

    public final static int turn_aina1 = 2131233304;

    /**
     * Start of 149 unbroken values, u1f004 (2131233305) through u2b50 (2131233453). Values follow
     * sort order, not the digits in the names, so u1f616 is 2131233396 and u1f618 is 2131233397.
     */
    public final static int u1f004 = 2131233305;

    public final static int u1f30f = 2131233306;

    public final static int u1f319 = 2131233307;

    public final static int u1f332 = 2131233308;

    public final static int u1f339 = 2131233309;

    public final static int u1f33b = 2131233310;

    public final static int u1f349 = 2131233311;

    public final static int u1f356 = 2131233312;

    public final static int u1f35a = 2131233313;

    public final static int u1f366 = 2131233314;

    public final static int u1f368 = 2131233315;

    public final static int u1f36b = 2131233316;

    public final static int u1f377 = 2131233317;

    public final static int u1f37b = 2131233318;

    public final static int u1f381 = 2131233319;

    public final static int u1f382 = 2131233320;

    public final static int u1f384 = 2131233321;

    public final static int u1f389 = 2131233322;

    public final static int u1f393 = 2131233323;

    public final static int u1f3a4 = 2131233324;

    public final static int u1f3b2 = 2131233325;

    public final static int u1f3b5 = 2131233326;

    public final static int u1f3c0 = 2131233327;

    public final static int u1f3c2 = 2131233328;

    public final static int u1f3e1 = 2131233329;

    public final static int u1f412 = 2131233330;

    public final static int u1f434 = 2131233331;

    public final static int u1f436 = 2131233332;

    public final static int u1f437 = 2131233333;

    public final static int u1f440 = 2131233334;

    public final static int u1f444 = 2131233335;

    public final static int u1f44a = 2131233336;

    public final static int u1f44c = 2131233337;

    public final static int u1f44d = 2131233338;

    public final static int u1f44e = 2131233339;

    public final static int u1f44f = 2131233340;

    public final static int u1f451 = 2131233341;

    public final static int u1f46a = 2131233342;

    public final static int u1f46b = 2131233343;

    public final static int u1f46f = 2131233344;

    public final static int u1f47b = 2131233345;

    public final static int u1f47c = 2131233346;

    public final static int u1f47d = 2131233347;

    public final static int u1f47f = 2131233348;

    public final static int u1f480 = 2131233349;

    public final static int u1f484 = 2131233350;

    public final static int u1f485 = 2131233351;

    public final static int u1f48a = 2131233352;

    public final static int u1f48b = 2131233353;

    public final static int u1f48d = 2131233354;

    public final static int u1f48e = 2131233355;

    public final static int u1f494 = 2131233356;

    public final static int u1f49d = 2131233357;

    public final static int u1f4a1 = 2131233358;

    public final static int u1f4a2 = 2131233359;

    public final static int u1f4a3 = 2131233360;

    public final static int u1f4a4 = 2131233361;

    public final static int u1f4a6 = 2131233362;

    public final static int u1f4a8 = 2131233363;

    public final static int u1f4a9 = 2131233364;

    public final static int u1f4aa = 2131233365;

    public final static int u1f4b0 = 2131233366;

    public final static int u1f4da = 2131233367;

    public final static int u1f4de = 2131233368;

    public final static int u1f4e2 = 2131233369;

    public final static int u1f506 = 2131233370;

    public final static int u1f525 = 2131233371;

    public final static int u1f52b = 2131233372;

    public final static int u1f556 = 2131233373;

    public final static int u1f600 = 2131233374;

    public final static int u1f601 = 2131233375;

    public final static int u1f602 = 2131233376;

    public final static int u1f603 = 2131233377;

    public final static int u1f604 = 2131233378;

    public final static int u1f605 = 2131233379;

    public final static int u1f606 = 2131233380;

    public final static int u1f607 = 2131233381;

    public final static int u1f608 = 2131233382;

    public final static int u1f609 = 2131233383;

    public final static int u1f60a = 2131233384;

    public final static int u1f60b = 2131233385;

    public final static int u1f60c = 2131233386;

    public final static int u1f60d = 2131233387;

    public final static int u1f60e = 2131233388;

    public final static int u1f60f = 2131233389;

    public final static int u1f610 = 2131233390;

    public final static int u1f611 = 2131233391;

    public final static int u1f612 = 2131233392;

    public final static int u1f613 = 2131233393;

    public final static int u1f614 = 2131233394;

    public final static int u1f615 = 2131233395;

    public final static int u1f616 = 2131233396;

    public final static int u1f618 = 2131233397;

    public final static int u1f61a = 2131233398;

    public final static int u1f61c = 2131233399;

    public final static int u1f61d = 2131233400;

    public final static int u1f61e = 2131233401;

    public final static int u1f61f = 2131233402;

    public final static int u1f621 = 2131233403;

    public final static int u1f622 = 2131233404;

    public final static int u1f623 = 2131233405;

    public final static int u1f624 = 2131233406;

    public final static int u1f625 = 2131233407;

    public final static int u1f627 = 2131233408;

    public final static int u1f628 = 2131233409;

    public final static int u1f629 = 2131233410;

    public final static int u1f62a = 2131233411;

    public final static int u1f62b = 2131233412;

    public final static int u1f62c = 2131233413;

    public final static int u1f62d = 2131233414;

    public final static int u1f62e = 2131233415;

    public final static int u1f62f = 2131233416;

    public final static int u1f630 = 2131233417;

    public final static int u1f631 = 2131233418;

    public final static int u1f632 = 2131233419;

    public final static int u1f633 = 2131233420;

    public final static int u1f634 = 2131233421;

    public final static int u1f635 = 2131233422;

    public final static int u1f636 = 2131233423;

    public final static int u1f637 = 2131233424;

    public final static int u1f645 = 2131233425;

    public final static int u1f647 = 2131233426;

    public final static int u1f648 = 2131233427;

    public final static int u1f649 = 2131233428;

    public final static int u1f64a = 2131233429;

    public final static int u1f64f = 2131233430;

    public final static int u1f680 = 2131233431;

    public final static int u1f6ab = 2131233432;

    public final static int u1f6b2 = 2131233433;

    public final static int u1f6bf = 2131233434;

    /**
     * The u names sort digit before letter at each position, so every u1 name precedes u23f0
     * (2131233435), and u261d (2131233441) precedes u263a (2131233442), which precedes u26a1
     * (2131233443).
     */
    public final static int u23f0 = 2131233435;

    public final static int u23f3 = 2131233436;

    public final static int u2600 = 2131233437;

    public final static int u2601 = 2131233438;

    public final static int u2614 = 2131233439;

    public final static int u2615 = 2131233440;

    public final static int u261d = 2131233441;

    public final static int u263a = 2131233442;

    public final static int u26a1 = 2131233443;

    public final static int u26bd = 2131233444;

    public final static int u26c4 = 2131233445;

    public final static int u26c5 = 2131233446;

    public final static int u270a = 2131233447;

    public final static int u270b = 2131233448;

    public final static int u270c = 2131233449;

    public final static int u270f = 2131233450;

    public final static int u2744 = 2131233451;

    public final static int u2764 = 2131233452;

    public final static int u2b50 = 2131233453;

    /**
     * Start of 22 unbroken values, ucrop_crop (2131233454) through ucrop_wrapper_controls_shape
     * (2131233475).
     */
    public final static int ucrop_crop = 2131233454;

    public final static int ucrop_gif_bg = 2131233455;

    public final static int ucrop_ic_angle = 2131233456;

    public final static int ucrop_ic_crop = 2131233457;

    /**
     * Each ucrop_ic_ name with an _unselected form puts that form one above it: crop 2131233457
     * and 2131233458, rotate 2131233464 and 2131233465, scale 2131233466 and 2131233467.
     */
    public final static int ucrop_ic_crop_unselected = 2131233458;

    public final static int ucrop_ic_cross = 2131233459;

    public final static int ucrop_ic_default_video = 2131233460;

    public final static int ucrop_ic_done = 2131233461;

    public final static int ucrop_ic_next = 2131233462;

    public final static int ucrop_ic_reset = 2131233463;

    public final static int ucrop_ic_rotate = 2131233464;

    public final static int ucrop_ic_rotate_unselected = 2131233465;

    public final static int ucrop_ic_scale = 2131233466;

    public final static int ucrop_ic_scale_unselected = 2131233467;

    public final static int ucrop_oval_true = 2131233468;

    public final static int ucrop_rotate = 2131233469;

    public final static int ucrop_scale = 2131233470;

    public final static int ucrop_shadow_upside = 2131233471;

    public final static int ucrop_vector_ic_crop = 2131233472;

    public final static int ucrop_vector_loader = 2131233473;

    public final static int ucrop_vector_loader_animated = 2131233474;

    public final static int ucrop_wrapper_controls_shape = 2131233475;

    /**
     * The twelve umcsdk_ names hold 2131233476 through 2131233487 without a skip; ucrop_ sorts
     * before them because 'c' precedes 'm'.
     */
    public final static int umcsdk_check_image = 2131233476;

    public final static int umcsdk_load_dot_white = 2131233477;

    public final static int umcsdk_login_btn_bg = 2131233478;

    public final static int umcsdk_mobile_logo = 2131233479;

    public final static int umcsdk_return_bg = 2131233480;

    public final static int umcsdk_shanyan_authbackground = 2131233481;

    public final static int umcsdk_shanyan_btn_normal = 2131233482;

    public final static int umcsdk_shanyan_btn_press = 2131233483;

    public final static int umcsdk_shanyan_loading_bg = 2131233484;

    public final static int umcsdk_shanyan_progress_anim = 2131233485;

    public final static int umcsdk_shanyan_progress_bar_states = 2131233486;

    public final static int umcsdk_uncheck_image = 2131233487;

    public final static int unlock = 2131233488;

    public final static int update_head_dialog_gril = 2131233489;

    /**
     * The four upsdk_ names take 2131233490 to 2131233493; upsdk_cancel_normal sorts between
     * cancel_bg and cancel_pressed_bg.
     */
    public final static int upsdk_cancel_bg = 2131233490;

    public final static int upsdk_cancel_normal = 2131233491;

    public final static int upsdk_cancel_pressed_bg = 2131233492;

    public final static int upsdk_third_download_bg = 2131233493;

    public final static int user_info_hobby_food_icon = 2131233494;

    public final static int user_info_hobby_motion_icon = 2131233495;

    public final static int user_info_hobby_music_icon = 2131233496;

    /**
     * user_level_boy_N = 2131233497 + N for N from 0 to 9. The suffix is a single digit, so string
     * and numeric order agree; user_level_boy_6 is 2131233503.
     */
    public final static int user_level_boy_0 = 2131233497;

    public final static int user_level_boy_1 = 2131233498;

    public final static int user_level_boy_2 = 2131233499;

    public final static int user_level_boy_3 = 2131233500;

    public final static int user_level_boy_4 = 2131233501;

    public final static int user_level_boy_5 = 2131233502;

    public final static int user_level_boy_6 = 2131233503;

    public final static int user_level_boy_7 = 2131233504;

    public final static int user_level_boy_8 = 2131233505;

    public final static int user_level_boy_9 = 2131233506;

    /**
     * user_level_girl_N = 2131233507 + N for N from 0 to 4, so user_level_girl_0 directly follows
     * user_level_boy_9.
     */
    public final static int user_level_girl_0 = 2131233507;

    public final static int user_level_girl_1 = 2131233508;

    public final static int user_level_girl_2 = 2131233509;

    public final static int user_level_girl_3 = 2131233510;

    public final static int user_level_girl_4 = 2131233511;

    public final static int user_level_sweet = 2131233512;

    public final static int user_sex_boy = 2131233513;

    public final static int user_sex_girl = 2131233514;

    /**
     * userinfo_auth_play2 and userinfo_auth_play4 follow userinfo_auth_play at 2131233516 to
     * 2131233518, one apart because no name sorts between them.
     */
    public final static int userinfo_auth_pause = 2131233515;

    public final static int userinfo_auth_play = 2131233516;

    public final static int userinfo_auth_play2 = 2131233517;

    public final static int userinfo_auth_play4 = 2131233518;

    public final static int userinfo_edit = 2131233519;

    public final static int userinfo_voice_bg = 2131233520;

    public final static int userinfo_voice_show_play_big = 2131233521;

    public final static int userinfo_voice_show_stop_big = 2131233522;

    public final static int version_update_close = 2131233523;

    /**
     * Start of 37 unbroken values, video_back (2131233524) through video_volume_progress_bg
     * (2131233560).
     */
    public final static int video_back = 2131233524;

    public final static int video_backward_icon = 2131233525;

    public final static int video_brightness_6_white_36dp = 2131233526;

    public final static int video_click_error_selector = 2131233527;

    public final static int video_click_pause_selector = 2131233528;

    public final static int video_click_play_selector = 2131233529;

    public final static int video_dialog_progress = 2131233530;

    public final static int video_dialog_progress_bg = 2131233531;

    public final static int video_enlarge = 2131233532;

    public final static int video_error_normal = 2131233533;

    public final static int video_error_pressed = 2131233534;

    public final static int video_forward_icon = 2131233535;

    public final static int video_jump_btn_bg = 2131233536;

    public final static int video_loading = 2131233537;

    public final static int video_loading_bg = 2131233538;

    public final static int video_p2p_gray_icon = 2131233539;

    public final static int video_p2p_icon = 2131233540;

    public final static int video_pa_boy_bg = 2131233541;

    /**
     * The video_pause_ and video_play_ pairs put _normal one below _pressed, for example
     * video_play_normal 2131233544 and video_play_pressed 2131233545; video_error_ follows the
     * same spacing.
     */
    public final static int video_pause_normal = 2131233542;

    public final static int video_pause_pressed = 2131233543;

    public final static int video_play_normal = 2131233544;

    public final static int video_play_pressed = 2131233545;

    public final static int video_progress = 2131233546;

    public final static int video_seek_progress = 2131233547;

    /**
     * video_seek_thumb (2131233548) precedes its _normal and _pressed forms (2131233549,
     * 2131233550) as their prefix.
     */
    public final static int video_seek_thumb = 2131233548;

    public final static int video_seek_thumb_normal = 2131233549;

    public final static int video_seek_thumb_pressed = 2131233550;

    public final static int video_show_delete_btn = 2131233551;

    public final static int video_show_item_lock = 2131233552;

    public final static int video_show_online_bg = 2131233553;

    public final static int video_show_save_btn = 2131233554;

    public final static int video_show_upload_icon = 2131233555;

    public final static int video_shrink = 2131233556;

    public final static int video_small_close = 2131233557;

    public final static int video_title_bg = 2131233558;

    public final static int video_volume_icon = 2131233559;

    public final static int video_volume_progress_bg = 2131233560;

    public final static int view_all_icon = 2131233561;

    public final static int vip_title_ico2 = 2131233562;

    public final static int voice_show_commit = 2131233563;

    public final static int voice_show_play = 2131233564;

    /**
     * voice_show_play_anim1 to anim3 are 2131233565 to 2131233567, so voice_show_play_animN =
     * 2131233564 + N.
     */
    public final static int voice_show_play_anim1 = 2131233565;

    public final static int voice_show_play_anim2 = 2131233566;

    public final static int voice_show_play_anim3 = 2131233567;

    public final static int voice_show_re_record_gray = 2131233568;

    public final static int voice_show_re_record_red = 2131233569;

    public final static int voice_show_record = 2131233570;

    public final static int voice_show_record_touch = 2131233571;

    public final static int voice_show_stop = 2131233572;

    /**
     * webp_live_anim (2131233573) precedes webview_pk_style (2131233574) because 'p' sorts before
     * 'v', and both precede weixin (2131233575) because 'b' sorts before 'i'.
     */
    public final static int webp_live_anim = 2131233573;

    public final static int webview_pk_style = 2131233574;

    public final static int weixin = 2131233575;

    public final static int wheel_surf_btn = 2131233576;

    public final static int wheel_surf_item_bg = 2131233577;

    /**
     * wheel_surf_item_type1 to type3 are 2131233578 to 2131233580, so wheel_surf_item_typeN =
     * 2131233577 + N.
     */
    public final static int wheel_surf_item_type1 = 2131233578;

    public final static int wheel_surf_item_type2 = 2131233579;

    public final static int wheel_surf_item_type3 = 2131233580;

    public final static int wheel_surf_kuang = 2131233581;

    public final static int wheel_surf_rule = 2131233582;

    public final static int wheel_surf_select_bg = 2131233583;

    public final static int windowmanager_audio_bg = 2131233584;

    public final static int windowmanager_audio_icon = 2131233585;

    /**
     * Highest value and last field. The values span 2131231169 to 2131233586, a range of 2418
     * integers, of which these 1741 fields use each at most once, leaving 677 unused here. The top
     * value is 16250061 below Integer.MAX_VALUE. Because the values are distinct compile-time
     * constants, any of them can serve as a case label together with any other in one switch.
     */
    public final static int zhifubao = 2131233586;
}
