/*
 * Response wrapper whose nested object holds one int state, read as getData().getState(). It is 0
 * if never set, and its codes are not defined here.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class RealNameResponse extends HttpBaseResponse {
    private RealName data;

    public RealName getData() {
        return data;
    }

    public void setData(RealName data) {
        this.data = data;
    }

    public static class RealName {
        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
