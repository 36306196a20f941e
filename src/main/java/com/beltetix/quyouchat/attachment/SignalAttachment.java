/*
 * Identifies a message by type code 14 alone; its payload is an empty JSON object, and incoming
 * payloads are not read.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class SignalAttachment extends CustomAttachment {

    public SignalAttachment() {
        super(14);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject data = new JSONObject();
        return data;
    }

    @Override
    protected void parsePayload(JSONObject payload) {

    }

}
