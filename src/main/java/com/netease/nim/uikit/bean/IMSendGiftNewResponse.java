/*
 * The sent-gift answer: result and msg inherited, the gift outcome in data.
 */
package com.netease.nim.uikit.bean;

import com.mt.http.net.HttpBaseResponse;

public class IMSendGiftNewResponse extends HttpBaseResponse {
    private IMSendGiftNewBean data;

    public IMSendGiftNewBean getData() {
        return data;
    }

    public void setData(IMSendGiftNewBean data) {
        this.data = data;
    }
}
