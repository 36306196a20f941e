/*
 * Holds one marquee line as plain getters and setters. It keeps the text as RichMessage pieces,
 * the room it concerns, a gift id, a nobility level, an int background and the link as a type
 * string plus a parameter string.
 */
package com.beltetix.quyouchat.room.bean;

import java.util.List;

/**
 * A marquee (gift / noble / system) line of a room, with the link it opens.
 */
public class MarqueeMessage {
    /**
     * Each RichMessage piece carries its own colour, so one line can mix colours. The field is
     * null until set, not an empty list.
     */
    private List<RichMessage> richText;
    private String roomid;
    private int giftId;
    private int nobility_level;
    private int bgResId;
    /**
     * The link is split into a type and its parameters, both strings. The accessor names keep the
     * underscores of the fields.
     */
    private String uri_type;
    private String uri_params;

    public List<RichMessage> getRichText() {
        return richText;
    }

    public void setRichText(List<RichMessage> richText) {
        this.richText = richText;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getNobility_level() {
        return nobility_level;
    }

    public void setNobility_level(int nobility_level) {
        this.nobility_level = nobility_level;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public String getUri_type() {
        return uri_type;
    }

    public void setUri_type(String uri_type) {
        this.uri_type = uri_type;
    }

    public String getUri_params() {
        return uri_params;
    }

    public void setUri_params(String uri_params) {
        this.uri_params = uri_params;
    }
}
