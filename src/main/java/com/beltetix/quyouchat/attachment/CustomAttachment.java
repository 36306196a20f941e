package com.beltetix.quyouchat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import g.a.b.e_2;

/**
 * Base class for envelope attachments. The type given to the constructor is written into every
 * envelope and must equal the case in CustomAttachmentParser.parse that builds this class.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * A null payload leaves every field at its default.
     */
    public void load(e_2 json) {
        if (json != null) {
            parsePayload(json);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.packEnvelope(this.type, this.buildPayload());
    }

    protected abstract e_2 buildPayload();

    protected abstract void parsePayload(e_2 json);
}
