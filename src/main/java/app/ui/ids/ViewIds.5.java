package app.ui.ids;

// Integer identifiers of views.
public final class ViewIds {
    /**
     * Each field given a value here is a compile-time constant, so javac copies the number into
     * every class that reads it. After changing a value, recompile every user, or it keeps the old
     * number. Being constants, these fields can also serve as switch case labels. The initialized
     * values run from 2131298193 here to 2131298702 on live_manage_set, a span of 510 values.
     */
    public static final int home_share_dynamic_btn 			= 2131298193;
    public static final int home_share_live_btn 			= 2131298194;
    public static final int home_top_contact                = 2131298195;
    public static final int home_top_layout                 = 2131298196;
    public static final int home_top_live                   = 2131298197;
    public static final int home_top_public                 = 2131298198;
    public static final int home_top_rank                   = 2131298199;
    public static final int home_top_search                 = 2131298200;
    public static final int home_top_title_layout           = 2131298201;
    public static final int honorRequest                    = 2131298202;
    public static final int horizontal                      = 2131298203;
    public static final int horizontal_only                 = 2131298204;
    public static final int hour                            = 2131298205;
    public static final int ib_delete                       = 2131298206;
    public static final int icon                            = 2131298207;
    public static final int icon_gift_msg_layout            = 2131298208;
    public static final int icon_group                      = 2131298209;
    public static final int id_clipImageLayout              = 2131298210;
    public static final int id_recycler                     = 2131298211;
    public static final int ifRoom                          = 2131298212;
    public static final int ignore                          = 2131298213;
    public static final int ignoreRequest                   = 2131298214;
    public static final int im_bottom_avchat_btn            = 2131298215;
    public static final int im_bottom_expression_btn        = 2131298216;
    public static final int im_bottom_gift_btn              = 2131298217;
    public static final int im_bottom_layout_topic          = 2131298218;
    public static final int im_bottom_layout_viewstub       = 2131298219;
    public static final int im_bottom_more_btn              = 2131298220;
    public static final int im_bottom_pic_btn               = 2131298221;
    public static final int im_bottom_quwei_btn             = 2131298222;
    public static final int im_bottom_quwei_btn_img        = 2131298223;
    public static final int im_bottom_quwei_btn_point       = 2131298224;
    public static final int im_bottom_recyclerview          = 2131298225;
    public static final int im_bottom_voice_btn             = 2131298226;
    public static final int im_fans_list_item_age           = 2131298227;
    public static final int im_fans_list_item_follow_time   = 2131298228;
    public static final int im_fans_list_item_icon          = 2131298229;
    public static final int im_fans_list_item_level         = 2131298230;
    public static final int im_fans_list_item_nickname      = 2131298231;
    public static final int im_fans_list_item_portrait      = 2131298232;
    public static final int im_fans_list_item_sign          = 2131298233;
    public static final int im_gift_layout                  = 2131298234;
    public static final int im_gift_layout1                 = 2131298235;
    public static final int im_gift_layout2                 = 2131298236;
    public static final int im_gift_layout3                 = 2131298237;
    public static final int im_gift_layout_background       = 2131298238;
    public static final int im_gift_layout_gift             = 2131298239;
    public static final int im_gift_layout_info             = 2131298240;
    public static final int im_gift_layout_title            = 2131298241;
    public static final int im_gift_layout_top              = 2131298242;
    public static final int im_gift_win_layout              = 2131298243;
    public static final int im_gift_win_layout1             = 2131298244;
    public static final int im_gift_win_layout2             = 2131298245;
    public static final int im_huati_bottom_big_btn         = 2131298246;
    public static final int im_more_bottom_layout           = 2131298247;
    public static final int im_msg_hello_gift_tips_nettextview  = 2131298248;
    public static final int im_msg_local_gift_iv            = 2131298249;
    public static final int im_msg_local_gift_msg           = 2131298250;
    public static final int im_msg_local_gift_root          = 2131298251;
    public static final int im_msg_local_gift_title         = 2131298252;
    public static final int im_msg_quwei_tips_layout        = 2131298253;
    public static final int im_msg_tips_nettextview         = 2131298254;
    public static final int im_msg_title                    = 2131298255;
    public static final int im_msg_warn_text                = 2131298256;
    public static final int im_open_noble                  = 2131298257;
    public static final int im_open_noble_tv                = 2131298258;
    public static final int im_quwei_bottom_layout          = 2131298259;
    public static final int im_record_audio_anim_view       = 2131298260;
    public static final int im_stranger_card_msg_layout     = 2131298261;
    public static final int im_stranger_topic_et            = 2131298262;
    public static final int im_stranger_topic_layout        = 2131298263;
    public static final int im_stranger_topic_send          = 2131298264;
    public static final int im_top_appface                  = 2131298265;
    public static final int im_truewords_bottom_big_btn     = 2131298266;
    public static final int image                           = 2131298267;
    /**
     * imageView (2131298268) comes before image_bg (2131298270) because 'V' sorts before '_' in
     * ASCII. Upper-case letters sort before the underscore, and lower-case letters sort after it.
     */
    public static final int imageView                       = 2131298268;
    public static final int imageViewPreview                = 2131298269;
    public static final int image_bg                        = 2131298270;
    public static final int image_flash                     = 2131298271;
    public static final int image_preview                   = 2131298272;
    public static final int image_preview_back              = 2131298273;
    public static final int image_switch                    = 2131298274;
    public static final int image_view_crop                 = 2131298275;
    public static final int image_view_logo                 = 2131298276;
    public static final int image_view_state_aspect_ratio   = 2131298277;
    public static final int image_view_state_rotate         = 2131298278;
    public static final int image_view_state_scale          = 2131298279;
    /**
     * imgEmoji sorts before img_head for the same reason: 'E' comes before '_'.
     */
    public static final int imgEmoji                        = 2131298280;
    public static final int imgSelect                       = 2131298281;
    public static final int img_head                        = 2131298282;
    public static final int img_head_local                  = 2131298283;
    public static final int img_item_portrait               = 2131298284;
    public static final int img_msg_status                  = 2131298285;
    /**
     * immediateStop follows the img_ entries because "imm" sorts after "img".
     */
    public static final int immediateStop                   = 2131298286;
    public static final int immersion_fits_layout_overlap                   = 2131298287;
    public static final int immersion_navigation_bar_view                   = 2131298288;
    public static final int immersion_status_bar_view                       = 2131298289;
    public static final int incitation_btn                  = 2131298290;
    public static final int incitation_top                  = 2131298291;
    public static final int included                        = 2131298292;
    public static final int indicator_arrow             	= 2131298293;
    public static final int indicator_container             = 2131298294;
    public static final int industryText                    = 2131298295;
    public static final int info                            = 2131298296;
    public static final int infoRl                          = 2131298297;
    public static final int infoTv                          = 2131298298;
    public static final int input                           = 2131298299;
    public static final int intro_text_number               = 2131298300;
    public static final int introduceEditText               = 2131298301;
    public static final int invisible                       = 2131298302;
    public static final int invitaiton_content_web          = 2131298303;
    public static final int invitaiton_friend_close         = 2131298304;
    public static final int inward                          = 2131298305;
    public static final int isb_progress                    = 2131298306;
    public static final int italic                          = 2131298307;
    /**
     * item1 to item4 take 2131298308 to 2131298311 and come before item_ann_bg because digits sort
     * before '_'.
     */
    public static final int item1                           = 2131298308;
    public static final int item2                           = 2131298309;
    public static final int item3                           = 2131298310;
    public static final int item4                           = 2131298311;
    public static final int item_ann_bg                     = 2131298312;
    public static final int item_ann_choose                 = 2131298313;
    public static final int item_appface;
    public static final int item_attention_iv_circular      = 2131298315;
    public static final int item_attention_iv_status        = 2131298316;
    public static final int item_attention_layout_center    = 2131298317;
    public static final int item_attention_tv_age            = 2131298318;
    public static final int item_attention_tv_features      = 2131298319;
    public static final int item_attention_tv_nickname      = 2131298320;
    public static final int item_beauty_face_iv             = 2131298321;
    public static final int item_beauty_face_root           = 2131298322;
    public static final int item_beauty_face_tv             = 2131298323;
    public static final int item_bg                         = 2131298324;
    public static final int item_bottom_text                = 2131298325;
    /**
     * The values jump here from 2131298325 on item_bottom_text to 2131298338. The twelve values
     * 2131298326 to 2131298337 belong to no entry in this class.
     */
    public static final int item_choice_tv_content          = 2131298338;
    public static final int item_choose_pic_bad_content     = 2131298339;
    public static final int item_choose_pic_bad_icon        = 2131298340;
    public static final int item_dec_room_menu_icon         = 2131298341;
    public static final int item_dec_room_menu_text         = 2131298342;
    public static final int item_dressup_bg_icon;
    public static final int item_dressup_bg_select;
    public static final int item_family_invite_appface      = 2131298379;
    public static final int item_family_invite_bg           = 2131298380;
    /**
     * 2131298381 belongs to no entry here, so item_family_invite_bg (2131298380) and
     * item_family_invite_name (2131298382) are two apart.
     */
    public static final int item_family_invite_name         = 2131298382;
    public static final int item_family_invite_num          = 2131298383;
    public static final int item_family_invite_num_layout   = 2131298384;
    public static final int item_family_invite_tips         = 2131298385;
    /**
     * The values jump from 2131298385 on item_family_invite_tips to 2131298426. The forty values
     * 2131298386 to 2131298425 belong to no entry in this class.
     */
    public static final int item_fate_meet_age              = 2131298426;
    public static final int item_fate_meet_auth             = 2131298427;
    public static final int item_fate_meet_dian             = 2131298428;
    public static final int item_fate_meet_distance         = 2131298429;
    public static final int item_fate_meet_head             = 2131298430;
    public static final int item_fate_meet_left_tips        = 2131298431;
    public static final int item_fate_meet_left_tips_close  = 2131298432;
    public static final int item_fate_meet_nickname         = 2131298433;
    public static final int item_fate_meet_right_tips       = 2131298434;
    public static final int item_fate_meet_status           = 2131298435;
    public static final int item_fate_meet_touch_layout     = 2131298436;
    public static final int item_fate_meet_video            = 2131298437;
    /**
     * item_fate_meet_video (2131298437), item_fate_meet_video_frame (2131298438) and
     * item_fate_meet_video_price (2131298439) are three separate ids. A longer name with the same
     * prefix is never an alias of the shorter one.
     */
    public static final int item_fate_meet_video_frame            = 2131298438;
    public static final int item_fate_meet_video_price      = 2131298439;
    public static final int item_filter_iv                  = 2131298440;
    public static final int item_filter_tv                  = 2131298441;
    public static final int item_head_effect;
    public static final int item_head_layout                = 2131298447;
    public static final int item_home_msg_search_head       = 2131298448;
    public static final int item_home_msg_search_nickname   = 2131298449;
    public static final int item_honor_iv                   = 2131298450;
    public static final int item_honor_layout;
    public static final int item_honor_tv_title             = 2131298452;
    public static final int item_icon;
    public static final int item_image_iv                      = 2131298454;
    public static final int item_image_layout               = 2131298455;
    public static final int item_layout;
    public static final int item_level;
    public static final int item_live_end_gift_con_head             = 2131298458;
    public static final int item_live_end_gift_con_level            = 2131298459;
    public static final int item_live_end_gift_con_news_fans        = 2131298460;
    public static final int item_live_end_gift_con_nickname         = 2131298461;
    public static final int item_live_end_gift_con_noble            = 2131298462;
    public static final int item_live_end_gift_con_score            = 2131298463;
    public static final int item_live_end_gift_con_thanks           = 2131298464;
    public static final int item_live_pk_con_head           = 2131298465;
    public static final int item_live_pk_con_head_effect    = 2131298466;
    public static final int item_live_rank_head             = 2131298467;
    public static final int item_live_rank_head_effect      = 2131298468;
    public static final int item_live_rank_level            = 2131298469;
    public static final int item_live_rank_nickname         = 2131298470;
    public static final int item_live_rank_noble_level      = 2131298471;
    public static final int item_live_rank_rank             = 2131298472;
    public static final int item_live_rank_score            = 2131298473;
    public static final int item_makeup_iv                  = 2131298474;
    public static final int item_makeup_tv                  = 2131298475;
    public static final int item_message_bottom_icon        = 2131298476;
    public static final int item_message_bottom_point       = 2131298477;
    public static final int item_message_bottom_title       = 2131298478;
    public static final int item_msg_view_tips_iv           = 2131298479;
    public static final int item_msg_view_tips_jump         = 2131298480;
    public static final int item_msg_view_tips_layout       = 2131298481;
    public static final int item_msg_view_tips_tv_content   = 2131298482;
    public static final int item_msg_view_tips_tv_title     = 2131298483;
    public static final int item_mult_gift_voice_user_appface;
    public static final int item_mult_gift_voice_user_auth;
    public static final int item_new_user_heart_age         = 2131298486;
    public static final int item_new_user_heart_intro       = 2131298487;
    public static final int item_new_user_heart_iv          = 2131298488;
    public static final int item_new_user_heart_name        = 2131298489;
    public static final int item_nickname;
    public static final int item_nickname_layout            = 2131298491;
    public static final int item_noble_chat_bg_iv           = 2131298492;
    public static final int item_noble_chat_bg_name         = 2131298493;
    public static final int item_noble_chat_bg_select       = 2131298494;
    public static final int item_noble_chat_bubble_iv       = 2131298495;
    public static final int item_noble_chat_bubble_level    = 2131298496;
    public static final int item_noble_chat_bubble_name     = 2131298497;
    public static final int item_noble_chat_bubble_select   = 2131298498;
    public static final int item_official_base_child        = 2131298499;
    public static final int item_official_base_header       = 2131298500;
    public static final int item_official_base_time         = 2131298501;
    public static final int item_official_list              = 2131298502;
    public static final int item_official_single_divide     = 2131298503;
    public static final int item_official_single_text       = 2131298504;
    public static final int item_pay_mode_iv                = 2131298505;
    public static final int item_pay_mode_parent            = 2131298506;
    public static final int item_pay_mode_select            = 2131298507;
    public static final int item_pay_mode_tv                = 2131298508;
    public static final int item_pay_show_layout            = 2131298509;
    public static final int item_pay_show_tv_rmb            = 2131298510;
    public static final int item_pay_show_tv_value          = 2131298511;
    public static final int item_permission_list_iv_arrow   = 2131298512;
    public static final int item_permission_list_setting    = 2131298513;
    public static final int item_permission_list_tv_content = 2131298514;
    public static final int item_permission_list_tv_des     = 2131298515;
    public static final int item_permission_list_tv_go      = 2131298516;
    public static final int item_quick_chat_text            = 2131298517;
    public static final int item_quick_hello_text           = 2131298518;
    public static final int item_rank;
    public static final int item_rank_icon;
    public static final int item_recommend_fate_age         = 2131298521;
    public static final int item_recommend_fate_appface     = 2131298522;
    public static final int item_recommend_fate_nickname    = 2131298523;
    public static final int item_recommend_fate_selector    = 2131298524;
    public static final int item_report_img_iv              = 2131298525;
    public static final int item_report_img_iv_close        = 2131298526;
    public static final int item_report_img_num             = 2131298527;
    public static final int item_report_reason_tv           = 2131298528;
    public static final int item_seat_tag;
    public static final int item_select;
    public static final int item_state                      = 2131298531;
    public static final int item_sticker_download           = 2131298532;
    public static final int item_sticker_iv                 = 2131298533;
    public static final int item_sticker_layout             = 2131298534;
    public static final int item_title;
    public static final int item_topic_content              = 2131298536;
    public static final int item_topic_content_choice       = 2131298537;
    public static final int item_topic_list_iv              = 2131298538;
    public static final int item_topic_list_tv_content      = 2131298539;
    public static final int item_topic_list_tv_num          = 2131298540;
    public static final int item_topic_list_tv_title        = 2131298541;
    /**
     * This entry sorts after item_topic_list_tv_title because "item_tou" comes after "item_top".
     */
    public static final int item_touch_helper_previous_elevation        = 2131298542;
    public static final int item_userinfo_features          = 2131298543;
    public static final int item_value;
    public static final int item_vip                        = 2131298545;
    public static final int item_voice_child_animation_anim     = 2131298546;
    public static final int item_voice_child_animation_bg       = 2131298547;
    public static final int item_voice_child_animation_oval     = 2131298548;
    public static final int item_voice_child_appface            = 2131298549;
    public static final int item_voice_child_bg                 = 2131298550;
    public static final int item_voice_child_nickname           = 2131298551;
    public static final int item_voice_child_tag_layout         = 2131298552;
    public static final int item_voice_child_view_num           = 2131298553;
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
    public static final int item_voice_seat_apply_noble                 = 2131298566;
    public static final int item_voice_seat_manager_age;
    public static final int item_voice_seat_manager_appface;
    public static final int item_voice_seat_manager_bao;
    public static final int item_voice_seat_manager_host;
    public static final int item_voice_seat_manager_level;
    public static final int item_voice_seat_manager_mute;
    public static final int item_voice_seat_manager_nickname;
    public static final int item_voice_seat_manager_noble           = 2131298574;
    public static final int item_voice_seat_manager_seat;
    /**
     * The ivXxx and iv_xxx spellings hold different values. For example, ivImage is 2131298578 and
     * iv_image is 2131298582, and ivPlay is 2131298580 and iv_play is 2131298584. Using the wrong
     * spelling compiles but yields a different number.
     */
    public static final int ivArrow                         = 2131298576;
    public static final int ivEditor                        = 2131298577;
    public static final int ivImage                         = 2131298578;
    public static final int ivPicture                       = 2131298579;
    public static final int ivPlay                          = 2131298580;
    public static final int iv_dot                          = 2131298581;
    public static final int iv_image                        = 2131298582;
    public static final int iv_photo                        = 2131298583;
    public static final int iv_play                         = 2131298584;
    public static final int iv_video                        = 2131298585;
    /**
     * jumpToEnd and jumpToStart precede jump_ad because 'T' sorts before '_'.
     */
    public static final int jumpToEnd                       = 2131298586;
    public static final int jumpToStart                     = 2131298587;
    public static final int jump_ad                         = 2131298588;
    public static final int jump_start                      = 2131298589;
    public static final int labeled                         = 2131298590;
    public static final int layout                          = 2131298591;
    public static final int layoutDownload                  = 2131298592;
    public static final int layoutPlayAudio                 = 2131298593;
    public static final int layout_aspect_ratio             = 2131298594;
    public static final int layout_bottom                   = 2131298595;
    public static final int layout_rotate_wheel             = 2131298596;
    public static final int layout_scale_wheel              = 2131298597;
    public static final int layout_top                      = 2131298598;
    public static final int lblVideoFileInfo                = 2131298599;
    public static final int lblVideoTimes                   = 2131298600;
    /**
     * left, leftToRight, left_back and so on end with leftimgRanking because 'i' sorts after '_'.
     */
    public static final int left                            = 2131298601;
    public static final int leftToRight                     = 2131298602;
    public static final int left_back                       = 2131298603;
    public static final int left_giftext                    = 2131298604;
    public static final int left_giftimg                    = 2131298605;
    public static final int left_img                        = 2131298606;
    public static final int left_text                       = 2131298607;
    public static final int leftimgRanking                  = 2131298608;
    /**
     * 2131298609 belongs to no entry here, so leftimgRanking (2131298608) and
     * lianmai_list_item_level (2131298610) are two apart.
     */
    public static final int lianmai_list_item_level         = 2131298610;
    public static final int lianmai_list_item_name          = 2131298611;
    public static final int lianmai_list_item_photo         = 2131298612;
    public static final int lianmai_list_item_remove        = 2131298613;
    public static final int lianmai_list_item_sex           = 2131298614;
    public static final int light                           = 2131298615;
    /**
     * line1 (2131298616), line3 (2131298617) and linear (2131298618) take consecutive values
     * because digits sort before letters. line3 therefore follows line1 directly.
     */
    public static final int line1                           = 2131298616;
    public static final int line3                           = 2131298617;
    public static final int linear                          = 2131298618;
    public static final int listMode                        = 2131298619;
    public static final int list_item                       = 2131298620;
    public static final int listview_answer                 = 2131298621;
    public static final int live_apply_appface_auth_btn     = 2131298622;
    public static final int live_apply_appface_auth_content = 2131298623;
    public static final int live_apply_appface_auth_layout  = 2131298624;
    public static final int live_apply_appface_auth_title   = 2131298625;
    public static final int live_apply_banner               = 2131298626;
    public static final int live_apply_btn                  = 2131298627;
    public static final int live_apply_charm_level_btn      = 2131298628;
    public static final int live_apply_charm_level_content  = 2131298629;
    public static final int live_apply_charm_level_layout   = 2131298630;
    public static final int live_apply_charm_level_title    = 2131298631;
    public static final int live_apply_real_name_btn        = 2131298632;
    public static final int live_apply_real_name_content    = 2131298633;
    public static final int live_apply_real_name_layout     = 2131298634;
    public static final int live_apply_real_name_title      = 2131298635;
    public static final int live_apply_wechat_qq_btn        = 2131298636;
    public static final int live_apply_wechat_qq_content    = 2131298637;
    public static final int live_apply_wechat_qq_layout     = 2131298638;
    public static final int live_apply_wechat_qq_title      = 2131298639;
    public static final int live_backpack_pager_empty_btn   = 2131298640;
    public static final int live_banner                     = 2131298641;
    public static final int live_bottom_exit                = 2131298642;
    public static final int live_bottom_layout              = 2131298643;
    public static final int live_bottom_lianmai             = 2131298644;
    public static final int live_bottom_menu                = 2131298645;
    public static final int live_bottom_msg_input           = 2131298646;
    public static final int live_bottom_pen                 = 2131298647;
    public static final int live_bottom_pk                 = 2131298648;
    public static final int live_bottom_send_gift           = 2131298649;
    public static final int live_bottom_voice_input         = 2131298650;
    public static final int live_bottom_wheel_surf          = 2131298651;
    public static final int live_bottom_wheel_surf_point    = 2131298652;
    public static final int live_conversation_bottom        = 2131298653;
    /**
     * The next five entries continue the single-step sequence from 2131298654 to 2131298658. Only
     * the spacing before their values differs from the surrounding lines.
     */
    public static final int live_conversation_send_btn          =2131298654;
    public static final int live_conversation_send_input          =2131298655;
    public static final int live_conversation_send_layout      =2131298656;
    /**
     * live_conversation_top comes before live_conversations_bottom because '_' sorts before 's'.
     */
    public static final int live_conversation_top      =2131298657;
    public static final int live_conversations_bottom      =2131298658;
    /**
     * live_danmu_ico comes before live_data_ico because 'n' sorts before 't'.
     */
    public static final int live_danmu_ico                  = 2131298659;
    public static final int live_data_ico                   = 2131298660;
    public static final int live_data_layout                = 2131298661;
    public static final int live_data_record_list_item_cash = 2131298662;
    public static final int live_data_record_list_item_gold = 2131298663;
    public static final int live_data_record_list_item_hour = 2131298664;
    public static final int live_data_record_list_item_time = 2131298665;
    public static final int live_data_record_list_item_title = 2131298666;
    public static final int live_data_record_list_item_view = 2131298667;
    public static final int live_edit_notice;
    public static final int live_edit_notice_bt;
    public static final int live_edit_notice_num;
    public static final int live_first_charge_anim           = 2131298671;
    public static final int live_first_charge_layout         = 2131298672;
    public static final int live_follow_bottom_empty         = 2131298673;
    public static final int live_follow_bottom_empty_tips    = 2131298674;
    public static final int live_follow_bottom_recommend     = 2131298675;
    public static final int live_follow_recyclerview         = 2131298676;
    public static final int live_hall_list                   = 2131298677;
    public static final int live_jq_layout                   = 2131298678;
    public static final int live_kicked_back                 = 2131298679;
    public static final int live_kicked_buyvip               = 2131298680;
    public static final int live_kicked_tips                 = 2131298681;
    public static final int live_kicked_title                = 2131298682;
    public static final int live_lianmai_manager_bottom_layout  = 2131298683;
    public static final int live_lianmai_manager_empty       = 2131298684;
    public static final int live_lianmai_manager_listview    = 2131298685;
    public static final int live_lianmai_manager_status      = 2131298686;
    public static final int live_lianmai_manager_title       = 2131298687;
    public static final int live_lianmai_manager_top_layout  = 2131298688;
    public static final int live_manage_cancel               = 2131298689;
    public static final int live_manage_gag                  = 2131298690;
    /**
     * live_manage_gag_15 and live_manage_gag_15_line sort before live_manage_gag_line because '1'
     * sorts before 'l'. That is why the _line entry without the digits comes last, at 2131298693.
     */
    public static final int live_manage_gag_15               = 2131298691;
    public static final int live_manage_gag_15_line          = 2131298692;
    public static final int live_manage_gag_line             = 2131298693;
    public static final int live_manage_ico                  = 2131298694;
    public static final int live_manage_layout               = 2131298695;
    public static final int live_manage_list_item_auth       = 2131298696;
    public static final int live_manage_list_item_level      = 2131298697;
    public static final int live_manage_list_item_name       = 2131298698;
    public static final int live_manage_list_item_photo      = 2131298699;
    public static final int live_manage_list_item_remove     = 2131298700;
    public static final int live_manage_list_item_sex        = 2131298701;
    public static final int live_manage_set                  = 2131298702;
}
