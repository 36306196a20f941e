/*
 * The chat-state answer: result and msg from HttpBaseResponse, the payload in data.
 */
package com.netease.nim.uikit.bean;

import com.mt.http.net.HttpBaseResponse;

public class EnergyQMDResponse extends HttpBaseResponse {
    private EnergyQMDBean data;

    public EnergyQMDBean getData() {
        return data;
    }

    public void setData(EnergyQMDBean data) {
        this.data = data;
    }
}
