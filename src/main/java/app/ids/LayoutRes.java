/*
 * Holds layout ids as plain int constants in a class with only static fields, so it serves purely
 * as a namespace.
 */
package app.ids;

/**
 * Resource constants of type layout (layouts), under the names the code uses. Each field takes its
 * value from the R class that the resource link generates, so it always matches the packaged
 * resources; numbers that other constant classes hold are kept by build/stable-ids.txt.
 */
public final class LayoutRes {

    /**
     * Each name here must exist in R.layout with exactly this spelling. Removing or renaming a
     * layout file makes this class fail to compile, so the break shows at build time rather than
     * when the screen inflates.
     */
    public static final int activity_family_ait = com.beltetix.quyouchat.R.layout.activity_family_ait;
    public static final int activity_family_choose_gift = com.beltetix.quyouchat.R.layout.activity_family_choose_gift;
    public static final int activity_family_create = com.beltetix.quyouchat.R.layout.activity_family_create;
    public static final int activity_family_edit_name = com.beltetix.quyouchat.R.layout.activity_family_edit_name;
    public static final int activity_family_edit_photo = com.beltetix.quyouchat.R.layout.activity_family_edit_photo;
    public static final int activity_family_invite = com.beltetix.quyouchat.R.layout.activity_family_invite;
    public static final int activity_family_manage = com.beltetix.quyouchat.R.layout.activity_family_manage;
    public static final int activity_family_members = com.beltetix.quyouchat.R.layout.activity_family_members;
    /**
     * The fields run in ASCII order of their names across all prefixes, which makes a missing
     * entry easy to spot. A second field with the same name would not compile.
     */
    public static final int dialog_family_gold_box_result_failed_layout = com.beltetix.quyouchat.R.layout.dialog_family_gold_box_result_failed_layout;
    public static final int dialog_family_gold_box_result_success_layout = com.beltetix.quyouchat.R.layout.dialog_family_gold_box_result_success_layout;
    public static final int dialog_family_multi_gift_ext = com.beltetix.quyouchat.R.layout.dialog_family_multi_gift_ext;
    public static final int dialog_family_red_bag_result_layout = com.beltetix.quyouchat.R.layout.dialog_family_red_bag_result_layout;
    public static final int dialog_family_single_gift_ext = com.beltetix.quyouchat.R.layout.dialog_family_single_gift_ext;
    public static final int dialog_gold_box_layout = com.beltetix.quyouchat.R.layout.dialog_gold_box_layout;
    public static final int dialog_gold_box_rule_layout = com.beltetix.quyouchat.R.layout.dialog_gold_box_rule_layout;
    public static final int dialog_gold_box_special_dialog = com.beltetix.quyouchat.R.layout.dialog_gold_box_special_dialog;
    public static final int dialog_tips_content_layout = com.beltetix.quyouchat.R.layout.dialog_tips_content_layout;
    public static final int dialog_tips_family_change_layout = com.beltetix.quyouchat.R.layout.dialog_tips_family_change_layout;
    /**
     * The number each field holds is whatever the resource link assigned in this build. Callers
     * should compare and pass these ids by name rather than copy the number into code.
     */
    public static final int family_actions_item_layout = com.beltetix.quyouchat.R.layout.family_actions_item_layout;
    public static final int family_dialog_create_behavior_agreement = com.beltetix.quyouchat.R.layout.family_dialog_create_behavior_agreement;
    public static final int fragment_space_child_layout = com.beltetix.quyouchat.R.layout.fragment_space_child_layout;
    /**
     * item_chat_text1_layout and item_chat_text_layout are two separate R fields and so two
     * separate layouts, not aliases of each other.
     */
    public static final int item_chat_red_bag_layout = com.beltetix.quyouchat.R.layout.item_chat_red_bag_layout;
    public static final int item_chat_text1_layout = com.beltetix.quyouchat.R.layout.item_chat_text1_layout;
    public static final int item_chat_text_layout = com.beltetix.quyouchat.R.layout.item_chat_text_layout;
    public static final int item_family_application_layout = com.beltetix.quyouchat.R.layout.item_family_application_layout;
    public static final int item_family_box_details_layout = com.beltetix.quyouchat.R.layout.item_family_box_details_layout;
    public static final int item_family_box_layout = com.beltetix.quyouchat.R.layout.item_family_box_layout;
    public static final int item_family_chat_bqmm_layout = com.beltetix.quyouchat.R.layout.item_family_chat_bqmm_layout;
    public static final int item_family_chat_video_layout = com.beltetix.quyouchat.R.layout.item_family_chat_video_layout;
    public static final int item_family_layout = com.beltetix.quyouchat.R.layout.item_family_layout;
    public static final int item_family_member2_layout = com.beltetix.quyouchat.R.layout.item_family_member2_layout;
    public static final int item_family_member_layout = com.beltetix.quyouchat.R.layout.item_family_member_layout;
    public static final int item_family_members_ait_layout = com.beltetix.quyouchat.R.layout.item_family_members_ait_layout;
    public static final int item_family_netview_layout = com.beltetix.quyouchat.R.layout.item_family_netview_layout;
    public static final int item_family_red_bag_layout = com.beltetix.quyouchat.R.layout.item_family_red_bag_layout;
    public static final int item_family_role = com.beltetix.quyouchat.R.layout.item_family_role;
    public static final int item_family_space_voice_layout = com.beltetix.quyouchat.R.layout.item_family_space_voice_layout;
    public static final int item_family_voice_room_start_layout = com.beltetix.quyouchat.R.layout.item_family_voice_room_start_layout;
    public static final int item_famliy_invite_layout = com.beltetix.quyouchat.R.layout.item_famliy_invite_layout;
    public static final int item_gift_choose_layout = com.beltetix.quyouchat.R.layout.item_gift_choose_layout;
    /**
     * These are static final int fields initialized from another class. If the R fields are
     * compile-time constants, the compiler inlines their numbers into each caller; otherwise the
     * values are read when LayoutRes is initialized.
     */
    public static final int view_family_gift_notify_layout = com.beltetix.quyouchat.R.layout.view_family_gift_notify_layout;
    public static final int view_family_notify_child_layout = com.beltetix.quyouchat.R.layout.view_family_notify_child_layout;
}
