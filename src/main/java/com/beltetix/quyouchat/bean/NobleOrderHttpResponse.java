/*
 * Wraps a list of RoomInfo from the pay event package in HttpBaseResponse; data is null until set.
 */
package com.beltetix.quyouchat.bean;

import com.beltetix.quyouchat.event.pay.RoomInfo;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class NobleOrderHttpResponse extends HttpBaseResponse {
    private List<RoomInfo> data;

    public List<RoomInfo> getData() {
        return data;
    }

    public void setData(List<RoomInfo> data) {
        this.data = data;
    }
}
