package com.beltetix.quyouchat.bean;

/**
 * When the follow tip was last shown for a room owner (kept as JSON in the preferences).
 */
public class LiveFollowTipsBean {
    private int uid;
    private long showTime;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
