/*
 * Names every colour resource the app code refers to as a plain int, so callers can pass
 * ColorRes.black and similar without writing the generated path. The values are resource ids, not
 * colours, so a caller turns one into an ARGB value through Resources or ContextCompat.getColor
 * before drawing with it.
 */
package com.beltetix.quyouchat;

/**
 * Resource constants of type color (colours), under the names the code uses. Each field takes its
 * value from the R class that the resource link generates, so it always matches the packaged
 * resources; numbers that other constant classes hold are kept by build/stable-ids.txt.
 */
public final class ColorRes {

    /**
     * Passing one of these ids straight to an API that wants a colour int, such as
     * TextView.setTextColor(int), paints with the id's bits instead of the colour; resolve it
     * first.
     */
    public static final int black = com.beltetix.quyouchat.R.color.black;
    public static final int black_light_333333 = com.beltetix.quyouchat.R.color.black_light_333333;
    public static final int color_07da66 = com.beltetix.quyouchat.R.color.color_07da66;
    public static final int color_10e000 = com.beltetix.quyouchat.R.color.color_10e000;
    public static final int color_409eff = com.beltetix.quyouchat.R.color.color_409eff;
    public static final int color_43b1fd = com.beltetix.quyouchat.R.color.color_43b1fd;
    public static final int color_f0f0f0 = com.beltetix.quyouchat.R.color.color_f0f0f0;
    public static final int color_f7c46c = com.beltetix.quyouchat.R.color.color_f7c46c;
    public static final int color_fd4343 = com.beltetix.quyouchat.R.color.color_fd4343;
    public static final int color_ff156a = com.beltetix.quyouchat.R.color.color_ff156a;
    public static final int color_ff5240 = com.beltetix.quyouchat.R.color.color_ff5240;
    public static final int color_ffeb45 = com.beltetix.quyouchat.R.color.color_ffeb45;
    /**
     * The hex-looking names are only identifiers; the colour shown on screen comes from the
     * packaged resource, so editing that resource changes it without touching this field.
     */
    public static final int color_grey_999999 = com.beltetix.quyouchat.R.color.color_grey_999999;
    public static final int gray_7e = com.beltetix.quyouchat.R.color.gray_7e;
    public static final int gray_99 = com.beltetix.quyouchat.R.color.gray_99;
    public static final int gray_cc = com.beltetix.quyouchat.R.color.gray_cc;
    public static final int indicator_line_color = com.beltetix.quyouchat.R.color.indicator_line_color;
    public static final int indicator_normal_color = com.beltetix.quyouchat.R.color.indicator_normal_color;
    public static final int indicator_select_color = com.beltetix.quyouchat.R.color.indicator_select_color;
    public static final int main_btn_text_color = com.beltetix.quyouchat.R.color.main_btn_text_color;
    public static final int main_color = com.beltetix.quyouchat.R.color.main_color;
    public static final int main_text_color = com.beltetix.quyouchat.R.color.main_text_color;
    public static final int main_title_bg = com.beltetix.quyouchat.R.color.main_title_bg;
    public static final int msg_right_text_bg = com.beltetix.quyouchat.R.color.msg_right_text_bg;
    public static final int red = com.beltetix.quyouchat.R.color.red;
    /**
     * This field and transparent_background are two separate resources, each resolved on its own.
     */
    public static final int transparent = com.beltetix.quyouchat.R.color.transparent;
    public static final int transparent_background = com.beltetix.quyouchat.R.color.transparent_background;
    public static final int white = com.beltetix.quyouchat.R.color.white;
    public static final int white_66 = com.beltetix.quyouchat.R.color.white_66;
}
