/*
 * One banner entry with its title, image url, click handling type and the BannerRoomInfo it leads
 * to. It is serializable, as its BannerRoomInfo is too, so the whole entry can be written with
 * Java serialization.
 */
package com.beltetix.quyouchat.bean;

import java.io.Serializable;

public class Banner implements Serializable {
    private String title;
    private String imgUrl;
    /** How a click is handled (0/1 web page, 2 user info, 3 user space, 4 link key, 5 browser, 6 market). */
    private int ctype;
    private int type;
    /**
     * Holds url, param and tuid for the click target; null until set.
     */
    private BannerRoomInfo roominfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BannerRoomInfo getRoominfo() {
        return roominfo;
    }

    public void setRoominfo(BannerRoomInfo roominfo) {
        this.roominfo = roominfo;
    }
}
