/*
 * Despite the class name, data is a nested object, so the value is read as getData().getStatus()
 * after a null check on getData().
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

/**
 * Answer whose data carries one status value.
 */
public class IntegerResponse extends HttpBaseResponse {
    private Status data;

    public Status getData() {
        return data;
    }

    public void setData(Status data) {
        this.data = data;
    }

    public static class Status {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
