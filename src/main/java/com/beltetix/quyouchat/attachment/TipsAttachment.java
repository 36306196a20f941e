/*
 * Tip attachment of envelope type 240 holding a numeric tips type and a free ext string.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class TipsAttachment extends CustomAttachment {

    private int tipsType;
    private String ext;

    public TipsAttachment() {
        super(240);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject json = new JSONObject();
        json.put("tipsType", tipsType);
        json.put("ext", ext);
        return json;
    }

    /**
     * The keys must match buildPayload's exactly, including the camelCase tipsType, for a sent tip
     * to parse back.
     */
    @Override
    protected void parsePayload(JSONObject json) {
        tipsType = json.getInteger("tipsType");
        ext = json.getString("ext");
    }

    public int getTipsType() {
        return tipsType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public String getExt() {
        return ext;
    }
}
