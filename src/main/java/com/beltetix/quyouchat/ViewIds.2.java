package com.beltetix.quyouchat;

/**
 * Holds only public static final int fields, one per name, and no methods. Being final, the class
 * cannot be subclassed. It declares no constructor, so Java still gives it an implicit public
 * no-argument constructor, but an instance adds nothing because every member is static. Code
 * refers to an entry by its field name, so renaming a field breaks every reader that uses the old
 * name.
 */
public final class ViewIds {
    /**
     * A field declared without an initializer, like this one, is a blank final and not a constant
     * expression. Readers load its value from the field at run time instead of having a number
     * copied into their own class files. Such a field cannot be a case label in a switch
     * statement, so a reader that branches on it has to use if/else comparisons. These fields sit
     * in the same name order as the valued ones, so position in the list says nothing about
     * whether a field has a literal.
     */
    public static final int beauty_meizhuang;
    public static final int beauty_progress_title;
    public static final int beauty_recyclerview;
    public static final int beauty_reset_iv;
    public static final int beauty_reset_tv;
    public static final int beauty_seek_bar_layout;
    public static final int beauty_seekbar;
    public static final int beauty_seekbar_parent;
    public static final int beauty_seekbar_tv;
    public static final int beauty_select_line;
    public static final int begin_list;
    /**
     * A field with a literal initializer is a compile-time constant. The Java compiler copies the
     * literal into every class that reads it. If this number changes and a reader is not
     * recompiled, that reader keeps using the old number. The same rule lets this field serve as a
     * switch case label.
     */
    public static final int beginning = 2131296754;
    public static final int beginremind_set;
    public static final int big_gift_panel;
    public static final int bind_btn;
    public static final int bind_phone;
    public static final int bind_pwd;
    public static final int bind_show_pwd;
    public static final int bind_verification_code;
    public static final int bind_verification_code_tips;
    public static final int bind_verification_code_tips_time;
    /**
     * Across this class, every literal is distinct and the literals rise in declaration order. For
     * example, beginning is 2131296754, blocking is 2131296765 and blueSeekBar is 2131296766.
     * Because no two fields share a number, an int equality test against one of them matches only
     * that name. A new literal that repeats an existing one would make two names indistinguishable
     * in such a test.
     */
    public static final int blocking = 2131296765;
    public static final int blueSeekBar = 2131296766;
    public static final int blueToolTip = 2131296767;
    public static final int bold = 2131296768;
    public static final int bold_italic = 2131296769;
    public static final int bottom = 2131296770;
    public static final int bottomLine = 2131296771;
    /**
     * The gap from 2131296772 here to 2131296774 on bottom_progressbar is not filled by any
     * literal in this class. The unvalued bottom_line sits between the two in declaration order,
     * but no number is written for it.
     */
    public static final int bottom_gallery = 2131296772;
    public static final int bottom_line;
    public static final int bottom_progressbar = 2131296774;
    public static final int bt_photo_cancle;
    public static final int bt_photo_ok;
    /**
     * btnCancel (2131296781) and btn_cancel (2131296786) are separate fields with different
     * values. Only the spelling style of the names differs. The same holds for btnOk, btnSubmit
     * and btn_commit, so one name cannot stand in for another with a similar meaning.
     */
    public static final int btnCancel = 2131296781;
    public static final int btnCheck = 2131296782;
    public static final int btnOk = 2131296783;
    public static final int btnSubmit = 2131296784;
    public static final int btn_beauty = 2131296785;
    public static final int btn_cancel = 2131296786;
    public static final int btn_commit = 2131296787;
    public static final int btn_text;
    public static final int buttonPanel = 2131296789;
    public static final int buttonSend;
    public static final int buttonSendMessage;
    public static final int cameraPreviewView = 2131296793;
    public static final int cameraView = 2131296794;
    public static final int cancel_action = 2131296795;
    public static final int cancel_bg = 2131296796;
    public static final int cancel_btn;
    public static final int cancel_imageview = 2131296799;
    public static final int capture_layout = 2131296800;
    public static final int cardtime;
    public static final int cb_original = 2131296803;
    public static final int center = 2131296804;
    public static final int centerCrop = 2131296805;
    public static final int centerInside = 2131296806;
    public static final int center_horizontal = 2131296807;
    public static final int center_vertical = 2131296808;
    public static final int chat_bg_net_item_cover;
    public static final int chat_bg_net_item_img;
    public static final int chat_bg_net_item_select;
    public static final int chat_btn;
    public static final int chat_first_charge;
    public static final int chat_message_cancel;
    public static final int chat_message_checkbox;
    public static final int chat_message_remove;
    public static final int chat_set_bg_all;
    public static final int chat_set_bg_from_local;
    public static final int chat_set_bg_from_net;
    public static final int chat_settings_black;
    public static final int chat_settings_black_dynamic;
    public static final int chat_settings_clear_record;
    public static final int chat_settings_disturb;
    public static final int chat_settings_dressup;
    public static final int chat_settings_follow;
    public static final int chat_settings_notification;
    public static final int chat_settings_recharge_rule;
    public static final int chat_settings_remarkname;
    public static final int chat_settings_report;
    public static final int chat_settings_up;
    public static final int chat_settings_userinfo_age;
    public static final int chat_settings_userinfo_layout;
    public static final int chat_settings_userinfo_level;
    public static final int chat_settings_userinfo_nickname;
    public static final int chat_settings_userinfo_nickname2;
    public static final int chat_settings_userinfo_nickname2_layout;
    public static final int chat_settings_userinfo_photo;
    public static final int chat_settings_userinfo_position;
    public static final int chat_settings_userinfo_time;
    public static final int chatting_huati_close;
    public static final int chatting_huati_content;
    public static final int check = 2131296849;
    public static final int checkbox = 2131296850;
    public static final int checked = 2131296851;
    public static final int choice_img;
    public static final int choose = 2131296858;
    public static final int chronometer = 2131296859;
    public static final int circle = 2131296860;
    public static final int click_container;
    public static final int clip_horizontal = 2131296864;
    public static final int clip_title;
    public static final int clip_vertical = 2131296866;
    public static final int close_btn;
    /**
     * The name is used exactly as written. The value is 2131296870 and fits the same rising
     * sequence as its neighbours colorView (2131296872) and collapseActionView (2131296871).
     */
    public static final int codHex = 2131296870;
    public static final int collapseActionView = 2131296871;
    public static final int colorView = 2131296872;
    public static final int color_panel_more = 2131296873;
    public static final int color_panel_view = 2131296874;
    public static final int column = 2131296875;
    public static final int column_reverse = 2131296876;
    public static final int compatible = 2131296877;
    public static final int container = 2131296880;
    public static final int container_bottom_remove_message_and_cancel;
    public static final int content = 2131296882;
    public static final int contentPanel = 2131296883;
    public static final int contentText;
    public static final int content_container = 2131296885;
    public static final int content_layout = 2131296886;
    public static final int content_textview = 2131296887;
    public static final int continuous = 2131296889;
    public static final int continuous_texts_ends = 2131296891;
    public static final int control_download_btn;
    public static final int controls_shadow = 2131296893;
    public static final int controls_wrapper = 2131296894;
    public static final int coordinator = 2131296895;
    public static final int couponimg;
    public static final int couponimg_menu = 2131296899;
    public static final int couponlinmenu = 2131296900;
    public static final int cropable_image_view;
    public static final int current = 2131296902;
    public static final int custom = 2131296904;
    public static final int customPanel = 2131296905;
    public static final int custom_dialog_text_view;
    public static final int customer_btn;
    public static final int day = 2131296910;
    public static final int decor_content_parent = 2131296913;
    public static final int decoration_room_item;
    public static final int default_activity_button = 2131296915;
    public static final int design_bottom_sheet = 2131296918;
    public static final int design_menu_item_action_area = 2131296919;
    public static final int design_menu_item_action_area_stub = 2131296920;
    public static final int design_menu_item_text = 2131296921;
    public static final int design_navigation_view = 2131296922;
    public static final int dialog_attention_tips_btn_attention;
    public static final int dialog_attention_tips_iv_headers;
    public static final int dialog_attention_tips_tv_content = 2131296925;
    public static final int dialog_attention_tips_tv_name;
    public static final int dialog_avchat_audio;
    public static final int dialog_avchat_audio_price;
    public static final int dialog_avchat_cancel;
    public static final int dialog_avchat_huati_close_btn;
    public static final int dialog_avchat_huati_recyclerview;
    public static final int dialog_avchat_huati_update;
    public static final int dialog_avchat_lineone = 2131296933;
    public static final int dialog_avchat_two = 2131296934;
    public static final int dialog_avchat_video;
    public static final int dialog_avchat_video_price;
    public static final int dialog_avchat_video_report_close_btn;
    public static final int dialog_avchat_video_report_ok_btn;
    public static final int dialog_avchat_video_report_recyclerview;
    public static final int dialog_bottom;
    public static final int dialog_bottom_cancel;
    public static final int dialog_bottom_line;
    public static final int dialog_bottom_list_cancel;
    public static final int dialog_bottom_list_recyclerview;
    public static final int dialog_bottom_recyclerview;
    public static final int dialog_btn;
    public static final int dialog_button = 2131296949;
    public static final int dialog_button_line;
    public static final int dialog_cancelfollow = 2131296951;
    public static final int dialog_change_domain_item_custom;
    public static final int dialog_change_domain_item_name;
    public static final int dialog_change_domain_item_select;
    public static final int dialog_change_domain_listview;
    public static final int dialog_change_domain_log_close;
    public static final int dialog_change_domain_log_open;
    public static final int dialog_change_domain_log_radiogroup;
    public static final int dialog_change_domain_ok;
    public static final int dialog_change_domain_pwd;
    public static final int dialog_chat_clear_record;
    public static final int dialog_chat_clear_record_cancel;
    public static final int dialog_chat_clear_record_lineone = 2131296963;
    public static final int dialog_choose_nice_pic_bad;
    public static final int dialog_choose_nice_pic_cancel;
    public static final int dialog_choose_nice_pic_how;
    public static final int dialog_choose_nice_pic_photo;
    public static final int dialog_circle_progressbar;
    public static final int dialog_circle_progressbar_text;
    public static final int dialog_clear_list_btn;
    public static final int dialog_clear_unread_btn;
    public static final int dialog_close;
    public static final int dialog_close_btn;
    public static final int dialog_content_main;
    public static final int dialog_cover_checkbox;
    public static final int dialog_exit_helper_age;
    public static final int dialog_exit_helper_goto;
    public static final int dialog_exit_helper_head;
    public static final int dialog_exit_helper_msg;
    public static final int dialog_exit_helper_nickname;
    public static final int dialog_exit_room_follow_close;
    public static final int dialog_exit_room_follow_header;
    public static final int dialog_exit_room_follow_no;
    public static final int dialog_exit_room_follow_text = 2131296984;
    public static final int dialog_exit_room_follow_yes;
    /**
     * This literal jumps from 2131296984 on dialog_exit_room_follow_text to 2131297031. Even so,
     * only dialog_exit_room_follow_yes comes between them. The rising order still holds, and
     * nothing requires consecutive fields to have consecutive numbers.
     */
    public static final int dialog_first_pay_bg = 2131297031;
    public static final int dialog_first_pay_go;
    public static final int dialog_friends_order_btn1;
    public static final int dialog_friends_order_btn2;
    public static final int dialog_gift_backpack_empty_im;
    public static final int dialog_gift_backpack_empty_live;
    public static final int dialog_gift_backpack_pager;
    public static final int dialog_gift_coin_btn;
    public static final int dialog_gift_container;
    public static final int dialog_gift_container_ext;
    public static final int dialog_gift_gold_num;
    public static final int dialog_gift_menu_layout;
    public static final int dialog_gift_msg_close;
    public static final int dialog_gift_msg_gift;
    public static final int dialog_gift_msg_giftinfo;
    public static final int dialog_gift_msg_giftvalue;
    public static final int dialog_gift_msg_re;
    public static final int dialog_gift_num;
    public static final int dialog_gift_num_title;
    public static final int dialog_gift_outer;
    public static final int dialog_gift_point;
    public static final int dialog_gift_score_btn;
    public static final int dialog_gift_silver_num;
    public static final int dialog_gift_tips_checkbox;
    public static final int dialog_gift_tips_name;
    public static final int dialog_gift_tips_num;
    public static final int dialog_gift_viewpager;
    public static final int dialog_girl_video_match_tips1;
    public static final int dialog_girl_video_match_tips2;
    public static final int dialog_girl_video_match_tips3;
    public static final int dialog_girl_vm_appface_btn;
    public static final int dialog_girl_vm_faceverify_btn;
    public static final int dialog_girl_vm_realname_btn;
    public static final int dialog_greet_item_recommend;
    public static final int dialog_greet_item_select;
    public static final int dialog_greet_item_select_content;
    public static final int dialog_greet_item_text;
    public static final int dialog_greet_item_to_settings;
    public static final int dialog_greet_item_voice_duration;
    public static final int dialog_greet_item_voice_icon;
    public static final int dialog_greet_item_voice_layout;
    public static final int dialog_greet_ok_btn;
    public static final int dialog_greet_recyclerview;
    public static final int dialog_greet_tips_cancel;
    public static final int dialog_greet_tips_ok;
    public static final int dialog_greet_tips_title;
    /**
     * Valued fields within one dialog group need not be adjacent numbers. dialog_heart_bg is
     * 2131297123 and dialog_heart_title is 2131297127, with three unvalued fields declared between
     * them.
     */
    public static final int dialog_heart_bg = 2131297123;
    public static final int dialog_heart_btn;
    public static final int dialog_heart_close;
    public static final int dialog_heart_recyclerview;
    public static final int dialog_heart_title = 2131297127;
    public static final int dialog_income_girl_btn;
    public static final int dialog_income_girl_checkbox;
    public static final int dialog_income_girl_close;
    public static final int dialog_income_girl_text;
    public static final int dialog_income_girl_video;
    public static final int dialog_income_girl_voice;
    public static final int dialog_intimacy_audio_btn;
    public static final int dialog_intimacy_audio_btn_content;
    public static final int dialog_intimacy_bottom_text;
    public static final int dialog_intimacy_close;
    public static final int dialog_intimacy_tips;
    public static final int dialog_intimacy_title;
    public static final int dialog_intimacy_video_btn;
    public static final int dialog_intimacy_video_btn_content;
    public static final int dialog_judge_close_btn;
    public static final int dialog_judge_kaixin_img;
    public static final int dialog_judge_kaixin_layout;
    public static final int dialog_judge_nanshou_img;
    public static final int dialog_judge_nanshou_layout;
    public static final int dialog_judge_ok_btn;
    public static final int dialog_judge_recyclerview;
    public static final int dialog_judge_yiban_img;
    public static final int dialog_judge_yiban_layout;
    public static final int dialog_kefu_bottom_camera;
    public static final int dialog_kefu_bottom_photos;
    public static final int dialog_kick_people_btn_confirm;
    public static final int dialog_kick_people_tv_msg;
    public static final int dialog_lianmai_age;
    public static final int dialog_lianmai_apply_btn;
    public static final int dialog_lianmai_apply_close;
    public static final int dialog_lianmai_apply_img;
    public static final int dialog_lianmai_apply_title;
    public static final int dialog_lianmai_content;
    public static final int dialog_lianmai_negative_button;
    public static final int dialog_lianmai_nickname;
    public static final int dialog_lianmai_photo;
    public static final int dialog_lianmai_positive_button;
    public static final int dialog_lianmai_sweet_tips_btn;
    public static final int dialog_lianmai_sweet_tips_num;
    public static final int dialog_lianmai_sweet_tips_to;
    public static final int dialog_lianmai_tips_btn;
    public static final int dialog_lianmai_top;
    public static final int dialog_like_first_charge_pay;
    public static final int dialog_like_first_charge_task;
    public static final int dialog_line1;
    public static final int dialog_line2;
    public static final int dialog_live_end_back;
    public static final int dialog_live_end_follow;
    public static final int dialog_live_end_nickname;
    public static final int dialog_live_end_photo;
    public static final int dialog_live_end_to_p2p;
    public static final int dialog_live_first_charge;
    public static final int dialog_live_first_charge_close;
    public static final int dialog_live_tips_close;
    public static final int dialog_loading_view;
    public static final int dialog_luck_gift_limit_btn;
    public static final int dialog_luck_gift_limit_tips;
    public static final int dialog_minor_lock;
    public static final int dialog_mission_close_btn;
    public static final int dialog_mission_close_btn2;
    public static final int dialog_mission_close_dismiss;
    public static final int dialog_mission_close_msg;
    public static final int dialog_mission_night_tips_close;
    public static final int dialog_mission_night_tips_img;
    public static final int dialog_money_low_boy_header;
    public static final int dialog_money_low_close;
    public static final int dialog_money_low_girl_header;
    /**
     * A run of consecutive literals starts here. dialog_money_low_heart is 2131297195, and
     * dialog_more_two is 2131297204. The single break in the run is dialog_money_low_pay, which
     * has no literal, so none of these literals repeats another.
     */
    public static final int dialog_money_low_heart = 2131297195;
    public static final int dialog_money_low_line = 2131297196;
    public static final int dialog_money_low_pay;
    public static final int dialog_money_low_title = 2131297198;
    public static final int dialog_more_addblack = 2131297199;
    public static final int dialog_more_cancel = 2131297200;
    public static final int dialog_more_line = 2131297201;
    public static final int dialog_more_lineone = 2131297202;
    public static final int dialog_more_report = 2131297203;
    public static final int dialog_more_two = 2131297204;
    public static final int dialog_mystery_cancel;
    public static final int dialog_mystery_upgrade;
    public static final int dialog_negative_button;
    public static final int dialog_noble_iv;
    public static final int dialog_noble_tips_pay;
    public static final int dialog_noble_tips_pay_tips;
    public static final int dialog_noble_tips_style_two;
    public static final int dialog_noble_tips_style_two_iv;
    public static final int dialog_noble_tips_style_two_tv;
    public static final int dialog_noble_tips_top_content1;
    public static final int dialog_noble_tips_top_content2;
    public static final int dialog_noble_tips_top_layout = 2131297216;
    public static final int dialog_normal_image;
    public static final int dialog_not_red_bag_cancel_btn;
    public static final int dialog_not_red_bag_content = 2131297219;
    public static final int dialog_not_red_bag_giveup_btn;
    public static final int dialog_not_red_bag_title = 2131297221;
    public static final int dialog_ok;
    public static final int dialog_ok_btn;
    public static final int dialog_pay_pkg_detail_close;
    public static final int dialog_pay_pkg_detail_item_icon;
    public static final int dialog_pay_pkg_detail_item_name;
    public static final int dialog_pay_pkg_detail_list;
    public static final int dialog_pay_pkg_detail_ok;
    public static final int dialog_pay_pkg_detail_title;
    public static final int dialog_permission_tips_btn;
    public static final int dialog_permission_tips_cancel;
    public static final int dialog_permission_tips_confirm;
    public static final int dialog_permission_tips_content;
    public static final int dialog_permission_tips_title;
    public static final int dialog_picker_single_cancel;
    public static final int dialog_picker_single_confirm;
    public static final int dialog_picker_single_title;
    public static final int dialog_picker_single_wheel;
    public static final int dialog_positive_button;
    public static final int dialog_protocol_btn_agree;
    public static final int dialog_protocol_btn_not_agree;
    public static final int dialog_protocol_tv_content;
    public static final int dialog_protocol_tv_title = 2131297243;
    public static final int dialog_recharge_mode_select_item_icon;
    public static final int dialog_recharge_mode_select_item_recommend;
    public static final int dialog_recharge_mode_select_item_sel;
    public static final int dialog_recharge_mode_select_item_title;
    public static final int dialog_recharge_mode_select_list = 2131297248;
    public static final int dialog_red_bag_close;
    public static final int dialog_red_bag_item_btn;
    public static final int dialog_red_bag_item_nickname;
    public static final int dialog_red_bag_item_photo;
    public static final int dialog_red_bag_item_snatch;
    public static final int dialog_red_bag_item_snatched;
    public static final int dialog_red_bag_item_timer;
    public static final int dialog_red_bag_item_tips;
    public static final int dialog_red_bag_item_title;
    public static final int dialog_red_bag_point;
    public static final int dialog_red_bag_price1;
    public static final int dialog_red_bag_price1_tips;
    public static final int dialog_red_bag_price1_title;
    public static final int dialog_red_bag_price2;
    public static final int dialog_red_bag_price2_tips;
    public static final int dialog_red_bag_price2_title;
    public static final int dialog_red_bag_price3;
    public static final int dialog_red_bag_price3_tips;
    public static final int dialog_red_bag_price3_title;
    public static final int dialog_red_bag_rain_grab;
    public static final int dialog_red_bag_rain_result_award1_bg = 2131297269;
    public static final int dialog_red_bag_rain_result_award1_icon;
    public static final int dialog_red_bag_rain_result_award1_title;
    public static final int dialog_red_bag_rain_result_award2_bg = 2131297272;
    public static final int dialog_red_bag_rain_result_award2_icon;
    public static final int dialog_red_bag_rain_result_award2_layout;
    public static final int dialog_red_bag_rain_result_award2_title;
    public static final int dialog_red_bag_rain_result_btn;
    public static final int dialog_red_bag_rain_result_tips = 2131297277;
    public static final int dialog_red_bag_rain_result_title;
    public static final int dialog_red_bag_rain_tips;
    public static final int dialog_red_bag_rain_title;
    public static final int dialog_red_bag_result_icon;
    public static final int dialog_red_bag_result_title;
    public static final int dialog_red_bag_send;
    public static final int dialog_red_bag_task;
    public static final int dialog_red_bag_task1;
    public static final int dialog_red_bag_task2;
    public static final int dialog_red_bag_task3;
    public static final int dialog_red_bag_tips;
    public static final int dialog_red_bag_viewpager;
    public static final int dialog_register_reword_btn;
    public static final int dialog_room_audio_bg_list;
    public static final int dialog_room_box_award_content;
    public static final int dialog_room_box_award_get_btn;
    public static final int dialog_room_box_award_icon;
    public static final int dialog_room_box_award_tips;
    public static final int dialog_room_box_award_title;
    public static final int dialog_room_pk_start_left_appface;
    public static final int dialog_room_pk_start_left_nickname;
    public static final int dialog_room_pk_start_right_appface;
    public static final int dialog_room_pk_start_right_nickname;
    public static final int dialog_room_pk_start_timer;
    public static final int dialog_room_pk_tab1;
    public static final int dialog_room_pk_tab1_line;
    public static final int dialog_room_pk_tab1_text;
    public static final int dialog_room_pk_tab2;
    public static final int dialog_room_pk_tab2_line;
    public static final int dialog_room_pk_tab2_text;
    public static final int dialog_room_pk_webview1;
    public static final int dialog_room_pk_webview2;
    public static final int dialog_save_picture_btn;
    public static final int dialog_save_picture_cancel;
    public static final int dialog_save_picture_lineone = 2131297312;
    public static final int dialog_save_picture_linetwo = 2131297313;
    public static final int dialog_save_picture_view;
    public static final int dialog_sign_in_reword_btn;
    public static final int dialog_sign_in_reword_content;
    public static final int dialog_sign_in_reword_glare;
    public static final int dialog_sign_in_reword_icon;
    /**
     * This is the largest literal in the class, 2131297325. Java int tops out at 2147483647, so
     * the headroom is 16186322. An int literal above that maximum does not compile, and storing a
     * larger value through arithmetic would wrap to a negative number.
     */
    public static final int dialog_sign_in_reword_title = 2131297325;
    public static final int dialog_signin_btn;
    public static final int dialog_signin_day;
    /**
     * This is the last field declared, and like the blank finals before it, it is not a
     * compile-time constant. Any new field added after it with a literal should follow the same
     * pattern as the rest. That means a value no other field uses, above 2131297325 if the rising
     * order is to be kept.
     */
    public static final int dialog_signin_item_day1;
}
