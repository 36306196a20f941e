/*
 * Base for attachments sent as a numeric type plus a data object: subclasses fix the type, read
 * data through load and write it through buildPayload.
 */
package com.beltetix.quyouchat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import com.alibaba.fastjson.JSONObject;

public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * A null data object is skipped, so the fields keep their defaults.
     */
    public void load(JSONObject json) {
        if (json != null) {
            parsePayload(json);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.packEnvelope(this.type, this.buildPayload());
    }

    protected abstract JSONObject buildPayload();

    protected abstract void parsePayload(JSONObject json);
}
