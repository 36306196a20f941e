/*
 * Official text attachment of envelope type 420 holding a sub-type number, a list kept as a raw
 * JSON string and a show-content text.
 */
package com.beltetix.quyouchat.attachment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltetix.quyouchat.bean.OfficialTextList;

import java.lang.reflect.Type;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

public class OfficialTextAttachment extends CustomAttachment {

    /**
     * This field is separate from the inherited envelope type 420. It holds the payload's own type
     * value and is read through getType2.
     */
    private int type;
    private String list;
    private String showContent;

    public OfficialTextAttachment() {
        super(420);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("list", list);
        json.put("show_content", showContent);
        return json;
    }

    @Override
    protected void parsePayload(JSONObject json) {
        type = json.getInteger("type");
        list = json.getString("list");
        showContent = json.getString("show_content");
    }

    public String getShowContent() {
        return showContent;
    }

    public int getType2() {
        return type;
    }

    /**
     * Parses the stored list string with Gson on every call. The TypeToken subclass keeps the
     * generic element type, which a plain class literal would lose.
     */
    public List<OfficialTextList> getOfficialTextList() {
        Type type = new TypeToken<List<OfficialTextList>>() {
        }.getType();
        return new Gson().fromJson(list, type);
    }
}
