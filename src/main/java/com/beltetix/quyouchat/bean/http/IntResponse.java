/*
 * Response wrapper whose data is a bare int, which reads 0 when never set.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class IntResponse extends HttpBaseResponse {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
