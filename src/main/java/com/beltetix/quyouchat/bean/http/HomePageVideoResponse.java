/*
 * Response wrapper whose nested Serializable object holds two int fields about real-person
 * verification, reached through getData().
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

public class HomePageVideoResponse extends HttpBaseResponse {
    private HomePageVideo data;

    public HomePageVideo getData() {
        return data;
    }

    public void setData(HomePageVideo data) {
        this.data = data;
    }

    /**
     * Both ints default to 0 when unset. Check getData() for null before calling these getters,
     * because data is null until setData runs.
     */
    public static class HomePageVideo implements Serializable {
        private int realpersonverify;
        private int realpersoncomplete;

        public int getRealpersonverify() {
            return realpersonverify;
        }

        public void setRealpersonverify(int realpersonverify) {
            this.realpersonverify = realpersonverify;
        }

        public int getRealpersoncomplete() {
            return realpersoncomplete;
        }

        public void setRealpersoncomplete(int realpersoncomplete) {
            this.realpersoncomplete = realpersoncomplete;
        }
    }
}
