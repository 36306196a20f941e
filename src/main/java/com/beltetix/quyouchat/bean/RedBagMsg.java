package com.beltetix.quyouchat.bean;

/**
 * A red bag of a live room (pushed, or found on entering the room).
 */
public class RedBagMsg {
    private RedBagInfo redbaginfo;

    public RedBagInfo getRedbaginfo() {
        return redbaginfo;
    }

    public void setRedbaginfo(RedBagInfo redbaginfo) {
        this.redbaginfo = redbaginfo;
    }

    /**
     * The red bag as the server describes it, handed on to the room view.
     */
    public static class RedBagInfo {
    }
}
