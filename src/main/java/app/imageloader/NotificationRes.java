/*
 * Holds int constants named for notification backgrounds and placeholder shapes, each a fixed
 * literal. Because they are static final ints with literal values, Java inlines them into the code
 * that reads them, so a changed value only reaches callers that are rebuilt.
 */
package app.imageloader;

public final class NotificationRes {
    /**
     * Values from here down to notify_panel_notification_icon_bg rise by one each.
     */
    public static final int notification_action_background=0x7f08077e;
    public static final int notification_bg=0x7f08077f;
    public static final int notification_bg_low=0x7f080780;
    public static final int notification_bg_low_normal=0x7f080781;
    public static final int notification_bg_low_pressed=0x7f080782;
    public static final int notification_bg_normal=0x7f080783;
    public static final int notification_bg_normal_pressed=0x7f080784;
    public static final int notification_icon_background=0x7f080785;
    public static final int notification_template_icon_bg=0x7f080786;
    public static final int notification_template_icon_low_bg=0x7f080787;
    public static final int notification_tile_bg=0x7f080788;
    public static final int notify_panel_notification_icon_bg=0x7f080789;
    public static final int sdkc_shape_placeholder_circle=0x7f080896;
    public static final int sdkc_shape_placeholder_rec_rad3=0x7f080897;
    public static final int sdkc_shape_placeholder_rec_rad5=0x7f080898;

}
