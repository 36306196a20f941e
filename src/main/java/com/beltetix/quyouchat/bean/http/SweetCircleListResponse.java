/*
 * Carries a page of SweetCircleDynamic entries in SweetCircleListData under data, along with six
 * ints: islast, chat_flg, greet_flg, realtime_status, more_flg and pnum. The list and the ints are
 * separate properties, and nothing here derives one from another.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class SweetCircleListResponse extends HttpBaseResponse {
    private SweetCircleListData data;

    public SweetCircleListData getData() {
        return data;
    }

    public void setData(SweetCircleListData data) {
        this.data = data;
    }

    public static class SweetCircleListData {
        /**
         * Same SweetCircleDynamic type as SweetCircleDetailResponse, so an entry here has the same
         * shape as a detail answer.
         */
        private List<SweetCircleDynamic> list;
        /**
         * An int rather than a boolean, so it reads 0 when unset; islast and more_flg are two
         * separate fields that nothing here keeps consistent.
         */
        private int islast;
        private int chat_flg;
        private int greet_flg;
        private int realtime_status;
        private int more_flg;
        /**
         * No range check; any value given to setPnum is kept.
         */
        private int pnum;

        public List<SweetCircleDynamic> getList() {
            return list;
        }

        public void setList(List<SweetCircleDynamic> list) {
            this.list = list;
        }

        public int getIslast() {
            return islast;
        }

        public void setIslast(int islast) {
            this.islast = islast;
        }

        public int getChat_flg() {
            return chat_flg;
        }

        public void setChat_flg(int chat_flg) {
            this.chat_flg = chat_flg;
        }

        public int getGreet_flg() {
            return greet_flg;
        }

        public void setGreet_flg(int greet_flg) {
            this.greet_flg = greet_flg;
        }

        public int getRealtime_status() {
            return realtime_status;
        }

        public void setRealtime_status(int realtime_status) {
            this.realtime_status = realtime_status;
        }

        public int getMore_flg() {
            return more_flg;
        }

        public void setMore_flg(int more_flg) {
            this.more_flg = more_flg;
        }

        public int getPnum() {
            return pnum;
        }

        public void setPnum(int pnum) {
            this.pnum = pnum;
        }
    }
}
