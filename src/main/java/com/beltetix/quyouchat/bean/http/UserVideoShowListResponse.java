/*
 * Wraps a list of VideoShowInfo items and two ints, more_flg and pnum, in a nested
 * UserVideoShowListData held as data of an HttpBaseResponse. Callers reach the list through
 * getData().getList(), so both steps can yield null before the setters run.
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.VideoShowInfo;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class UserVideoShowListResponse extends HttpBaseResponse {
    private UserVideoShowListData data;

    public UserVideoShowListData getData() {
        return data;
    }

    public void setData(UserVideoShowListData data) {
        this.data = data;
    }

    public static class UserVideoShowListData {
        /**
         * getList hands back this same List object rather than a copy, so a caller that adds to or
         * clears it changes what this bean holds.
         */
        private List<VideoShowInfo> list;
        private int more_flg;
        private int pnum;

        public List<VideoShowInfo> getList() {
            return list;
        }

        public void setList(List<VideoShowInfo> list) {
            this.list = list;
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
