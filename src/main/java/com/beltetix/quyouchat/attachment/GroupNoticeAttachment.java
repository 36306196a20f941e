package com.beltetix.quyouchat.attachment;

import g.a.b.e_2;

/**
 * Group notice, type 421, with the same four keys in both directions.
 */
public class GroupNoticeAttachment extends CustomAttachment {
    private String appface;

    private String name;

    private int num;

    private String gid;

    public GroupNoticeAttachment() {
        super(421);
    }

    @Override
    protected e_2 buildPayload() {
        e_2 data = new e_2();
        data.put("appface", appface);
        data.put("name", name);
        data.put("num", num);
        data.put("gid", gid);
        return data;
    }

    @Override
    protected void parsePayload(e_2 data) {
        // Reads are not guarded. An exception reaches the caller and stops the reads after it.
        appface = data.B("appface");
        name = data.B("name");
        num = (int) data.u("num");
        gid = data.B("gid");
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
