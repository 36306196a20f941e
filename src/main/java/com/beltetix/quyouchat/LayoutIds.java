package com.beltetix.quyouchat;

/**
 * Resource constants of type layout (layouts), under the names the code uses. Each field takes its
 * value from the R class that the resource link generates, so it always matches the packaged
 * resources; numbers that other constant classes hold are kept by build/stable-ids.txt.
 */
public final class LayoutIds {

    public static final int activity_introduce_nick_name = com.beltetix.quyouchat.R.layout.activity_introduce_nick_name;
    public static final int activity_remarkname = com.beltetix.quyouchat.R.layout.activity_remarkname;
    public static final int activity_report = com.beltetix.quyouchat.R.layout.activity_report;
    public static final int item_report_img_layout = com.beltetix.quyouchat.R.layout.item_report_img_layout;
    public static final int report_item_layout = com.beltetix.quyouchat.R.layout.report_item_layout;
}
