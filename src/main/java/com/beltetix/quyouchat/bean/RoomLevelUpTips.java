/*
 * Holds one level-up notice: the user who rose, the new level, and a type string naming which kind
 * of level it is.
 */
package com.beltetix.quyouchat.bean;

/**
 * A level-up notice: type "cost" = wealth level, "rcost" = charm level.
 */
public class RoomLevelUpTips {
    private String uid;
    /**
     * Compared as a String; values other than the two listed are not rejected here, and it is null
     * when unset.
     */
    private String type;
    private String nickname;
    private String appface;
    /**
     * The new level as an int; 0 when not set.
     */
    private int level;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAppface() {
        return appface;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
