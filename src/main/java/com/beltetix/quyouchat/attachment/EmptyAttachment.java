/*
 * Attachment of envelope type 11 that carries no fields: it writes an empty data object and
 * ignores any incoming data.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class EmptyAttachment extends CustomAttachment {

    public EmptyAttachment() {
        super(11);
    }

    @Override
    protected JSONObject buildPayload() {
        return new JSONObject();
    }

    @Override
    protected void parsePayload(JSONObject json) {

    }

}
