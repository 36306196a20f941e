/*
 * Carries one lucky-gift win to GiftWinController's queue; GiftWinFrameLayout reads only content,
 * messages, avatar and giftUrl to draw it.
 */
package com.beltetix.quyouchat.gift.widget.giftwin;

import com.beltetix.quyouchat.room.bean.RichMessage;
import java.util.List;

/**
 * A lucky-gift win to show in the win banner: the gift, the winner and the rich text that tells it.
 */
public class GiftWinItem {
    private int type;
    private String giftId;
    /**
     * Plain text put in front of the rich messages, with no colour of its own.
     */
    private String content;
    /**
     * Loaded into the right-hand image when not empty.
     */
    private String giftUrl;
    /**
     * Loaded as a circular image when not empty.
     */
    private String avatar;
    private long time;
    private String uid;
    private String nickname;
    private String giftName;
    private int giftNum;
    private int winCoin;
    /**
     * Pieces of the win text in order, each drawn in its own colour when that colour parses; null
     * entries and null contents are skipped.
     */
    private List<RichMessage> messages;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getWinCoin() {
        return winCoin;
    }

    public void setWinCoin(int winCoin) {
        this.winCoin = winCoin;
    }

    public List<RichMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<RichMessage> messages) {
        this.messages = messages;
    }
    public GiftWinItem() {
    }

    /**
     * Leaves nickname, giftName, giftNum and winCoin at null or 0; set them through the setters
     * when they are needed.
     */
    public GiftWinItem(int type, String giftId, String content, String giftUrl, String avatar, long time,
                       String uid, List<RichMessage> messages) {
        this.type = type;
        this.giftId = giftId;
        this.content = content;
        this.giftUrl = giftUrl;
        this.avatar = avatar;
        this.time = time;
        this.uid = uid;
        this.messages = messages;
    }
}
