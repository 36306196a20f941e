/*
 * Attachment of envelope type 400 that reuses BqmmAttachment's content field and adds a
 * SweetCircleDynamic feed. fastjson maps both to and from objects.
 */
package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.bqmm.BQMMContent;
import com.beltetix.quyouchat.common.utils.Logger;

import com.alibaba.fastjson.JSONObject;

public class SweetCircleAttachment extends BqmmAttachment {

    private SweetCircleDynamic feed;

    public SweetCircleAttachment() {
        super(400);
    }

    @Override
    protected JSONObject buildPayload() {
        // Writes the parent's bqmm_content key directly instead of calling super, then adds feed.
        JSONObject json = new JSONObject();
        json.put("bqmm_content", this.bqmmContent);
        json.put("feed", feed);
        return json;
    }

    @Override
    protected void parsePayload(JSONObject json) {
        // Both reads share one try block, so a failure on bqmm_content leaves feed unread, and the
        // error is only logged.
        try {
            this.bqmmContent = json.getObject("bqmm_content", BQMMContent.class);
            feed = json.getObject("feed", SweetCircleDynamic.class);
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }

    }

    public SweetCircleDynamic getFeed() {
        return feed;
    }

    public void setFeed(SweetCircleDynamic feed) {
        this.feed = feed;
    }
}
