/*
 * Plain text attachment of envelope type 7 with a content string, a time integer and a send time,
 * written and read under content, time and send_time.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class TextAttachment extends CustomAttachment {

    private String content;
    private int time;
    private long sendTime;

    public TextAttachment() {
        super(7);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject json = new JSONObject();
        json.put("content", content);
        json.put("time", time);
        json.put("send_time", sendTime);
        return json;
    }

    @Override
    protected void parsePayload(JSONObject json) {
        content = json.getString("content");
        time = json.getInteger("time");
        // send_time reads as 0 when absent.
        sendTime = json.getLongValue("send_time");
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
