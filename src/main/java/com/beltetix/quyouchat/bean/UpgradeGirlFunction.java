/*
 * Holds a single content string, null until setContent is called.
 */
package com.beltetix.quyouchat.bean;

public class UpgradeGirlFunction {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
