// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public ImageAttachment() {
    }

    public ImageAttachment(String attach) {
        super(attach);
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

    public String getThumbUrl() {
        return url;
    }

    @Override
    protected void save(JSONObject json) throws JSONException {
        json.put("w", width);
        json.put("h", height);
    }

    @Override
    protected void load(JSONObject json) {
        width = json.optInt("w");
        height = json.optInt("h");
    }
}
