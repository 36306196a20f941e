/*
 * Carries a target user id and a display text under type code 411, writing them as "tuid" and
 * "showContent" and reading the same keys back.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class ShowContentAttachment extends CustomAttachment {
    private int tuid;
    private String showContent;

    public ShowContentAttachment() {
        super(411);
    }
    @Override
    protected JSONObject buildPayload() {
        JSONObject info = new JSONObject();
        info.put("tuid",tuid);
        info.put("showContent",showContent);
        return info;
    }

    @Override
    protected void parsePayload(JSONObject payload) {
        // An absent "tuid" reads as 0 and an absent "showContent" as null; only the text has a
        // getter.
        tuid = payload.getIntValue("tuid");
        showContent = payload.getString("showContent");

    }

    public String getShowContent() {
        return showContent;
    }
}
