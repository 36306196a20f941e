package com.beltetix.quyouchat.attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

import g.a.b.e_2;

/**
 * Extends the SDK audio attachment but serializes into the custom envelope with type 8. For that
 * type CustomAttachmentParser builds it straight from "data".
 */
public class AudioMsgAttachment extends AudioAttachment {

    private int time;
    private long duration;
    private long sendTime;

    public AudioMsgAttachment() {
    }

    /**
     * A missing "size" key gives 0 instead of being read.
     */
    private void fromPayload(e_2 json) {
        path = json.B("path");
        md5 = json.B("md5");
        url = json.B("url");
        duration = json.y("duration");
        time = json.v("time");
        sendTime = json.z("send_time");
        size = json.containsKey("size") ? json.y("size") : 0L;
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
        e_2 json = new e_2();

        try {
            // The local path is written only when send is false. The md5 is written only when it
            // is non-empty.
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

        return CustomAttachmentParser.packEnvelope(8, json);
    }

    /**
     * CustomAttachmentParser uses this for envelope type 8.
     */
    public AudioMsgAttachment(e_2 json) {
        fromPayload(json);
    }
}
