/*
 * Holds a giftUrl, an int rank and a separate url, with getters and setters and no logic.
 */
package com.beltetix.quyouchat.bean;

public class WeekStar {
    private String giftUrl;
    /**
     * Reads 0 until set, so an unset rank and a rank of 0 look the same.
     */
    private int rank;
    private String url;

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
