package com.beltetix.quyouchat;

/**
 * Each field holds one view id for lookups such as findViewById. The declarations run in ASCII
 * order of their names: uppercase sorts before the underscore, so okColorButton comes before
 * ok_btn and pictureLeftBack before picture_id_editor. Every value given in this class is larger
 * than the one given before it. A new field added out of name order breaks that pattern.
 */
public final class ViewIds {

	/**
	 * A field like this, with no initializer, is a blank final. Java requires it to be assigned
	 * exactly once while the class initializes. It is not a compile-time constant, so it cannot be
	 * a case label in a switch, and every read goes through the field at run time instead of being
	 * copied into the calling class.
	 */
	public static final int live_user_royal_card_bg;
	public static final int live_user_sex;
	public static final int live_user_space;
	public static final int live_user_space_line;
	public static final int live_user_space_line1;
	public static final int live_user_to_room;
	public static final int live_voice_input_cancel;
	public static final int live_voice_input_icon;
	public static final int live_voice_input_layout;
	public static final int live_voice_input_unread;
	public static final int live_watermark;
	/**
	 * A field with a constant initializer like this one is a compile-time constant. The compiler
	 * copies its value into every class that reads it. Changing the number here has no effect on
	 * classes that were compiled against the old value until they are compiled again.
	 */
	public static final int livecover_bg = 2131298794;
	public static final int livecover_img;
	public static final int livefollow;
	public static final int ll_tab_container = 2131298797;
	public static final int load_more_load_end_view = 2131298798;
	public static final int load_more_load_fail_view = 2131298799;
	public static final int load_more_loading_view = 2131298800;
	/**
	 * loading is 2131298801 and loadingImageView is 2131298802, one apart. That does not mean ids
	 * are assigned one per declared field. Compare the gaps further down before relying on
	 * neighbouring values.
	 */
	public static final int loading = 2131298801;
	public static final int loadingImageView = 2131298802;
	public static final int loading_layout;
	/**
	 * loading_progress is 2131298804, two above loadingImageView's 2131298802, and only one field
	 * is declared between them. Ids therefore cannot be found by counting lines from a known
	 * value.
	 */
	public static final int loading_progress = 2131298804;
	public static final int loading_progressbar;
	public static final int loading_text;
	public static final int lock_screen = 2131298807;
	public static final int login_appname;
	public static final int login_phone_btn;
	public static final int login_wechat_btn;
	public static final int longImg = 2131298811;
	public static final int lottie_layer_name = 2131298812;
	public static final int lovebeannumber = 2131298813;
	public static final int lvMessages;
	/**
	 * main_image is 2131298815 and masked is 2131298829, a gap of 14, with only one field declared
	 * between them. Never compute an id as an offset from another id; always use the named field.
	 */
	public static final int main_image = 2131298815;
	public static final int manager_bottom_layout;
	/**
	 * masked is the value a view must carry for a lookup by this name to match. Two fields with
	 * the same value would make lookups for either name find the same view.
	 */
	public static final int masked = 2131298829;
	public static final int master_jqnumber;
	public static final int mebai_menu = 2131298852;
	public static final int mebai_text = 2131298853;
	public static final int media_actions = 2131298854;
	public static final int menu;
	public static final int menu_crop = 2131298856;
	public static final int menu_loader = 2131298859;
	/**
	 * message is 2131298860 and message_item_unsupport_image is 2131298927, 67 apart, while 65
	 * fields are declared between them. Positions in this listing and numeric distance differ even
	 * across a long run.
	 */
	public static final int message = 2131298860;
	public static final int messageActivityLayout;
	public static final int messageListView;
	public static final int message_activity_background;
	public static final int message_activity_list_view_hello_chat_layout;
	public static final int message_activity_list_view_hello_chat_list;
	public static final int message_activity_list_view_hello_chat_setting;
	public static final int message_activity_list_view_quick_chat;
	public static final int message_activity_list_view_topic_chat;
	public static final int message_audio_play_mode_tips_layout;
	public static final int message_audio_play_mode_tips_text;
	public static final int message_banner;
	public static final int message_chat_bg;
	public static final int message_fragment_container;
	public static final int message_free_chat;
	public static final int message_item_alert;
	public static final int message_item_audio_container;
	public static final int message_item_audio_duration;
	public static final int message_item_audio_playing_animation;
	public static final int message_item_audio_unread_indicator;
	public static final int message_item_avchat_content;
	public static final int message_item_avchat_state;
	public static final int message_item_avchat_type_img;
	public static final int message_item_avchat_type_in_img_right;
	public static final int message_item_bar_audio_container;
	public static final int message_item_bar_audio_duration;
	public static final int message_item_bar_audio_playing_animation;
	public static final int message_item_body;
	public static final int message_item_body_layout;
	public static final int message_item_bqmm_gif;
	public static final int message_item_bqmm_parent;
	public static final int message_item_bqmm_sticker;
	public static final int message_item_content;
	public static final int message_item_file_icon_image;
	public static final int message_item_file_name_label;
	public static final int message_item_file_status_label;
	public static final int message_item_file_transfer_progress_bar;
	public static final int message_item_huati_content_text;
	public static final int message_item_huati_parent;
	public static final int message_item_huati_title;
	public static final int message_item_location_address;
	public static final int message_item_location_image;
	public static final int message_item_name_icon;
	public static final int message_item_name_layout;
	public static final int message_item_nickname;
	public static final int message_item_notification_label;
	public static final int message_item_portrait_left;
	public static final int message_item_portrait_left_head;
	public static final int message_item_portrait_left_m;
	public static final int message_item_portrait_right;
	public static final int message_item_portrait_right_head;
	public static final int message_item_portrait_right_m;
	public static final int message_item_progress;
	public static final int message_item_sweet_circle_gift_top_content;
	public static final int message_item_sweet_circle_gift_top_img;
	public static final int message_item_sweet_circle_gift_top_play_img;
	public static final int message_item_thumb_progress_bar;
	public static final int message_item_thumb_progress_cover;
	public static final int message_item_thumb_progress_text;
	public static final int message_item_thumb_thumbnail;
	public static final int message_item_time;
	public static final int message_item_truth_answer;
	public static final int message_item_truth_answer_layout;
	public static final int message_item_truth_parent;
	public static final int message_item_truth_text;
	public static final int message_item_truth_tips;
	/**
	 * This is the only field with a constant value between message and
	 * message_sweet_friend_tv_msg. Code that needs a message_item_ id as a switch case label can
	 * use this one, but not the blank finals around it.
	 */
	public static final int message_item_unsupport_image = 2131298927;
	public static final int message_sweet_friend_group;
	public static final int message_sweet_friend_level_iv;
	public static final int message_sweet_friend_level_tv;
	/**
	 * 2131298931 is four above message_item_unsupport_image's 2131298927, with three fields
	 * declared between them.
	 */
	public static final int message_sweet_friend_tv_msg = 2131298931;
	public static final int message_top_tips;
	public static final int message_top_tips_content;
	public static final int message_top_tips_icon;
	public static final int messages_list_layout;
	public static final int method_colse;
	public static final int middle = 2131298937;
	public static final int min = 2131298938;
	public static final int mini = 2131298939;
	public static final int mission_back;
	public static final int mission_content_tips;
	public static final int mission_incoming_accept;
	public static final int mission_incoming_content;
	public static final int mission_incoming_hangup;
	public static final int mission_incoming_layout = 2131298945;
	public static final int mission_incoming_photo;
	public static final int mission_incoming_price = 2131298947;
	public static final int mission_incoming_screenshot;
	public static final int mission_incoming_texture_view;
	public static final int mission_incoming_video_layout;
	public static final int mission_lottie;
	public static final int mission_title;
	public static final int month = 2131298953;
	public static final int monthcoupon;
	public static final int monthcoupon_text;
	public static final int mopi_menu = 2131298962;
	public static final int mopi_text = 2131298963;
	public static final int more_active_popu_root;
	public static final int msg_item_sweet_circle_tips;
	public static final int msg_item_sweet_circle_top;
	public static final int msg_item_truth_text;
	public static final int mtrl_child_content_container = 2131298979;
	public static final int mtrl_internal_children_alpha_tag = 2131298980;
	public static final int multiply = 2131298992;
	public static final int musicSeekBar = 2131298993;
	public static final int my_ad_desc1;
	public static final int my_ad_desc2;
	public static final int my_ad_icon;
	public static final int my_ad_img1;
	public static final int my_ad_img2;
	public static final int my_ad_layout1;
	public static final int my_ad_layout2;
	public static final int my_ad_line;
	public static final int my_ad_title1;
	public static final int my_ad_title2;
	public static final int my_black_list;
	public static final int my_black_list_layout;
	public static final int my_boy_banner;
	/**
	 * 2131299007 comes after mtrl and multiply values in the 2131298900s. The rise from
	 * musicSeekBar's 2131298993 is 14, with thirteen fields declared between them.
	 */
	public static final int my_boy_other_list_view = 2131299007;
	public static final int my_boy_top_list_view;
	public static final int my_boy_wallet_content1;
	public static final int my_boy_wallet_content2;
	public static final int my_boy_wallet_content3;
	public static final int my_boy_wallet_layout;
	/**
	 * my_contract_layout is 2131299013, six above my_boy_other_list_view's 2131299007, with five
	 * fields declared between them.
	 */
	public static final int my_contract_layout = 2131299013;
	public static final int my_edit;
	public static final int my_fans_text;
	public static final int my_follow_text;
	public static final int my_friend_text;
	public static final int my_girl_banner;
	public static final int my_girl_income_content1;
	public static final int my_girl_income_content2;
	public static final int my_girl_income_content3;
	public static final int my_girl_income_layout;
	public static final int my_girl_income_proportion;
	public static final int my_girl_income_single_content_layout;
	public static final int my_girl_income_single_viewstub;
	public static final int my_girl_income_task;
	public static final int my_girl_income_title_tips;
	/**
	 * my_girl_make_list_view 2131299028 and my_girl_other_list_view 2131299029 are declared back
	 * to back and are one apart.
	 */
	public static final int my_girl_make_list_view = 2131299028;
	public static final int my_girl_other_list_view = 2131299029;
	public static final int my_girl_top_list_view;
	public static final int my_header_bg_arcview = 2131299031;
	public static final int my_item_content;
	public static final int my_item_icon_cell_arrow = 2131299033;
	public static final int my_item_icon_cell_divider;
	public static final int my_item_icon_cell_icon;
	public static final int my_item_icon_cell_name;
	public static final int my_item_icon_cell_point;
	public static final int my_item_icon_cell_tips;
	public static final int my_item_leftimg;
	public static final int my_item_right_content;
	public static final int my_item_rightimg;
	public static final int my_item_tips_has_bg;
	public static final int my_item_tips_none_bg;
	public static final int my_item_tips_point;
	public static final int my_item_title;
	public static final int my_nickname;
	public static final int my_noble;
	public static final int my_noble_iv = 2131299048;
	public static final int my_noble_open_type = 2131299049;
	public static final int my_noble_open_type_go;
	public static final int my_noble_open_type_tips;
	public static final int my_photo;
	public static final int my_red_bag_tips;
	public static final int my_user_id;
	public static final int myanswertop = 2131299055;
	public static final int mycouponbottom;
	public static final int myusercoupon;
	public static final int myusercouponnumber;
	public static final int myuserimg;
	public static final int name_layout = 2131299060;
	public static final int name_textview = 2131299061;
	/**
	 * navigation_header_container is 2131299066, five above name_textview's 2131299061, with no
	 * field declared between them in this listing.
	 */
	public static final int navigation_header_container = 2131299066;
	public static final int net_bg_list;
	public static final int net_bg_ok;
	public static final int never = 2131299069;
	public static final int new_like_hall_banner_item_img;
	public static final int new_like_hall_banner_item_num;
	public static final int new_like_hall_banner_item_text_layout;
	public static final int new_like_hall_default_item_appface;
	public static final int new_like_hall_default_item_content = 2131299076;
	public static final int new_like_hall_default_item_icon;
	public static final int new_like_hall_default_item_img;
	public static final int new_like_hall_default_item_love_anim;
	public static final int new_like_hall_default_item_love_icon;
	public static final int new_like_hall_default_item_love_layout = 2131299081;
	public static final int new_like_hall_default_item_love_num_text;
	public static final int new_like_hall_default_item_nickname;
	public static final int new_like_hall_default_item_title;
	public static final int new_like_hall_live_item_appface;
	public static final int new_like_hall_live_item_content = 2131299086;
	public static final int new_like_hall_live_item_img;
	public static final int new_like_hall_live_item_nickname;
	public static final int new_like_hall_live_item_position_icon;
	public static final int new_like_hall_live_item_position_text;
	public static final int new_like_hall_live_item_tag_layout;
	public static final int new_like_hall_live_item_title;
	public static final int new_like_hall_top_tips;
	public static final int new_like_hall_topic_item_content;
	public static final int new_like_hall_topic_item_img;
	public static final int new_like_hall_topic_item_tag_layout;
	public static final int new_like_hall_topic_item_title;
	public static final int new_like_hall_vshow_item_appface;
	public static final int new_like_hall_vshow_item_content = 2131299099;
	public static final int new_like_hall_vshow_item_img;
	public static final int new_like_hall_vshow_item_nickname;
	public static final int new_like_hall_vshow_item_position_icon;
	public static final int new_like_hall_vshow_item_position_text;
	public static final int new_like_hall_vshow_item_tag_layout;
	public static final int new_like_hall_vshow_item_title;
	public static final int new_like_home_item_all;
	public static final int new_like_home_item_info;
	public static final int new_like_home_item_layout;
	public static final int new_like_home_item_nickname;
	public static final int new_like_home_item_online_ring;
	public static final int new_like_home_item_online_ripple;
	public static final int new_like_home_item_online_text;
	public static final int new_like_home_item_photo;
	public static final int new_like_recommend_recycler_view;
	public static final int new_like_top_nearby_empty_layout;
	public static final int new_like_top_nearby_list;
	public static final int new_like_top_skill_item_text = 2131299117;
	public static final int new_speed_chat_item_btn1;
	public static final int new_speed_chat_item_btn1_icon;
	public static final int new_speed_chat_item_btn1_text;
	public static final int new_speed_chat_item_btn2;
	public static final int new_speed_chat_item_btn2_icon;
	public static final int new_speed_chat_item_btn2_text;
	public static final int new_speed_chat_item_follow_btn;
	public static final int new_speed_chat_item_interest1;
	public static final int new_speed_chat_item_interest2;
	public static final int new_speed_chat_item_interest3;
	public static final int new_speed_chat_item_intro;
	public static final int new_speed_chat_item_nickname;
	public static final int new_speed_chat_item_online;
	public static final int new_speed_chat_item_photo;
	public static final int new_speed_chat_item_play_icon;
	public static final int new_speed_chat_item_play_texture_view;
	public static final int new_speed_chat_item_pos;
	public static final int new_speed_chat_item_screenshot;
	public static final int new_speed_chat_item_screenshot_layout;
	public static final int new_speed_chat_item_topic;
	public static final int new_speed_chat_item_touch;
	public static final int new_speed_chat_view_back;
	public static final int new_speed_chat_view_guide;
	public static final int new_speed_chat_view_loading;
	public static final int new_speed_chat_view_menu;
	public static final int new_speed_chat_view_pager;
	public static final int nickNameTv;
	public static final int nim_message_activity_bottom_layout = 2131299145;
	public static final int nim_message_input_child_layout = 2131299146;
	public static final int nim_message_item_bar_audio_content;
	public static final int nim_message_item_bar_audio_destory;
	public static final int nim_message_item_bar_audio_layout;
	public static final int nim_message_item_bar_image;
	public static final int nim_message_item_bar_image_content_layout;
	public static final int nim_message_item_bar_image_destory;
	public static final int nim_message_item_bar_image_destory_img = 2131299153;
	public static final int nim_message_item_bar_image_destory_layout;
	public static final int nim_message_item_bar_image_look;
	public static final int nim_message_item_bar_image_look_img = 2131299156;
	public static final int nim_message_item_bar_left_time;
	public static final int nim_message_item_bar_right_time;
	public static final int nim_message_item_bar_text_body;
	public static final int nim_message_item_bar_text_destory;
	public static final int nim_message_item_bar_text_layout;
	public static final int nim_message_item_bottom_body;
	public static final int nim_message_item_text_body;
	public static final int nim_message_item_text_from;
	public static final int nim_message_item_text_from_body;
	public static final int nim_message_voice_record;
	public static final int no_content;
	public static final int no_content_img = 2131299170;
	public static final int no_content_text = 2131299171;
	public static final int noble_pay_ali_choice;
	public static final int noble_pay_ali_layout;
	public static final int noble_pay_btn;
	public static final int noble_pay_choice_protocol;
	public static final int noble_pay_choice_protocol_layout;
	public static final int noble_pay_user_month_first;
	public static final int noble_pay_user_month_layout;
	public static final int noble_pay_user_month_renew;
	public static final int noble_pay_user_noble_privilege_num;
	public static final int noble_pay_user_noble_time;
	public static final int noble_pay_user_noble_tips;
	public static final int noble_pay_user_noble_title;
	public static final int noble_pay_user_noble_user_tips;
	public static final int noble_pay_user_per;
	public static final int noble_pay_user_quarterly_first;
	public static final int noble_pay_user_quarterly_layout;
	public static final int noble_pay_user_quarterly_renew;
	public static final int noble_pay_user_quarterly_title = 2131299189;
	public static final int noble_pay_wechat_choice;
	public static final int noble_pay_wechat_layout;
	public static final int noble_pay_wechat_tips;
	/**
	 * none 2131299193 and normal 2131299194 are adjacent in both name order and value.
	 * notification_background follows at 2131299196, skipping 2131299195.
	 */
	public static final int none = 2131299193;
	public static final int normal = 2131299194;
	public static final int notification_background = 2131299196;
	public static final int notification_main_column = 2131299197;
	public static final int notification_main_column_container = 2131299198;
	public static final int notify_barrage_container;
	public static final int nowrap = 2131299200;
	public static final int off = 2131299201;
	public static final int official_msg_item_bottom;
	public static final int official_msg_item_content;
	public static final int official_msg_item_img;
	public static final int official_msg_item_link_name;
	public static final int official_msg_item_time;
	public static final int official_msg_item_time_tips;
	public static final int official_msg_item_title;
	public static final int official_msg_list_lv;
	public static final int okColorButton = 2131299210;
	public static final int ok_btn;
	public static final int on = 2131299212;
	public static final int one_img = 2131299213;
	/**
	 * options1, options2 and options3 are 2131299214, 2131299215 and 2131299216, three consecutive
	 * values. Code that picks one of them must still name each field rather than add an index to
	 * options1, because no rule shown here keeps them consecutive.
	 */
	public static final int options1 = 2131299214;
	public static final int options2 = 2131299215;
	public static final int options3 = 2131299216;
	public static final int optionspicker = 2131299217;
	public static final int outline = 2131299218;
	public static final int outmost_container = 2131299219;
	public static final int oval = 2131299221;
	public static final int p2p_chat_coin_img;
	public static final int p2p_chat_coin_layout;
	public static final int p2p_chat_coin_text;
	public static final int p2p_chat_score_layout;
	public static final int p2p_chat_score_text;
	public static final int p2p_top_back;
	public static final int p2p_top_ear_icon;
	public static final int p2p_top_more;
	public static final int p2p_top_more_tips;
	public static final int p2p_top_title;
	public static final int packed = 2131299233;
	public static final int parallax = 2131299234;
	public static final int parent = 2131299235;
	public static final int parentPanel = 2131299236;
	public static final int parent_layout;
	public static final int parent_matrix = 2131299239;
	public static final int pay_bottom_help;
	public static final int pay_bottom_payment;
	public static final int pay_content_viewpager;
	public static final int pay_convert_btn;
	public static final int pay_convert_edittext;
	public static final int pay_convert_title;
	public static final int pay_mode_recyclerview;
	public static final int pay_my_energy_num;
	public static final int pay_my_gold_num;
	public static final int pay_my_love_num;
	public static final int pay_parent;
	public static final int pay_recyclerview;
	public static final int pay_title_layout;
	/**
	 * percent is 2131299257. That is eighteen above parent_matrix's 2131299239, while seventeen
	 * fields are declared between them.
	 */
	public static final int percent = 2131299257;
	public static final int perfect_data_birthday;
	public static final int perfect_data_birthday_layout;
	public static final int perfect_data_boy_header;
	public static final int perfect_data_boy_layout;
	public static final int perfect_data_boy_sex;
	public static final int perfect_data_commit;
	public static final int perfect_data_girl_header;
	public static final int perfect_data_girl_layout;
	public static final int perfect_data_girl_sex;
	public static final int perfect_data_invite_code;
	public static final int perfect_data_title;
	public static final int performance = 2131299269;
	public static final int pick_appface_h5;
	public static final int pick_cancel;
	public static final int pick_delete;
	public static final int pick_image;
	public static final int picker_album_fragment;
	public static final int picker_bottombar;
	public static final int picker_bottombar_preview;
	public static final int picker_bottombar_select;
	public static final int picker_cancel;
	public static final int picker_content;
	public static final int picker_image_folder_listView;
	public static final int picker_image_folder_loading;
	public static final int picker_image_folder_loading_empty;
	public static final int picker_image_folder_loading_tips;
	public static final int picker_image_preview_operator_bar;
	public static final int picker_image_preview_orignal_image;
	public static final int picker_image_preview_orignal_image_tip;
	public static final int picker_image_preview_photos_select;
	public static final int picker_image_preview_send;
	public static final int picker_image_preview_viewpager;
	public static final int picker_images_gridview;
	public static final int picker_layout;
	public static final int picker_ok;
	public static final int picker_photo_grid_item_img;
	public static final int picker_photo_grid_item_select;
	public static final int picker_photo_grid_item_select_hotpot;
	public static final int picker_photofolder_cover;
	public static final int picker_photofolder_info;
	public static final int picker_photofolder_num;
	public static final int picker_photos_fragment;
	/**
	 * pictureLeftBack through pin run from 2131299300 to 2131299310, eleven fields with eleven
	 * consecutive values. This is the longest unbroken run in the class, and it still holds only
	 * because no other field sorts between these names.
	 */
	public static final int pictureLeftBack = 2131299300;
	public static final int picture_id_editor = 2131299301;
	public static final int picture_id_preview = 2131299302;
	public static final int picture_recycler = 2131299303;
	public static final int picture_right = 2131299304;
	public static final int picture_title = 2131299305;
	public static final int picture_tv_cancel = 2131299306;
	public static final int picture_tv_ok = 2131299307;
	public static final int picture_tv_photo = 2131299308;
	public static final int picture_tv_video = 2131299309;
	/**
	 * pin, at 2131299310, is the largest value given here. An int literal can be at most
	 * 2147483647, so every id in this range fits in an int with room to spare and is positive.
	 */
	public static final int pin = 2131299310;
	public static final int player_panel;
	public static final int player_scale;
	public static final int player_seekbar;
	public static final int player_start;
	public static final int player_time;
	public static final int player_top;
	public static final int player_top_back;
	public static final int popu_long_click_container;
	public static final int popu_long_click_item_audio_play_mode;
	public static final int popu_long_click_item_audio_play_mode_text;
	public static final int popu_long_click_item_cancel;
	public static final int popu_long_click_item_clear;
	public static final int popu_long_click_item_copy;
	public static final int popu_long_click_item_delete;
	public static final int popu_long_click_item_delete_message;
	public static final int popu_long_click_item_more;
	public static final int popu_long_click_item_pic_about_container;
	public static final int popu_long_click_item_pull_cancel;
	public static final int popu_long_click_item_pullback;
	public static final int popu_long_click_item_select_pic;
	public static final int popu_long_click_item_take_pic;
	public static final int popu_long_click_item_unmatch;
	public static final int popu_long_click_item_up;
	public static final int popu_long_click_item_up_text;
	public static final int popu_long_click_message_about;
	public static final int popup_menu_icon;
	public static final int popup_menu_title;
	public static final int popupwindow_home_msg_clear;
	public static final int popupwindow_home_msg_read;
	public static final int popupwindow_home_msg_setting;
	public static final int popupwindow_home_msg_sort_layout;
	public static final int popupwindow_home_msg_sort_level;
	public static final int popupwindow_home_msg_sort_online;
	public static final int popupwindow_home_msg_sort_time;
	/**
	 * This is the last field in name order. A new name that sorts after present_detail_date goes
	 * below it to keep the ASCII ordering.
	 */
	public static final int present_detail_date;
}
