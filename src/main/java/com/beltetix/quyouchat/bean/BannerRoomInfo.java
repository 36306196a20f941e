package com.beltetix.quyouchat.bean;

import java.io.Serializable;

/**
 * Where a banner leads: url is a web page or link key, param its argument; tuid the user it opens.
 */
public class BannerRoomInfo implements Serializable {
    private String url;
    private String param;
    private String tuid;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getTuid() {
        return tuid;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }
}
