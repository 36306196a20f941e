package com.beltetix.quyouchat.attachment;

import json.parser.core.JsonObject;

/**
 * Carries no data: buildPayload always returns an empty object and parsePayload ignores its input.
 */
public class SignalAttachment extends CustomAttachment {

    public SignalAttachment() {
        super(14);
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
