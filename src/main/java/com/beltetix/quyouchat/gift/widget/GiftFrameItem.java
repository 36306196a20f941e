package com.beltetix.quyouchat.gift.widget;

/**
 * One gift banner: who sent which gift (and to whom, in rooms with several receivers), how many,
 * and when.
 */
public class GiftFrameItem {
    private final String giftId;
    private final String text;
    private final int num;
    private final int type;
    private final String giftUrl;
    private final String uid;
    private final String nickname;
    private final String avatar;
    private final String toNickname;
    private final String toUid;
    private final long time;

    public GiftFrameItem(String giftId, String text, int num, int type, String giftUrl, String uid,
                         String nickname, String avatar, long time) {
        this(giftId, text, num, type, giftUrl, uid, nickname, avatar, null, null, time);
    }

    public GiftFrameItem(String giftId, String text, int num, int type, String giftUrl, String uid,
                         String nickname, String avatar, String toNickname, String toUid, long time) {
        this.giftId = giftId;
        this.text = text;
        this.num = num;
        this.type = type;
        this.giftUrl = giftUrl;
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.toNickname = toNickname;
        this.toUid = toUid;
        this.time = time;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getText() {
        return text;
    }

    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToUid() {
        return toUid;
    }

    public long getTime() {
        return time;
    }

    /** The same sender sending the same gift again continues the banner's combo. */
    public boolean sameCombo(GiftFrameItem other) {
        return other != null && equal(giftId, other.giftId) && equal(uid, other.uid)
                && equal(toUid, other.toUid);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
