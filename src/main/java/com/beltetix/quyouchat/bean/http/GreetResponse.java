/*
 * Response wrapper for a greeting. Its nested Greet object carries two int fields about
 * real-person verification, and callers go through getData() before reading either one.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

/**
 * Answer to a greeting; data is set when the sender must pass real-person verification first.
 */
public class GreetResponse extends HttpBaseResponse {
    private Greet data;

    public Greet getData() {
        return data;
    }

    public void setData(Greet data) {
        this.data = data;
    }

    /**
     * Has the same field pair as the home-page video response's nested type, but it is a distinct
     * class, so values cannot pass between the two without copying.
     */
    public static class Greet implements Serializable {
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
