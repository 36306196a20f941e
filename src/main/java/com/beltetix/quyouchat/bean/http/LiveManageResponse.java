/*
 * Response wrapper for a LiveManageBean list plus two int counts, used and max, all read through
 * getData().
 */
package com.beltetix.quyouchat.bean.http;

import com.beltetix.quyouchat.bean.LiveManageBean;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class LiveManageResponse extends HttpBaseResponse {
    private LiveManage data;

    public LiveManage getData() {
        return data;
    }

    public void setData(LiveManage data) {
        this.data = data;
    }

    public static class LiveManage {
        private List<LiveManageBean> list;
        /**
         * Nothing ties used to the list size or caps it at max. Both are plain ints, stored as
         * given and 0 when unset.
         */
        private int used;
        private int max;

        public List<LiveManageBean> getList() {
            return list;
        }

        public void setList(List<LiveManageBean> list) {
            this.list = list;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }
}
