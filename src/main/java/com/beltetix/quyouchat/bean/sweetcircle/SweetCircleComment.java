/*
 * Holds one comment of a post as seven strings; the gift fields stay null unless set. An int
 * overload of setGiftid lets callers pass a number while the field stays a String.
 */
package com.beltetix.quyouchat.bean.sweetcircle;

import java.io.Serializable;

/**
 * A comment of a post; type "gift" = a gift sent to the post (giftid, giftname, giftnum).
 */
public class SweetCircleComment implements Serializable {
    private String type;
    private String uid;
    private String uname;
    private String content;
    private String giftid;
    private String giftname;
    /**
     * A String here, while SweetCircleDynamic keeps its giftnum as an int.
     */
    private String giftnum;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGiftid() {
        return giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(String giftnum) {
        this.giftnum = giftnum;
    }
    /**
     * Stores the decimal text of the number in the same field the String setter writes; for
     * example, 25 becomes "25". So getGiftid returns a String whichever setter ran last.
     */
    public void setGiftid(int giftid) {
        this.giftid = String.valueOf(giftid);
    }
}
