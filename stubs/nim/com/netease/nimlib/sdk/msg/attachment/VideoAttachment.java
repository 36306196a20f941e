// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width;
    private int height;

    public VideoAttachment() {
    }

    public VideoAttachment(String attach) {
        super(attach);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void save(JSONObject json) throws JSONException {
        json.put("dur", duration);
        json.put("w", width);
        json.put("h", height);
    }

    @Override
    protected void load(JSONObject json) {
        duration = json.optLong("dur");
        width = json.optInt("w");
        height = json.optInt("h");
    }
}
