package app.ids;

// View id constants for the family screens, dialogs and list items.
public final class ViewIds {

    /**
     * These are blank finals with no initializer, so the static block below must assign each name
     * exactly once. A name that is declared but never assigned there, or assigned twice, stops the
     * class from compiling. Add or remove a declaration and its assignment together.
     */
    public static final int
            activity_fragment_container,
            activity_family_create_create,
            activity_family_create_img,
            activity_family_create_name,
            activity_family_edit_name_clear,
            activity_family_edit_name_edit,
            activity_family_edit_name_num,
            activity_family_edit_name_tips,
            activity_family_edit_notice_edit,
            activity_family_edit_notice_num,
            activity_family_edit_photo_create,
            activity_family_edit_photo_img,
            activity_family_edit_photo_tips,
            dialog_user_webview,
    dialog_user_yes;

    /**
     * The second declaration group follows the same rule as the first: every name needs exactly
     * one assignment in the static block. The line breaks and order here carry no meaning. The
     * static block assigns in its own order, which works because no field reads another field of
     * this class.
     */
    public static final int
    dialog_gift_container,
            dialog_gift_silver_num,
            dialog_gift_num,
            dialog_gift_num_title,
            dialog_gift_viewpager,
            dialog_gift_gold_num,
            dialog_gift_container_ext,
            dialog_gift_point,
    dialog_tips_family_change_appface,
            dialog_tips_family_change_nickname,
            dialog_tips_content_title,
            dialog_tips_content_content,
            family_ait_back,
            family_ait_recyclerview,
            family_ait_title,
            family_apply_simplesmart,
            dialog_family_red_bag_send_appface,
            dialog_family_red_bag_send_nickname,
            dialog_family_red_bag_my_coin,
            dialog_family_red_bag_content,
            dialog_family_red_bag_coins,
            dialog_family_red_bag_num,
            dialog_family_red_bag_check,
            dialog_family_red_bag_pay,
            dialog_family_red_bag_send,
            dialog_family_red_bag_open,
            dialog_family_red_bag_result_root_layout,
            dialog_family_red_bag_result_layout,
    dialog_box_rule_arrow,
            dialog_family_box_rule,
            dialog_family_box_rule_icon,
            dialog_family_box_coin,
            dialog_family_box_recyclerview,
            dialog_family_box_grab_now_icon,
            dialog_family_box_grab_now,
            dialog_family_box_grab_now_text,
            dialog_family_box_grab_after,
            dialog_family_box_grab_after_icon,
            dialog_family_box_grab_after_text,
            dialog_family_box_send,
            dialog_family_box_pay,
            dialog_family_box_result_btn,
            dialog_family_box_result_icon,
            dialog_family_box_result_glare,
    dialog_family_auth_choice_condition_layout,
            dialog_family_auth_choice_condition,
            dialog_family_auth_choice_condition_boy,
            dialog_family_auth_choice_condition_girl,
            dialog_family_auth_choice_exemption,
            dialog_family_auth_choice_audit,
            dialog_family_auth_choice_confirm,
            family_action_iv,
            family_action_tv,
            family_action_tag,
    family_application_back,
            family_application_title,
            family_application_clear,
            dialog_family_gift_choose,
            dialog_family_gift_choose_text,
    dialog_gold_box_rule_title_arrow,
            dialog_gold_box_special_confirm,
            dialog_gold_box_tomorrow_msg_value,
            dialog_gold_box_tomorrow_people_value,
            dialog_gold_box_tomorrow_prestige_value,
            dialog_gold_box_rule_webview,
    dialog_gold_box_banner,
            dialog_gold_box_level,
            dialog_gold_box_people_num,
            dialog_gold_box_people_how,
            dialog_gold_box_gold_num,
            dialog_gold_box_today,
            dialog_gold_box_today_layout,
            dialog_gold_box_tomorrow,
            dialog_gold_box_tomorrow_msg,
            dialog_gold_box_tomorrow_layout,
            dialog_gold_box_btn,
            dialog_gold_box_rule,
            dialog_gold_box_special_num,
            dialog_gold_box_special_btn,
            dialog_gold_box_manage,
            dialog_gold_box_tomorrow_rule,
    dialog_gold_box_group_host,
            dialog_gold_box_group_normal,
            dialog_gold_box_group_loading,
            dialog_gold_box_special_group_failed,
            dialog_gold_box_special_group_success,
    dialog_family_gold_box_result_btn,
            dialog_family_gold_box_result_coin,
            dialog_family_gold_box_result_glare;

    static {
        // This block runs once, on the first access to any field of ViewIds. The JVM runs it under
        // the class initialization lock, so every thread sees the fully assigned values
        // afterwards. If anything in the block throws, the first access fails with
        // ExceptionInInitializerError. Later accesses then fail with NoClassDefFoundError, not
        // with the original exception.
        activity_fragment_container = R.id.activity_fragment_container;
        activity_family_create_create = R.id.activity_family_create_create;
        activity_family_create_img = R.id.activity_family_create_img;
        activity_family_create_name = R.id.activity_family_create_name;
        activity_family_edit_name_clear = R.id.activity_family_edit_name_clear;
        activity_family_edit_name_edit = R.id.activity_family_edit_name_edit;
        activity_family_edit_name_num = R.id.activity_family_edit_name_num;
        activity_family_edit_name_tips = R.id.activity_family_edit_name_tips;
        activity_family_edit_notice_edit = R.id.activity_family_edit_notice_edit;
        activity_family_edit_notice_num = R.id.activity_family_edit_notice_num;
        activity_family_edit_photo_create = R.id.activity_family_edit_photo_create;
        activity_family_edit_photo_img = R.id.activity_family_edit_photo_img;
        activity_family_edit_photo_tips = R.id.activity_family_edit_photo_tips;
        fragment_space_child_smart = R.id.fragment_space_child_smart;
        dialog_user_webview = R.id.dialog_user_webview;
        dialog_user_yes = R.id.dialog_user_yes;

        item_family_box_details_recyclerview = R.id.item_family_box_details_recyclerview;
        item_family_box_details_gift1_icon = R.id.item_family_box_details_gift1_icon;
        item_family_box_details_name = R.id.item_family_box_details_name;
        item_family_box_details_name_select = R.id.item_family_box_details_name_select;
        item_family_box_details_coin_value = R.id.item_family_box_details_coin_value;
        item_family_box_details_discount = R.id.item_family_box_details_discount;
        item_family_box_details_tips = R.id.item_family_box_details_tips;
        item_family_box_details_content = R.id.item_family_box_details_content;
        item_family_box_details_text = R.id.item_family_box_details_text;


        // Both of these are declared in the second group, away from the dialog ids assigned just
        // above. An assignment's place in this block does not have to follow its declaration, as
        // long as each name is assigned once.
        dialog_family_gift_choose = R.id.dialog_family_gift_choose;
        dialog_family_gift_choose_text = R.id.dialog_family_gift_choose_text;
        item_chat_box_bg = R.id.item_chat_box_bg;
        item_chat_box_content = R.id.item_chat_box_content;
        item_chat_box_icon = R.id.item_chat_box_icon;
        item_chat_box_root = R.id.item_chat_box_root;
        item_chat_box_status = R.id.item_chat_box_status;
        item_chat_red_bag_bg = R.id.item_chat_red_bag_bg;
        item_chat_red_bag_content = R.id.item_chat_red_bag_content;
        item_chat_red_bag_root = R.id.item_chat_red_bag_root;
        item_chat_red_bag_status = R.id.item_chat_red_bag_status;
        item_chat_root_view = R.id.item_chat_root_view;
        item_chat_text_view = R.id.item_chat_text_view;
        item_chat_top_view = R.id.item_chat_top_view;

        viewstub_family_layer_layout = R.id.viewstub_family_layer_layout;
        family_layer_enter_view = R.id.family_layer_enter_view;
        family_layer_join_apply = R.id.family_layer_join_apply;
        family_layer_tourist = R.id.family_layer_tourist;
        family_layer_red_bag_rain_view = R.id.family_layer_red_bag_rain_view;
        family_layer_ait_tips = R.id.family_layer_ait_tips;
        family_layer_top_tips_layout = R.id.family_layer_top_tips_layout;
        family_layer_box_layout = R.id.family_layer_box_layout;
        family_layer_box_img = R.id.family_layer_box_img;
        family_layer_box_num = R.id.family_layer_box_num;
        family_layer_box_cut_time = R.id.family_layer_box_cut_time;
        family_layer_signin_layout = R.id.family_layer_signin_layout;
        family_layer_gold_box_layout = R.id.family_layer_gold_box_layout;
        family_layer_gold_box_layout_text = R.id.family_layer_gold_box_layout_text;

        family_layer_voice_room_layout = R.id.family_layer_voice_room_layout;
        family_layer_voice_room_anim = R.id.family_layer_voice_room_anim;
        family_layer_voice_room_text = R.id.family_layer_voice_room_text;

        viewstub_family_gift_layout = R.id.viewstub_family_gift_layout;
        family_gift_root_layout = R.id.family_gift_root_layout;
        family_gift_win_layout = R.id.family_gift_win_layout;
        family_gift_nickname = R.id.family_gift_nickname;
        family_gift_gift = R.id.family_gift_gift;
        family_gift_send_text = R.id.family_gift_send_text;
        family_gift_appface = R.id.family_gift_appface;
        family_gift_des = R.id.family_gift_des;
        family_gift_layout1 = R.id.family_gift_layout1;
        family_gift_marquee = R.id.family_gift_marquee;
        family_gift_layout2 = R.id.family_gift_layout2;
        family_gift_layout3 = R.id.family_gift_layout3;
        family_gift_layout4 = R.id.family_gift_layout4;
        family_gift_layout5 = R.id.family_gift_layout5;
        family_big_gift_panel = R.id.family_big_gift_panel;

        // These box dialog ids are assigned in the same order they are declared, so a skipped or
        // doubled name shows up by reading the two lists side by side. Keep that order when adding
        // one.
        dialog_box_rule_arrow = R.id.dialog_box_rule_arrow;
        dialog_family_box_rule = R.id.dialog_family_box_rule;
        dialog_family_box_rule_icon = R.id.dialog_family_box_rule_icon;
        dialog_family_box_coin = R.id.dialog_family_box_coin;
        dialog_family_box_recyclerview = R.id.dialog_family_box_recyclerview;
        dialog_family_box_grab_now_icon = R.id.dialog_family_box_grab_now_icon;
        dialog_family_box_grab_now = R.id.dialog_family_box_grab_now;
        dialog_family_box_grab_now_text = R.id.dialog_family_box_grab_now_text;
        dialog_family_box_grab_after = R.id.dialog_family_box_grab_after;
        dialog_family_box_grab_after_icon = R.id.dialog_family_box_grab_after_icon;
        dialog_family_box_grab_after_text = R.id.dialog_family_box_grab_after_text;
        dialog_family_box_send = R.id.dialog_family_box_send;
        dialog_family_box_pay = R.id.dialog_family_box_pay;
        dialog_family_box_result_btn = R.id.dialog_family_box_result_btn;
        dialog_family_box_result_icon = R.id.dialog_family_box_result_icon;
        dialog_family_box_result_glare = R.id.dialog_family_box_result_glare;

        view_family_notify_marquee = R.id.view_family_notify_marquee;

        notify_barrage_container = R.id.notify_barrage_container;
        family_timer_tip = R.id.family_timer_tip;
        family_timer_tip_container = R.id.family_timer_tip_container;
        family_top_tips_appface = R.id.family_top_tips_appface;
        family_top_tips_name = R.id.family_top_tips_name;
        family_top_tips_content = R.id.family_top_tips_content;
        family_top_tips_noble = R.id.family_top_tips_noble;
        family_marquee_send_gift_icon = R.id.family_marquee_send_gift_icon;

        family_space_banner = R.id.family_space_banner;
        family_space_back = R.id.family_space_back;
        family_space_create = R.id.family_space_create;
        family_space_headerpage = R.id.family_space_headerpage;
        family_space_indicator = R.id.family_space_indicator;
        family_space_my_family = R.id.family_space_my_family;
        family_space_my_family_banner = R.id.family_space_my_family_banner;
        family_space_my_family_header = R.id.family_space_my_family_header;
        family_space_my_family_vip = R.id.family_space_my_family_vip;
        family_space_my_family_members = R.id.family_space_my_family_members;
        family_space_my_family_prestige = R.id.family_space_my_family_prestige;
        family_space_my_family_name = R.id.family_space_my_family_name;
        family_space_title = R.id.family_space_title;
        family_space_viewpager = R.id.family_space_viewpager;
        family_space_voice_layout = R.id.family_space_voice_layout;
        family_space_voice_list = R.id.family_space_voice_list;

        family_members_back = R.id.family_members_back;
        family_members_sort_text = R.id.family_members_sort_text;
        family_members_sort = R.id.family_members_sort;
        family_members_title = R.id.family_members_title;
        family_members_title_text = R.id.family_members_title_text;
        family_members_smart = R.id.family_members_smart;

        family_home_back = R.id.family_home_back;
        family_home_title = R.id.family_home_title;
        family_home_edit = R.id.family_home_edit;
        family_home_more = R.id.family_home_more;
        family_home_apply = R.id.family_home_apply;
        family_home_appface = R.id.family_home_appface;
        family_home_voice_appface = R.id.family_home_voice_appface;
        family_home_voice_name = R.id.family_home_voice_name;
        family_home_voice_num = R.id.family_home_voice_num;
        family_home_voice_layout = R.id.family_home_voice_layout;
        family_home_voice_animation = R.id.family_home_voice_animation;
        family_home_nickname = R.id.family_home_nickname;
        family_home_prestige = R.id.family_home_prestige;
        family_home_id = R.id.family_home_id;
        family_home_nickname_marquee = R.id.family_home_nickname_marquee;
        family_home_voice_create_layout = R.id.family_home_voice_create_layout;
        family_home_voice_running_layout = R.id.family_home_voice_running_layout;

        family_home_designation = R.id.family_home_designation;
        family_home_content_family_members = R.id.family_home_content_family_members;
        family_home_content_family_arrow_text = R.id.family_home_content_family_arrow_text;
        family_home_content_family_arrow = R.id.family_home_content_family_arrow;
        family_home_content_level = R.id.family_home_content_level;
        family_home_content_tips = R.id.family_home_content_tips;
        family_home_content_next_level = R.id.family_home_content_next_level;
        family_home_content_total_rank = R.id.family_home_content_total_rank;
        family_home_content_week_rank = R.id.family_home_content_week_rank;
        family_home_content_total_tips = R.id.family_home_content_total_tips;
        family_home_content_week_tips = R.id.family_home_content_week_tips;

        family_home_content_family_num = R.id.family_home_content_family_num;
        family_home_content_level_tips = R.id.family_home_content_level_tips;
        family_home_content_progress = R.id.family_home_content_progress;
        family_home_content_announcement = R.id.family_home_content_announcement;
        family_home_chat_self = R.id.family_home_chat_self;
        family_home_chat_tourist = R.id.family_home_chat_tourist;
        family_home_chat_invite = R.id.family_home_chat_invite;
        family_home_bottom = R.id.family_home_bottom;
        /**
         * 礼物
         */
        dialog_gift_container = R.id.dialog_gift_container;
        // The gift dialog ids open the second declaration group but are assigned here, after many
        // others. That makes no difference, since the block only copies values and nothing reads
        // these fields until it has finished.
        dialog_gift_silver_num = R.id.dialog_gift_silver_num;
        dialog_gift_num = R.id.dialog_gift_num;
        dialog_gift_num_title = R.id.dialog_gift_num_title;
        dialog_gift_viewpager = R.id.dialog_gift_viewpager;

        dialog_gift_gold_num = R.id.dialog_gift_gold_num;
        dialog_gift_container_ext = R.id.dialog_gift_container_ext;
        dialog_gift_point = R.id.dialog_gift_point;

        dialog_tips_family_change_appface = R.id.dialog_tips_family_change_appface;
        dialog_tips_family_change_nickname = R.id.dialog_tips_family_change_nickname;
        dialog_tips_content_title = R.id.dialog_tips_content_title;
        dialog_tips_content_content = R.id.dialog_tips_content_content;

        family_create_back = R.id.family_create_back;
        family_create_title = R.id.family_create_title;
        family_edit_name_back = R.id.family_edit_name_back;
        family_edit_name_ok = R.id.family_edit_name_ok;
        family_edit_name_title = R.id.family_edit_name_title;
        family_edit_notice_back = R.id.family_edit_notice_back;
        family_edit_notice_ok = R.id.family_edit_notice_ok;
        family_edit_notice_title = R.id.family_edit_notice_title;
        family_edit_photo_back = R.id.family_edit_photo_back;
        family_edit_photo_title = R.id.family_edit_photo_title;

        family_ait_back = R.id.family_ait_back;
        family_ait_recyclerview = R.id.family_ait_recyclerview;
        family_ait_title = R.id.family_ait_title;

        family_message_tips_new = R.id.family_message_tips_new;
        family_message_send = R.id.family_message_send;
        family_chat_play_audio = R.id.family_chat_play_audio;
        family_message_top = R.id.family_message_top;
        family_message_send_layout = R.id.family_message_send_layout;
        family_message_input = R.id.family_message_input;
        family_message_input_type = R.id.family_message_input_type;
        family_message_expression = R.id.family_message_expression;
        family_message_content_layout = R.id.family_message_content_layout;
        family_message_ext_layout = R.id.family_message_ext_layout;
        family_message_input_layout = R.id.family_message_input_layout;
        family_message_voice_record = R.id.family_message_voice_record;
        family_message_item_ait_view = R.id.family_message_item_ait_view;
        family_message_item_alert = R.id.family_message_item_alert;
        family_message_item_appface = R.id.family_message_item_appface;
        family_message_item_audio_root = R.id.family_message_item_audio_root;
        family_message_item_body = R.id.family_message_item_body;
        family_message_item_content = R.id.family_message_item_content;
        family_message_item_family_medal = R.id.family_message_item_family_medal;
        family_message_item_head = R.id.family_message_item_head;
        family_message_item_honor = R.id.family_message_item_honor;
        family_message_item_honor_age = R.id.family_message_item_honor_age;
        family_message_item_honor_honor = R.id.family_message_item_honor_honor;
        family_message_item_honor_level = R.id.family_message_item_honor_level;
        family_message_item_honor_noble_medal = R.id.family_message_item_honor_noble_medal;
        family_message_item_middle_layout = R.id.family_message_item_middle_layout;
        family_message_item_nickname = R.id.family_message_item_nickname;
        family_message_item_progress = R.id.family_message_item_progress;
        family_message_item_time = R.id.family_message_item_time;
        family_message_item_tourist_medal = R.id.family_message_item_tourist_medal;
        family_record_audio_anim_view = R.id.family_record_audio_anim_view;

        family_apply_simplesmart = R.id.family_apply_simplesmart;
        family_auth_switch_fuzuzhang = R.id.family_auth_switch_fuzuzhang;
        family_auth_switch_fuzuzhang_layout = R.id.family_auth_switch_fuzuzhang_layout;
        family_auth_switch_fuzuzhang_tips = R.id.family_auth_switch_fuzuzhang_tips;
        family_auth_switch_tourist = R.id.family_auth_switch_tourist;
        family_auth_join = R.id.family_auth_join;
        family_auth_join_tips = R.id.family_auth_join_tips;
        family_auth_back = R.id.family_auth_back;
        family_auth_title = R.id.family_auth_title;
        family_red_bag_back = R.id.family_red_bag_back;

        family_red_bag_send_bottom_tips = R.id.family_red_bag_send_bottom_tips;
        family_red_bag_send_content = R.id.family_red_bag_send_content;
        family_red_bag_send_coin = R.id.family_red_bag_send_coin;
        family_red_bag_send_coin_content = R.id.family_red_bag_send_coin_content;
        family_red_bag_title = R.id.family_red_bag_title;
        family_red_bag_send_not_receive_tips = R.id.family_red_bag_send_not_receive_tips;
        family_red_bag_send_tips = R.id.family_red_bag_send_tips;
        family_red_bag_send_recyclerview = R.id.family_red_bag_send_recyclerview;
        family_red_bag_send_appface = R.id.family_red_bag_send_appface;
        family_red_bag_send_nickname = R.id.family_red_bag_send_nickname;

        item_family_red_bag_big_tag = R.id.item_family_red_bag_big_tag;
        item_family_red_bag_appface = R.id.item_family_red_bag_appface;
        item_family_red_bag_time = R.id.item_family_red_bag_time;
        item_family_red_bag_nickname = R.id.item_family_red_bag_nickname;
        item_family_red_bag_value = R.id.item_family_red_bag_value;

        dialog_family_red_bag_send_appface = R.id.dialog_family_red_bag_send_appface;
        dialog_family_red_bag_send_nickname = R.id.dialog_family_red_bag_send_nickname;
        dialog_family_red_bag_my_coin = R.id.dialog_family_red_bag_my_coin;
        dialog_family_red_bag_content = R.id.dialog_family_red_bag_content;
        dialog_family_red_bag_coins = R.id.dialog_family_red_bag_coins;
        dialog_family_red_bag_num = R.id.dialog_family_red_bag_num;
        dialog_family_red_bag_check = R.id.dialog_family_red_bag_check;
        dialog_family_red_bag_pay = R.id.dialog_family_red_bag_pay;
        dialog_family_red_bag_send = R.id.dialog_family_red_bag_send;
        dialog_family_red_bag_open = R.id.dialog_family_red_bag_open;
        dialog_family_red_bag_result_root_layout = R.id.dialog_family_red_bag_result_root_layout;
        dialog_family_red_bag_result_layout = R.id.dialog_family_red_bag_result_layout;

        family_box_back = R.id.family_box_back;
        family_box_title = R.id.family_box_title;

        item_family_box_gift_icon = R.id.item_family_box_gift_icon;
        item_family_box_gift_text = R.id.item_family_box_gift_text;
        item_family_box_nickname = R.id.item_family_box_nickname;
        item_family_box_value = R.id.item_family_box_value;
        item_family_box_time = R.id.item_family_box_time;
        item_family_box_appface = R.id.item_family_box_appface;

        family_invite_vp = R.id.family_invite_vp;
        family_invite_magicIndicator_container_close = R.id.family_invite_magicIndicator_container_close;
        family_invite_magicIndicator_container_chat = R.id.family_invite_magicIndicator_container_chat;
        family_invite_magicIndicator_line = R.id.family_invite_magicIndicator_line;
        item_family_invite_name = R.id.item_family_invite_name;
        item_family_invite_circle = R.id.item_family_invite_circle;
        family_invite_back = R.id.family_invite_back;
        family_invite_title = R.id.family_invite_title;

        // The auth choice ids follow the declaration order of the second group one to one. Keep
        // new condition ids inside this run so the two lists stay easy to match.
        dialog_family_auth_choice_condition_layout = R.id.dialog_family_auth_choice_condition_layout;
        dialog_family_auth_choice_condition = R.id.dialog_family_auth_choice_condition;
        dialog_family_auth_choice_condition_boy = R.id.dialog_family_auth_choice_condition_boy;
        dialog_family_auth_choice_condition_girl = R.id.dialog_family_auth_choice_condition_girl;
        dialog_family_auth_choice_exemption = R.id.dialog_family_auth_choice_exemption;
        dialog_family_auth_choice_audit = R.id.dialog_family_auth_choice_audit;
        dialog_family_auth_choice_confirm = R.id.dialog_family_auth_choice_confirm;

        item_family_prestige = R.id.item_family_prestige;
        item_family_num = R.id.item_family_num;
        item_family_name = R.id.item_family_name;
        item_family_action = R.id.item_family_action;
        family_action_iv = R.id.family_action_iv;
        family_action_tv = R.id.family_action_tv;
        family_action_tag = R.id.family_action_tag;
        family_application_back = R.id.family_application_back;
        family_application_title = R.id.family_application_title;
        family_application_clear = R.id.family_application_clear;
        family_box_send_recyclerview = R.id.family_box_send_recyclerview;
        family_box_send_appface = R.id.family_box_send_appface;
        family_box_send_box_icon = R.id.family_box_send_box_icon;
        family_box_send_box_name = R.id.family_box_send_box_name;
        family_box_send_name = R.id.family_box_send_name;
        family_box_send_value_tips = R.id.family_box_send_value_tips;
        family_box_send_tips = R.id.family_box_send_tips;

        item_family_application_nickname = R.id.item_family_application_nickname;
        item_family_application_agree = R.id.item_family_application_agree;
        item_family_application_refuse = R.id.item_family_application_refuse;
        item_family_application_age = R.id.item_family_application_age;
        item_family_application_level = R.id.item_family_application_level;
        item_family_application_time = R.id.item_family_application_time;
        item_family_application_circle = R.id.item_family_application_circle;
        item_family_application_msg = R.id.item_family_application_msg;

        family_manage_back = R.id.family_manage_back;
        family_manage_title = R.id.family_manage_title;

        family_manage_family_life_layout = R.id.family_manage_family_life_layout;
        family_manage_msg_notify_divider = R.id.family_manage_msg_notify_divider;
        family_manage_msg_notify_switch = R.id.family_manage_msg_notify_switch;
        family_manage_my_life_layout = R.id.family_manage_my_life_layout;
        family_manage_name_layout = R.id.family_manage_name_layout;
        family_manage_notice_layout = R.id.family_manage_notice_layout;
        family_manage_notice_text = R.id.family_manage_notice_text;

        family_manage_appface_layout = R.id.family_manage_appface_layout;
        family_manage_appface = R.id.family_manage_appface;
        family_manage_change_layout = R.id.family_manage_change_layout;
        family_manage_auth_layout = R.id.family_manage_auth_layout;
        family_manage_auth1_layout = R.id.family_manage_auth1_layout;
        family_manage_auth2_layout = R.id.family_manage_auth2_layout;
        family_manage_auth3_layout = R.id.family_manage_auth3_layout;
        family_manage_report_layout = R.id.family_manage_report_layout;

        family_manage_disband_layout = R.id.family_manage_disband_layout;
        family_manage_protocol_layout = R.id.family_manage_protocol_layout;
        family_manage_exit_layout = R.id.family_manage_exit_layout;
        item_family_role_header = R.id.item_family_role_header;
        item_family_role_level = R.id.item_family_role_level;
        item_family_member_header = R.id.item_family_member_header;
        item_family_member_medal = R.id.item_family_member_medal;
        item_family_members_ait_appface = R.id.item_family_members_ait_appface;
        item_family_members_ait_nickname = R.id.item_family_members_ait_nickname;
        item_family_members_ait_prestige = R.id.item_family_members_ait_prestige;
        item_family_members_ait_medal = R.id.item_family_members_ait_medal;
        item_family_new_join_appface = R.id.item_family_new_join_appface;
        item_family_new_join_nickname = R.id.item_family_new_join_nickname;
        item_family_new_join_level = R.id.item_family_new_join_level;
        item_family_new_join_noble_medal = R.id.item_family_new_join_noble_medal;
        item_family_new_join_welcome = R.id.item_family_new_join_welcome;
        item_family_header = R.id.item_family_header;
        item_family_announcement = R.id.item_family_announcement;
        item_family_voice_room_start_cover = R.id.item_family_voice_room_start_cover;
        item_family_voice_room_start_root = R.id.item_family_voice_room_start_root;

        // The gold box ids are split across several runs here, just as they are split across
        // several declaration runs. The runs follow the same order in both places, so extend the
        // matching run rather than appending at the end of the block.
        dialog_gold_box_rule_title_arrow = R.id.dialog_gold_box_rule_title_arrow;
        dialog_gold_box_special_confirm = R.id.dialog_gold_box_special_confirm;
        dialog_gold_box_tomorrow_msg_value = R.id.dialog_gold_box_tomorrow_msg_value;
        dialog_gold_box_tomorrow_people_value = R.id.dialog_gold_box_tomorrow_people_value;
        dialog_gold_box_tomorrow_prestige_value = R.id.dialog_gold_box_tomorrow_prestige_value;
        dialog_gold_box_rule_webview = R.id.dialog_gold_box_rule_webview;

        item_family_space_voice_animation = R.id.item_family_space_voice_animation;

        item_family_space_voice_appface = R.id.item_family_space_voice_appface;
        item_family_space_voice_nickname = R.id.item_family_space_voice_nickname;
        item_family_space_voice_banner = R.id.item_family_space_voice_banner;
        item_family_space_voice_people_num = R.id.item_family_space_voice_people_num;

        dialog_gold_box_banner = R.id.dialog_gold_box_banner;
        dialog_gold_box_level = R.id.dialog_gold_box_level;
        dialog_gold_box_people_num = R.id.dialog_gold_box_people_num;
        dialog_gold_box_people_how = R.id.dialog_gold_box_people_how;
        dialog_gold_box_gold_num = R.id.dialog_gold_box_gold_num;
        dialog_gold_box_today = R.id.dialog_gold_box_today;
        dialog_gold_box_today_layout = R.id.dialog_gold_box_today_layout;
        dialog_gold_box_tomorrow = R.id.dialog_gold_box_tomorrow;
        dialog_gold_box_tomorrow_msg = R.id.dialog_gold_box_tomorrow_msg;
        dialog_gold_box_tomorrow_layout = R.id.dialog_gold_box_tomorrow_layout;
        dialog_gold_box_btn = R.id.dialog_gold_box_btn;
        dialog_gold_box_rule = R.id.dialog_gold_box_rule;

        dialog_gold_box_special_num = R.id.dialog_gold_box_special_num;
        dialog_gold_box_special_btn = R.id.dialog_gold_box_special_btn;
        dialog_gold_box_manage = R.id.dialog_gold_box_manage;
        dialog_gold_box_tomorrow_rule = R.id.dialog_gold_box_tomorrow_rule;

        // The gold box group ids close the run of gold box declarations and are assigned in that
        // same order. Each id needs exactly one assignment, here or anywhere else in the block.
        dialog_gold_box_group_host = R.id.dialog_gold_box_group_host;
        dialog_gold_box_group_normal = R.id.dialog_gold_box_group_normal;
        dialog_gold_box_group_loading = R.id.dialog_gold_box_group_loading;
        dialog_gold_box_special_group_failed = R.id.dialog_gold_box_special_group_failed;
        dialog_gold_box_special_group_success = R.id.dialog_gold_box_special_group_success;

        // These last three gold box result ids are also the last names declared in the second
        // group. A name added after them in the declaration needs its own assignment somewhere in
        // this block before it ends.
        dialog_family_gold_box_result_btn = R.id.dialog_family_gold_box_result_btn;
        dialog_family_gold_box_result_coin = R.id.dialog_family_gold_box_result_coin;
        dialog_family_gold_box_result_glare = R.id.dialog_family_gold_box_result_glare;

        family_chat_list = R.id.family_chat_list;
        family_chat_back = R.id.family_chat_back;
        family_chat_more = R.id.family_chat_more;
        family_chat_more_viewpager = R.id.family_chat_more_viewpager;
        family_chat_more_viewpager_indicator = R.id.family_chat_more_viewpager_indicator;
        family_chat_title = R.id.family_chat_title;
        family_chat_title_notify = R.id.family_chat_title_notify;
        family_chat_title_text = R.id.family_chat_title_text;
        family_gift_choose_bottom_text = R.id.family_gift_choose_bottom_text;
        family_gift_choose_bottom_choice = R.id.family_gift_choose_bottom_choice;
        family_gift_choose_bottom_confirm = R.id.family_gift_choose_bottom_confirm;
        family_gift_choose_mag = R.id.family_gift_choose_mag;
        family_gift_choose_back = R.id.family_gift_choose_back;
        family_gift_choose_title = R.id.family_gift_choose_title;
        family_gift_choose_vp = R.id.family_gift_choose_vp;
        load_more_loading_view  = R.id.load_more_loading_view;
        load_more_load_fail_view = R.id.load_more_load_fail_view;
        load_more_load_end_view = R.id.load_more_load_end_view;
        item_family_netview_layout = R.id.item_family_netview_layout;
        item_family_member2_level = R.id.item_family_member2_level;
        item_family_member2_medal=R.id.item_family_member2_medal;
        message_item_audio_playing_animation = R.id.message_item_audio_playing_animation;
        message_item_thumb_root_layout = R.id.message_item_thumb_root_layout;
        message_item_thumb_thumbnail = R.id.message_item_thumb_thumbnail;
        message_item_thumb_progress_cover = R.id.message_item_thumb_progress_cover;
        message_item_thumb_progress_bar = R.id.message_item_thumb_progress_bar;
        message_item_thumb_progress_text = R.id.message_item_thumb_progress_text;
        message_item_bqmm_parent = R.id.message_item_bqmm_parent;
        message_item_bqmm_sticker = R.id.message_item_bqmm_sticker;
        message_item_bqmm_gif = R.id.message_item_bqmm_gif;

        item_family_chat_base_layout = R.id.item_family_chat_base_layout;
        item_family_chat_base_image = R.id.item_family_chat_base_image;
        item_family_chat_base_anim = R.id.item_family_chat_base_anim;
        room_car_svga_image = R.id.room_car_svga_image;

        item_gift_choice = R.id.item_gift_choice;
        item_gift_appface = R.id.item_gift_appface;
        item_gift_nickname = R.id.item_gift_nickname;
        item_gift_medal=R.id.item_gift_medal;

        family_single_gift_age = R.id.family_single_gift_age;
        family_single_gift_appface = R.id.family_single_gift_appface;
        family_single_gift_at = R.id.family_single_gift_at;
        family_single_gift_at_text = R.id.family_single_gift_at_text;
        family_single_gift_bg = R.id.family_single_gift_bg;
        family_single_gift_chat = R.id.family_single_gift_chat;
        family_single_gift_chat_icon = R.id.family_single_gift_chat_icon;
        family_single_gift_chat_text = R.id.family_single_gift_chat_text;
        family_single_gift_divider1 = R.id.family_single_gift_divider1;
        family_single_gift_divider2 = R.id.family_single_gift_divider2;
        family_single_gift_info = R.id.family_single_gift_info;
        family_single_gift_info_icon = R.id.family_single_gift_info_icon;
        family_single_gift_info_text = R.id.family_single_gift_info_text;
        family_single_gift_level = R.id.family_single_gift_level;
        family_single_gift_nickname = R.id.family_single_gift_nickname;
        family_single_gift_noble_medal = R.id.family_single_gift_noble_medal;
        family_single_gift_report = R.id.family_single_gift_report;

        item_family_child_living_action = R.id.item_family_child_living_action;
        item_family_child_living_appface = R.id.item_family_child_living_appface;
        item_family_child_living_lottie = R.id.item_family_child_living_lottie;

        item_family_user_living = R.id.item_family_user_living;
        message_item_audio_unread_indicator = R.id.message_item_audio_unread_indicator;
        message_item_audio_duration = R.id.message_item_audio_duration;
        message_item_audio_container = R.id.message_item_audio_container;
        item_family_member2_nickname = R.id.item_family_member2_nickname;
        item_family_member2_age = R.id.item_family_member2_age;
        item_family_member2_head = R.id.item_family_member2_head;
        item_family_member2_headwear = R.id.item_family_member2_headwear;
        item_family_member2_more = R.id.item_family_member2_more;
        item_family_member2_prestige = R.id.item_family_member2_prestige;
    }
}
