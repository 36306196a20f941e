/*
 * Int constants named for the arrow, divider, key and value of a basic info view, rising by one.
 */
package app.widget.res;

public final class BasicInfoRes {
    public static final int view_basic_info_arrow=0x7f090fb4;

    public static final int view_basic_info_divider=0x7f090fb5;

    public static final int view_basic_info_key=0x7f090fb6;

    public static final int view_basic_info_value=0x7f090fb7;

}
