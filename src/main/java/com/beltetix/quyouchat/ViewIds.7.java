package com.beltetix.quyouchat;

/** View resource ids. */
public final class ViewIds {
    /**
     * Every initialized field here is a compile-time constant, so the Java compiler copies its
     * number into each class that reads it. A changed value reaches a caller only after that
     * caller is recompiled as well. Within this class the initialized values rise with the names
     * in text order, from 2131299858 here to 2131300478 at year, and no two of them are equal.
     * Keep them distinct, because two names sharing one number would look up the same view.
     */
    public static final int software = 2131299858;
    /**
     * space_around and space_between differ by exactly one, but that closeness is incidental.
     * Elsewhere, neighbouring names can be far apart in value.
     */
    public static final int space_around = 2131299860;
    public static final int space_between = 2131299861;
    public static final int space_bottom_layout_attention;
    public static final int space_bottom_layout_attention_iv;
    public static final int space_bottom_layout_attention_tv;
    public static final int space_bottom_layout_chat;
    public static final int space_bottom_layout_chat_iv;
    public static final int space_bottom_layout_chat_small;
    public static final int space_bottom_layout_chat_tv;
    public static final int space_bottom_layout_chat_video;
    public static final int space_bottom_layout_chat_video_tv;
    public static final int space_bottom_layout_gift;
    public static final int space_bottom_layout_public;
    /**
     * space_between is 2131299861 and space_evenly is 2131299873, a gap of 12 with no field in
     * between. So no id can be found by adding one to the id of the name above it.
     */
    public static final int space_evenly = 2131299873;
    public static final int spacer = 2131299874;
    public static final int span_tag_mystery;
    public static final int span_tag_nickname;
    public static final int span_tag_uid;
    public static final int special_effects_controller_view_tag = 2131299878;
    public static final int split_action_bar = 2131299880;
    public static final int spread = 2131299881;
    public static final int spread_inside = 2131299882;
    public static final int square_corners = 2131299885;
    public static final int src_atop = 2131299886;
    public static final int src_in = 2131299887;
    public static final int src_over = 2131299888;
    public static final int srl_classics_arrow = 2131299889;
    public static final int srl_classics_center = 2131299890;
    public static final int srl_classics_progress = 2131299891;
    public static final int srl_classics_title = 2131299892;
    public static final int srl_classics_update = 2131299893;
    public static final int start = 2131299895;
    public static final int start_live_audio_bg;
    public static final int start_live_parent;
    public static final int startimg;
    public static final int state_aspect_ratio = 2131299902;
    public static final int state_rotate = 2131299903;
    public static final int state_scale = 2131299904;
    public static final int status_bar_latest_event_content = 2131299908;
    public static final int sticker_desc_label;
    public static final int sticker_thumb_image;
    public static final int stretch = 2131299912;
    public static final int strokeRipple = 2131299913;
    public static final int submenuarrow = 2131299914;
    public static final int submit_area = 2131299915;
    public static final int surface_container;
    public static final int surface_view;
    public static final int sweet_circle_comment_item_content;
    public static final int sweet_circle_comment_item_img;
    public static final int sweet_circle_comment_item_text_layout;
    public static final int sweet_circle_comment_parent;
    public static final int sweet_circle_list;
    public static final int sweet_circle_list_cover;
    public static final int sweet_circle_list_cover_friend_img = 2131299925;
    public static final int sweet_circle_list_cover_img = 2131299926;
    public static final int sweet_circle_list_cover_txt = 2131299927;
    public static final int sweet_circle_list_item_comment_layout;
    public static final int sweet_circle_list_item_comment_list;
    public static final int sweet_circle_list_item_comment_more;
    public static final int sweet_circle_list_item_content;
    public static final int sweet_circle_list_item_follow;
    public static final int sweet_circle_list_item_gift;
    public static final int sweet_circle_list_item_gift_num;
    public static final int sweet_circle_list_item_honor;
    /**
     * The nine image_img ids and the three image_row ids are separate names with no shared
     * numbering. A grid filled from them has to refer to each one by name.
     */
    public static final int sweet_circle_list_item_image_img1;
    public static final int sweet_circle_list_item_image_img2;
    public static final int sweet_circle_list_item_image_img3;
    public static final int sweet_circle_list_item_image_img4;
    public static final int sweet_circle_list_item_image_img5;
    public static final int sweet_circle_list_item_image_img6;
    public static final int sweet_circle_list_item_image_img7;
    public static final int sweet_circle_list_item_image_img8;
    public static final int sweet_circle_list_item_image_img9;
    public static final int sweet_circle_list_item_image_row1;
    public static final int sweet_circle_list_item_image_row2;
    public static final int sweet_circle_list_item_image_row3;
    public static final int sweet_circle_list_item_image_single_img;
    public static final int sweet_circle_list_item_image_single_play;
    public static final int sweet_circle_list_item_image_two_img1;
    public static final int sweet_circle_list_item_image_two_img2;
    public static final int sweet_circle_list_item_level;
    public static final int sweet_circle_list_item_love;
    public static final int sweet_circle_list_item_love_anim;
    public static final int sweet_circle_list_item_love_content;
    public static final int sweet_circle_list_item_love_num;
    public static final int sweet_circle_list_item_love_photo;
    public static final int sweet_circle_list_item_msg;
    public static final int sweet_circle_list_item_multi_imagview;
    public static final int sweet_circle_list_item_name;
    public static final int sweet_circle_list_item_option;
    public static final int sweet_circle_list_item_photo;
    public static final int sweet_circle_list_item_private;
    public static final int sweet_circle_list_item_recommend;
    public static final int sweet_circle_list_item_time;
    public static final int sweet_circle_list_item_topic;
    public static final int sweet_circle_list_item_view_num;
    public static final int sweet_circle_list_item_view_status;
    public static final int sweet_circle_list_item_viewstub;
    public static final int sweet_circle_msg_list;
    public static final int sweet_circle_msg_list_item_img;
    public static final int sweet_circle_msg_list_item_nickname;
    public static final int sweet_circle_msg_list_item_parent;
    public static final int sweet_circle_msg_list_item_photo;
    public static final int sweet_circle_msg_list_item_time;
    public static final int sweet_circle_msg_list_smart;
    public static final int sweet_circle_options_listview;
    public static final int sweet_circle_options_ok;
    public static final int sweet_circle_original_layout = 2131299979;
    public static final int sweet_circle_public_btn;
    public static final int sweet_circle_public_content;
    public static final int sweet_circle_public_img_item_del;
    public static final int sweet_circle_public_img_item_icon;
    public static final int sweet_circle_public_img_item_play;
    public static final int sweet_circle_public_imgs;
    public static final int sweet_circle_public_look;
    public static final int sweet_circle_public_look_content;
    public static final int sweet_circle_public_ok;
    public static final int sweet_circle_public_recommend;
    public static final int sweet_circle_public_recommend_content;
    public static final int sweet_circle_public_tips;
    public static final int sweet_circle_public_topic;
    public static final int sweet_circle_public_topic_close;
    public static final int sweet_circle_public_topic_content;
    public static final int sweet_circle_smart;
    public static final int switch_cameras;
    public static final int tabMode = 2131299997;
    public static final int tab_close;
    public static final int tab_fans;
    public static final int tab_follow;
    /**
     * The tag_ ids from here to tag_window_insets_animation_callback run as an unbroken sequence,
     * 2131300001 to 2131300013. Code that walks them by arithmetic would still break if a name
     * were added to or removed from this run.
     */
    public static final int tag_accessibility_actions = 2131300001;
    public static final int tag_accessibility_clickable_spans = 2131300002;
    public static final int tag_accessibility_heading = 2131300003;
    public static final int tag_accessibility_pane_title = 2131300004;
    public static final int tag_on_apply_window_listener = 2131300005;
    public static final int tag_on_receive_content_listener = 2131300006;
    public static final int tag_on_receive_content_mime_types = 2131300007;
    public static final int tag_screen_reader_focusable = 2131300008;
    public static final int tag_state_description = 2131300009;
    public static final int tag_transition_group = 2131300010;
    public static final int tag_unhandled_key_event_manager = 2131300011;
    public static final int tag_unhandled_key_listeners = 2131300012;
    public static final int tag_window_insets_animation_callback = 2131300013;
    public static final int tagsText;
    /**
     * text is 2131300019 and text2 is 2131300020. The digit in the name does not match the order
     * of the values, so treat them as separate keys.
     */
    public static final int text = 2131300019;
    public static final int text2 = 2131300020;
    public static final int textMessageLayout;
    public static final int textPlus;
    public static final int textSpacerNoButtons = 2131300024;
    public static final int textSpacerNoTitle = 2131300025;
    public static final int textView;
    public static final int textViewAlreadyRead;
    public static final int text_result;
    /**
     * The three text_view_ ids are consecutive, 2131300034 to 2131300036. In the same way, the
     * wrapper_ ids further down run 2131300472 to 2131300475. Nothing in this class makes either
     * run a guarantee.
     */
    public static final int text_view_crop = 2131300034;
    public static final int text_view_rotate = 2131300035;
    public static final int text_view_scale = 2131300036;
    public static final int textinput_counter = 2131300037;
    public static final int textinput_error = 2131300038;
    public static final int textinput_helper_text = 2131300039;
    public static final int texture_view;
    public static final int third_app_dl_progress_text = 2131300044;
    public static final int third_app_dl_progressbar = 2131300045;
    public static final int third_app_warn_text = 2131300046;
    public static final int three_img = 2131300047;
    public static final int thumb = 2131300048;
    public static final int thumbnail;
    public static final int time = 2131300050;
    public static final int timepicker = 2131300051;
    public static final int timer_tip;
    public static final int timer_tip_container;
    public static final int tipTextView;
    public static final int title = 2131300055;
    public static final int titleBar = 2131300056;
    public static final int titleDividerNoCustom = 2131300057;
    public static final int title_container = 2131300058;
    public static final int title_layout = 2131300060;
    public static final int title_menu = 2131300061;
    public static final int title_template = 2131300062;
    public static final int titlebar_cancle_btn;
    public static final int titlebar_title_tv;
    public static final int titlebar_yes_btn;
    public static final int titleicon = 2131300066;
    public static final int to_avchat;
    public static final int to_beauty_setting;
    public static final int to_sweet_page;
    public static final int toast_content;
    public static final int toast_content_main = 2131300071;
    public static final int tolive_audio;
    public static final int tolive_audio_bg;
    public static final int tolive_audio_title;
    public static final int tolive_back;
    public static final int tolive_beauty_btn;
    public static final int tolive_btn;
    public static final int tolive_camera;
    public static final int tolive_cover;
    public static final int tolive_info_layout;
    public static final int tolive_layout;
    public static final int tolive_replace_cover;
    public static final int tolive_share_layout;
    public static final int tolive_share_pyq;
    public static final int tolive_share_qq;
    public static final int tolive_share_qzone;
    public static final int tolive_share_wechat;
    public static final int tolive_top_icon_layout = 2131300089;
    public static final int tolive_video;
    public static final int toolbar = 2131300091;
    public static final int toolbar_title = 2131300092;
    public static final int top = 2131300093;
    public static final int topPanel = 2131300094;
    public static final int top_back;
    public static final int top_back_img;
    public static final int top_camera_img = 2131300097;
    public static final int top_divide;
    public static final int top_layout;
    public static final int top_left_text;
    public static final int top_line;
    public static final int top_right;
    public static final int top_right_img;
    public static final int top_right_text;
    public static final int top_save;
    public static final int top_title;
    public static final int top_title_layout = 2131300107;
    public static final int topaddchat_back;
    public static final int topic_bottom_btn_viewpager;
    public static final int topic_detail_attend;
    public static final int topic_detail_back;
    public static final int topic_detail_back2 = 2131300112;
    public static final int topic_detail_bg;
    public static final int topic_detail_content;
    public static final int topic_detail_content_title_layout;
    public static final int topic_detail_parent;
    public static final int topic_detail_public;
    public static final int topic_detail_public_content;
    public static final int topic_detail_public_icon;
    public static final int topic_detail_title;
    public static final int topic_detail_title2;
    public static final int topic_detail_title_layout;
    public static final int topic_detail_viewpager;
    public static final int topic_item_appface;
    public static final int topic_item_arrow = 2131300125;
    public static final int topic_item_content;
    public static final int topic_item_img1;
    public static final int topic_item_img2;
    public static final int topic_item_img3;
    public static final int topic_item_img_layout;
    public static final int topic_item_num;
    public static final int topic_item_title;
    public static final int topmenu;
    public static final int topright_btn;
    public static final int total = 2131300135;
    public static final int totalcoupon;
    public static final int totalcoupon_text;
    public static final int touch_outside = 2131300138;
    /**
     * The transition_ ids jump from touch_outside at 2131300138 straight to 2131300141, so the
     * values skip numbers even between adjacent names.
     */
    public static final int transition_current_scene = 2131300141;
    public static final int transition_layout_save = 2131300142;
    public static final int transition_position = 2131300143;
    public static final int transition_scene_layoutid_cache = 2131300144;
    public static final int transition_transform = 2131300145;
    public static final int tvCamera = 2131300147;
    public static final int tvCheck = 2131300148;
    public static final int tvTitle = 2131300149;
    public static final int tv_PlayPause = 2131300150;
    public static final int tv_Quit = 2131300151;
    public static final int tv_Stop = 2131300152;
    public static final int tv_avchat_recharge_content;
    public static final int tv_cancel;
    public static final int tv_clear_chat_record;
    public static final int tv_confirm = 2131300156;
    public static final int tv_content = 2131300157;
    public static final int tv_current = 2131300158;
    public static final int tv_date_time;
    public static final int tv_duration = 2131300160;
    public static final int tv_empty = 2131300161;
    public static final int tv_folder_name = 2131300162;
    public static final int tv_gif = 2131300163;
    public static final int tv_image_mime_type = 2131300164;
    public static final int tv_long_chart = 2131300165;
    public static final int tv_media_num = 2131300166;
    public static final int tv_message;
    public static final int tv_musicStatus = 2131300168;
    public static final int tv_musicTime = 2131300169;
    public static final int tv_musicTotal = 2131300170;
    public static final int tv_nickname;
    public static final int tv_prompt = 2131300172;
    public static final int tv_pull_back;
    public static final int tv_recharge_rule;
    public static final int tv_right_free;
    public static final int tv_right_img;
    public static final int tv_right_love_appface;
    public static final int tv_selected = 2131300178;
    public static final int tv_sign = 2131300179;
    public static final int tv_touser_info;
    public static final int two_img = 2131300182;
    public static final int type_hollow = 2131300183;
    public static final int type_solid = 2131300184;
    public static final int type_underline = 2131300185;
    public static final int ucrop = 2131300186;
    public static final int ucrop_frame = 2131300187;
    public static final int ucrop_photobox = 2131300188;
    public static final int unchecked = 2131300189;
    public static final int uniform = 2131300190;
    public static final int unlabeled = 2131300191;
    public static final int unread_number_explosion;
    public static final int unread_number_tip;
    public static final int unread_point;
    public static final int up = 2131300195;
    public static final int update_dialog_btn;
    public static final int update_dialog_close;
    public static final int update_dialog_content;
    public static final int update_dialog_top_layout = 2131300199;
    public static final int update_dialog_versionName;
    public static final int update_pwd_btn;
    public static final int update_pwd_new;
    public static final int update_pwd_new_layout = 2131300203;
    public static final int update_pwd_new_two;
    public static final int update_pwd_old;
    public static final int update_pwd_old_layout = 2131300206;
    public static final int update_pwd_top = 2131300207;
    public static final int useLogo = 2131300208;
    public static final int user_head_effect;
    public static final int user_honor_layout;
    public static final int user_levle;
    public static final int user_name;
    public static final int user_top_rank_right = 2131300214;
    public static final int user_top_rank_tips;
    public static final int user_top_rank_user1;
    public static final int user_top_rank_user2;
    public static final int user_top_rank_user3;
    public static final int user_top_rank_user_layout;
    public static final int usercenter_tab_line;
    public static final int usercentercoupon_viewpager;
    public static final int usercentertitle = 2131300222;
    public static final int usercouponnumber;
    public static final int usergouponlevle;
    public static final int usergouponname;
    public static final int usergouponvip;
    public static final int userimg;
    public static final int userinfo_photo_layout;
    public static final int userinfo_scrollview;
    public static final int userinfo_space_bottom_layout;
    public static final int userinfo_space_family_num;
    public static final int userinfo_space_family_num_icon = 2131300232;
    public static final int userinfo_space_family_prestige;
    public static final int userinfo_space_family_tips = 2131300234;
    public static final int userinfo_space_my_family_header;
    public static final int userinfo_space_my_family_name;
    public static final int userinfo_voice_icon;
    public static final int userinfo_voice_title = 2131300238;
    public static final int version_layout = 2131300239;
    public static final int version_textview = 2131300240;
    public static final int vertical = 2131300241;
    public static final int videoIcon;
    public static final int videoView;
    public static final int video_line = 2131300246;
    public static final int video_play_preview = 2131300247;
    public static final int video_show_item_img;
    public static final int video_show_item_intro;
    public static final int video_show_item_live_icon;
    public static final int video_show_item_lock;
    public static final int video_show_item_online;
    public static final int video_show_item_position_icon;
    public static final int video_show_item_position_text;
    public static final int video_show_item_tag;
    public static final int video_show_item_tag_layout;
    public static final int video_show_public_cancel;
    public static final int video_show_public_content;
    public static final int video_show_public_ok;
    public static final int video_show_public_preview;
    public static final int video_show_public_tips;
    public static final int video_view = 2131300262;
    public static final int view;
    public static final int viewBorder = 2131300264;
    public static final int viewClickMask = 2131300265;
    public static final int viewPager;
    public static final int viewPagerImage;
    public static final int view_announcement_bg;
    public static final int view_announcement_close;
    public static final int view_announcement_input_commit;
    public static final int view_announcement_input_et;
    public static final int view_announcement_input_recyclerview;
    public static final int view_announcement_text;
    public static final int view_banner_normal_iv_layout;
    public static final int view_base_notify_layout;
    public static final int view_basic_info_arrow = 2131300276;
    public static final int view_basic_info_divider = 2131300277;
    public static final int view_basic_info_key = 2131300278;
    public static final int view_basic_info_value = 2131300279;
    public static final int view_basic_user_info_iv_right = 2131300280;
    public static final int view_basic_user_info_key;
    public static final int view_basic_user_info_line;
    public static final int view_basic_user_info_recyclerview;
    public static final int view_basic_user_info_value;
    public static final int view_blind_box_notify_bg = 2131300285;
    public static final int view_blind_box_notify_marquee;
    public static final int view_blind_box_notify_root = 2131300287;
    public static final int view_count_tag = 2131300288;
    public static final int view_family_normal_enter_appface;
    public static final int view_family_normal_enter_layout;
    public static final int view_family_normal_enter_nickname;
    public static final int view_index_tag = 2131300295;
    public static final int view_live_room_in_big_noble_layout;
    public static final int view_normal_notify_appface;
    public static final int view_normal_notify_button;
    public static final int view_normal_notify_msg;
    public static final int view_normal_notify_num;
    public static final int view_normal_notify_small_title;
    public static final int view_offset_helper = 2131300302;
    public static final int view_overlay = 2131300303;
    public static final int view_pager_image;
    public static final int view_placeholder;
    public static final int view_red_bag_rain_grab;
    public static final int view_red_bag_rain_icon;
    public static final int view_red_bag_rain_layout;
    public static final int view_red_bag_rain_mp4;
    public static final int view_red_bag_rain_progress;
    public static final int view_red_bag_rain_progress_bg;
    public static final int view_red_bag_rain_progress_layout;
    public static final int view_red_bag_rain_tips;
    public static final int view_red_bag_rain_tips_layout;
    public static final int view_red_bag_rain_title;
    public static final int view_red_bag_tips_icon;
    public static final int view_red_bag_tips_text;
    public static final int view_refresh_v2_header_lottie;
    public static final int view_refresh_v2_header_tv;
    public static final int view_tag = 2131300323;
    public static final int view_topic_change;
    public static final int view_topic_change_iv;
    public static final int view_topic_content_title;
    public static final int view_topic_recyclerview;
    public static final int view_topic_tips;
    public static final int view_tree_lifecycle_owner = 2131300330;
    public static final int view_tree_saved_state_registry_owner = 2131300331;
    public static final int view_tree_view_model_store_owner = 2131300332;
    public static final int view_user_info_kv_tv_key;
    public static final int view_user_info_kv_tv_value;
    public static final int view_userinfo_recycler;
    public static final int view_userinfo_recycler_iv_key;
    public static final int view_userinfo_recycler_iv_right;
    public static final int view_userinfo_recycler_line;
    public static final int view_userinfo_recycler_tv_default;
    public static final int viewstub_im_gift_layout;
    public static final int vip_left_name = 2131300343;
    public static final int visible = 2131300344;
    public static final int visible_removing_fragment_view_tag = 2131300345;
    /**
     * This is the widest step among the initialized values shown.
     * visible_removing_fragment_view_tag is 2131300345, and volume_progressbar is 2131300437,
     * which is 92 higher.
     */
    public static final int volume_progressbar = 2131300437;
    public static final int vp_tab_bottom = 2131300438;
    public static final int vp_tab_widget;
    public static final int watch_image_view;
    public static final int webview_top_layout;
    public static final int wechatEditText;
    public static final int wechat_firend;
    public static final int wechat_menu;
    public static final int weekcoupon;
    public static final int weekcoupon_text;
    /**
     * Declarations follow the names as text, so wheel_surf_item10, item11 and item12 come before
     * wheel_surf_item2. Code that needs the items in numeric order must list the twelve names
     * explicitly, not take them in the order they appear here.
     */
    public static final int wheel_surf_item1;
    public static final int wheel_surf_item10;
    public static final int wheel_surf_item11;
    public static final int wheel_surf_item12;
    public static final int wheel_surf_item2;
    public static final int wheel_surf_item3;
    public static final int wheel_surf_item4;
    public static final int wheel_surf_item5;
    public static final int wheel_surf_item6;
    public static final int wheel_surf_item7;
    public static final int wheel_surf_item8;
    public static final int wheel_surf_item9;
    public static final int wheel_surf_item_icon;
    public static final int wheel_surf_item_overlay;
    public static final int wheel_surf_item_text;
    public static final int wheel_surf_item_type;
    public static final int widget_container = 2131300464;
    public static final int withText = 2131300465;
    public static final int work_space = 2131300467;
    public static final int wrap = 2131300468;
    public static final int wrap_content = 2131300469;
    public static final int wrap_reverse = 2131300471;
    public static final int wrapper_controls = 2131300472;
    public static final int wrapper_reset_rotate = 2131300473;
    public static final int wrapper_rotate_by_angle = 2131300474;
    public static final int wrapper_states = 2131300475;
    /**
     * year holds the largest value shown, 2131300478. That leaves 16183169 below Integer.MAX_VALUE
     * (2147483647), so every value here stays a positive int.
     */
    public static final int year = 2131300478;
    public static final int yes_btn;
}
