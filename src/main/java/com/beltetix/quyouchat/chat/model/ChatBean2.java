/*
 * Serializable holder for an integer code and a text content, read and written through plain
 * getters and setters.
 */
package com.beltetix.quyouchat.chat.model;

import java.io.Serializable;

public class ChatBean2 implements Serializable {

    private int code;
    private String content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
