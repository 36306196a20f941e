/*
 * Keeps any payload as its JSON text under type code 0: parsePayload serializes the object to a
 * string, and buildPayload parses it back, returning null if parsing throws.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class RawAttachment extends CustomAttachment {

    private String json;

    public RawAttachment() {
        super(0);
    }

    @Override
    protected JSONObject buildPayload() {
        try {
            return JSON.parseObject(json);
        } catch (Exception ignored) { }
        return null;
    }

    @Override
    protected void parsePayload(JSONObject data) {
        json = data.toJSONString();
    }

}
