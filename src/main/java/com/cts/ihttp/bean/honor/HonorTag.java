package com.cts.ihttp.bean.honor;

import java.io.Serializable;

/**
 * A medal: hid names its image, title its text, bg its background colour (hex without #).
 */
public class HonorTag implements Serializable {
    private int hid;
    private String title;
    private String bg;

    public int getHid() {
        return hid;
    }

    public void setHid(int hid) {
        this.hid = hid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }
}
