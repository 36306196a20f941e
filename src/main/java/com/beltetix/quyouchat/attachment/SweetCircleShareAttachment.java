/*
 * Attachment of envelope type 401 that reads GiftAttachment2's part of the data object first and
 * then a SweetCircleDynamic feed, which getFeed returns.
 */
package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;

import com.alibaba.fastjson.JSONObject;

public class SweetCircleShareAttachment extends GiftAttachment2 {

    private SweetCircleDynamic feed;

    public SweetCircleShareAttachment() {
        super(401);
    }

    @Override
    protected JSONObject buildPayload() {
        return new JSONObject();
    }

    @Override
    protected void parsePayload(JSONObject json) {
        super.parsePayload(json);
        feed = json.getObject("feed", SweetCircleDynamic.class);
    }

    public SweetCircleDynamic getFeed() {
        return feed;
    }
}
