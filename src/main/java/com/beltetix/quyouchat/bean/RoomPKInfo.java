/*
 * Holds a PK state message: a user's uid, avatar, nickname and chat room id, timing ints, a flag,
 * a text and the two rankings in pk_rank. PkRank repeats the my/to list pair of
 * LiveUserPkHttpResponse. Nothing here counts time down; left_time and its status change only
 * through their setters.
 */
package com.beltetix.quyouchat.bean;

import java.util.List;

/**
 * The state of a running PK, pushed to both rooms; left_time_status 5 = PK running.
 */
public class RoomPKInfo {
    private String uid;
    private String appface;
    private String nickname;
    private String chatRoomId;
    /**
     * left_time and pk_time are ints whose units this class does not fix; both read as 0 when
     * unset.
     */
    private int left_time;
    /**
     * The default 0 is not the running value 5, so an object whose status was never set does not
     * read as a running PK.
     */
    private int left_time_status;
    private int pk_time;
    /**
     * An int flag whose values are not fixed here.
     */
    private int fb_flg;
    private String content;
    /**
     * Null unless set, so check getPk_rank() for null before reading either list.
     */
    private PkRank pk_rank;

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

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public int getLeft_time() {
        return left_time;
    }

    public void setLeft_time(int left_time) {
        this.left_time = left_time;
    }

    public int getLeft_time_status() {
        return left_time_status;
    }

    public void setLeft_time_status(int left_time_status) {
        this.left_time_status = left_time_status;
    }

    public int getPk_time() {
        return pk_time;
    }

    public void setPk_time(int pk_time) {
        this.pk_time = pk_time;
    }

    public int getFb_flg() {
        return fb_flg;
    }

    public void setFb_flg(int fb_flg) {
        this.fb_flg = fb_flg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PkRank getPk_rank() {
        return pk_rank;
    }

    public void setPk_rank(PkRank pk_rank) {
        this.pk_rank = pk_rank;
    }

    /**
     * my and to may each be null, and each getter returns the stored list itself.
     */
    public static class PkRank {
        private List<LiveUserPkBean> my;
        private List<LiveUserPkBean> to;

        public List<LiveUserPkBean> getMy() {
            return my;
        }

        public void setMy(List<LiveUserPkBean> my) {
            this.my = my;
        }

        public List<LiveUserPkBean> getTo() {
            return to;
        }

        public void setTo(List<LiveUserPkBean> to) {
            this.to = to;
        }
    }
}
