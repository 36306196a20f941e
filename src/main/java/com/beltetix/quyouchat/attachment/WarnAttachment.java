package com.beltetix.quyouchat.attachment;

import g.a.b.e_2;

/**
 * buildPayload writes whatever msg holds, null included, so call setMsg before sending.
 */
public class WarnAttachment extends CustomAttachment {
    private String msg;

    public WarnAttachment() {
        super(12);
    }

    @Override
    protected e_2 buildPayload() {
        e_2 info = new e_2();
        info.put("msg", msg);
        return info;
    }

    @Override
    protected void parsePayload(e_2 payload) {
        msg = payload.getString("msg");
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
