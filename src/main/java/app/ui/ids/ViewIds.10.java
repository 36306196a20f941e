package app.ui.ids;

// View id constants. Fields without an initializer get their values in the static block.
public final class ViewIds {
    /**
     * Fields declared without an initializer are blank finals. Each must be assigned exactly once
     * in the static block below, or the class will not compile. They are not constant variables,
     * so callers read them at run time. The first such read triggers class initialization, and
     * none of them can serve as a case label in a switch statement.
     */
    public static final int activity_voice_create_create;
    public static final int activity_voice_create_img;
    public static final int activity_voice_create_name;
    public static final int activity_voice_create_private_choice;
    public static final int activity_voice_create_private_content;
    public static final int activity_voice_create_private_title;
    public static final int activity_voice_create_public_choice;
    public static final int activity_voice_create_public_content;
    public static final int activity_voice_create_public_title;
    public static final int chat_effect_enter_room_car;
    public static final int chat_effect_enter_room_level;
    public static final int chat_effect_enter_room_noble;
    public static final int chat_effect_enter_room_normal;
    public static final int chat_effect_float_screen;
    public static final int close_btn;
    public static final int dialog_gift_container;
    public static final int dialog_gift_container_ext;
    public static final int dialog_gift_gold_num;
    public static final int dialog_gift_num;
    public static final int dialog_gift_num_title;
    public static final int dialog_gift_point;
    public static final int dialog_gift_silver_num;
    public static final int dialog_gift_viewpager;
    public static final int dialog_seat_manage_apply;
    public static final int dialog_seat_manage_apply_type;
    public static final int dialog_seat_manage_apply_type_layout;
    public static final int dialog_seat_manage_empty;
    public static final int dialog_seat_manage_manager;
    public static final int dialog_seat_manage_recyclerview;
    public static final int dialog_voice_multi_gift_all_voice;
    public static final int dialog_voice_multi_gift_people_list;
    public static final int dialog_voice_room_apply_list;
    public static final int dialog_voice_room_apply_list_btn;
    public static final int dialog_voice_room_apply_list_empty;
    public static final int dialog_voice_room_apply_list_title;
    public static final int dialog_voice_room_dressup_has;
    public static final int dialog_voice_room_dressup_ok;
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
    public static final int end_back;
    public static final int end_cover;
    public static final int end_follow_num;
    public static final int end_time_num;
    public static final int end_title;
    public static final int end_view_num;
    public static final int event_banner_iv;
    public static final int event_banner_layout;
    public static final int event_banner_other_iv;
    public static final int event_banner_other_layout;
    public static final int event_banner_other_tv;
    public static final int exit_btn;
    public static final int float_btn;
    public static final int float_screen_appface;
    public static final int float_screen_icon;
    public static final int float_screen_layout;
    public static final int float_screen_parent;
    public static final int float_screen_text;
    public static final int float_view_close;
    public static final int float_view_cover;
    public static final int follow_btn;
    public static final int item_appface;
    public static final int item_dressup_bg_icon;
    public static final int item_dressup_bg_select;
    public static final int item_head_effect;
    public static final int item_honor_layout;
    public static final int item_icon;
    public static final int item_layout;
    public static final int item_level;
    public static final int item_mult_gift_voice_user_appface;
    public static final int item_mult_gift_voice_user_auth;
    public static final int item_nickname;
    public static final int item_rank;
    public static final int item_rank_icon;
    public static final int item_seat_tag;
    public static final int item_select;
    public static final int item_title;
    public static final int item_value;
    public static final int item_voice_noble_age;
    public static final int item_voice_noble_appface;
    public static final int item_voice_noble_level;
    public static final int item_voice_noble_nickname;
    public static final int item_voice_noble_noble;
    public static final int item_voice_noble_tag;
    public static final int item_voice_seat_apply_age;
    public static final int item_voice_seat_apply_agree;
    public static final int item_voice_seat_apply_appface;
    public static final int item_voice_seat_apply_ignore;
    public static final int item_voice_seat_apply_level;
    public static final int item_voice_seat_apply_nickname;
    public static final int item_voice_seat_manager_age;
    public static final int item_voice_seat_manager_appface;
    public static final int item_voice_seat_manager_bao;
    public static final int item_voice_seat_manager_host;
    public static final int item_voice_seat_manager_level;
    public static final int item_voice_seat_manager_mute;
    public static final int item_voice_seat_manager_nickname;
    public static final int item_voice_seat_manager_seat;
    public static final int live_edit_notice;
    public static final int live_edit_notice_bt;
    public static final int live_edit_notice_num;
    public static final int live_voice_room_banner;
    public static final int live_voice_room_content_top_layout;
    public static final int manage_item_appface;
    public static final int voice_room_btm_chat;
    public static final int voice_room_btm_chat_tips;
    public static final int voice_room_btm_gift;
    public static final int voice_room_btm_menu;
    public static final int voice_room_btm_seat_mic;
    public static final int voice_room_btm_seat_up;
    public static final int voice_room_charm_layout;
    public static final int voice_room_charm_num;
    public static final int voice_room_collect_btn;
    public static final int voice_room_collect_num;
    public static final int voice_room_exit_btn;
    public static final int voice_room_family_up_marquee_view;
    /**
     * This field and the others with a literal initializer are compile-time constants. Other
     * classes copy the value in when they are compiled, so changing it here leaves callers
     * compiled earlier holding the old number until they are rebuilt. The value 2131300373 fills
     * the slot between voice_room_family_up_marquee_view (2131300372) and
     * voice_room_input_edittext (2131300374), keeping the values ascending in name order.
     */
    public static final int voice_room_input_btm = 2131300373;
    public static final int voice_room_input_edittext;
    public static final int voice_room_input_layout;
    public static final int voice_room_input_send_btn;
    public static final int voice_room_input_top;
    public static final int voice_room_main_bg;
    public static final int voice_room_main_live;
    public static final int voice_room_main_viewpager;
    public static final int voice_room_noble_btn;
    public static final int voice_room_notice;
    public static final int voice_room_notice_bottom_layout;
    public static final int voice_room_notice_bubble;
    public static final int voice_room_notice_cancel;
    public static final int voice_room_notice_edit;
    public static final int voice_room_notice_update;
    public static final int voice_room_people_size;
    /**
     * The eight seat ids are consecutive, so seat n equals voice_room_seat1 plus n - 1. For
     * example, voice_room_seat5 is 2131300389 + 4 = 2131300393.
     */
    public static final int voice_room_seat1;
    public static final int voice_room_seat2;
    public static final int voice_room_seat3;
    public static final int voice_room_seat4;
    public static final int voice_room_seat5;
    public static final int voice_room_seat6;
    public static final int voice_room_seat7;
    public static final int voice_room_seat8;
    public static final int voice_room_seat_appface;
    public static final int voice_room_seat_apply;
    public static final int voice_room_seat_ban_layout;
    public static final int voice_room_seat_head_effect;
    public static final int voice_room_seat_host;
    public static final int voice_room_seat_host_icon;
    public static final int voice_room_seat_manage;
    public static final int voice_room_seat_mic_status;
    public static final int voice_room_seat_score_icon;
    public static final int voice_room_seat_score_layout;
    public static final int voice_room_seat_score_num;
    public static final int voice_room_seat_seat;
    /**
     * The literal 2131300409 sits between voice_room_seat_seat (2131300408) and
     * voice_room_seat_title (2131300410), so the values stay strictly ascending across both kinds
     * of field.
     */
    public static final int voice_room_seat_seat_layout = 2131300409;
    public static final int voice_room_seat_title;
    public static final int voice_room_seat_wave;
    public static final int voice_room_title;
    /**
     * The value 2131300413 falls between voice_room_title (2131300412) and voice_room_user_layout
     * (2131300414).
     */
    public static final int voice_room_title_layout = 2131300413;
    public static final int voice_room_user_layout;
    public static final int voice_single_gift_age;
    public static final int voice_single_gift_appface;
    public static final int voice_single_gift_at;
    public static final int voice_single_gift_attention;
    public static final int voice_single_gift_attention_icon;
    public static final int voice_single_gift_attention_text;
    public static final int voice_single_gift_bg;
    public static final int voice_single_gift_chat;
    public static final int voice_single_gift_family_appface;
    public static final int voice_single_gift_family_layout;
    public static final int voice_single_gift_family_nickname;
    public static final int voice_single_gift_family_prestige;
    /**
     * The value 2131300427 fills the step between voice_single_gift_family_prestige (2131300426)
     * and voice_single_gift_family_type (2131300428). The view_num_icon field below likewise takes
     * 2131300430, between 2131300429 and 2131300431.
     */
    public static final int voice_single_gift_family_prestige_icon = 2131300427;
    public static final int voice_single_gift_family_type;
    public static final int voice_single_gift_family_view_num;
    public static final int voice_single_gift_family_view_num_icon = 2131300430;
    public static final int voice_single_gift_honor;
    public static final int voice_single_gift_honor_layout;
    public static final int voice_single_gift_info;
    public static final int voice_single_gift_more;
    public static final int voice_single_gift_nickname;
    public static final int voice_single_gift_noble_medal;
    /**
     * From here to the end every field carries its own literal. The values run without gaps from
     * 2131300437 to 2131300480, one per line, 44 in all.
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
     * Names sort as text, so items 10 to 12 come right after item1: wheel_surf_item10 is
     * 2131300449, while wheel_surf_item2 is 2131300452. The numeric suffix is therefore not an
     * offset from wheel_surf_item1.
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

    static {
        // Each assignment only stores a literal and reads no other field, so these lines may be
        // reordered freely. What must hold is that every blank final above gets exactly one
        // assignment, and that no field with an initializer is assigned again, which Java rejects.
        // No value repeats across either group; a repeat would make two names compare equal, so a
        // check on the id could not tell those views apart.
        activity_voice_create_create = 2131296575;
        activity_voice_create_img = 2131296576;
        activity_voice_create_name = 2131296577;
        activity_voice_create_private_choice = 2131296578;
        activity_voice_create_private_content = 2131296579;
        // The sequence skips 2131296580 here, so the ids are ascending but not contiguous.
        // Iterating over a numeric range would hit values that no name here holds.
        activity_voice_create_private_title = 2131296581;
        activity_voice_create_public_choice = 2131296582;
        activity_voice_create_public_content = 2131296583;
        activity_voice_create_public_title = 2131296584;
        chat_effect_enter_room_car = 2131296815;
        chat_effect_enter_room_level = 2131296816;
        chat_effect_enter_room_noble = 2131296817;
        chat_effect_enter_room_normal = 2131296818;
        chat_effect_float_screen = 2131296819;
        close_btn = 2131296868;
        dialog_gift_container = 2131297039;
        dialog_gift_container_ext = 2131297040;
        dialog_gift_gold_num = 2131297041;
        dialog_gift_num = 2131297048;
        dialog_gift_num_title = 2131297049;
        dialog_gift_point = 2131297051;
        dialog_gift_silver_num = 2131297053;
        dialog_gift_viewpager = 2131297059;
        dialog_seat_manage_apply = 2131297315;
        dialog_seat_manage_apply_type = 2131297316;
        dialog_seat_manage_apply_type_layout = 2131297317;
        dialog_seat_manage_empty = 2131297318;
        dialog_seat_manage_manager = 2131297319;
        dialog_seat_manage_recyclerview = 2131297320;
        dialog_voice_multi_gift_all_voice = 2131297415;
        dialog_voice_multi_gift_people_list = 2131297416;
        dialog_voice_room_apply_list = 2131297418;
        dialog_voice_room_apply_list_btn = 2131297419;
        dialog_voice_room_apply_list_empty = 2131297420;
        dialog_voice_room_apply_list_title = 2131297421;
        dialog_voice_room_dressup_has = 2131297423;
        dialog_voice_room_dressup_ok = 2131297424;
        dialog_voice_room_dressup_recyclerview = 2131297426;
        dialog_voice_room_dressup_store = 2131297427;
        dialog_voice_room_info_apply = 2131297428;
        dialog_voice_room_info_btn_layout = 2131297429;
        dialog_voice_room_info_collect = 2131297430;
        dialog_voice_room_info_content = 2131297431;
        dialog_voice_room_info_cover = 2131297432;
        dialog_voice_room_info_id = 2131297433;
        dialog_voice_room_info_manager_list = 2131297434;
        dialog_voice_room_info_name = 2131297435;
        dialog_voice_room_info_notice = 2131297436;
        dialog_voice_room_noble = 2131297437;
        dialog_voice_room_noble_recyclerview = 2131297438;
        dialog_voice_room_noble_zuoxi = 2131297439;
        dialog_voice_room_normal = 2131297440;
        end_back = 2131297556;
        end_cover = 2131297557;
        end_follow_num = 2131297558;
        end_time_num = 2131297562;
        end_title = 2131297563;
        end_view_num = 2131297564;
        event_banner_iv = 2131297567;
        event_banner_layout = 2131297568;
        event_banner_other_iv = 2131297569;
        event_banner_other_layout = 2131297570;
        event_banner_other_tv = 2131297571;
        exit_btn = 2131297573;
        float_btn = 2131297888;
        float_screen_appface = 2131297889;
        float_screen_icon = 2131297890;
        float_screen_layout = 2131297891;
        float_screen_parent = 2131297892;
        float_screen_text = 2131297893;
        float_view_close = 2131297894;
        float_view_cover = 2131297895;
        follow_btn = 2131297907;
        item_appface = 2131298314;
        item_dressup_bg_icon = 2131298343;
        item_dressup_bg_select = 2131298344;
        item_head_effect = 2131298446;
        item_honor_layout = 2131298451;
        item_icon = 2131298453;
        item_layout = 2131298456;
        item_level = 2131298457;
        item_mult_gift_voice_user_appface = 2131298484;
        item_mult_gift_voice_user_auth = 2131298485;
        item_nickname = 2131298490;
        item_rank = 2131298519;
        item_rank_icon = 2131298520;
        item_seat_tag = 2131298529;
        item_select = 2131298530;
        item_title = 2131298535;
        item_value = 2131298544;
        item_voice_noble_age = 2131298554;
        item_voice_noble_appface = 2131298555;
        item_voice_noble_level = 2131298556;
        item_voice_noble_nickname = 2131298557;
        item_voice_noble_noble = 2131298558;
        item_voice_noble_tag = 2131298559;
        item_voice_seat_apply_age = 2131298560;
        item_voice_seat_apply_agree = 2131298561;
        item_voice_seat_apply_appface = 2131298562;
        item_voice_seat_apply_ignore = 2131298563;
        item_voice_seat_apply_level = 2131298564;
        item_voice_seat_apply_nickname = 2131298565;
        item_voice_seat_manager_age = 2131298567;
        item_voice_seat_manager_appface = 2131298568;
        item_voice_seat_manager_bao = 2131298569;
        item_voice_seat_manager_host = 2131298570;
        item_voice_seat_manager_level = 2131298571;
        item_voice_seat_manager_mute = 2131298572;
        item_voice_seat_manager_nickname = 2131298573;
        item_voice_seat_manager_seat = 2131298575;
        live_edit_notice = 2131298668;
        live_edit_notice_bt = 2131298669;
        live_edit_notice_num = 2131298670;
        live_voice_room_banner = 2131298789;
        live_voice_room_content_top_layout = 2131298790;
        live_voice_room_layer_chat = 2131298791;
        live_voice_room_view_stub_gift = 2131298792;
        manage_item_appface = 2131298816;
        manage_item_host_icon = 2131298817;
        manage_item_level = 2131298818;
        manage_item_nameplate = 2131298819;
        manage_item_nameplate_img = 2131298820;
        manage_item_nameplate_t = 2131298821;
        manage_item_nickname = 2131298822;
        manage_item_option = 2131298823;
        manage_item_sex = 2131298824;
        manager_item_appface = 2131298826;
        manager_item_nickname = 2131298827;
        manager_item_tag = 2131298828;
        menu_item_icon = 2131298857;
        menu_item_title = 2131298858;
        parent = 2131299235;
        parent_layout = 2131299238;
        rank_list = 2131299406;
        rank_my_appface = 2131299407;
        rank_my_layout = 2131299408;
        rank_my_rank = 2131299409;
        rank_my_value = 2131299410;
        room_manage_list = 2131299576;
        room_more_list = 2131299604;
        room_msg_item_manager_tag = 2131299605;
        room_msg_item_text = 2131299606;
        room_setting_list = 2131299685;
        room_setting_title = 2131299686;
        room_user_layout = 2131299700;
        room_user_num = 2131299702;
        room_user_num_layout = 2131299703;
        room_user_photo = 2131299704;
        room_user_score = 2131299705;
        smart_refresh_layout = 2131299852;
        smooth_input_layout = 2131299853;
        span_tag_mystery = 2131299875;
        span_tag_nickname = 2131299876;
        span_tag_uid = 2131299877;
        status_bar_diver = 2131299907;
        title_end_layout = 2131300059;
        top_title_layout = 2131300107;
        user_head_img = 2131300210;
        vertical_view_pager_voice_room = 2131300243;
        view_placeholder = 2131300305;
        view_stub_im_effect_layout = 2131300320;
        view_stub_im_end_layout = 2131300321;
        view_stub_voice_room_create = 2131300322;
        voice_big_gift_panel = 2131300346;
        voice_big_red_bag_view_panel = 2131300347;
        voice_create_back = 2131300348;
        voice_create_title = 2131300349;
        voice_create_title_text = 2131300350;
        // The five gift layout ids run consecutively from 2131300351 to 2131300355, so layout n
        // equals voice_gift_layout1 plus n - 1.
        voice_gift_layout1 = 2131300351;
        voice_gift_layout2 = 2131300352;
        voice_gift_layout3 = 2131300353;
        voice_gift_layout4 = 2131300354;
        voice_gift_layout5 = 2131300355;
        voice_gift_win_layout = 2131300356;
        voice_notice_back = 2131300357;
        voice_notice_title = 2131300358;
        voice_notice_title_text = 2131300359;
        voice_room_appface = 2131300360;
        voice_room_btm_chat = 2131300361;
        voice_room_btm_chat_tips = 2131300362;
        voice_room_btm_gift = 2131300363;
        voice_room_btm_menu = 2131300364;
        voice_room_btm_seat_mic = 2131300365;
        voice_room_btm_seat_up = 2131300366;
        voice_room_charm_layout = 2131300367;
        voice_room_charm_num = 2131300368;
        voice_room_collect_btn = 2131300369;
        voice_room_collect_num = 2131300370;
        voice_room_exit_btn = 2131300371;
        voice_room_family_up_marquee_view = 2131300372;
        voice_room_input_edittext = 2131300374;
        voice_room_input_layout = 2131300375;
        voice_room_input_send_btn = 2131300376;
        voice_room_input_top = 2131300377;
        voice_room_main_bg = 2131300378;
        voice_room_main_live = 2131300379;
        voice_room_main_viewpager = 2131300380;
        voice_room_noble_btn = 2131300381;
        voice_room_notice = 2131300382;
        voice_room_notice_bottom_layout = 2131300383;
        voice_room_notice_bubble = 2131300384;
        voice_room_notice_cancel = 2131300385;
        voice_room_notice_edit = 2131300386;
        voice_room_notice_update = 2131300387;
        voice_room_people_size = 2131300388;
        voice_room_seat1 = 2131300389;
        voice_room_seat2 = 2131300390;
        voice_room_seat3 = 2131300391;
        voice_room_seat4 = 2131300392;
        voice_room_seat5 = 2131300393;
        voice_room_seat6 = 2131300394;
        voice_room_seat7 = 2131300395;
        voice_room_seat8 = 2131300396;
        voice_room_seat_appface = 2131300397;
        voice_room_seat_apply = 2131300398;
        voice_room_seat_ban_layout = 2131300399;
        voice_room_seat_head_effect = 2131300400;
        voice_room_seat_host = 2131300401;
        voice_room_seat_host_icon = 2131300402;
        voice_room_seat_manage = 2131300403;
        voice_room_seat_mic_status = 2131300404;
        voice_room_seat_score_icon = 2131300405;
        voice_room_seat_score_layout = 2131300406;
        voice_room_seat_score_num = 2131300407;
        voice_room_seat_seat = 2131300408;
        voice_room_seat_title = 2131300410;
        voice_room_seat_wave = 2131300411;
        voice_room_title = 2131300412;
        voice_room_user_layout = 2131300414;
        voice_single_gift_age = 2131300415;
        voice_single_gift_appface = 2131300416;
        voice_single_gift_at = 2131300417;
        voice_single_gift_attention = 2131300418;
        voice_single_gift_attention_icon = 2131300419;
        voice_single_gift_attention_text = 2131300420;
        voice_single_gift_bg = 2131300421;
        voice_single_gift_chat = 2131300422;
        voice_single_gift_family_appface = 2131300423;
        voice_single_gift_family_layout = 2131300424;
        voice_single_gift_family_nickname = 2131300425;
        voice_single_gift_family_prestige = 2131300426;
        voice_single_gift_family_type = 2131300428;
        voice_single_gift_family_view_num = 2131300429;
        voice_single_gift_honor = 2131300431;
        voice_single_gift_honor_layout = 2131300432;
        voice_single_gift_info = 2131300433;
        voice_single_gift_more = 2131300434;
        voice_single_gift_nickname = 2131300435;
        voice_single_gift_noble_medal = 2131300436;
    }
}
