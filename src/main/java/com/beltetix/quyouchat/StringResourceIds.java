/*
 * Maps 504 names to fixed int values, and nothing else: there are no methods, no mutable state,
 * and no required order of use. Each entry is a compile-time constant, so javac copies the value
 * into any class that reads it rather than looking it up here. Names are listed in ascending order
 * and the values rise with them, from 2131820544 at the top to 2131821525 at the bottom. The
 * values are all distinct but not contiguous, so an entry's value can never be worked out from its
 * position or from a neighbour. Any change to a value or a name only reaches classes that use it
 * when those classes are recompiled.
 */
package com.beltetix.quyouchat;

/**
 * Serves only as a namespace for the constants below; it has no instance fields or methods, so
 * creating an instance gives access to nothing beyond what the static names already give.
 */
public final class StringResourceIds {
    /**
     * This opens the first unbroken run: the 48 entries from here through bottom_sheet_behavior
     * take every value from 2131820544 to 2131820591, each one more than the entry above.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int agree = 2131820571;
    public static final int album = 2131820572;
    public static final int androidx_startup = 2131820573;
    public static final int app_name = 2131820574;
    public static final int app_protocol_text = 2131820575;
    public static final int appbar_scrolling_view_behavior = 2131820576;
    public static final int appface = 2131820577;
    public static final int appface_score = 2131820578;
    public static final int appface_score_tips1 = 2131820579;
    public static final int appface_score_tips2 = 2131820580;
    public static final int appface_scoring = 2131820581;
    public static final int appface_update_success = 2131820582;
    public static final int apply = 2131820583;
    public static final int auto_newline = 2131820584;
    public static final int avchat_call_no_response = 2131820585;
    public static final int banner_adapter_null_error = 2131820586;
    public static final int banner_adapter_use_error = 2131820587;
    public static final int basic_info = 2131820588;
    public static final int beauty = 2131820589;
    public static final int birthday = 2131820590;
    /**
     * The last entry of the opening run; the next value, 2131820592, is not assigned to any name
     * in this class.
     */
    public static final int bottom_sheet_behavior = 2131820591;
    /**
     * Skips 2131820592, so this entry is two above bottom_sheet_behavior rather than one; it
     * starts a run of 10 that ends at character_counter_content_description with 2131820602.
     */
    public static final int brvah_app_name = 2131820593;
    public static final int brvah_load_end = 2131820594;
    public static final int brvah_load_failed = 2131820595;
    public static final int brvah_loading = 2131820596;
    public static final int btn_cancel = 2131820597;
    public static final int btn_ok = 2131820598;
    public static final int cancel = 2131820599;
    public static final int capture_video_size_in_kb = 2131820600;
    public static final int capture_video_size_in_mb = 2131820601;
    public static final int character_counter_content_description = 2131820602;
    /**
     * Skips 2131820603, so this value is 2131820602 + 2; any code that steps from one ID to the
     * next by adding 1 would land on an unassigned value here.
     */
    public static final int character_counter_pattern = 2131820604;
    public static final int chat_settings = 2131820605;
    /**
     * Skips 2131820606, one of several single-value holes in this stretch; the run that starts
     * here covers 13 entries, 2131820607 through 2131820619.
     */
    public static final int choice_it = 2131820607;
    public static final int choose = 2131820608;
    public static final int choose_food = 2131820609;
    public static final int choose_from_photo_album = 2131820610;
    public static final int choose_language = 2131820611;
    public static final int choose_least_one = 2131820612;
    public static final int choose_music = 2131820613;
    public static final int choose_occupation = 2131820614;
    public static final int choose_resident = 2131820615;
    public static final int choose_skill = 2131820616;
    public static final int choose_sport = 2131820617;
    public static final int clear_chat_record = 2131820618;
    public static final int clear_empty = 2131820619;
    /**
     * Skips 2131820620; from here through empty the 19 values are consecutive, 2131820621 to
     * 2131820639.
     */
    public static final int client_aos = 2131820621;
    public static final int client_ios = 2131820622;
    public static final int confirm = 2131820623;
    public static final int connect_vedio_device_fail = 2131820624;
    public static final int copy_has_blank = 2131820625;
    public static final int crop = 2131820626;
    public static final int default_filedownloader_notification_content = 2131820627;
    public static final int default_filedownloader_notification_title = 2131820628;
    public static final int default_user_intro = 2131820629;
    public static final int delete_has_blank = 2131820630;
    public static final int detail_no_content = 2131820631;
    public static final int download_picture_fail = 2131820632;
    public static final int download_progress_description = 2131820633;
    public static final int download_video = 2131820634;
    public static final int download_video_fail = 2131820635;
    public static final int edit = 2131820636;
    public static final int edit_user_info = 2131820637;
    public static final int edit_user_info_tips = 2131820638;
    public static final int empty = 2131820639;
    /**
     * Skips 2131820640 and stands alone, because the following entry also skips a value
     * (2131820642).
     */
    public static final int exit_without_save = 2131820641;
    /**
     * Skips 2131820642; this begins a run of 19 consecutive values, 2131820643 to 2131820661,
     * which ends at handing.
     */
    public static final int fab_transformation_scrim_behavior = 2131820643;
    public static final int fab_transformation_sheet_behavior = 2131820644;
    public static final int fail_to_net = 2131820645;
    public static final int fgh_mask_bottom = 2131820646;
    public static final int fgh_mask_top_pull = 2131820647;
    public static final int fgh_mask_top_release = 2131820648;
    public static final int fgh_text_game_over = 2131820649;
    public static final int fgh_text_loading = 2131820650;
    public static final int fgh_text_loading_failed = 2131820651;
    public static final int fgh_text_loading_finish = 2131820652;
    public static final int file_transfer_state_downloaded = 2131820653;
    public static final int file_transfer_state_undownload = 2131820654;
    public static final int find_top_family_title = 2131820655;
    public static final int fliter = 2131820656;
    public static final int follow_and_contacts = 2131820657;
    public static final int follow_nolve_text_title = 2131820658;
    public static final int follow_success = 2131820659;
    public static final int gallery_invalid = 2131820660;
    public static final int handing = 2131820661;
    /**
     * The largest gap in the table is here: handing is 2131820661 and this is 2131821078, so the
     * 416 values 2131820662 through 2131821077 belong to no name in this class. Alphabetical
     * neighbours can therefore be far apart numerically, and a range check such as value >=
     * 2131820544 && value <= 2131821525 would accept many numbers that match no constant.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131821078;
    public static final int hms_abort = 2131821079;
    public static final int hms_abort_message = 2131821080;
    public static final int hms_bindfaildlg_message = 2131821081;
    public static final int hms_bindfaildlg_title = 2131821082;
    public static final int hms_cancel = 2131821083;
    public static final int hms_check_failure = 2131821084;
    public static final int hms_checking = 2131821085;
    public static final int hms_confirm = 2131821086;
    public static final int hms_download_failure = 2131821087;
    public static final int hms_download_no_space = 2131821088;
    public static final int hms_download_retry = 2131821089;
    public static final int hms_downloading_loading = 2131821090;
    public static final int hms_install = 2131821091;
    public static final int hms_install_message = 2131821092;
    public static final int hms_is_spoof = 2131821093;
    public static final int hms_push_channel = 2131821094;
    public static final int hms_push_google = 2131821095;
    public static final int hms_push_vmall = 2131821096;
    public static final int hms_retry = 2131821097;
    public static final int hms_spoof_hints = 2131821098;
    public static final int hms_update = 2131821099;
    public static final int hms_update_continue = 2131821100;
    public static final int hms_update_message = 2131821101;
    public static final int hms_update_message_new = 2131821102;
    public static final int hms_update_nettype = 2131821103;
    public static final int hms_update_title = 2131821104;
    /**
     * Skips 2131821105; the run from here through is_send_video covers 27 entries, 2131821106 to
     * 2131821132.
     */
    public static final int ijkplayer_dummy = 2131821106;
    public static final int iknow = 2131821107;
    public static final int im_choose_video = 2131821108;
    public static final int im_choose_video_file_size_too_large = 2131821109;
    public static final int image_compressed_size = 2131821110;
    public static final int image_show_error = 2131821111;
    public static final int images = 2131821112;
    public static final int img_contents = 2131821113;
    public static final int indicator_color_error = 2131821114;
    public static final int indicator_null_error = 2131821115;
    public static final int input_hint = 2131821116;
    public static final int input_panel_audio_call = 2131821117;
    public static final int input_panel_bar = 2131821118;
    public static final int input_panel_take = 2131821119;
    public static final int input_panel_take_picture = 2131821120;
    public static final int input_panel_truth = 2131821121;
    public static final int input_panel_video = 2131821122;
    public static final int input_panel_video_call = 2131821123;
    public static final int input_panel_zhaop = 2131821124;
    public static final int intro_default = 2131821125;
    public static final int intro_input_hint = 2131821126;
    public static final int intro_myself = 2131821127;
    public static final int invitationcode = 2131821128;
    public static final int invite_member = 2131821129;
    public static final int is_send_image = 2131821130;
    public static final int is_send_multi_image = 2131821131;
    public static final int is_send_video = 2131821132;
    /**
     * Skips 2131821133; the next 30 entries, through manager_set, take every value from 2131821134
     * to 2131821163.
     */
    public static final int jump_ad = 2131821134;
    public static final int live = 2131821135;
    public static final int live_data_hour = 2131821136;
    public static final int live_data_title = 2131821137;
    public static final int live_data_title1 = 2131821138;
    public static final int live_data_title2 = 2131821139;
    public static final int live_end_back = 2131821140;
    public static final int live_end_tips_title = 2131821141;
    public static final int live_input_tips = 2131821142;
    public static final int live_kicked_buyvip = 2131821143;
    public static final int live_kicked_tips = 2131821144;
    public static final int live_kicked_title = 2131821145;
    public static final int live_manage_black_list_title = 2131821146;
    public static final int live_manage_list_set = 2131821147;
    public static final int live_manage_title = 2131821148;
    public static final int live_msg_hint1 = 2131821149;
    public static final int live_room_top_tips = 2131821150;
    public static final int live_user_tips_ata = 2131821151;
    public static final int live_user_tips_space = 2131821152;
    public static final int live_win_tips = 2131821153;
    public static final int login_by_phone = 2131821154;
    public static final int login_by_user = 2131821155;
    public static final int look_video_fail = 2131821156;
    public static final int look_video_fail_try_again = 2131821157;
    public static final int love_bean = 2131821158;
    public static final int man = 2131821159;
    public static final int manager_cancel = 2131821160;
    public static final int manager_hide = 2131821161;
    public static final int manager_list = 2131821162;
    public static final int manager_set = 2131821163;
    /**
     * Skips 20 values, 2131821164 through 2131821183, after manager_set; the five
     * materialcolorpicker__ entries then take 2131821184 to 2131821188 without a break.
     */
    public static final int materialcolorpicker__app_name = 2131821184;
    public static final int materialcolorpicker__btnSelectColor = 2131821185;
    public static final int materialcolorpicker__descLib = 2131821186;
    public static final int materialcolorpicker__errHex = 2131821187;
    public static final int materialcolorpicker__inputColor = 2131821188;
    /**
     * Continues the run begun at materialcolorpicker__app_name, which ends at msg_love_truition
     * with 2131821192.
     */
    public static final int max_choose_index = 2131821189;
    public static final int memory_out = 2131821190;
    public static final int more = 2131821191;
    public static final int msg_love_truition = 2131821192;
    /**
     * Skips 2131821193, and the entry below skips again, so this value has no neighbour one above
     * or one below it.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131821194;
    /**
     * Skips 33 values, 2131821195 through 2131821227; after this the table has no more gaps, and
     * the 298 entries from here to the end take every value from 2131821228 to 2131821525.
     */
    public static final int multi_image_compressed_size = 2131821228;
    public static final int my = 2131821229;
    public static final int my_guide = 2131821230;
    public static final int my_live_manage = 2131821231;
    public static final int my_settings = 2131821232;
    public static final int net_broken = 2131821233;
    public static final int network_is_not_available = 2131821234;
    public static final int nickname = 2131821235;
    public static final int nickname_not_null = 2131821236;
    /**
     * The nim_status_bar_ entries take 11 consecutive values, 2131821237 to 2131821247, so each is
     * its first entry's value plus its offset in the group; that holds only because this stretch
     * of the table has no holes.
     */
    public static final int nim_status_bar_audio_message = 2131821237;
    public static final int nim_status_bar_custom_message = 2131821238;
    public static final int nim_status_bar_file_message = 2131821239;
    public static final int nim_status_bar_hidden_msg_content = 2131821240;
    public static final int nim_status_bar_image_message = 2131821241;
    public static final int nim_status_bar_location_message = 2131821242;
    public static final int nim_status_bar_multi_messages_incoming = 2131821243;
    public static final int nim_status_bar_notification_message = 2131821244;
    public static final int nim_status_bar_ticker_text = 2131821245;
    public static final int nim_status_bar_unsupported_message = 2131821246;
    public static final int nim_status_bar_video_message = 2131821247;
    public static final int no_choose = 2131821248;
    public static final int no_images = 2131821249;
    public static final int no_net = 2131821250;
    public static final int no_url = 2131821251;
    public static final int not_agree_exit = 2131821252;
    public static final int off_line = 2131821253;
    public static final int on_line = 2131821254;
    public static final int on_line_busy = 2131821255;
    public static final int on_line_mac = 2131821256;
    public static final int on_line_pc = 2131821257;
    public static final int on_line_web = 2131821258;
    public static final int password_toggle_content_description = 2131821259;
    public static final int path_password_eye = 2131821260;
    public static final int path_password_eye_mask_strike_through = 2131821261;
    public static final int path_password_eye_mask_visible = 2131821262;
    public static final int path_password_strike_through = 2131821263;
    public static final int perfect_data_title = 2131821264;
    public static final int permission_cancel = 2131821265;
    public static final int permission_message_permission_failed = 2131821266;
    public static final int permission_message_permission_rationale = 2131821267;
    public static final int permission_resume = 2131821268;
    public static final int permission_setting = 2131821269;
    public static final int permission_title_permission_failed = 2131821270;
    public static final int permission_title_permission_rationale = 2131821271;
    public static final int picker_cancel = 2131821272;
    public static final int picker_image_album_empty = 2131821273;
    public static final int picker_image_album_loading = 2131821274;
    public static final int picker_image_error = 2131821275;
    public static final int picker_image_exceed_max_image_select = 2131821276;
    public static final int picker_image_folder = 2131821277;
    public static final int picker_image_folder_info = 2131821278;
    public static final int picker_image_preview = 2131821279;
    public static final int picker_image_preview_original = 2131821280;
    public static final int picker_image_preview_original_select = 2131821281;
    public static final int picker_image_send = 2131821282;
    public static final int picker_image_send_select = 2131821283;
    public static final int picker_ok = 2131821284;
    public static final int pickerview_cancel = 2131821285;
    public static final int pickerview_day = 2131821286;
    public static final int pickerview_hours = 2131821287;
    public static final int pickerview_minutes = 2131821288;
    public static final int pickerview_month = 2131821289;
    public static final int pickerview_seconds = 2131821290;
    public static final int pickerview_submit = 2131821291;
    public static final int pickerview_year = 2131821292;
    /**
     * The picture_ entries take 2131821293 through 2131821358, 66 consecutive values; names are
     * sorted by their characters, so picture_webp_tag comes last because of its final
     * underscore-separated part, not because of its value.
     */
    public static final int picture_all_audio = 2131821293;
    public static final int picture_audio = 2131821294;
    public static final int picture_audio_empty = 2131821295;
    public static final int picture_audio_error = 2131821296;
    public static final int picture_camera = 2131821297;
    public static final int picture_camera_roll = 2131821298;
    public static final int picture_camera_roll_num = 2131821299;
    public static final int picture_cancel = 2131821300;
    public static final int picture_choose_limit_seconds = 2131821301;
    public static final int picture_choose_max_seconds = 2131821302;
    public static final int picture_choose_min_seconds = 2131821303;
    public static final int picture_completed = 2131821304;
    public static final int picture_confirm = 2131821305;
    public static final int picture_data_exception = 2131821306;
    public static final int picture_data_null = 2131821307;
    public static final int picture_default_original_image = 2131821308;
    public static final int picture_done = 2131821309;
    public static final int picture_done_front_num = 2131821310;
    public static final int picture_editor = 2131821311;
    public static final int picture_empty = 2131821312;
    public static final int picture_empty_audio_title = 2131821313;
    public static final int picture_empty_title = 2131821314;
    public static final int picture_error = 2131821315;
    public static final int picture_gif_tag = 2131821316;
    public static final int picture_go_setting = 2131821317;
    public static final int picture_jurisdiction = 2131821318;
    public static final int picture_know = 2131821319;
    public static final int picture_long_chart = 2131821320;
    public static final int picture_message_audio_max_num = 2131821321;
    public static final int picture_message_max_num = 2131821322;
    public static final int picture_message_video_max_num = 2131821323;
    public static final int picture_min_img_num = 2131821324;
    public static final int picture_min_video_num = 2131821325;
    public static final int picture_not_crop_data = 2131821326;
    public static final int picture_original_image = 2131821327;
    public static final int picture_pause_audio = 2131821328;
    public static final int picture_photo_camera = 2131821329;
    public static final int picture_photo_pictures = 2131821330;
    public static final int picture_photo_recording = 2131821331;
    public static final int picture_photograph = 2131821332;
    public static final int picture_play_audio = 2131821333;
    public static final int picture_please = 2131821334;
    public static final int picture_please_select = 2131821335;
    public static final int picture_preview = 2131821336;
    public static final int picture_preview_image_num = 2131821337;
    public static final int picture_preview_num = 2131821338;
    public static final int picture_prompt = 2131821339;
    public static final int picture_prompt_content = 2131821340;
    public static final int picture_quit_audio = 2131821341;
    public static final int picture_record_video = 2131821342;
    public static final int picture_recording_time_is_short = 2131821343;
    public static final int picture_rule = 2131821344;
    public static final int picture_save_error = 2131821345;
    public static final int picture_save_fail = 2131821346;
    public static final int picture_save_success = 2131821347;
    public static final int picture_save_to = 2131821348;
    public static final int picture_select = 2131821349;
    public static final int picture_send = 2131821350;
    public static final int picture_send_num = 2131821351;
    public static final int picture_stop_audio = 2131821352;
    public static final int picture_take_picture = 2131821353;
    public static final int picture_tape = 2131821354;
    public static final int picture_video_error = 2131821355;
    public static final int picture_video_toast = 2131821356;
    public static final int picture_warning = 2131821357;
    public static final int picture_webp_tag = 2131821358;
    public static final int present_detail_date = 2131821359;
    public static final int present_detail_get_num = 2131821360;
    public static final int present_detail_get_type = 2131821361;
    public static final int present_detail_state = 2131821362;
    public static final int present_detail_title = 2131821363;
    public static final int pull_the_black = 2131821364;
    /**
     * Sorting is by character code, where '_' comes before lowercase letters: pull_the_black sorts
     * before pull_to_refresh_header_hint_ready, and push_cat_body before
     * pushmsg_center_load_more_ongoing_text. Keeping that ordering is what keeps values rising
     * with names when an entry is inserted.
     */
    public static final int pull_to_refresh_header_hint_ready = 2131821365;
    public static final int push_cat_body = 2131821366;
    public static final int push_cat_head = 2131821367;
    public static final int pushmsg_center_load_more_ongoing_text = 2131821368;
    public static final int pushmsg_center_load_more_text = 2131821369;
    public static final int pushmsg_center_no_more_msg = 2131821370;
    public static final int pushmsg_center_pull_down_text = 2131821371;
    public static final int pushmsg_center_pull_up_text = 2131821372;
    public static final int pushmsg_center_refresh_done = 2131821373;
    public static final int pushmsg_center_refresh_fail = 2131821374;
    public static final int reach_team_member_capacity = 2131821375;
    public static final int readed = 2131821376;
    public static final int recapture = 2131821377;
    public static final int recharge_detail_date = 2131821378;
    public static final int recharge_detail_energy = 2131821379;
    public static final int recharge_detail_title = 2131821380;
    public static final int recharge_detail_type = 2131821381;
    public static final int recharge_my_energy = 2131821382;
    public static final int recharge_rule = 2131821383;
    public static final int recording_cancel = 2131821384;
    public static final int recording_cancel_tip = 2131821385;
    public static final int recording_max_time = 2131821386;
    public static final int reg_btn = 2131821387;
    public static final int reg_phone_code_hint = 2131821388;
    public static final int reg_phone_code_tips_time = 2131821389;
    public static final int reg_phone_hint = 2131821390;
    public static final int reg_phone_tip = 2131821391;
    public static final int reg_user_pwd_hint = 2131821392;
    public static final int repeat_download_message = 2131821393;
    public static final int repeat_send_has_blank = 2131821394;
    public static final int repeat_send_message = 2131821395;
    public static final int report_tips = 2131821396;
    public static final int report_title = 2131821397;
    public static final int revoke_failed = 2131821398;
    public static final int room_system_msg = 2131821399;
    public static final int room_system_title = 2131821400;
    public static final int rotate = 2131821401;
    public static final int save = 2131821402;
    public static final int save_error = 2131821403;
    public static final int saving_image = 2131821404;
    public static final int sdcard_not_enough_error = 2131821405;
    public static final int sdcard_not_enough_head_error = 2131821406;
    public static final int sdcard_not_exist_error = 2131821407;
    public static final int search_menu_title = 2131821408;
    public static final int send = 2131821409;
    public static final int settings_beginremind = 2131821410;
    public static final int settings_blacklist = 2131821411;
    public static final int settings_clear_cache = 2131821412;
    public static final int settings_exit = 2131821413;
    public static final int settings_noble = 2131821414;
    public static final int settings_permissionlist = 2131821415;
    public static final int settings_privacy = 2131821416;
    public static final int settings_show_msg_disturb = 2131821417;
    public static final int settings_show_msg_preview = 2131821418;
    public static final int settings_strange_gril = 2131821419;
    public static final int settings_version_update = 2131821420;
    public static final int sex = 2131821421;
    public static final int skip = 2131821422;
    public static final int smooth = 2131821423;
    public static final int social_contract = 2131821424;
    public static final int social_expend = 2131821425;
    public static final int social_text_target = 2131821426;
    /**
     * The srl_ entries fill 2131821427 to 2131821443 without a break; since the constants are
     * compile-time values, a switch statement can use any of them as a case label, and two labels
     * with the same value would not compile.
     */
    public static final int srl_component_falsify = 2131821427;
    public static final int srl_content_empty = 2131821428;
    public static final int srl_footer_failed = 2131821429;
    public static final int srl_footer_finish = 2131821430;
    public static final int srl_footer_loading = 2131821431;
    public static final int srl_footer_nothing = 2131821432;
    public static final int srl_footer_pulling = 2131821433;
    public static final int srl_footer_refreshing = 2131821434;
    public static final int srl_footer_release = 2131821435;
    public static final int srl_header_failed = 2131821436;
    public static final int srl_header_finish = 2131821437;
    public static final int srl_header_loading = 2131821438;
    public static final int srl_header_pulling = 2131821439;
    public static final int srl_header_refreshing = 2131821440;
    public static final int srl_header_release = 2131821441;
    public static final int srl_header_secondary = 2131821442;
    public static final int srl_header_update = 2131821443;
    public static final int start_camera_to_record_failed = 2131821444;
    public static final int status_bar_notification_info_overflow = 2131821445;
    public static final int stickers = 2131821446;
    public static final int stop_fail_maybe_stopped = 2131821447;
    public static final int study_charm_friends_tips = 2131821448;
    public static final int team_admin_invite = 2131821449;
    public static final int team_admin_update = 2131821450;
    public static final int team_allow_anyone_join = 2131821451;
    public static final int team_everyone_invite = 2131821452;
    public static final int team_everyone_update = 2131821453;
    public static final int team_invalid_tip = 2131821454;
    public static final int team_invitee_need_authen = 2131821455;
    public static final int team_invitee_not_need_authen = 2131821456;
    public static final int team_need_authentication = 2131821457;
    public static final int team_not_allow_anyone_join = 2131821458;
    public static final int team_notify_all = 2131821459;
    public static final int team_notify_manager = 2131821460;
    public static final int team_notify_mute = 2131821461;
    public static final int text = 2131821462;
    public static final int tips_not_wifi = 2131821463;
    public static final int tips_not_wifi_cancel = 2131821464;
    public static final int tips_not_wifi_confirm = 2131821465;
    public static final int to_be_perfected = 2131821466;
    public static final int ucrop_crop = 2131821467;
    public static final int ucrop_gif_tag = 2131821468;
    public static final int ucrop_label_edit_photo = 2131821469;
    public static final int ucrop_label_original = 2131821470;
    public static final int ucrop_menu_crop = 2131821471;
    public static final int ucrop_rotate = 2131821472;
    public static final int ucrop_scale = 2131821473;
    public static final int unknow_size = 2131821474;
    public static final int unsupport_desc = 2131821475;
    public static final int unsupport_title = 2131821476;
    public static final int update_pwd = 2131821477;
    public static final int update_pwd_btn = 2131821478;
    public static final int update_pwd_new_hint = 2131821479;
    public static final int update_pwd_new_two_hint = 2131821480;
    public static final int update_pwd_old_hint = 2131821481;
    public static final int update_pwd_success = 2131821482;
    /**
     * The upsdk_ entries take 23 consecutive values, 2131821483 to 2131821505; upsdk_store_url is
     * stored as an int like every other entry here, not as text.
     */
    public static final int upsdk_app_download_info_new = 2131821483;
    public static final int upsdk_app_download_installing = 2131821484;
    public static final int upsdk_app_size = 2131821485;
    public static final int upsdk_app_version = 2131821486;
    public static final int upsdk_appstore_install = 2131821487;
    public static final int upsdk_cancel = 2131821488;
    public static final int upsdk_checking_update_prompt = 2131821489;
    public static final int upsdk_choice_update = 2131821490;
    public static final int upsdk_detail = 2131821491;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131821492;
    public static final int upsdk_mobile_dld_warn = 2131821493;
    public static final int upsdk_no_available_network_prompt_toast = 2131821494;
    public static final int upsdk_ota_app_name = 2131821495;
    public static final int upsdk_ota_cancel = 2131821496;
    public static final int upsdk_ota_force_cancel_new = 2131821497;
    public static final int upsdk_ota_notify_updatebtn = 2131821498;
    public static final int upsdk_ota_title = 2131821499;
    public static final int upsdk_storage_utils = 2131821500;
    public static final int upsdk_store_url = 2131821501;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821502;
    public static final int upsdk_third_app_dl_install_failed = 2131821503;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131821504;
    public static final int upsdk_update_check_no_new_version = 2131821505;
    public static final int user_occupation = 2131821506;
    public static final int user_voice = 2131821507;
    /**
     * Sorting by character code puts user_occupation and user_voice ahead of
     * usercenter_monthcoupon, because '_' is below 'c'; the values follow the same order,
     * 2131821506 and 2131821507 before 2131821508.
     */
    public static final int usercenter_monthcoupon = 2131821508;
    public static final int usercenter_totalcoupon = 2131821509;
    public static final int usercenter_weekcoupon = 2131821510;
    public static final int userinfo_cancel_follow = 2131821511;
    public static final int userinfo_more_addblack = 2131821512;
    public static final int userinfo_more_ulltheblack = 2131821513;
    public static final int video_exception = 2131821514;
    public static final int video_play = 2131821515;
    public static final int video_record = 2131821516;
    public static final int video_record_short = 2131821517;
    public static final int voice_show_tips = 2131821518;
    public static final int voice_to_text = 2131821519;
    public static final int waitfor_image_local = 2131821520;
    public static final int welcome_register = 2131821521;
    public static final int welcome_tips_app = 2131821522;
    public static final int white_skin = 2131821523;
    public static final int withdrawn_msg = 2131821524;
    /**
     * This is the highest value in the table, 2131821525. That is 15,662,122 below
     * Integer.MAX_VALUE (2147483647), so every entry fits in a signed int, and all are positive,
     * which means a sentinel check such as value <= 0 can never match a real entry.
     */
    public static final int woman = 2131821525;
}
