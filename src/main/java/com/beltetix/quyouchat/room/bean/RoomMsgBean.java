/*
 * Holds one message-list line as plain getters and setters: its kind as a RoomMsgType2, the
 * sender's uid, nickname, nickname colour and ranks, and the text. It also holds fields that only
 * some kinds use, such as a gift id, blind-box gifts, won coins and a room title. Nothing here
 * derives one field from another, so whoever builds the bean sets each one.
 */
package com.beltetix.quyouchat.room.bean;

import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.room.state.RoomMsgType2;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cts.ihttp.bean.honor.HonorRoom;
import java.util.List;

/**
 * A line of a live room's message list: who said / sent what (type), as the list draws it.
 */
public class RoomMsgBean implements MultiItemEntity {
    private RoomMsgType2 type;
    /**
     * Returned by getItemType, which the MultiItemEntity interface of
     * BaseRecyclerViewAdapterHelper asks for so that a multi-type adapter can pick each row's
     * layout. It is stored apart from type and stays 0 until set.
     */
    private int itemType;
    private String uid;
    private String nickname;
    private String nicknameColor;
    private int sex;
    private int costlevel;
    private int rcostlevel;
    private int mystery;
    private int noblelevel;
    /**
     * A list of badges, unlike the single honor object of RoomUserInfo. It is null until set, not
     * an empty list.
     */
    private List<HonorRoom> honor;
    private String msg;
    private int giftId;
    private int winCoin;
    /**
     * The gifts of a blind-box line, null unless set. giftId and winCoin, by contrast, are single
     * ints that default to 0.
     */
    private List<GiftInfo> blindBoxGift;
    private Room room;

    public RoomMsgType2 getType() {
        return type;
    }

    public void setType(RoomMsgType2 type) {
        this.type = type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public String getNicknameColor() {
        return nicknameColor;
    }

    public void setNicknameColor(String nicknameColor) {
        this.nicknameColor = nicknameColor;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getCostlevel() {
        return costlevel;
    }

    public void setCostlevel(int costlevel) {
        this.costlevel = costlevel;
    }

    public int getRcostlevel() {
        return rcostlevel;
    }

    public void setRcostlevel(int rcostlevel) {
        this.rcostlevel = rcostlevel;
    }

    public int getMystery() {
        return mystery;
    }

    public void setMystery(int mystery) {
        this.mystery = mystery;
    }

    public int getNoblelevel() {
        return noblelevel;
    }

    public void setNoblelevel(int noblelevel) {
        this.noblelevel = noblelevel;
    }

    public List<HonorRoom> getHonor() {
        return honor;
    }

    public void setHonor(List<HonorRoom> honor) {
        this.honor = honor;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getWinCoin() {
        return winCoin;
    }

    public void setWinCoin(int winCoin) {
        this.winCoin = winCoin;
    }

    public List<GiftInfo> getBlindBoxGift() {
        return blindBoxGift;
    }

    public void setBlindBoxGift(List<GiftInfo> blindBoxGift) {
        this.blindBoxGift = blindBoxGift;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    /**
     * Holds only the title of the room a line refers to. The room field stays null until set.
     */
    public static class Room {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
