/*
 * Holds one contact's profile as a Serializable bean. FansFriends and FollowFriends extend it
 * without adding fields, so any change here reaches both lists. Values pass through the setters
 * and getters unchanged.
 */
package com.beltetix.quyouchat.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape. Adding or renaming
 * fields changes that value and stops instances serialized earlier from being read.
 */
public class Friends implements Serializable {
    private String uid;
    private String appface;
    private String nickname;
    private int sex;
    private int age;
    private int wealthLevel;
    private int charmLevel;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAppface() {
        return appface;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
}
