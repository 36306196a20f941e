/*
 * Attachment of envelope type 101 that holds one BQMMContent object, which fastjson maps to and
 * from the bqmm_content key.
 */
package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.bqmm.BQMMContent;
import com.beltetix.quyouchat.common.utils.Logger;

import com.alibaba.fastjson.JSONObject;

public class BqmmAttachment extends CustomAttachment {
    protected BQMMContent bqmmContent;

    public BqmmAttachment() {
        super(101);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject json = new JSONObject();
        json.put("bqmm_content", this.bqmmContent);
        return json;
    }

    @Override
    protected void parsePayload(JSONObject json) {
        // A mapping failure is logged and swallowed, so bqmmContent keeps its previous value.
        try {
            this.bqmmContent = json.getObject("bqmm_content", BQMMContent.class);
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }

    }

    public BQMMContent getBqmmContent() {
        return this.bqmmContent;
    }

    public void setBqmmContent(BQMMContent bqmmContent) {
        this.bqmmContent = bqmmContent;
    }

    /**
     * Lets subclasses reuse the content field under another type code; SweetCircleAttachment
     * passes 400.
     */
    public BqmmAttachment(int type) {
        super(type);
    }
}
