package com.beltetix.quyouchat.attachment;

import json.parser.core.JsonObject;

/**
 * Carries no data: buildPayload always returns an empty object and parsePayload ignores its input.
 */
public class NoticeAttachment2 extends CustomAttachment {

    public NoticeAttachment2() {
        super(10);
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
