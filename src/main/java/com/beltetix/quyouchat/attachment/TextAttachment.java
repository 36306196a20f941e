package com.beltetix.quyouchat.attachment;

import g.a.b.e_2;

/**
 * Type 7 text attachment that also carries a time value and a send time.
 */
public class TextAttachment extends CustomAttachment {

    private String content;
    private int time;
    private long sendTime;

    public TextAttachment() {
        super(7);
    }

    @Override
    protected e_2 buildPayload() {
        e_2 json = new e_2();
        json.put("content", content);
        json.put("time", time);
        json.put("send_time", sendTime);
        return json;
    }

    /**
     * There is no try block here. A failure on an early field leaves the later ones unset, and
     * parse logs it.
     */
    @Override
    protected void parsePayload(e_2 json) {
        content = json.B("content");
        time = json.u("time");
        sendTime = json.z("send_time");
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
