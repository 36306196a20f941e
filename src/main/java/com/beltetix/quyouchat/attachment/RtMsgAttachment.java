/*
 * Attachment of envelope type 222 carrying a numeric type, a message text and an rt_id, all
 * written and read under the same keys.
 */
package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.common.utils.Logger;

import com.alibaba.fastjson.JSONObject;

public class RtMsgAttachment extends CustomAttachment {

    /**
     * This field shadows the inherited one, so getType returns the payload value, not 222. toJson
     * still packs 222 from the parent field.
     */
    private int type;
    private String msg;
    private String rtId;

    public RtMsgAttachment() {
        super(222);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("msg", msg);
        json.put("rt_id", rtId);
        return json;
    }

    @Override
    protected void parsePayload(JSONObject json) {
        // A read failure is logged and stops at that key, so the fields after it stay unset.
        try {
            type = json.getIntValue("type");
            msg = json.getString("msg");
            rtId = json.getString("rt_id");
        } catch (Exception ex) {
            Logger.getInstance().error(ex);
        }
    }

    public String getMsg() {
        return msg;
    }

    public String getRtId() {
        return rtId;
    }

    public int getType() {
        return type;
    }
}
