/*
 * File message attachment that extends the SDK's FileAttachment with a time value and a send time,
 * packed as envelope type 9. The parser builds it from the data object through the JSONObject
 * constructor, and toJson writes back the keys that fromPayload reads.
 */
package com.beltetix.quyouchat.attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import com.alibaba.fastjson.JSONObject;

public class FileMsgAttachment extends FileAttachment {

    private int time;
    private long sendTime;

    public FileMsgAttachment() {
    }

    /**
     * Fills the inherited path, md5, url and size fields. time and send_time read as 0 when
     * missing, and size falls back to 0 when its key is absent.
     */
    private void fromPayload(JSONObject json) {
        path = json.getString("path");
        md5 = json.getString("md5");
        url = json.getString("url");
        time = json.getIntValue("time");
        sendTime = json.getLongValue("send_time");
        size = json.containsKey("size") ? json.getLong("size") : 0L;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getTime() {
        return time;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();

        try {
            // path is written only for the non-send form, and md5 only when non-empty. url, size,
            // time and send_time are always written.
            if (!send && !TextUtils.isEmpty(this.path)) {
                json.put("path", this.path);
            }

            if (!TextUtils.isEmpty(this.md5)) {
                json.put("md5", this.md5);
            }

            json.put("url", this.url);
            json.put("size", this.size);
            json.put("time", this.time);
            json.put("send_time", this.sendTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Type 9 matches the parser's file case.
        return CustomAttachmentParser.packEnvelope(9, json);
    }

    public FileMsgAttachment(JSONObject json) {
        fromPayload(json);
    }
}
