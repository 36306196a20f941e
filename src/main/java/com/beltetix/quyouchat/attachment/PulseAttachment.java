/*
 * Tags a message with type code 13 and carries no fields: it builds an empty JSON object and reads
 * nothing when parsing.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class PulseAttachment extends CustomAttachment {


    public PulseAttachment() {
        super(13);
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
