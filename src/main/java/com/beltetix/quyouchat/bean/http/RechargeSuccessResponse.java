/*
 * Response wrapper for a nested Balance object with three int balances, _mycoin, _mybean and
 * _mygold, read through getData().
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class RechargeSuccessResponse extends HttpBaseResponse {
    private Balance data;

    public Balance getData() {
        return data;
    }

    public void setData(Balance data) {
        this.data = data;
    }

    public static class Balance {
        /**
         * The accessors keep each field's leading underscore, so get_mycoin matches the field
         * name; ImCheck's coin field uses the same naming.
         */
        private int _mycoin;
        private int _mybean;
        private int _mygold;

        public int get_mycoin() {
            return _mycoin;
        }

        public void set_mycoin(int _mycoin) {
            this._mycoin = _mycoin;
        }

        public int get_mybean() {
            return _mybean;
        }

        public void set_mybean(int _mybean) {
            this._mybean = _mybean;
        }

        public int get_mygold() {
            return _mygold;
        }

        public void set_mygold(int _mygold) {
            this._mygold = _mygold;
        }
    }
}
