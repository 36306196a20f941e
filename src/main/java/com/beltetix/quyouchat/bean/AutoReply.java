package com.beltetix.quyouchat.bean;

import java.io.Serializable;

/**
 * One greeting (text or voice) of the user's or the system's greeting library.
 */
public class AutoReply implements Serializable {
    private String id;
    /** 1 = text, 2 = voice (msg then holds the voice file url). */
    private int type;
    private String msg;
    /** Voice length in milliseconds. */
    private int duration;
    private int category;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
