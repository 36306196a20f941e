package app.ids;

/**
 * View resource ID constants.
 */
public final class ViewIds {
  /**
   * Each assigned value is a compile-time constant, so javac copies the number itself into every
   * class that reads the field. Changing a value here has no effect on classes that are not
   * recompiled; they keep the old number.
   */
  public static final int agora_avchat_float_window_audio_layout = 2131296629;
  public static final int agora_avchat_float_window_audio_time = 2131296630;
  public static final int agora_avchat_float_window_video_camera_layout = 2131296631;
  public static final int agora_avchat_float_window_video_view = 2131296632;
  public static final int agora_avchat_mask_tips = 2131296633;
  public static final int agora_avchat_seqing_tips = 2131296634;
  public static final int agora_avchat_tv_tips = 2131296635;
  public static final int agora_avchat_video_camera = 2131296636;
  public static final int agora_avchat_video_chatting = 2131296637;
  public static final int agora_avchat_video_large_cover = 2131296638;
  public static final int agora_avchat_video_large_view = 2131296639;
  public static final int agora_avchat_video_layout = 2131296640;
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
  public static final int agreement_btn1 = 2131296663;
  public static final int agreement_btn2 = 2131296664;
  public static final int alertTitle = 2131296665;
  /**
   * Short names such as aligned, always, bottom and center are ordinary int fields like the rest.
   * They have no special meaning in Java; only their numbers matter to code that compares them.
   */
  public static final int aligned = 2131296666;
  /**
   * The values are not a gapless run. aligned is 2131296666 and allStates is 2131296668, and no
   * field here holds 2131296667. An id cannot be found by adding one to the id of the name before
   * it.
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
  /**
   * There is a gap of one again. beauty_select_line is 2131296751 and begin_list is 2131296753.
   */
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
   * This is a wider gap. bounce is 2131296775 and bt_photo_cancle is 2131296779, so three numbers
   * between them belong to no field here.
   */
  public static final int bt_photo_cancle = 2131296779;
  public static final int bt_photo_ok = 2131296780;
  /**
   * btnCancel, btn_cancel, cancel_btn and cancel_button are four separate fields with four
   * different numbers: 2131296781, 2131296786, 2131296797 and 2131296798. Code that uses one of
   * them never matches a view tagged with another.
   */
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
  /**
   * buttonSendMessage is 2131296791 and cameraPreviewView is 2131296793. Code that takes the
   * numeric distance between two ids as a count of fields would be off by one across this point.
   */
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
  /**
   * chain is 2131296809 and chat_bg_net_item_cover is 2131296811, so 2131296810 is skipped.
   */
  public static final int chat_bg_net_item_cover = 2131296811;
  public static final int chat_bg_net_item_img = 2131296812;
  public static final int chat_bg_net_item_select = 2131296813;
  public static final int chat_btn = 2131296814;
  /**
   * This is the widest gap in the file. chat_btn is 2131296814 and chat_first_charge is
   * 2131296820, leaving five unused numbers between neighbouring names.
   */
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
  /**
   * chat_settings_userinfo_nickname2 (2131296842) and chat_settings_userinfo_nickname2_layout
   * (2131296843) are separate constants. A check against one does not match the other.
   */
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
  /**
   * chip, chip1, chip2 and chip3 hold consecutive numbers, 2131296852 to 2131296855. Their names
   * sort in that same order, so the ordering rule and the numbering agree for this run.
   */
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
  public static final int close_btn = 2131296868;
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
  /**
   * deltaRelative is 2131296916 and design_bottom_sheet is 2131296918, so 2131296917 belongs to no
   * field.
   */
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
  /**
   * dialog_bottom_recyclerview (2131296945) and dialog_bottom_list_recyclerview (2131296944)
   * differ only by the _list part of the name. The ASCII ordering puts the _list form first, so it
   * has the lower number.
   */
  public static final int dialog_bottom_recyclerview = 2131296945;
  public static final int dialog_box_rule_arrow;
  public static final int dialog_box_rule_title = 2131296947;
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
  public static final int dialog_family_auth_choice_audit;
  public static final int dialog_family_auth_choice_condition;
  public static final int dialog_family_auth_choice_condition_boy;
  public static final int dialog_family_auth_choice_condition_girl;
  public static final int dialog_family_auth_choice_condition_layout;
  public static final int dialog_family_auth_choice_confirm;
  public static final int dialog_family_auth_choice_exemption;
  public static final int dialog_family_box_coin;
  public static final int dialog_family_box_content_bg = 2131296994;
  public static final int dialog_family_box_grab_after;
  public static final int dialog_family_box_grab_after_icon;
  public static final int dialog_family_box_grab_after_text;
  public static final int dialog_family_box_grab_now;
  public static final int dialog_family_box_grab_now_icon;
  public static final int dialog_family_box_grab_now_text;
  public static final int dialog_family_box_pay;
  public static final int dialog_family_box_recyclerview;
  public static final int dialog_family_box_result_btn;
  public static final int dialog_family_box_result_content = 2131297004;
  public static final int dialog_family_box_result_glare;
  public static final int dialog_family_box_result_icon;
  public static final int dialog_family_box_result_title = 2131297007;
  public static final int dialog_family_box_rule;
  public static final int dialog_family_box_rule_icon;
  public static final int dialog_family_box_send;
  public static final int dialog_family_box_title = 2131297011;
  public static final int dialog_family_gift_choose;
  public static final int dialog_family_gift_choose_text;
  public static final int dialog_family_gold_box_result_btn;
  public static final int dialog_family_gold_box_result_coin;
  public static final int dialog_family_gold_box_result_content = 2131297016;
  public static final int dialog_family_gold_box_result_glare;
  public static final int dialog_family_gold_box_result_icon = 2131297018;
  public static final int dialog_family_red_bag_check;
  public static final int dialog_family_red_bag_coins;
  public static final int dialog_family_red_bag_content;
  public static final int dialog_family_red_bag_my_coin;
  public static final int dialog_family_red_bag_num;
  public static final int dialog_family_red_bag_open;
  public static final int dialog_family_red_bag_pay;
  public static final int dialog_family_red_bag_result_layout;
  public static final int dialog_family_red_bag_result_root_layout;
  public static final int dialog_family_red_bag_send;
  public static final int dialog_family_red_bag_send_appface;
  public static final int dialog_family_red_bag_send_nickname;
  public static final int dialog_first_pay_bg = 2131297031;
  public static final int dialog_first_pay_go = 2131297032;
  /**
   * dialog_friends_order_btn1 and dialog_friends_order_btn2 are 2131297033 and 2131297034. Digit
   * suffixes sort by character, not by numeric value. A name ending in btn10 would sort between
   * them, and the values would have to follow that order.
   */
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
}
