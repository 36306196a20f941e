/*
 * Holds one contributor of a PK ranking, held in the my or to list of LiveUserPkHttpResponse and
 * RoomPKInfo.PkRank. Besides the profile fields it carries an int score and level fields with
 * snake_case names, unlike the camelCase levels of Friends.
 */
package com.beltetix.quyouchat.bean;

public class LiveUserPkBean {
    /**
     * A String uid, the same type that RoomPKInfo uses.
     */
    private String uid;
    private String nickname;
    private String appface;
    private int sex;
    /**
     * An int score that reads as 0 when unset; nothing here sorts or sums the lists that hold
     * these beans.
     */
    private int score;
    /**
     * An int flag that reads as 0 when unset.
     */
    private int mystery;
    private int wealth_level;
    private int charm_level;
    private int nobility_level;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getMystery() {
        return mystery;
    }

    public void setMystery(int mystery) {
        this.mystery = mystery;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getNobility_level() {
        return nobility_level;
    }

    public void setNobility_level(int nobility_level) {
        this.nobility_level = nobility_level;
    }
}
