package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.common.utils.Logger;

import g.a.b.e_2;

/**
 * Custom attachment with envelope type 222, matching the 222 case in CustomAttachmentParser.parse.
 */
public class RtMsgAttachment extends CustomAttachment {

    private int type;
    private String msg;
    private String rtId;

    public RtMsgAttachment() {
        super(222);
    }

    @Override
    protected e_2 buildPayload() {
        e_2 json = new e_2();
        json.put("type", type);
        json.put("msg", msg);
        json.put("rt_id", rtId);
        return json;
    }

    @Override
    protected void parsePayload(e_2 json) {
        // A failure on any field is logged. Fields read before it keep their values, and later
        // ones stay unset.
        try {
            type = json.v("type");
            msg = json.B("msg");
            rtId = json.B("rt_id");
        } catch (Exception ex) {
            Logger.getInstance().error(ex);
        }
    }

    public String getMsg() {
        return msg;
    }

    public String getRtId() {
        return rtId;
    }

    public int getType() {
        return type;
    }
}
