package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

/**
 * The anchor's room settings before a live starts (cover, background and its review state, title).
 */
public class LiveStatusResponse extends HttpBaseResponse {
    private AnchorLiveResponse.AnchorLive data;

    public AnchorLiveResponse.AnchorLive getData() {
        return data;
    }

    public void setData(AnchorLiveResponse.AnchorLive data) {
        this.data = data;
    }
}
