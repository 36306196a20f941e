/*
 * Holds one int, _mycoin, inside a nested TruthApply object carried as the data of an
 * HttpBaseResponse; _mycoin reads 0 and data stays null until their setters run.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class TruthApplyResponse extends HttpBaseResponse {
    private TruthApply data;

    public TruthApply getData() {
        return data;
    }

    public void setData(TruthApply data) {
        this.data = data;
    }

    public static class TruthApply {
        private int _mycoin;

        public int get_mycoin() {
            return _mycoin;
        }

        public void set_mycoin(int _mycoin) {
            this._mycoin = _mycoin;
        }
    }
}
