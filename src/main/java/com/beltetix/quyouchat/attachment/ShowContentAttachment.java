package com.beltetix.quyouchat.attachment;

import g.a.b.e_2;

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
    protected e_2 buildPayload() {
        e_2 info = new e_2();
        info.put("tuid",tuid);
        info.put("showContent",showContent);
        return info;
    }

    @Override
    protected void parsePayload(e_2 payload) {
        tuid = payload.getIntValue("tuid");
        showContent = payload.getString("showContent");

    }

    public String getShowContent() {
        return showContent;
    }
}
