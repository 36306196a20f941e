/*
 * Holds one live-room user as plain getters and setters: uid, nickname, appface, sex, level,
 * score, sort and several int flags and levels, plus a string member field and one RoomHonor. It
 * is declared Serializable, so it can be passed whole where Java serialization is used, such as a
 * Serializable Intent extra.
 */
package com.beltetix.quyouchat.room.bean;

import com.cts.ihttp.bean.honor.RoomHonor;
import java.io.Serializable;

/**
 * A user of a live room (online list, seats, self).
 */
public class RoomUserInfo implements Serializable {
    private String uid;
    private String nickname;
    private String appface;
    private int sex;
    private int level;
    /**
     * score and sort are plain ints that default to 0. Nothing in this class orders users by them.
     */
    private int score;
    private int sort;
    /**
     * mystery, intoRoomStealth and live_invisible are ints, not booleans. Any value other than the
     * default 0 comes from whoever fills the bean.
     */
    private int mystery;
    private int nobility_level;
    private int intoRoomStealth;
    private int live_invisible;
    private String member;
    /**
     * A single RoomHonor, whereas a RoomMsgBean line carries a list of HonorRoom. It is null until
     * set.
     */
    private RoomHonor honor;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getMystery() {
        return mystery;
    }

    public void setMystery(int mystery) {
        this.mystery = mystery;
    }

    public int getNobility_level() {
        return nobility_level;
    }

    public void setNobility_level(int nobility_level) {
        this.nobility_level = nobility_level;
    }

    public int getIntoRoomStealth() {
        return intoRoomStealth;
    }

    public void setIntoRoomStealth(int intoRoomStealth) {
        this.intoRoomStealth = intoRoomStealth;
    }

    public int getLive_invisible() {
        return live_invisible;
    }

    public void setLive_invisible(int live_invisible) {
        this.live_invisible = live_invisible;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public void setHonor(RoomHonor honor) {
        this.honor = honor;
    }
}
