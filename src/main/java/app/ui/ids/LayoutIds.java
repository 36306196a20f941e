/*
 * Maps layout resource names to their ids by copying each value of the generated R.layout class
 * into a public static final int of exactly the same name, so other code can name a layout through
 * this class. There is no logic here: every field is one direct read of R, the 36 fields are 36
 * distinct R entries, and the class holds nothing else.
 */
package app.ui.ids;

/**
 * Resource constants of type layout (layouts), under the names the code uses. Each field takes its
 * value from the R class that the resource link generates, so it always matches the packaged
 * resources; numbers that other constant classes hold are kept by build/stable-ids.txt.
 */
public final class LayoutIds {

    /**
     * Each field name repeats its R.layout name letter for letter. Renaming or deleting a layout
     * file renames or drops that R field, so the matching line here stops compiling until it is
     * changed to the same name.
     */
    public static final int activity_voice_room_create = com.beltetix.quyouchat.R.layout.activity_voice_room_create;
    public static final int activity_voice_room_end = com.beltetix.quyouchat.R.layout.activity_voice_room_end;
    /**
     * The single and multi gift dialog layouts are separate resources with separate ids, so code
     * choosing between them must pick the field and cannot derive one id from the other.
     */
    public static final int dialog_voice_multi_gift_ext = com.beltetix.quyouchat.R.layout.dialog_voice_multi_gift_ext;
    public static final int dialog_voice_room_seat_manager = com.beltetix.quyouchat.R.layout.dialog_voice_room_seat_manager;
    public static final int dialog_voice_single_gift_ext = com.beltetix.quyouchat.R.layout.dialog_voice_single_gift_ext;
    public static final int event_banner_item_layout = com.beltetix.quyouchat.R.layout.event_banner_item_layout;
    public static final int item_multi_gift_voice_user_layout = com.beltetix.quyouchat.R.layout.item_multi_gift_voice_user_layout;
    public static final int item_voice_room_noble_layout = com.beltetix.quyouchat.R.layout.item_voice_room_noble_layout;
    public static final int item_voice_room_seat_apply_layout = com.beltetix.quyouchat.R.layout.item_voice_room_seat_apply_layout;
    public static final int item_voice_room_seat_manager_layout = com.beltetix.quyouchat.R.layout.item_voice_room_seat_manager_layout;
    public static final int live_activity_notice_edit = com.beltetix.quyouchat.R.layout.live_activity_notice_edit;
    public static final int live_dialog_voice_room_close = com.beltetix.quyouchat.R.layout.live_dialog_voice_room_close;
    public static final int live_dialog_voice_room_info = com.beltetix.quyouchat.R.layout.live_dialog_voice_room_info;
    public static final int live_dialog_voice_room_menu = com.beltetix.quyouchat.R.layout.live_dialog_voice_room_menu;
    /**
     * This field, like every other here, must keep the resource's spelling exactly, because the
     * right-hand side is looked up by name in R at compile time.
     */
    public static final int live_dialog_voice_room_munu_item = com.beltetix.quyouchat.R.layout.live_dialog_voice_room_munu_item;
    public static final int live_pw_voice_room_input = com.beltetix.quyouchat.R.layout.live_pw_voice_room_input;
    public static final int live_voice_room_content_layout = com.beltetix.quyouchat.R.layout.live_voice_room_content_layout;
    public static final int live_voice_room_content_top_family_item = com.beltetix.quyouchat.R.layout.live_voice_room_content_top_family_item;
    public static final int live_voice_room_float_screen_layout = com.beltetix.quyouchat.R.layout.live_voice_room_float_screen_layout;
    public static final int live_voice_room_float_view = com.beltetix.quyouchat.R.layout.live_voice_room_float_view;
    public static final int live_voice_room_layout = com.beltetix.quyouchat.R.layout.live_voice_room_layout;
    public static final int live_voice_room_main_layout = com.beltetix.quyouchat.R.layout.live_voice_room_main_layout;
    /**
     * manage_item and manage_item2 are two distinct layout resources. The suffix is part of the
     * resource name and does not make the second a variant of the first's id.
     */
    public static final int live_voice_room_manage_item = com.beltetix.quyouchat.R.layout.live_voice_room_manage_item;
    public static final int live_voice_room_manage_item2 = com.beltetix.quyouchat.R.layout.live_voice_room_manage_item2;
    public static final int live_voice_room_manage_layout = com.beltetix.quyouchat.R.layout.live_voice_room_manage_layout;
    public static final int live_voice_room_msg_follow_item = com.beltetix.quyouchat.R.layout.live_voice_room_msg_follow_item;
    public static final int live_voice_room_msg_item = com.beltetix.quyouchat.R.layout.live_voice_room_msg_item;
    public static final int live_voice_room_msg_share_item = com.beltetix.quyouchat.R.layout.live_voice_room_msg_share_item;
    public static final int live_voice_room_rank_item = com.beltetix.quyouchat.R.layout.live_voice_room_rank_item;
    /**
     * rank_item_default is a resource of its own, with an id unrelated to rank_item's.
     */
    public static final int live_voice_room_rank_item_default = com.beltetix.quyouchat.R.layout.live_voice_room_rank_item_default;
    public static final int live_voice_room_rank_layout = com.beltetix.quyouchat.R.layout.live_voice_room_rank_layout;
    public static final int live_voice_room_seat_layout = com.beltetix.quyouchat.R.layout.live_voice_room_seat_layout;
    public static final int live_voice_room_seat_view = com.beltetix.quyouchat.R.layout.live_voice_room_seat_view;
    public static final int live_voice_room_top_user_item = com.beltetix.quyouchat.R.layout.live_voice_room_top_user_item;
    public static final int live_voice_room_vertical_cache = com.beltetix.quyouchat.R.layout.live_voice_room_vertical_cache;
    /**
     * Like the rest, this id must come from the app's own R class, so the layout has to be among
     * the resources merged into this app for the line to compile.
     */
    public static final int sdkr_layout_placeholder_h50 = com.beltetix.quyouchat.R.layout.sdkr_layout_placeholder_h50;
}
