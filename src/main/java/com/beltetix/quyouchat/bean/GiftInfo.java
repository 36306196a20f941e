/*
 * Carries what is needed to show one gift: its id, name and count, an image URL, a file URL with
 * an md5 string, the avatars of both sides and an accepted flag. The same Serializable holder
 * serves the animation queue, blind box contents and gift messages, so a field used by one of
 * those may stay unset in another. The accessors copy values in and out without checks.
 */
package com.beltetix.quyouchat.bean;

import java.io.Serializable;

/**
 * One gift to show (animation queue, blind box content, gift message).
 */
public class GiftInfo implements Serializable {
    private int giftId;
    private String giftName;
    private int giftNum;
    private String giftUrl;
    /**
     * A file name stored apart from giftUrl; null when not set.
     */
    private String giftNumJsonFileName;
    /**
     * A primitive boolean, so an unset value reads as false.
     */
    private boolean accept;
    private String fromAppface;
    private String toAppface;
    private String file_url;
    /**
     * A checksum string stored beside file_url; this class neither computes nor compares it.
     */
    private String file_md5;
    private int effect_type;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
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

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftNumJsonFileName() {
        return giftNumJsonFileName;
    }

    public void setGiftNumJsonFileName(String giftNumJsonFileName) {
        this.giftNumJsonFileName = giftNumJsonFileName;
    }

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public String getFromAppface() {
        return fromAppface;
    }

    public void setFromAppface(String fromAppface) {
        this.fromAppface = fromAppface;
    }

    public String getToAppface() {
        return toAppface;
    }

    public void setToAppface(String toAppface) {
        this.toAppface = toAppface;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    public int getEffect_type() {
        return effect_type;
    }

    public void setEffect_type(int effect_type) {
        this.effect_type = effect_type;
    }
}
