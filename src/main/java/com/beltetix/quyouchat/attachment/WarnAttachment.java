package com.beltetix.quyouchat.attachment;

import json.parser.core.JsonObject;

/**
 * buildPayload writes whatever msg holds, null included, so call setMsg before sending.
 */
public class WarnAttachment extends CustomAttachment {
    private String msg;

    public WarnAttachment() {
        super(12);
    }

    @Override
    protected JsonObject buildPayload() {
        JsonObject info = new JsonObject();
        info.put("msg", msg);
        return info;
    }

    @Override
    protected void parsePayload(JsonObject payload) {
        msg = payload.getString("msg");
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
