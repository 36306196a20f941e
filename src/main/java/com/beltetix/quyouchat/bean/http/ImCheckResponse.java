/*
 * Response wrapper whose nested ImCheck bundles prices, a coin balance, a hang-up message, an id
 * string, and two int fields named for an illegal state and a seconds count, all read through
 * getData().
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;

/**
 * Answer to the check before a call / chat: prices, balance and the call's id.
 */
public class ImCheckResponse extends HttpBaseResponse {
    private ImCheck data;

    public ImCheck getData() {
        return data;
    }

    public void setData(ImCheck data) {
        this.data = data;
    }

    /**
     * Serializable, so the whole object can go where Serializable is required; every field is a
     * primitive or a String.
     */
    public static class ImCheck implements Serializable {
        private int price;
        private int income;
        private int _mycoin;
        private String _hangup_msg;
        private String rt_id;
        private int illegal;
        private int illegal_seconds;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        /**
         * The accessor pair keeps the leading underscore of the field name, so the bean property
         * name stays _mycoin. Renaming only one side splits the property.
         */
        public int get_mycoin() {
            return _mycoin;
        }

        public void set_mycoin(int _mycoin) {
            this._mycoin = _mycoin;
        }

        public String get_hangup_msg() {
            return _hangup_msg;
        }

        public void set_hangup_msg(String _hangup_msg) {
            this._hangup_msg = _hangup_msg;
        }

        /**
         * Kept as a String rather than a number, and null when never set.
         */
        public String getRt_id() {
            return rt_id;
        }

        public void setRt_id(String rt_id) {
            this.rt_id = rt_id;
        }

        public int getIllegal() {
            return illegal;
        }

        public void setIllegal(int illegal) {
            this.illegal = illegal;
        }

        public int getIllegal_seconds() {
            return illegal_seconds;
        }

        public void setIllegal_seconds(int illegal_seconds) {
            this.illegal_seconds = illegal_seconds;
        }
    }
}
