/*
 * Holds one user's uid, nickname, appface and age, plus a select flag, with plain getters and
 * setters.
 */
package com.beltetix.quyouchat.bean;

/**
 * A recommended user of the fate dialog; select = ticked for greeting.
 */
public class Strike {
    /**
     * Here uid is a String, while SkillGirlBean and RoomRank keep uid as an int, so comparing ids
     * across these beans needs a conversion.
     */
    private String uid;
    private String nickname;
    private String appface;
    private int age;
    /**
     * False until setSelect(true) is called.
     */
    private boolean select;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
