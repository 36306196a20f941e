package com.beltetix.quyouchat.gift.widget.giftwin;

import com.beltetix.quyouchat.room.bean.RichMessage;

import java.util.List;

/**
 * One lucky-gift win banner: the winner, the gift's picture and the rich text to scroll.
 */
public class GiftWinItem {
    private final int type;
    private final String giftId;
    private final String title;
    private final String giftUrl;
    private final String avatar;
    private final long time;
    private final String uid;
    private final List<RichMessage> messages;

    public GiftWinItem(int type, String giftId, String title, String giftUrl, String avatar, long time,
                       String uid, List<RichMessage> messages) {
        this.type = type;
        this.giftId = giftId;
        this.title = title;
        this.giftUrl = giftUrl;
        this.avatar = avatar;
        this.time = time;
        this.uid = uid;
        this.messages = messages;
    }

    public int getType() {
        return type;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getTitle() {
        return title;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public List<RichMessage> getMessages() {
        return messages;
    }
}
