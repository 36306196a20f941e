package com.valnezo.sdk.event;

/**
 * One tracked SDK event queued for upload: the app id and open id it belongs to, and its JSON.
 */
public class EventRecord {
    private final String appId;
    private final String openId;
    private final String content;

    public EventRecord(String appId, String openId, String content) {
        this.appId = appId;
        this.openId = openId;
        this.content = content;
    }

    public String getAppId() { return appId; }
    public String getOpenId() { return openId; }
    public String getContent() { return content; }
}
