package com.lin.cardlib;

/**
 * Resource constants of type id (view ids), under the names the code uses. Each field takes its
 * value from the R class that the resource link generates, so it always matches the packaged
 * resources; numbers that other constant classes hold are kept by build/stable-ids.txt.
 */
public final class ItemTouchHelperIds {

    public static final int item_touch_helper_previous_elevation = com.beltetix.quyouchat.R.id.item_touch_helper_previous_elevation;
}
