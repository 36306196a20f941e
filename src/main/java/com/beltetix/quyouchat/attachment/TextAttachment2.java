/*
 * Wraps a single text under the "msg" key with type code 51, building and parsing the same
 * one-field payload.
 */
package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.common.utils.Logger;

import com.alibaba.fastjson.JSONObject;

public class TextAttachment2 extends CustomAttachment {
    private String msg;

    public TextAttachment2() {
        super(51);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject info = new JSONObject();
        info.put("msg", msg);
        return info;
    }

    @Override
    protected void parsePayload(JSONObject payload) {
        // An exception while reading the key is logged instead of thrown, so msg keeps its earlier
        // value, which is null on a new instance.
        try {
            msg = payload.getString("msg");
        } catch (Exception e) {
            Logger.getInstance().logError(e);
        }
    }

    public String getMsg() {
        return msg;
    }
}
