/*
 * Response wrapper for a nested object of four int fields, read through getData(). The nested
 * class is Serializable, so the object can be passed where Java serialization is used.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

public class GirlVideoMatchStartResponse extends HttpBaseResponse {
    private GirlVideoMatchStart data;

    public GirlVideoMatchStart getData() {
        return data;
    }

    public void setData(GirlVideoMatchStart data) {
        this.data = data;
    }

    /**
     * All four fields are ints that stay at 0 when not set, so a reader cannot tell a missing
     * value from an explicit 0.
     */
    public static class GirlVideoMatchStart implements Serializable {
        private int realpersoncomplete;
        private int facescore;
        private int realperson;
        private int realname;

        /**
         * Returns the value as stored; the setters apply no range check, so any int is accepted.
         */
        public int getRealpersoncomplete() {
            return realpersoncomplete;
        }

        public void setRealpersoncomplete(int realpersoncomplete) {
            this.realpersoncomplete = realpersoncomplete;
        }

        public int getFacescore() {
            return facescore;
        }

        public void setFacescore(int facescore) {
            this.facescore = facescore;
        }

        public int getRealperson() {
            return realperson;
        }

        public void setRealperson(int realperson) {
            this.realperson = realperson;
        }

        public int getRealname() {
            return realname;
        }

        public void setRealname(int realname) {
            this.realname = realname;
        }
    }
}
