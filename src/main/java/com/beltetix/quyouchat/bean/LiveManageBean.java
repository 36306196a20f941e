/*
 * Holds one user of a room's manager, banned or mic-link list as a Serializable bean, with profile
 * levels and two int flags. Fields pass through the accessors unchanged.
 */
package com.beltetix.quyouchat.bean;

import java.io.Serializable;

/**
 * A user of a room's manager / banned / mic-link list.
 */
public class LiveManageBean implements Serializable {
    /**
     * An int here, while Friends and GreetBean keep uid as a String, so comparing users across
     * these beans needs a conversion.
     */
    private int uid;
    private String nickname;
    private String appface;
    private int sex;
    private int age;
    private int wealthLevel;
    private int charmLevel;
    /**
     * videoverify and mystery are int flags that read as 0 when unset; nothing here limits their
     * values.
     */
    private int videoverify;
    private int mystery;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getVideoverify() {
        return videoverify;
    }

    public void setVideoverify(int videoverify) {
        this.videoverify = videoverify;
    }

    public int getMystery() {
        return mystery;
    }

    public void setMystery(int mystery) {
        this.mystery = mystery;
    }
}
