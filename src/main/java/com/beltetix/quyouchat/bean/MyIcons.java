package com.beltetix.quyouchat.bean;

import com.beltetix.quyouchat.bean.recyclerview.my.MyIcon;
import java.util.List;

/**
 * The server's "my" page entries, for boys and for girls.
 */
public class MyIcons {
    private List<MyIcon> boy;
    private List<MyIcon> girl;

    public List<MyIcon> getBoy() {
        return boy;
    }

    public void setBoy(List<MyIcon> boy) {
        this.boy = boy;
    }

    public List<MyIcon> getGirl() {
        return girl;
    }

    public void setGirl(List<MyIcon> girl) {
        this.girl = girl;
    }
}
