/*
 * Carries a single String payload in data on top of HttpBaseResponse; data stays null until
 * setData is called.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

/**
 * The url of the uploaded file.
 */
public class UploadFileResponse extends HttpBaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
