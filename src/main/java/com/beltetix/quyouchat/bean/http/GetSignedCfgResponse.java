/*
 * Response wrapper that carries the sign-in state in a nested object: a count of days already
 * signed and a list of per-day rewards, read through getData().
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class GetSignedCfgResponse extends HttpBaseResponse {
    private GetSignedCfg data;

    public GetSignedCfg getData() {
        return data;
    }

    public void setData(GetSignedCfg data) {
        this.data = data;
    }

    public static class GetSignedCfg {
        /** Days signed in so far. */
        private int my_signed;
        /** The reward of each day. */
        private List<Integer> cfg;

        /**
         * Returns 0 when never set, because the int field has no initializer.
         */
        public int getMy_signed() {
            return my_signed;
        }

        public void setMy_signed(int my_signed) {
            this.my_signed = my_signed;
        }

        public List<Integer> getCfg() {
            return cfg;
        }

        public void setCfg(List<Integer> cfg) {
            this.cfg = cfg;
        }
    }
}
