/*
 * Keeps the string exactly as set; null and empty are distinct, and neither is checked.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

/**
 * Answer whose data is one string.
 */
public class StringResponse extends HttpBaseResponse {
    private String data;

    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
}
