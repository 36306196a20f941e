/*
 * Holds one prize as two strings, an icon and its content text, with plain getters and setters.
 */
package com.cts.ihttp.bean;

/**
 * One prize of a red-bag rain.
 */
public class AwardInfo {
    private String icon;
    private String content;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
