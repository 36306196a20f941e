/*
 * Carries a gift event as a custom chat attachment. buildPayload writes all fourteen fields into a
 * JSON object and parsePayload reads them back, so the two methods must change together whenever a
 * key does. The blind-box list travels as a raw JSON string and becomes GiftInfo objects only when
 * getGiftInfoList is called.
 */
package com.beltetix.quyouchat.attachment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltetix.quyouchat.bean.GiftInfo;

import java.lang.reflect.Type;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

public class GiftAttachment2 extends CustomAttachment {
    private String giftId;
    private int sexLabel;
    private int giftNum;
    private int winCoin;
    private int multiple;
    private int bean;
    private String giftName;
    private String pic;
    private String fileUrl;
    private String fileMd5;
    private int newEffect;
    private String coinExplain;
    private int sendUid;
    private String blindBoxArr;

    /**
     * The no-argument form passes type code 2 to the base class; the other constructor lets a
     * caller reuse this payload layout under a different type code.
     */
    public GiftAttachment2() {
        super(2);
    }

    public GiftAttachment2(int type) {
        super(type);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject achor = new JSONObject();
        // Key spelling here must match parsePayload exactly: "giftID" with capital ID, and
        // snake_case for file_url, file_md5, new_effect, coin_explain, send_uid and blindBox_arr.
        achor.put("giftID", giftId);
        achor.put("sexLabel", sexLabel);
        achor.put("giftNum", giftNum);
        achor.put("winCoin", winCoin);
        achor.put("multiple", multiple);
        achor.put("bean", bean);
        achor.put("giftName", giftName);
        achor.put("pic", pic);
        achor.put("file_url", fileUrl);
        achor.put("file_md5", fileMd5);
        achor.put("new_effect", newEffect);
        achor.put("coin_explain", coinExplain);
        achor.put("send_uid", sendUid);
        achor.put("blindBox_arr", blindBoxArr);
        return achor;
    }

    @Override
    protected void parsePayload(JSONObject payload) {
        // A missing string key leaves its field null, and a missing numeric key reads as 0 through
        // getIntValue; getGiftNum then reports that 0 as one gift.
        giftId=payload.getString("giftID");
        sexLabel=payload.getIntValue("sexLabel");
        giftNum=payload.getIntValue("giftNum");
        winCoin=payload.getIntValue("winCoin");
        multiple=payload.getIntValue("multiple");
        bean=payload.getIntValue("bean");
        giftName=payload.getString("giftName");
        pic=payload.getString("pic");
        fileUrl=payload.getString("file_url");
        fileMd5=payload.getString("file_md5");
        newEffect=payload.getIntValue("new_effect");
        coinExplain=payload.getString("coin_explain");
        sendUid=payload.getIntValue("send_uid");
        blindBoxArr=payload.getString("blindBox_arr");

        try {
            payload.getString("coin_type");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes blindBoxArr with Gson into a new list on every call. The anonymous TypeToken keeps
     * the generic element type, so the items come back as GiftInfo and not as maps. A null field
     * gives null rather than an empty list, and a malformed string throws.
     */
    public List<GiftInfo> getGiftInfoList(){
        Gson gson = new Gson();
        Type listType = new TypeToken<List<GiftInfo>>(){}.getType();
        List<GiftInfo> gifts = gson.fromJson(blindBoxArr, listType);
        return gifts;
    }

    public String getCoinExplain() {
        return coinExplain;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    /**
     * A zero count, which is also what an absent "giftNum" parses to, is reported as 1; negative
     * values pass through unchanged.
     */
    public int getGiftNum() {
        if(giftNum==0){
            return 1;
        }
        return giftNum;
    }

    public int getNewEffect() {
        return newEffect;
    }

    public String getPic() {
        return pic;
    }

    public int getSendUid() {
        return sendUid;
    }

    public int getWinCoin() {
        return winCoin;
    }
}
