/*
 * Notice attachment of envelope type 406 that carries one msg string in both directions.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class NoticeAttachment extends CustomAttachment {

    private String msg;

    public NoticeAttachment() {
        super(406);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject obj = new JSONObject();
        obj.put("msg", msg);
        return obj;
    }

    @Override
    protected void parsePayload(JSONObject obj) {
        // The cast expects a string or null under msg. Any other value throws ClassCastException,
        // which reaches the parser's catch.
        msg = (String) obj.get("msg");
    }

    public String getMsg() {
        return msg;
    }
}
