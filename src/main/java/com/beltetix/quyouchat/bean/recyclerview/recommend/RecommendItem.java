/*
 * Holds one user of the recommend strip, with plain getters and setters and no checks. A field the
 * answer lacks stays null for strings and lists and 0 for ints, so a missing uid reads as 0, not
 * as the -1 of the "more" cell. The class is Serializable, which holds at run time only if the
 * Skill items and the list carrying them are serializable too.
 */
package com.beltetix.quyouchat.bean.recyclerview.recommend;

import com.beltetix.quyouchat.bean.Skill;
import java.io.Serializable;
import java.util.List;

/**
 * A user of the "near / recommended" strip; uid -1 is the "more" cell.
 */
public class RecommendItem implements Serializable {
    private int uid;
    private String nickname;
    /**
     * Two face fields are kept side by side; either may be null, and nothing here falls back from
     * one to the other.
     */
    private String appface;
    private String appface_webp;
    private String screenshot;
    private String intro;
    /**
     * Kept as sent; may be null.
     */
    private String verfy_video;
    private String location;
    /**
     * A String here, while SweetCircleDynamic keeps distance as a float; no unit or format is
     * applied in this class.
     */
    private String distance;
    /**
     * These int fields are stored as received with no range check; each is 0 when missing.
     */
    private int online;
    private int isLive;
    private int isFollow;
    private int beforeSecond;
    /**
     * fast_chat_video and fast_chat_voice are two separate ints; setting one leaves the other.
     */
    private int fast_chat_video;
    private int fast_chat_voice;
    /**
     * May be null or empty.
     */
    private List<Skill> skills;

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

    public String getAppface_webp() {
        return appface_webp;
    }

    public void setAppface_webp(String appface_webp) {
        this.appface_webp = appface_webp;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getVerfy_video() {
        return verfy_video;
    }

    public void setVerfy_video(String verfy_video) {
        this.verfy_video = verfy_video;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getBeforeSecond() {
        return beforeSecond;
    }

    public void setBeforeSecond(int beforeSecond) {
        this.beforeSecond = beforeSecond;
    }

    public int getFast_chat_video() {
        return fast_chat_video;
    }

    public void setFast_chat_video(int fast_chat_video) {
        this.fast_chat_video = fast_chat_video;
    }

    public int getFast_chat_voice() {
        return fast_chat_voice;
    }

    public void setFast_chat_voice(int fast_chat_voice) {
        this.fast_chat_voice = fast_chat_voice;
    }

    public List<Skill> getSkills() {
        return skills;
    }

    public void setSkills(List<Skill> skills) {
        this.skills = skills;
    }
}
