package app.ids;

// View resource identifier constants for message items, noble payment, pickers, popups, recharge, and room views.
public final class ViewIds
{
	/**
	 * Each value is a compile-time constant, so Java copies it into every class that reads it when
	 * that class is compiled. Changing a value here does nothing for callers until they are
	 * recompiled too. The same property lets these ids be used as switch case labels.
	 */
	public static final int nim_message_item_bar_text_body=0x7f090b57;
	public static final int nim_message_item_bar_text_destory=0x7f090b58;
	public static final int nim_message_item_bar_text_layout=0x7f090b59;
	public static final int nim_message_item_bottom_body=0x7f090b5a;
	public static final int nim_message_item_text_body=0x7f090b5b;
	public static final int nim_message_item_text_from=0x7f090b5c;
	public static final int nim_message_item_text_from_body=0x7f090b5d;
	public static final int nim_message_voice_record=0x7f090b5e;
	/**
	 * Values are not contiguous. This one follows 0x7f090b5e with 0x7f090b60, so an id cannot be
	 * worked out by counting lines from a known entry.
	 */
	public static final int noState=0x7f090b60;
	public static final int no_content=0x7f090b61;
	public static final int no_content_img=0x7f090b62;
	public static final int no_content_text=0x7f090b63;
	public static final int noble_pay_ali_choice=0x7f090b64;
	public static final int noble_pay_ali_layout=0x7f090b65;
	public static final int noble_pay_btn=0x7f090b66;
	public static final int noble_pay_choice_protocol=0x7f090b67;
	public static final int noble_pay_choice_protocol_layout=0x7f090b68;
	public static final int noble_pay_user_month_first=0x7f090b69;
	public static final int noble_pay_user_month_layout=0x7f090b6a;
	public static final int noble_pay_user_month_renew=0x7f090b6b;
	public static final int noble_pay_user_noble_privilege_num=0x7f090b6c;
	public static final int noble_pay_user_noble_time=0x7f090b6d;
	public static final int noble_pay_user_noble_tips=0x7f090b6e;
	public static final int noble_pay_user_noble_title=0x7f090b6f;
	public static final int noble_pay_user_noble_user_tips=0x7f090b70;
	public static final int noble_pay_user_per=0x7f090b71;
	public static final int noble_pay_user_quarterly_first=0x7f090b72;
	public static final int noble_pay_user_quarterly_layout=0x7f090b73;
	public static final int noble_pay_user_quarterly_renew=0x7f090b74;
	public static final int noble_pay_user_quarterly_title=0x7f090b75;
	public static final int noble_pay_wechat_choice=0x7f090b76;
	public static final int noble_pay_wechat_layout=0x7f090b77;
	public static final int noble_pay_wechat_tips=0x7f090b78;
	public static final int none=0x7f090b79;
	public static final int normal=0x7f090b7a;
	public static final int north=0x7f090b7b;
	public static final int notification_background=0x7f090b7c;
	public static final int notification_main_column=0x7f090b7d;
	public static final int notification_main_column_container=0x7f090b7e;
	public static final int notify_barrage_container;
	public static final int nowrap=0x7f090b80;
	public static final int off=0x7f090b81;
	public static final int official_msg_item_bottom=0x7f090b82;
	public static final int official_msg_item_content=0x7f090b83;
	public static final int official_msg_item_img=0x7f090b84;
	public static final int official_msg_item_link_name=0x7f090b85;
	public static final int official_msg_item_time=0x7f090b86;
	public static final int official_msg_item_time_tips=0x7f090b87;
	public static final int official_msg_item_title=0x7f090b88;
	public static final int official_msg_list_lv=0x7f090b89;
	/**
	 * Uppercase letters sort before the underscore. That is why okColorButton (0x7f090b8a) comes
	 * just before ok_btn (0x7f090b8b). The same rule places noState before no_content and
	 * pictureLeftBack before picture_id_editor.
	 */
	public static final int okColorButton=0x7f090b8a;
	public static final int ok_btn=0x7f090b8b;
	public static final int on=0x7f090b8c;
	public static final int one_img=0x7f090b8d;
	/**
	 * options1 to options3 happen to be consecutive (0x7f090b8e to 0x7f090b90). Code that steps
	 * from one to the next by adding 1 depends on that. It breaks as soon as the values are
	 * regenerated with a gap between them.
	 */
	public static final int options1=0x7f090b8e;
	public static final int options2=0x7f090b8f;
	public static final int options3=0x7f090b90;
	public static final int optionspicker=0x7f090b91;
	public static final int outline=0x7f090b92;
	public static final int outmost_container=0x7f090b93;
	public static final int outward=0x7f090b94;
	public static final int oval=0x7f090b95;
	public static final int overshoot=0x7f090b96;
	public static final int p2p_chat_coin_img=0x7f090b97;
	public static final int p2p_chat_coin_layout=0x7f090b98;
	public static final int p2p_chat_coin_text=0x7f090b99;
	public static final int p2p_chat_score_layout=0x7f090b9a;
	public static final int p2p_chat_score_text=0x7f090b9b;
	public static final int p2p_top_back=0x7f090b9c;
	public static final int p2p_top_ear_icon=0x7f090b9d;
	public static final int p2p_top_more=0x7f090b9e;
	public static final int p2p_top_more_tips=0x7f090b9f;
	public static final int p2p_top_title=0x7f090ba0;
	public static final int packed=0x7f090ba1;
	public static final int parallax=0x7f090ba2;
	/**
	 * parent, parentPanel and parentRelative all sort ahead of parent_layout because of the
	 * uppercase rule. They are four unrelated ids that only share a prefix.
	 */
	public static final int parent=0x7f090ba3;
	public static final int parentPanel=0x7f090ba4;
	public static final int parentRelative=0x7f090ba5;
	public static final int parent_layout=0x7f090ba6;
	public static final int parent_matrix=0x7f090ba7;
	public static final int password_toggle=0x7f090ba8;
	public static final int path=0x7f090ba9;
	public static final int pathRelative=0x7f090baa;
	public static final int pay_bottom_help=0x7f090bab;
	public static final int pay_bottom_payment=0x7f090bac;
	public static final int pay_content_viewpager=0x7f090bad;
	public static final int pay_convert_btn=0x7f090bae;
	public static final int pay_convert_edittext=0x7f090baf;
	public static final int pay_convert_title=0x7f090bb0;
	public static final int pay_mode_recyclerview=0x7f090bb1;
	public static final int pay_my_energy_num=0x7f090bb2;
	public static final int pay_my_gold_num=0x7f090bb3;
	public static final int pay_my_love_num=0x7f090bb4;
	public static final int pay_parent=0x7f090bb5;
	public static final int pay_recyclerview=0x7f090bb6;
	public static final int pay_title_layout=0x7f090bb7;
	/**
	 * There is another gap here. pay_title_layout is 0x7f090bb7 and percent is 0x7f090bb9.
	 */
	public static final int percent=0x7f090bb9;
	public static final int perfect_data_birthday=0x7f090bba;
	public static final int perfect_data_birthday_layout=0x7f090bbb;
	public static final int perfect_data_boy_header=0x7f090bbc;
	public static final int perfect_data_boy_layout=0x7f090bbd;
	public static final int perfect_data_boy_sex=0x7f090bbe;
	public static final int perfect_data_commit=0x7f090bbf;
	public static final int perfect_data_girl_header=0x7f090bc0;
	public static final int perfect_data_girl_layout=0x7f090bc1;
	public static final int perfect_data_girl_sex=0x7f090bc2;
	public static final int perfect_data_invite_code=0x7f090bc3;
	public static final int perfect_data_title=0x7f090bc4;
	public static final int performance=0x7f090bc5;
	public static final int pick_appface_h5=0x7f090bc6;
	public static final int pick_cancel=0x7f090bc7;
	public static final int pick_delete=0x7f090bc8;
	public static final int pick_image=0x7f090bc9;
	public static final int picker_album_fragment=0x7f090bca;
	public static final int picker_bottombar=0x7f090bcb;
	public static final int picker_bottombar_preview=0x7f090bcc;
	public static final int picker_bottombar_select=0x7f090bcd;
	public static final int picker_cancel=0x7f090bce;
	public static final int picker_content=0x7f090bcf;
	public static final int picker_image_folder_listView=0x7f090bd0;
	public static final int picker_image_folder_loading=0x7f090bd1;
	public static final int picker_image_folder_loading_empty=0x7f090bd2;
	public static final int picker_image_folder_loading_tips=0x7f090bd3;
	public static final int picker_image_preview_operator_bar=0x7f090bd4;
	public static final int picker_image_preview_orignal_image=0x7f090bd5;
	public static final int picker_image_preview_orignal_image_tip=0x7f090bd6;
	public static final int picker_image_preview_photos_select=0x7f090bd7;
	public static final int picker_image_preview_send=0x7f090bd8;
	public static final int picker_image_preview_viewpager=0x7f090bd9;
	public static final int picker_images_gridview=0x7f090bda;
	public static final int picker_layout=0x7f090bdb;
	public static final int picker_ok=0x7f090bdc;
	public static final int picker_photo_grid_item_img=0x7f090bdd;
	public static final int picker_photo_grid_item_select=0x7f090bde;
	public static final int picker_photo_grid_item_select_hotpot=0x7f090bdf;
	public static final int picker_photofolder_cover=0x7f090be0;
	public static final int picker_photofolder_info=0x7f090be1;
	public static final int picker_photofolder_num=0x7f090be2;
	public static final int picker_photos_fragment=0x7f090be3;
	public static final int pictureLeftBack=0x7f090be4;
	public static final int picture_id_editor=0x7f090be5;
	public static final int picture_id_preview=0x7f090be6;
	public static final int picture_recycler=0x7f090be7;
	public static final int picture_right=0x7f090be8;
	public static final int picture_title=0x7f090be9;
	public static final int picture_tv_cancel=0x7f090bea;
	public static final int picture_tv_ok=0x7f090beb;
	public static final int picture_tv_photo=0x7f090bec;
	public static final int picture_tv_video=0x7f090bed;
	public static final int pin=0x7f090bee;
	public static final int player_panel=0x7f090bef;
	public static final int player_scale=0x7f090bf0;
	public static final int player_seekbar=0x7f090bf1;
	public static final int player_start=0x7f090bf2;
	public static final int player_time=0x7f090bf3;
	public static final int player_top=0x7f090bf4;
	public static final int player_top_back=0x7f090bf5;
	public static final int popu_long_click_container=0x7f090bf6;
	public static final int popu_long_click_item_audio_play_mode=0x7f090bf7;
	public static final int popu_long_click_item_audio_play_mode_text=0x7f090bf8;
	public static final int popu_long_click_item_cancel=0x7f090bf9;
	public static final int popu_long_click_item_clear=0x7f090bfa;
	public static final int popu_long_click_item_copy=0x7f090bfb;
	public static final int popu_long_click_item_delete=0x7f090bfc;
	public static final int popu_long_click_item_delete_message=0x7f090bfd;
	public static final int popu_long_click_item_more=0x7f090bfe;
	public static final int popu_long_click_item_pic_about_container=0x7f090bff;
	public static final int popu_long_click_item_pull_cancel=0x7f090c00;
	public static final int popu_long_click_item_pullback=0x7f090c01;
	public static final int popu_long_click_item_select_pic=0x7f090c02;
	public static final int popu_long_click_item_take_pic=0x7f090c03;
	public static final int popu_long_click_item_unmatch=0x7f090c04;
	public static final int popu_long_click_item_up=0x7f090c05;
	public static final int popu_long_click_item_up_text=0x7f090c06;
	public static final int popu_long_click_message_about=0x7f090c07;
	public static final int popup_menu_icon=0x7f090c08;
	public static final int popup_menu_title=0x7f090c09;
	public static final int popupwindow_home_msg_clear=0x7f090c0a;
	public static final int popupwindow_home_msg_read=0x7f090c0b;
	public static final int popupwindow_home_msg_setting=0x7f090c0c;
	public static final int popupwindow_home_msg_sort_layout=0x7f090c0d;
	public static final int popupwindow_home_msg_sort_level=0x7f090c0e;
	public static final int popupwindow_home_msg_sort_online=0x7f090c0f;
	public static final int popupwindow_home_msg_sort_time=0x7f090c10;
	public static final int position=0x7f090c11;
	public static final int postLayout=0x7f090c12;
	public static final int present_detail_date=0x7f090c13;
	public static final int present_detail_list=0x7f090c14;
	public static final int present_detail_price=0x7f090c15;
	public static final int present_detail_state=0x7f090c16;
	public static final int present_detail_title=0x7f090c17;
	public static final int present_detail_title_line=0x7f090c18;
	public static final int present_detail_type=0x7f090c19;
	public static final int pressed=0x7f090c1a;
	public static final int preview_image=0x7f090c1b;
	public static final int preview_layout=0x7f090c1c;
	public static final int preview_pager=0x7f090c1d;
	public static final int privacy_hidden_wtop=0x7f090c1e;
	public static final int privacy_hidden_wtop_layout=0x7f090c1f;
	public static final int privacy_position=0x7f090c20;
	public static final int privilege_des_list=0x7f090c21;
	public static final int problemanswer=0x7f090c22;
	public static final int progress=0x7f090c23;
	public static final int progressBar=0x7f090c24;
	public static final int progress_circular=0x7f090c25;
	public static final int progress_horizontal=0x7f090c26;
	/**
	 * There are three content ids but four menu ids. Code that pairs them by number has no content
	 * id to match pw_beauty_menu4.
	 */
	public static final int pw_beauty_content1=0x7f090c27;
	public static final int pw_beauty_content2=0x7f090c28;
	public static final int pw_beauty_content3=0x7f090c29;
	public static final int pw_beauty_menu1=0x7f090c2a;
	public static final int pw_beauty_menu2=0x7f090c2b;
	public static final int pw_beauty_menu3=0x7f090c2c;
	public static final int pw_beauty_menu4=0x7f090c2d;
	public static final int pw_beauty_shape_customize=0x7f090c2e;
	public static final int pw_beauty_shape_customize_btn=0x7f090c2f;
	/**
	 * Each shape option has a plain id and a separate _btn id, and the pair take adjacent values.
	 * Looking up one id never returns the view that carries the other.
	 */
	public static final int pw_beauty_shape_default=0x7f090c30;
	public static final int pw_beauty_shape_default_btn=0x7f090c31;
	public static final int pw_beauty_shape_girl=0x7f090c32;
	public static final int pw_beauty_shape_girl_btn=0x7f090c33;
	public static final int pw_beauty_shape_nature=0x7f090c34;
	public static final int pw_beauty_shape_nature_btn=0x7f090c35;
	public static final int pw_beauty_shape_wanghong=0x7f090c36;
	public static final int pw_beauty_shape_wanghong_btn=0x7f090c37;
	public static final int pw_pk_con_empty_layout=0x7f090c38;
	public static final int pw_pk_con_left_info=0x7f090c39;
	public static final int pw_pk_con_recyclerview=0x7f090c3a;
	public static final int pw_pk_con_right_info=0x7f090c3b;
	public static final int pw_room_menu_item_icon=0x7f090c3c;
	public static final int pw_room_menu_item_text=0x7f090c3d;
	public static final int pw_room_menu_recyclerview=0x7f090c3e;
	public static final int pw_room_pk_count=0x7f090c3f;
	public static final int pw_room_pk_intro_btn=0x7f090c40;
	public static final int pw_room_pk_invite_btn=0x7f090c41;
	public static final int pw_room_pk_select_all_btn=0x7f090c42;
	public static final int pw_room_pk_select_checkbox=0x7f090c43;
	public static final int pw_room_pk_select_follow_btn=0x7f090c44;
	public static final int pw_room_pk_select_recent_btn=0x7f090c45;
	public static final int pw_room_pk_select_tab_bottom_line=0x7f090c46;
	public static final int pw_room_pk_select_tab_line=0x7f090c47;
	public static final int pw_room_pk_select_viewpager=0x7f090c48;
	public static final int pw_sticker_recyclerview=0x7f090c49;
	public static final int qqEditText=0x7f090c4a;
	public static final int qq_menu=0x7f090c4b;
	public static final int qqqznoe_menu=0x7f090c4c;
	public static final int radio=0x7f090c4d;
	/**
	 * The jump from 0x7f090c4d to 0x7f090c53 is the widest gap in this class. Range checks such as
	 * "id between radio and rankingnum" would also accept values that belong to no entry here.
	 */
	public static final int rankingnum=0x7f090c53;
	public static final int re_area_code=0x7f090c55;
	public static final int re_area_code_text1=0x7f090c56;
	public static final int re_area_code_text2=0x7f090c57;
	public static final int re_id_input=0x7f090c58;
	public static final int re_name_input=0x7f090c59;
	public static final int re_phone_input=0x7f090c5a;
	public static final int realname_auth_layout=0x7f090c5b;
	public static final int realname_bank_layout=0x7f090c5c;
	public static final int realname_bank_name=0x7f090c5d;
	public static final int realname_bank_num=0x7f090c5e;
	public static final int realname_layout=0x7f090c5f;
	public static final int realname_tips=0x7f090c60;
	public static final int realname_tips_menu=0x7f090c61;
	public static final int realname_to_auth=0x7f090c62;
	public static final int realname_to_commint=0x7f090c63;
	public static final int realname_to_id=0x7f090c64;
	public static final int rec=0x7f090c65;
	public static final int recharge_detail_list=0x7f090c66;
	public static final int recharge_detail_title=0x7f090c67;
	public static final int recharge_detail_title_line=0x7f090c68;
	public static final int recharge_gift_pkg_item_add_icon=0x7f090c69;
	/**
	 * Within one cell, the plain, _energy and _icon ids are consecutive. The cells themselves are
	 * spaced 3 apart: cell1 is 0x7f090c6a, so cell3 is 0x7f090c6a + 2 * 3 = 0x7f090c70. That
	 * stride comes only from the names sorting together. Adding or renaming any id in this block
	 * would break it.
	 */
	public static final int recharge_gift_pkg_item_cell1=0x7f090c6a;
	public static final int recharge_gift_pkg_item_cell1_energy=0x7f090c6b;
	public static final int recharge_gift_pkg_item_cell1_icon=0x7f090c6c;
	public static final int recharge_gift_pkg_item_cell2=0x7f090c6d;
	public static final int recharge_gift_pkg_item_cell2_energy=0x7f090c6e;
	public static final int recharge_gift_pkg_item_cell2_icon=0x7f090c6f;
	public static final int recharge_gift_pkg_item_cell3=0x7f090c70;
	public static final int recharge_gift_pkg_item_cell3_energy=0x7f090c71;
	public static final int recharge_gift_pkg_item_cell3_icon=0x7f090c72;
	public static final int recharge_gift_pkg_item_cell4=0x7f090c73;
	public static final int recharge_gift_pkg_item_cell4_energy=0x7f090c74;
	public static final int recharge_gift_pkg_item_cell4_icon=0x7f090c75;
	public static final int recharge_gift_pkg_item_price=0x7f090c76;
	public static final int recharge_gift_pkg_item_time=0x7f090c77;
	public static final int recharge_gift_pkg_item_tips=0x7f090c78;
	public static final int recharge_gift_pkg_item_title=0x7f090c79;
	public static final int recharge_item_bottom_tips=0x7f090c7a;
	public static final int recharge_item_energy=0x7f090c7b;
	public static final int recharge_item_first_charge_tips=0x7f090c7c;
	public static final int recharge_item_price=0x7f090c7d;
	public static final int recharge_item_tips=0x7f090c7e;
	public static final int record_btn=0x7f090c7f;
	public static final int record_times=0x7f090c80;
	public static final int recording_id=0x7f090c81;
	public static final int rectangles=0x7f090c83;
	/**
	 * recyclerView (0x7f090c84) and recycler_view (0x7f090c85) are separate ids. A lookup by one
	 * never matches a view that was given the other.
	 */
	public static final int recyclerView=0x7f090c84;
	public static final int recycler_view=0x7f090c85;
	public static final int redSeekBar=0x7f090c87;
	public static final int redToolTip=0x7f090c88;
	public static final int reg_btn=0x7f090c89;
	public static final int reg_phone=0x7f090c8a;
	public static final int reg_phone_layout=0x7f090c8b;
	public static final int reg_pwd=0x7f090c8c;
	public static final int reg_show_pwd=0x7f090c8d;
	public static final int reg_show_pwd_layout=0x7f090c8e;
	public static final int reg_top=0x7f090c8f;
	public static final int reg_topmenu=0x7f090c90;
	public static final int reg_verification_code=0x7f090c91;
	public static final int reg_verification_code_layout=0x7f090c92;
	public static final int reg_verification_code_tips=0x7f090c93;
	public static final int reg_verification_code_tips_time=0x7f090c94;
	public static final int remarkname_text=0x7f090c95;
	public static final int repet_continuous=0x7f090c96;
	public static final int repet_interval=0x7f090c97;
	public static final int repet_oncetime=0x7f090c98;
	public static final int report_commit=0x7f090c99;
	public static final int report_image_list=0x7f090c9a;
	public static final int report_input_msg=0x7f090c9b;
	public static final int report_input_msg_num=0x7f090c9c;
	public static final int report_reason_list=0x7f090c9d;
	public static final int restart=0x7f090c9e;
	public static final int reverse=0x7f090c9f;
	public static final int reverseSawtooth=0x7f090ca0;
	public static final int right=0x7f090ca1;
	public static final int rightToLeft=0x7f090ca2;
	public static final int right_icon=0x7f090ca3;
	public static final int right_img=0x7f090ca4;
	public static final int right_side=0x7f090ca5;
	public static final int right_text=0x7f090ca6;
	public static final int rightmenu=0x7f090ca7;
	public static final int ripple=0x7f090ca8;
	public static final int rlAlbum=0x7f090ca9;
	public static final int rlSeekBar=0x7f090caa;
	public static final int room_announcement_drag=0x7f090cab;
	public static final int room_announcement_view=0x7f090cac;
	public static final int room_audio_bg_item_img=0x7f090cad;
	public static final int room_audio_bg_item_select=0x7f090cae;
	/**
	 * The two barrage containers have adjacent values, 0x7f090caf and 0x7f090cb0. They are still
	 * two independent ids, and nothing here ties one to the other.
	 */
	public static final int room_barrage_container1=0x7f090caf;
	public static final int room_barrage_container2=0x7f090cb0;
	public static final int room_barrage_item_appface=0x7f090cb1;
	public static final int room_barrage_item_msg=0x7f090cb2;
	public static final int room_barrage_layout=0x7f090cb3;
	public static final int room_barrage_noble_image=0x7f090cb4;
	public static final int room_barrage_noble_text=0x7f090cb5;
	public static final int room_box_layout=0x7f090cb6;
	public static final int room_box_time=0x7f090cb7;
	public static final int room_car_count_down_layout=0x7f090cb8;
	public static final int room_car_count_down_text=0x7f090cb9;
	public static final int room_car_svga_image;
	/**
	 * room_castle_photo1 and room_castle_photo2 are adjacent (0x7f090cbb and 0x7f090cbc). They
	 * follow the same naming-order rule as every other numbered pair in this class.
	 */
	public static final int room_castle_photo1=0x7f090cbb;
	public static final int room_castle_photo2=0x7f090cbc;
	public static final int room_end_live_back=0x7f090cbd;
	public static final int room_end_live_bean=0x7f090cbe;
	public static final int room_end_live_bean_tips=0x7f090cbf;
	public static final int room_end_live_empty=0x7f090cc0;
	public static final int room_end_live_fans=0x7f090cc1;
	public static final int room_end_live_gift_list=0x7f090cc2;
	public static final int room_end_live_kefu=0x7f090cc3;
	public static final int room_end_live_num=0x7f090cc4;
	public static final int room_end_live_pay_num=0x7f090cc5;
	public static final int room_end_live_silver_bean=0x7f090cc6;
	public static final int room_end_live_time=0x7f090cc7;
	public static final int room_floating_window=0x7f090cc8;
	public static final int room_floating_window_close=0x7f090cc9;
	public static final int room_floating_window_player_view=0x7f090cca;
	public static final int room_floating_window_radio_appface=0x7f090ccb;
	public static final int room_floating_window_radio_bg=0x7f090ccc;
	public static final int room_gift_matrix_view=0x7f090ccd;
	public static final int room_gift_monkey_view=0x7f090cce;
	public static final int room_gift_mp4=0x7f090ccf;
	public static final int room_gift_num=0x7f090cd0;
	public static final int room_gift_num_effect=0x7f090cd1;
	public static final int room_gift_parent=0x7f090cd2;
	public static final int room_gift_svga_image=0x7f090cd3;
	public static final int room_gift_webp=0x7f090cd4;
	public static final int room_heart_layout=0x7f090cd5;
	public static final int room_in_honor_bg=0x7f090cd6;
	public static final int room_in_honor_img=0x7f090cd7;
	public static final int room_in_honor_nickname=0x7f090cd8;
	public static final int room_in_honor_parent=0x7f090cd9;
	public static final int room_in_honor_royal_msg=0x7f090cda;
	public static final int room_in_honor_tips=0x7f090cdb;
	public static final int room_in_layout=0x7f090cdc;
	public static final int room_in_level=0x7f090cdd;
	public static final int room_in_level_layout=0x7f090cde;
	public static final int room_in_level_nickname=0x7f090cdf;
	public static final int room_in_level_parent=0x7f090ce0;
	public static final int room_in_level_royal_msg=0x7f090ce1;
	public static final int room_in_level_text=0x7f090ce2;
	/**
	 * room_in_nickname sorts after all the room_in_level_* entries because "n" follows "l". It is
	 * not grouped with room_in_honor_nickname or room_in_rank_nickname, which have their own
	 * values.
	 */
	public static final int room_in_nickname=0x7f090ce3;
	public static final int room_in_noble_layout=0x7f090ce4;
	public static final int room_in_rank_img=0x7f090ce5;
	public static final int room_in_rank_layout=0x7f090ce6;
	public static final int room_in_rank_nickname=0x7f090ce7;
	public static final int room_in_rank_parent=0x7f090ce8;
	public static final int room_in_rank_playout=0x7f090ce9;
	public static final int room_in_rank_tips=0x7f090cea;
	public static final int room_in_royal_msg=0x7f090ceb;
	public static final int room_level_up_tips_content=0x7f090cec;
	public static final int room_level_up_tips_content_layout=0x7f090ced;
}
