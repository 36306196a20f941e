package com.beltetix.quyouchat.attachment;

import g.a.b.e_2;

/**
 * Type 406 attachment holding a single message string.
 */
public class NoticeAttachment extends CustomAttachment {

    private String msg;

    public NoticeAttachment() {
        super(406);
    }

    @Override
    protected e_2 buildPayload() {
        e_2 obj = new e_2();
        obj.put("msg", msg);
        return obj;
    }

    @Override
    protected void parsePayload(e_2 obj) {
        // If "msg" is not a String, the cast throws ClassCastException.
        // CustomAttachmentParser.parse catches and logs it.
        msg = (String) obj.get("msg");
    }

    public String getMsg() {
        return msg;
    }
}
