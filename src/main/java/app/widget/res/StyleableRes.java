/*
 * Pairs four int arrays with index constants: each constant named Prefix_attr is a position in the
 * array named Prefix, so BasicInfoView_front_size, which is 3, picks the fourth entry of
 * BasicInfoView. Within each group the indices follow the alphabetical order of the attribute
 * names, and the arrays hold ascending values.
 */
package app.widget.res;

public final class StyleableRes {
    /**
     * Indices 0 to 7 match the eight entries of BasicInfoView.
     */
    public static final int BasicInfoView_arrow_show=0;

    public static final int BasicInfoView_divider_show=1;
    public static final int BasicInfoView_front_color=2;
    public static final int BasicInfoView_front_size=3;
    public static final int BasicInfoView_front_value=4;
    public static final int BasicInfoView_rear_color=5;
    public static final int BasicInfoView_rear_size=6;
    public static final int BasicInfoView_rear_value=7;

    /**
     * ChoiceView and SwitchView each use indices 0 and 1 for their two entries.
     */
    public static final int ChoiceView_choice_default_choice=0;

    public static final int ChoiceView_choice_default_title=1;

    public static final int SwitchView_default_switch=0;

    public static final int SwitchView_default_title=1;

    /**
     * Indices 0 to 17 match the eighteen entries of cb_SwitchButton; inserting an entry means
     * renumbering every index after it.
     */
    public static final int cb_SwitchButton_cb_sb_background=0;
    public static final int cb_SwitchButton_cb_sb_border_width=1;
    public static final int cb_SwitchButton_cb_sb_button_color=2;
    public static final int cb_SwitchButton_cb_sb_checked=3;
    public static final int cb_SwitchButton_cb_sb_checked_color=4;
    public static final int cb_SwitchButton_cb_sb_checkline_color=5;
    public static final int cb_SwitchButton_cb_sb_checkline_width=6;
    public static final int cb_SwitchButton_cb_sb_effect_duration=7;
    public static final int cb_SwitchButton_cb_sb_enable_effect=8;
    public static final int cb_SwitchButton_cb_sb_shadow_color=9;
    public static final int cb_SwitchButton_cb_sb_shadow_effect=10;
    public static final int cb_SwitchButton_cb_sb_shadow_offset=11;
    public static final int cb_SwitchButton_cb_sb_shadow_radius=12;
    public static final int cb_SwitchButton_cb_sb_show_indicator=13;
    public static final int cb_SwitchButton_cb_sb_uncheck_color=14;
    public static final int cb_SwitchButton_cb_sb_uncheckcircle_color=15;
    public static final int cb_SwitchButton_cb_sb_uncheckcircle_radius=16;
    public static final int cb_SwitchButton_cb_sb_uncheckcircle_width=17;
    /**
     * static final fixes only the array reference; any code may still overwrite entries, and every
     * reader sees the change.
     */
    public static final int[] BasicInfoView=new int[]{
            0x7f04004c, 0x7f0401df, 0x7f04029e, 0x7f04029f,
            0x7f0402a0, 0x7f0404df, 0x7f0404e0, 0x7f0404e1
    };
    public static final int[] ChoiceView=new int[]{
            0x7f040124, 0x7f040125
    };
    public static final int[] SwitchView=new int[]{
            0x7f0401c7, 0x7f0401c8
    };
    public static final int[] cb_SwitchButton=new int[]{
            0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1,
            0x7f0400f2, 0x7f0400f3, 0x7f0400f4, 0x7f0400f5,
            0x7f0400f6, 0x7f0400f7, 0x7f0400f8, 0x7f0400f9,
            0x7f0400fa, 0x7f0400fb, 0x7f0400fc, 0x7f0400fd,
            0x7f0400fe, 0x7f0400ff
    };

}
