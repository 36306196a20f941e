package com.beltetix.quyouchat;

/**
 * Resource constants of type style (styles), under the names the code uses. Each field takes its
 * value from the R class that the resource link generates, so it always matches the packaged
 * resources; numbers that other constant classes hold are kept by build/stable-ids.txt.
 */
public final class StyleIds {

    public static final int picture_default_style = com.beltetix.quyouchat.R.style.picture_default_style;
}
