/*
 * Carries two int flags, realpersonverify and realpersoncomplete, in a nested Verify object held
 * as data of an HttpBaseResponse. Both are stored and returned unchanged with no range check and
 * read 0 until set; getData returns null until setData is called.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class VerifyResponse extends HttpBaseResponse {
    private Verify data;

    public Verify getData() {
        return data;
    }

    public void setData(Verify data) {
        this.data = data;
    }

    public static class Verify {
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
