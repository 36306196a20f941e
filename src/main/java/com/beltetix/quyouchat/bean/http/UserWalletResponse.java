/*
 * Holds three int balances, _mycoin, _mybean and _mygold, in a nested UserWallet object carried as
 * data of an HttpBaseResponse. Each balance is a plain int that reads 0 until its setter runs, so
 * a zero cannot be told apart from a value never set.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class UserWalletResponse extends HttpBaseResponse {
    private UserWallet data;

    public UserWallet getData() {
        return data;
    }

    public void setData(UserWallet data) {
        this.data = data;
    }

    public static class UserWallet {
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
