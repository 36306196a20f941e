/*
 * Reuses RoomPKListResponse.RoomPKListData as its data, so it has the same recent, notice and all
 * lists.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class RoomPKInviteResponse extends HttpBaseResponse {
    /**
     * RoomPKListData is an inner class, so building one needs a RoomPKListResponse instance.
     */
    private RoomPKListResponse.RoomPKListData data;

    public RoomPKListResponse.RoomPKListData getData() {
        return data;
    }

    public void setData(RoomPKListResponse.RoomPKListData data) {
        this.data = data;
    }
}
