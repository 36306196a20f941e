/*
 * Response wrapper for a list of LianMaiInfo entries, each holding a uid string and an appface
 * string, reached as getData().getList().
 */
package com.beltetix.quyouchat.bean.http;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class LianMaiListResponse extends HttpBaseResponse {
    private LianMaiListData data;

    public LianMaiListData getData() {
        return data;
    }

    public void setData(LianMaiListData data) {
        this.data = data;
    }

    /**
     * Holder object between data and the list; both the holder and the list may be null.
     */
    public static class LianMaiListData {
        private List<LianMaiInfo> list;

        public List<LianMaiInfo> getList() {
            return list;
        }

        public void setList(List<LianMaiInfo> list) {
            this.list = list;
        }
    }

    public static class LianMaiInfo {
        /**
         * uid is a String here, while other responses in this package keep uid as an int.
         */
        private String uid;
        private String appface;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }
    }
}
