package com.cts.ihttp.bean;

/**
 * The device id (buvid) the server assigns.
 */
public class BuvIdBean {
    private String buvid;

    public String getBuvid() {
        return buvid;
    }

    public void setBuvid(String buvid) {
        this.buvid = buvid;
    }
}
