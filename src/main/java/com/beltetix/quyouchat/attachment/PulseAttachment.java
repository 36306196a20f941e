package com.beltetix.quyouchat.attachment;

import json.parser.core.JsonObject;

/**
 * Has no fields: the payload written is always empty and nothing is read back.
 */
public class PulseAttachment extends CustomAttachment {


    public PulseAttachment() {
        super(13);
    }
    @Override
    protected JsonObject buildPayload() {
        JsonObject data = new JsonObject();
        return data;
    }

    @Override
    protected void parsePayload(JsonObject payload) {

    }

}
