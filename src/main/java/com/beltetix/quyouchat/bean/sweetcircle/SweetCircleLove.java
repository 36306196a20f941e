package com.beltetix.quyouchat.bean.sweetcircle;

import com.beltetix.quyouchat.util3.SweetCircleItem;

/**
 * The "n likes" row on top of the post list.
 */
public class SweetCircleLove extends SweetCircleItem {
    private String appface;
    private int num;

    public String getAppface() {
        return appface;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
