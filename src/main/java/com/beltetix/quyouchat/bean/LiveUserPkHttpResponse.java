/*
 * Wraps a PK ranking reply in HttpBaseResponse. LiveUserData holds two lists of LiveUserPkBean, my
 * and to, the same shape as RoomPKInfo.PkRank.
 */
package com.beltetix.quyouchat.bean;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class LiveUserPkHttpResponse extends HttpBaseResponse {
    private LiveUserData data;

    public LiveUserData getData() {
        return data;
    }

    public void setData(LiveUserData data) {
        this.data = data;
    }

    public static class LiveUserData {
        /**
         * Either list is null when not set, and the getters return the stored lists, not copies.
         */
        private List<LiveUserPkBean> my;
        private List<LiveUserPkBean> to;

        public List<LiveUserPkBean> getMy() {
            return my;
        }

        public void setMy(List<LiveUserPkBean> my) {
            this.my = my;
        }

        public List<LiveUserPkBean> getTo() {
            return to;
        }

        public void setTo(List<LiveUserPkBean> to) {
            this.to = to;
        }
    }
}
