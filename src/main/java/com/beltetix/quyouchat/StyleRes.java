package com.beltetix.quyouchat;

/**
 * Resource constants of type style (styles), under the names the code uses. Each field takes its
 * value from the R class that the resource link generates, so it always matches the packaged
 * resources; numbers that other constant classes hold are kept by build/stable-ids.txt.
 */
public final class StyleRes {

    public static final int AnimBottom = com.beltetix.quyouchat.R.style.AnimBottom;
    public static final int DialogStyleBottom = com.beltetix.quyouchat.R.style.DialogStyleBottom;
    public static final int DialogStyleBottomTranslucent = com.beltetix.quyouchat.R.style.DialogStyleBottomTranslucent;
    public static final int DialogStyleUP = com.beltetix.quyouchat.R.style.DialogStyleUP;
    public static final int DialogStyleUPNoTranslucent = com.beltetix.quyouchat.R.style.DialogStyleUPNoTranslucent;
    public static final int FlowerAnimBottom = com.beltetix.quyouchat.R.style.FlowerAnimBottom;
    public static final int FlowerDialogStyleBottom = com.beltetix.quyouchat.R.style.FlowerDialogStyleBottom;
    public static final int GiftNumAnimBottom = com.beltetix.quyouchat.R.style.GiftNumAnimBottom;
    public static final int ScaleDialogTheme = com.beltetix.quyouchat.R.style.ScaleDialogTheme;
    public static final int msDialogTheme = com.beltetix.quyouchat.R.style.msDialogTheme;
    public static final int picture_default_style = com.beltetix.quyouchat.R.style.picture_default_style;
}
