package com.beltetix.quyouchat.attachment;

import json.parser.core.JsonObject;

/**
 * Serialised under the keys "tuid" and "showContent", which parsePayload reads back under the same
 * names.
 */
public class ShowContentAttachment extends CustomAttachment {
    private int tuid;
    private String showContent;

    public ShowContentAttachment() {
        super(411);
    }
    @Override
    protected JsonObject buildPayload() {
        JsonObject info = new JsonObject();
        info.put("tuid",tuid);
        info.put("showContent",showContent);
        return info;
    }

    @Override
    protected void parsePayload(JsonObject payload) {
        tuid = payload.getIntValue("tuid");
        showContent = payload.getString("showContent");

    }

    public String getShowContent() {
        return showContent;
    }
}
