/*
 * Describes one gift entry by giftid, name, pic, tips text, a count and an int type, as a plain
 * bean.
 */
package com.beltetix.quyouchat.bean;

public class WheelSurfGift {
    private int giftid;
    private String name;
    private String pic;
    private String tips;
    /**
     * Count and type are plain ints with no range checks; both read 0 until set, as does giftid.
     */
    private int count;
    private int type;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
