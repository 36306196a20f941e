/*
 * Holds a voice clip's url, an int duration and an int state as a serializable bean.
 */
package com.beltetix.quyouchat.bean;

import java.io.Serializable;

public class VoiceShowInfo implements Serializable {
    private String url;
    /**
     * Duration and state are stored as given, with no check against negative values, and both read
     * 0 until set.
     */
    private int duration;
    private int state;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
