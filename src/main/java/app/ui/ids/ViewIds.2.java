package app.ui.ids;

// Resource ids of the app's views.
public final class ViewIds {
  /**
   * Each field with an initializer is a compile-time constant, so its number is copied into every
   * class that reads it. Changing a value here only affects those classes once they are recompiled
   * as well.
   */
  public static final int agora_avchat_video_red_bag_rain_view = 2131296641;

  public static final int agora_avchat_video_send_gift = 2131296642;

  public static final int agora_avchat_video_small_container = 2131296643;

  public static final int agora_avchat_video_small_cover = 2131296644;

  public static final int agora_avchat_video_wait_appface = 2131296645;

  public static final int agora_avchat_video_wait_layout = 2131296646;

  public static final int agora_avchat_video_wait_nickname = 2131296647;

  public static final int agora_avchat_video_wait_tip = 2131296648;

  public static final int agora_chat_audio_hangup = 2131296649;

  public static final int agora_chat_audio_huati = 2131296650;

  public static final int agora_chat_audio_mic = 2131296651;

  public static final int agora_chat_audio_mic_icon = 2131296652;

  public static final int agora_chat_audio_smaller = 2131296653;

  public static final int agora_chat_audio_ysq = 2131296654;

  public static final int agora_chat_audio_ysq_icon = 2131296655;

  public static final int agora_chat_video_beauty = 2131296656;

  public static final int agora_chat_video_close_camera = 2131296657;

  public static final int agora_chat_video_close_camera_img = 2131296658;

  public static final int agora_chat_video_hangup = 2131296659;

  public static final int agora_chat_video_huati = 2131296660;

  public static final int agora_chat_video_mask = 2131296661;

  public static final int agora_chat_video_smaller = 2131296662;

  /**
   * Because these fields are constants, they can be used as switch case labels. Two fields with
   * the same value in one switch would not compile, so every value must stay distinct; none of the
   * numbers shown repeat.
   */
  public static final int agreement_btn1 = 2131296663;

  public static final int agreement_btn2 = 2131296664;

  public static final int alertTitle = 2131296665;

  public static final int aligned = 2131296666;

  /**
   * Values rise in declaration order but are not contiguous. aligned is 2131296666 and this one is
   * 2131296668, so 2131296667 belongs to no field here. Refer to ids by name rather than adding an
   * offset to a neighbour.
   */
  public static final int allStates = 2131296668;

  public static final int all_detail_item_cash = 2131296669;

  public static final int all_detail_item_msg = 2131296670;

  public static final int all_detail_item_record_time = 2131296671;

  public static final int all_detail_item_value = 2131296672;

  public static final int allsize_textview = 2131296673;

  public static final int always = 2131296674;

  public static final int animateToEnd = 2131296675;

  public static final int animateToStart = 2131296676;

  public static final int animation_iv = 2131296677;

  public static final int animation_num = 2131296678;

  public static final int answerEditText = 2131296679;

  public static final int answer_item_content = 2131296680;

  public static final int answer_item_icon = 2131296681;

  public static final int answer_item_title = 2131296682;

  public static final int answernumber = 2131296683;

  public static final int answertitel = 2131296684;

  public static final int antiClockwise = 2131296685;

  public static final int anticipate = 2131296686;

  public static final int app_video_brightness = 2131296687;

  public static final int app_video_brightness_box = 2131296688;

  public static final int app_video_brightness_icon = 2131296689;

  public static final int appface_auth_result_appface = 2131296690;

  public static final int appface_auth_result_icon = 2131296691;

  public static final int appface_auth_result_man_btn = 2131296692;

  public static final int appface_auth_result_tips = 2131296693;

  public static final int appface_auth_result_title = 2131296694;

  public static final int appface_auth_result_update_btn = 2131296695;

  public static final int appface_auth_result_video_img = 2131296696;

  public static final int appface_view = 2131296697;

  public static final int apply = 2131296698;

  public static final int appsize_textview = 2131296699;

  public static final int arc = 2131296700;

  public static final int area_code_item_code = 2131296701;

  public static final int area_code_item_name = 2131296702;

  public static final int area_code_text = 2131296703;

  public static final int area_code_view = 2131296704;

  public static final int asConfigured = 2131296705;

  public static final int async = 2131296706;

  public static final int auto = 2131296707;

  public static final int autoComplete = 2131296708;

  public static final int autoCompleteToEnd = 2131296709;

  public static final int autoCompleteToStart = 2131296710;

  public static final int automatic = 2131296711;

  public static final int avchat_huati_item_text = 2131296712;

  public static final int avchat_judge_item_layout = 2131296713;

  public static final int avchat_judge_item_text = 2131296714;

  public static final int avchat_video_report_item_icon = 2131296715;

  public static final int avchat_video_report_item_text = 2131296716;

  public static final int back = 2131296717;

  public static final int back_btn = 2131296718;

  public static final int back_tiny = 2131296719;

  public static final int back_to_main = 2131296720;

  public static final int backward = 2131296721;

  public static final int banner = 2131296722;

  public static final int bar_tips_dialog_btn = 2131296723;

  public static final int bar_tips_dialog_text1 = 2131296724;

  public static final int bar_tips_dialog_text2 = 2131296725;

  public static final int bar_watch_image = 2131296726;

  public static final int bar_watch_long_click_layout = 2131296727;

  public static final int bar_watch_long_click_time = 2131296728;

  public static final int bar_watch_progress = 2131296729;

  public static final int bar_watch_progress_layout = 2131296730;

  public static final int bar_watch_progress_time = 2131296731;

  public static final int barrier = 2131296732;

  public static final int baseline = 2131296733;

  public static final int basic_user_info_red_bag_tips = 2131296734;

  public static final int beauty_face_recyclerview = 2131296735;

  public static final int beauty_filter_item_img = 2131296736;

  public static final int beauty_filter_item_name = 2131296737;

  public static final int beauty_filter_item_parent = 2131296738;

  public static final int beauty_filter_item_top = 2131296739;

  public static final int beauty_lvjing = 2131296740;

  public static final int beauty_meiyan = 2131296741;

  public static final int beauty_meizhuang = 2131296742;

  public static final int beauty_progress_title = 2131296743;

  public static final int beauty_recyclerview = 2131296744;

  public static final int beauty_reset_iv = 2131296745;

  public static final int beauty_reset_tv = 2131296746;

  public static final int beauty_seek_bar_layout = 2131296747;

  public static final int beauty_seekbar = 2131296748;

  public static final int beauty_seekbar_parent = 2131296749;

  public static final int beauty_seekbar_tv = 2131296750;

  public static final int beauty_select_line = 2131296751;

  public static final int begin_list = 2131296753;

  public static final int beginning = 2131296754;

  public static final int beginremind_set = 2131296755;

  public static final int bestChoice = 2131296756;

  public static final int big_gift_panel = 2131296757;

  public static final int bind_btn = 2131296758;

  public static final int bind_phone = 2131296759;

  public static final int bind_pwd = 2131296760;

  public static final int bind_show_pwd = 2131296761;

  public static final int bind_verification_code = 2131296762;

  public static final int bind_verification_code_tips = 2131296763;

  public static final int bind_verification_code_tips_time = 2131296764;

  public static final int blocking = 2131296765;

  public static final int blueSeekBar = 2131296766;

  public static final int blueToolTip = 2131296767;

  public static final int bold = 2131296768;

  public static final int bold_italic = 2131296769;

  public static final int bottom = 2131296770;

  public static final int bottomLine = 2131296771;

  public static final int bottom_gallery = 2131296772;

  public static final int bottom_line = 2131296773;

  public static final int bottom_progressbar = 2131296774;

  public static final int bounce = 2131296775;

  /**
   * The sequence jumps here. bounce is 2131296775 and this is 2131296779, so the three values in
   * between belong to no field in this class.
   */
  public static final int bt_photo_cancle = 2131296779;

  public static final int bt_photo_ok = 2131296780;

  public static final int btnCancel = 2131296781;

  public static final int btnCheck = 2131296782;

  public static final int btnOk = 2131296783;

  public static final int btnSubmit = 2131296784;

  public static final int btn_beauty = 2131296785;

  public static final int btn_cancel = 2131296786;

  public static final int btn_commit = 2131296787;

  public static final int btn_text = 2131296788;

  public static final int buttonPanel = 2131296789;

  public static final int buttonSend = 2131296790;

  public static final int buttonSendMessage = 2131296791;

  public static final int cameraPreviewView = 2131296793;

  public static final int cameraView = 2131296794;

  public static final int cancel_action = 2131296795;

  public static final int cancel_bg = 2131296796;

  public static final int cancel_btn = 2131296797;

  public static final int cancel_button = 2131296798;

  public static final int cancel_imageview = 2131296799;

  public static final int capture_layout = 2131296800;

  public static final int cardtime = 2131296801;

  public static final int carryVelocity = 2131296802;

  public static final int cb_original = 2131296803;

  public static final int center = 2131296804;

  public static final int centerCrop = 2131296805;

  public static final int centerInside = 2131296806;

  public static final int center_horizontal = 2131296807;

  public static final int center_vertical = 2131296808;

  public static final int chain = 2131296809;

  public static final int chat_bg_net_item_cover = 2131296811;

  public static final int chat_bg_net_item_img = 2131296812;

  public static final int chat_bg_net_item_select = 2131296813;

  public static final int chat_btn = 2131296814;

  public static final int chat_effect_enter_room_car;

  public static final int chat_effect_enter_room_level;

  public static final int chat_effect_enter_room_noble;

  public static final int chat_effect_enter_room_normal;

  public static final int chat_effect_float_screen;

  public static final int chat_first_charge = 2131296820;

  public static final int chat_message_cancel = 2131296821;

  public static final int chat_message_checkbox = 2131296822;

  public static final int chat_message_remove = 2131296823;

  public static final int chat_set_bg_all = 2131296824;

  public static final int chat_set_bg_from_local = 2131296825;

  public static final int chat_set_bg_from_net = 2131296826;

  public static final int chat_settings_black = 2131296827;

  public static final int chat_settings_black_dynamic = 2131296828;

  public static final int chat_settings_clear_record = 2131296829;

  public static final int chat_settings_disturb = 2131296830;

  public static final int chat_settings_dressup = 2131296831;

  public static final int chat_settings_follow = 2131296832;

  public static final int chat_settings_notification = 2131296833;

  public static final int chat_settings_recharge_rule = 2131296834;

  public static final int chat_settings_remarkname = 2131296835;

  public static final int chat_settings_report = 2131296836;

  public static final int chat_settings_up = 2131296837;

  public static final int chat_settings_userinfo_age = 2131296838;

  public static final int chat_settings_userinfo_layout = 2131296839;

  public static final int chat_settings_userinfo_level = 2131296840;

  public static final int chat_settings_userinfo_nickname = 2131296841;

  public static final int chat_settings_userinfo_nickname2 = 2131296842;

  public static final int chat_settings_userinfo_nickname2_layout = 2131296843;

  public static final int chat_settings_userinfo_photo = 2131296844;

  public static final int chat_settings_userinfo_position = 2131296845;

  public static final int chat_settings_userinfo_time = 2131296846;

  public static final int chatting_huati_close = 2131296847;

  public static final int chatting_huati_content = 2131296848;

  public static final int check = 2131296849;

  public static final int checkbox = 2131296850;

  public static final int checked = 2131296851;

  public static final int chip = 2131296852;

  public static final int chip1 = 2131296853;

  public static final int chip2 = 2131296854;

  public static final int chip3 = 2131296855;

  public static final int chip_group = 2131296856;

  public static final int choice_img = 2131296857;

  public static final int choose = 2131296858;

  public static final int chronometer = 2131296859;

  public static final int circle = 2131296860;

  public static final int circle_center = 2131296861;

  public static final int clear_text = 2131296862;

  public static final int click_container = 2131296863;

  public static final int clip_horizontal = 2131296864;

  public static final int clip_title = 2131296865;

  public static final int clip_vertical = 2131296866;

  public static final int clockwise = 2131296867;

  public static final int close_btn;

  public static final int closest = 2131296869;

  public static final int codHex = 2131296870;

  public static final int collapseActionView = 2131296871;

  public static final int colorView = 2131296872;

  public static final int color_panel_more = 2131296873;

  public static final int color_panel_view = 2131296874;

  public static final int column = 2131296875;

  public static final int column_reverse = 2131296876;

  public static final int compatible = 2131296877;

  public static final int confirm_button = 2131296878;

  public static final int constraint = 2131296879;

  public static final int container = 2131296880;

  public static final int container_bottom_remove_message_and_cancel = 2131296881;

  public static final int content = 2131296882;

  public static final int contentPanel = 2131296883;

  public static final int contentText = 2131296884;

  public static final int content_container = 2131296885;

  public static final int content_layout = 2131296886;

  public static final int content_textview = 2131296887;

  public static final int contiguous = 2131296888;

  public static final int continuous = 2131296889;

  public static final int continuousVelocity = 2131296890;

  public static final int continuous_texts_ends = 2131296891;

  public static final int control_download_btn = 2131296892;

  public static final int controls_shadow = 2131296893;

  public static final int controls_wrapper = 2131296894;

  public static final int coordinator = 2131296895;

  public static final int cos = 2131296896;

  public static final int counterclockwise = 2131296897;

  public static final int couponimg = 2131296898;

  public static final int couponimg_menu = 2131296899;

  public static final int couponlinmenu = 2131296900;

  public static final int cropable_image_view = 2131296901;

  public static final int current = 2131296902;

  public static final int currentState = 2131296903;

  public static final int custom = 2131296904;

  public static final int customPanel = 2131296905;

  public static final int custom_dialog_text_view = 2131296906;

  public static final int customer_btn = 2131296907;

  public static final int cut = 2131296908;

  public static final int date_picker_actions = 2131296909;

  public static final int day = 2131296910;

  public static final int decelerate = 2131296911;

  public static final int decelerateAndComplete = 2131296912;

  public static final int decor_content_parent = 2131296913;

  public static final int decoration_room_item = 2131296914;

  public static final int default_activity_button = 2131296915;

  public static final int deltaRelative = 2131296916;

  public static final int design_bottom_sheet = 2131296918;

  public static final int design_menu_item_action_area = 2131296919;

  public static final int design_menu_item_action_area_stub = 2131296920;

  public static final int design_menu_item_text = 2131296921;

  public static final int design_navigation_view = 2131296922;

  public static final int dialog_attention_tips_btn_attention = 2131296923;

  public static final int dialog_attention_tips_iv_headers = 2131296924;

  public static final int dialog_attention_tips_tv_content = 2131296925;

  public static final int dialog_attention_tips_tv_name = 2131296926;

  public static final int dialog_avchat_audio = 2131296927;

  public static final int dialog_avchat_audio_price = 2131296928;

  public static final int dialog_avchat_cancel = 2131296929;

  public static final int dialog_avchat_huati_close_btn = 2131296930;

  public static final int dialog_avchat_huati_recyclerview = 2131296931;

  public static final int dialog_avchat_huati_update = 2131296932;

  public static final int dialog_avchat_lineone = 2131296933;

  public static final int dialog_avchat_two = 2131296934;

  public static final int dialog_avchat_video = 2131296935;

  public static final int dialog_avchat_video_price = 2131296936;

  public static final int dialog_avchat_video_report_close_btn = 2131296937;

  public static final int dialog_avchat_video_report_ok_btn = 2131296938;

  public static final int dialog_avchat_video_report_recyclerview = 2131296939;

  public static final int dialog_bottom = 2131296940;

  public static final int dialog_bottom_cancel = 2131296941;

  public static final int dialog_bottom_line = 2131296942;

  public static final int dialog_bottom_list_cancel = 2131296943;

  public static final int dialog_bottom_list_recyclerview = 2131296944;

  public static final int dialog_bottom_recyclerview = 2131296945;

  public static final int dialog_btn = 2131296948;

  public static final int dialog_button = 2131296949;

  public static final int dialog_button_line = 2131296950;

  public static final int dialog_cancelfollow = 2131296951;

  public static final int dialog_change_domain_item_custom = 2131296952;

  public static final int dialog_change_domain_item_name = 2131296953;

  public static final int dialog_change_domain_item_select = 2131296954;

  public static final int dialog_change_domain_listview = 2131296955;

  public static final int dialog_change_domain_log_close = 2131296956;

  public static final int dialog_change_domain_log_open = 2131296957;

  public static final int dialog_change_domain_log_radiogroup = 2131296958;

  public static final int dialog_change_domain_ok = 2131296959;

  public static final int dialog_change_domain_pwd = 2131296960;

  public static final int dialog_chat_clear_record = 2131296961;

  public static final int dialog_chat_clear_record_cancel = 2131296962;

  public static final int dialog_chat_clear_record_lineone = 2131296963;

  public static final int dialog_choose_nice_pic_bad = 2131296964;

  public static final int dialog_choose_nice_pic_cancel = 2131296965;

  public static final int dialog_choose_nice_pic_how = 2131296966;

  public static final int dialog_choose_nice_pic_photo = 2131296967;

  public static final int dialog_circle_progressbar = 2131296968;

  public static final int dialog_circle_progressbar_text = 2131296969;

  public static final int dialog_clear_list_btn = 2131296970;

  public static final int dialog_clear_unread_btn = 2131296971;

  public static final int dialog_close = 2131296972;

  public static final int dialog_close_btn = 2131296973;

  public static final int dialog_content_main = 2131296974;

  public static final int dialog_cover_checkbox = 2131296975;

  public static final int dialog_exit_helper_age = 2131296976;

  public static final int dialog_exit_helper_goto = 2131296977;

  public static final int dialog_exit_helper_head = 2131296978;

  public static final int dialog_exit_helper_msg = 2131296979;

  public static final int dialog_exit_helper_nickname = 2131296980;

  public static final int dialog_exit_room_follow_close = 2131296981;

  public static final int dialog_exit_room_follow_header = 2131296982;

  public static final int dialog_exit_room_follow_no = 2131296983;

  public static final int dialog_exit_room_follow_text = 2131296984;

  public static final int dialog_exit_room_follow_yes = 2131296985;

  /**
   * Larger jump: dialog_exit_room_follow_yes is 2131296985 and this is 2131297031, a step of 46.
   * Code that walks a range of ids would hit values with no field in this class.
   */
  public static final int dialog_first_pay_bg = 2131297031;

  public static final int dialog_first_pay_go = 2131297032;

  public static final int dialog_friends_order_btn1 = 2131297033;

  public static final int dialog_friends_order_btn2 = 2131297034;

  public static final int dialog_gift_backpack_empty_im = 2131297035;

  public static final int dialog_gift_backpack_empty_live = 2131297036;

  public static final int dialog_gift_backpack_pager = 2131297037;

  public static final int dialog_gift_coin_btn = 2131297038;

  public static final int dialog_gift_container;

  public static final int dialog_gift_container_ext;

  public static final int dialog_gift_gold_num;

  public static final int dialog_gift_menu_layout = 2131297042;

  public static final int dialog_gift_msg_close = 2131297043;

  public static final int dialog_gift_msg_gift = 2131297044;

  public static final int dialog_gift_msg_giftinfo = 2131297045;

  public static final int dialog_gift_msg_giftvalue = 2131297046;

  public static final int dialog_gift_msg_re = 2131297047;

  public static final int dialog_gift_num;

  public static final int dialog_gift_num_title;

  public static final int dialog_gift_outer = 2131297050;

  public static final int dialog_gift_point;

  public static final int dialog_gift_score_btn = 2131297052;

  public static final int dialog_gift_silver_num;

  public static final int dialog_gift_tips_checkbox = 2131297054;

  public static final int dialog_gift_tips_name = 2131297055;

  public static final int dialog_gift_tips_num = 2131297056;

  public static final int dialog_gift_top_seat_all = 2131297057;

  public static final int dialog_gift_top_seat_list = 2131297058;

  public static final int dialog_gift_viewpager;

  public static final int dialog_girl_video_match_tips1 = 2131297060;

  public static final int dialog_girl_video_match_tips2 = 2131297061;

  public static final int dialog_girl_video_match_tips3 = 2131297062;

  public static final int dialog_girl_vm_appface_btn = 2131297063;

  public static final int dialog_girl_vm_faceverify_btn = 2131297064;

  public static final int dialog_girl_vm_realname_btn = 2131297065;

  /**
   * Another step of 45, from 2131297065 to 2131297110. This is further evidence that an id's
   * position in the list says nothing about its numeric distance from the previous one.
   */
  public static final int dialog_greet_item_recommend = 2131297110;

  public static final int dialog_greet_item_select = 2131297111;

  public static final int dialog_greet_item_select_content = 2131297112;

  public static final int dialog_greet_item_text = 2131297113;

  public static final int dialog_greet_item_to_settings = 2131297114;

  public static final int dialog_greet_item_voice_duration = 2131297115;

  public static final int dialog_greet_item_voice_icon = 2131297116;

  public static final int dialog_greet_item_voice_layout = 2131297117;

  public static final int dialog_greet_ok_btn = 2131297118;

  public static final int dialog_greet_recyclerview = 2131297119;

  public static final int dialog_greet_tips_cancel = 2131297120;

  public static final int dialog_greet_tips_ok = 2131297121;

  public static final int dialog_greet_tips_title = 2131297122;

  public static final int dialog_heart_bg = 2131297123;

  public static final int dialog_heart_btn = 2131297124;

  public static final int dialog_heart_close = 2131297125;

  public static final int dialog_heart_recyclerview = 2131297126;

  public static final int dialog_heart_title = 2131297127;

  public static final int dialog_income_girl_btn = 2131297128;

  public static final int dialog_income_girl_checkbox = 2131297129;

  public static final int dialog_income_girl_close = 2131297130;

  public static final int dialog_income_girl_text = 2131297131;

  public static final int dialog_income_girl_video = 2131297132;

  public static final int dialog_income_girl_voice = 2131297133;

  public static final int dialog_intimacy_audio_btn = 2131297134;

  public static final int dialog_intimacy_audio_btn_content = 2131297135;

  public static final int dialog_intimacy_bottom_text = 2131297136;

  public static final int dialog_intimacy_close = 2131297137;

  public static final int dialog_intimacy_tips = 2131297138;

  public static final int dialog_intimacy_title = 2131297139;

  public static final int dialog_intimacy_video_btn = 2131297140;

  public static final int dialog_intimacy_video_btn_content = 2131297141;

  public static final int dialog_judge_close_btn = 2131297142;

  public static final int dialog_judge_kaixin_img = 2131297143;

  public static final int dialog_judge_kaixin_layout = 2131297144;

  public static final int dialog_judge_nanshou_img = 2131297145;

  public static final int dialog_judge_nanshou_layout = 2131297146;

  public static final int dialog_judge_ok_btn = 2131297147;

  public static final int dialog_judge_recyclerview = 2131297148;

  public static final int dialog_judge_yiban_img = 2131297149;

  /**
   * This is the highest value shown, 2131297150. Integer.MAX_VALUE is 2147483647, leaving a margin
   * of 16186497, so adding or multiplying ids as plain ints can overflow.
   */
  public static final int dialog_judge_yiban_layout = 2131297150;
}
