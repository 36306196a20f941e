/*
 * Response wrapper for a two-level record summary. data is a list of period groups, and each group
 * has its own hour and cash_num totals, an openTag flag, and a list of per-entry records that
 * carry the same two counts.
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class LiveRecordCollectResponse extends HttpBaseResponse {
    private List<LiveRecordCollectData> data;

    public List<LiveRecordCollectData> getData() {
        return data;
    }

    public void setData(List<LiveRecordCollectData> data) {
        this.data = data;
    }

    public static class LiveRecordCollectData {
        private String period;
        /**
         * No code here sums the entries of list into the group's hour or cash_num, so these values
         * can differ from the sum over the entries.
         */
        private int hour;
        private int cash_num;
        /**
         * A plain boolean with no counterpart in the per-entry class. It is false unless set, and
         * its getter uses the boolean is-prefix form.
         */
        private boolean openTag;
        private List<LiveRecordCollectBean> list;

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getCash_num() {
            return cash_num;
        }

        public void setCash_num(int cash_num) {
            this.cash_num = cash_num;
        }

        public boolean isOpenTag() {
            return openTag;
        }

        public void setOpenTag(boolean openTag) {
            this.openTag = openTag;
        }

        public List<LiveRecordCollectBean> getList() {
            return list;
        }

        public void setList(List<LiveRecordCollectBean> list) {
            this.list = list;
        }
    }

    public static class LiveRecordCollectBean {
        /**
         * livetime is a String, so any date or time format passes through unparsed.
         */
        private String livetime;
        private int hour;
        private int cash_num;

        public String getLivetime() {
            return livetime;
        }

        public void setLivetime(String livetime) {
            this.livetime = livetime;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getCash_num() {
            return cash_num;
        }

        public void setCash_num(int cash_num) {
            this.cash_num = cash_num;
        }
    }
}
