package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.common.utils.Logger;

import g.a.b.e_2;

public class TextAttachment2 extends CustomAttachment {
    private String msg;

    public TextAttachment2() {
        super(51);
    }

    @Override
    protected e_2 buildPayload() {
        e_2 info = new e_2();
        info.put("msg", msg);
        return info;
    }

    @Override
    protected void parsePayload(e_2 payload) {
        // If reading "msg" throws, the error is logged and msg keeps its earlier value, which is
        // null on a new instance.
        try {
            msg = payload.getString("msg");
        } catch (Exception e) {
            Logger.getInstance().logError(e);
        }
    }

    public String getMsg() {
        return msg;
    }
}
