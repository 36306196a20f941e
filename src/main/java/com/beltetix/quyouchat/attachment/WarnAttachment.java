/*
 * Holds one warning text under the "msg" key with type code 12; WarnViewHolder shows it and hides
 * its line when the text is empty.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class WarnAttachment extends CustomAttachment {
    private String msg;

    public WarnAttachment() {
        super(12);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject info = new JSONObject();
        info.put("msg", msg);
        return info;
    }

    @Override
    protected void parsePayload(JSONObject payload) {
        // A missing key yields null here, and WarnViewHolder hides the line in that case.
        msg = payload.getString("msg");
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
