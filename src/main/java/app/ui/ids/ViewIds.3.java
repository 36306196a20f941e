package app.ui.ids;

/**
 * One int constant per view name. Names are declared in ASCII order and the values rise along that
 * order, starting at 2131297151 for dialog_kefu_bottom_camera and 2131297152 for the next name. No
 * two fields share a value, so any field can be told apart from another by its number alone.
 */
public final class ViewIds {
    /**
     * A static final int with a literal initializer is a compile-time constant, so javac copies
     * the number into every class that reads it. If a value here changes, every class that uses it
     * must be recompiled, or it keeps the old number.
     */
    public static final int dialog_kefu_bottom_camera = 2131297151;
    public static final int dialog_kefu_bottom_photos = 2131297152;
    public static final int dialog_kick_people_btn_confirm = 2131297153;
    public static final int dialog_kick_people_tv_msg = 2131297154;
    public static final int dialog_lianmai_age = 2131297155;
    public static final int dialog_lianmai_apply_btn = 2131297156;
    public static final int dialog_lianmai_apply_close = 2131297157;
    public static final int dialog_lianmai_apply_img = 2131297158;
    public static final int dialog_lianmai_apply_title = 2131297159;
    public static final int dialog_lianmai_content = 2131297160;
    public static final int dialog_lianmai_negative_button = 2131297161;
    public static final int dialog_lianmai_nickname = 2131297162;
    public static final int dialog_lianmai_photo = 2131297163;
    public static final int dialog_lianmai_positive_button = 2131297164;
    public static final int dialog_lianmai_sweet_tips_btn = 2131297165;
    public static final int dialog_lianmai_sweet_tips_num = 2131297166;
    public static final int dialog_lianmai_sweet_tips_to = 2131297167;
    public static final int dialog_lianmai_tips_btn = 2131297168;
    public static final int dialog_lianmai_top = 2131297169;
    public static final int dialog_like_first_charge_pay = 2131297170;
    public static final int dialog_like_first_charge_task = 2131297171;
    public static final int dialog_line1 = 2131297172;
    public static final int dialog_line2 = 2131297173;
    public static final int dialog_live_end_back = 2131297174;
    public static final int dialog_live_end_follow = 2131297175;
    public static final int dialog_live_end_nickname = 2131297176;
    public static final int dialog_live_end_photo = 2131297177;
    public static final int dialog_live_end_to_p2p = 2131297178;
    public static final int dialog_live_first_charge = 2131297179;
    public static final int dialog_live_first_charge_close = 2131297180;
    public static final int dialog_live_tips_close = 2131297181;
    public static final int dialog_loading_view = 2131297182;
    public static final int dialog_luck_gift_limit_btn = 2131297183;
    public static final int dialog_luck_gift_limit_tips = 2131297184;
    public static final int dialog_minor_lock = 2131297185;
    public static final int dialog_mission_close_btn = 2131297186;
    public static final int dialog_mission_close_btn2 = 2131297187;
    public static final int dialog_mission_close_dismiss = 2131297188;
    public static final int dialog_mission_close_msg = 2131297189;
    public static final int dialog_mission_night_tips_close = 2131297190;
    public static final int dialog_mission_night_tips_img = 2131297191;
    public static final int dialog_money_low_boy_header = 2131297192;
    public static final int dialog_money_low_close = 2131297193;
    public static final int dialog_money_low_girl_header = 2131297194;
    public static final int dialog_money_low_heart = 2131297195;
    public static final int dialog_money_low_line = 2131297196;
    public static final int dialog_money_low_pay = 2131297197;
    public static final int dialog_money_low_title = 2131297198;
    public static final int dialog_more_addblack = 2131297199;
    public static final int dialog_more_cancel = 2131297200;
    public static final int dialog_more_line = 2131297201;
    public static final int dialog_more_lineone = 2131297202;
    public static final int dialog_more_report = 2131297203;
    public static final int dialog_more_two = 2131297204;
    public static final int dialog_mystery_cancel = 2131297205;
    public static final int dialog_mystery_upgrade = 2131297206;
    /**
     * This generic id is a different value from dialog_lianmai_negative_button (2131297207 against
     * 2131297161), so a view tagged with one is not found by the other.
     */
    public static final int dialog_negative_button = 2131297207;
    public static final int dialog_noble_iv = 2131297208;
    public static final int dialog_noble_tips_pay = 2131297209;
    public static final int dialog_noble_tips_pay_tips = 2131297210;
    public static final int dialog_noble_tips_style_two = 2131297211;
    public static final int dialog_noble_tips_style_two_iv = 2131297212;
    public static final int dialog_noble_tips_style_two_tv = 2131297213;
    public static final int dialog_noble_tips_top_content1 = 2131297214;
    public static final int dialog_noble_tips_top_content2 = 2131297215;
    public static final int dialog_noble_tips_top_layout = 2131297216;
    public static final int dialog_normal_image = 2131297217;
    public static final int dialog_not_red_bag_cancel_btn = 2131297218;
    public static final int dialog_not_red_bag_content = 2131297219;
    public static final int dialog_not_red_bag_giveup_btn = 2131297220;
    public static final int dialog_not_red_bag_title = 2131297221;
    public static final int dialog_ok = 2131297222;
    public static final int dialog_ok_btn = 2131297223;
    public static final int dialog_pay_pkg_detail_close = 2131297224;
    public static final int dialog_pay_pkg_detail_item_icon = 2131297225;
    public static final int dialog_pay_pkg_detail_item_name = 2131297226;
    public static final int dialog_pay_pkg_detail_list = 2131297227;
    public static final int dialog_pay_pkg_detail_ok = 2131297228;
    public static final int dialog_pay_pkg_detail_title = 2131297229;
    public static final int dialog_permission_tips_btn = 2131297230;
    public static final int dialog_permission_tips_cancel = 2131297231;
    public static final int dialog_permission_tips_confirm = 2131297232;
    public static final int dialog_permission_tips_content = 2131297233;
    public static final int dialog_permission_tips_title = 2131297234;
    public static final int dialog_picker_single_cancel = 2131297235;
    public static final int dialog_picker_single_confirm = 2131297236;
    public static final int dialog_picker_single_title = 2131297237;
    public static final int dialog_picker_single_wheel = 2131297238;
    /**
     * Same split as the negative button: 2131297239 here against 2131297164 for
     * dialog_lianmai_positive_button.
     */
    public static final int dialog_positive_button = 2131297239;
    public static final int dialog_protocol_btn_agree = 2131297240;
    public static final int dialog_protocol_btn_not_agree = 2131297241;
    public static final int dialog_protocol_tv_content = 2131297242;
    public static final int dialog_protocol_tv_title = 2131297243;
    public static final int dialog_recharge_mode_select_item_icon = 2131297244;
    public static final int dialog_recharge_mode_select_item_recommend = 2131297245;
    public static final int dialog_recharge_mode_select_item_sel = 2131297246;
    public static final int dialog_recharge_mode_select_item_title = 2131297247;
    public static final int dialog_recharge_mode_select_list = 2131297248;
    public static final int dialog_red_bag_close = 2131297249;
    public static final int dialog_red_bag_item_btn = 2131297250;
    public static final int dialog_red_bag_item_nickname = 2131297251;
    public static final int dialog_red_bag_item_photo = 2131297252;
    public static final int dialog_red_bag_item_snatch = 2131297253;
    public static final int dialog_red_bag_item_snatched = 2131297254;
    public static final int dialog_red_bag_item_timer = 2131297255;
    public static final int dialog_red_bag_item_tips = 2131297256;
    public static final int dialog_red_bag_item_title = 2131297257;
    public static final int dialog_red_bag_point = 2131297258;
    /**
     * The three price groups come in fixed steps of three (price, tips, title). For example price2
     * is price1 + 3 = 2131297262 and price3 is price1 + 6 = 2131297265. The step holds only while
     * no name is added that sorts between them.
     */
    public static final int dialog_red_bag_price1 = 2131297259;
    public static final int dialog_red_bag_price1_tips = 2131297260;
    public static final int dialog_red_bag_price1_title = 2131297261;
    public static final int dialog_red_bag_price2 = 2131297262;
    public static final int dialog_red_bag_price2_tips = 2131297263;
    public static final int dialog_red_bag_price2_title = 2131297264;
    public static final int dialog_red_bag_price3 = 2131297265;
    public static final int dialog_red_bag_price3_tips = 2131297266;
    public static final int dialog_red_bag_price3_title = 2131297267;
    public static final int dialog_red_bag_rain_grab = 2131297268;
    public static final int dialog_red_bag_rain_result_award1_bg = 2131297269;
    public static final int dialog_red_bag_rain_result_award1_icon = 2131297270;
    public static final int dialog_red_bag_rain_result_award1_title = 2131297271;
    public static final int dialog_red_bag_rain_result_award2_bg = 2131297272;
    public static final int dialog_red_bag_rain_result_award2_icon = 2131297273;
    public static final int dialog_red_bag_rain_result_award2_layout = 2131297274;
    public static final int dialog_red_bag_rain_result_award2_title = 2131297275;
    public static final int dialog_red_bag_rain_result_btn = 2131297276;
    public static final int dialog_red_bag_rain_result_tips = 2131297277;
    public static final int dialog_red_bag_rain_result_title = 2131297278;
    public static final int dialog_red_bag_rain_tips = 2131297279;
    public static final int dialog_red_bag_rain_title = 2131297280;
    public static final int dialog_red_bag_result_icon = 2131297281;
    public static final int dialog_red_bag_result_title = 2131297282;
    public static final int dialog_red_bag_send = 2131297283;
    public static final int dialog_red_bag_task = 2131297284;
    public static final int dialog_red_bag_task1 = 2131297285;
    public static final int dialog_red_bag_task2 = 2131297286;
    public static final int dialog_red_bag_task3 = 2131297287;
    public static final int dialog_red_bag_tips = 2131297288;
    public static final int dialog_red_bag_viewpager = 2131297289;
    public static final int dialog_register_reword_btn = 2131297290;
    public static final int dialog_room_audio_bg_list = 2131297291;
    public static final int dialog_room_box_award_content = 2131297292;
    public static final int dialog_room_box_award_get_btn = 2131297293;
    public static final int dialog_room_box_award_icon = 2131297294;
    public static final int dialog_room_box_award_tips = 2131297295;
    public static final int dialog_room_box_award_title = 2131297296;
    public static final int dialog_room_pk_start_left_appface = 2131297297;
    public static final int dialog_room_pk_start_left_nickname = 2131297298;
    public static final int dialog_room_pk_start_right_appface = 2131297299;
    public static final int dialog_room_pk_start_right_nickname = 2131297300;
    public static final int dialog_room_pk_start_timer = 2131297301;
    public static final int dialog_room_pk_tab1 = 2131297302;
    public static final int dialog_room_pk_tab1_line = 2131297303;
    public static final int dialog_room_pk_tab1_text = 2131297304;
    public static final int dialog_room_pk_tab2 = 2131297305;
    public static final int dialog_room_pk_tab2_line = 2131297306;
    public static final int dialog_room_pk_tab2_text = 2131297307;
    public static final int dialog_room_pk_webview1 = 2131297308;
    public static final int dialog_room_pk_webview2 = 2131297309;
    public static final int dialog_save_picture_btn = 2131297310;
    public static final int dialog_save_picture_cancel = 2131297311;
    public static final int dialog_save_picture_lineone = 2131297312;
    public static final int dialog_save_picture_linetwo = 2131297313;
    public static final int dialog_save_picture_view = 2131297314;
    public static final int dialog_seat_manage_apply;
    public static final int dialog_seat_manage_apply_type;
    public static final int dialog_seat_manage_apply_type_layout;
    public static final int dialog_seat_manage_empty;
    public static final int dialog_seat_manage_manager;
    public static final int dialog_seat_manage_recyclerview;
    /**
     * In ASCII the underscore (95) sorts before lowercase letters, so the dialog_sign_in_* names
     * come before the dialog_signin_* names. The two families keep separate ids, e.g.
     * dialog_sign_in_reword_btn is 2131297321 and dialog_signin_btn is 2131297326.
     */
    public static final int dialog_sign_in_reword_btn = 2131297321;
    public static final int dialog_sign_in_reword_content = 2131297322;
    public static final int dialog_sign_in_reword_glare = 2131297323;
    public static final int dialog_sign_in_reword_icon = 2131297324;
    public static final int dialog_sign_in_reword_title = 2131297325;
    public static final int dialog_signin_btn = 2131297326;
    public static final int dialog_signin_day = 2131297327;
    /**
     * Each seven-item family has a fixed offset from its index N: dayN = 2131297327 + N, gold_numN
     * = 2131297334 + N, iconN = 2131297341 + N, layoutN = 2131297348 + N. For example, day3 is
     * 2131297330 and icon3 is 2131297344. This arithmetic holds only while the names stay
     * contiguous in sort order.
     */
    public static final int dialog_signin_item_day1 = 2131297328;
    public static final int dialog_signin_item_day2 = 2131297329;
    public static final int dialog_signin_item_day3 = 2131297330;
    public static final int dialog_signin_item_day4 = 2131297331;
    public static final int dialog_signin_item_day5 = 2131297332;
    public static final int dialog_signin_item_day6 = 2131297333;
    public static final int dialog_signin_item_day7 = 2131297334;
    public static final int dialog_signin_item_gold_num1 = 2131297335;
    public static final int dialog_signin_item_gold_num2 = 2131297336;
    public static final int dialog_signin_item_gold_num3 = 2131297337;
    public static final int dialog_signin_item_gold_num4 = 2131297338;
    public static final int dialog_signin_item_gold_num5 = 2131297339;
    public static final int dialog_signin_item_gold_num6 = 2131297340;
    public static final int dialog_signin_item_gold_num7 = 2131297341;
    public static final int dialog_signin_item_icon1 = 2131297342;
    public static final int dialog_signin_item_icon2 = 2131297343;
    public static final int dialog_signin_item_icon3 = 2131297344;
    public static final int dialog_signin_item_icon4 = 2131297345;
    public static final int dialog_signin_item_icon5 = 2131297346;
    public static final int dialog_signin_item_icon6 = 2131297347;
    public static final int dialog_signin_item_icon7 = 2131297348;
    public static final int dialog_signin_item_layout1 = 2131297349;
    public static final int dialog_signin_item_layout2 = 2131297350;
    public static final int dialog_signin_item_layout3 = 2131297351;
    public static final int dialog_signin_item_layout4 = 2131297352;
    public static final int dialog_signin_item_layout5 = 2131297353;
    public static final int dialog_signin_item_layout6 = 2131297354;
    public static final int dialog_signin_item_layout7 = 2131297355;
    public static final int dialog_signin_layout = 2131297356;
    public static final int dialog_standard_btn_ok = 2131297357;
    public static final int dialog_standard_iv_close = 2131297358;
    public static final int dialog_standard_iv_title = 2131297359;
    public static final int dialog_standard_layout_customize = 2131297360;
    public static final int dialog_standard_tips_content_four_checkout = 2131297361;
    public static final int dialog_standard_tips_content_four_content = 2131297362;
    public static final int dialog_standard_tips_content_four_title = 2131297363;
    public static final int dialog_standard_tips_content_one_content = 2131297364;
    public static final int dialog_standard_tips_content_one_title = 2131297365;
    public static final int dialog_standard_tips_content_three_get = 2131297366;
    public static final int dialog_standard_tips_content_three_input = 2131297367;
    public static final int dialog_standard_tips_content_three_title = 2131297368;
    public static final int dialog_standard_tips_content_two_checkout = 2131297369;
    public static final int dialog_standard_tips_content_two_title = 2131297370;
    public static final int dialog_standard_tv_tips = 2131297371;
    public static final int dialog_sweet_circle_item_options_delete = 2131297372;
    public static final int dialog_sweet_circle_item_options_noun = 2131297373;
    public static final int dialog_sweet_circle_item_options_report = 2131297374;
    public static final int dialog_sweet_circle_recommend_content = 2131297375;
    public static final int dialog_sweet_circle_report_ok_btn = 2131297376;
    public static final int dialog_sweet_circle_report_recyclerview = 2131297377;
    public static final int dialog_task_reward_open = 2131297378;
    public static final int dialog_task_reward_open_layout = 2131297379;
    public static final int dialog_task_reward_open_reward = 2131297380;
    public static final int dialog_task_reward_open_reward_line = 2131297381;
    public static final int dialog_task_reward_open_reward_ok = 2131297382;
    public static final int dialog_task_reward_open_reward_receive = 2131297383;
    public static final int dialog_task_reward_open_reward_tips = 2131297384;
    public static final int dialog_task_reward_open_reward_unit = 2131297385;
    public static final int dialog_task_reward_open_titles = 2131297386;
    public static final int dialog_task_reward_redbag_layout = 2131297387;
    public static final int dialog_task_reward_tips = 2131297388;
    public static final int dialog_tips_content_content = 2131297389;
    public static final int dialog_tips_content_title = 2131297390;
    /**
     * Values jump here from 2131297390 to 2131297393. No field in this class holds 2131297391 or
     * 2131297392, so code must not step from one id to the next by adding 1 or assume every number
     * in the range maps to a name.
     */
    public static final int dialog_top_img = 2131297393;
    public static final int dialog_top_title = 2131297394;
    public static final int dialog_universal_any = 2131297395;
    public static final int dialog_universal_confirm = 2131297396;
    public static final int dialog_universal_edit = 2131297397;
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
    public static final int dialog_user_webview = 2131297409;
    public static final int dialog_user_yes = 2131297410;
    public static final int dialog_video_show_options_report_btn = 2131297411;
    public static final int dialog_video_show_options_share_btn = 2131297412;
    public static final int dialog_video_show_tips1 = 2131297413;
    public static final int dialog_video_show_tips2 = 2131297414;
    public static final int dialog_voice_multi_gift_all_voice;
    public static final int dialog_voice_multi_gift_people_list;
    public static final int dialog_voice_multi_gift_title = 2131297417;
    public static final int dialog_voice_room_apply_list;
    public static final int dialog_voice_room_apply_list_btn;
    public static final int dialog_voice_room_apply_list_empty;
    public static final int dialog_voice_room_apply_list_title;
    public static final int dialog_voice_room_dressup_bg = 2131297422;
    public static final int dialog_voice_room_dressup_has;
    public static final int dialog_voice_room_dressup_ok;
    public static final int dialog_voice_room_dressup_ok_layout = 2131297425;
    public static final int dialog_voice_room_dressup_recyclerview;
    public static final int dialog_voice_room_dressup_store;
    public static final int dialog_voice_room_info_apply;
    public static final int dialog_voice_room_info_btn_layout;
    public static final int dialog_voice_room_info_collect;
    public static final int dialog_voice_room_info_content;
    public static final int dialog_voice_room_info_cover;
    public static final int dialog_voice_room_info_id;
    public static final int dialog_voice_room_info_manager_list;
    public static final int dialog_voice_room_info_name;
    public static final int dialog_voice_room_info_notice;
    public static final int dialog_voice_room_noble;
    public static final int dialog_voice_room_noble_recyclerview;
    public static final int dialog_voice_room_noble_zuoxi;
    public static final int dialog_voice_room_normal;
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
     * Another jump: 2131297471 is followed by 2131297474, so 2131297472 and 2131297473 belong to
     * no name here.
     */
    public static final int disableHome = 2131297474;
    /**
     * The values skip from 2131297474 to 2131297478. A reverse lookup from number to name must
     * allow for values that match no field.
     */
    public static final int discrete_ticks = 2131297478;
    public static final int discrete_ticks_texts = 2131297479;
    public static final int discrete_ticks_texts_ends = 2131297480;
    public static final int disjoint = 2131297481;
    public static final int diver_left = 2131297482;
    public static final int diver_right = 2131297483;
    public static final int divider = 2131297484;
    public static final int downloadProgressBackground = 2131297485;
    public static final int downloadProgressForeground = 2131297486;
    public static final int downloadProgressText = 2131297487;
    public static final int download_info_progress = 2131297488;
    /**
     * The drag* names run in ASCII order, not by direction (Anticlockwise, Clockwise, Down, End,
     * Left, Right, Start, Up), so their values 2131297489 to 2131297496 carry no meaning of
     * direction or pairing.
     */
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
    /**
     * easeIn, easeInOut and easeOut are plain distinct ids (2131297500 to 2131297502). Nothing in
     * these values encodes how the curves relate to each other.
     */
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
}
