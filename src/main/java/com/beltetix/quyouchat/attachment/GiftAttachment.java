/*
 * Gift message attachment of envelope type 241 holding a gift id, an image url, a name, a count
 * and a coin explanation text. The fields are written to snake_case keys and read back from the
 * same keys.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class GiftAttachment extends CustomAttachment {

    private int giftId;
    private String giftUrl;
    private String giftName;
    private int giftNum;
    private String coinExplain;

    public GiftAttachment() {
        super(241);
    }

    @Override
    protected JSONObject buildPayload() {
        // Writes all five fields, including giftId, which has a setter but no getter here. The
        // keys are the ones parsePayload reads, so a gift keeps its values through a send and
        // parse round trip.
        JSONObject json = new JSONObject();
        json.put("gift_id", giftId);
        json.put("gift_url", giftUrl);
        json.put("gift_name", giftName);
        json.put("gift_num", giftNum);
        json.put("coin_explain", coinExplain);
        return json;
    }

    @Override
    protected void parsePayload(JSONObject json) {
        giftId = json.getInteger("gift_id");
        giftUrl = json.getString("gift_url");
        giftName = json.getString("gift_name");
        giftNum = json.getInteger("gift_num");
        coinExplain = json.getString("coin_explain");
    }

    public String getCoinExplain() {
        return coinExplain;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setCoinExplain(String coinExplain) {
        this.coinExplain = coinExplain;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }
}
