/*
 * Describes one entry of the gift panel, which is either a shop gift or a backpack item depending
 * on bag_type, and is Serializable so the whole object can be passed on. Price, count, currency
 * (effect) and selection state (operating_type) sit side by side as plain ints. No method
 * validates or derives them, so the meaning of each value rests with the code that sets and reads
 * it.
 */
package com.beltetix.quyouchat.bean;

import java.io.Serializable;

/**
 * A gift of the gift panel; bag_type 1 = an item of the backpack (id = backpack item, num = count).
 */
public class Gift implements Serializable {
    /**
     * For a backpack item (bag_type 1) this holds the backpack entry id, which is kept apart from
     * giftid, the id of the gift itself.
     */
    private int id;
    private int giftid;
    private String name;
    /**
     * Price per unit as an int; effect decides which currency it is counted in.
     */
    private int coin;
    private String giftUrl;
    private String pic;
    /**
     * For a backpack item this is the count held; it reads as 0 when unset.
     */
    private int num;
    /** 0 = paid with gold coins, 1 = with silver coins. */
    private int effect;
    private int type;
    private int bag_type;
    private int isim;
    private int bg;
    private String color;
    private String unit_name;
    /** 0 = not selected, 1 = selected, 2 = selected again (combo). */
    private int operating_type;
    /**
     * Null until setDescribe is called.
     */
    private ExtDescription describe;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGiftid() {
        return giftid;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBag_type() {
        return bag_type;
    }

    public void setBag_type(int bag_type) {
        this.bag_type = bag_type;
    }

    public int getIsim() {
        return isim;
    }

    public void setIsim(int isim) {
        this.isim = isim;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public int getOperating_type() {
        return operating_type;
    }

    /**
     * Stores any int; values outside 0 to 2 are not rejected here.
     */
    public void setOperating_type(int operating_type) {
        this.operating_type = operating_type;
    }

    public ExtDescription getDescribe() {
        return describe;
    }

    public void setDescribe(ExtDescription describe) {
        this.describe = describe;
    }
}
