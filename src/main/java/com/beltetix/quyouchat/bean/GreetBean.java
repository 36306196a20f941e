/*
 * Holds one user card of the fate-meet page as a Serializable bean: identity, age, verification
 * and online flags, a time count, distance and location, plus a price and two video fields.
 * Nothing is computed here; each getter returns exactly what the matching setter stored.
 */
package com.beltetix.quyouchat.bean;

import java.io.Serializable;

/**
 * A user card of the fate-meet page.
 */
public class GreetBean implements Serializable {
    private String uid;
    private String appface;
    private String nickname;
    private int age;
    /**
     * Spelled isVerfy in both the field and the accessors; renaming any of them changes the
     * property name that serialized or mapped data relies on.
     */
    private int isVerfy;
    private int online_flg;
    /**
     * An int count whose unit this class does not fix; it is 0 when never set.
     */
    private int beforeSecond;
    /**
     * A float whose unit is not fixed here; it reads as 0 both when unset and when the value is
     * truly zero.
     */
    private float distance;
    private String location;
    /**
     * Kept as a String rather than a number, so any numeric use must parse it first.
     */
    private String price_video;
    private String verfy_video;
    private String video_first_img;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getIsVerfy() {
        return isVerfy;
    }

    public void setIsVerfy(int isVerfy) {
        this.isVerfy = isVerfy;
    }

    public int getOnline_flg() {
        return online_flg;
    }

    public void setOnline_flg(int online_flg) {
        this.online_flg = online_flg;
    }

    public int getBeforeSecond() {
        return beforeSecond;
    }

    public void setBeforeSecond(int beforeSecond) {
        this.beforeSecond = beforeSecond;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPrice_video() {
        return price_video;
    }

    public void setPrice_video(String price_video) {
        this.price_video = price_video;
    }

    public String getVerfy_video() {
        return verfy_video;
    }

    public void setVerfy_video(String verfy_video) {
        this.verfy_video = verfy_video;
    }

    public String getVideo_first_img() {
        return video_first_img;
    }

    public void setVideo_first_img(String video_first_img) {
        this.video_first_img = video_first_img;
    }
}
