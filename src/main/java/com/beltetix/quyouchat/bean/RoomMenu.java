/*
 * Describes one entry of a room menu: a text, an int type, one or two icon resource ids and a
 * boolean flag that chooses between the icons.
 */
package com.beltetix.quyouchat.bean;

/**
 * An entry of a room menu; a menu with two icons shows iconResId when flag is off, iconResId2 when on.
 */
public class RoomMenu {
    private int iconResId;
    private int iconResId2;
    private String text;
    private int type;
    private boolean flag;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId2() {
        return iconResId2;
    }

    public void setIconResId2(int iconResId2) {
        this.iconResId2 = iconResId2;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    /**
     * Leaves both icon ids at 0 and flag false until the setters are called.
     */
    public RoomMenu() {
    }

    /**
     * Passes the same id twice, so the entry looks the same whether flag is on or off.
     */
    public RoomMenu(int iconResId, String text, int type) {
        this(iconResId, iconResId, text, type);
    }

    /**
     * flag is not a parameter and starts false, so a new entry shows iconResId until setFlag(true)
     * is called.
     */
    public RoomMenu(int iconResId, int iconResId2, String text, int type) {
        this.iconResId = iconResId;
        this.iconResId2 = iconResId2;
        this.text = text;
        this.type = type;
    }
}
