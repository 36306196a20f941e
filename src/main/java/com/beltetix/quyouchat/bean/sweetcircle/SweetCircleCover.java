package com.beltetix.quyouchat.bean.sweetcircle;

import com.beltetix.quyouchat.util3.SweetCircleItem;

/**
 * The cover row on top of a user's post list.
 */
public class SweetCircleCover extends SweetCircleItem {
    private String touid;

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }
}
