/*
 * Holds one gift event for the gift frame; GiftFrameLayout merges items into one combo when
 * giftId, uid and toUid all match, and otherwise shows the new item's content, nickname, avatar
 * and gift image.
 */
package com.beltetix.quyouchat.gift.widget;

/**
 * A gift to show in the gift frame (the sliding "X sent n Y" bar): the gift, its text and count, sender and receiver, when it came.
 */
public class GiftFrameItem {
    private String giftId;
    private String content;
    /**
     * Added to the banner's count, with zero or negative counting as 1: a combo at x3 that
     * receives giftNum 2 shows x5.
     */
    private int giftNum;
    private int type;
    /**
     * Loaded only when not empty, as is avatar; an empty value leaves the banner's previous image
     * in place.
     */
    private String giftUrl;
    private String uid;
    private String nickname;
    private String avatar;
    /**
     * Read only by GiftFrameLayout2, which puts it after the sender's name when it is not empty.
     */
    private String toNickname;
    /**
     * Part of the combo key; two items whose toUid are both null still match each other.
     */
    private String toUid;
    private long time;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToNickname() {
        return toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
    public GiftFrameItem() {
    }

    public GiftFrameItem(String giftId, String content, int giftNum, int type, String giftUrl, String uid,
                         String nickname, String avatar, long time) {
        // Leaves toNickname and toUid null, so the banner names only the sender and the item
        // combos only with other items that have no receiver.
        this(giftId, content, giftNum, type, giftUrl, uid, nickname, avatar, null, null, time);
    }

    public GiftFrameItem(String giftId, String content, int giftNum, int type, String giftUrl, String uid,
                         String nickname, String avatar, String toNickname, String toUid, long time) {
        this.giftId = giftId;
        this.content = content;
        this.giftNum = giftNum;
        this.type = type;
        this.giftUrl = giftUrl;
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.toNickname = toNickname;
        this.toUid = toUid;
        this.time = time;
    }
}
