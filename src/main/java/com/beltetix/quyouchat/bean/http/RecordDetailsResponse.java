/*
 * Response wrapper whose data is a list of RecordDetails rows. Each row has date and time strings,
 * a highlight message, three int amounts named bean, gold and coin, and an int coin_type.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class RecordDetailsResponse extends HttpBaseResponse {
    private List<RecordDetails> data;

    public List<RecordDetails> getData() {
        return data;
    }

    public void setData(List<RecordDetails> data) {
        this.data = data;
    }

    public static class RecordDetails {
        /**
         * ymd and timeline are separate strings, stored unparsed; nothing here combines them into
         * one date or time value.
         */
        private String ymd;
        private String timeline;
        private String highlight_msg;
        private int bean;
        private int gold;
        private int coin;
        /**
         * coin_type is a plain int whose codes this class does not define, and nothing here links
         * it to whichever of bean, gold or coin is set.
         */
        private int coin_type;

        public String getYmd() {
            return ymd;
        }

        public void setYmd(String ymd) {
            this.ymd = ymd;
        }

        public String getTimeline() {
            return timeline;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }

        public String getHighlight_msg() {
            return highlight_msg;
        }

        public void setHighlight_msg(String highlight_msg) {
            this.highlight_msg = highlight_msg;
        }

        public int getBean() {
            return bean;
        }

        public void setBean(int bean) {
            this.bean = bean;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getCoin_type() {
            return coin_type;
        }

        public void setCoin_type(int coin_type) {
            this.coin_type = coin_type;
        }
    }
}
