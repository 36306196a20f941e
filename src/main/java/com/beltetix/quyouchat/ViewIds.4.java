package com.beltetix.quyouchat;

/**
 * View id constants.
 */
public final class ViewIds {
    /**
     * These are compile-time constants, so javac copies each value into every class that reads it.
     * Changing a number here has no effect on those classes until they are recompiled as well.
     */
    public static final int home_bottom_my_content = 2131298138;
    /**
     * A static final field with no initializer is not a constant expression. Java requires it to
     * be assigned exactly once before the class finishes initializing. Readers fetch its value at
     * run time instead of inlining it, and it cannot be used as a switch case label, which the
     * initialized fields here can.
     */
    public static final int home_bottom_my_img;
    public static final int home_bottom_my_msg_point;
    public static final int home_bottom_my_text;
    public static final int home_bottom_square;
    public static final int home_bottom_square_img;
    public static final int home_bottom_square_text;
    public static final int home_content_tabs;
    public static final int home_content_viewpager;
    public static final int home_content_viewpager2;
    public static final int home_find_match_audio_layout;
    public static final int home_find_match_audio_redbag_layout;
    /**
     * The value 2131298150 is twelve above home_bottom_my_content. That matches the count of
     * declarations between the two, so the step of one per line holds across the blank fields in
     * between.
     */
    public static final int home_find_match_audio_title = 2131298150;
    public static final int home_find_match_audio_tv;
    public static final int home_find_match_family_layout;
    /**
     * This is three declarations after home_find_match_audio_title and exactly three higher, at
     * 2131298153. home_find_match_family_tv follows at 2131298154.
     */
    public static final int home_find_match_family_title = 2131298153;
    public static final int home_find_match_family_tv = 2131298154;
    public static final int home_find_match_meet_layout;
    public static final int home_find_match_meet_tv;
    public static final int home_find_match_video_banner;
    public static final int home_find_match_video_layout;
    public static final int home_find_match_video_redbag_layout;
    public static final int home_find_match_video_title = 2131298160;
    public static final int home_find_match_video_tv;
    public static final int home_msg_item_arrow = 2131298162;
    public static final int home_msg_item_ata;
    public static final int home_msg_item_close_level;
    public static final int home_msg_item_container;
    public static final int home_msg_item_content;
    public static final int home_msg_item_content1;
    public static final int home_msg_item_dnd;
    public static final int home_msg_item_dynamic_appface;
    public static final int home_msg_item_gold_box;
    public static final int home_msg_item_head;
    public static final int home_msg_item_head_layout = 2131298172;
    public static final int home_msg_item_new_tag;
    public static final int home_msg_item_nickname;
    public static final int home_msg_item_nickname_layout = 2131298175;
    public static final int home_msg_item_noble_tag;
    public static final int home_msg_item_online_status;
    public static final int home_msg_item_status;
    public static final int home_msg_item_tag;
    public static final int home_msg_item_time;
    public static final int home_msg_item_unread_number_tip;
    public static final int home_msg_item_unread_point;
    public static final int home_msg_item_viewflipper;
    /**
     * Each explicit value appears only once in this class. A new id must not repeat an existing
     * one, or a lookup by that id could return a different view than intended.
     */
    public static final int home_msg_list_view = 2131298184;
    public static final int home_msg_top_contact;
    public static final int home_msg_top_fast_chat = 2131298186;
    public static final int home_msg_top_more;
    public static final int home_msg_unread_all_number_tip;
    public static final int home_msg_unread_close_number_tip;
    public static final int home_msg_viewpager;
    public static final int home_page_blindbox_notify;
    public static final int home_page_first_charge_anim;
    public static final int home_share_dynamic_btn = 2131298193;
    public static final int home_share_live_btn = 2131298194;
    public static final int home_top_contact;
    public static final int home_top_layout;
    public static final int home_top_live;
    public static final int home_top_public;
    public static final int home_top_rank;
    public static final int home_top_search;
    public static final int home_top_title_layout;
    public static final int horizontal = 2131298203;
    /**
     * The sequence skips a value here. horizontal is 2131298203 and hour is 2131298205, so an id
     * cannot be reliably worked out from its position in the list.
     */
    public static final int hour = 2131298205;
    public static final int ib_delete = 2131298206;
    public static final int icon = 2131298207;
    public static final int icon_gift_msg_layout = 2131298208;
    public static final int icon_group = 2131298209;
    public static final int id_clipImageLayout;
    public static final int id_recycler = 2131298211;
    public static final int ifRoom = 2131298212;
    public static final int im_bottom_avchat_btn;
    public static final int im_bottom_expression_btn;
    public static final int im_bottom_gift_btn;
    public static final int im_bottom_layout_topic;
    public static final int im_bottom_layout_viewstub;
    public static final int im_bottom_more_btn;
    public static final int im_bottom_pic_btn;
    public static final int im_bottom_quwei_btn;
    public static final int im_bottom_quwei_btn_img = 2131298223;
    public static final int im_bottom_quwei_btn_point;
    public static final int im_bottom_recyclerview;
    public static final int im_bottom_voice_btn;
    public static final int im_fans_list_item_age = 2131298227;
    public static final int im_fans_list_item_follow_time = 2131298228;
    public static final int im_fans_list_item_icon = 2131298229;
    public static final int im_fans_list_item_level = 2131298230;
    public static final int im_fans_list_item_nickname = 2131298231;
    public static final int im_fans_list_item_portrait = 2131298232;
    public static final int im_fans_list_item_sign = 2131298233;
    public static final int im_gift_layout;
    public static final int im_gift_layout1;
    public static final int im_gift_layout2;
    public static final int im_gift_layout3;
    public static final int im_gift_layout_background;
    public static final int im_gift_layout_gift;
    public static final int im_gift_layout_info;
    public static final int im_gift_layout_title;
    public static final int im_gift_layout_top;
    public static final int im_gift_win_layout;
    public static final int im_gift_win_layout1;
    public static final int im_gift_win_layout2;
    public static final int im_huati_bottom_big_btn;
    public static final int im_more_bottom_layout;
    public static final int im_msg_hello_gift_tips_nettextview;
    public static final int im_msg_local_gift_iv;
    public static final int im_msg_local_gift_msg;
    public static final int im_msg_local_gift_root;
    public static final int im_msg_local_gift_title;
    public static final int im_msg_quwei_tips_layout;
    public static final int im_msg_tips_nettextview;
    public static final int im_msg_title;
    public static final int im_msg_warn_text;
    public static final int im_open_noble;
    public static final int im_open_noble_tv;
    public static final int im_quwei_bottom_layout;
    public static final int im_record_audio_anim_view;
    public static final int im_stranger_card_msg_layout;
    public static final int im_stranger_topic_et;
    public static final int im_stranger_topic_layout;
    public static final int im_stranger_topic_send;
    public static final int im_top_appface;
    public static final int im_truewords_bottom_big_btn;
    public static final int image = 2131298267;
    public static final int imageView;
    public static final int imageViewPreview;
    public static final int image_bg;
    public static final int image_flash = 2131298271;
    public static final int image_preview = 2131298272;
    public static final int image_preview_back;
    public static final int image_switch = 2131298274;
    public static final int image_view_crop = 2131298275;
    public static final int image_view_logo = 2131298276;
    public static final int image_view_state_aspect_ratio = 2131298277;
    public static final int image_view_state_rotate = 2131298278;
    public static final int image_view_state_scale = 2131298279;
    public static final int imgEmoji;
    public static final int imgSelect;
    public static final int img_head;
    public static final int img_head_local;
    public static final int img_item_portrait;
    public static final int img_msg_status;
    public static final int immersion_fits_layout_overlap = 2131298287;
    public static final int immersion_navigation_bar_view = 2131298288;
    public static final int immersion_status_bar_view = 2131298289;
    public static final int incitation_btn;
    public static final int incitation_top = 2131298291;
    public static final int indicator_arrow = 2131298293;
    public static final int indicator_container = 2131298294;
    public static final int industryText = 2131298295;
    public static final int info = 2131298296;
    public static final int infoRl;
    public static final int infoTv;
    public static final int input;
    public static final int intro_text_number;
    public static final int introduceEditText;
    public static final int invisible = 2131298302;
    public static final int invitaiton_content_web;
    public static final int invitaiton_friend_close;
    public static final int isb_progress = 2131298306;
    public static final int italic = 2131298307;
    /**
     * item1 to item4 run consecutively from 2131298308 to 2131298311, in the same order as the
     * digits in their names.
     */
    public static final int item1 = 2131298308;
    public static final int item2 = 2131298309;
    public static final int item3 = 2131298310;
    public static final int item4 = 2131298311;
    public static final int item_ann_bg;
    public static final int item_ann_choose;
    public static final int item_attention_iv_circular;
    public static final int item_attention_iv_status;
    public static final int item_attention_layout_center = 2131298317;
    public static final int item_attention_tv_age;
    public static final int item_attention_tv_features;
    public static final int item_attention_tv_nickname;
    public static final int item_beauty_face_iv;
    public static final int item_beauty_face_root = 2131298322;
    public static final int item_beauty_face_tv;
    public static final int item_bg;
    public static final int item_bottom_text;
    public static final int item_choice_tv_content;
    public static final int item_choose_pic_bad_content;
    public static final int item_choose_pic_bad_icon;
    public static final int item_dec_room_menu_icon;
    public static final int item_dec_room_menu_text;
    public static final int item_family_invite_appface;
    public static final int item_family_invite_bg;
    public static final int item_family_invite_name;
    public static final int item_family_invite_num;
    public static final int item_family_invite_num_layout;
    public static final int item_family_invite_tips;
    public static final int item_fate_meet_age;
    public static final int item_fate_meet_auth;
    public static final int item_fate_meet_dian;
    public static final int item_fate_meet_distance;
    public static final int item_fate_meet_head;
    public static final int item_fate_meet_left_tips;
    public static final int item_fate_meet_left_tips_close;
    public static final int item_fate_meet_nickname;
    public static final int item_fate_meet_right_tips;
    public static final int item_fate_meet_status;
    public static final int item_fate_meet_touch_layout;
    public static final int item_fate_meet_video;
    public static final int item_fate_meet_video_frame;
    public static final int item_fate_meet_video_price;
    public static final int item_filter_iv;
    public static final int item_filter_tv;
    public static final int item_home_msg_search_head;
    public static final int item_home_msg_search_nickname;
    public static final int item_honor_iv;
    public static final int item_honor_tv_title;
    public static final int item_image_iv;
    public static final int item_image_layout;
    public static final int item_level;
    public static final int item_live_end_gift_con_head;
    public static final int item_live_end_gift_con_level;
    public static final int item_live_end_gift_con_news_fans;
    public static final int item_live_end_gift_con_nickname;
    public static final int item_live_end_gift_con_noble;
    public static final int item_live_end_gift_con_score;
    public static final int item_live_end_gift_con_thanks;
    public static final int item_live_pk_con_head;
    public static final int item_live_pk_con_head_effect;
    public static final int item_live_rank_head;
    public static final int item_live_rank_head_effect;
    public static final int item_live_rank_level;
    public static final int item_live_rank_nickname;
    public static final int item_live_rank_noble_level;
    public static final int item_live_rank_rank;
    public static final int item_live_rank_score;
    public static final int item_makeup_iv;
    public static final int item_makeup_tv;
    public static final int item_message_bottom_icon;
    public static final int item_message_bottom_point;
    public static final int item_message_bottom_title;
    public static final int item_msg_view_tips_iv;
    public static final int item_msg_view_tips_jump;
    public static final int item_msg_view_tips_layout;
    public static final int item_msg_view_tips_tv_content;
    public static final int item_msg_view_tips_tv_title;
    public static final int item_new_user_heart_age;
    public static final int item_new_user_heart_intro;
    public static final int item_new_user_heart_iv;
    public static final int item_new_user_heart_name;
    public static final int item_nickname;
    public static final int item_noble_chat_bg_iv;
    public static final int item_noble_chat_bg_name;
    public static final int item_noble_chat_bg_select;
    public static final int item_noble_chat_bubble_iv;
    public static final int item_noble_chat_bubble_level;
    public static final int item_noble_chat_bubble_name;
    public static final int item_noble_chat_bubble_select;
    public static final int item_official_base_child;
    public static final int item_official_base_header;
    public static final int item_official_base_time;
    public static final int item_official_list;
    public static final int item_official_single_divide;
    public static final int item_official_single_text;
    public static final int item_pay_mode_iv;
    public static final int item_pay_mode_parent;
    public static final int item_pay_mode_select;
    public static final int item_pay_mode_tv;
    public static final int item_pay_show_layout;
    public static final int item_pay_show_tv_rmb;
    public static final int item_pay_show_tv_value;
    public static final int item_permission_list_iv_arrow = 2131298512;
    public static final int item_permission_list_setting;
    public static final int item_permission_list_tv_content;
    public static final int item_permission_list_tv_des;
    public static final int item_permission_list_tv_go;
    public static final int item_quick_chat_text;
    public static final int item_quick_hello_text;
    public static final int item_recommend_fate_age;
    public static final int item_recommend_fate_appface;
    public static final int item_recommend_fate_nickname;
    public static final int item_recommend_fate_selector;
    public static final int item_report_img_iv;
    public static final int item_report_img_iv_close;
    public static final int item_report_img_num;
    public static final int item_report_reason_tv;
    public static final int item_state;
    public static final int item_sticker_download;
    public static final int item_sticker_iv;
    public static final int item_sticker_layout;
    public static final int item_topic_content;
    public static final int item_topic_content_choice;
    public static final int item_topic_list_iv;
    public static final int item_topic_list_tv_content;
    public static final int item_topic_list_tv_num;
    public static final int item_topic_list_tv_title;
    /**
     * This is 2131298542, thirty above item_permission_list_iv_arrow at 2131298512, even though
     * only twenty-five declarations lie between them. The run is not gap-free.
     */
    public static final int item_touch_helper_previous_elevation = 2131298542;
    public static final int item_userinfo_features;
    public static final int item_voice_child_animation_anim;
    /**
     * item_voice_child_animation_bg and item_voice_child_animation_oval are adjacent, at
     * 2131298547 and 2131298548.
     */
    public static final int item_voice_child_animation_bg = 2131298547;
    public static final int item_voice_child_animation_oval = 2131298548;
    public static final int item_voice_child_appface;
    public static final int item_voice_child_bg;
    public static final int item_voice_child_nickname;
    public static final int item_voice_child_tag_layout;
    public static final int item_voice_child_view_num;
    /**
     * The value jumps from 2131298548, six declarations earlier, to 2131298576 here. Values
     * between the two are not assigned by any field in this class.
     */
    public static final int ivArrow = 2131298576;
    public static final int ivEditor = 2131298577;
    public static final int ivImage = 2131298578;
    public static final int ivPicture = 2131298579;
    public static final int ivPlay = 2131298580;
    /**
     * ivImage (2131298578) and iv_image (2131298582) are separate ids with different values. Code
     * that looks up one will not find a view tagged with the other, so the two spellings cannot be
     * treated as the same name.
     */
    public static final int iv_dot = 2131298581;
    public static final int iv_image = 2131298582;
    public static final int iv_photo = 2131298583;
    public static final int iv_play = 2131298584;
    public static final int iv_video = 2131298585;
    public static final int jump_ad = 2131298588;
    public static final int jump_start;
    public static final int labeled = 2131298590;
    public static final int layoutDownload;
    public static final int layoutPlayAudio;
    public static final int layout_aspect_ratio = 2131298594;
    public static final int layout_bottom = 2131298595;
    public static final int layout_rotate_wheel = 2131298596;
    public static final int layout_scale_wheel = 2131298597;
    public static final int layout_top = 2131298598;
    public static final int lblVideoFileInfo;
    public static final int lblVideoTimes;
    public static final int left = 2131298601;
    public static final int left_back = 2131298603;
    public static final int left_giftext;
    public static final int left_giftimg;
    public static final int left_img = 2131298606;
    public static final int left_text = 2131298607;
    public static final int leftimgRanking;
    public static final int lianmai_list_item_level;
    public static final int lianmai_list_item_name;
    public static final int lianmai_list_item_photo;
    public static final int lianmai_list_item_remove;
    public static final int lianmai_list_item_sex;
    public static final int light;
    /**
     * line1 is 2131298616 and line3 is 2131298617, one apart, with no line2 between them. Values
     * follow declaration order, not the digits in the names.
     */
    public static final int line1 = 2131298616;
    public static final int line3 = 2131298617;
    /**
     * listMode and list_item are consecutive, at 2131298619 and 2131298620. A value is skipped
     * just before them, after line3 at 2131298617.
     */
    public static final int listMode = 2131298619;
    public static final int list_item = 2131298620;
    public static final int listview_answer;
    public static final int live_apply_appface_auth_btn;
    public static final int live_apply_appface_auth_content;
    public static final int live_apply_appface_auth_layout;
    public static final int live_apply_appface_auth_title;
    public static final int live_apply_banner;
    public static final int live_apply_btn;
    public static final int live_apply_charm_level_btn;
    public static final int live_apply_charm_level_content;
    public static final int live_apply_charm_level_layout;
    public static final int live_apply_charm_level_title;
    public static final int live_apply_real_name_btn;
    public static final int live_apply_real_name_content;
    public static final int live_apply_real_name_layout;
    public static final int live_apply_real_name_title;
    public static final int live_apply_wechat_qq_btn;
    public static final int live_apply_wechat_qq_content;
    public static final int live_apply_wechat_qq_layout;
    public static final int live_apply_wechat_qq_title;
    public static final int live_backpack_pager_empty_btn;
    public static final int live_banner;
    public static final int live_bottom_exit;
    public static final int live_bottom_layout;
    public static final int live_bottom_lianmai;
    public static final int live_bottom_menu;
    public static final int live_bottom_msg_input;
    public static final int live_bottom_pen;
    public static final int live_bottom_pk;
    public static final int live_bottom_send_gift;
    public static final int live_bottom_voice_input;
    public static final int live_bottom_wheel_surf;
    public static final int live_bottom_wheel_surf_point;
    public static final int live_conversation_bottom = 2131298653;
    public static final int live_conversation_send_btn;
    public static final int live_conversation_send_input;
    public static final int live_conversation_send_layout;
    public static final int live_conversation_top;
    /**
     * live_conversations_bottom (2131298658) differs from live_conversation_bottom (2131298653) by
     * one letter, and the two are distinct ids. Choosing the wrong one compiles cleanly but refers
     * to a different view.
     */
    public static final int live_conversations_bottom = 2131298658;
    public static final int live_danmu_ico;
    public static final int live_data_ico = 2131298660;
    public static final int live_data_layout;
    public static final int live_data_record_list_item_cash;
    public static final int live_data_record_list_item_gold;
    public static final int live_data_record_list_item_hour;
    public static final int live_data_record_list_item_time;
    public static final int live_data_record_list_item_title;
    public static final int live_data_record_list_item_view;
    public static final int live_first_charge_anim;
    public static final int live_first_charge_layout;
    public static final int live_follow_bottom_empty;
    public static final int live_follow_bottom_empty_tips;
    public static final int live_follow_bottom_recommend;
    public static final int live_follow_recyclerview;
    public static final int live_hall_list;
    public static final int live_jq_layout;
    public static final int live_kicked_back;
    public static final int live_kicked_buyvip;
    public static final int live_kicked_tips;
    public static final int live_kicked_title;
    public static final int live_lianmai_manager_bottom_layout;
    public static final int live_lianmai_manager_empty;
    public static final int live_lianmai_manager_listview;
    public static final int live_lianmai_manager_status;
    /**
     * live_lianmai_manager_title and live_lianmai_manager_top_layout take consecutive values,
     * 2131298687 and 2131298688.
     */
    public static final int live_lianmai_manager_title = 2131298687;
    public static final int live_lianmai_manager_top_layout = 2131298688;
    public static final int live_manage_cancel;
    public static final int live_manage_gag;
    public static final int live_manage_gag_15;
    public static final int live_manage_gag_15_line;
    public static final int live_manage_gag_line;
    public static final int live_manage_ico = 2131298694;
    public static final int live_manage_layout;
    public static final int live_manage_list_item_auth;
    public static final int live_manage_list_item_level;
    public static final int live_manage_list_item_name;
    public static final int live_manage_list_item_photo;
    public static final int live_manage_list_item_remove;
    public static final int live_manage_list_item_sex;
    public static final int live_manage_set;
    public static final int live_manage_set_line;
    public static final int live_master_layout;
    public static final int live_master_nickname;
    public static final int live_master_photo;
    public static final int live_new_item_img;
    public static final int live_new_item_nickname;
    public static final int live_new_item_pos;
    public static final int live_new_item_status;
    public static final int live_new_item_view_num;
    public static final int live_noble_zuo;
    public static final int live_online_num;
    public static final int live_red_bag_rain_view;
    public static final int live_room_data_collect_item_btn;
    public static final int live_room_data_collect_item_cash;
    public static final int live_room_data_collect_item_content;
    public static final int live_room_data_collect_item_data_cash;
    public static final int live_room_data_collect_item_data_date;
    public static final int live_room_data_collect_item_data_hour;
    public static final int live_room_data_collect_item_date;
    public static final int live_room_data_collect_item_hour;
    public static final int live_room_data_collect_title_layout;
    public static final int live_room_data_line1;
    public static final int live_room_data_line2;
    public static final int live_room_data_text1;
    public static final int live_room_data_text2;
    public static final int live_room_data_title_layout1;
    public static final int live_room_data_title_layout2;
    public static final int live_room_data_viewpager;
    public static final int live_room_in_big_noble_content;
    public static final int live_room_in_big_noble_content_layout;
    public static final int live_room_in_big_noble_iv;
    public static final int live_room_in_big_noble_nickname;
    public static final int live_room_in_big_noble_shimmer;
    public static final int live_room_in_small_noble_content;
    public static final int live_room_in_small_noble_iv;
    public static final int live_room_in_small_noble_shimmer;
    public static final int live_room_manager_chat_list;
    public static final int live_room_manager_chat_list_layout;
    public static final int live_room_manager_chat_list_line;
    public static final int live_room_manager_list;
    public static final int live_room_manager_list_layout;
    public static final int live_room_manager_list_line;
    public static final int live_room_manager_list_num;
    /**
     * This is 2131298746. live_top_layout, two declarations later, is 2131298748, matching the
     * one-per-line step across the blank field live_room_manager_viewpager.
     */
    public static final int live_room_manager_top_layout = 2131298746;
    public static final int live_room_manager_viewpager;
    public static final int live_top_layout = 2131298748;
    /**
     * live_top_layout2 is 2131298749, directly after live_top_layout at 2131298748. The trailing
     * digit is part of the name and says nothing about the value.
     */
    public static final int live_top_layout2 = 2131298749;
    public static final int live_top_master_rank;
    public static final int live_top_user_layout;
    public static final int live_user_ata;
    public static final int live_user_auth;
    public static final int live_user_bottom_layout;
    public static final int live_user_costlevel;
    public static final int live_user_follow;
    public static final int live_user_honor;
    public static final int live_user_icon_layout;
    public static final int live_user_icon_left;
    public static final int live_user_icon_right;
    public static final int live_user_img_bg;
    public static final int live_user_img_layout;
    public static final int live_user_info;
    public static final int live_user_layout;
    public static final int live_user_manage;
    public static final int live_user_menu;
    public static final int live_user_mystery_layout;
    public static final int live_user_nickname;
    public static final int live_user_numid;
    public static final int live_user_numid_layout;
    public static final int live_user_outer;
    public static final int live_user_parent;
    public static final int live_user_photo;
    public static final int live_user_photo_noble;
    public static final int live_user_pos;
    public static final int live_user_rcostlevel;
    public static final int live_user_ref_view;
    public static final int live_user_report;
}
