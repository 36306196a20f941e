package com.cts.ihttp.bean.honor;

import java.io.Serializable;

/**
 * A honour badge image: hid names the image, width its width in px at 2x.
 */
public class HonorRoom implements Serializable {
    private int hid;
    private int width;

    public int getHid() {
        return hid;
    }

    public void setHid(int hid) {
        this.hid = hid;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
