/*
 * Carries a group's appface, name, num and gid as a four-key JSON payload under type code 421,
 * written by buildPayload and read back by parsePayload with the same keys.
 */
package com.beltetix.quyouchat.attachment;

import com.alibaba.fastjson.JSONObject;

public class GroupNoticeAttachment extends CustomAttachment {
    private String appface;

    private String name;

    private int num;

    private String gid;

    public GroupNoticeAttachment() {
        super(421);
    }

    @Override
    protected JSONObject buildPayload() {
        JSONObject data = new JSONObject();
        data.put("appface", appface);
        data.put("name", name);
        data.put("num", num);
        data.put("gid", gid);
        return data;
    }

    @Override
    protected void parsePayload(JSONObject data) {
        appface = data.getString("appface");
        name = data.getString("name");
        // getInteger returns an Integer that is unboxed into the int field, so the payload must
        // carry num; the string keys read as null when absent.
        num = data.getInteger("num");
        gid = data.getString("gid");
    }

    public String getAppface() {
        return appface;
    }

    public String getGid() {
        return gid;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
