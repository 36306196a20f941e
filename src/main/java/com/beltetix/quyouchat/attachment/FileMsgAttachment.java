package com.beltetix.quyouchat.attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import g.a.b.e_2;

/**
 * Extends the SDK file attachment but serializes into the custom envelope with type 9. It is built
 * straight from "data" like the audio attachment, with no duration.
 */
public class FileMsgAttachment extends FileAttachment {

    private int time;
    private long sendTime;

    public FileMsgAttachment() {
    }

    private void fromPayload(e_2 json) {
        path = json.B("path");
        md5 = json.B("md5");
        url = json.B("url");
        time = json.v("time");
        sendTime = json.z("send_time");
        // A missing "size" key gives 0 instead of being read.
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
            json.put("time", this.time);
            json.put("send_time", this.sendTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return CustomAttachmentParser.packEnvelope(9, json);
    }

    public FileMsgAttachment(e_2 json) {
        fromPayload(json);
    }
}
