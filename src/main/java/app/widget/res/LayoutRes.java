/*
 * Int constants named for one basic info layout and two placeholder layouts.
 */
package app.widget.res;

public final class LayoutRes {
    public static final int res_view_basic_info_layout=0x7f0c0984;

    public static final int sdkr_layout_placeholder_h50=0x7f0c09a0;

    public static final int sdkr_layout_placeholder_w15=0x7f0c09a1;

}
