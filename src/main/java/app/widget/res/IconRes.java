/*
 * Int constants named for arrow, choice and switch icons, each a fixed literal inlined wherever it
 * is read.
 */
package app.widget.res;

public final class IconRes {
    public static final int icon_arrow_right=0x7f0804c3;

    public static final int icon_choice_no=0x7f0804eb;

    public static final int icon_choice_yes=0x7f0804ec;

    public static final int icon_switch_off=0x7f080638;

    public static final int icon_switch_on=0x7f080639;

}
