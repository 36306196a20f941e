package com.beltetix.quyouchat.room.bean;

import java.io.Serializable;

/**
 * A piece of a rich text: type "text", its content and colour (#rrggbb).
 */
public class RichMessage implements Serializable {
    private String type;
    private String content;
    private String color;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
