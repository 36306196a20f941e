package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;

import g.a.b.e_2;

/**
 * Type 401 attachment. It reuses GiftAttachment2 parsing and adds a feed.
 */
public class SweetCircleShareAttachment extends GiftAttachment2 {

    private SweetCircleDynamic feed;

    public SweetCircleShareAttachment() {
        super(401);
    }

    @Override
    protected e_2 buildPayload() {
        return new e_2();
    }

    @Override
    protected void parsePayload(e_2 json) {
        // The parent runs first so its fields are filled before feed. A failure reading feed
        // propagates to parse.
        super.parsePayload(json);
        feed = json.A("feed", SweetCircleDynamic.class);
    }

    public SweetCircleDynamic getFeed() {
        return feed;
    }
}
