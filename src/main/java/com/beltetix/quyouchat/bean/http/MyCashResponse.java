/*
 * Response wrapper for an earnings summary, read through getData(). It holds a rate kept as a
 * String and three int amounts for today, yesterday and the month.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;

public class MyCashResponse extends HttpBaseResponse {
    private MyCash data;

    public MyCash getData() {
        return data;
    }

    public void setData(MyCash data) {
        this.data = data;
    }

    public static class MyCash {
        /**
         * bi_rate is a String, so any arithmetic with it needs parsing first, and parsing can
         * throw NumberFormatException on a non-numeric value.
         */
        private String bi_rate;
        private int today;
        private int yesterday;
        private int month;

        public String getBi_rate() {
            return bi_rate;
        }

        public void setBi_rate(String bi_rate) {
            this.bi_rate = bi_rate;
        }

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public int getYesterday() {
            return yesterday;
        }

        public void setYesterday(int yesterday) {
            this.yesterday = yesterday;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }
    }
}
