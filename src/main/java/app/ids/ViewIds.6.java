package app.ids;

// View ID constants.
public final class ViewIds {

public static final int introduceEditText = 2131298301;

public static final int invisible = 2131298302;

public static final int invitaiton_content_web = 2131298303;

public static final int invitaiton_friend_close = 2131298304;

/**
 * item_filter_tv is declared far ahead of its alphabetical neighbours. Its value 2131298441 still
 * sits right after item_filter_iv's 2131298440 further down. Where a field is declared in this
 * class has no effect on its value.
 */
public static final int item_filter_tv = 2131298441;

public static final int inward = 2131298305;

public static final int isb_progress = 2131298306;

public static final int italic = 2131298307;

/**
 * item1 to item4 happen to run consecutively, from 2131298308 to 2131298311. Nothing in this class
 * promises that for other groups, so refer to each one by name rather than by offset from item1.
 */
public static final int item1 = 2131298308;

public static final int item2 = 2131298309;

public static final int item3 = 2131298310;

public static final int item4 = 2131298311;

public static final int item_ann_bg = 2131298312;

public static final int item_ann_choose = 2131298313;

/**
 * The numbering jumps here from 2131298313 to 2131298315. An id therefore cannot be derived from
 * the previous one by adding 1.
 */
public static final int item_attention_iv_circular = 2131298315;

public static final int item_attention_iv_status = 2131298316;

public static final int item_attention_layout_center = 2131298317;

public static final int item_attention_tv_age = 2131298318;

public static final int item_attention_tv_features = 2131298319;

public static final int item_attention_tv_nickname = 2131298320;

public static final int item_beauty_face_iv = 2131298321;

public static final int item_beauty_face_root = 2131298322;

public static final int item_beauty_face_tv = 2131298323;

public static final int item_bg = 2131298324;

public static final int item_bottom_text = 2131298325;

public static final int item_chat_box_bg;

public static final int item_chat_box_content;

public static final int item_chat_box_icon;

public static final int item_chat_box_root;

public static final int item_chat_box_status;

public static final int item_chat_red_bag_bg;

public static final int item_chat_red_bag_content;

public static final int item_chat_red_bag_root;

public static final int item_chat_red_bag_status;

public static final int item_chat_root_view;

public static final int item_chat_text_view;

public static final int item_chat_top_view;

public static final int item_choice_tv_content = 2131298338;

public static final int item_choose_pic_bad_content = 2131298339;

public static final int item_choose_pic_bad_icon = 2131298340;

public static final int item_dec_room_menu_icon = 2131298341;

public static final int item_dec_room_menu_text = 2131298342;

public static final int item_family_action;

public static final int item_family_announcement;

public static final int item_family_application_age;

public static final int item_family_application_agree;

public static final int item_family_application_circle;

public static final int item_family_application_level;

public static final int item_family_application_msg;

public static final int item_family_application_nickname;

public static final int item_family_application_refuse;

public static final int item_family_application_time;

public static final int item_family_box_appface;

public static final int item_family_box_details_coin = 2131298356;

public static final int item_family_box_details_coin_value;

public static final int item_family_box_details_content;

public static final int item_family_box_details_discount;

public static final int item_family_box_details_gift1_icon;

public static final int item_family_box_details_gift1_layout = 2131298361;

public static final int item_family_box_details_name;

public static final int item_family_box_details_name_select;

public static final int item_family_box_details_recyclerview;

public static final int item_family_box_details_text;

public static final int item_family_box_details_tips;

public static final int item_family_box_gift_icon;

public static final int item_family_box_gift_text;

public static final int item_family_box_nickname;

public static final int item_family_box_time;

public static final int item_family_box_value;

public static final int item_family_chat_base_anim;

public static final int item_family_chat_base_image;

public static final int item_family_chat_base_layout;

public static final int item_family_child_living_action;

public static final int item_family_child_living_appface;

public static final int item_family_child_living_lottie;

public static final int item_family_header;

public static final int item_family_invite_appface = 2131298379;

public static final int item_family_invite_bg = 2131298380;

public static final int item_family_invite_circle;

public static final int item_family_invite_name;

public static final int item_family_invite_num = 2131298383;

public static final int item_family_invite_num_layout = 2131298384;

public static final int item_family_invite_tips = 2131298385;

public static final int item_family_member2_age;

public static final int item_family_member2_head;

public static final int item_family_member2_headwear;

public static final int item_family_member2_honor = 2131298389;

public static final int item_family_member2_level;

public static final int item_family_member2_medal;

public static final int item_family_member2_more;

public static final int item_family_member2_nickname;

public static final int item_family_member2_prestige;

public static final int item_family_member_header;

public static final int item_family_member_medal;

public static final int item_family_members_ait_appface;

public static final int item_family_members_ait_medal;

public static final int item_family_members_ait_nickname;

public static final int item_family_members_ait_prestige;

public static final int item_family_name;

public static final int item_family_netview_layout;

public static final int item_family_new_join_appface;

public static final int item_family_new_join_level;

public static final int item_family_new_join_nickname;

public static final int item_family_new_join_noble_medal;

public static final int item_family_new_join_welcome;

public static final int item_family_num;

public static final int item_family_num_icon = 2131298409;

public static final int item_family_prestige;

public static final int item_family_red_bag_appface;

public static final int item_family_red_bag_big_tag;

public static final int item_family_red_bag_nickname;

public static final int item_family_red_bag_time;

public static final int item_family_red_bag_value;

public static final int item_family_role_header;

public static final int item_family_role_level;

public static final int item_family_space_voice_animation;

public static final int item_family_space_voice_appface;

public static final int item_family_space_voice_banner;

public static final int item_family_space_voice_nickname;

public static final int item_family_space_voice_people_num;

public static final int item_family_user_living;

public static final int item_family_voice_room_start_cover;

public static final int item_family_voice_room_start_root;

public static final int item_fate_meet_age = 2131298426;

public static final int item_fate_meet_auth = 2131298427;

public static final int item_fate_meet_dian = 2131298428;

public static final int item_fate_meet_distance = 2131298429;

public static final int item_fate_meet_head = 2131298430;

public static final int item_fate_meet_left_tips = 2131298431;

public static final int item_fate_meet_left_tips_close = 2131298432;

public static final int item_fate_meet_nickname = 2131298433;

public static final int item_fate_meet_right_tips = 2131298434;

public static final int item_fate_meet_status = 2131298435;

public static final int item_fate_meet_touch_layout = 2131298436;

public static final int item_fate_meet_video = 2131298437;

public static final int item_fate_meet_video_frame = 2131298438;

public static final int item_fate_meet_video_price = 2131298439;

public static final int item_filter_iv = 2131298440;

public static final int item_gift_appface;

public static final int item_gift_choice;

public static final int item_gift_medal;

public static final int item_gift_nickname;

public static final int item_home_msg_search_head = 2131298448;

public static final int item_home_msg_search_nickname = 2131298449;

public static final int item_honor_iv = 2131298450;

/**
 * The numbering skips again, from item_honor_iv's 2131298450 to 2131298452. Consecutive
 * declarations do not imply consecutive values.
 */
public static final int item_honor_tv_title = 2131298452;

public static final int item_image_iv = 2131298454;

public static final int item_image_layout = 2131298455;

public static final int item_level = 2131298457;

public static final int item_live_end_gift_con_head = 2131298458;

public static final int item_live_end_gift_con_level = 2131298459;

public static final int item_live_end_gift_con_news_fans = 2131298460;

public static final int item_live_end_gift_con_nickname = 2131298461;

public static final int item_live_end_gift_con_noble = 2131298462;

public static final int item_live_end_gift_con_score = 2131298463;

public static final int item_live_end_gift_con_thanks = 2131298464;

public static final int item_live_pk_con_head = 2131298465;

public static final int item_live_pk_con_head_effect = 2131298466;

public static final int item_live_rank_head = 2131298467;

public static final int item_live_rank_head_effect = 2131298468;

public static final int item_live_rank_level = 2131298469;

public static final int item_live_rank_nickname = 2131298470;

public static final int item_live_rank_noble_level = 2131298471;

public static final int item_live_rank_rank = 2131298472;

public static final int item_live_rank_score = 2131298473;

public static final int item_makeup_iv = 2131298474;

public static final int item_makeup_tv = 2131298475;

public static final int item_message_bottom_icon = 2131298476;

public static final int item_message_bottom_point = 2131298477;

public static final int item_message_bottom_title = 2131298478;

public static final int item_msg_view_tips_iv = 2131298479;

public static final int item_msg_view_tips_jump = 2131298480;

public static final int item_msg_view_tips_layout = 2131298481;

public static final int item_msg_view_tips_tv_content = 2131298482;

public static final int item_msg_view_tips_tv_title = 2131298483;

public static final int item_new_user_heart_age = 2131298486;

public static final int item_new_user_heart_intro = 2131298487;

public static final int item_new_user_heart_iv = 2131298488;

public static final int item_new_user_heart_name = 2131298489;

public static final int item_nickname = 2131298490;

public static final int item_noble_chat_bg_iv = 2131298492;

public static final int item_noble_chat_bg_name = 2131298493;

public static final int item_noble_chat_bg_select = 2131298494;

public static final int item_noble_chat_bubble_iv = 2131298495;

public static final int item_noble_chat_bubble_level = 2131298496;

public static final int item_noble_chat_bubble_name = 2131298497;

public static final int item_noble_chat_bubble_select = 2131298498;

public static final int item_official_base_child = 2131298499;

public static final int item_official_base_header = 2131298500;

public static final int item_official_base_time = 2131298501;

public static final int item_official_list = 2131298502;

public static final int item_official_single_divide = 2131298503;

public static final int item_official_single_text = 2131298504;

public static final int item_pay_mode_iv = 2131298505;

public static final int item_pay_mode_parent = 2131298506;

public static final int item_pay_mode_select = 2131298507;

public static final int item_pay_mode_tv = 2131298508;

public static final int item_pay_show_layout = 2131298509;

public static final int item_pay_show_tv_rmb = 2131298510;

public static final int item_pay_show_tv_value = 2131298511;

public static final int item_permission_list_iv_arrow = 2131298512;

public static final int item_permission_list_setting = 2131298513;

public static final int item_permission_list_tv_content = 2131298514;

public static final int item_permission_list_tv_des = 2131298515;

public static final int item_permission_list_tv_go = 2131298516;

public static final int item_quick_chat_text = 2131298517;

public static final int item_quick_hello_text = 2131298518;

public static final int item_recommend_fate_age = 2131298521;

public static final int item_recommend_fate_appface = 2131298522;

public static final int item_recommend_fate_nickname = 2131298523;

public static final int item_recommend_fate_selector = 2131298524;

public static final int item_report_img_iv = 2131298525;

public static final int item_report_img_iv_close = 2131298526;

public static final int item_report_img_num = 2131298527;

public static final int item_report_reason_tv = 2131298528;

public static final int item_state = 2131298531;

public static final int item_sticker_download = 2131298532;

public static final int item_sticker_iv = 2131298533;

public static final int item_sticker_layout = 2131298534;

public static final int item_topic_content = 2131298536;

public static final int item_topic_content_choice = 2131298537;

public static final int item_topic_list_iv = 2131298538;

public static final int item_topic_list_tv_content = 2131298539;

public static final int item_topic_list_tv_num = 2131298540;

public static final int item_topic_list_tv_title = 2131298541;

public static final int item_touch_helper_previous_elevation = 2131298542;

public static final int item_userinfo_features = 2131298543;

public static final int item_voice_child_animation_anim = 2131298546;

public static final int item_voice_child_animation_bg = 2131298547;

public static final int item_voice_child_animation_oval = 2131298548;

public static final int item_voice_child_appface = 2131298549;

public static final int item_voice_child_bg = 2131298550;

public static final int item_voice_child_nickname = 2131298551;

public static final int item_voice_child_tag_layout = 2131298552;

public static final int item_voice_child_view_num = 2131298553;

/**
 * The numbering jumps by 23 here, from 2131298553 to 2131298576. Any lookup that walks the values
 * as a dense range would miss or mis-assign ids across such gaps.
 */
public static final int ivArrow = 2131298576;

public static final int ivEditor = 2131298577;

public static final int ivImage = 2131298578;

public static final int ivPicture = 2131298579;

public static final int ivPlay = 2131298580;

public static final int iv_dot = 2131298581;

public static final int iv_image = 2131298582;

public static final int iv_photo = 2131298583;

public static final int iv_play = 2131298584;

public static final int iv_video = 2131298585;

public static final int jumpToEnd = 2131298586;

public static final int jumpToStart = 2131298587;

public static final int jump_ad = 2131298588;

public static final int jump_start = 2131298589;

public static final int labeled = 2131298590;

public static final int layout = 2131298591;

public static final int layoutDownload = 2131298592;

public static final int layoutPlayAudio = 2131298593;

public static final int layout_aspect_ratio = 2131298594;

public static final int layout_bottom = 2131298595;

public static final int layout_rotate_wheel = 2131298596;

public static final int layout_scale_wheel = 2131298597;

public static final int layout_top = 2131298598;

public static final int lblVideoFileInfo = 2131298599;

public static final int lblVideoTimes = 2131298600;

public static final int left = 2131298601;

public static final int leftToRight = 2131298602;

public static final int left_back = 2131298603;

public static final int left_giftext = 2131298604;

public static final int left_giftimg = 2131298605;

public static final int left_img = 2131298606;

public static final int left_text = 2131298607;

public static final int leftimgRanking = 2131298608;

public static final int lianmai_list_item_level = 2131298610;

public static final int lianmai_list_item_name = 2131298611;

public static final int lianmai_list_item_photo = 2131298612;

public static final int lianmai_list_item_remove = 2131298613;

public static final int lianmai_list_item_sex = 2131298614;

public static final int light = 2131298615;

public static final int line1 = 2131298616;

public static final int line3 = 2131298617;

public static final int linear = 2131298618;

public static final int listMode = 2131298619;

public static final int list_item = 2131298620;

public static final int listview_answer = 2131298621;

public static final int live_apply_appface_auth_btn = 2131298622;

public static final int live_apply_appface_auth_content = 2131298623;

public static final int live_apply_appface_auth_layout = 2131298624;

public static final int live_apply_appface_auth_title = 2131298625;

public static final int live_apply_banner = 2131298626;

public static final int live_apply_btn = 2131298627;

public static final int live_apply_charm_level_btn = 2131298628;

public static final int live_apply_charm_level_content = 2131298629;

public static final int live_apply_charm_level_layout = 2131298630;

public static final int live_apply_charm_level_title = 2131298631;

public static final int live_apply_real_name_btn = 2131298632;

public static final int live_apply_real_name_content = 2131298633;

public static final int live_apply_real_name_layout = 2131298634;

public static final int live_apply_real_name_title = 2131298635;

public static final int live_apply_wechat_qq_btn = 2131298636;

public static final int live_apply_wechat_qq_content = 2131298637;

public static final int live_apply_wechat_qq_layout = 2131298638;

public static final int live_apply_wechat_qq_title = 2131298639;

public static final int live_backpack_pager_empty_btn = 2131298640;

public static final int live_banner = 2131298641;

public static final int live_bottom_exit = 2131298642;

public static final int live_bottom_layout = 2131298643;

public static final int live_bottom_lianmai = 2131298644;

public static final int live_bottom_menu = 2131298645;

public static final int live_bottom_msg_input = 2131298646;

public static final int live_bottom_pen = 2131298647;

public static final int live_bottom_pk = 2131298648;

public static final int live_bottom_send_gift = 2131298649;

public static final int live_bottom_voice_input = 2131298650;

public static final int live_bottom_wheel_surf = 2131298651;

public static final int live_bottom_wheel_surf_point = 2131298652;

public static final int live_conversation_bottom = 2131298653;

public static final int live_conversation_send_btn = 2131298654;

public static final int live_conversation_send_input = 2131298655;

public static final int live_conversation_send_layout = 2131298656;

public static final int live_conversation_top = 2131298657;

public static final int live_conversations_bottom = 2131298658;

public static final int live_danmu_ico = 2131298659;

public static final int live_data_ico = 2131298660;

public static final int live_data_layout = 2131298661;

public static final int live_data_record_list_item_cash = 2131298662;

public static final int live_data_record_list_item_gold = 2131298663;

public static final int live_data_record_list_item_hour = 2131298664;

public static final int live_data_record_list_item_time = 2131298665;

public static final int live_data_record_list_item_title = 2131298666;

public static final int live_data_record_list_item_view = 2131298667;

/**
 * The numbering skips from 2131298667 to 2131298671. This is another case where neighbouring names
 * do not mean neighbouring numbers.
 */
public static final int live_first_charge_anim = 2131298671;

public static final int live_first_charge_layout = 2131298672;

public static final int live_follow_bottom_empty = 2131298673;

public static final int live_follow_bottom_empty_tips = 2131298674;

public static final int live_follow_bottom_recommend = 2131298675;

public static final int live_follow_recyclerview = 2131298676;

public static final int live_hall_list = 2131298677;

public static final int live_jq_layout = 2131298678;

public static final int live_kicked_back = 2131298679;

public static final int live_kicked_buyvip = 2131298680;

public static final int live_kicked_tips = 2131298681;

public static final int live_kicked_title = 2131298682;

public static final int live_lianmai_manager_bottom_layout = 2131298683;

public static final int live_lianmai_manager_empty = 2131298684;

public static final int live_lianmai_manager_listview = 2131298685;

public static final int live_lianmai_manager_status = 2131298686;

public static final int live_lianmai_manager_title = 2131298687;

public static final int live_lianmai_manager_top_layout = 2131298688;

public static final int live_manage_cancel = 2131298689;

public static final int live_manage_gag = 2131298690;

public static final int live_manage_gag_15 = 2131298691;

public static final int live_manage_gag_15_line = 2131298692;

public static final int live_manage_gag_line = 2131298693;

public static final int live_manage_ico = 2131298694;

public static final int live_manage_layout = 2131298695;

public static final int live_manage_list_item_auth = 2131298696;

public static final int live_manage_list_item_level = 2131298697;

public static final int live_manage_list_item_name = 2131298698;

public static final int live_manage_list_item_photo = 2131298699;

public static final int live_manage_list_item_remove = 2131298700;

public static final int live_manage_list_item_sex = 2131298701;

public static final int live_manage_set = 2131298702;

public static final int live_manage_set_line = 2131298703;

public static final int live_master_layout = 2131298704;

public static final int live_master_nickname = 2131298705;

public static final int live_master_photo = 2131298706;

public static final int live_new_item_img = 2131298707;

public static final int live_new_item_nickname = 2131298708;

public static final int live_new_item_pos = 2131298709;

public static final int live_new_item_status = 2131298710;

public static final int live_new_item_view_num = 2131298711;

public static final int live_noble_zuo = 2131298712;

public static final int live_online_num = 2131298713;

public static final int live_red_bag_rain_view = 2131298714;

public static final int live_room_data_collect_item_btn = 2131298715;

public static final int live_room_data_collect_item_cash = 2131298716;

public static final int live_room_data_collect_item_content = 2131298717;

public static final int live_room_data_collect_item_data_cash = 2131298718;

public static final int live_room_data_collect_item_data_date = 2131298719;

public static final int live_room_data_collect_item_data_hour = 2131298720;

public static final int live_room_data_collect_item_date = 2131298721;

public static final int live_room_data_collect_item_hour = 2131298722;

public static final int live_room_data_collect_title_layout = 2131298723;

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

public static final int live_user_ata = 2131298752;

public static final int live_user_auth = 2131298753;

public static final int live_user_bottom_layout = 2131298754;

public static final int live_user_costlevel = 2131298755;

public static final int live_user_follow = 2131298756;

}
