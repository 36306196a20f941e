/*
 * Holds a recharge history as a flat list of RechargeDetail records, each a time text, a coin
 * amount and a pay method text, with no logic of its own.
 */
package com.beltetix.quyouchat.bean.http.pay;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RechargeDetailResponse extends HttpBaseResponse {
    private List<RechargeDetail> data;

    public List<RechargeDetail> getData() {
        return data;
    }

    public void setData(List<RechargeDetail> data) {
        this.data = data;
    }

    public static class RechargeDetail {
        /**
         * Kept as the text sent; nothing here parses it as a date.
         */
        private String timeline;
        /**
         * An int, 0 when the answer lacks it.
         */
        private int coin;
        private String paymethod;

        public String getTimeline() {
            return timeline;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }
    }
}
