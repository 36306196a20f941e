/*
 * Audio message attachment that extends the SDK's AudioAttachment with a time value and a send
 * time, packed in this app's envelope as type 8. The parser builds it by passing the envelope's
 * data object to the JSONObject constructor, and toJson writes the same keys back.
 */
package com.beltetix.quyouchat.attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

import com.alibaba.fastjson.JSONObject;

public class AudioMsgAttachment extends AudioAttachment {

    private int time;
    private long duration;
    private long sendTime;

    public AudioMsgAttachment() {
    }

    /**
     * Fills the inherited path, md5, url and size fields plus this class's own fields. A missing
     * time or send_time reads as 0, and size falls back to 0 when its key is absent.
     */
    private void fromPayload(JSONObject json) {
        path = json.getString("path");
        md5 = json.getString("md5");
        url = json.getString("url");
        duration = json.getLong("duration");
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
    public long getDuration() {
        return this.duration;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();

        try {
            // The local path goes in only when send is false, so the form sent out never carries
            // it; md5 is added only when non-empty.
            if (!send && !TextUtils.isEmpty(this.path)) {
                json.put("path", this.path);
            }

            if (!TextUtils.isEmpty(this.md5)) {
                json.put("md5", this.md5);
            }

            json.put("url", this.url);
            json.put("size", this.size);
            json.put("duration", this.duration);
            json.put("time", this.time);
            json.put("send_time", this.sendTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Type 8 is the code the parser's audio case rebuilds from.
        return CustomAttachmentParser.packEnvelope(8, json);
    }

    public AudioMsgAttachment(JSONObject json) {
        fromPayload(json);
    }
}
