/*
 * Maps each animation resource name to a fixed int, as a final class holding nothing but public
 * static final int fields. Every field is a compile-time constant, so javac copies its value into
 * each class that reads it, and a changed value only reaches classes compiled again. Names are
 * sorted alphabetically and the values rise with them; all are distinct, so they can be compared
 * with == or used together as switch case labels.
 */
package com.beltetix.quyouchat;

public final class AnimResources {

    /**
     * The twelve abc_ entries form one unbroken run, 2130771968 to 2130771979, one step per line.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * From here to anim_top_translate_out the run continues, 2130771980 to 2130771988.
     */
    public static final int alpha_in = 2130771980;
    public static final int alpha_out = 2130771981;
    public static final int anim_marquee_in = 2130771982;
    public static final int anim_marquee_out = 2130771983;
    public static final int anim_marquee_ver_in = 2130771984;
    public static final int anim_marquee_ver_out = 2130771985;
    public static final int anim_scale_12 = 2130771986;
    public static final int anim_top_translate_in = 2130771987;
    public static final int anim_top_translate_out = 2130771988;
    /**
     * The six btn_checkbox_ values, 2130771989 to 2130771994, are followed at once by the six
     * btn_radio_ values, 2130771995 to 2130772000.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771991;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;
    /**
     * The design_ entries take 2130772001 to 2130772004, and the run stays unbroken up to
     * menushow.
     */
    public static final int design_bottom_sheet_slide_in = 2130772001;
    public static final int design_bottom_sheet_slide_out = 2130772002;
    public static final int design_snackbar_in = 2130772003;
    public static final int design_snackbar_out = 2130772004;
    public static final int dialog_anim_scale_enter = 2130772005;
    public static final int dialog_anim_scale_out = 2130772006;
    public static final int dialog_enter = 2130772007;
    public static final int dialog_exit = 2130772008;
    public static final int enter_y_scale_anim = 2130772009;
    public static final int exit_y_scale_anim = 2130772010;
    public static final int fragment_fast_out_extra_slow_in = 2130772011;
    public static final int menuhide = 2130772012;
    public static final int menushow = 2130772013;
    /**
     * The step from menushow, 2130772013, to this entry, 2130772017, is 4 rather than 1, so the
     * values are not one contiguous range; arithmetic that indexes from the first value would land
     * on numbers no field here holds.
     */
    public static final int pickerview_dialog_scale_in = 2130772017;
    public static final int pickerview_dialog_scale_out = 2130772018;
    public static final int pickerview_slide_in_bottom = 2130772019;
    public static final int pickerview_slide_out_bottom = 2130772020;
    /**
     * The twelve picture_anim_ values run 2130772021 to 2130772032 without a gap, and the seven
     * push_ values continue straight on to 2130772039.
     */
    public static final int picture_anim_album_dismiss = 2130772021;
    public static final int picture_anim_album_show = 2130772022;
    public static final int picture_anim_anticipate_interpolator = 2130772023;
    public static final int picture_anim_down_out = 2130772024;
    public static final int picture_anim_enter = 2130772025;
    public static final int picture_anim_exit = 2130772026;
    public static final int picture_anim_fade_in = 2130772027;
    public static final int picture_anim_fade_out = 2130772028;
    public static final int picture_anim_modal_in = 2130772029;
    public static final int picture_anim_modal_out = 2130772030;
    public static final int picture_anim_overshoot_interpolator = 2130772031;
    public static final int picture_anim_up_in = 2130772032;
    public static final int push_bottom_in = 2130772033;
    public static final int push_bottom_in_flower = 2130772034;
    public static final int push_bottom_out = 2130772035;
    public static final int push_bottom_out_flower = 2130772036;
    public static final int push_down_in = 2130772037;
    public static final int push_up_in_manage = 2130772038;
    public static final int push_up_out_manage = 2130772039;
    public static final int slide_in_from_bottom = 2130772040;
    /**
     * The five ucrop_ values end at 2130772045; the next entry, umcsdk_anim_loading, is 2 higher,
     * a second break in the run.
     */
    public static final int ucrop_anim_fade_in = 2130772041;
    public static final int ucrop_close = 2130772042;
    public static final int ucrop_item_animation_fall_down = 2130772043;
    public static final int ucrop_layout_animation_fall_down = 2130772044;
    public static final int ucrop_loader_circle_path = 2130772045;
    public static final int ucrop_loader_circle_scale = 2130772046;
    public static final int umcsdk_anim_loading = 2130772047;
    /**
     * This is the largest value, so every constant here lies between 2130771968 and 2130772048
     * inclusive.
     */
    public static final int update_loading_progressbar_anim = 2130772048;
}
