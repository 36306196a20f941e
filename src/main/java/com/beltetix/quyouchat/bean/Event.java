/*
 * Holds one banner activity entry: display strings, an int position that chooses how the entry is
 * shown, and an optional Extend carrying a gift image URL. Every accessor stores or returns its
 * value unchanged.
 */
package com.beltetix.quyouchat.bean;

/**
 * An activity entry shown in the room / chat banner; position 1 = plain icon, 3 = week star.
 */
public class Event {
    private String title;
    private String icon;
    private String font;
    private String link;
    /**
     * Defaults to 0 when never set, and 0 is neither of the documented positions.
     */
    private int position;
    /**
     * Null unless set, so check getExtend() for null before calling getGift_url().
     */
    private Extend extend;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Extend getExtend() {
        return extend;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    public static class Extend {
        private String gift_url;

        public String getGift_url() {
            return gift_url;
        }

        public void setGift_url(String gift_url) {
            this.gift_url = gift_url;
        }
    }
}
