/*
 * Holds a smaller configuration answer in data as an InitCfgSync, with global_bg, greet_button,
 * reply_type, regtime and a nested TDPayStatus, all through plain getters and setters.
 */
package com.beltetix.quyouchat.bean.http.pay;

import com.mt.http.net.HttpBaseResponse;

public class InitCfgSyncResponse extends HttpBaseResponse {
    private InitCfgSync data;

    public InitCfgSync getData() {
        return data;
    }

    public void setData(InitCfgSync data) {
        this.data = data;
    }

    /**
     * Like InitCfg, this type does not implement Serializable.
     */
    public static class InitCfgSync {
        private String global_bg;
        private int greet_button;
        private int reply_type;
        /**
         * regtime is a String, so any time comparison must first parse it and handle null.
         */
        private String regtime;
        /**
         * td is null until set; reading getTd().getPay_count() without a check throws
         * NullPointerException.
         */
        private TDPayStatus td;

        public String getGlobal_bg() {
            return global_bg;
        }

        public void setGlobal_bg(String global_bg) {
            this.global_bg = global_bg;
        }

        public int getGreet_button() {
            return greet_button;
        }

        public void setGreet_button(int greet_button) {
            this.greet_button = greet_button;
        }

        public int getReply_type() {
            return reply_type;
        }

        public void setReply_type(int reply_type) {
            this.reply_type = reply_type;
        }

        public String getRegtime() {
            return regtime;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public TDPayStatus getTd() {
            return td;
        }

        public void setTd(TDPayStatus td) {
            this.td = td;
        }
    }

    /**
     * pay_count and pay_account are both ints, read 0 when never set, and are not kept consistent
     * with each other here.
     */
    public static class TDPayStatus {
        private int pay_count;
        private int pay_account;

        public int getPay_count() {
            return pay_count;
        }

        public void setPay_count(int pay_count) {
            this.pay_count = pay_count;
        }

        public int getPay_account() {
            return pay_account;
        }

        public void setPay_account(int pay_account) {
            this.pay_account = pay_account;
        }
    }
}
